/*
 * Carries a project implementation-stage technical plan between API callers and the server: its
 * identity and workflow key, the linked project and survey report, brand and city, bandwidth and
 * package figures, plus two lists of material purchase rows. Lombok @Data generates the accessors,
 * equals, hashCode and toString, and the Swagger annotations describe each field in the API docs.
 */
package com.ruoyi.dto.construction;

import com.ruoyi.vo.construction.ProjectProgrammeBroadbandVO;
import com.ruoyi.vo.construction.ProjectProgrammeEntitysVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 项目实施阶段-技术方案
 */
@Data
@ApiModel(value = "ProjectProgrammeDTO",description = "技术方案")
public class ProjectProgrammeDTO implements Serializable {

    /**
     * Pins the Java serialization version so that recompiling the class does not by itself change
     * it.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("流程key")
    private String taskKey;

    @ApiModelProperty("技术方案编号")
    private String programmeNumber;

    @ApiModelProperty("主题名称")
    private String topicName;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("项目编号")
    private String projectCode;

    /**
     * The survey report id sits beside its name and code, and nothing in this class keeps the
     * three consistent.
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
     * Bandwidth figures are plain strings, so no numeric check or unit conversion happens here.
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

    /**
     * Neither list is initialised, so either may be null when the caller omits it.
     */
    @ApiModelProperty("实体物资采购方案")
    private List<ProjectProgrammeEntitysVO> entitysVOList;

    @ApiModelProperty("宽带物资采购方案")
    private List<ProjectProgrammeBroadbandVO> broadbandVOS;

}
