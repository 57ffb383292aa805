/*
 * Maps one stocktake line to supplier_inventory_management_list through MyBatis-Plus. It holds the
 * material, its recorded stock and price, unique-code data, the counted quantity, and the
 * profit-or-loss volume and amount with a direction code. Logical deletion and string-serialized
 * ids work as in the other supply entities.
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
 * 盘点管理：盘点列表（盘点单的物资行，mainId 指向盘点单）
 */
@Data
@TableName("supplier_inventory_management_list")
@ApiModel(value = "InventoryManagementList对象", description = "盘点管理：盘点列表")
public class InventoryManagementListDO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "mainId")
    @TableField("main_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;

    /**
     * The item_name column holds the material name, unlike the material_name column used by the
     * other supply detail tables.
     */
    @ApiModelProperty(value = "物资名称")
    @TableField("item_name")
    private String itemName;

    @ApiModelProperty(value = "物资id")
    @TableField("material_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    @ApiModelProperty(value = "物资规格")
    @TableField("material_specifications")
    private String materialSpecifications;

    @ApiModelProperty(value = "库存量")
    @TableField("stock_count")
    private Long stockCount;

    @ApiModelProperty(value = "单价")
    @TableField("price")
    private BigDecimal price;

    @ApiModelProperty(value = "是否一物一码")
    @TableField("one_thing_one_code")
    private String oneThingOneCode;

    @ApiModelProperty(value = "唯一码")
    @TableField("unique_code")
    private String uniqueCode;

    @ApiModelProperty(value = "盘点数量")
    @TableField("inventory_count")
    private Long inventoryCount;

    /**
     * These are stored fields, and nothing in this class relates them to stockCount,
     * inventoryCount or price. Whether the volume carries a sign or relies on status for its
     * direction is therefore set by the code that writes the row.
     */
    @ApiModelProperty(value = "损益量")
    @TableField("profit_loss_volume")
    private Long profitLossVolume;

    @ApiModelProperty(value = "损益金额")
    @TableField("profit_loss_amount")
    private BigDecimal profitLossAmount;

    /**
     * Direction code: 0 for gain, 1 for loss and 2 for neither, per its label; other integers are
     * not rejected here.
     */
    @ApiModelProperty(value = "0、为益，1、损,2、不损不益")
    @TableField("status")
    private Integer status;

    @ApiModelProperty(value = "创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    @TableField("update_time")
    private Date updateTime;

    @ApiModelProperty(value = "数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;
}
