/*
 * Holds one apartment project's construction and billing status as a flat serializable row that
 * EasyPoi writes to an Excel sheet and Jackson writes as JSON. Lombok generates the accessors, a
 * builder and both constructors. Each @Excel field becomes a column headed by its name, all 30
 * wide. Date fields appear as yyyy-MM-dd in both Excel and JSON.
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

@ApiModel(value = "ApartmentExportVO", description = "公寓项目统计")
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ApartmentExportVO implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID=1L;

    @ApiModelProperty("项目编码")
    @ExcelIgnore
    private String projectCode;

    /**
     * Status and the other progress fields are kept as strings, so the exporter writes whatever
     * text the caller fills in.
     */
    @ApiModelProperty("状态")
    @Excel(name = "状态", width = 30)
    private String status;

    @ApiModelProperty("类型")
    @Excel(name = "类型", width = 30)
    private String type;

    @ApiModelProperty("所属品牌")
    @Excel(name = "所属品牌", width = 30)
    private String belongingBrand;

    @ApiModelProperty("子品牌名称")
    @Excel(name = "子品牌名称", width = 30)
    private String childBelongingBrand;

    @ApiModelProperty("城市")
    @Excel(name = "城市", width = 30)
    private String citys;

    @ApiModelProperty("项目名称")
    @Excel(name = "项目名称", width = 30)
    private String projectName;

    @ApiModelProperty("缴费方式")
    @Excel(name = "缴费方式", width = 30)
    private String paymentMethod;

    @ApiModelProperty("公寓/宿舍")
    @Excel(name = "公寓/宿舍", width = 30)
    private String apartmentDormitory;

    @ApiModelProperty("勘察状态")
    @Excel(name = "勘察状态", width = 30)
    private String surveyStatus;

    @ApiModelProperty("勘察报告")
    @Excel(name = "勘察报告", width = 30)
    private String surveyReport;

    /**
     * The same pattern is given to both EasyPoi and Jackson so the sheet and the JSON show
     * matching dates. Only Jackson is given the GMT+8 zone.
     */
    @ApiModelProperty("进场日期")
    @Excel(name = "进场日期", width = 30, format = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date actualDate;

    @ApiModelProperty("完工日期")
    @Excel(name = "完工日期", width = 30, format = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date completionDate;

    @ApiModelProperty("物资")
    @Excel(name = "物资", width = 30)
    private String material;

    @ApiModelProperty("物资申请")
    @Excel(name = "物资申请", width = 30)
    private String apply;

    @ApiModelProperty("物资出库")
    @Excel(name = "物资出库", width = 30)
    private String outbound;

    @ApiModelProperty("外网")
    @Excel(name = "外网", width = 30)
    private String network;

    @ApiModelProperty("楼层建设")
    @Excel(name = "楼层建设", width = 30)
    private String construction;

    @ApiModelProperty("机房建设")
    @Excel(name = "机房建设", width = 30)
    private String computer;

    @ApiModelProperty("房间建设")
    @Excel(name = "房间建设", width = 30)
    private String room;

    @ApiModelProperty("外网上线")
    @Excel(name = "外网上线", width = 30)
    private String goOnline;

    /**
     * Contract start and end dates follow the same dual yyyy-MM-dd formatting as the entry and
     * completion dates.
     */
    @ApiModelProperty("合同开始日期")
    @Excel(name = "合同开始日期", width = 30, format = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date contactsStartTime;

    @ApiModelProperty("合同结束日期")
    @Excel(name = "合同结束日期", width = 30, format = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date contactsEndTime;

    @ApiModelProperty("是否开通计费")
    @Excel(name = "是否开通计费", width = 30)
    private String isCharging;

    /**
     * The invoiced total is a String, so the exported cell is text and not a number that Excel can
     * sum.
     */
    @ApiModelProperty("开票累计（元）")
    @Excel(name = "开票累计（元）", width = 30)
    private String invoicing;

    @ApiModelProperty("竣工验收单状态")
    @Excel(name = "竣工验收单状态", width = 30)
    private String certificateStatus;

    @ApiModelProperty("竣工验收单号")
    @Excel(name = "竣工验收单号", width = 30)
    private String certificateNumber;

    @ApiModelProperty("原因分析")
    @Excel(name = "原因分析", width = 30)
    private String causeAnalysis;

    @ApiModelProperty("整改单号")
    @Excel(name = "整改单号", width = 30)
    private String rectificationNumber;

    /**
     * Resolution status is the last column declared.
     */
    @ApiModelProperty("解决情况")
    @Excel(name = "解决情况", width = 30)
    private String resolveSituation;


}
