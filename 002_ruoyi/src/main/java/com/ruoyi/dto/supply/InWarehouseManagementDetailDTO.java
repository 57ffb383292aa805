/*
 * Carries one inbound-warehouse detail row between layers and to JSON clients, adding its own
 * material, quantity, price and unique-code fields to the inherited entity.
 */
package com.ruoyi.dto.supply;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.ruoyi.entity.supply.InWarehouseManagementDetailDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from the fields declared in
 * this class.
 */
@Data
@ApiModel(value = "InWarehouseManagementDetailDTO对象", description = "入库管理：入库明细")
public class InWarehouseManagementDetailDTO extends InWarehouseManagementDetailDO implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * ToStringSerializer writes the Long as a JSON string, for example 1234567890123456789 becomes
     * "1234567890123456789", so JavaScript clients keep every digit beyond 2^53.
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "mainId")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;

    @ApiModelProperty(value = "物资名称")
    private String materialName;

    @ApiModelProperty(value = "物资id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    @ApiModelProperty(value = "物资规格")
    private String materialSpecifications;

    /**
     * Unlike the id fields, the counts are written as plain JSON numbers.
     */
    @ApiModelProperty(value = "采购量")
    private Long purchaseCount;

    @ApiModelProperty(value = "需求量")
    private Long demandCount;

    @ApiModelProperty(value = "回收数量")
    private Integer recoveryNumber;

    @ApiModelProperty(value = "实际入库量")
    private Long actualWarehouseingQuantity;

    @ApiModelProperty(value = "是否一物一码")
    private String oneYardPerObject;

    @ApiModelProperty(value = "唯一码采集")
    private String uniqueCodeCollection;

    @ApiModelProperty(value = "单价")
    private BigDecimal price;

    @ApiModelProperty(value = "总价")
    private BigDecimal totalPrice;


    /**
     * These are distinct fields from materialName and materialSpecifications, and each is
     * serialized under its own key.
     */
    @ApiModelProperty(value = "物资名称")
    private String materialsName;

    @ApiModelProperty(value = "物资规格")
    private String materialsSpecifications;

    @ApiModelProperty(value = "单位")
    private String unit;

    /**
     * Integer holds whole values only, unlike the BigDecimal price.
     */
    @ApiModelProperty(value = "单价")
    private Integer unitPrice;

    @ApiModelProperty(value = "物品质量")
    private String qualityOfGoods;


}
