/*
 * Flat row of a borrow-and-return record for spreadsheet export: easypoi writes each
 * @Excel-annotated field as a 30-wide column, and Lombok @Data supplies the accessors it reads.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@ApiModel(value = "AdoptionReturnExportVO对象", description = "领用归还")
@Data
public class AdoptionReturnExportVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "领用编号")
    @Excel(name = "领用编号", width = 30)
    private String number;

    @ApiModelProperty(value = "主题名称")
    @Excel(name = "主题名称", width = 30)
    private String subjectName;

    @ApiModelProperty(value = "领用类别")
    @Excel(name = "领用类别", width = 30)
    private String type;

    @ApiModelProperty(value = "调入项目")
    private String inProject;

    @ApiModelProperty(value = "关联项目")
    @Excel(name = "调入项目", width = 30)
    private String projectName;

    @ApiModelProperty(value = "领用申请人")
    @Excel(name = "领用申请人", width = 30)
    private String applicants;

    @ApiModelProperty(value = "领用日期")
    @Excel(name = "领用日期", width = 30)
    private Date collectionDate;

    /**
     * Held as display text here, unlike the Integer returnStatus of the item list object.
     */
    @ApiModelProperty(value = "归还状态：已归还、未归还、审核中")
    @Excel(name = "归还状态", width = 30)
    private String returnStatus;
}
