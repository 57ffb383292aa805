/*
 * Checks that WrapUtil.getWrapper turns a map key ending in _BT, whose value is a comma-separated
 * pair, into a BETWEEN condition on the named column, with both dates bound as parameters.
 */
package com.ruoyi.mybatis;

import static org.assertj.core.api.Assertions.assertThat;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.ruoyi.entity.construction.ProjectPlanEntity;

import java.util.Map;

import org.junit.jupiter.api.Test;

class WrapUtilTest {

    @Test
    void betweenKeyFiltersOnBothBounds() {
        QueryWrapper<ProjectPlanEntity> wrapper = WrapUtil.getWrapper(Map.of("create_time_BT", "2026-01-01,2026-01-31"), ProjectPlanEntity.class);
        assertThat(wrapper.getSqlSegment()).contains("create_time BETWEEN");
        assertThat(wrapper.getParamNameValuePairs()).containsValues("2026-01-01", "2026-01-31");
    }
}
