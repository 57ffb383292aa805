/*
 * MyBatis-Plus mapper for survey child entities with only the inherited BaseMapper CRUD methods.
 */
package com.ruoyi.mapper.construction;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.construction.ProjectSurveyChildrenEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectSurveyChildrenMapper extends BaseMapper<ProjectSurveyChildrenEntity> {
}
