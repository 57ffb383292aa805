package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.InventoryStatisticsDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 库存统计-物料统计
 * </p>
 *
 *         库存统计报表行项目
 */
@Mapper
public interface InventoryStatisticsMapper extends BaseMapper<InventoryStatisticsDO> {


}
