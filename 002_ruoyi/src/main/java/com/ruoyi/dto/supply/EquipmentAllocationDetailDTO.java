/*
 * Carries one detail line of an equipment transfer, linked to its transfer record by mainId and to
 * a material by materialId, with name, specification, unit, quantity and a unique code.
 */
package com.ruoyi.dto.supply;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * EquipmentAllocationDetailDTO对象
 */
@Data
@ApiModel(value = "EquipmentAllocationDetailDTO对象", description = "设备调拨：调拨明细")
public class EquipmentAllocationDetailDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * Parent transfer id; like the other ids, it is written to JSON as a string to keep long
     * values exact.
     */
    @ApiModelProperty("调拨列表id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;

    @ApiModelProperty("物资id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    @ApiModelProperty("物资名称")
    private String materialName;

    @ApiModelProperty("物资规格")
    private String materialSpecification;

    @ApiModelProperty("计量单位")
    private String unitMeasurement;

    @ApiModelProperty("调拨数量")
    private Long allocationCount;

    @ApiModelProperty("唯一码")
    private String uniqueCode;
}
