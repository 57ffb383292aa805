/*
 * Carries one item line of a requisition: line id, material name and id, current stock count,
 * requested count, unit and remark, nested in AdoptionReturnDTO.
 */
package com.ruoyi.dto.supply;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * AdoptionReturnItemListDTO对象
 */
@Data
@ApiModel(value = "AdoptionReturnItemListDTO对象", description = "领用归还：物品列表")
public class AdoptionReturnItemListDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "物资名称")
    private String materialName;

    /**
     * Written as a JSON string.
     */
    @ApiModelProperty(value = "物资id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    /**
     * Counts are Long wrappers, so either may be null; nothing here checks that the requested
     * count fits within the current count.
     */
    @ApiModelProperty(value = "当前数量")
    private Long currentCount;

    @ApiModelProperty(value = "领用数量")
    private Long adoptionCount;

    /**
     * Saved as the item's unitMeasurement.
     */
    @ApiModelProperty(value = "单位")
    private String unit;

    @ApiModelProperty(value = "备注")
    private String remark;
}
