/*
 * Maps each material line of an equipment profit-and-loss record to
 * supplier_equipment_profit_loss_material_list via MyBatis-Plus. It also serves as an easypoi
 * Excel row and a JSON object. Only fields marked @Excel become spreadsheet columns, so the
 * direction and quantity, total price, unique-code data, ids and timestamps are left out of
 * imports and exports.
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
 * 设备损益：物资列表, one row per material under an EquipmentProfitLossDO (mainId).
 */
@Data
@TableName("supplier_equipment_profit_loss_material_list")
@ApiModel(value = "SupplierEquipmentProfitLossMaterialList对象", description = "设备损益：物资列表")
public class EquipmentProfitLossMaterialListDO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("mainId")
    @TableField("main_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;

    @Excel(name = "物资名称", width = 30)
    @ApiModelProperty("物资名称")
    @TableField("material_name")
    private String materialName;

    @ApiModelProperty("物资id")
    @TableField("material_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    @Excel(name = "物资规格", width = 30)
    @ApiModelProperty("物资规格")
    @TableField("material_specifications")
    private String materialSpecifications;

    @Excel(name = "采购量", width = 30)
    @ApiModelProperty("采购量")
    @TableField("purchase_count")
    private Long purchaseCount;

    @Excel(name = "实际入库量", width = 30)
    @ApiModelProperty("实际入库量")
    @TableField("actual_warehouseing_quantity")
    private Long actualWarehouseingQuantity;

    @Excel(name = "库存量", width = 30)
    @ApiModelProperty("库存量")
    @TableField("current_stock")
    private Long currentStock;

    /**
     * Direction is stored as text, 损 or 益 per its label, separately from lossProfitQuantity; the
     * class does not combine the two.
     */
    @ApiModelProperty("损益方式：损、益")
    @TableField("loss_profit_way")
    private String lossProfitWay;

    @ApiModelProperty("损益数量")
    @TableField("loss_profit_quantity")
    private Long lossProfitQuantity;

    @Excel(name = "单价", width = 30)
    @ApiModelProperty("单价")
    @TableField("price")
    private BigDecimal price;

    @ApiModelProperty("总价")
    @TableField("total_price")
    private BigDecimal totalPrice;

    @Excel(name = "计量单位", width = 30)
    @ApiModelProperty("计量单位")
    @TableField("unit_measurement")
    private String unitMeasurement;

    /**
     * This flag is stored as text rather than a boolean, and this class does not fix its accepted
     * values.
     */
    @ApiModelProperty("是否一物一码")
    @TableField("one_yard_per_object")
    private String oneYardPerObject;

    @ApiModelProperty("唯一码采集")
    @TableField("unique_code_collection")
    private String uniqueCodeCollection;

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
