/*
 * MyBatis-Plus mapper for acceptance stage entities with only the inherited BaseMapper CRUD
 * methods.
 */
package com.ruoyi.mapper.construction;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.construction.ProjectAcceptanceStageEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectAcceptanceStageMapper extends BaseMapper<ProjectAcceptanceStageEntity> {
}
