/*
 * One DTO serves create, edit and status changes, so a request may fill only some of its fields.
 * The class declares no validation constraints of its own, and its id is emitted as a JSON string.
 */
package com.ruoyi.dto.supply;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * 供应商档案的新增、编辑、启停用参数；供应商编号由新增时生成
 */
@Data
@ApiModel(value = "SupplierArchiveDTO对象", description = "供应商档案")
public class SupplierArchiveDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "供应商名称")
    private String supplierName;

    @ApiModelProperty(value = "供应商类型：实物、虚拟")
    private String supplierType;

    @ApiModelProperty(value = "城市")
    private String city;

    @ApiModelProperty(value = "联系人")
    private String contactPerson;

    @ApiModelProperty(value = "详细地址")
    private String detailAddress;

    /**
     * 0 means enabled and 1 means disabled, per its label; other integers are not rejected here.
     */
    @ApiModelProperty(value = "状态 0启用，1停用")
    private Integer status;
}
