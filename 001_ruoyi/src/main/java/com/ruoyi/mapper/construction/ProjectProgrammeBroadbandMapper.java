/*
 * MyBatis-Plus mapper for broadband programme entities, relying solely on the inherited BaseMapper
 * CRUD methods.
 */
package com.ruoyi.mapper.construction;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.construction.ProjectProgrammeBroadbandEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectProgrammeBroadbandMapper extends BaseMapper<ProjectProgrammeBroadbandEntity> {
}
