/*
 * Exposes MyBatis-Plus generic CRUD for ContractRevenueSharingEntity and adds no methods of its
 * own; inherited calls run through ContractRevenueSharingMapper.
 */
package com.ruoyi.service.contract.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.contract.ContractRevenueSharingEntity;
import com.ruoyi.mapper.contract.ContractRevenueSharingMapper;
import com.ruoyi.service.contract.ContractRevenueSharingService;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean for ContractRevenueSharingService.
 */
@Service
public class ContractRevenueSharingServiceImpl extends ServiceImpl<ContractRevenueSharingMapper, ContractRevenueSharingEntity> implements ContractRevenueSharingService {
}
