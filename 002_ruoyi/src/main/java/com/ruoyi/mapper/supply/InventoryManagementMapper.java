package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.InventoryManagementDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 库存管理
 * </p>
 */
@Mapper
public interface InventoryManagementMapper extends BaseMapper<InventoryManagementDO> {

}
