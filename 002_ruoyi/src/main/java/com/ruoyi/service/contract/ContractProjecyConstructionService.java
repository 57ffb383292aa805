package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.contract.ContractProjecyConstructionEntity;

/**
 * <p>
 * 工程建设 服务类
 * </p>
 *
 */
public interface ContractProjecyConstructionService extends IService<ContractProjecyConstructionEntity> {

}
