/*
 * Holds one project survey record as a MyBatis-Plus entity bound to the project_survey table.
 * Lombok's @Data supplies getters, setters, equals, hashCode and toString, and the Swagger
 * annotations describe each field for the API docs. Each field binds to the column named in its
 * @TableId or @TableField, so renaming a Java field leaves its column unchanged, while a column
 * rename needs the annotation edited. Audit fields, a logical-delete flag, the site survey answers
 * and the approval workflow state all sit side by side in one flat row.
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
 * ProjectSurvey对象
 */
@Data
@TableName("project_survey")
@ApiModel(value="ProjectSurvey对象",description="项目勘察")
public class ProjectSurveyEntity implements Serializable {
    /**
     * Fixed at 1L so serialized copies stay readable across builds; changing it makes older
     * serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    //region 序列化属性

    @ApiModelProperty(value = "主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * Nothing in this class fills the audit timestamps, so they stay null unless the caller sets
     * them before the insert or update.
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(value = "create_time")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    @TableField(value = "update_time")
    private Date updateTime;

    /**
     * The creator is stored as both an id and a display name in separate columns; nothing here
     * ties the two together, so callers must set them in step.
     */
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

    @ApiModelProperty(value = "勘察编号")
    @TableField(value = "survey_number")
    private String surveyNumber;

    @ApiModelProperty(value = "主题名称")
    @TableField(value = "topic_name")
    private String topicName;

    @ApiModelProperty(value = "项目名称")
    @TableField(value = "project_name")
    private String projectName;

    @ApiModelProperty(value = "项目编号")
    @TableField(value = "project_code")
    private String projectCode;

    @ApiModelProperty(value = "所属品牌")
    @TableField(value = "belonging_brand")
    private String belongingBrand;

    @ApiModelProperty(value = "子品牌名称")
    @TableField(value = "child_belonging_brand")
    private String childBelongingBrand;

    /**
     * The city code and the city name are separate columns with no link enforced here.
     */
    @ApiModelProperty(value = "城市编码")
    @TableField(value = "city_no")
    private String cityNo;

    @ApiModelProperty(value = "城市")
    @TableField(value = "citys")
    private String citys;

    @ApiModelProperty(value = "关联合同")
    @TableField(value = "related_contracts")
    private String relatedContracts;

    /**
     * The project status is free text, unlike approvalStatus below, which is numeric.
     */
    @ApiModelProperty(value = "项目状态")
    @TableField(value = "project_status")
    private String projectStatus;

    @ApiModelProperty(value = "项目地址")
    @TableField(value = "project_address")
    private String projectAddress;

    @ApiModelProperty(value = "详细地址")
    @TableField(value = "address")
    private String address;

    @ApiModelProperty(value = "施工类型")
    @TableField(value = "construction_type")
    private String constructionType;

    @ApiModelProperty(value = "项目类型")
    @TableField(value = "project_type")
    private String projectType;

    @ApiModelProperty(value = "项目级别")
    @TableField(value = "project_level")
    private String projectLevel;

    /**
     * Photo and file fields are plain strings; this class sets no format for holding one file or
     * several.
     */
    @ApiModelProperty(value = "项目外立面照片")
    @TableField(value = "project_facade_photo")
    private String projectFacadePhoto;

    @ApiModelProperty(value = "项目布线方案")
    @TableField(value = "project_cabling_plan")
    private String projectCablingPlan;

    /**
     * The building, floor and room counts are kept as strings, so sorting or comparing them in SQL
     * is textual, and for example "10" sorts before "9".
     */
    @ApiModelProperty(value = "楼栋总数")
    @TableField(value = "total_buildings")
    private String totalBuildings;

    @ApiModelProperty(value = "楼层总数")
    @TableField(value = "total_floors")
    private String totalFloors;

    @ApiModelProperty(value = "项目房间总数")
    @TableField(value = "total_project_rooms")
    private String totalProjectRooms;

    /**
     * The yes/no answers are strings with no fixed encoding here, so whatever values writers store
     * must match what readers check for.
     */
    @ApiModelProperty(value = "是否需要机柜")
    @TableField(value = "is_need_cabinet")
    private String isNeedCabinet;

