/*
 * Maps one row of the project_programme table to a MyBatis-Plus entity, with Lombok generating
 * accessors, equals, hashCode and toString, and Swagger annotations describing each field for the
 * API docs.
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
 * <p>
 * 技术方案表
 * </p>
 *
 */
@Data
@TableName("project_programme")
@ApiModel(value="ProjectProgramme对象", description="技术方案")
public class ProjectProgrammeEntity implements Serializable {

    /**
     * Fixed serialization version, needed because the entity implements Serializable; changing it
     * makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO an insert leaves the id to the database's auto-increment, and MyBatis-Plus
     * writes the generated key back into this field after the insert.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    @TableField("update_time")
    private Date updateTime;

    @ApiModelProperty(value = "创建人id")
    @TableField("create_id")
    private Long createId;

    @ApiModelProperty(value = "创建人名称")
    @TableField("create_name")
    private String createName;

    @ApiModelProperty(value = "更新人id")
    @TableField("update_id")
    private Long updateId;

    @ApiModelProperty(value = "更新人名称")
    @TableField("update_name")
    private String updateName;

    /**
     * Because of TableLogic, MyBatis-Plus delete calls through its mapper become an update of this
     * column, and its generated queries add a condition that skips deleted rows; per the
     * description, 0 marks a live row and 1 a deleted one.
     */
    @ApiModelProperty(value = "数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;

    @ApiModelProperty(value = "技术方案编号")
    @TableField("programme_number")
    private String programmeNumber;

    @ApiModelProperty(value = "主题名称")
    @TableField("topic_name")
    private String topicName;

    @ApiModelProperty(value = "项目名称")
    @TableField("project_name")
    private String projectName;

    @ApiModelProperty(value = "项目编号")
    @TableField("project_code")
    private String projectCode;

    /**
     * The survey's name and code are kept in this row beside its id, so a programme can be shown
     * without loading the survey.
     */
    @ApiModelProperty(value = "关联项目勘察报告ID")
    @TableField("project_survey_id")
    private Long projectSurveyId;

    @ApiModelProperty(value = "关联项目勘察报告-名称")
    @TableField("project_survey_name")
    private String projectSurveyName;

    @ApiModelProperty(value = "关联项目勘察报告-编码")
    @TableField("project_survey_code")
    private String projectSurveyCode;

    @ApiModelProperty(value = "城市")
    @TableField("citys")
    private String citys;

    @ApiModelProperty(value = "所属品牌")
    @TableField("belonging_brand")
    private String belongingBrand;

    @ApiModelProperty(value = "子品牌名称")
    @TableField("child_belonging_brand")
    private String childBelongingBrand;

    @ApiModelProperty(value = "城市编码")
    @TableField("city_no")
    private String cityNo;

    @ApiModelProperty(value = "房间/商铺数")
    @TableField("rooms_shops")
    private String roomsShops;

    /**
     * Bandwidth values are held as text in megabits, so any arithmetic or comparison must parse
     * them first.
     */
    @ApiModelProperty(value = "带宽总下行（M）")
    @TableField("downlink")
    private String downlink;

    @ApiModelProperty(value = "带宽总上行（M）")
    @TableField("uplink")
    private String uplink;

    @ApiModelProperty(value = "缴费模式")
    @TableField("payment_mode")
    private String paymentMode;

    @ApiModelProperty(value = "普通套餐上限")
    @TableField("regular_upper")
    private String regularUpper;

    @ApiModelProperty(value = "对等套餐上限")
    @TableField("peer_peer")
    private String peerPeer;

    @ApiModelProperty(value = "备注")
    @TableField("notes")
    private String notes;

    @ApiModelProperty(value = "审批状态")
    @TableField("approval_status")
    private Integer approvalStatus;

    /**
     * Holds, as text, the identifier of the approval workflow instance that goes with
     * approvalStatus.
     */
    @ApiModelProperty(value = "代办流程ID")
    @TableField("process_inst_id")
    private String processInstId;
}
