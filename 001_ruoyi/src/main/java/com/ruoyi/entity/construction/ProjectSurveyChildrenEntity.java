/*
 * Maps each row of the project_survey_children table to one floor record of a building in a
 * project survey, tied to its parent survey by projectSurveyId. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString, and the Swagger annotations describe each field
 * in the API docs.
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
 * 项目勘察子表（楼层分布详细信息）(ProjectSurveyChildren)实体类
 *
 */
@Data
@TableName("project_survey_children")
@ApiModel(value = "ProjectSurveyChildren对象", description = "项目勘察-楼层分布详细信息-子表")
public class ProjectSurveyChildrenEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * IdType.AUTO leaves key generation to the database's auto-increment column, so this stays
     * null until the row is inserted.
     */
    @ApiModelProperty(value = "id")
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

    /**
     * Only a plain column holding the parent survey's id; nothing on this class checks that the
     * parent exists.
     */
    @ApiModelProperty(value = "项目勘察id")
    @TableField(value = "project_survey_id")
    private Long projectSurveyId;

    @ApiModelProperty(value = "楼栋号")
    @TableField(value = "building_number")
    private String buildingNumber;

    @ApiModelProperty(value = "第几楼层")
    @TableField(value = "what_floor")
    private String whatFloor;

    /**
     * Counts and distances such as this one and computerRoom are held as strings, so this class
     * does no numeric checks or arithmetic on them.
     */
    @ApiModelProperty(value = "每层房间数")
    @TableField(value = "number_floor")
    private String numberFloor;

    @ApiModelProperty(value = "弱电井线的位置")
    @TableField(value = "location_line")
    private String locationLine;

    @ApiModelProperty(value = "汇聚的楼层")
    @TableField(value = "gathering_floors")
    private String gatheringFloors;

    @ApiModelProperty(value = "弱电井与机房距离（米）")
    @TableField(value = "computer_room")
    private String computerRoom;

    @ApiModelProperty(value = "井道接线方案")
    @TableField(value = "scheme_shaft")
    private String schemeShaft;

}
