/*
 * Carries the details of one construction plan as a serializable, Swagger-documented bean.
 * Lombok's @Data generates its getters, setters, equals, hashCode and toString. Alongside the flat
 * project fields, it nests the plan's stages as a list of stage view objects.
 */
package com.ruoyi.dto.construction;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ruoyi.vo.construction.ProjectPlanStageVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

//施工计划

@Data
@ApiModel(value = "ProjectPlanDetailsDTO", description = "施工计划")
public class ProjectPlanDetailsDTO implements Serializable {
    /**
     * Fixed serialization version; changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Long id;

    @ApiModelProperty(value = "流程key")
    private String taskKey;

    @ApiModelProperty(value = "计划编号")
    private String planNumber;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "项目编号")
    private String projectCode;

    @ApiModelProperty(value = "项目类型")
    private String projectType;

    @ApiModelProperty(value = "品牌名称")
    private String belongingBrand;

    @ApiModelProperty(value = "子品牌名称")
    private String childBelongingBrand;

    @ApiModelProperty(value = "城市编码")
    private String cityNo;

    @ApiModelProperty(value = "城市")
    private String citys;

    @ApiModelProperty(value = "房间量")
    private String roomQuantity;

    @ApiModelProperty(value = "项目负责人")
    private String projectLeader;

    @ApiModelProperty(value = "其他工程师")
    private String otherEngineers;

    @ApiModelProperty(value = "施工人数")
    private String constructionPersonnel;

    @ApiModelProperty(value = "是否放线")
    private String isDone;

    @ApiModelProperty(value = "标准工期")
    private String constructionPeriod;

    /**
     * Jackson writes and parses this date as a day-only string read in GMT+8, so any time of day
     * is lost on a JSON round trip.
     */
    @ApiModelProperty(value = "计划进场工期")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date plannedEntry;

    /**
     * Uses the same day-only GMT+8 format as the planned entry date.
     */
    @ApiModelProperty(value = "计划完工日期")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date plannedCompletion;

    @ApiModelProperty(value = "主题名称")
    private String topicName;

    @ApiModelProperty(value = "项目负责人名称")
    private String projectLeaderName;

    @ApiModelProperty(value = "其他工程师")
    private String otherEngineersName;

    /**
     * This field and otherEngineersId carry no Swagger description, unlike the other fields.
     */
    private String projectLeaderId;

    private String otherEngineersId;

    /**
     * Has no initializer, so it stays null until set and then serializes as a JSON array.
     */
    @ApiModelProperty(value = "阶段工程计划")
    private List<ProjectPlanStageVO> planStageVOS;

}
