/*
 * Offers only MyBatis-Plus generic CRUD for InventoryStatisticsDO, declaring nothing more.
 */
package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.supply.InventoryStatisticsDO;

public interface InventoryStatisticsService extends IService<InventoryStatisticsDO> {
}
