package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.contract.ContractSupplineTariffInformationEntity;

/**
 * <p>
 * ·资费文件（实报实销）,基站选址费用 服务类
 * </p>
 *
 */
public interface ContractSupplineTariffInformationService extends IService<ContractSupplineTariffInformationEntity> {

}
