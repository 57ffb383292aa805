package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractTotalPriceEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 合同总价表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractTotalPriceMapper extends BaseMapper<ContractTotalPriceEntity> {

}
