/*
 * Describes one counted item line within a stock count, holding the material, the stock quantity
 * on record, the counted quantity and the resulting gain or loss with its amount.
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
 * <p>
 * 盘点管理：盘点列表
 * </p>
 *
 */
@Data
@ApiModel(value="InventoryManagementList对象", description="盘点管理：盘点列表")
public class InventoryManagementListDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Like mainId and materialId below, this is sent as a JSON string so that large ids keep full
     * precision in JavaScript clients.
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "mainId")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;

    @ApiModelProperty(value = "物资名称")
    private String itemName;

    @ApiModelProperty(value = "物资id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    @ApiModelProperty(value = "物资规格")
    private String materialSpecifications;

    /**
     * The quantity on record, as opposed to inventoryCount, the quantity found when counting.
     */
    @ApiModelProperty(value = "库存量")
    private Long stockCount;

    @ApiModelProperty(value = "单价")
    private BigDecimal price;

    @ApiModelProperty(value = "是否一物一码")
    private String oneThingOneCode;

    @ApiModelProperty(value = "唯一码")
    private String uniqueCode;

    @ApiModelProperty(value = "盘点数量")
    private Long inventoryCount;

    @ApiModelProperty(value = "损益量")
    private Long profitLossVolume;

    @ApiModelProperty(value = "损益金额")
    private BigDecimal profitLossAmount;

    /**
     * Codes the direction of the change as its label gives it: 0 for a gain, 1 for a loss, 2 for
     * neither.
     */
    @ApiModelProperty(value = "0、为益，1、损,2、不损不益")
    private Integer status;

}
