/*
 * MyBatis-Plus mapper for construction log entities, adding a no-argument selectCountInToday to
 * the inherited BaseMapper CRUD methods.
 */
package com.ruoyi.mapper.construction;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.construction.ProjectConstructionLogsEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectConstructionLogsMapper extends BaseMapper<ProjectConstructionLogsEntity> {

    Integer selectCountInToday();
}
