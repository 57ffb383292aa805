/*
 * MyBatis-Plus mapper for material archive rows that adds one parameterised count query; its boxed
 * Integer may be null.
 */
package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.MaterialArchivesDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 物料档案
 * </p>
 */
@Mapper
public interface MaterialArchivesMapper extends BaseMapper<MaterialArchivesDO> {

    Integer selectCountInToday(String initial);
}
