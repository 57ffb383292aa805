package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.PurchaseOrderLogisticsInformationDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 采购管理-订单管理物流信息子表 Mapper 接口
 * </p>
 */
@Mapper
public interface PurchaseOrderLogisticsInformationMapper extends BaseMapper<PurchaseOrderLogisticsInformationDO> {

}
