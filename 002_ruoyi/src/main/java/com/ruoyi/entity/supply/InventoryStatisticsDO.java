/*
 * Maps one row of the supplier_inventory_statistics table through MyBatis-Plus: per material and
 * occurrence date, it holds the counted quantity, the stock figure, the loss/profit volume, the
 * unit price and the loss/profit amount, plus creator and updater audit columns. The class only
 * carries values and derives none of them, so callers must fill the loss/profit fields
 * consistently themselves. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString. The id uses IdType.AUTO, so the database assigns it on insert. @TableLogic on
 * isDeleted makes MyBatis-Plus deletes turn into updates that mark the row deleted, and it adds a
 * not-deleted filter to generated queries, so rows stay in the table. ToStringSerializer writes
 * id, materialId, createId and updateId as JSON strings, so JavaScript clients do not lose
 * precision on Long values above 2^53.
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
 * SupplierInventoryStatistics对象
 */
@Data
@TableName("supplier_inventory_statistics")
@ApiModel(value = "SupplierInventoryStatistics对象", description = "盘点统计")
public class InventoryStatisticsDO implements Serializable {
    /**
     * Fixing the version at 1L keeps Java serialization compatible when fields change; giving it a
     * different value would make any instance serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @ApiModelProperty(value = "id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Integer id;

    /**
     * 发生日期
     */
    @ApiModelProperty(value = "发生日期")
    @TableField(value = "occurrence_date")
    private Date occurrenceDate;

    /**
     * 物资编码
     */
    @ApiModelProperty(value = "物资编码")
    @TableField(value = "material_number")
    private String materialNumber;

    /**
     * 物资名称
     */
    @ApiModelProperty(value = "物资名称")
    @TableField(value = "material_name")
    private String materialName;

    /**
     * 物资id
     */
    @ApiModelProperty(value = "物资id")
    @TableField(value = "material_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    /**
     * 物资规格
     */
    @ApiModelProperty(value = "物资规格")
    @TableField(value = "material_specifications")
    private String materialSpecifications;

    /**
     * 计量单位
     */
    @ApiModelProperty(value = "计量单位")
    @TableField(value = "unit_measurement")
    private String unitMeasurement;

    /**
     * 是否一物一码
     */
    @ApiModelProperty(value = "是否一物一码")
    @TableField(value = "one_yard_per_object")
    private String oneYardPerObject;

    /**
     * 盘点数量
     */
    @ApiModelProperty(value = "盘点数量")
    @TableField(value = "inventory_count")
    private Long inventoryCount;

    /**
     * 盘点库存
     */
    @ApiModelProperty(value = "盘点库存")
    @TableField(value = "stock_count")
    private Long stockCount;

    /**
     * 损益数量
     */
    @ApiModelProperty(value = "损益数量")
    @TableField(value = "loss_profit_volume")
    private Long lossProfitVolume;

    /**
     * 损益唯一码
     */
    @ApiModelProperty(value = "损益唯一码")
    @TableField(value = "unique_code")
    private String uniqueCode;

    /**
     * 单价
     */
    @ApiModelProperty(value = "单价")
    @TableField(value = "price")
    private BigDecimal price;

    /**
     * 损益金额
     */
    @ApiModelProperty(value = "损益金额")
    @TableField(value = "loss_profit_amount")
    private BigDecimal lossProfitAmount;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(value = "create_time")
    private Date createTime;

    /**
     * 修改时间
     */
    @ApiModelProperty(value = "修改时间")
    @TableField(value = "update_time")
    private Date updateTime;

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

}
