package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.supply.PurchaseOrderDemandDetailDO;

/**
 * 采购单需求详情 服务类
 *
 */
public interface PurchaseOrderDemandDetailService extends IService<PurchaseOrderDemandDetailDO> {

}
