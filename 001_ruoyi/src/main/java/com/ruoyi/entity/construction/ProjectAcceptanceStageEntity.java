/*
 * Maps one row of the project_acceptance_stage table as a MyBatis-Plus entity, with Lombok
 * generating accessors, equals, hashCode and toString, and Swagger annotations describing each
 * field for the API docs; it holds one planned stage of a completion acceptance.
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
 * ProjectAcceptanceStage对象
 */
@Data
@TableName("project_acceptance_stage")
@ApiModel(value = "ProjectAcceptanceStage对象", description = "竣工验收-阶段工程计划")
public class ProjectAcceptanceStageEntity implements Serializable {

    /**
     * Fixed serialization version, so changing fields alters compatibility only if this value is
     * changed too.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this key on insert (IdType.AUTO), so it stays null until the row is
     * saved.
     */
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

    /**
     * Links the stage to its parent acceptance record; several stages can share one value.
     */
    @ApiModelProperty(value = "竣工验收id")
    @TableField(value = "project_acceptance_id")
    private Long projectAcceptanceId;

    @ApiModelProperty(value = "阶段工程")
    @TableField(value = "stage_engineering")
    private String stageEngineering;

    @ApiModelProperty(value = "计划开工日期")
    @TableField(value = "planned_entry")
    private Date plannedEntry;

    @ApiModelProperty(value = "计划完工日期")
    @TableField(value = "planned_completion")
    private Date plannedCompletion;

    /**
     * Kept as text rather than a boolean, so callers must agree on the stored values.
     */
    @ApiModelProperty(value = "是否完成")
    @TableField(value = "is_completed")
    private String isCompleted;

    /**
     * Room counts and the rate below are plain strings; nothing here computes the rate from them.
     */
    @ApiModelProperty(value = "项目房间量")
    @TableField(value = "project_room")
    private String projectRoom;

    @ApiModelProperty(value = "完成房间量")
    @TableField(value = "complete_room")
    private String completeRoom;

    @ApiModelProperty(value = "完成率")
    @TableField(value = "completion_rate")
    private String completionRate;

}
