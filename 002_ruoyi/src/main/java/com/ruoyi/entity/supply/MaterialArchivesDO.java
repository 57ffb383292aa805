/*
 * Maps one row of table supplier_material_archives through MyBatis-Plus, with Lombok generating
 * the accessors and Swagger annotations describing each field for the API docs. Each field's
 * @TableField names its column. The Long id fields use ToStringSerializer, so they reach JSON
 * clients as strings and keep values above 2^53 exact in JavaScript. isDeleted is marked
 * @TableLogic, so MyBatis-Plus deletes through this entity set that flag instead of removing the
 * row, and its generated queries skip flagged rows.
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
 * 物资档案
 * 
 * @TableName supplier_material_archives
 */
@TableName(value ="supplier_material_archives")
@ApiModel(value = "MaterialArchives对象", description = "物资档案")
@Data
public class MaterialArchivesDO implements Serializable {
    /**
     * Fixing the version id keeps previously serialized instances readable after fields are added
     * to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment, so it is null until an insert
     * fills it in.
     */
    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * 物资编号
     */
    @ApiModelProperty(value = "物资编号")
    @TableField(value = "material_number")
    private String materialNumber;

    /**
     * 物资名称
     */
    @ApiModelProperty(value = "物资名称")
    @TableField(value = "material_name")
    private String materialName;

    /**
     * 物资规格
     */
    @ApiModelProperty(value = "物资规格")
    @TableField(value = "material_specification")
    private String materialSpecification;

    /**
     * 物资类别
     */
    @ApiModelProperty(value = "物资类别")
    @TableField(value = "material_category")
    private String materialCategory;
    /**
     * Stored next to the category name in materialCategory; nothing in this class keeps the two
     * columns in step, so callers must set both.
     */
    @ApiModelProperty(value = "物资类别ID")
    @TableField(value = "material_category_id")
    private Long materialCategoryId;

    /**
     * 计量单位
     */
    @ApiModelProperty(value = "计量单位")
    @TableField(value = "unit_measurement")
    private String unitMeasurement;

    /**
     * 参考单价/元
     */
    @ApiModelProperty(value = "参考单价/元")
    @TableField(value = "reference_price")
    private BigDecimal referencePrice;

    /**
     * Kept in its own column apart from referencePrice. Both are BigDecimal, so currency amounts
     * are not subject to binary floating-point rounding.
     */
    @ApiModelProperty(value = "最新单价/元")
    @TableField(value = "price")
    private BigDecimal price;

    /**
     * 关联供应商
     */
    @ApiModelProperty(value = "关联供应商")
    @TableField(value = "associated_supplier")
    private String associatedSupplier;

    /**
     * Unlike the other ids this is a String, so it is not passed through ToStringSerializer and is
     * stored and compared as text.
     */
    @ApiModelProperty(value = "关联供应商ID")
    @TableField(value = "associated_supplier_id")
    private String associatedSupplierId;

    /**
     * 一物一码:启用、禁用
     */
    @ApiModelProperty(value = "一物一码:启用、禁用")
    @TableField(value = "one_yard_per_object")
    private String oneYardPerObject;


    /**
     * 修改时间
     */
    @ApiModelProperty(value = "修改时间")
    @TableField(value = "update_time")
    private Date updateTime;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(value = "create_time")
    private Date createTime;


    /**
     * 创建人id
     */
    @ApiModelProperty(value = "创建人id")
    @TableField(value = "create_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long createId;

    /**
     * 创建人名称
     */
    @ApiModelProperty(value = "创建人名称")
    @TableField(value = "create_name")
    private String createName;

    /**
     * 更新人id
     */
    @ApiModelProperty(value = "更新人id")
    @TableField(value = "update_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long updateId;

    /**
     * 更新人名称
     */
    @ApiModelProperty(value = "更新人名称")
    @TableField(value = "update_name")
    private String updateName;

    /**
     * 数据状态 0是正常，1是删除
     */
    @ApiModelProperty(value = "数据状态 0是正常，1是删除")
    @TableField(value = "is_deleted")
    @TableLogic
    private Integer isDeleted;

    /**
     * Holds several category ids in a single text column; this class does not parse or check its
     * format.
     */
    @ApiModelProperty(value = "物资种类ids")
    @TableField(value = "material_category_id_list")
    private String materialCategoryIdList;

}
