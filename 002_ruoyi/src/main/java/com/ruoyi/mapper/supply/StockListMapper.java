/*
 * Mapper for StockListDO rows with two custom queries, each taking a materialId bound by its
 * @Param name.
 */
package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.StockListDO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 采购单行项目
 * </p>
 */
@Mapper
public interface StockListMapper  extends BaseMapper<StockListDO>{

    /**
     * Returns a single row, and MyBatis throws if the query yields more than one.
     */
    StockListDO OnBasisMaterialIdGetStockListDO(@Param("materialId") Long materialId);
    Long getStockCount(@Param("materialId") Long materialId);

}
