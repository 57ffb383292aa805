package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.contract.ContractSupplineOtherEntity;

/**
 * <p>
 * 其他 服务类
 * </p>
 *
 */
public interface ContractSupplineOtherService extends IService<ContractSupplineOtherEntity> {

}
