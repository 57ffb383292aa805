/*
 * MyBatis-Plus mapper for plan stage entities with only the inherited BaseMapper CRUD methods.
 */
package com.ruoyi.mapper.construction;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.construction.ProjectPlanStageEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectPlanStageMapper extends BaseMapper<ProjectPlanStageEntity> {
}
