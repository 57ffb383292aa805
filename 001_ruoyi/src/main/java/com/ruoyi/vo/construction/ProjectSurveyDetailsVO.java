/*
 * Holds one project survey's details as a flat object, with Lombok @Data generating the getters,
 * setters, equals, hashCode and toString. Apart from the Long ids, the Date createTime and the
 * nested list, every field is a String, so counts such as building or room totals and yes/no flags
 * carry no numeric or boolean checks here. Jackson writes createTime as "yyyy-MM-dd HH:mm:ss" in
 * GMT+8, so midnight UTC on a day is written as 08:00:00 that same day. Floor distribution details
 * are nested through childrenVOS, and the Swagger annotations describe each field for the API
 * documentation.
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
 * <p>
 * 项目勘察详情VO对象
 * </p>
 */
@Data
@ApiModel(value = "ProjectSurveyDetailsVO", description = "项目勘察")
public class ProjectSurveyDetailsVO implements Serializable {

    /**
     * Java serialization compares this value with the one stored in a serialized stream, so
     * changing it makes earlier serialized instances fail with InvalidClassException, while
     * keeping it at 1L lets added fields deserialize with default values. Serializing an instance
     * also serializes the childrenVOS list and each of its elements, so those elements must be
     * serializable too, or a NotSerializableException is thrown.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    @ApiModelProperty("主键")
    private Long id;

    /** 创建时间 */
    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    /** 创建人id */
    @ApiModelProperty("创建人id")
    private Long createId;

    /** 创建人名称 */
    @ApiModelProperty("创建人名称")
    private String createName;

    /** 勘察编号 */
    @ApiModelProperty("勘察编号")
    private String surveyNumber;

    /** 主题名称 */
    @ApiModelProperty("主题名称")
    private String topicName;

    /** 项目名称 */
    @ApiModelProperty("项目名称")
    private String projectName;

    /** 项目编号 */
    @ApiModelProperty("项目编号")
    private String projectCode;

    /** 所属品牌 */
    @ApiModelProperty("所属品牌")
    private String belongingBrand;

    /** 子品牌名称 */
    @ApiModelProperty("子品牌名称")
    private String childBelongingBrand;

    /** 城市编码 */
    @ApiModelProperty("城市编码")
    private String cityNo;

    /** 城市 */
    @ApiModelProperty("城市")
    private String citys;

    /** 关联合同 */
    @ApiModelProperty("关联合同")
    private String relatedContracts;

    /** 项目状态 */
    @ApiModelProperty("项目状态")
    private String projectStatus;

    /** 项目地址 */
    @ApiModelProperty("项目地址")
    private String projectAddress;

    /** 详细地址 */
    @ApiModelProperty("详细地址")
    private String address;

    /** 施工类型 */
    @ApiModelProperty("施工类型")
    private String constructionType;

    /** 项目类型 */
    @ApiModelProperty("项目类型")
    private String projectType;

    /** 项目级别 */
    @ApiModelProperty("项目级别")
    private String projectLevel;

    /** 项目外立面照片 */
    @ApiModelProperty("项目外立面照片")
    private String projectFacadePhoto;

    /** 项目布线方案 */
    @ApiModelProperty("项目布线方案")
    private String projectCablingPlan;

    /** 楼栋总数 */
    @ApiModelProperty("楼栋总数")
    private String totalBuildings;

    /** 楼层总数 */
    @ApiModelProperty("楼层总数")
    private String totalFloors;

    /** 项目房间总数 */
    @ApiModelProperty("项目房间总数")
    private String totalProjectRooms;

    /** 是否需要机柜 */
    @ApiModelProperty("是否需要机柜")
    private String isNeedCabinet;

    /** 机房位置 */
    @ApiModelProperty("机房位置")
    private String computerRoom;

    /** 主设备安装位置 */
    @ApiModelProperty("主设备安装位置")
    private String mainEquipment;

    /** 是否需要光缆 */
    @ApiModelProperty("是否需要光缆")
    private String isNeedCables;

    /** 机房是否有空调 */
    @ApiModelProperty("机房是否有空调")
    private String isComputerRoom;

    /** 可见外网资源 */
    @ApiModelProperty("可见外网资源")
    private String networkResources;

    /** 机房照片 */
    @ApiModelProperty("机房照片")
    private String computerRoomPhotos;

    /** 主设备安装位置 */
    @ApiModelProperty("主设备安装位置")
    private String installationMainEquipment;

    /** 手机信号值测试数据截图 */
    @ApiModelProperty("手机信号值测试数据截图")
    private String screenshotData;

    /** 弱电井道照片 */
    @ApiModelProperty("弱电井道照片")
    private String currentShaft;

    /** 外网资源设施照片 */
    @ApiModelProperty("外网资源设施照片")
    private String photosEfacilities;

    /** 公区终端需求（个） */
    @ApiModelProperty("公区终端需求（个）")
    private String publicAreas;

    /** 办公室终端需求（个） */
    @ApiModelProperty("办公室终端需求（个）")
    private String officeAreas;

    /** 门禁监控需求 */
    @ApiModelProperty("门禁监控需求")
    private String accessRequirements;

    /** 公共区域照片 */
    @ApiModelProperty("公共区域照片")
    private String photosPublicAreas;

    /** 楼道照片 */
    @ApiModelProperty("楼道照片")
    private String galleryPhoto;

    /** 图层图纸或现场消防疏散图 */
    @ApiModelProperty("图层图纸或现场消防疏散图")
    private String drawingEvacuation;

    /** 门店前台公机照片 */
    @ApiModelProperty("门店前台公机照片")
    private String frontStore;

    /** 房间是否带电视 */
    @ApiModelProperty("房间是否带电视")
    private String isTv;

    /** 是否需要机顶盒 */
    @ApiModelProperty("是否需要机顶盒")
    private String isNeedBox;

    /** 房间照片 */
    @ApiModelProperty("房间照片")
    private String roomPictures;

    /** 房间测速截图 */
    @ApiModelProperty("房间测速截图")
    private String screenshotMeasurement;

    /** 插座和光猫安装位置间的距离照片 */
    @ApiModelProperty("插座和光猫安装位置间的距离照片")
    private String opticalModem;

    /** 项目供电照片 */
    @ApiModelProperty("项目供电照片")
    private String projectPowerPhoto;

    /** 房内插座照片 */
    @ApiModelProperty("房内插座照片")
    private String photosIndoorSockets;

    /** 项目勘察报告补充说明 */
    @ApiModelProperty("项目勘察报告补充说明")
    private String projectSurveyReport;

    /** 附件 */
    @ApiModelProperty("附件")
    private String annexs;

    /** 代办流程ID */
    @ApiModelProperty("代办流程ID")
    private String processInstId;

    /** 楼层分布详细信息 */
    @ApiModelProperty("楼层分布详细信息")
    private List<ProjectSurveyChildrenVO> childrenVOS;

}
