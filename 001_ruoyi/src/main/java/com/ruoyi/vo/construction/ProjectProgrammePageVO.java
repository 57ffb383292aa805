/*
 * Row object for the paged technical-programme list, serialized to JSON. Unlike the export row, it
 * carries the primary key and the survey report's ID alongside its code, and it has no sequence
 * number.
 */
package com.ruoyi.vo.construction;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * 技术方案分页对象
 *
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ApiModel(value = "ProjectProgrammePageVO", description = "技术方案")
public class ProjectProgrammePageVO implements Serializable {
    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "主键")
    private Long id;

    @ApiModelProperty(value = "技术方案编号")
    private String programmeNumber;

    @ApiModelProperty(value = "主题名称")
    private String topicName;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "所属品牌")
    private String belongingBrand;

    /**
     * Refers to the same report as projectSurveyName below, by ID instead of code.
     */
    @ApiModelProperty(value = "关联项目勘察报告ID")
    private Long projectSurveyId;

    @ApiModelProperty(value = "关联项目勘察报告-code")
    private String projectSurveyName;

    @ApiModelProperty(value = "城市")
    private String citys;

    /**
     * Jackson writes this field in GMT+8, so clients see that zone's clock time whatever the
     * server's default zone is.
     */
    @ApiModelProperty(value = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;


}
