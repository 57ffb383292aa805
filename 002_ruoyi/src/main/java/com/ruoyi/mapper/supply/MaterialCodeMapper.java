/*
 * Mapper for MaterialCodeDo that adds two custom queries returning other types: MaterialVo rows
 * from a StockListDO argument, and InventoryManagementListDO rows from an
 * InventoryStatisticsQuery.
 */
package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.InventoryManagementListDO;
import com.ruoyi.entity.supply.MaterialCodeDo;
import com.ruoyi.entity.supply.StockListDO;
import com.ruoyi.query.supply.InventoryStatisticsQuery;
import com.ruoyi.vo.supply.MaterialVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 物料档案
 * </p>
 */
@Mapper
public interface MaterialCodeMapper extends BaseMapper<MaterialCodeDo> {

    /**
     * The one parameter object's properties are referenced by name in the mapped SQL.
     */
    List<MaterialVo> selectAllByMaterial(StockListDO stockList);

    List<InventoryManagementListDO> queryInventoryStatisticsVO(InventoryStatisticsQuery inventoryStatisticsQuery);
}
