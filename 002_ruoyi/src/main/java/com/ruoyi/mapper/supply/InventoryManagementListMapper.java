package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.InventoryManagementListDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 库存管理行项目
 * </p>
 */
@Mapper
public interface InventoryManagementListMapper  extends BaseMapper<InventoryManagementListDO>{

}
