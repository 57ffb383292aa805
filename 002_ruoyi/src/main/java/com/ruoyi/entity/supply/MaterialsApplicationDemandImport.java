/*
 * Easypoi maps each spreadsheet row to one demand line of a materials application by matching the
 * @Excel header names, and uses width 30 for each column when exporting.
 */
package com.ruoyi.entity.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel(value = "MaterialsApplicationDemandImport",description = "物资申请：需求明细")
public class MaterialsApplicationDemandImport {
    @ApiModelProperty("物资名称")
    @Excel(name = "物资名称",width = 30)
    private String materialName;
    @ApiModelProperty("需求量")
    @Excel(name = "需求量",width = 30)
    private Long demandCount;
    @ApiModelProperty("备注")
    @Excel(name = "备注",width = 30)
    private String remark;
}
