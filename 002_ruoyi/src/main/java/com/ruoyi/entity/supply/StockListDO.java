/*
 * Maps one row of the supplier_stock_list table for MyBatis-Plus and also serves as its JSON and
 * Swagger model. Lombok @Data and @EqualsAndHashCode generate the accessors, equals, hashCode and
 * toString over every field, and each field binds to the snake_case column named in its
 * @TableField.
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
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 库存列表
 */
@EqualsAndHashCode
@Data
@TableName("supplier_stock_list")
@ApiModel(value = "StockList对象", description = "库存列表")
public class StockListDO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Filled by the database's auto-increment on insert. It is written to JSON as a string, so
     * values above 2^53 stay exact when a JavaScript client parses them.
     */
    @ApiModelProperty(value = "id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using= ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "物资编号")
    @TableField("material_number")
    private String materialNumber;

    @ApiModelProperty(value = "物资名称")
    @TableField("material_name")
    private String materialName;

    @ApiModelProperty(value = "物资id")
    @TableField("material_id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long materialId;

    @ApiModelProperty(value = "物资规格")
    @TableField("material_specification")
    private String materialSpecification;

    @ApiModelProperty(value = "计量单位")
    @TableField("unit_measurement")
    private String unitMeasurement;

    /**
     * BigDecimal keeps the reference price exact instead of rounding it as a binary floating-point
     * value.
     */
    @ApiModelProperty(value = "参考单价/元")
    @TableField("reference_price")
    private BigDecimal referencePrice;

    @ApiModelProperty(value = "关联供应商")
    @TableField("associated_supplier")
    private String associatedSupplier;

    /**
     * Held as a String, unlike the Long material and user ids, so JSON carries it as text without
     * any serializer.
     */
    @ApiModelProperty(value = "关联供应商id")
    @TableField("associated_supplier_id")
    private String associatedSupplierId;

    /**
     * Whole-number quantity in the unit given by unitMeasurement.
     */
    @ApiModelProperty(value = "当前库存")
    @TableField("current_stock")
    private Long currentStock;

    @ApiModelProperty(value = "唯一码")
    @TableField("unique_code")
    private String uniqueCode;

    @ApiModelProperty(value = "创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    @TableField("update_time")
    private Date updateTime;

    @ApiModelProperty(value = "创建人id")
    @TableField("create_id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long createId;

    @ApiModelProperty(value = "创建人名称")
    @TableField("create_name")
    private String createName;

    @ApiModelProperty(value = "更新人id")
    @TableField("update_id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long updateId;

    @ApiModelProperty(value = "更新人名称")
    @TableField("update_name")
    private String updateName;

    @ApiModelProperty(value = "数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;

    @ApiModelProperty(value = "物资类别")
    @TableField("material_category")
    private String materialCategory;

    /**
     * Has no ToStringSerializer, so it is written to JSON as a plain number, unlike the other Long
     * ids.
     */
    @ApiModelProperty(value = "物资类别ID")
    @TableField("material_category_id")
    private Long materialCategoryId;

    @ApiModelProperty(value = "项目code")
    @TableField("project_code")
    private String projectCode;

}
