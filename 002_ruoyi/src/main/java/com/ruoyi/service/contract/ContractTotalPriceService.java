package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.contract.ContractTotalPriceEntity;

/**
 * <p>
 * 合同总价 服务类
 * </p>
 *
 */
public interface ContractTotalPriceService extends IService<ContractTotalPriceEntity> {

}
