/*
 * MyBatis-Plus mapper for allocation rows that adds one custom lookup, defined outside this
 * interface, to the inherited CRUD.
 */
package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.EquipmentAllocationDO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 盘点调拨单-物资统计 //物资申请调拨
 * </p>
 */
@Mapper
public interface EquipmentAllocationMapper extends BaseMapper<EquipmentAllocationDO> {

    /**
     * The argument is bound by the name inProjectCode.
     */
    List<String> getInProjectLeader( @Param("inProjectCode") String inProjectCode);
}
