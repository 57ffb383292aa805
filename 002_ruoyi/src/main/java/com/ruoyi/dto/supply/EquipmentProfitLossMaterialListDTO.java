/*
 * Describes one material line of an equipment profit-and-loss record, nested in the record's list
 * and pointing back to it through mainId. Fields marked with easypoi @Excel become spreadsheet
 * columns with the given header and width 30. The loss/profit way and quantity, total price, code
 * flags and ids have no @Excel, so they stay out of Excel import and export. Quantities are Long
 * and money values are BigDecimal, so prices keep an exact decimal scale.
 */
package com.ruoyi.dto.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * SupplierEquipmentProfitLossMaterialListDTO对象
 */
@Data
@ApiModel(value = "SupplierEquipmentProfitLossMaterialListDTO对象", description = "设备损益：物资列表")
public class EquipmentProfitLossMaterialListDTO implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Written as a JSON string by Jackson, like mainId and materialId below, so 64-bit ids survive
     * clients that parse numbers as doubles.
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long id;
    /**
     * Holds the id of the owning profit-and-loss record; this class does not check that it matches
     * the parent's id.
     */
    @ApiModelProperty(value = "mainId")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long mainId;
    /**
     * 物资名称
     */
    @Excel(name = "物资名称",width = 30)
    @ApiModelProperty(value = "物资名称")
    private String materialName;
    /**
     * 物资id
     */
    @ApiModelProperty(value = "物资id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long materialId;
    /**
     * 物资规格
     */
    @Excel(name = "物资规格",width = 30)
    @ApiModelProperty(value = "物资规格")
    private String materialSpecifications;
    /**
     * 采购量
     */
    @Excel(name = "采购量",width = 30)
    @ApiModelProperty(value = "采购量")
    private Long purchaseCount;
    /**
     * 实际入库量
     */
    @Excel(name = "实际入库量",width = 30)
    @ApiModelProperty(value = "实际入库量")
    private Long actualWarehouseingQuantity;
    /**
     * 当前实际库存量
     */
    @Excel(name = "库存量",width = 30)
    @ApiModelProperty(value = "库存量")
    private Long currentStock;
    /**
     * 损益方式：损：loss 益：profit
     */
    @ApiModelProperty(value = "损益方式：损：loss 益：profit")
    private String lossProfitWay;
    /**
     * 损益数量
     */
    @ApiModelProperty(value = "损益数量")
    private Long lossProfitQuantity;
    /**
     * 单价
     */
    @Excel(name = "单价",width = 30)
    @ApiModelProperty(value = "单价")
    private BigDecimal price;
    /**
     * 总价
     */
    @ApiModelProperty(value = "总价")
    private BigDecimal totalPrice;
    /**
     * 计量单位
     */
    @Excel(name = "计量单位",width = 30)
    @ApiModelProperty(value = "计量单位")
    private String unitMeasurement;
    /**
     * 是否一物一码
     */
    @ApiModelProperty(value = "是否一物一码")
    private String oneYardPerObject;
    /**
     * 唯一码采集
     */
    @ApiModelProperty(value = "唯一码采集")
    private String uniqueCodeCollection;

}
