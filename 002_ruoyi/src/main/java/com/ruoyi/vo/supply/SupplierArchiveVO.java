package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * 供应商档案：列表、选择框、导入和导出共用；带 Excel 注解的字段是表格的列
 */
@Data
public class SupplierArchiveVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "供应商编号")
    @Excel(name = "供应商编号", width = 30)
    private String supplierNumber;

    @ApiModelProperty(value = "供应商名称")
    @Excel(name = "供应商名称", width = 30)
    private String supplierName;

    @ApiModelProperty(value = "供应商类型：实物、虚拟")
    @Excel(name = "供应商类型", width = 30)
    private String supplierType;

    @ApiModelProperty(value = "城市")
    @Excel(name = "城市", width = 30)
    private String city;

    @ApiModelProperty(value = "联系人")
    @Excel(name = "联系人", width = 30)
    private String contactPerson;

    @ApiModelProperty(value = "详细地址")
    @Excel(name = "详细地址", width = 30)
    private String detailAddress;

    @ApiModelProperty(value = "状态 0启用，1停用")
    private Integer status;
}
