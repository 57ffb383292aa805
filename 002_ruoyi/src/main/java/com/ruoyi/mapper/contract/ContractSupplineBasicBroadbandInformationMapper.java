package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractSupplineBasicBroadbandInformationEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 基本宽带信息 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractSupplineBasicBroadbandInformationMapper extends BaseMapper<ContractSupplineBasicBroadbandInformationEntity> {

}
