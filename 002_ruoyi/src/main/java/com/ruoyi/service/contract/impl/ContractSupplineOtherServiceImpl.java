/*
 * Exposes MyBatis-Plus generic CRUD for ContractSupplineOtherEntity and adds no methods of its
 * own; inherited calls run through ContractSupplineOtherMapper.
 */
package com.ruoyi.service.contract.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.contract.ContractSupplineOtherEntity;
import com.ruoyi.mapper.contract.ContractSupplineOtherMapper;
import com.ruoyi.service.contract.ContractSupplineOtherService;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean for ContractSupplineOtherService.
 */
@Service
public class ContractSupplineOtherServiceImpl extends ServiceImpl<ContractSupplineOtherMapper, ContractSupplineOtherEntity> implements ContractSupplineOtherService {
}
