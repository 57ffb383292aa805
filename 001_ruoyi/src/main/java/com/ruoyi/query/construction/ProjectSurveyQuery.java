/*
 * Carries the filters for a paged project-survey search, with paging from PageVo; equality ignores
 * the inherited paging fields, so queries that differ only in page are equal.
 */
package com.ruoyi.query.construction;

import com.ruoyi.util.PageVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 项目勘察查询条件，分页参数见 PageVo
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "ProjectSurveyQuery", description = "项目勘察")
public class ProjectSurveyQuery extends PageVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("勘察编号")
    private String surveyNumber;

    @ApiModelProperty("主题名称")
    private String topicName;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("建设类型")
    private String constructionType;

    /**
     * Kept as strings, so nothing here checks the yyyy-MM-dd form.
     */
    @ApiModelProperty("开始时间（yyyy-MM-dd）")
    private String startTime;

    @ApiModelProperty("结束时间（yyyy-MM-dd）")
    private String endTime;
}
