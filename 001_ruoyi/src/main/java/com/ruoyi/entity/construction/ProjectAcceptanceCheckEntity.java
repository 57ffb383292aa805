/*
 * A MyBatis-Plus entity mapped to the project_acceptance_check table, holding one
 * completion-acceptance record per row. It carries audit fields, project and plan references,
 * contacts, checklist answers, attachments and a status. Lombok generates the accessors, and the
 * Swagger annotations describe each property in the API docs. Rows are soft-deleted through the
 * isDeleted flag, so MyBatis-Plus delete calls update that column instead of removing the row.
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

@TableName(value = "project_acceptance_check")
@ApiModel(value = "ProjectAcceptanceCheck对象", description = "竣工验收")
@Data
public class ProjectAcceptanceCheckEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after recompiling,
     * as long as the field changes stay compatible. Without it, Java computes the value from the
     * class shape and it changes with any edit.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO, id should stay null on insert so the database auto-increment assigns it.
     * MyBatis-Plus then writes the generated key back into this field.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(value = "create_time")
    private Date createTime;

    /**
     * 修改时间
     */
    @ApiModelProperty(value = "修改时间")
    @TableField(value = "update_time")
    private Date updateTime;

    /**
     * 创建人id
     */
    @ApiModelProperty(value = "创建人id")
    @TableField(value = "create_id")
    private Long createId;

    /**
     * 创建人名称
     */
    @ApiModelProperty(value = "创建人名称")
    @TableField(value = "create_name")
    private String createName;

    /**
     * 更新人id
     */
    @ApiModelProperty(value = "更新人id")
    @TableField(value = "update_id")
    private Long updateId;

    /**
     * 更新人名称
     */
    @ApiModelProperty(value = "更新人名称")
    @TableField(value = "update_name")
    private String updateName;

    /**
     * 数据状态 0是正常，1是删除
     */
    @ApiModelProperty(value = "数据状态 0是正常，1是删除")
    @TableField(value = "is_deleted")
    @TableLogic
    private Integer isDeleted;

    /**
     * The acceptance number is a plain string. This class enforces no format and no uniqueness.
     */
    @ApiModelProperty(value = "竣工验收编号")
    @TableField(value = "acceptance_number")
    private String acceptanceNumber;

    @ApiModelProperty(value = "主题名称")
    @TableField(value = "topic_name")
    private String topicName;

    @ApiModelProperty(value = "项目名称")
    @TableField(value = "project_name")
    private String projectName;
    @ApiModelProperty(value = "项目编号")
    @TableField(value = "project_code")
    private String projectCode;
    @ApiModelProperty(value = "所属品牌")
    @TableField(value = "belonging_brand")
    private String belongingBrand;
    @ApiModelProperty(value = "子品牌名称")
    @TableField(value = "child_belonging_brand")
    private String childBelongingBrand;
    @ApiModelProperty(value = "城市编码")
    @TableField(value = "city_no")
    private String cityNo;
    /**
     * planId, planNumber and planName are stored copies of the related construction plan. Nothing
     * in this entity keeps them in step if the plan record changes.
     */
    @ApiModelProperty(value = "关联施工计划id")
    @TableField(value = "plan_id")
    private Long planId;
    @ApiModelProperty(value = "关联施工计划编码")
    @TableField(value = "plan_number")
    private String planNumber;
    @ApiModelProperty(value = "关联施工计划-名称")
    @TableField(value = "plan_name")
    private String planName;
    @ApiModelProperty(value = "项目地址")
    @TableField(value = "project_location")
    private String projectLocation;
    @ApiModelProperty(value = "建设单位")
    @TableField(value = "build_unit")
    private String buildUnit;
    @ApiModelProperty(value = "施工单位")
    @TableField(value = "construction_unit")
    private String constructionUnit;
    @ApiModelProperty(value = "合同名称")
    @TableField(value = "contract_name")
    private String contractName;
    /**
     * startDate and completionDate are Strings, unlike the Date audit fields. Their format is
     * whatever callers write, and any ordering or comparison in SQL is textual, not chronological.
     */
    @ApiModelProperty(value = "开工日期")
    @TableField(value = "start_date")
    private String startDate;
    @ApiModelProperty(value = "完工日期")
    @TableField(value = "completion_date")
    private String completionDate;
    @ApiModelProperty(value = "项目完成进度")
    @TableField(value = "project_progress")
    private String projectProgress;
    @ApiModelProperty(value = "开通网络")
    @TableField(value = "open_network")
    private String openNetwork;

    @ApiModelProperty(value = "公司邮箱")
    @TableField(value = "company_email")
    private String companyEmail;

    /**
     * billingTime is likewise free text rather than a date type.
     */
    @ApiModelProperty(value = "计费时间")
    @TableField(value = "billing_time")
    private String billingTime;

    @ApiModelProperty(value = "客户方联系人")
    @TableField(value = "customer_person")
    private String customerPerson;
    @ApiModelProperty(value = "联系电话")
    @TableField(value = "customer_number")
    private String customerNumber;
    @ApiModelProperty(value = "施工方联系人")
    @TableField(value = "contact_person")
    private String contactPerson;
    @ApiModelProperty(value = "联系电话")
    @TableField(value = "contact_number")
    private String contactNumber;
    @ApiModelProperty(value = "中心机房位置")
    @TableField(value = "computer_room")
    private String computerRoom;
    @ApiModelProperty(value = "机房所属权")
    @TableField(value = "ownership_computer")
    private String ownershipComputer;
    /**
     * isTransfer and isTake record yes/no checklist answers as strings. The allowed values are not
     * constrained here.
     */
    @ApiModelProperty(value = "工程期间使用的设备或系统的帐号和密码是否已移交客户？")
    @TableField(value = "is_transfer")
    private String isTransfer;
    @ApiModelProperty(value = "是否提示客户修改或删除相关帐号和密码以收回管理权限？")
    @TableField(value = "is_take")
    private String isTake;

    /**
     * scoringPersonnelId is a String, unlike the Long createId and updateId. Code that joins it to
     * user ids must convert it.
     */
    @ApiModelProperty(value = "指派评分人员id")
    @TableField(value = "scoring_personnel_id")
    private String scoringPersonnelId;

    @ApiModelProperty(value = "指派评分人员名称")
    @TableField(value = "scoring_personnel_name")
    private String scoringPersonnelName;

    @ApiModelProperty(value = "技术复核意见")
    @TableField(value = "comments")
    private String comments;


    @ApiModelProperty(value = "验收整改单编码")
    @TableField(value = "acceptance_rectification_number")
    private String acceptanceRectificationNumber;

    /**
     * status is a numeric code. Its meanings are not defined in this class, so check callers
     * before adding values.
     */
    @ApiModelProperty(value = "验收状态")
    @TableField(value = "status")
    private Integer status;
    @ApiModelProperty(value = "是否需要整改")
    @TableField(value = "is_rectification")
    private String isRectification;
    /**
     * The photo and attachment columns hold strings. How multiple files or references are encoded
     * is decided by whatever code writes them.
     */
    @ApiModelProperty(value = "机房照片")
    @TableField(value = "computer_room_photos")
    private String computerRoomPhotos;
    @ApiModelProperty(value = "运营商光猫照片")
    @TableField(value = "optical_cat")
    private String opticalCat;

    @ApiModelProperty(value = "现场验收照片")
    @TableField(value = "acceptance_photos")
    private String acceptancePhotos;

    @ApiModelProperty(value = "验收单附件")
    @TableField(value = "acceptance_form")
    private String acceptanceForm;

    /**
     * processInstId holds the workflow instance identifier as text and may be null until a flow is
     * started.
     */
    @ApiModelProperty(value = "代办流程ID")
    @TableField(value = "process_inst_id")
    private String processInstId;

}
