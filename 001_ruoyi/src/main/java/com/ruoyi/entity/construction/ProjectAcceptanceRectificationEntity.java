/*
 * Maps one row of project_acceptance_rectification, the header of a rectification order: who
 * inspected, who must rectify, the suggestions, any rejection reason, the completion time and a
 * status code. Detail rows live in the child table and point back here by id. Unlike the
 * create/modify DTO, it has no brand, city or detail-list fields, so a copy by matching property
 * names from that DTO leaves those values behind.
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
 * ProjectAcceptanceRectification对象
 */
@Data
@TableName("project_acceptance_rectification")
@ApiModel(value = "ProjectAcceptanceRectification对象", description = "竣工整改")
public class ProjectAcceptanceRectificationEntity implements Serializable {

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

    @ApiModelProperty(value = "验收整改单编码")
    @TableField(value = "acceptance_rectification_number")
    private String acceptanceRectificationNumber;

    @ApiModelProperty(value = "项目名称")
    @TableField(value = "project_name")
    private String projectName;

    @ApiModelProperty(value = "项目编号")
    @TableField(value = "project_code")
    private String projectCode;

    @ApiModelProperty(value = "检查人员id")
    @TableField(value = "inspect_personnel_id")
    private String inspectPersonnelId;

    @ApiModelProperty(value = "检查人员")
    @TableField(value = "inspect_personnel_name")
    private String inspectPersonnelName;

    @ApiModelProperty(value = "整改人员id")
    @TableField(value = "rectification_personnel_id")
    private String rectificationPersonnelId;

    @ApiModelProperty(value = "整改人员")
    @TableField(value = "rectification_personnel_name")
    private String rectificationPersonnelName;

    @ApiModelProperty(value = "整改意见")
    @TableField(value = "rectification_suggestions")
    private String rectificationSuggestions;

    @ApiModelProperty(value = "驳回原因")
    @TableField(value = "reasons")
    private String reasons;

    /**
     * A full Date with no Jackson format on it, so it serializes with the application's default
     * date handling rather than the day-only form the log DTO uses.
     */
    @ApiModelProperty(value = "整改完成时间")
    @TableField(value = "rectification_time")
    private Date rectificationTime;

    /**
     * Kept as Integer, so an unset status is null rather than zero, and a query filtering on
     * status must use the same codes stored here.
     */
    @ApiModelProperty(value = "整改状态")
    @TableField(value = "status")
    private Integer status;

}
