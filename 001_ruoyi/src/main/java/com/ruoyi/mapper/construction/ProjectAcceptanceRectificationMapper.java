/*
 * MyBatis-Plus mapper for rectification entities that adds one no-argument Integer query,
 * selectCountInToday, to the inherited BaseMapper CRUD.
 */
package com.ruoyi.mapper.construction;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.construction.ProjectAcceptanceRectificationEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectAcceptanceRectificationMapper extends BaseMapper<ProjectAcceptanceRectificationEntity> {


    Integer selectCountInToday();
}
