/*
 * A flat row bean for exporting equipment transfers to Excel. EasyPOI's @Excel gives each field a
 * column header and a width of 30, and @ApiModelProperty documents the same fields for Swagger.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
/**
 * @Description 设备调拨导出VO
 */
public class EquipmentAllocationExportVO {
    @ApiModelProperty(value = "调拨编号")
    @Excel(name = "调拨编号",width = 30)
    private String allocationNumber;

    @ApiModelProperty(value="主题名称")
    @Excel(name = "主题名称",width = 30)
    private String subjectName;

    @ApiModelProperty(value = "调出项目")
    @Excel(name = "调出项目",width = 30)
    private String outProject;

    @ApiModelProperty(value = "调入项目")
    @Excel(name = "调入项目",width = 30)
    private String inProject;

    @ApiModelProperty(value = "调拨申请人")
    @Excel(name = "调拨申请人",width = 30)
    private String transfereeApplicants;

    @ApiModelProperty(value = "调拨日期")
    @Excel(name = "调拨日期",width = 30)
    private Date transferDate;

    /**
     * This is plain text. The listed states come only from the description and are not enforced
     * here.
     */
    @ApiModelProperty(value = "调拨状态:审核中、调拨中、已完成、已取消、已驳回")
    @Excel(name = "调拨状态",width = 30)
    private String allocationStatus;
}
