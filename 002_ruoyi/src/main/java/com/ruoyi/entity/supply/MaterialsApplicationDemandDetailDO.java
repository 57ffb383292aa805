/*
 * Maps one demand line of a material application in supplier_materials_application_demand_detail,
 * linked to the application by mainId and to the material by materialId. Name, specification,
 * unit, price and supplier are held on the line itself, not looked up, and three count columns set
 * the demand against what has and has not gone out. Only materialName, demandCount and remark
 * carry @Excel, so an easypoi sheet built from this class has just those three columns.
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
 * 物资申请：需求明细
 * </p>
 */
@Data
@TableName("supplier_materials_application_demand_detail")
@ApiModel(value = "MaterialsApplicationDemandDetail对象", description = "物资申请：需求明细")
public class MaterialsApplicationDemandDetailDO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * Id of the owning application row; like the other Long ids it is written to JSON as a string
     * so JavaScript clients do not round it.
     */
    @ApiModelProperty("物资申请id")
    @TableField("main_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;

    @ApiModelProperty("物资id")
    @TableField("material_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    @ApiModelProperty("物资名称")
    @TableField("material_name")
    @Excel(name = "物资名称", width = 30)
    private String materialName;

    /**
     * The category ids for every level sit in one String column, so this class does not check
     * their layout and queries must match them as text.
     */
    @ApiModelProperty("物资各级类别id")
    @TableField("material_id_level")
    private String materialIdLevel;

    @ApiModelProperty("物资规格")
    @TableField("material_specification")
    private String materialSpecification;

    @ApiModelProperty("单位")
    @TableField("unit")
    private String unit;

    @ApiModelProperty("单价")
    @TableField("price")
    private BigDecimal price;

    @ApiModelProperty("供应商")
    @TableField("supplier")
    private String supplier;

    @ApiModelProperty("库存量")
    @TableField("inventory_count")
    private Long inventoryCount;

    /**
     * demandCount, deliveredCount and outstandingCount are separate nullable Longs. Nothing here
     * keeps outstanding equal to demand minus delivered (10, 4 and 6), so code that changes one
     * has to set the others itself.
     */
    @ApiModelProperty("需求量")
    @TableField("demand_count")
    @Excel(name = "需求量", width = 30)
    private Long demandCount;

    @ApiModelProperty("已出量")
    @TableField("delivered_count")
    private Long deliveredCount;

    @ApiModelProperty("未出量")
    @TableField("outstanding_count")
    private Long outstandingCount;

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
     * Logical-delete flag: MyBatis-Plus deletes update this column, and its generated selects skip
     * rows marked deleted.
     */
    @ApiModelProperty("数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;
}
