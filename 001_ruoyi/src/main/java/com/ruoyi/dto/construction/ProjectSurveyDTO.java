/*
 * Carries one project survey between the API and the service layer as a Serializable bean whose
 * getters, setters, equals, hashCode and toString come from Lombok's @Data, while Swagger's
 * annotations label each field in the generated API docs. Survey answers, counts, flags and photo
 * references are all held as plain Strings, so any numeric or yes/no meaning is left to the code
 * that reads them. Per-floor detail travels as a nested list of ProjectSurveyChildrenVO.
 */
package com.ruoyi.dto.construction;

import com.ruoyi.vo.construction.ProjectSurveyChildrenVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 项目勘察
 *
 */
@Data
@ApiModel(value = "ProjectSurveyDTO", description = "项目勘察")
public class ProjectSurveyDTO implements Serializable {
	/**
	 * Java serialization compares this value when reading a stored or sent copy, so both sides
	 * must agree on it.
	 */
	private static final long serialVersionUID = 1L;

	//主键
	@ApiModelProperty(value = "主键")
	private Long id;

	//流程key
	@ApiModelProperty(value = "流程key")
	private String taskKey;

	@ApiModelProperty(value = "勘察编号")
	private String surveyNumber;

	@ApiModelProperty(value = "主题名称")
	private String topicName;

	@ApiModelProperty(value = "项目名称")
	private String projectName;

	@ApiModelProperty(value = "项目编号")
	private String projectCode;

	@ApiModelProperty(value = "所属品牌")
	private String belongingBrand;

	@ApiModelProperty(value = "子品牌名称")
	private String childBelongingBrand;

	@ApiModelProperty(value = "城市编码")
	private String cityNo;

	@ApiModelProperty(value = "城市")
	private String citys;

	@ApiModelProperty(value = "关联合同")
	private String relatedContracts;

	@ApiModelProperty(value = "项目状态")
	private String projectStatus;

	@ApiModelProperty(value = "项目地址")
	private String projectAddress;

	@ApiModelProperty(value = "详细地址")
	private String address;

	@ApiModelProperty(value = "施工类型")
	private String constructionType;

	@ApiModelProperty(value = "项目类型")
	private String projectType;

	@ApiModelProperty(value = "项目级别")
	private String projectLevel;

	@ApiModelProperty(value = "项目外立面照片")
	private String projectFacadePhoto;

	@ApiModelProperty(value = "项目布线方案")
	private String projectCablingPlan;

	/**
	 * Building, floor and room totals are text, so nothing here checks that they are numbers or
	 * non-negative.
	 */
	@ApiModelProperty(value = "楼栋总数")
	private String totalBuildings;

	@ApiModelProperty(value = "楼层总数")
	private String totalFloors;

	@ApiModelProperty(value = "项目房间总数")
	private String totalProjectRooms;

	@ApiModelProperty(value = "是否需要机柜")
	private String isNeedCabinet;

	@ApiModelProperty(value = "机房位置")
	private String computerRoom;

	@ApiModelProperty(value = "主设备安装位置")
	private String mainEquipment;

	@ApiModelProperty(value = "是否需要光缆")
	private String isNeedCables;

	@ApiModelProperty(value = "机房是否有空调")
	private String isComputerRoom;

	@ApiModelProperty(value = "可见外网资源")
	private String networkResources;

	@ApiModelProperty(value = "机房照片")
	private String computerRoomPhotos;

	/**
	 * Shares its Swagger label with mainEquipment, so only the field names tell the two apart in
	 * the docs.
	 */
	@ApiModelProperty(value = "主设备安装位置")
	private String installationMainEquipment;

	@ApiModelProperty(value = "手机信号值测试数据截图")
	private String screenshotData;

	@ApiModelProperty(value = "弱电井道照片")
	private String currentShaft;

	@ApiModelProperty(value = "外网资源设施照片")
	private String photosEfacilities;

	/**
	 * Terminal counts are kept as Strings like the other totals, unparsed.
	 */
	@ApiModelProperty(value = "公区终端需求（个）")
	private String publicAreas;

	@ApiModelProperty(value = "办公室终端需求（个）")
	private String officeAreas;

	@ApiModelProperty(value = "门禁监控需求")
	private String accessRequirements;

	@ApiModelProperty(value = "公共区域照片")
	private String photosPublicAreas;

	@ApiModelProperty(value = "楼道照片")
	private String galleryPhoto;

	@ApiModelProperty(value = "图层图纸或现场消防疏散图")
	private String drawingEvacuation;

	@ApiModelProperty(value = "门店前台公机照片")
	private String frontStore;

	/**
	 * Yes/no answers such as this one are Strings, and their encoding is not fixed by this class.
	 */
	@ApiModelProperty(value = "房间是否带电视")
	private String isTv;

	@ApiModelProperty(value = "是否需要机顶盒")
	private String isNeedBox;

	@ApiModelProperty(value = "房间照片")
	private String roomPictures;

	@ApiModelProperty(value = "房间测速截图")
	private String screenshotMeasurement;

	@ApiModelProperty(value = "插座和光猫安装位置间的距离照片")
	private String opticalModem;

	@ApiModelProperty(value = "项目供电照片")
	private String projectPowerPhoto;

	@ApiModelProperty(value = "房内插座照片")
	private String photosIndoorSockets;

	@ApiModelProperty(value = "项目勘察报告补充说明")
	private String projectSurveyReport;

	/**
	 * Attachments fit in one String, so a caller with several must encode them into it.
	 */
	@ApiModelProperty(value = "附件")
	private String  annexs;

	/**
	 * Stays null unless set, because Lombok adds no initializer; readers should handle a missing
	 * list.
	 */
	@ApiModelProperty(value = "楼层分布详细信息")
	private List<ProjectSurveyChildrenVO> childrenVOS;

}
