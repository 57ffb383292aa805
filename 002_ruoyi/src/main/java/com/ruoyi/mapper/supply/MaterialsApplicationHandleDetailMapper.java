package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.MaterialsApplicationHandleDetailDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 物资申请处理单行项目
 * </p>
 */
@Mapper
public interface MaterialsApplicationHandleDetailMapper extends BaseMapper<MaterialsApplicationHandleDetailDO> {

}
