package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.EquipmentProfitLossDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 盈亏报告单
 * </p>
 */
@Mapper
public interface EquipmentProfitLossMapper extends BaseMapper<EquipmentProfitLossDO> {

}
