package com.ruoyi.service.supply.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.supply.OutWarehouseManagementLogisticsInformationDO;
import com.ruoyi.mapper.supply.OutWarehouseManagementLogisticsInformationMapper;
import com.ruoyi.service.supply.OutWarehouseManagementLogisticsInformationService;

import org.springframework.stereotype.Service;

/**
 * 物资出库物流信息表(OutWarehouseManagementLogisticsInformation)应用接口层
 */
@Service
public class OutWarehouseManagementLogisticsInformationServiceImpl extends ServiceImpl<OutWarehouseManagementLogisticsInformationMapper, OutWarehouseManagementLogisticsInformationDO> implements OutWarehouseManagementLogisticsInformationService {

}
