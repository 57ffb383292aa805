/*
 * Child-table row describing one floor of one building in a project survey. It records rooms per
 * floor, where the weak-current shaft line sits, which floor it gathers to, the distance to the
 * machine room and the shaft wiring scheme.
 */
package com.ruoyi.vo.construction;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

/**
 * 项目勘察-楼层分布详细信息-子表对象
 *
 */
@ToString
@EqualsAndHashCode(callSuper = false)
@Data
@ApiModel(value = "ProjectSurveyChildrenVO", description = "项目勘察-楼层分布详细信息-子表")
public class ProjectSurveyChildrenVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    private Long id;

    @ApiModelProperty(value = "楼栋号")
    private String buildingNumber;

    /**
     * Floor, room count and distance are all kept as Strings, so nothing here checks or converts
     * them as numbers.
     */
    @ApiModelProperty(value = "第几楼层")
    private String whatFloor;

    @ApiModelProperty(value = "每层房间数")
    private String numberFloor;

    @ApiModelProperty(value = "弱电井线的位置")
    private String locationLine;

    @ApiModelProperty(value = "汇聚的楼层")
    private String gatheringFloors;

    /**
     * Metres per the description, but no unit is enforced on the text.
     */
    @ApiModelProperty(value = "弱电井与机房距离（米）")
    private String computerRoom;

    @ApiModelProperty(value = "井道接线方案")
    private String schemeShaft;


}
