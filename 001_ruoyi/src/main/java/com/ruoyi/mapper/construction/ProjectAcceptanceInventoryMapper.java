/*
 * MyBatis-Plus mapper giving acceptance inventory entities the inherited BaseMapper CRUD methods
 * and no custom queries.
 */
package com.ruoyi.mapper.construction;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.construction.ProjectAcceptanceInventoryEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectAcceptanceInventoryMapper extends BaseMapper<ProjectAcceptanceInventoryEntity> {
}
