package com.ruoyi.service.supply.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.supply.PurchaseOrderDemandDetailDO;
import com.ruoyi.mapper.supply.PurchaseOrderDemandDetailMapper;
import com.ruoyi.service.supply.PurchaseOrderDemandDetailService;

import org.springframework.stereotype.Service;

/**
 * 采购订单需求逻辑实现类明细信息表(PurchaseOrderDemandDetail)应用接口层
 */
@Service
public class PurchaseOrderDemandDetailServiceImpl extends ServiceImpl<PurchaseOrderDemandDetailMapper, PurchaseOrderDemandDetailDO> implements PurchaseOrderDemandDetailService {

}
