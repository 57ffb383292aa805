/*
 * MyBatis-Plus mapper for rectification child entities, relying only on the CRUD methods inherited
 * from BaseMapper.
 */
package com.ruoyi.mapper.construction;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.construction.ProjectAcceptanceRectificationChildEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectAcceptanceRectificationChildMapper extends BaseMapper<ProjectAcceptanceRectificationChildEntity> {
}
