package com.ruoyi.vo.supply;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * One entry of the material application drop-down list.
 */
@Data
@ApiModel(value = "MaterialApplicationOrderUnderListVO对象", description = "物资申请单下拉列表")
public class MaterialApplicationOrderUnderListVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("物资申请编号")
    private String itemRequisitionNumber;

    @ApiModelProperty("主题名称")
    private String subjectName;
}
