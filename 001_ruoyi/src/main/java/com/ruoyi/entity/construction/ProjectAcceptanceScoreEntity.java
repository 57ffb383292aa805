/*
 * Maps one row of project_acceptance_score: one line of the assessment sheet filled in for a
 * completion acceptance, linked by projectAcceptanceId. It repeats the template's serial number,
 * score heading, details, expected score and criteria, and adds the actual score awarded. The id
 * is database-generated, and is_deleted is a logical-delete flag.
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
 * ProjectAcceptanceScore对象
 */
@Data
@TableName("project_acceptance_score")
@ApiModel(value = "ProjectAcceptanceScore对象", description = "竣工验收-考核评分表")
public class ProjectAcceptanceScoreEntity implements Serializable {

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

    @ApiModelProperty(value = "竣工验收id")
    @TableField(value = "project_acceptance_id")
    private Long projectAcceptanceId;

    /**
     * The serial number is a string, so sorting on it puts "10" before "2" unless it is parsed.
     */
    @ApiModelProperty(value = "序号")
    @TableField(value = "serial_number")
    private String serialNumber;

    @ApiModelProperty(value = "考核内容-分数")
    @TableField(value = "fraction")
    private String fraction;

    @ApiModelProperty(value = "考核内容-详情")
    @TableField(value = "details")
    private String details;

    @ApiModelProperty(value = "应得分")
    @TableField(value = "should_score")
    private String shouldScore;

    @ApiModelProperty(value = "评分标准")
    @TableField(value = "scoring_criteria")
    private String scoringCriteria;

    /**
     * Actual and expected scores are both strings, so totals or comparisons need parsing, and an
     * empty actual score is stored as given.
     */
    @ApiModelProperty(value = "实得分")
    @TableField(value = "actual_score")
    private String actualScore;

}
