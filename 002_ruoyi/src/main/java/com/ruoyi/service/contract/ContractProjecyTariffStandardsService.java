package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.contract.ContractProjecyTariffStandardsEntity;

/**
 * <p>
 * 资费标准 服务类
 * </p>
 *
 */
public interface ContractProjecyTariffStandardsService extends IService<ContractProjecyTariffStandardsEntity> {

}
