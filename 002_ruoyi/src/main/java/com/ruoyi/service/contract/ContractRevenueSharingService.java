package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.contract.ContractRevenueSharingEntity;

/**
 * <p>
 * 收益分派 服务类
 * </p>
 *
 */
public interface ContractRevenueSharingService extends IService<ContractRevenueSharingEntity> {

}
