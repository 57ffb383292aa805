/*
 * Exposes MyBatis-Plus generic CRUD for ContractSupplineAccountOpeningInformationEntity and adds
 * no methods of its own; every inherited save, query, update or remove runs through
 * ContractSupplineAccountOpeningInformationMapper.
 */
package com.ruoyi.service.contract.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.contract.ContractSupplineAccountOpeningInformationEntity;
import com.ruoyi.mapper.contract.ContractSupplineAccountOpeningInformationMapper;
import com.ruoyi.service.contract.ContractSupplineAccountOpeningInformationService;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so callers can inject
 * ContractSupplineAccountOpeningInformationService.
 */
@Service
public class ContractSupplineAccountOpeningInformationServiceImpl extends ServiceImpl<ContractSupplineAccountOpeningInformationMapper, ContractSupplineAccountOpeningInformationEntity> implements ContractSupplineAccountOpeningInformationService{
}
