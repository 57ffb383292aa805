/*
 * Serves as both the JSON row and the Excel row. easypoi turns each @Excel field into a column
 * headed by its name and 30 characters wide, while Swagger describes the same fields for the API.
 * Date columns use the given day pattern in both outputs.
 */
package com.ruoyi.vo.construction;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 项目信息进度总表: one row per project, also the project rows the other progress reports copy.
 */
@ApiModel(value = "ProjectInformationExportVO", description = "项目基本信息")
@Data
public class ProjectInformationExportVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("项目编码")
    @ExcelIgnore
    private String projectCode;

    /**
     * Status, type and contract fields hold display text rather than codes, so whatever the filler
     * writes is exactly what the sheet shows.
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

    /**
     * Named citys, this holds the city as shown to users; ProjectPlanDetailsVO carries a separate
     * cityNo code next to its citys.
     */
    @ApiModelProperty("城市")
    @Excel(name = "城市", width = 30)
    private String citys;

    @ApiModelProperty("项目地址")
    @Excel(name = "项目地址", width = 30)
    private String projectAddress;

    @ApiModelProperty("项目名称")
    @Excel(name = "项目名称", width = 30)
    private String projectName;

    @ApiModelProperty("是否在运营")
    @Excel(name = "是否在运营", width = 30)
    private String isOperate;

    @ApiModelProperty("合同状态")
    @Excel(name = "合同状态", width = 30)
    private String contractStatus;

    /**
     * Room count is a String, so the spreadsheet cell is written as text, not as a number that
     * could be summed.
     */
    @ApiModelProperty("房间数")
    @Excel(name = "房间数", width = 30)
    private String roomQuantity;

    @ApiModelProperty("缴费方式")
    @Excel(name = "缴费方式", width = 30)
    private String paymentMethod;

    @ApiModelProperty("进场日期")
    @Excel(name = "进场日期", width = 30, format = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date startDate;

    @ApiModelProperty("完工日期")
    @Excel(name = "完工日期", width = 30, format = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date completionDate;

    @ApiModelProperty("计费日期")
    @Excel(name = "计费日期", width = 30, format = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billingDate;

    @ApiModelProperty("合同开始日期")
    @Excel(name = "合同开始日期", width = 30, format = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date contactsStartTime;

    @ApiModelProperty("合同结束日期")
    @Excel(name = "合同结束日期", width = 30, format = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date contactsEndTime;

    @ApiModelProperty("续签日期")
    @Excel(name = "续签日期", width = 30, format = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date renewalDate;

    @ApiModelProperty("续签到期日期")
    @Excel(name = "续签到期日期", width = 30, format = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date expirationDate;

    @ApiModelProperty("退场日期")
    @Excel(name = "退场日期", width = 30, format = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date exitDate;

    @ApiModelProperty("退场原因")
    @Excel(name = "退场原因", width = 30)
    private String exitReason;
}
