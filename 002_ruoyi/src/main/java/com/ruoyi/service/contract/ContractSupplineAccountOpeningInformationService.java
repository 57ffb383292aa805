package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.contract.ContractSupplineAccountOpeningInformationEntity;

/**
 * <p>
 *  开户信息 服务类
 * </p>
 *
 */
public interface ContractSupplineAccountOpeningInformationService extends IService<ContractSupplineAccountOpeningInformationEntity> {

}
