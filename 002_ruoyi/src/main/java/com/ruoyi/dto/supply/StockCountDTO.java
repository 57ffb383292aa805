/*
 * A Lombok data holder that pairs one material's name and id with its stock quantity, with no
 * Serializable or Excel mapping.
 */
package com.ruoyi.dto.supply;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 每个物资的库存量
 **/
@Data
public class StockCountDTO {

    @ApiModelProperty(value = "物资名称")
    private String materialName;

    /**
     * Like the ids in the outbound detail DTO, it is written to JSON as a string.
     */
    @ApiModelProperty(value = "物资id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    @ApiModelProperty(value = "库存数量")
    private Long Count;

}
