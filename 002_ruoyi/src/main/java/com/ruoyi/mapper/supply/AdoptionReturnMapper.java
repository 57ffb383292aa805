package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.AdoptionReturnDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 采购退货单
 * </p>
 */
@Mapper
public interface AdoptionReturnMapper extends BaseMapper<AdoptionReturnDO> {
}
