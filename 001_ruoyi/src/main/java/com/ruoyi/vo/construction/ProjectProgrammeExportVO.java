/*
 * Flat row for the spreadsheet export of technical programmes. EasyPOI turns each @Excel field
 * into a column, using the name as header text and a width of 30, and Lombok's @Data supplies the
 * accessors.
 */
package com.ruoyi.vo.construction;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 技术方案导出对象
 *
 */
@Data
@ApiModel(value = "ProjectProgrammeExportVO", description = "技术方案")
public class ProjectProgrammeExportVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "序号")
    @Excel(name = "序号", width = 30)
    private Integer number;

    @ApiModelProperty(value = "技术方案编号")
    @Excel(name = "技术方案编号", width = 30)
    private String programmeNumber;

    @ApiModelProperty(value = "主题名称")
    @Excel(name = "主题名称", width = 30)
    private String topicName;

    @ApiModelProperty(value = "项目名称")
    @Excel(name = "项目名称", width = 30)
    private String projectName;

    @ApiModelProperty(value = "所属品牌")
    @Excel(name = "所属品牌", width = 30)
    private String belongingBrand;

    /**
     * Holds the survey report's number, as the header says, even though the field is named as a
     * name.
     */
    @ApiModelProperty(value = "关联项目勘察报告编号")
    @Excel(name = "关联项目勘察报告编号", width = 30)
    private String projectSurveyName;


    /**
     * Exported under the header 项目地址 even though the field is called citys.
     */
    @ApiModelProperty(value = "项目地址")
    @Excel(name = "项目地址", width = 30)
    private String citys;

    /**
     * The header reads 录入时间 while the API description says 创建时间, and the format pattern writes the
     * Date as text down to the second.
     */
    @ApiModelProperty(value = "创建时间")
    @Excel(name = "录入时间", width = 30, format = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;


}
