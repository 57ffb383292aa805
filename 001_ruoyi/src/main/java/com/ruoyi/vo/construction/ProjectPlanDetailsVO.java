/*
 * Carries one 施工计划 to the detail view, with its staged work plan in planStageVOS. An acceptance
 * check refers to this plan through planId and planNumber. Approval is tracked by approvalStatus
 * together with processInstId, the workflow instance the plan runs through.
 */
package com.ruoyi.vo.construction;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 施工计划详情VO对象
 */
@Data
@ApiModel(value = "ProjectPlanDetailsVO", description = "施工计划")
public class ProjectPlanDetailsVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    @ApiModelProperty("创建人id")
    private Long createId;

    @ApiModelProperty("创建人名称")
    private String createName;

    @ApiModelProperty("计划编号")
    private String planNumber;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("项目编号")
    private String projectCode;

    @ApiModelProperty("项目类型")
    private String projectType;

    @ApiModelProperty("品牌名称")
    private String belongingBrand;

    @ApiModelProperty("子品牌名称")
    private String childBelongingBrand;

    @ApiModelProperty("城市编码")
    private String cityNo;

    @ApiModelProperty("城市")
    private String citys;

    @ApiModelProperty("房间量")
    private String roomQuantity;

    /**
     * projectLeader and otherEngineers sit beside separate id and name fields further down. This
     * class keeps no link between them, so a change to one must be matched in the others by the
     * caller.
     */
    @ApiModelProperty("项目负责人")
    private String projectLeader;

    @ApiModelProperty("其他工程师")
    private String otherEngineers;

    @ApiModelProperty("施工人数")
    private String constructionPersonnel;

    /**
     * Yes/no flags such as isDone are Strings rather than Booleans, so they hold whatever text the
     * client sends.
     */
    @ApiModelProperty("是否放线")
    private String isDone;

    @ApiModelProperty("标准工期")
    private String constructionPeriod;

    /**
     * Planned dates carry only the day and are written in GMT+8.
     */
    @ApiModelProperty("计划进场工期")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date plannedEntry;

    @ApiModelProperty("计划完工日期")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date plannedCompletion;

    @ApiModelProperty("主题名称")
    private String topicName;

    @ApiModelProperty("项目负责人名称")
    private String projectLeaderName;

    @ApiModelProperty("其他工程师名称")
    private String otherEngineersName;

    @ApiModelProperty("项目负责人id")
    private String projectLeaderId;

    @ApiModelProperty("其他工程师id")
    private String otherEngineersId;

    @ApiModelProperty("审批状态")
    private Integer approvalStatus;

    @ApiModelProperty("代办流程ID")
    private String processInstId;

    /**
     * Filled separately from the flat columns. It has no initial value, so it is null rather than
     * empty if never set.
     */
    @ApiModelProperty("阶段工程计划")
    private List<ProjectPlanStageVO> planStageVOS;
}
