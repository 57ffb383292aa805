/*
 * A name-and-code pair describing a linked project. It carries no id, so the code is the only
 * identifier it offers, and Lombok generates its accessors.
 */
package com.ruoyi.dto.supply;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * ProjectInformationDTO对象 关联项目信息
 */
@Data
@ApiModel(value = "ProjectInformationDTO对象", description = "关联项目信息")
public class ProjectInformationDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "项目code")
    private String projectCode;
}
