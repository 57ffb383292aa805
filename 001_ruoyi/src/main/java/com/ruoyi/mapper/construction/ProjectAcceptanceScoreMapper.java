/*
 * MyBatis-Plus mapper for acceptance score entities with only the inherited BaseMapper CRUD
 * methods.
 */
package com.ruoyi.mapper.construction;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.construction.ProjectAcceptanceScoreEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectAcceptanceScoreMapper extends BaseMapper<ProjectAcceptanceScoreEntity> {
}
