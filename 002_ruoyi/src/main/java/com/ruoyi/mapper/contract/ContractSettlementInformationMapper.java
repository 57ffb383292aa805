package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractSettlementInformationEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 结算信息表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractSettlementInformationMapper extends BaseMapper<ContractSettlementInformationEntity> {

}
