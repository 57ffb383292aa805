package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractFileEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 合同文件表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractFileMapper extends BaseMapper<ContractFileEntity> {

}
