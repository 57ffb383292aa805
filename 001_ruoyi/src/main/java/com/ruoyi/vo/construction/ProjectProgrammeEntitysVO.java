/*
 * Holds one physical material line of a 技术方案, with name, spec, quantity, unit price and the
 * one-item-one-code flag, all as text.
 */
package com.ruoyi.vo.construction;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * 技术方案-实体物资采购方案：一行物资，竣工验收的竣工盘点由这些行带出
 */
@Data
@ApiModel(value = "ProjectProgrammeEntitysVO", description = "技术方案-实体物资采购方案")
public class ProjectProgrammeEntitysVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("物资名称")
    private String materialName;

    @ApiModelProperty("物资规格")
    private String specifications;

    @ApiModelProperty("申请量")
    private String application;

    /**
     * Price is a String, so a value like 100.5 keeps its written form instead of being rounded.
     */
    @ApiModelProperty("单价")
    private String price;

    @ApiModelProperty("是否一物一码")
    private String isItem;
}
