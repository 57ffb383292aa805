/*
 * Exposes MyBatis-Plus generic CRUD for ContractSupplineBasicBroadbandInformationEntity and adds
 * no methods of its own; every inherited save, query, update or remove runs through
 * ContractSupplineBasicBroadbandInformationMapper.
 */
package com.ruoyi.service.contract.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.contract.ContractSupplineBasicBroadbandInformationEntity;
import com.ruoyi.mapper.contract.ContractSupplineBasicBroadbandInformationMapper;
import com.ruoyi.service.contract.ContractSupplineBasicBroadbandInformationService;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so callers can inject
 * ContractSupplineBasicBroadbandInformationService.
 */
@Service
public class ContractSupplineBasicBroadbandInformationServiceImpl extends ServiceImpl<ContractSupplineBasicBroadbandInformationMapper, ContractSupplineBasicBroadbandInformationEntity> implements ContractSupplineBasicBroadbandInformationService {
}
