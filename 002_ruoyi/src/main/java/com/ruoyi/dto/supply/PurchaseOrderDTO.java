/*
 * Holds one purchase order as it moves through the API: header data, delivery and network setup
 * details, approval status, and two nested lists of logistics entries and demand lines. Lombok
 * generates the accessors, Swagger labels each field for the API docs, and Jackson annotations
 * control how ids and dates appear in JSON.
 */
package com.ruoyi.dto.supply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
@ApiModel(value = "PurchaseOrderDTO对象", description = "采购申请：采购订单")
public class PurchaseOrderDTO implements Serializable {

    /**
     * ToStringSerializer writes the value as a JSON string, so 1234 goes out as "1234", while the
     * field itself stays a Long.
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "出库编号")
    private String outWarehouseNumber;

    @ApiModelProperty(value = "采购人")
    private String purchaser;

    @ApiModelProperty(value = "入库类型")
    private String inWarehouseType;

    @ApiModelProperty(value = "部门")
    private String department;

    /**
     * The pattern has no time part, so any time of day is dropped on output; without a timezone
     * attribute, Jackson formats in UTC by default.
     */
    @ApiModelProperty(value = "采购日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date purchaseDate;

    /**
     * A plain Integer with the codes listed in its label; nothing here checks the range, and null
     * is allowed.
     */
    @ApiModelProperty(value = "采购类型：0 办公用品 1 市场活动 2 宽带采购 3 项目采购")
    private Integer purchaseType;

    @ApiModelProperty(value = "主题名称")
    private String subjectName;

    @ApiModelProperty(value = "采购编号")
    private String purchaseNumber;

    @ApiModelProperty(value = "物料大类")
    private String materialCategories;

    @ApiModelProperty(value = "相关备注")
    private String remark;

    @ApiModelProperty(value = "项目名称(关联项目)")
    private String projectName;

    @ApiModelProperty(value = "项目code")
    private String projectCode;

    @ApiModelProperty(value = "关联物资申请单")
    private String associatedMaterialApplicationOrder;

    /**
     * Like id, this Long goes out as a JSON string so large ids are not rounded in the browser.
     */
    @ApiModelProperty(value = "关联物资申请单ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long associatedMaterialApplicationOrderId;

    /**
     * The status codes 0 to 4 are only documented in the label; any Integer, or null, is accepted.
     */
    @ApiModelProperty(value = "采购状态：0 审批中、1 待采购、2 采购中、3 已驳回、4 已完成")
    private Integer purchaseStatus;

    @ApiModelProperty(value = "收件人")
    private String recipient;

    @ApiModelProperty(value = "收件人号码")
    private String recipientNumber;

    @ApiModelProperty(value = "地址")
    private String address;

    @ApiModelProperty(value = "详细地址")
    private String addressDetail;

    @ApiModelProperty(value = "品牌")
    private String brand;

    @ApiModelProperty(value = "城市")
    private String city;

    @ApiModelProperty(value = "房间数/商铺数")
    private Integer roomsOrShopsCount;

    /**
     * Kept as a String rather than a boolean, so it holds whatever text the caller sends.
     */
    @ApiModelProperty(value = "是否为星河临时通网模式")
    private String whetherItIsTemporaryNetworkMode;

    @ApiModelProperty(value = "期望通网时间")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date networkConnectionTime;

    @ApiModelProperty(value = "装机位置")
    private String installationLocation;

    @ApiModelProperty(value = "项目属性")
    private String projectProperties;

    @ApiModelProperty(value = "申请原因")
    private String applicationReason;

    @ApiModelProperty(value = "物资申请编号")
    private String itemRequisitionNumber;

    @ApiModelProperty(value = "需求日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date demandDate;

    @ApiModelProperty(value = "物料用途")
    private String materialUsage;

    @ApiModelProperty(value = "物资申请单")
    private String materialApplicationForm;

    /**
     * Either list may be null when the JSON omits it, so callers should check before iterating.
     */
    @ApiModelProperty(value = "物流信息")
    private List<PurchaseOrderLogisticsInformationDTO> purchaseOrderLogisticsInformationDTOList;

    @ApiModelProperty(value = "需求明细")
    private List<PurchaseOrderDemandDetailDTO> purchaseOrderDemandDetailDTOList;

    @ApiModelProperty(value = "驳回原因")
    private String rejectReason;

    /**
     * Unlike id, this Long has no ToStringSerializer, so it is written as a JSON number.
     */
    @ApiModelProperty(value = "工程师id")
    private Long engineerId;

    @ApiModelProperty(value = "工程师名称")
    private String engineerName;

    @ApiModelProperty(value = "附件")
    private String enclosures;

}
