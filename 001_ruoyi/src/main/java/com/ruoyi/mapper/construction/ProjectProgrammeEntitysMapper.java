/*
 * MyBatis-Plus mapper for programme entity rows. It adds getProjectProgrammeId, which takes a Long
 * id and returns an Integer.
 */
package com.ruoyi.mapper.construction;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.construction.ProjectProgrammeEntitysEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectProgrammeEntitysMapper extends BaseMapper<ProjectProgrammeEntitysEntity> {

    Integer getProjectProgrammeId(Long id);
}
