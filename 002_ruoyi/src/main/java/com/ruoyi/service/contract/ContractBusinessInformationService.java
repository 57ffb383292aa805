package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.contract.ContractBusinessInformationEntity;

/**
 * <p>
 * 商务信息 服务类
 * </p>
 *
 */
public interface ContractBusinessInformationService extends IService<ContractBusinessInformationEntity> {

}
