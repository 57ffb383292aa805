/*
 * Carries one material line of a completion inventory to the client, pairing the applied quantity
 * with the counted quantity and a note. Every field, including price and both quantities, is a
 * String, so this class does no numeric parsing, rounding or validation. Lombok @Data supplies the
 * accessors and equality.
 */
package com.ruoyi.vo.construction;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 竣工验收-竣工盘点 返回VO
 * </p>
 *
 */
@Data
@ApiModel(value = "ProjectAcceptanceInventoryVO", description = "竣工验收-竣工盘点")
public class ProjectAcceptanceInventoryVO implements Serializable {

    /**
     * Fixed serialization version; changing it breaks deserializing instances written before.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 物资名称
     */
    @ApiModelProperty("物资名称")
    private String materialName;

    /**
     * 物资规格
     */
    @ApiModelProperty("物资规格")
    private String specifications;

    /**
     * 申请量
     */
    @ApiModelProperty("申请量")
    private String application;

    /**
     * 单价
     */
    @ApiModelProperty("单价")
    private String price;

    /**
     * 是否一物一码
     */
    @ApiModelProperty("是否一物一码")
    private String isItem;

    /**
     * 盘点数量
     */
    @ApiModelProperty("盘点数量")
    private String inventory;

    /**
     * 说明
     */
    @ApiModelProperty("说明")
    private String explain;

}
