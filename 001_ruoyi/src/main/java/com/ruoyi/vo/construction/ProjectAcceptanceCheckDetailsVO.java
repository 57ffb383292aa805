/*
 * Carries one 竣工验收 record to the detail view with everything attached to it: the check's own
 * columns, its stage plan, inventory and score lines, and the rectification linked through
 * acceptanceRectificationNumber. Lombok @Data supplies the accessors Jackson uses to read and
 * write it. The nested lists and the rectification are filled separately from the flat columns,
 * and the getById test shows each of them reaching the response.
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
 * 竣工验收详情VO对象
 */
@Data
@ApiModel(value = "ProjectAcceptanceCheckDetailsVO", description = "竣工验收")
public class ProjectAcceptanceCheckDetailsVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    private Long id;

    /**
     * Jackson writes this instant as text in GMT+8 using the pattern shown, so an instant at
     * 16:30:00 UTC appears as 00:30:00 of the following day.
     */
    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    @ApiModelProperty("创建人id")
    private Long createId;

    @ApiModelProperty("创建人名称")
    private String createName;

    @ApiModelProperty("竣工验收编号")
    private String acceptanceNumber;

    @ApiModelProperty("主题名称")
    private String topicName;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("项目编号")
    private String projectCode;

    @ApiModelProperty("所属品牌")
    private String belongingBrand;

    @ApiModelProperty("子品牌名称")
    private String childBelongingBrand;

    @ApiModelProperty("城市编码")
    private String cityNo;

    @ApiModelProperty("关联施工计划id")
    private Long planId;

    @ApiModelProperty("关联施工计划编码")
    private String planNumber;

    @ApiModelProperty("关联施工计划-名称")
    private String planName;

    @ApiModelProperty("项目地址")
    private String projectLocation;

    @ApiModelProperty("建设单位")
    private String buildUnit;

    @ApiModelProperty("施工单位")
    private String constructionUnit;

    @ApiModelProperty("合同名称")
    private String contractName;

    @ApiModelProperty("开工日期")
    private String startDate;

    @ApiModelProperty("完工日期")
    private String completionDate;

    @ApiModelProperty("项目完成进度")
    private String projectProgress;

    @ApiModelProperty("开通网络")
    private String openNetwork;

    @ApiModelProperty("公司邮箱")
    private String companyEmail;

    @ApiModelProperty("计费时间")
    private String billingTime;

    @ApiModelProperty("客户方联系人")
    private String customerPerson;

    @ApiModelProperty("联系电话")
    private String customerNumber;

    @ApiModelProperty("施工方联系人")
    private String contactPerson;

    @ApiModelProperty("联系电话")
    private String contactNumber;

    @ApiModelProperty("中心机房位置")
    private String computerRoom;

    @ApiModelProperty("机房所属权")
    private String ownershipComputer;

    @ApiModelProperty("工程期间使用的设备或系统的帐号和密码是否已移交客户？")
    private String isTransfer;

    @ApiModelProperty("是否提示客户修改或删除相关帐号和密码以收回管理权限？")
    private String isTake;

    /**
     * Held as a String even though createId is a Long; the callback form data sends it as text
     * such as "3".
     */
    @ApiModelProperty("指派评分人员id")
    private String scoringPersonnelId;

    @ApiModelProperty("指派评分人员名称")
    private String scoringPersonnelName;

    @ApiModelProperty("技术复核意见")
    private String comments;

    /**
     * Links to a rectification by number, not by id. The detail view finds the rectification
     * through this value, and the page list shows 无 when there is none.
     */
    @ApiModelProperty("验收整改单编码")
    private String acceptanceRectificationNumber;

    /**
     * Numeric state, with statusString as its display text; for example, status 0 is shown as
     * 仓库复核中.
     */
    @ApiModelProperty("验收状态")
    private Integer status;

    @ApiModelProperty("验收状态")
    private String statusString;

    /**
     * In the callback form data, "0" leads to a rectification being opened, while "1" lets the
     * check complete without one.
     */
    @ApiModelProperty("是否需要整改")
    private String isRectification;

    @ApiModelProperty("机房照片")
    private String computerRoomPhotos;

    @ApiModelProperty("运营商光猫照片")
    private String opticalCat;

    @ApiModelProperty("现场验收照片")
    private String acceptancePhotos;

    @ApiModelProperty("验收单附件")
    private String acceptanceForm;

    @ApiModelProperty("代办流程ID")
    private String processInstId;

    @ApiModelProperty("阶段工程计划")
    private List<ProjectAcceptanceStageVO> acceptanceStageVOS;

    @ApiModelProperty("竣工盘点")
    private List<ProjectAcceptanceInventoryVO> acceptanceInventoryVOS;

    @ApiModelProperty("考核评分表")
    private List<ProjectAcceptanceScoreVO> acceptanceScoreVOS;

    @ApiModelProperty("整改单")
    private ProjectAcceptanceRectificationDetailsVO rectificationDetailsVO;
}
