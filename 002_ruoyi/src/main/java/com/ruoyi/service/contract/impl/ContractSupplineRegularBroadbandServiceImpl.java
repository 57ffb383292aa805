/*
 * Exposes MyBatis-Plus generic CRUD for ContractSupplineRegularBroadbandEntity and adds no methods
 * of its own; inherited calls run through ContractSupplineRegularBroadbandMapper.
 */
package com.ruoyi.service.contract.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.contract.ContractSupplineRegularBroadbandEntity;
import com.ruoyi.mapper.contract.ContractSupplineRegularBroadbandMapper;
import com.ruoyi.service.contract.ContractSupplineRegularBroadbandService;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so callers can inject ContractSupplineRegularBroadbandService.
 */
@Service
public class ContractSupplineRegularBroadbandServiceImpl extends ServiceImpl<ContractSupplineRegularBroadbandMapper, ContractSupplineRegularBroadbandEntity> implements ContractSupplineRegularBroadbandService {
}
