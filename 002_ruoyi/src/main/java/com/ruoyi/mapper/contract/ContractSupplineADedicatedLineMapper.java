package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractSupplineADedicatedLineEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * A端专线详情子表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractSupplineADedicatedLineMapper extends BaseMapper<ContractSupplineADedicatedLineEntity> {

}
