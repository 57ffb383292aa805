/*
 * Offers only MyBatis-Plus generic CRUD for AdoptionReturnItemListDO, declaring nothing more.
 */
package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.supply.AdoptionReturnItemListDO;

public interface AdoptionReturnItemListService extends IService<AdoptionReturnItemListDO> {
}
