/*
 * MyBatis-Plus mapper for programme entities, adding a no-argument selectCountInToday to the
 * inherited BaseMapper CRUD methods.
 */
package com.ruoyi.mapper.construction;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.construction.ProjectProgrammeEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectProgrammeMapper extends BaseMapper<ProjectProgrammeEntity> {
    Integer selectCountInToday();
}
