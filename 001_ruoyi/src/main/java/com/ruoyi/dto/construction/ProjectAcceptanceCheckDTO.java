/*
 * Serializable data holder for a completion-acceptance record. It carries flat header fields
 * (audit stamps, project and plan references, contacts, handover answers, review outcome,
 * attachment references), nested lists of stage, inventory and score items, and one rectification
 * detail object. It has no logic of its own: Lombok supplies the accessors, and Jackson formats
 * the two timestamps when reading and writing JSON. Every other date, flag and attachment is kept
 * as free text, so any parsing or checking of those values happens outside this class.
 */
package com.ruoyi.dto.construction;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ruoyi.vo.construction.ProjectAcceptanceInventoryVO;
import com.ruoyi.vo.construction.ProjectAcceptanceRectificationDetailsVO;
import com.ruoyi.vo.construction.ProjectAcceptanceScoreVO;
import com.ruoyi.vo.construction.ProjectAcceptanceStageVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including the
 * nested lists, so two instances are equal only when their lists are also equal element by
 * element.
 */
@Data
@ApiModel(value = "ProjectAcceptanceCheckDTO", description = "竣工验收")
public class ProjectAcceptanceCheckDTO implements Serializable {

    /**
     * Fixed stream version for Java serialization. The nested VO types must themselves be
     * serializable for a populated instance to serialize.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "流程key")
    private String taskKey;

    @ApiModelProperty(value = "主键")
    private Long id;

    /**
     * Written and parsed as "yyyy-MM-dd HH:mm:ss" in GMT+8 whatever the server zone, so an instant
     * of 00:30 UTC appears as 08:30 on the same day.
     */
    @ApiModelProperty(value = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    /**
     * Same pattern and zone as createTime, so the two rendered stamps also sort correctly as plain
     * strings.
     */
    @ApiModelProperty(value = "修改时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;

    @ApiModelProperty(value = "创建人id")
    private Long createId;

    @ApiModelProperty(value = "创建人名称")
    private String createName;

    @ApiModelProperty(value = "更新人id")
    private Long updateId;

    @ApiModelProperty(value = "更新人名称")
    private String updateName;

    @ApiModelProperty(value = "竣工验收编号")
    private String acceptanceNumber;

    @ApiModelProperty(value = "主题名称")
    private String topicName;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "项目编号")
    private String projectCode;

    @ApiModelProperty(value = "所属品牌")
    private String belongingBrand;

    @ApiModelProperty(value = "子品牌名称")
    private String childBelongingBrand;

    @ApiModelProperty(value = "城市编码")
    private String cityNo;

    @ApiModelProperty(value = "关联施工计划id")
    private Long planId;

    @ApiModelProperty(value = "关联施工计划编码")
    private String planNumber;

    @ApiModelProperty(value = "关联施工计划-名称")
    private String planName;

    @ApiModelProperty(value = "项目地址")
    private String projectLocation;

    @ApiModelProperty(value = "建设单位")
    private String buildUnit;

    @ApiModelProperty(value = "施工单位")
    private String constructionUnit;

    @ApiModelProperty(value = "合同名称")
    private String contractName;

    /**
     * Unlike the timestamps, the start and completion dates are plain strings with no format
     * enforced, so any text passes through JSON unchanged.
     */
    @ApiModelProperty(value = "开工日期")
    private String startDate;

    @ApiModelProperty(value = "完工日期")
    private String completionDate;

    @ApiModelProperty(value = "项目完成进度")
    private String projectProgress;

    @ApiModelProperty(value = "开通网络")
    private String openNetwork;

    @ApiModelProperty(value = "公司邮箱")
    private String companyEmail;

    @ApiModelProperty(value = "计费时间")
    private String billingTime;

    @ApiModelProperty(value = "客户方联系人")
    private String customerPerson;

    @ApiModelProperty(value = "联系电话")
    private String customerNumber;

    @ApiModelProperty(value = "施工方联系人")
    private String contactPerson;

    @ApiModelProperty(value = "联系电话")
    private String contactNumber;

    @ApiModelProperty(value = "中心机房位置")
    private String computerRoom;

    @ApiModelProperty(value = "机房所属权")
    private String ownershipComputer;

    /**
     * These yes/no answers are stored as strings rather than booleans, and no set of allowed
     * values is enforced here.
     */
    @ApiModelProperty(value = "工程期间使用的设备或系统的帐号和密码是否已移交客户？")
    private String isTransfer;

    @ApiModelProperty(value = "是否提示客户修改或删除相关帐号和密码以收回管理权限？")
    private String isTake;

    /**
     * Typed String while the other ids are Long, so it is never converted to a number here and may
     * hold any text.
     */
    @ApiModelProperty(value = "指派评分人员id")
    private String scoringPersonnelId;

    @ApiModelProperty(value = "指派评分人员名称")
    private String scoringPersonnelName;

    @ApiModelProperty(value = "技术复核意见")
    private String comments;

    @ApiModelProperty(value = "是否需要整改")
    private String isRectification;

    @ApiModelProperty(value = "验收整改单编码")
    private String acceptanceRectificationNumber;

    /**
     * Each photo or attachment field is a single string rather than a list, so a caller must
     * encode several references inside that one string.
     */
    @ApiModelProperty(value = "机房照片")
    private String computerRoomPhotos;

    @ApiModelProperty(value = "运营商光猫照片")
    private String opticalCat;

    @ApiModelProperty(value = "现场验收照片")
    private String acceptancePhotos;

    @ApiModelProperty(value = "验收单附件")
    private String acceptanceForm;

    /**
     * No default list is assigned, so these collections stay null until set and then serialize
     * inline as JSON arrays.
     */
    @ApiModelProperty(value = "阶段工程计划")
    private List<ProjectAcceptanceStageVO> acceptanceStageVOS;

    @ApiModelProperty(value = "竣工盘点")
    private List<ProjectAcceptanceInventoryVO> acceptanceInventoryVOS;

    @ApiModelProperty(value = "考核评分表")
    private List<ProjectAcceptanceScoreVO> acceptanceScoreVOS;

    /**
     * A single rectification detail object rather than a list, held alongside the isRectification
     * flag and acceptanceRectificationNumber.
     */
    @ApiModelProperty(value = "整改单")
    private ProjectAcceptanceRectificationDetailsVO rectificationDetailsVO;

}
