/*
 * Carries one row of the sales-object statistics as a flat record that serves both as an API
 * response body and as a spreadsheet export row. Lombok generates the accessors and constructors,
 * and easypoi uses each @Excel name as a column header. Jackson applies the date patterns when the
 * object is written as JSON.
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

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel(value = "SalesExportVO", description = "销售对象统计")
public class SalesExportVO implements Serializable {

   /**
    * Pins the serialization version instead of letting the JVM compute one from the class shape.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Kept in the model and in JSON but left out of the spreadsheet, so the export has no
    * project-code column.
    */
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

   @ApiModelProperty(value = "地址")
   @Excel(name = "项目地址", width = 30)
   private String projectAddress;

   @ApiModelProperty(value = "项目名称")
   @Excel(name = "项目名称", width = 30)
   private String projectName;

   @ApiModelProperty(value = "销售对象类型")
   @Excel(name = "销售对象类型", width = 30)
   private String salesType;

   @ApiModelProperty(value = "销售对象名称")
   @Excel(name = "销售对象名称", width = 30)
   private String salesName;

   /**
    * Held as text, so the cell receives the value exactly as the caller sets it, with no numeric
    * formatting.
    */
   @ApiModelProperty(value = "体量")
   @Excel(name = "体量", width = 30)
   private String roomCount;

   @ApiModelProperty(value = "勘察状态")
   @Excel(name = "勘察状态", width = 30)
   private String surveyStatus;

   @ApiModelProperty(value = "勘察报告")
   @Excel(name = "勘察报告", width = 30)
   private String surveyReport;

   /**
    * Export and JSON both render only the day. The JSON pattern uses GMT+8, so an instant at 16:30
    * UTC appears as the next calendar day.
    */
   @ApiModelProperty(value = "进场日期")
   @Excel(name = "进场日期", width = 30, format = "yyyy-MM-dd")
   @JsonFormat(pattern ="yyyy-MM-dd", timezone = "GMT+8")
   private Date actualDate;

   @ApiModelProperty(value = "完工日期")
   @Excel(name = "完工日期", width = 30,format = "yyyy-MM-dd")
   @JsonFormat(pattern ="yyyy-MM-dd", timezone = "GMT+8")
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
    * The contract start and end dates get the same day-only rendering and GMT+8 JSON pattern as
    * the entry and completion dates.
    */
   @ApiModelProperty(value = "合同开始日期")
   @Excel(name = "合同开始日期", width = 30,format = "yyyy-MM-dd")
   @JsonFormat(pattern ="yyyy-MM-dd", timezone = "GMT+8")
   private Date contactsStartTime;

   @ApiModelProperty(value = "合同结束日期")
   @Excel(name = "合同结束日期", width = 30,format = "yyyy-MM-dd")
   @JsonFormat(pattern ="yyyy-MM-dd", timezone = "GMT+8")
   private Date contactsEndTime;

   @ApiModelProperty(value = "是否开通计费")
   @Excel(name = "是否开通计费", width = 30)
   private String isCharging;

   /**
    * Stored as text, so any amount formatting or rounding must be done before the value is set.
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
