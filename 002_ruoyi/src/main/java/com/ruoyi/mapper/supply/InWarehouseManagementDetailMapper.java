package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.InWarehouseManagementDetailDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 入库管理行项目
 * </p>
 */
@Mapper
public interface InWarehouseManagementDetailMapper  extends BaseMapper<InWarehouseManagementDetailDO>{



}
