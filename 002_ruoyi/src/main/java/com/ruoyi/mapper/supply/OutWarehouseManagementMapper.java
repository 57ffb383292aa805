/*
 * Mapper for OutWarehouseManagementDO that adds three named-parameter queries: Long ids by
 * outProjectCode, and entity or storage-view lists by id.
 */
package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.OutWarehouseManagementDO;
import com.ruoyi.vo.supply.OutWarehouseManagementStorageVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 出库管理-已出库管理
 * </p>
 */
@Mapper
public interface OutWarehouseManagementMapper extends BaseMapper<OutWarehouseManagementDO> {
    List<Long> queryMaterialInformation(@Param("outProjectCode") String outProjectCode);

    /**
     * This method is separate from BaseMapper's selectList, which takes a Wrapper rather than an
     * id.
     */
    List<OutWarehouseManagementDO> list(@Param("id") Long id);

    List<OutWarehouseManagementStorageVO> selectManagementStorage(@Param("id") Long id);

}
