/*
 * Exposes MyBatis-Plus generic CRUD for ContractProjecyTariffStandardsEntity and adds no methods
 * of its own; inherited calls run through ContractProjecyTariffStandardsMapper.
 */
package com.ruoyi.service.contract.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.contract.ContractProjecyTariffStandardsEntity;
import com.ruoyi.mapper.contract.ContractProjecyTariffStandardsMapper;
import com.ruoyi.service.contract.ContractProjecyTariffStandardsService;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so callers can inject ContractProjecyTariffStandardsService.
 */
@Service
public class ContractProjecyTariffStandardsServiceImpl extends ServiceImpl<ContractProjecyTariffStandardsMapper, ContractProjecyTariffStandardsEntity> implements ContractProjecyTariffStandardsService {
}
