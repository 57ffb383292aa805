/*
 * Defines one row of a project statistics export. When EasyPOI writes a list of these objects,
 * each field with an @Excel annotation becomes a sheet column under that header, and the same
 * object serializes to JSON through Jackson. Lombok supplies accessors, a builder and both
 * constructors. The no-argument constructor lets reflective frameworks create instances, while the
 * builder relies on the all-argument one. Nearly every value, totals and invoiced amounts
 * included, is held as a String, so any number formatting must happen before the row is filled.
 */
package com.ruoyi.vo.construction;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

@ApiModel(value = "BusinessExportVO", description = "商写项目统计")
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class BusinessExportVO implements Serializable  {

    /**
     * Pinned so that Java serialization does not derive a class-based ID, which would change
     * whenever fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "项目编码")
    @ExcelIgnore
    private String projectCode;

    @ApiModelProperty(value = "状态")
    @Excel(name = "状态", width = 30)
    private String status;

    @ApiModelProperty(value = "类型")
    @Excel(name = "类型", width = 30)
    private String type;

    @ApiModelProperty(value = "所属品牌")
    @Excel(name = "所属品牌", width = 30)
    private String belongingBrand;


    @ApiModelProperty(value = "子品牌名称")
    @Excel(name = "子品牌名称", width = 30)
    private String childBelongingBrand;

    @ApiModelProperty(value = "城市")
    @Excel(name = "城市", width = 30)
    private String citys;

    /**
     * The sheet header reads 项目地址 while the API description reads 地址; the exported file shows the
     * Excel name.
     */
    @ApiModelProperty(value = "地址")
    @Excel(name = "项目地址", width = 30)
    private String projectAddress;

    @ApiModelProperty(value = "项目名称")
    @Excel(name = "项目名称", width = 30)
    private String projectName;

    @ApiModelProperty(value = "公寓")
    @Excel(name = "公寓", width = 30)
    private String apartment;

    @ApiModelProperty(value = "宿舍")
    @Excel(name = "宿舍", width = 30)
    private String dormitory;

    @ApiModelProperty(value = "自持宿舍")
    @Excel(name = "自持宿舍", width = 30)
    private String sustaining;

    @ApiModelProperty(value = "企业")
    @Excel(name = "企业", width = 30)
    private String enterprise;

    @ApiModelProperty(value = "厂房")
    @Excel(name = "厂房", width = 30)
    private String workshop;

    @ApiModelProperty(value = "商铺")
    @Excel(name = "商铺", width = 30)
    private String shops;

    /**
     * Stored exactly as given; nothing here sums the preceding category fields, so the caller must
     * fill it consistently with them.
     */
    @ApiModelProperty(value = "合计")
    @Excel(name = "合计", width = 30)
    private String total;

    @ApiModelProperty(value = "勘察状态")
    @Excel(name = "勘察状态", width = 30)
    private String surveyStatus;

    @ApiModelProperty(value = "勘察报告")
    @Excel(name = "勘察报告", width = 30)
    private String surveyReport;

    /**
     * Written as yyyy-MM-dd both in the sheet and in JSON. The JSON side renders the date in
     * GMT+8, so an instant at 20:00 UTC appears as the following calendar day in JSON output.
     */
    @ApiModelProperty(value = "进场日期")
    @Excel(name = "进场日期", width = 30, format = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date actualDate;

    /**
     * Same yyyy-MM-dd formatting and GMT+8 JSON rendering as actualDate.
     */
    @ApiModelProperty(value = "完工日期")
    @Excel(name = "完工日期", width = 30, format = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date completionDate;

    @ApiModelProperty(value = "物资")
    @Excel(name = "物资", width = 30)
    private String material;

    @ApiModelProperty(value = "物资申请")
    @Excel(name = "物资申请", width = 30)
    private String apply;


    @ApiModelProperty(value = "物资出库")
    @Excel(name = "物资出库", width = 30)
    private String outbound;


    @ApiModelProperty(value = "外网")
    @Excel(name = "外网", width = 30)
    private String network;

    @ApiModelProperty(value = "楼层建设")
    @Excel(name = "楼层建设", width = 30)
    private String construction;

    @ApiModelProperty(value = "机房建设")
    @Excel(name = "机房建设", width = 30)
    private String computer;

    @ApiModelProperty(value = "房间建设")
    @Excel(name = "房间建设", width = 30)
    private String room;


    @ApiModelProperty(value = "外网上线")
    @Excel(name = "外网上线", width = 30)
    private String goOnline;

    /**
     * Same yyyy-MM-dd formatting and GMT+8 JSON rendering as actualDate.
     */
    @ApiModelProperty(value = "合同开始日期")
    @Excel(name = "合同开始日期", width = 30, format = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date contactsStartTime;

    /**
     * Same yyyy-MM-dd formatting and GMT+8 JSON rendering as actualDate.
     */
    @ApiModelProperty(value = "合同结束日期")
    @Excel(name = "合同结束日期", width = 30, format = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date contactsEndTime;

    @ApiModelProperty(value = "是否开通计费")
    @Excel(name = "是否开通计费", width = 30)
    private String isCharging;


    /**
     * An amount in yuan kept as text, so the sheet cell is written as a string rather than as a
     * numeric value.
     */
    @ApiModelProperty(value = "开票累计（元）")
    @Excel(name = "开票累计（元）", width = 30)
    private String invoicing;

    @ApiModelProperty(value = "竣工验收单状态")
    @Excel(name = "竣工验收单状态", width = 30)
    private String certificateStatus;

    @ApiModelProperty(value = "竣工验收单号")
    @Excel(name = "竣工验收单号", width = 30)
    private String certificateNumber;

    @ApiModelProperty(value = "原因分析")
    @Excel(name = "原因分析", width = 30)
    private String causeAnalysis;

    @ApiModelProperty(value = "整改单号")
    @Excel(name = "整改单号", width = 30)
    private String rectificationNumber;

    @ApiModelProperty(value = "解决情况")
    @Excel(name = "解决情况", width = 30)
    private String resolveSituation;




}
