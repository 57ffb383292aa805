/*
 * Maps one row of project_plan_stage: one stage of a construction plan, tied to the plan by
 * projectPlanId, with a stage name and planned start and finish dates. The id is
 * database-generated, and is_deleted is a logical-delete flag, so deleted stages drop out of
 * MyBatis-Plus's generated queries.
 */
package com.ruoyi.entity.construction;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * ProjectPlanStage对象
 */
@Data
@TableName("project_plan_stage")
@ApiModel(value = "ProjectPlanStage对象", description = "施工计划-阶段工程计划")
public class ProjectPlanStageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "创建时间")
    @TableField(value = "create_time")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    @TableField(value = "update_time")
    private Date updateTime;

    @ApiModelProperty(value = "创建人id")
    @TableField(value = "create_id")
    private Long createId;

    @ApiModelProperty(value = "创建人名称")
    @TableField(value = "create_name")
    private String createName;

    @ApiModelProperty(value = "更新人id")
    @TableField(value = "update_id")
    private Long updateId;

    @ApiModelProperty(value = "更新人名称")
    @TableField(value = "update_name")
    private String updateName;

    @ApiModelProperty(value = "数据状态 0是正常，1是删除")
    @TableField(value = "is_deleted")
    @TableLogic
    private Integer isDeleted;

    @ApiModelProperty(value = "施工计划id")
    @TableField(value = "project_plan_id")
    private Long projectPlanId;

    @ApiModelProperty(value = "阶段工程")
    @TableField(value = "stage_engineering")
    private String stageEngineering;

    @ApiModelProperty(value = "计划开工日期")
    @TableField(value = "planned_entry")
    private Date plannedEntry;

    @ApiModelProperty(value = "计划完工日期")
    @TableField(value = "planned_completion")
    private Date plannedCompletion;

}
