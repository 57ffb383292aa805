/*
 * Carries one construction-plan item for paged JSON responses, combining plan data with display
 * names and an approval status. Jackson serializes its Lombok-generated getters. Both dates use
 * yyyy-MM-dd in GMT+8, so a date stored near midnight renders as the GMT+8 calendar day rather
 * than the server zone's day.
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
 * 施工计划
 */
@Data
@ApiModel(value = "ProjectPlanPageVO", description = "施工计划")
@EqualsAndHashCode(callSuper = false)
public class ProjectPlanPageVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Long id;
    @ApiModelProperty(value = "计划编号")
    private String planNumber;
    @ApiModelProperty(value = "项目名称")
    private String projectName;
    @ApiModelProperty(value = "品牌名称")
    private String belongingBrand;
    @ApiModelProperty(value = "城市")
    private String citys;
    /**
     * Kept as text, like the headcount below, so JSON carries a quoted value rather than a number.
     */
    @ApiModelProperty(value = "房间量")
    private String roomQuantity;
    @ApiModelProperty(value = "项目负责人")
    private String projectLeader;
    @ApiModelProperty(value = "其他工程师")
    private String otherEngineers;
    @ApiModelProperty(value = "施工人数")
    private String constructionPersonnel;
    /**
     * 计划进场工期
     */
    @ApiModelProperty(value = "计划进场工期")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date plannedEntry;
    /**
     * 计划完工日期
     */
    @ApiModelProperty(value = "计划完工日期")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date plannedCompletion;

    /**
     * 主题名称
     */
    @ApiModelProperty(value = "主题名称")
    private String topicName;

    /**
     * 项目负责人名称
     */
    @ApiModelProperty(value = "项目负责人名称")
    private String projectLeaderName;
    /**
     * 其他工程师名称
     */
    @ApiModelProperty(value = "其他工程师名称")
    private String otherEngineersName;
    /**
     * 审批状态
     */
    @ApiModelProperty(value = "审批状态")
    private Integer approvalStatus;

    private String projectLeaderId;

    /**
     * Unannotated like projectLeaderId, so it is serialized but undocumented in Swagger.
     */
    private String otherEngineersId;

}
