package com.ruoyi.vo.supply;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.ruoyi.entity.supply.PurchaseOrderDemandDetailDO;
import com.ruoyi.entity.supply.PurchaseOrderLogisticsInformationDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * PurchaseOrderVO对象
 *
 */
@ApiModel(value = "PurchaseOrderVO对象", description = "采购申请：采购订单列表显示")
@Data
public class PurchaseOrderVO implements Serializable {

    /**
     * Fixed at 1 so that Java serialization still accepts instances written before compatible
     * field additions or removals. Changing this value makes earlier serialized forms fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * 采购编号
     */
    @ApiModelProperty(value = "采购编号")
    private String purchaseNumber;

    /**
     * 采购类型：0 办公用品 1 市场活动 2 宽带采购 3 项目采购
     */
    @ApiModelProperty(value = "采购类型：0 办公用品 1 市场活动 2 宽带采购 3 项目采购")
    private Integer purchaseType;

    /**
     * 采购人
     */
    @ApiModelProperty(value = "采购人")
    private String purchaser;

    /**
     * 部门
     */
    @ApiModelProperty(value = "部门")
    private String department;

    /**
     * 主题名称
     */
    @ApiModelProperty(value = "主题名称")
    private String subjectName;

    /**
     * 关联项目
     */
    @ApiModelProperty(value = "关联项目")
    private String projectName;

    /**
     * 项目code
     */
    @ApiModelProperty(value = "项目code")
    private String projectCode;

    /**
     * 物资申请单
     */
    @ApiModelProperty(value = "物资申请单")
    private String materialApplicationForm;

    /**
     * 采购状态：0 审批中、1 待采购、2 采购中、3 已驳回、4 已完成
     */
    @ApiModelProperty(value = "采购状态：0 审批中、1 待采购、2 采购中、3 已驳回、4 已完成")
    private Integer purchaseStatus;

    /**
     * 采购日期
     */
    @ApiModelProperty(value = "采购日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date purchaseDate;

    /**
     * 相关备注
     */
    @ApiModelProperty(value = "相关备注")
    @TableField("remark")
    private String remark;

    /**
     * 物料大类
     */
    @ApiModelProperty(value = "物料大类")
    private String materialCategories;

    /**
     * 品牌
     */
    @ApiModelProperty(value = "品牌")
    private String brand;

    /**
     * 城市
     */
    @ApiModelProperty(value = "城市")
    private String city;

    /**
     * 房间数/商铺数
     */
    @ApiModelProperty(value = "房间数/商铺数")
    private Integer roomsOrShopsCount;

    /**
     * 是否为临时通网模式
     */
    @ApiModelProperty(value = "是否为青禾临时通网模式")
    private String whetherItIsTemporaryNetworkMode;

    /**
     * 期望通网时间
     */
    @ApiModelProperty(value = "期望通网时间")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date networkConnectionTime;

    /**
     * 装机位置
     */
    @ApiModelProperty(value = "装机位置")
    private String installationLocation;

    /**
     * 项目属性
     */
    @ApiModelProperty(value = "项目属性")
    private String projectProperties;

    /**
     * 申请原因
     */
    @ApiModelProperty(value = "申请原因")
    private String applicationReason;

    /**
     * 物资申请编号
     */
    @ApiModelProperty(value = "物资申请编号")
    private String materialNumber;

    /**
     * 物资申请id
     */
    @ApiModelProperty(value = "物资申请id")
    private Long associatedMaterialApplicationOrderId;

    /**
     * 需求日期
     */
    @ApiModelProperty(value = "需求日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date demandDate;

    /**
     * 物料用途
     */
    @ApiModelProperty(value = "物料用途")
    private String materialUsage;

    /**
     * 详细地址
     */
    @ApiModelProperty(value = "详细地址")
    private String addressDetail;

    /**
     * 地址
     */
    @ApiModelProperty(value = "地址")
    private String address;

    /**
     * 收件人号码
     */
    @ApiModelProperty(value = "收件人号码")
    private String recipientNumber;

    /**
     * 收件人
     */
    @ApiModelProperty(value = "收件人")
    private String recipient;

    /**
     * 需求明细
     */
    @ApiModelProperty(value = "需求明细")
    private List<PurchaseOrderDemandDetailDO> purchaseOrderDemandDetailDOList;

    /**
     * 物流信息
     */
    @ApiModelProperty(value = "物流信息")
    private List<PurchaseOrderLogisticsInformationDO> purchaseOrderLogisticsInformationDOList;

    /**
     * 驳回原因
     */
    @ApiModelProperty(value = "驳回原因")
    private String rejectReason;

    /**
     * 工程师id
     */
    @ApiModelProperty(value = "工程师id")
    private Long engineerId;

    /**
     * 工程师名称
     */
    @ApiModelProperty(value = "工程师名称")
    private String engineerName;

    /**
     * 附件
     */
    @ApiModelProperty(value = "附件")
    private String enclosures;

    /**
     * 代办流程ID
     */
    @ApiModelProperty(value = "代办流程ID")
    private String processInstId;

}
