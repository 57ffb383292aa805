/*
 * Offers only MyBatis-Plus generic CRUD for InvoicingStatisticsDO, declaring nothing more.
 */
package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.supply.InvoicingStatisticsDO;

public interface InvoicingStatisticsService extends IService<InvoicingStatisticsDO> {
}
