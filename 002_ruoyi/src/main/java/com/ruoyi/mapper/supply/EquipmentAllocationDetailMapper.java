package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.EquipmentAllocationDetailDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 盘点调拨单-子表 //物资申请调拨-详情
 * </p>
 */
@Mapper
public interface EquipmentAllocationDetailMapper extends BaseMapper<EquipmentAllocationDetailDO> {
}
