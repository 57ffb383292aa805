package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.InWarehouseManagementDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 入库管理
 * </p>
 */
@Mapper
public interface InWarehouseManagementMapper extends BaseMapper<InWarehouseManagementDO> {

}
