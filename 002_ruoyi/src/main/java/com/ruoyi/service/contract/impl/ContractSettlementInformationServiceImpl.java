package com.ruoyi.service.contract.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.contract.ContractSettlementInformationEntity;
import com.ruoyi.mapper.contract.ContractSettlementInformationMapper;
import com.ruoyi.service.contract.ContractSettlementInformationService;

import org.springframework.stereotype.Service;

/**
 * description: 结算单信息
 **/
@Service
public class ContractSettlementInformationServiceImpl extends ServiceImpl<ContractSettlementInformationMapper, ContractSettlementInformationEntity> implements ContractSettlementInformationService{
}
