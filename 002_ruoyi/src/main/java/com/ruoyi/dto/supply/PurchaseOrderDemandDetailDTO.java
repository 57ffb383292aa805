/*
 * Represents one demand line of a purchase order: the material, its category path, specification
 * and unit, the demanded, purchased and actually received quantities, and the unit price and
 * supplier.
 */
package com.ruoyi.dto.supply;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * PurchaseOrderDemandDetailDTO对象 采购订单：需求明细
 */
@Data
@ApiModel(value = "PurchaseOrderDemandDetailDTO对象", description = "采购订单：需求明细")
public class PurchaseOrderDemandDetailDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "mainId")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;

    @ApiModelProperty(value = "物资id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    @ApiModelProperty(value = "物资各级类别id")
    private String materialIdLevel;

    @ApiModelProperty(value = "物资名称")
    private String materialName;

    /**
     * The field name is plural here, unlike materialSpecification in the application detail DTO.
     * JSON keys follow the field names, so clients must use each form as it stands.
     */
    @ApiModelProperty(value = "物资规格")
    private String materialSpecifications;

    @ApiModelProperty(value = "单位")
    private String unit;

    @ApiModelProperty(value = "需求量")
    private Long demandCount;

    /**
     * Demand, purchase and received counts are independent Long fields. The class computes no
     * difference between them and accepts null for any of them.
     */
    @ApiModelProperty(value = "采购量")
    private Long purchaseCount;

    @ApiModelProperty(value = "实际领用数")
    private Long deliveredCount;

    @ApiModelProperty(value = "单价")
    private BigDecimal price;

    @ApiModelProperty(value = "供应商")
    private String supplier;

    @ApiModelProperty(value = "备注")
    private String remark;
}
