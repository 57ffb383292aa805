package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractSupplineApplicationInformationEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 申请信息子表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractSupplineApplicationInformationMapper extends BaseMapper<ContractSupplineApplicationInformationEntity> {

}
