package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.supply.OutWarehouseManagementLogisticsInformationDO;

/**
 * 出库物流信息 服务类
 *
 */
public interface OutWarehouseManagementLogisticsInformationService extends IService<OutWarehouseManagementLogisticsInformationDO> {

}
