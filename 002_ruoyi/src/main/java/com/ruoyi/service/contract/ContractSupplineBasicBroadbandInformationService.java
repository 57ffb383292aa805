package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.contract.ContractSupplineBasicBroadbandInformationEntity;

/**
 * <p>
 * 基本宽带信息 服务类
 * </p>
 *
 */
public interface ContractSupplineBasicBroadbandInformationService  extends IService<ContractSupplineBasicBroadbandInformationEntity> {

}
