/*
 * Maps one row of the project_construction_logs table to an object for MyBatis-Plus; Lombok's
 * @Data generates accessors, equals, hashCode and toString, and Swagger annotations document each
 * field. The id is declared with IdType.AUTO, so it stays null until the database assigns it on
 * insert. Because isDeleted carries @TableLogic, MyBatis-Plus turns its deletes into updates of
 * is_deleted and adds a filter on that column to the queries it generates, so flagged rows drop
 * out of normal reads. Counts, progress and coverage values are held as String, so nothing here
 * checks or converts them as numbers.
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
 * ProjectConstructionLogs对象
 *
 */
@Data
@TableName("project_construction_logs")
@ApiModel(value = "ProjectConstructionLogs对象", description = "")
public class ProjectConstructionLogsEntity implements Serializable {
    /**
     * Java serialization compares this value when it reads an object back. Keeping it at 1L while
     * fields are added or removed lets older serialized forms still load: fields missing from the
     * stream are left at their defaults, and fields the class no longer has are ignored. Changing
     * the value makes any previously serialized instance fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    @ApiModelProperty("主键")
    private Long id;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    @TableField("create_time")
    private Date createTime;

    /**
     * 修改时间
     */
    @ApiModelProperty("修改时间")
    @TableField("update_time")
    private Date updateTime;

    /**
     * 创建人id
     */
    @ApiModelProperty("创建人id")
    @TableField("create_id")
    private Long createId;

    /**
     * 创建人名称
     */
    @ApiModelProperty("创建人名称")
    @TableField("create_name")
    private String createName;

    /**
     * 更新人id
     */
    @ApiModelProperty("更新人id")
    @TableField("update_id")
    private Long updateId;

    /**
     * 更新人名称
     */
    @ApiModelProperty("更新人名称")
    @TableField("update_name")
    private String updateName;

    /**
     * 数据状态 0是正常，1是删除
     */
    @ApiModelProperty("数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;

    /**
     * 日志编号
     */
    @ApiModelProperty("日志编号")
    @TableField("project_number")
    private String projectNumber;

    /**
     * 主题名称
     */
    @ApiModelProperty("主题名称")
    @TableField("topic_name")
    private String topicName;

    /**
     * 项目名称
     */
    @ApiModelProperty("项目名称")
    @TableField("project_name")
    private String projectName;

    /**
     * 项目编号
     */
    @ApiModelProperty("项目编号")
    @TableField("project_code")
    private String projectCode;

    /**
     * 项目类型
     */
    @ApiModelProperty("项目类型")
    @TableField("project_type")
    private String projectType;

    /**
     * 房间数
     */
    @ApiModelProperty("房间数")
    @TableField("number_rooms")
    private String numberRooms;

    /**
     * 所属品牌
     */
    @ApiModelProperty("所属品牌")
    @TableField("belonging_brand")
    private String belongingBrand;

    /**
     * 子品牌名称
     */
    @ApiModelProperty("子品牌名称")
    @TableField("child_belonging_brand")
    private String childBelongingBrand;

    /**
     * 城市编码
     */
    @ApiModelProperty("城市编码")
    @TableField("city_no")
    private String cityNo;

    /**
     * 项目负责人
     */
    @ApiModelProperty("项目负责人")
    @TableField("project_leader")
    private String projectLeader;

    /**
     * 其他工程师
     */
    @ApiModelProperty("其他工程师")
    @TableField("other_engineers")
    private String otherEngineers;

    /**
     * 施工人数
     */
    @ApiModelProperty("施工人数")
    @TableField("number_personnel")
    private String numberPersonnel;

    /**
     * 物资到货情况
     */
    @ApiModelProperty("物资到货情况")
    @TableField("arrival_materials")
    private String arrivalMaterials;

    /**
     * 外网到位情况
     */
    @ApiModelProperty("外网到位情况")
    @TableField("external_place")
    private String externalPlace;

    /**
     * 外网上线情况
     */
    @ApiModelProperty("外网上线情况")
    @TableField("external_launch")
    private String externalLaunch;

    /**
     * 楼层建设
     */
    @ApiModelProperty("楼层建设")
    @TableField("floor_construction")
    private String floorConstruction;

    /**
     * 机房建设
     */
    @ApiModelProperty("机房建设")
    @TableField("computer_construction")
    private String computerConstruction;

    /**
     * 房间建设
     */
    @ApiModelProperty("房间建设")
    @TableField("room_construction")
    private String roomConstruction;

    /**
     * 是否进入验收阶段
     */
    @ApiModelProperty("是否进入验收阶段")
    @TableField("is_acceptance")
    private String isAcceptance;

    /**
     * 实际进场日期
     */
    @ApiModelProperty("实际进场日期")
    @TableField("actual_date")
    private Date actualDate;

    /**
     * 实际完工日期
     */
    @ApiModelProperty("实际完工日期")
    @TableField("actual_completion")
    private Date actualCompletion;

    /**
     * 楼间光缆进度
     */
    @ApiModelProperty("楼间光缆进度")
    @TableField("optical_cable")
    private String opticalCable;

    /**
     * 楼内垂直进度
     */
    @ApiModelProperty("楼内垂直进度")
    @TableField("vertical")
    private String vertical;

    /**
     * 机房建设进度
     */
    @ApiModelProperty("机房建设进度")
    @TableField("machine_room")
    private String machineRoom;

    /**
     * 房间建设量
     */
    @ApiModelProperty("房间建设量")
    @TableField("room_quantity")
    private String roomQuantity;

    /**
     * 房间覆盖率
     */
    @ApiModelProperty("房间覆盖率")
    @TableField("room_coverage")
    private String roomCoverage;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    @TableField("notes")
    private String notes;

    /**
     * 是否需要协调工作
     */
    @ApiModelProperty("是否需要协调工作")
    @TableField("is_coordinate")
    private String isCoordinate;

    /**
     * 选择协调部门名称
     */
    @ApiModelProperty("选择协调部门名称")
    @TableField("dept_name")
    private String deptName;

    /**
     * 选择协调部门code
     */
    @ApiModelProperty("选择协调部门code")
    @TableField("dept_code")
    private String deptCode;

    /**
     * 需要客服部协调内容
     */
    @ApiModelProperty("需要客服部协调内容")
    @TableField("customer_service")
    private String customerService;

    /**
     * 需要采购部协调内容
     */
    @ApiModelProperty("需要采购部协调内容")
    @TableField("procure")
    private String procure;

    /**
     * 需要技术部协调内容
     */
    @ApiModelProperty("需要技术部协调内容")
    @TableField("technology")
    private String technology;

    /**
     * 现场照片
     */
    @ApiModelProperty("现场照片")
    @TableField("site_photos")
    private String sitePhotos;

    /**
     * 附件
     */
    @ApiModelProperty("附件")
    @TableField("annexs")
    private String annexs;

    /**
     * 审批状态
     */
    @ApiModelProperty("审批状态")
    @TableField("approval_status")
    private Integer approvalStatus;

    /**
     * 需要商务协调内容
     */
    @ApiModelProperty("需要商务协调内容")
    @TableField("business_affairs")
    private String businessAffairs;

    /**
     * 需要其他协调内容
     */
    @ApiModelProperty("需要其他协调内容")
    @TableField("others")
    private String others;
}
