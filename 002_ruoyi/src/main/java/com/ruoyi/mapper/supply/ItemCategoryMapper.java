package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.ItemCategoryDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 物资分类表
 * </p>
 */
@Mapper
public interface ItemCategoryMapper extends BaseMapper<ItemCategoryDO> {
}
