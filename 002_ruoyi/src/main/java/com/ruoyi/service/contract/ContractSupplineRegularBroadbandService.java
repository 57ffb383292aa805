package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.contract.ContractSupplineRegularBroadbandEntity;

/**
 * <p>
 * 普通宽带标准 服务类
 * </p>
 *
 */
public interface ContractSupplineRegularBroadbandService extends IService<ContractSupplineRegularBroadbandEntity> {

}
