package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.contract.ContractDetailEntity;

/**
 * <p>
 * 合同明细 服务类
 * </p>
 *
 */
public interface ContractDetailService extends IService<ContractDetailEntity> {

}
