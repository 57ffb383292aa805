/*
 * Maps one material line of an outbound record in supplier_out_warehouse_management_demand_detail,
 * tied to that record by mainId and to the material by materialId. It holds requested, in-stock,
 * already delivered, still outstanding and this-time outbound quantities. A text field holds the
 * unique codes of the items sent.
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
 * <p>
 * 出库管理：需求明细
 * </p>
 */
@Data
@TableName("supplier_out_warehouse_management_demand_detail")
@ApiModel(value = "OutWarehouseManagementDemandDetail对象", description = "出库管理：需求明细")
public class OutWarehouseManagementDemandDetailDO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * Id of the owning outbound record; written to JSON as a string like the other Long ids so
     * JavaScript clients keep it exact.
     */
    @ApiModelProperty("mainId")
    @TableField("main_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;

    @ApiModelProperty("物资id")
    @TableField("material_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    /**
     * materialNumber is a text code kept beside the numeric materialId; this class does not keep
     * the two in agreement.
     */
    @ApiModelProperty("物资编码")
    @TableField("material_number")
    private String materialNumber;

    @ApiModelProperty("物资名称")
    @TableField("material_name")
    private String materialName;

    @ApiModelProperty("物资规格")
    @TableField("material_specification")
    private String materialSpecification;

    /**
     * The five counts are separate nullable Longs that this class does not tie together. With
     * demand 10 and delivered 4, outstanding reads 6 only if the writing code sets it.
     * deliveryFromStorageCount is not checked against inventoryCount either.
     */
    @ApiModelProperty("需求量")
    @TableField("demand_count")
    private Long demandCount;

    @ApiModelProperty("库存量")
    @TableField("inventory_count")
    private Long inventoryCount;

    @ApiModelProperty("已出量")
    @TableField("delivered_count")
    private Long deliveredCount;

    @ApiModelProperty("未出量")
    @TableField("outstanding_count")
    private Long outstandingCount;

    @ApiModelProperty("出库量")
    @TableField("delivery_from_storage_count")
    private Long deliveryFromStorageCount;

    @ApiModelProperty("单位")
    @TableField("unit")
    private String unit;

    @ApiModelProperty("备注")
    @TableField("remark")
    private String remark;

    /**
     * All unique codes for the line sit in one String column, so adding or removing a single code
     * means rewriting the whole value; this class does not fix its layout.
     */
    @ApiModelProperty("唯一码")
    @TableField("unique_code_collection")
    private String uniqueCodeCollection;

    @ApiModelProperty("创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty("修改时间")
    @TableField("update_time")
    private Date updateTime;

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

    /**
     * Logical-delete flag: MyBatis-Plus updates this column instead of deleting the row and
     * filters deleted rows out of its queries.
     */
    @ApiModelProperty("数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;
}
