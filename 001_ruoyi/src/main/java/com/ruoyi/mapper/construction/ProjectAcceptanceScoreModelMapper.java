/*
 * MyBatis-Plus mapper for acceptance score model entities, using only the CRUD methods BaseMapper
 * provides.
 */
package com.ruoyi.mapper.construction;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.construction.ProjectAcceptanceScoreModelEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectAcceptanceScoreModelMapper extends BaseMapper<ProjectAcceptanceScoreModelEntity> {
}
