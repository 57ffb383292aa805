/*
 * Holds one shipment record of a purchase order: the carrier name, tracking number and remark,
 * linked to the order by mainId. Its fields match the outbound logistics DTO one for one, but the
 * two are separate types and cannot be used in place of each other in Java.
 */
package com.ruoyi.dto.supply;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * PurchaseOrderLogisticsInformationDTO对象 采购订单：物流信息
 */
@Data
@ApiModel(value = "PurchaseOrderLogisticsInformationDTO对象", description = "采购订单：物流信息")
public class PurchaseOrderLogisticsInformationDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "mainId")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;

    @ApiModelProperty(value = "物流公司")
    private String logisticName;

    @ApiModelProperty(value = "物流单号")
    private String trackingNumber;

    @ApiModelProperty(value = "备注")
    private String remark;
}
