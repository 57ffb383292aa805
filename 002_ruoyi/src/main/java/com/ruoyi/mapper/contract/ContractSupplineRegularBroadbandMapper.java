package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractSupplineRegularBroadbandEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 常规宽带子表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractSupplineRegularBroadbandMapper extends BaseMapper<ContractSupplineRegularBroadbandEntity> {

}
