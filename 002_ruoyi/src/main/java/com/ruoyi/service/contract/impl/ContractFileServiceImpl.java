package com.ruoyi.service.contract.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.contract.ContractFileEntity;
import com.ruoyi.mapper.contract.ContractFileMapper;
import com.ruoyi.service.contract.ContractFileService;

import org.springframework.stereotype.Service;

/**
 * description: 合同文件服务实现类
 **/
@Service
public class ContractFileServiceImpl extends ServiceImpl<ContractFileMapper, ContractFileEntity> implements ContractFileService {
}
