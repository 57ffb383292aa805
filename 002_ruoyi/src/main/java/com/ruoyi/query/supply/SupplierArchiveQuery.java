package com.ruoyi.query.supply;

import com.ruoyi.util.PageResultVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商档案查询条件，分页字段来自 PageResultVo
 */
@Data
@Api("供应商档案查询条件")
@EqualsAndHashCode(callSuper = false)
public class SupplierArchiveQuery extends PageResultVo {

    @ApiModelProperty(value = "供应商名称")
    private String supplierName;

    @ApiModelProperty(value = "供应商编号")
    private String supplierNumber;

    @ApiModelProperty(value = "城市")
    private String city;

    @ApiModelProperty(value = "联系人")
    private String contactPerson;

    @ApiModelProperty(value = "详细地址")
    private String detailAddress;
}
