/*
 * Holds one construction-plan row for spreadsheet export through EasyPoi, where each @Excel field
 * becomes a column headed by its name and 30 units wide. The Swagger annotations describe the same
 * fields in the API docs. Both Date fields are written to cells as yyyy-MM-dd text patterns.
 */
package com.ruoyi.vo.construction;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * 施工计划
 */
@Data
@ApiModel(value = "ProjectPlanExportVO", description = "施工计划")
@EqualsAndHashCode(callSuper = false)
public class ProjectPlanExportVO implements Serializable {
    /**
     * Pinned at 1, so Java serialization still accepts older streams after fields change, unless
     * this value is changed too.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "序号")
    @Excel(name = "序号",width = 30)
    private Integer number;
    @ApiModelProperty(value = "计划编号")
    @Excel(name = "计划编号",width = 30)
    private String planNumber;
    @ApiModelProperty(value = "项目名称")
    @Excel(name = "项目名称",width = 30)
    private String projectName;
    @ApiModelProperty(value = "品牌名称")
    @Excel(name = "品牌名称",width = 30)
    private String belongingBrand;
    @ApiModelProperty(value = "城市")
    @Excel(name = "城市",width = 30)
    private String citys;
    /**
     * Room quantity and headcount are Strings, so the exported cells carry text, not numbers Excel
     * can sum.
     */
    @ApiModelProperty(value = "房间量")
    @Excel(name = "房间量",width = 30)
    private String roomQuantity;
    @ApiModelProperty(value = "项目负责人")
    @Excel(name = "项目负责人",width = 30)
    private String projectLeader;
    @ApiModelProperty(value = "施工人数")
    @Excel(name = "施工人数",width = 30)
    private String constructionPersonnel;
    /**
     * 计划进场工期
     */
    @ApiModelProperty(value = "计划进场工期")
    @Excel(name = "计划进场工期",width = 30,format ="yyyy-MM-dd")
    private Date plannedEntry;
    /**
     * 计划完工日期
     */
    @ApiModelProperty(value = "计划完工日期")
    @Excel(name = "计划完工日期",width = 30,format ="yyyy-MM-dd")
    private Date plannedCompletion;

}
