/*
 * Carries the filters for a paged rectification search, with paging from PageVo. Equality ignores
 * the inherited paging fields, so the same filters on page 1 and on page 2 are equal objects.
 */
package com.ruoyi.query.construction;

import com.ruoyi.util.PageVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 竣工整改查询条件，分页参数见 PageVo
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "ProjectAcceptanceRectificationQuery", description = "竣工整改")
public class ProjectAcceptanceRectificationQuery extends PageVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("验收整改单编码")
    private String acceptanceRectificationNumber;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("整改人员")
    private String rectificationPersonnelName;

    /**
     * Integer, so leaving it out gives null rather than a zero status.
     */
    @ApiModelProperty("整改状态")
    private Integer status;

    @ApiModelProperty("整改完成开始时间（yyyy-MM-dd）")
    private String startTime;

    @ApiModelProperty("整改完成结束时间（yyyy-MM-dd）")
    private String endTime;
}
