/*
 * MyBatis-Plus mapper for purchase orders with one parameterless count query; its Integer may be
 * null.
 */
package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.PurchaseOrderDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 采购管理-订单管理
 * </p>
 */
@Mapper
public interface PurchaseOrderMapper extends BaseMapper<PurchaseOrderDO> {
    Integer selectCountInToday();
}
