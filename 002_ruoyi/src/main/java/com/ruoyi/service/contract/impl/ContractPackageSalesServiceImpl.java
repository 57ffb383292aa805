/*
 * Exposes MyBatis-Plus generic CRUD for ContractPackageSalesEntity and adds no methods; inherited
 * calls run through ContractPackageSalesMapper.
 */
package com.ruoyi.service.contract.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.contract.ContractPackageSalesEntity;
import com.ruoyi.mapper.contract.ContractPackageSalesMapper;
import com.ruoyi.service.contract.ContractPackageSalesService;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so ContractPackageSalesService can be injected.
 */
@Service
public class ContractPackageSalesServiceImpl  extends ServiceImpl<ContractPackageSalesMapper, ContractPackageSalesEntity> implements ContractPackageSalesService {
}
