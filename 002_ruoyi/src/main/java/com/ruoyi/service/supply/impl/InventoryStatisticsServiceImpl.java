/*
 * Exposes the generic MyBatis-Plus read and write operations for inventory statistics records
 * through InventoryStatisticsMapper, with no methods of its own.
 */
package com.ruoyi.service.supply.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.supply.InventoryStatisticsDO;
import com.ruoyi.mapper.supply.InventoryStatisticsMapper;
import com.ruoyi.service.supply.InventoryStatisticsService;

import org.springframework.stereotype.Service;

@Service
public class InventoryStatisticsServiceImpl extends ServiceImpl<InventoryStatisticsMapper, InventoryStatisticsDO>
        implements InventoryStatisticsService {
}
