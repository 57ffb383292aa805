/*
 * Exposes MyBatis-Plus generic CRUD for ContractProjecyConstructionEntity and adds no methods of
 * its own; inherited calls run through ContractProjecyConstructionMapper.
 */
package com.ruoyi.service.contract.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.contract.ContractProjecyConstructionEntity;
import com.ruoyi.mapper.contract.ContractProjecyConstructionMapper;
import com.ruoyi.service.contract.ContractProjecyConstructionService;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so callers can inject ContractProjecyConstructionService.
 */
@Service
public class ContractProjecyConstructionServiceImpl extends ServiceImpl<ContractProjecyConstructionMapper, ContractProjecyConstructionEntity> implements ContractProjecyConstructionService {
}
