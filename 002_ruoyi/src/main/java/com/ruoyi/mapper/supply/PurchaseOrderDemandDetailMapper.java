package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.PurchaseOrderDemandDetailDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 采购管理-订单管理要货单行项目
 * </p>
 */
@Mapper
public interface PurchaseOrderDemandDetailMapper extends BaseMapper<PurchaseOrderDemandDetailDO> {
}
