/*
 * Carries one 技术方案 to the detail view: the survey report it builds on, bandwidth and package
 * figures, and two material lists, one for physical material and one for broadband. Lines in
 * entitysVOList are what an acceptance check later offers as inventory for the same project code.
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
 * 技术方案详情VO对象
 */
@Data
@ApiModel(value = "ProjectProgrammeDetailsVO", description = "技术方案")
public class ProjectProgrammeDetailsVO implements Serializable {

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

    @ApiModelProperty("技术方案编号")
    private String programmeNumber;

    @ApiModelProperty("主题名称")
    private String topicName;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("项目编号")
    private String projectCode;

    /**
     * The survey report is held three ways, by id, name and code. All three travel together, and
     * this class derives none of them from another.
     */
    @ApiModelProperty("关联项目勘察报告ID")
    private Long projectSurveyId;

    @ApiModelProperty("关联项目勘察报告-名称")
    private String projectSurveyName;

    @ApiModelProperty("关联项目勘察报告-code")
    private String projectSurveyCode;

    @ApiModelProperty("城市")
    private String citys;

    @ApiModelProperty("所属品牌")
    private String belongingBrand;

    @ApiModelProperty("子品牌名称")
    private String childBelongingBrand;

    @ApiModelProperty("城市编码")
    private String cityNo;

    @ApiModelProperty("房间/商铺数")
    private String roomsShops;

    /**
     * Bandwidth totals are Strings in megabits, as the label says, so a value such as 1000 arrives
     * as text.
     */
    @ApiModelProperty("带宽总下行（M）")
    private String downlink;

    @ApiModelProperty("带宽总上行（M）")
    private String uplink;

    @ApiModelProperty("缴费模式")
    private String paymentMode;

    @ApiModelProperty("普通套餐上限")
    private String regularUpper;

    @ApiModelProperty("对等套餐上限")
    private String peerPeer;

    @ApiModelProperty("备注")
    private String notes;

    @ApiModelProperty("审批状态")
    private Integer approvalStatus;

    @ApiModelProperty("代办流程ID")
    private String processInstId;

    /**
     * The two lists are independent. The entity lines also feed the acceptance inventory, as the
     * getInventoryVO test shows with specifications and price carried over.
     */
    @ApiModelProperty("实体物资采购方案")
    private List<ProjectProgrammeEntitysVO> entitysVOList;

    @ApiModelProperty("宽带物资采购方案")
    private List<ProjectProgrammeBroadbandVO> broadbandVOS;
}
