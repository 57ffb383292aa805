package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.contract.ContractSupplineApplicationInformationEntity;

/**
 * <p>
 * 申请信息 服务类
 * </p>
 *
 */
public interface ContractSupplineApplicationInformationService extends IService<ContractSupplineApplicationInformationEntity> {

}
