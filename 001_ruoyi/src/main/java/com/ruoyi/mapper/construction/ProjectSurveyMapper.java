/*
 * MyBatis-Plus mapper for survey entities, adding a no-argument selectCountInToday to the
 * inherited BaseMapper CRUD methods.
 */
package com.ruoyi.mapper.construction;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.construction.ProjectSurveyEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectSurveyMapper extends BaseMapper<ProjectSurveyEntity> {

    Integer selectCountInToday();
}
