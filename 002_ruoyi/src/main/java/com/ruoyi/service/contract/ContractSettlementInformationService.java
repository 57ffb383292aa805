package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.contract.ContractSettlementInformationEntity;

/**
 * <p>
 * 结算信息 服务类
 * </p>
 *
 */
public interface ContractSettlementInformationService extends IService<ContractSettlementInformationEntity> {

}
