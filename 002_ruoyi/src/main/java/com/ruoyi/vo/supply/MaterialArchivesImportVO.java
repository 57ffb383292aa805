/*
 * Holds one spreadsheet row of material archive data for import. EasyPOI matches each @Excel field
 * to the sheet column whose header text equals its name. Fields without @Excel are never read from
 * the sheet, so they must be filled in by other code before the record is saved.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates the getters and setters that EasyPOI calls to fill each row.
 */
@Data
public class MaterialArchivesImportVO {

    @ApiModelProperty(value = "物资编号")
    @Excel(name = "物资编号",width = 30)
    private String materialNumber;

    @ApiModelProperty(value = "物资名称")
    @Excel(name = "物资名称",width = 30)
    private String materialName;

    @ApiModelProperty(value = "物资规格")
    @Excel(name = "物资规格",width = 30)
    private String materialSpecification;

    @ApiModelProperty(value = "物资类别")
    @Excel(name = "物资类别",width = 30)
    private String materialCategory;

    @ApiModelProperty(value = "物资类别ID")
    private Long materialCategoryId;

    @ApiModelProperty(value = "计量单位")
    @Excel(name = "计量单位",width = 30)
    private String unitMeasurement;

    /**
     * BigDecimal keeps the decimal price exact rather than rounding it as a double would.
     */
    @ApiModelProperty(value = "参考单价/元")
    @Excel(name = "参考单价/元",width = 30)
    private BigDecimal referencePrice;

    @ApiModelProperty(value = "关联供应商")
    @Excel(name = "关联供应商",width = 30)
    private String associatedSupplier;

    /**
     * This is read as plain text, so the cell value is not checked against the two allowed states
     * during import.
     */
    @ApiModelProperty(value = "一物一码:启用、禁用")
    @Excel(name = "一物一码",width = 30)
    private String oneYardPerObject;

    /**
     * From here down, the fields are audit and status data with no sheet column.
     */
    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "创建人id")
    private Long createId;

    @ApiModelProperty(value = "创建人名称")
    private String createName;

    @ApiModelProperty(value = "更新人id")
    private Long updateId;

    @ApiModelProperty(value = "更新人名称")
    private String updateName;

    @ApiModelProperty(value = "数据状态 0是正常，1是删除")
    private Integer isDeleted;
}
