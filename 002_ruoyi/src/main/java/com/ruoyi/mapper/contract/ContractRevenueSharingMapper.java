package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractRevenueSharingEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 收益分段表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractRevenueSharingMapper extends BaseMapper<ContractRevenueSharingEntity> {

}
