/*
 * Carries the filters for a paged completion-acceptance search, with the paging fields inherited
 * from PageVo. Because equals and hashCode skip the superclass, two queries with the same filters
 * but different pages compare equal.
 */
package com.ruoyi.query.construction;

import com.ruoyi.util.PageVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 竣工验收查询条件，分页参数见 PageVo
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "ProjectAcceptanceCheckQuery", description = "竣工验收")
public class ProjectAcceptanceCheckQuery extends PageVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("竣工验收编号")
    private String acceptanceNumber;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("主题名称")
    private String topicName;

    /**
     * The dates stay strings, so nothing here checks the yyyy-MM-dd form.
     */
    @ApiModelProperty("开始时间（yyyy-MM-dd）")
    private String startTime;

    @ApiModelProperty("结束时间（yyyy-MM-dd）")
    private String endTime;

    @ApiModelProperty("验收整改单：有/无")
    private String types;
}
