package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.OutWarehouseManagementLogisticsInformationDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 出库管理-已出库管理物流信息
 * </p>
 */
@Mapper
public interface OutWarehouseManagementLogisticsInformationMapper extends BaseMapper<OutWarehouseManagementLogisticsInformationDO> {
}
