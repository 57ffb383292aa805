/*
 * Carries one material movement as a material id, a quantity and a numeric movement type code.
 */
package com.ruoyi.dto;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 一次物资进出事件，交给 HandleInvoicingStatistics.updateOutWarehouseDataHandle 记入当天的进销存统计
 */
@Data
public class HandlelnvoicingDto {

    @ApiModelProperty(value = "物资id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    /**
     * Long wrapper, so a missing quantity arrives as null rather than 0.
     */
    @ApiModelProperty(value = "数量")
    private Long count;

    @ApiModelProperty(value = "类型：1入库，2出库，3领用，4退货，5盘盈，7盘亏")
    private Integer type;
}
