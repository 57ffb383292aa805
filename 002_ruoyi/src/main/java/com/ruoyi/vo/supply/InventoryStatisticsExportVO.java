/*
 * Flat row for exporting stock-take statistics per material to a spreadsheet with EasyPoi: each
 * field marked @Excel becomes a column headed by its name attribute, all 30 wide. oneYardPerObject
 * has no @Excel, so it stays in the object and the API model but is left out of the sheet.
 * Quantities are Long and money values BigDecimal, so amounts keep exact decimal places.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; the Swagger model is listed
 * under the name given here, not the class name.
 */
@Data
@ApiModel(value = "SupplierInventoryStatistics对象", description = "盘点统计列表")
public class InventoryStatisticsExportVO implements Serializable {


    /**
     * Fixed version id for Java serialization of the row.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 物资编码
     */
    @Excel(name = "物资编码", width = 30)
    @ApiModelProperty(value = "物资编码")
    private String materialNumber;

    /**
     * 物资名称
     */
    @Excel(name = "物资名称", width = 30)
    @ApiModelProperty(value = "物资名称")
    private String materialName;

    /**
     * 物资规格
     */
    @Excel(name = "物资规格", width = 30)
    @ApiModelProperty(value = "物资规格")
    private String materialSpecifications;

    /**
     * 计量单位
     */
    @Excel(name = "计量单位", width = 30)
    @ApiModelProperty(value = "计量单位")
    private String unitMeasurement;

    /**
     * 是否一物一码
     */
    @ApiModelProperty(value = "是否一物一码")
    private String oneYardPerObject;

    /**
     * 盘点数量
     */
    @Excel(name = "盘点数量", width = 30)
    @ApiModelProperty(value = "盘点数量")
    private Long inventoryCount;

    /**
     * 盘点库存
     */
    @Excel(name = "盘点库存", width = 30)
    @ApiModelProperty(value = "盘点库存")
    private Long stockCount;

    /**
     * 损益数量
     */
    @Excel(name = "损益数量", width = 30)
    @ApiModelProperty(value = "损益数量")
    private Long lossProfitVolume;

    /**
     * 损益唯一码
     */
    @Excel(name = "损益唯一码", width = 30)
    @ApiModelProperty(value = "损益唯一码")
    private String uniqueCode;

    /**
     * 单价
     */
    @Excel(name = "单价", width = 30)
    @ApiModelProperty(value = "单价")
    private BigDecimal price;

    /**
     * 损益金额
     */
    @Excel(name = "损益金额", width = 30)
    @ApiModelProperty(value = "损益金额")
    private BigDecimal lossProfitAmount;

}
