package com.ruoyi.service.supply.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.supply.InWarehouseManagementDetailDO;
import com.ruoyi.mapper.supply.InWarehouseManagementDetailMapper;
import com.ruoyi.service.supply.InWarehouseManagementDetailService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 入库详情 服务实现类
 * </p>
 *
 */
@Service
public class InWarehouseManagementDetailServiceImpl extends ServiceImpl<InWarehouseManagementDetailMapper, InWarehouseManagementDetailDO> implements InWarehouseManagementDetailService {

}
