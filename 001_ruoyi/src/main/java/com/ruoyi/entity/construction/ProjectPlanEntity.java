/*
 * A MyBatis-Plus entity for the project_plan table, one construction plan per row, with Swagger
 * model annotations for API docs. Lombok's @Data generates the getters, setters, equals, hashCode
 * and toString, so fields are reached only through those accessors. Each field names its column
 * explicitly in @TableField, so renaming a field in Java does not change the SQL mapping.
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

@TableName("project_plan")
@ApiModel(value="ProjectPlan对象", description="施工计划")
@Data
public class ProjectPlanEntity implements Serializable {

    /**
     * Fixed serialization version; change it only if stored serialized forms should stop being
     * readable.
     */
    private static final long serialVersionUID= 1L;


    /**
     * With IdType.AUTO the database assigns the key on insert, so id should be left null when
     * inserting; MyBatis-Plus writes the generated value back into it.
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


    @ApiModelProperty(value = "数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;


    @ApiModelProperty(value = "计划编号")
    @TableField("plan_number")
    private String planNumber;


    @ApiModelProperty(value = "项目名称")
    @TableField("project_name")
    private String projectName;


    @ApiModelProperty(value = "项目编号")
    @TableField("project_code")
    private String projectCode;


    @ApiModelProperty(value = "项目类型")
    @TableField("project_type")
    private String projectType;


    @ApiModelProperty(value = "品牌名称")
    @TableField("belonging_brand")
    private String belongingBrand;


    @ApiModelProperty(value = "子品牌名称")
    @TableField("child_belonging_brand")
    private String childBelongingBrand;


    @ApiModelProperty(value = "城市编码")
    @TableField("city_no")
    private String cityNo;


    @ApiModelProperty(value = "城市")
    @TableField("citys")
    private String citys;


    /**
     * Room count, personnel count and standard period are stored as text, so callers must parse
     * them before any arithmetic or numeric ordering.
     */
    @ApiModelProperty(value = "房间量")
    @TableField("room_quantity")
    private String roomQuantity;


    @ApiModelProperty(value = "项目负责人")
    @TableField("project_leader")
    private String projectLeader;


    @ApiModelProperty(value = "其他工程师")
    @TableField("other_engineers")
    private String otherEngineers;


    @ApiModelProperty(value = "施工人数")
    @TableField("construction_personnel")
    private String constructionPersonnel;


    /**
     * Held as a String, not a boolean; this class does not limit which values it may take.
     */
    @ApiModelProperty(value = "是否放线")
    @TableField("is_done")
    private String isDone;


    @ApiModelProperty(value = "标准工期")
    @TableField("construction_period")
    private String constructionPeriod;


    @ApiModelProperty(value = "计划进场工期")
    @TableField("planned_entry")
    private Date plannedEntry;


    @ApiModelProperty(value = "计划完工日期")
    @TableField("planned_completion")
    private Date plannedCompletion;


    /**
     * The meaning of each status code is not defined in this class.
     */
    @ApiModelProperty(value = "审批状态")
    @TableField("approval_status")
    private Integer approvalStatus;


    @ApiModelProperty(value = "主题名称")
    @TableField("topic_name")
    private String topicName;


    @ApiModelProperty(value = "项目负责人名称")
    @TableField("project_leader_name")
    private String projectLeaderName;


    /**
     * Leader and engineers each have a value, name and id column, and nothing here keeps the three
     * in step when one changes.
     */
    @ApiModelProperty(value = "其他工程师")
    @TableField("other_engineers_name")
    private String otherEngineersName;


    @TableField("project_leader_id")
    private String projectLeaderId;


    @TableField("other_engineers_id")
    private String otherEngineersId;


    @ApiModelProperty(value = "代办流程ID")
    @TableField("process_inst_id")
    private String processInstId;

}
