/*
 * Carries one material request between API callers and the service layer: its header fields,
 * shipping details, approval outcome and demand lines. Lombok's @Data generates the accessors,
 * equals, hashCode and toString, and the Jackson annotations fix how the id and the dates appear
 * in JSON.
 */
package com.ruoyi.dto.supply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.ruoyi.entity.supply.MaterialsApplicationDemandDetailDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * @Description: MaterialsApplicationMaterialOrder对象
 */
@Data
@ApiModel(value = "MaterialsApplicationMaterialOrder对象", description = "物资申请")
public class MaterialsApplicationMaterialOrderDTO {

    /**
     * The id is written as a JSON string because JavaScript numbers lose precision above 2^53. A
     * large Long such as 9007199254740993 would otherwise reach a browser client rounded.
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    @ApiModelProperty(value = "物资申请编号")
    private String itemRequisitionNumber;
    @ApiModelProperty(value = "采购编号或出库编号：用于获取物流信息")
    private String purchaseOrOutWarehouseNumber;
    @ApiModelProperty(value = "申请类型")
    private String applicationType;
    @ApiModelProperty(value = "申请人")
    private String applicant;
    @ ApiModelProperty(value = "申请时间")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date applicationDate;
    @ApiModelProperty(value = "部门")
    private String department;
    @ApiModelProperty(value = "主题名称")
    private String subjectName;
    @ApiModelProperty(value = "项目名称")
    private String projectName;
    @ApiModelProperty(value = "项目code")
    private String projectCode;
    @ApiModelProperty(value = "城市")
    private String city;
    @ApiModelProperty(value = "品牌")
    private String brand;
    @ApiModelProperty(value = "房间数/商铺数")
    private String roomsOrShopsCount;
    /**
     * Only the year, month and day are written, so any time of day held in this Date is dropped
     * from the JSON output.
     */
    @ApiModelProperty(value = "需求日期")
    @JsonFormat(pattern="yyyy-MM-dd")
    private Date demandDate;

    @ApiModelProperty(value = "申请物料大类")
    private String applicationMaterialCategory;
    @ApiModelProperty(value = "物料用途")
    private String materialUsage;
    @ApiModelProperty(value = "收件人")
    private String recipient;
    @ApiModelProperty(value = "收件人号码")
    private String recipientPhoneNumber;
    @ApiModelProperty(value = "地址")
    private String address;
    @ApiModelProperty(value = "详细地址")
    private String addressDetail;
    @ApiModelProperty(value = "当前进度")
    private String currentProgress;
    @ApiModelProperty(value = "申请时间")
    private Date applicationTime;
    @ApiModelProperty(value = "审批状态：通过：approve 驳回：reject")
    private String approveStatus;
    @ApiModelProperty(value = "驳回原因")
    private String rejectReason;
    @ApiModelProperty(value = "备注")
    private String remark;
    @ApiModelProperty(value = "操作状态(审批：approval、取消申请：cancel、查看：query、编辑：editor")
    private String operatingStatus;
    @ApiModelProperty(value = "物资申请：需求明细")
    List<MaterialsApplicationDemandDetailDTO> demandDetailDTOList;
    @ApiModelProperty(value = "物资申请：需求明细")
    List<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOList;
    @ApiModelProperty(value = "供应商")
    private String supplier;
    @ApiModelProperty(value = "总备注")
    private String totalRemark;

    @ApiModelProperty(value = "技术方案id")
    private String projectProgrammeId;

}
