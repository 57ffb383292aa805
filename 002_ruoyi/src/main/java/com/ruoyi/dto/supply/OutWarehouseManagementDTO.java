/*
 * Describes one outbound warehouse order as it is exchanged over the API. It holds header data
 * about the project, the applicant, the linked application form and purchase order, the delivery
 * dates and the address. It also holds two nested lists, one of demand lines and one of logistics
 * records. Jackson serializes the whole graph, so the nested DTOs appear as JSON arrays inside
 * this object.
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

/**
 * OutWarehouseManagementDTO对象 出库管理
 */
@Data
@ApiModel(value = "OutWarehouseManagementDTO对象", description = "出库管理")
public class OutWarehouseManagementDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "出库编号")
    private String outWarehouseNumber;

    @ApiModelProperty(value = "主题名称")
    private String subjectName;

    @ApiModelProperty(value = "关联项目")
    private String associatedProjects;

    @ApiModelProperty(value = "项目负责人")
    private String projectLeader;

    @ApiModelProperty(value = "项目CODE")
    private String projectCode;

    @ApiModelProperty(value = "物资申请人")
    private String suppliesApplicants;

    @ApiModelProperty(value = "物资申请人ID")
    private String suppliesApplicantsId;

    @ApiModelProperty(value = "部门")
    private String department;

    /**
     * Output carries only the day, so any time of day set on the Date is not visible to clients.
     * The same pattern applies to the request and ship dates below.
     */
    @ApiModelProperty(value = "申请日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date applicationTime;

    @ApiModelProperty(value = "采购类型")
    private String purchaseType;

    /**
     * The application form is held twice, as display text here and as a numeric id below; the
     * purchase order pair follows the same scheme. Nothing in this class keeps each pair in step.
     */
    @ApiModelProperty(value = "关联物资申请单")
    private String relatedMaterialApplicationForm;

    @ApiModelProperty(value = "关联物资申请单ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long relatedMaterialApplicationFormId;

    @ApiModelProperty(value = "关联采购订单")
    private String associatedPurchaseOrders;

    @ApiModelProperty(value = "关联采购订单ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long associatedPurchaseOrdersId;

    @ApiModelProperty(value = "城市")
    private String city;

    @ApiModelProperty(value = "品牌")
    private String brand;

    @ApiModelProperty(value = "房间数\\商铺数")
    private Integer roomStoreCount;

    @ApiModelProperty(value = "需求日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date requestDate;

    @ApiModelProperty(value = "发货日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date shipDate;

    @ApiModelProperty(value = "申请物料大类")
    private String applicationMaterialsCategory;

    @ApiModelProperty(value = "收件人")
    private String recipient;

    @ApiModelProperty(value = "地址")
    private String address;

    @ApiModelProperty(value = "详细地址")
    private String addressDetail;

    /**
     * Free text that holds one of the labels listed in its description, while status below is a
     * separate integer flag. This class validates neither of them.
     */
    @ApiModelProperty(value = "出库状态:待出库、已出库、已签收、已取消、审核中、已驳回")
    private String outWarehouseStatus;

    @ApiModelProperty(value = "打印次数")
    private Integer printsNumber;

    @ApiModelProperty(value = "状态：1、部分出库")
    private Integer status;

    /**
     * Under Jackson's default inclusion, a null list is written as null and an empty one as [], so
     * clients can tell an absent list from an empty one.
     */
    @ApiModelProperty(value = "需求明细")
    private List<OutWarehouseManagementDemandDetailDTO> outWarehouseManagementDemandDetailDTOList;

    @ApiModelProperty(value = "物流信息")
    private List<OutWarehouseManagementLogisticsInformationDTO> outWarehouseManagementLogisticsInformationDTOList;
}
