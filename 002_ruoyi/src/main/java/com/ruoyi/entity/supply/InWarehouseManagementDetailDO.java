/*
 * Maps one receipt line of an inbound warehouse record to supplier_in_warehouse_management_detail,
 * linked to its header by mainId. It records the material and supplier; the purchased, demanded,
 * recovered and actually received quantities; unique-code data; and pricing. It also holds creator
 * and updater audit fields, and is serialized to JSON with every id as a string.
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
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 入库管理：入库明细
 * </p>
 */
@Data
@TableName("supplier_in_warehouse_management_detail")
@ApiModel(value = "InWarehouseManagementDetail对象", description = "入库管理：入库明细")
public class InWarehouseManagementDetailDO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("mainId")
    @TableField("main_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;

    @ApiModelProperty("物资名称")
    @TableField("material_name")
    private String materialName;

    @ApiModelProperty("物资id")
    @TableField("material_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    @ApiModelProperty("物资规格")
    @TableField("material_specifications")
    private String materialSpecifications;

    @ApiModelProperty("计量单位")
    @TableField("unit_measurement")
    private String unitMeasurement;

    @ApiModelProperty("关联供应商")
    @TableField("associated_supplier")
    private String associatedSupplier;

    @ApiModelProperty("采购量")
    @TableField("purchase_count")
    private Long purchaseCount;

    @ApiModelProperty("需求量")
    @TableField("demand_count")
    private Long demandCount;

    /**
     * recoveryNumber is an Integer while the other counts are Long, so it is limited to the int
     * range.
     */
    @ApiModelProperty("回收数量")
    @TableField("recovery_number")
    private Integer recoveryNumber;

    /**
     * Purchased, demanded and actually received quantities are held side by side with no computed
     * difference. A shortfall, such as purchase 10 against actual 8, has to be worked out by the
     * caller.
     */
    @ApiModelProperty("实际入库量")
    @TableField("actual_warehouseing_quantity")
    private Long actualWarehouseingQuantity;

    @ApiModelProperty("是否一物一码")
    @TableField("one_yard_per_object")
    private String oneYardPerObject;

    @ApiModelProperty("唯一码采集")
    @TableField("unique_code_collection")
    private String uniqueCodeCollection;

    @ApiModelProperty("单价")
    @TableField("price")
    private BigDecimal price;

    /**
     * Stored as its own column rather than computed from price and a quantity, so it can disagree
     * with them unless whoever writes the row keeps it in step.
     */
    @ApiModelProperty("总价")
    @TableField("total_price")
    private BigDecimal totalPrice;

    @ApiModelProperty("创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty("修改时间")
    @TableField("update_time")
    private Date updateTime;

    /**
     * Creator and updater ids are emitted as JSON strings, and their names are stored as copies
     * beside the ids rather than looked up.
     */
    @ApiModelProperty("创建人id")
    @TableField("create_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long createId;

    @ApiModelProperty("创建人名称")
    @TableField("create_name")
    private String createName;

    @ApiModelProperty("更新人id")
    @TableField("update_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long updateId;

    @ApiModelProperty("更新人名称")
    @TableField("update_name")
    private String updateName;

    @ApiModelProperty("数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;
}
