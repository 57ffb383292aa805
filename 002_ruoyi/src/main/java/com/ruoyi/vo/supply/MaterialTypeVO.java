/*
 * Groups plain material names under one material type label, with Lombok accessors.
 */
package com.ruoyi.vo.supply;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class MaterialTypeVO {
    @ApiModelProperty("物资类型")
    private String materialType;

    @ApiModelProperty("物资名称")
    private List<String> materialName;
}
