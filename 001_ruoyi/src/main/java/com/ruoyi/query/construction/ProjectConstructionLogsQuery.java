/*
 * Carries the filters for a paged construction-log search, with paging from PageVo; equals and
 * hashCode ignore the inherited paging fields, so queries that differ only in page compare equal.
 */
package com.ruoyi.query.construction;

import com.ruoyi.util.PageVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 施工日志查询条件，分页参数见 PageVo
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "ProjectConstructionLogsQuery", description = "施工日志")
public class ProjectConstructionLogsQuery extends PageVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("日志编号")
    private String projectNumber;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("项目类型")
    private String projectType;

    @ApiModelProperty("是否进入验收阶段")
    private String isAcceptance;

    @ApiModelProperty("是否需要协调工作")
    private String isCoordinate;

    @ApiModelProperty("创建人名称")
    private String createName;

    /**
     * Both bounds are plain strings, and nothing here checks the yyyy-MM-dd form or that the start
     * comes before the end.
     */
    @ApiModelProperty("开始时间（yyyy-MM-dd）")
    private String startTime;

    @ApiModelProperty("结束时间（yyyy-MM-dd）")
    private String endTime;
}
