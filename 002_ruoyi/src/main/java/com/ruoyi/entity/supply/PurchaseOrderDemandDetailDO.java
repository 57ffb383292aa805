/*
 * Maps one material line of a purchase order in supplier_purchase_order_demand_detail, joined to
 * the order by mainId and to the material by materialId. Besides demand, purchase and delivered
 * counts, it keeps unit price and supplier on the line. Six fields carry @Excel (name, demand,
 * purchase count, price, supplier, remark), and only those become columns of an easypoi sheet
 * built from this class.
 */
package com.ruoyi.entity.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;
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
 * 采购订单：需求明细
 * </p>
 */
@Data
@TableName("supplier_purchase_order_demand_detail")
@ApiModel(value = "PurchaseOrderDemandDetail对象", description = "采购订单：需求明细")
public class PurchaseOrderDemandDetailDO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * Id of the owning purchase order, written to JSON as a string so JavaScript clients do not
     * round it.
     */
    @ApiModelProperty("mainId")
    @TableField("main_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;

    @ApiModelProperty("物资id")
    @TableField("material_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    @ApiModelProperty("物资各级类别id")
    @TableField("material_id_level")
    private String materialIdLevel;

    @ApiModelProperty("物资名称")
    @TableField("material_name")
    @Excel(name = "物资名称", width = 30)
    private String materialName;

    /**
     * Both the column and the field are plural here (material_specifications), unlike
     * material_specification in the application and outbound detail tables, so copying between
     * these classes must map this field by hand.
     */
    @ApiModelProperty("物资规格")
    @TableField("material_specifications")
    private String materialSpecifications;

    @ApiModelProperty("单位")
    @TableField("unit")
    private String unit;

    @ApiModelProperty("需求量")
    @TableField("demand_count")
    @Excel(name = "需求量", width = 30)
    private Long demandCount;

    /**
     * purchaseCount and demandCount are independent Longs, so a line may buy more or less than
     * asked (demand 10, purchase 12); deliveredCount is a third value and is not derived from
     * either.
     */
    @ApiModelProperty("采购量")
    @TableField("purchase_count")
    @Excel(name = "采购量", width = 30)
    private Long purchaseCount;

    @ApiModelProperty("实际领用数")
    @TableField("delivered_count")
    private Long deliveredCount;

    @ApiModelProperty("单价")
    @TableField("price")
    @Excel(name = "单价", width = 30)
    private BigDecimal price;

    @ApiModelProperty("供应商")
    @TableField("supplier")
    @Excel(name = "供应商", width = 30)
    private String supplier;

    @ApiModelProperty("备注")
    @TableField("remark")
    @Excel(name = "备注", width = 30)
    private String remark;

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
     * Logical-delete flag: MyBatis-Plus updates this column on delete and hides such rows from
     * generated queries.
     */
    @ApiModelProperty("数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;
}
