/*
 * One item row of a borrow-and-return record as returned through the API, combining material data,
 * quantities and return progress; Lombok @Data generates the accessors and Swagger annotations
 * document each field.
 */
package com.ruoyi.vo.supply;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel(value = "SupplierAdoptionReturnItemList对象", description = "领用归还：物品列表")
@Data
public class AdoptionReturnItemListVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Long ids are written to JSON as strings, so JavaScript clients do not lose precision on
     * values above 2^53.
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    @ApiModelProperty(value = "物资名称")
    private String materialName;
    @ApiModelProperty(value = "当前数量")
    private Long currentCount;
    @ApiModelProperty(value = "物资id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;
    @ApiModelProperty(value = "领用数量")
    private Long adoptionCount;
    @ApiModelProperty(value = "益损数量")
    private Integer profitLossQuantity;
    @ApiModelProperty(value = "单位")
    private String unitMeasurement;
    @ApiModelProperty(value = "备注")
    private String remark;
    @ApiModelProperty(value = "归还状态")
    private Integer returnStatus;
    @ApiModelProperty(value = "是否点击归还 0、未点击 1、点击了")
    @TableField(value = "status")
    private Integer status;

    @ApiModelProperty(value = "代办流程ID")
    @TableField(value = "process_inst_id")
    private String processInstId;
}
