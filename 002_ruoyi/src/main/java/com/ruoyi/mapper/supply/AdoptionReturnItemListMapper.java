package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.AdoptionReturnItemListDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 采购退货单行项目
 * </p>
 */
@Mapper
public interface AdoptionReturnItemListMapper extends BaseMapper<AdoptionReturnItemListDO> {
}
