/*
 * Exposes MyBatis-Plus generic CRUD for ContractSupplineADedicatedLineEntity and adds no methods
 * of its own; inherited calls run through ContractSupplineADedicatedLineMapper.
 */
package com.ruoyi.service.contract.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.contract.ContractSupplineADedicatedLineEntity;
import com.ruoyi.mapper.contract.ContractSupplineADedicatedLineMapper;
import com.ruoyi.service.contract.ContractSupplineADedicatedLineService;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so callers can inject ContractSupplineADedicatedLineService.
 */
@Service
public class ContractSupplineADedicatedLineServiceImpl extends ServiceImpl<ContractSupplineADedicatedLineMapper, ContractSupplineADedicatedLineEntity> implements ContractSupplineADedicatedLineService {
}
