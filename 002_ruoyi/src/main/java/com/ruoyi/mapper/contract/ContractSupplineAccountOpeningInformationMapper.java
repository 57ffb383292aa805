package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractSupplineAccountOpeningInformationEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 开户信息子表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractSupplineAccountOpeningInformationMapper extends BaseMapper<ContractSupplineAccountOpeningInformationEntity> {

}
