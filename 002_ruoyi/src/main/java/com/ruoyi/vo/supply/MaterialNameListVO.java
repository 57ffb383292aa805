/*
 * Feeds a material-name dropdown. Each entry holds one material's id, stock, specification and
 * unit, and can nest further entries of the same type to form a tree.
 */
package com.ruoyi.vo.supply;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel(value = "MaterialNameListVO", description = "物资名称下拉选择")
@Data
public class MaterialNameListVO {
    @ApiModelProperty("物资名称")
    private String materialName;

    @ApiModelProperty("物资id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    @ApiModelProperty("当前库存")
    private Long currentCount;

    @ApiModelProperty("物资规格")
    private String materialSpecification;

    @ApiModelProperty("计量单位")
    private String unitMeasurement;

    /**
     * Child entries of this same type, so the dropdown can be nested to any depth.
     */
    @ApiModelProperty("物资名称")
    private List<MaterialNameListVO> materialNameListVOList;
}
