/*
 * Carries the filters for a paged project-progress statistics search, with paging from PageVo;
 * equality ignores the inherited paging fields.
 */
package com.ruoyi.query.construction;

import com.ruoyi.util.PageVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 项目进度统计查询条件，分页参数见 PageVo
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "ProjectProgressStatisticsQuery", description = "项目进度统计")
public class ProjectProgressStatisticsQuery extends PageVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("项目类型")
    private String type;

    /**
     * Holds the stage's status name as text, not a status code.
     */
    @ApiModelProperty("项目阶段（状态名称）")
    private String stage;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("所属品牌")
    private String belongingBrand;

    @ApiModelProperty("城市")
    private String citys;
}
