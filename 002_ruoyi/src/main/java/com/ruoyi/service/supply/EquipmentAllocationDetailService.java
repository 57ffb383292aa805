/*
 * Offers only MyBatis-Plus generic CRUD for EquipmentAllocationDetailDO records, declaring nothing
 * more.
 */
package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.supply.EquipmentAllocationDetailDO;

public interface EquipmentAllocationDetailService extends IService<EquipmentAllocationDetailDO> {
}
