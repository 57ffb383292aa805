package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractDetailEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 合同详情表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractDetailMapper extends BaseMapper<ContractDetailEntity> {

}
