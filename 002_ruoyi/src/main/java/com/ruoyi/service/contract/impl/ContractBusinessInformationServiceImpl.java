package com.ruoyi.service.contract.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.contract.ContractBusinessInformationEntity;
import com.ruoyi.mapper.contract.ContractBusinessInformationMapper;
import com.ruoyi.service.contract.ContractBusinessInformationService;

import org.springframework.stereotype.Service;

/**
 * description: 业务信息
 **/
@Service
public class ContractBusinessInformationServiceImpl extends ServiceImpl<ContractBusinessInformationMapper, ContractBusinessInformationEntity> implements ContractBusinessInformationService {
}
