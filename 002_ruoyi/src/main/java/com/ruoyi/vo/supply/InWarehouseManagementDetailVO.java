/*
 * Holds one material line of a warehouse receipt for JSON responses and easypoi spreadsheet
 * export, with Lombok generating the accessors, equals, hashCode and toString. Seven fields carry
 * @Excel and become 30-wide columns; the others go only to JSON.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 入库管理：入库明细
 */
@ApiModel(value="InWarehouseManagementDetailDTO对象", description="入库管理：入库明细")
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class InWarehouseManagementDetailVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This id, mainId and materialId are written as JSON strings so that large Long values stay
     * exact in JavaScript.
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    @ApiModelProperty(value = "mainId")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;
    @ApiModelProperty(value = "物资名称")
    @Excel(name = "物资名称",width = 30)
    private String materialName;
    @ApiModelProperty(value = "物资id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;
    @ApiModelProperty(value = "物资规格")
    @Excel(name = "物资规格",width = 30)
    private String materialSpecifications;
    @ApiModelProperty(value = "采购量")
    @Excel(name = "采购量",width = 30)
    private Long purchaseCount;
    /**
     * Not exported, unlike purchaseCount above.
     */
    @ApiModelProperty(value = "需求量")
    private Long demandCount;
    /**
     * An Integer where the other counts are Long, so it has a smaller range.
     */
    @ApiModelProperty(value = "回收数量")
    private Integer recoveryNumber;
    @ApiModelProperty(value = "实际入库量")
    @Excel(name = "实际入库量",width = 30)
    private Long actualWarehouseingQuantity;
    /**
     * Sent only in JSON, even though the unique-code column below is exported.
     */
    @ApiModelProperty(value = "是否一物一码")
    private String oneYardPerObject;
    @ApiModelProperty(value = "唯一码采集")
    @Excel(name = "唯一码采集",width = 30)
    private String uniqueCodeCollection;
    @ApiModelProperty(value = "单价")
    @Excel(name = "单价",width = 30)
    private BigDecimal price;
    /**
     * Held as its own value; nothing here computes it from price and quantity.
     */
    @ApiModelProperty(value = "总价")
    @Excel(name = "总价",width = 30)
    private BigDecimal totalPrice;
    @ApiModelProperty(value = "关联供应商")
    private String associatedSupplier;
    @ApiModelProperty(value = "计量单位")
    private String unitMeasurement;
}
