/*
 * Exposes MyBatis-Plus generic CRUD for ContractDetailEntity and adds no methods, so inherited
 * calls run through ContractDetailMapper.
 */
package com.ruoyi.service.contract.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.contract.ContractDetailEntity;
import com.ruoyi.mapper.contract.ContractDetailMapper;
import com.ruoyi.service.contract.ContractDetailService;

import org.springframework.stereotype.Service;

/**
 * Spring registers this as a bean wherever ContractDetailService is injected.
 */
@Service
public class ContractDetailServiceImpl extends ServiceImpl<ContractDetailMapper, ContractDetailEntity> implements  ContractDetailService {

}
