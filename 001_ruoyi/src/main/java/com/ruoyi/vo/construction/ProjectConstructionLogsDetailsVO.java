/*
 * Carries one 施工日志 record to the detail view: the project it belongs to, the day's progress
 * figures, coordination requests per department, and its approval state. All fields are flat;
 * unlike the check and plan details, no child lists are attached. Lombok @Data supplies the
 * accessors, and Jackson formats the Date fields in GMT+8.
 */
package com.ruoyi.vo.construction;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 施工日志详情VO对象
 */
@Data
@ApiModel(value = "ProjectConstructionLogsDetailsVO", description = "施工日志")
public class ProjectConstructionLogsDetailsVO implements Serializable {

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

    /**
     * Named projectNumber but labelled as the log's own number; the project's number is in
     * projectCode.
     */
    @ApiModelProperty("日志编号")
    private String projectNumber;

    @ApiModelProperty("主题名称")
    private String topicName;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("项目编号")
    private String projectCode;

    @ApiModelProperty("项目类型")
    private String projectType;

    /**
     * Counts and progress values, such as room count and personnel, are Strings. Jackson accepts
     * any text here, and this class applies no numeric range.
     */
    @ApiModelProperty("房间数")
    private String numberRooms;

    @ApiModelProperty("所属品牌")
    private String belongingBrand;

    @ApiModelProperty("子品牌名称")
    private String childBelongingBrand;

    @ApiModelProperty("城市编码")
    private String cityNo;

    @ApiModelProperty("项目负责人")
    private String projectLeader;

    @ApiModelProperty("其他工程师")
    private String otherEngineers;

    @ApiModelProperty("施工人数")
    private String numberPersonnel;

    @ApiModelProperty("物资到货情况")
    private String arrivalMaterials;

    @ApiModelProperty("外网到位情况")
    private String externalPlace;

    @ApiModelProperty("外网上线情况")
    private String externalLaunch;

    @ApiModelProperty("楼层建设")
    private String floorConstruction;

    @ApiModelProperty("机房建设")
    private String computerConstruction;

    @ApiModelProperty("房间建设")
    private String roomConstruction;

    @ApiModelProperty("是否进入验收阶段")
    private String isAcceptance;

    /**
     * Date only: the time of day is dropped from the text and the day is taken in GMT+8, so an
     * instant at 17:00 UTC is written as the next day.
     */
    @ApiModelProperty("实际进场日期")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date actualDate;

    @ApiModelProperty("实际完工日期")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date actualCompletion;

    @ApiModelProperty("楼间光缆进度")
    private String opticalCable;

    @ApiModelProperty("楼内垂直进度")
    private String vertical;

    @ApiModelProperty("机房建设进度")
    private String machineRoom;

    @ApiModelProperty("房间建设量")
    private String roomQuantity;

    @ApiModelProperty("房间覆盖率")
    private String roomCoverage;

    @ApiModelProperty("备注")
    private String notes;

    /**
     * The flag for whether coordination is needed goes with deptName and deptCode. What each
     * department is asked to do sits in customerService, procure, technology, businessAffairs and
     * others.
     */
    @ApiModelProperty("是否需要协调工作")
    private String isCoordinate;

    @ApiModelProperty("选择协调部门名称")
    private String deptName;

    @ApiModelProperty("选择协调部门code")
    private String deptCode;

    @ApiModelProperty("需要客服部协调内容")
    private String customerService;

    @ApiModelProperty("需要采购部协调内容")
    private String procure;

    @ApiModelProperty("需要技术部协调内容")
    private String technology;

    @ApiModelProperty("现场照片")
    private String sitePhotos;

    @ApiModelProperty("附件")
    private String annexs;

    @ApiModelProperty("需要商务协调内容")
    private String businessAffairs;

    @ApiModelProperty("需要其他协调内容")
    private String others;

    /**
     * Integer approval state with no display text beside it; unlike the check VO, no statusString
     * is carried.
     */
    @ApiModelProperty("审批状态")
    private Integer approvalStatus;
}
