/*
 * Holds one row of commercial project statistics as plain strings, described for Swagger, with
 * accessors generated by Lombok.
 */
package com.ruoyi.vo.construction;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(value = "VolumeVO", description = "商写项目统计")
public class VolumeVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "项目编码")
    private String projectCode;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "销售对象类型")
    private String salesTargetType;

    @ApiModelProperty(value = "销售对象名称")
    private String salesTargetName;

    /**
     * Typed as String, so any numeric value arrives as text and must be parsed before arithmetic.
     */
    @ApiModelProperty(value = "销售对象档案")
    private String roomCount;

}
