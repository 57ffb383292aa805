/*
 * Adds one Long delivered-quantity lookup, keyed by an outbound management id, to the IService
 * CRUD for outbound demand detail rows.
 */
package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.supply.OutWarehouseManagementDemandDetailDO;

/**
 * 出库需求信息 服务类
 *
 */
public interface OutWarehouseManagementDemandDetailService extends IService<OutWarehouseManagementDemandDetailDO> {

    Long getQuantityDelivered(Long OutWarehouseManagementId);
}
