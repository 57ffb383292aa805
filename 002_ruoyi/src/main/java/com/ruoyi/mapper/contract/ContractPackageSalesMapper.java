package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractPackageSalesEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 一揽子包销表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractPackageSalesMapper extends BaseMapper<ContractPackageSalesEntity> {

}
