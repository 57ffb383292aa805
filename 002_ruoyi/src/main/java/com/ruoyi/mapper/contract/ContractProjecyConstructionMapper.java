package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractProjecyConstructionEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 项目建设费用表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractProjecyConstructionMapper extends BaseMapper<ContractProjecyConstructionEntity> {

}
