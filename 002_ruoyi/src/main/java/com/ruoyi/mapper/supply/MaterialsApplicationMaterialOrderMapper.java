package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.MaterialsApplicationMaterialOrderDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 物资申请处理单
 * </p>
 */
@Mapper
public interface MaterialsApplicationMaterialOrderMapper extends BaseMapper<MaterialsApplicationMaterialOrderDO> {


}
