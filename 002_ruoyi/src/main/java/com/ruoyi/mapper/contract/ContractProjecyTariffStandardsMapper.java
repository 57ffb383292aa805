package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractProjecyTariffStandardsEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 项目资费标准表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractProjecyTariffStandardsMapper extends BaseMapper<ContractProjecyTariffStandardsEntity> {

}
