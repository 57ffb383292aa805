package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.contract.ContractPackageSalesEntity;

/**
 * <p>
 * 套餐销量 服务类
 * </p>
 *
 */
public interface ContractPackageSalesService extends IService<ContractPackageSalesEntity> {

}
