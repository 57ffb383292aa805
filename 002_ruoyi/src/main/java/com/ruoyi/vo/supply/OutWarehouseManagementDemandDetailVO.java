/*
 * Carries one demand line for outbound warehouse handling: a material with its demand, stock,
 * issued, outstanding and outbound quantities. It goes to JSON clients and to easypoi Excel
 * sheets, and Lombok's @Data supplies accessors, equals, hashCode and toString.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(value = "OutWarehouseManagementDemandDetailVO对象", description = "出库管理：需求明细")
public class OutWarehouseManagementDemandDetailVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("物资名称")
    @Excel(name = "物资名称", width = 30)
    private String materialName;

    /**
     * Written to JSON as a string, so ids above 2^53 keep every digit in JavaScript clients.
     */
    @ApiModelProperty("物资id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    @ApiModelProperty("物资规格")
    private String materialSpecification;

    @ApiModelProperty("供应商")
    private String associatedSupplier;

    @ApiModelProperty("需求量")
    @Excel(name = "需求量", width = 30)
    private Long demandCount;

    @ApiModelProperty("库存量")
    @Excel(name = "库存量", width = 30)
    private Long inventoryCount;

    @ApiModelProperty("已出量")
    @Excel(name = "已出量", width = 30)
    private Long deliveredCount;

    @ApiModelProperty("未出量")
    @Excel(name = "未出量", width = 30)
    private Long outstandingCount;

    @ApiModelProperty("出库量")
    @Excel(name = "出库量", width = 30)
    private Long deliveryFromStorageCount;

    @ApiModelProperty("单位")
    @Excel(name = "单位", width = 30)
    private String unit;

    @ApiModelProperty("备注")
    @Excel(name = "备注", width = 30)
    private String remark;

    @ApiModelProperty("物流状态")
    private String logisticsStatus;

    /**
     * Held as one String, so it fills a single Excel cell and a single JSON value.
     */
    @ApiModelProperty("唯一码")
    @Excel(name = "唯一码", width = 30)
    private String uniqueCodeCollection;
}
