package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.contract.ContractSupplineADedicatedLineEntity;

/**
 * <p>
 * A专线 服务类
 * </p>
 *
 */
public interface ContractSupplineADedicatedLineService extends IService<ContractSupplineADedicatedLineEntity> {

}
