/*
 * Exposes MyBatis-Plus generic CRUD for ContractSupplineApplicationInformationEntity and adds no
 * methods of its own; inherited save, query, update and remove calls run through
 * ContractSupplineApplicationInformationMapper.
 */
package com.ruoyi.service.contract.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.contract.ContractSupplineApplicationInformationEntity;
import com.ruoyi.mapper.contract.ContractSupplineApplicationInformationMapper;
import com.ruoyi.service.contract.ContractSupplineApplicationInformationService;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so callers can inject ContractSupplineApplicationInformationService.
 */
@Service
public class ContractSupplineApplicationInformationServiceImpl extends ServiceImpl<ContractSupplineApplicationInformationMapper, ContractSupplineApplicationInformationEntity> implements ContractSupplineApplicationInformationService {
}
