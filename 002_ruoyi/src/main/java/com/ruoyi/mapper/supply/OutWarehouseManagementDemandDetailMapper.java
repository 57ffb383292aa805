package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.OutWarehouseManagementDemandDetailDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 出库管理-已出库管理要货单行项目
 * </p>
 */
@Mapper
public interface OutWarehouseManagementDemandDetailMapper extends BaseMapper<OutWarehouseManagementDemandDetailDO> {
}
