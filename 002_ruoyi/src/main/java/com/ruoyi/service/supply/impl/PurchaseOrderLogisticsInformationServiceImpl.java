package com.ruoyi.service.supply.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.supply.PurchaseOrderLogisticsInformationDO;
import com.ruoyi.mapper.supply.PurchaseOrderLogisticsInformationMapper;
import com.ruoyi.service.supply.PurchaseOrderLogisticsInformationService;

import org.springframework.stereotype.Service;

/**
 * 采购订单物流信息表(PurchaseOrderLogisticsInformation)应用接口层
 */
@Service
public class PurchaseOrderLogisticsInformationServiceImpl extends ServiceImpl<PurchaseOrderLogisticsInformationMapper, PurchaseOrderLogisticsInformationDO> implements PurchaseOrderLogisticsInformationService {

}
