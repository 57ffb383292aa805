package com.ruoyi.service.contract.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.contract.ContractTotalPriceEntity;
import com.ruoyi.mapper.contract.ContractTotalPriceMapper;
import com.ruoyi.service.contract.ContractTotalPriceService;

import org.springframework.stereotype.Service;

/**
 * description: 合同总价
 **/
@Service
public class ContractTotalPriceServiceImpl extends ServiceImpl<ContractTotalPriceMapper, ContractTotalPriceEntity> implements ContractTotalPriceService {
}
