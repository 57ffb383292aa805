package com.ruoyi.service.contract.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.contract.ContractSupplineTariffInformationEntity;
import com.ruoyi.mapper.contract.ContractSupplineTariffInformationMapper;
import com.ruoyi.service.contract.ContractSupplineTariffInformationService;

import org.springframework.stereotype.Service;

/**
 * description: 资费信息
 **/
@Service
public class ContractSupplineTariffInformationServiceImpl extends ServiceImpl<ContractSupplineTariffInformationMapper, ContractSupplineTariffInformationEntity> implements ContractSupplineTariffInformationService {
}
