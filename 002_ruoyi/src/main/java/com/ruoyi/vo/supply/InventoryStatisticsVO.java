/*
 * Carries one row of stock-count statistics for API responses and spreadsheet export. Each field
 * with @Excel becomes a 30-wide column titled by that annotation, while materialId,
 * oneYardPerObject and status stay out of the export. Lombok generates the accessors, equals,
 * hashCode and toString.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
@ApiModel(value = "SupplierInventoryStatistics对象", description = "盘点统计列表")
public class InventoryStatisticsVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The same yyyy-MM-dd pattern is used in JSON and in the exported cell, so any time of day is
     * dropped from both.
     */
    @ApiModelProperty(value = "发生日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "发生日期",width = 30, format = "yyyy-MM-dd")
    private Date occurrenceDate;
    @ApiModelProperty(value = "物资编码")
    @Excel(name = "物资编码",width = 30)
    private String materialNumber;
    @ApiModelProperty(value = "物资名称")
    @Excel(name = "物资名称",width = 30)
    private String materialName;
    /**
     * Written to JSON as a string rather than a number, so 64-bit ids above 2^53 are not rounded
     * by JavaScript clients.
     */
    @ApiModelProperty(value = "物资id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long materialId;
    @ApiModelProperty(value = "物资规格")
    @Excel(name = "物资规格",width = 30)
    private String materialSpecifications;
    @ApiModelProperty(value = "计量单位")
    @Excel(name = "计量单位",width = 30)
    private String unitMeasurement;
    @ApiModelProperty(value = "是否一物一码")
    private String oneYardPerObject;
    @ApiModelProperty(value = "盘点数量")
    @Excel(name = "盘点数量",width = 30)
    private Long inventoryCount;
    @ApiModelProperty(value = "盘点库存")
    @Excel(name = "盘点库存",width = 30)
    private Long stockCount;
    @ApiModelProperty(value = "损益数量")
    @Excel(name = "损益数量",width = 30)
    private Long lossProfitVolume;
    @ApiModelProperty(value = "损益唯一码")
    @Excel(name = "损益唯一码",width = 30)
    private String uniqueCode;
    @ApiModelProperty(value = "单价")
    @Excel(name = "单价",width = 30)
    private BigDecimal price;
    @ApiModelProperty(value = "损益金额")
    @Excel(name = "损益金额",width = 30)
    private BigDecimal lossProfitAmount;
    @ApiModelProperty(value = "0、为益，1、损")
    @TableField(value = "status")
    private Integer status;
}
