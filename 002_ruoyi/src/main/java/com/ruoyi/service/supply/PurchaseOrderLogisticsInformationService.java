package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.supply.PurchaseOrderLogisticsInformationDO;

/**
 * 采购物流信息 服务类
 *
 */
public interface PurchaseOrderLogisticsInformationService extends IService<PurchaseOrderLogisticsInformationDO> {

}
