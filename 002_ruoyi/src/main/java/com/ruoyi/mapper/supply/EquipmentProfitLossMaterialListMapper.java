package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.EquipmentProfitLossMaterialListDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 盈亏报告单行项目
 * </p>
 */
@Mapper
public interface EquipmentProfitLossMaterialListMapper extends BaseMapper<EquipmentProfitLossMaterialListDO> {

}
