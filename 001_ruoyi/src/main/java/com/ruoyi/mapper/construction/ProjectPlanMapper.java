/*
 * MyBatis-Plus mapper for plan entities, adding a no-argument selectCountInToday to the inherited
 * BaseMapper CRUD.
 */
package com.ruoyi.mapper.construction;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.construction.ProjectPlanEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectPlanMapper extends BaseMapper<ProjectPlanEntity> {
    Integer selectCountInToday();
}
