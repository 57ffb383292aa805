/*
 * MyBatis-Plus mapper for supplier archives with one parameterless count query; its Integer may be
 * null.
 */
package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.SupplierArchiveDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 供应商档案
 * </p>
 */
@Mapper
public interface SupplierArchiveMapper extends BaseMapper<SupplierArchiveDO> {

    Integer selectCountInToday();
}
