/*
 * Offers only MyBatis-Plus generic CRUD for InWarehouseManagementDetailDO records, declaring
 * nothing more.
 */
package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.supply.InWarehouseManagementDetailDO;

public interface InWarehouseManagementDetailService extends IService<InWarehouseManagementDetailDO> {
}
