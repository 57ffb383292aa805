package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractBusinessInformationEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 商务信息表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractBusinessInformationMapper extends BaseMapper<ContractBusinessInformationEntity> {

}
