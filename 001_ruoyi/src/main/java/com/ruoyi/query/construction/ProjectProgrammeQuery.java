/*
 * Carries the filters for a paged technical-programme search, with paging from PageVo; equality
 * ignores the inherited paging fields.
 */
package com.ruoyi.query.construction;

import com.ruoyi.util.PageVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 技术方案查询条件，分页参数见 PageVo
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "ProjectProgrammeQuery", description = "技术方案")
public class ProjectProgrammeQuery extends PageVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("技术方案编号")
    private String programmeNumber;

    @ApiModelProperty("主题名称")
    private String topicName;

    @ApiModelProperty("项目名称")
    private String projectName;

    /**
     * Plain strings, so a malformed or reversed date range passes through this class unchecked.
     */
    @ApiModelProperty("开始时间（yyyy-MM-dd）")
    private String startTime;

    @ApiModelProperty("结束时间（yyyy-MM-dd）")
    private String endTime;
}
