package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 合同表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractMapper extends BaseMapper<ContractEntity> {

}