    @ApiModelProperty(value = "机房位置")
    @TableField(value = "computer_room")
    private String computerRoom;

    @ApiModelProperty(value = "主设备安装位置")
    @TableField(value = "main_equipment")
    private String mainEquipment;

    @ApiModelProperty(value = "是否需要光缆")
    @TableField(value = "is_need_cables")
    private String isNeedCables;

    @ApiModelProperty(value = "机房是否有空调")
    @TableField(value = "is_computer_room")
    private String isComputerRoom;

    @ApiModelProperty(value = "可见外网资源")
    @TableField(value = "network_resources")
    private String networkResources;

    @ApiModelProperty(value = "机房照片")
    @TableField(value = "computer_room_photos")
    private String computerRoomPhotos;

    /**
     * This field carries the same API label as mainEquipment but binds the separate column
     * installation_main_equipment, so the two must be kept distinct when mapping forms or DTOs.
     */
    @ApiModelProperty(value = "主设备安装位置")
    @TableField(value = "installation_main_equipment")
    private String installationMainEquipment;

    @ApiModelProperty(value = "手机信号值测试数据截图")
    @TableField(value = "screenshot_data")
    private String screenshotData;

    @ApiModelProperty(value = "弱电井道照片")
    @TableField(value = "current_shaft")
    private String currentShaft;

    @ApiModelProperty(value = "外网资源设施照片")
    @TableField(value = "photos_efacilities")
    private String photosEfacilities;

    /**
     * Terminal demand counts are strings too, so they need parsing before any arithmetic.
     */
    @ApiModelProperty(value = "公区终端需求（个）")
    @TableField(value = "public_areas")
    private String publicAreas;

    @ApiModelProperty(value = "办公室终端需求（个）")
    @TableField(value = "office_areas")
    private String officeAreas;

    @ApiModelProperty(value = "门禁监控需求")
    @TableField(value = "access_requirements")
    private String accessRequirements;

    @ApiModelProperty(value = "公共区域照片")
    @TableField(value = "photos_public_areas")
    private String photosPublicAreas;

    @ApiModelProperty(value = "楼道照片")
    @TableField(value = "gallery_photo")
    private String galleryPhoto;

    @ApiModelProperty(value = "图层图纸或现场消防疏散图")
    @TableField(value = "drawing_evacuation")
    private String drawingEvacuation;

    @ApiModelProperty(value = "门店前台公机照片")
    @TableField(value = "front_store")
    private String frontStore;

    @ApiModelProperty(value = "房间是否带电视")
    @TableField(value = "is_tv")
    private String isTv;

    @ApiModelProperty(value = "是否需要机顶盒")
    @TableField(value = "is_need_box")
    private String isNeedBox;

    @ApiModelProperty(value = "房间照片")
    @TableField(value = "room_pictures")
    private String roomPictures;

    @ApiModelProperty(value = "房间测速截图")
    @TableField(value = "screenshot_measurement")
    private String screenshotMeasurement;

    @ApiModelProperty(value = "插座和光猫安装位置间的距离照片")
    @TableField(value = "optical_modem")
    private String opticalModem;

    @ApiModelProperty(value = "项目供电照片")
    @TableField(value = "project_power_photo")
    private String projectPowerPhoto;

    @ApiModelProperty(value = "房内插座照片")
    @TableField(value = "photos_indoor_sockets")
    private String photosIndoorSockets;

    @ApiModelProperty(value = "项目勘察报告补充说明")
    @TableField(value = "project_survey_report")
    private String projectSurveyReport;

    @ApiModelProperty(value = "附件")
    @TableField(value = "annexs")
    private String annexs;

    /**
     * The approval status is an Integer that stays null until it is set; no value range is
     * enforced in this class.
     */
    @ApiModelProperty(value = "审批状态")
    @TableField(value = "approval_status")
    private Integer approvalStatus;

    /**
     * The workflow process instance id is kept as a string, which links this survey to its pending
     * approval flow.
     */
    @ApiModelProperty(value = "代办流程ID")
    @TableField(value = "process_inst_id")
    private String processInstId;

    //endregion
}
