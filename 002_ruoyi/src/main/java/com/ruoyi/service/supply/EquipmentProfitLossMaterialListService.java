/*
 * Offers only MyBatis-Plus generic CRUD for EquipmentProfitLossMaterialListDO records, declaring
 * nothing more.
 */
package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.supply.EquipmentProfitLossMaterialListDO;

public interface EquipmentProfitLossMaterialListService extends IService<EquipmentProfitLossMaterialListDO> {
}
