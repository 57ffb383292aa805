/*
 * MyBatis-Plus mapper for demand-detail rows that adds one Long-valued lookup keyed by materialId.
 */
package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.MaterialsApplicationDemandDetailDO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 物资申请要货单行项目
 * </p>
 */
@Mapper
public interface MaterialsApplicationDemandDetailMapper extends BaseMapper<MaterialsApplicationDemandDetailDO> {
    /**
     * The boxed Long may be null when no row comes back, so check it before unboxing.
     */
    Long querydeliveredCount(@Param("materialId") Long materialId);
}
