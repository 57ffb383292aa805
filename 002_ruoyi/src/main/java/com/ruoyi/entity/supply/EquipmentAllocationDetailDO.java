/*
 * Each row maps to supplier_equipment_allocation_detail through MyBatis-Plus column annotations
 * and is also sent as JSON, with ids emitted as strings and deleted rows hidden by the
 * logical-delete flag. It records what was moved, in what quantity, and a unique code string.
 */
package com.ruoyi.entity.supply;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备调拨：调拨明细, one row per allocated material under an EquipmentAllocationDO (mainId).
 */
@Data
@TableName("supplier_equipment_allocation_detail")
@ApiModel(value = "SupplierEquipmentAllocationDetail对象", description = "设备调拨：调拨明细")
public class EquipmentAllocationDetailDO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("调拨列表id")
    @TableField("main_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;

    @ApiModelProperty("物资id")
    @TableField("material_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    @ApiModelProperty("物资名称")
    @TableField("material_name")
    private String materialName;

    @ApiModelProperty("物资规格")
    @TableField("material_specification")
    private String materialSpecification;

    @ApiModelProperty("计量单位")
    @TableField("unit_measurement")
    private String unitMeasurement;

    /**
     * The allocated quantity is a Long with no range check, so this class accepts zero or negative
     * values.
     */
    @ApiModelProperty("调拨数量")
    @TableField("allocation_count")
    private Long allocationCount;

    @ApiModelProperty("唯一码")
    @TableField("unique_code")
    private String uniqueCode;

    @ApiModelProperty("创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty("修改时间")
    @TableField("update_time")
    private Date updateTime;

    @ApiModelProperty("数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;
}
