/*
 * Describes one row of a supplier contract spreadsheet export: EasyPoi reads the @Excel
 * annotations on the fields to build the columns, and Lombok's @Data generates the getters and
 * setters. Fields without @Excel stay in the object but get no column.
 */
package com.ruoyi.dto.contract;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 供应商项目合同导出对象
 * </p>
 *
 */
@Data
@ApiModel("供应商项目合同")
public class ContractSupplineExporDTO implements Serializable {

    /**
     * An explicit version stops Java serialization from computing one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The column order is 0 while every other column uses 5, so this number column sorts ahead of
     * them all.
     */
    @ApiModelProperty("主键")
    @Excel(name = "序号",orderNum = "0",width = 30,format = "isAddIndex")
    private Long id;

    @ApiModelProperty("合同号")
    @Excel(name = "合同编码",orderNum = "5",width = 30,isImportField = "true_st")
    private String contractNo;

    @ApiModelProperty("合同名称")
    @Excel(name = "合同名称",orderNum = "5",width = 30,isImportField = "true_st")
    private String contractName;

    @ApiModelProperty("我方签约单位")
    @Excel(name = "我方签约单位",orderNum = "5",width = 30,isImportField = "true_st")
    private String ourContractingUnit;

    @ApiModelProperty("供应商名称")
    @Excel(name = "供应商名称",orderNum = "5",width = 30,isImportField = "true_st")
    private String supplier;

    @ApiModelProperty("合同签订人")
    @Excel(name = "合同签订人",orderNum = "5",width = 30,isImportField = "true_st")
    private String contractSignPerson;

    /**
     * Dates are held as text, so the sheet shows whatever string was set, with no date formatting
     * applied here.
     */
    @ApiModelProperty("签订日期")
    @Excel(name = "签订日期",orderNum = "5",width = 30,isImportField = "true_st")
    private String contractSigningDate;

    @ApiModelProperty("结束日期")
    private String contractEndTime;

    @ApiModelProperty("补签序号")
    @Excel(name = "补签序号",orderNum = "5",width = 30,isImportField = "true_st")
    private String contractSupplementarySignatureNumber;

    @ApiModelProperty("合同状态")
    @Excel(name = "合同状态",orderNum = "5",width = 30,isImportField = "true_st")
    private String contractStatus;

    @ApiModelProperty("签订类型")
    @Excel(name = "签订类型",orderNum = "5",width = 30,isImportField = "true_st")
    private String signingType;

    /**
     * The column holds the raw category code, for example supplineContract, because no value
     * mapping is declared on it.
     */
    @ApiModelProperty("合同分类：projectContract  项目合同；supplineContract 供应商合同")
    @Excel(name = "项目合同",orderNum = "5",width = 30,isImportField = "true_st")
    private String contractCategory;

}
