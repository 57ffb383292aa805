package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractSupplineTariffInformationEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 资费信息子表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractSupplineTariffInformationMapper extends BaseMapper<ContractSupplineTariffInformationEntity> {

}
