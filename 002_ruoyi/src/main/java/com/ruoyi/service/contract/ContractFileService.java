package com.ruoyi.service.contract;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.contract.ContractFileEntity;

/**
 * <p>
 * 合同文件（附件） 服务类
 * </p>
 *
 */
public interface ContractFileService extends IService<ContractFileEntity> {

}
