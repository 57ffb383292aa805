/*
 * Carries one material requisition between the API and its clients. It holds header fields
 * describing the request, its project and its delivery, plus lists of the related demand,
 * handling, outbound, purchase and inbound records. Lombok's @Data generates the accessors,
 * equals, hashCode and toString, so the class has no logic of its own; Jackson and Spring read the
 * field annotations to serialize and bind values.
 */
package com.ruoyi.vo.supply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.ruoyi.entity.supply.InWarehouseManagementDO;
import com.ruoyi.entity.supply.MaterialsApplicationDemandDetailDO;
import com.ruoyi.entity.supply.OutWarehouseManagementDO;
import com.ruoyi.entity.supply.PurchaseOrderDO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class MaterialsApplicationDetailVO {

    /**
     * Written to JSON as a string so that 64-bit ids above JavaScript's safe integer limit of 2^53
     * reach browser clients without being rounded.
     */
    @ApiModelProperty("id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("物资申请编号")
    private String itemRequisitionNumber;

    @ApiModelProperty("申请人")
    private String applicant;

    /**
     * DateTimeFormat controls Spring's binding of request parameters and form fields, not Jackson
     * JSON, so in JSON output this date uses Jackson's default form, unlike demandDate.
     */
    @ApiModelProperty("申请时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date applicationDate;

    @ApiModelProperty("部门")
    private String department;

    @ApiModelProperty("申请类型")
    private String applicationType;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("项目code")
    private String projectCode;

    @ApiModelProperty("主题名称")
    private String subjectName;

    @ApiModelProperty("当前进度")
    private String currentProgress;

    @ApiModelProperty("项目")
    private String project;

    @ApiModelProperty("城市")
    private String city;

    @ApiModelProperty("品牌")
    private String brand;

    @ApiModelProperty("房间数/商铺数")
    private Integer roomsOrShopsCount;

    /**
     * JsonFormat applies to JSON in both directions, and with no timezone given Jackson formats
     * and parses this value in UTC.
     */
    @ApiModelProperty("需求日期")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date demandDate;

    @ApiModelProperty("申请物料大类")
    private String applicationMaterialCategory;

    @ApiModelProperty("物料用途")
    private String materialUsage;

    @ApiModelProperty("收件人")
    private String recipient;

    @ApiModelProperty("收件人号码")
    private String recipientPhoneNumber;

    @ApiModelProperty("地址")
    private String address;

    @ApiModelProperty("详细地址")
    private String addressDetail;

    @ApiModelProperty("操作状态(审批：approval、取消申请：cancel、查看：query、编辑：editor)")
    private String operatingStatus;

    @ApiModelProperty("总备注")
    private String totalRemark;

    @ApiModelProperty("技术方案id")
    private String projectProgrammeId;

    @ApiModelProperty("代办流程ID")
    private String processInstId;

    /**
     * None of the lists has an initializer, so each stays null until a caller sets it.
     */
    @ApiModelProperty("需求明细")
    private List<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOList;

    @ApiModelProperty("处理明细")
    private List<MaterialsApplicationHandleDetailVO> materialsApplicationHandleDetailVOList;

    @ApiModelProperty("出库表数据")
    private List<OutWarehouseManagementDO> outWarehouseManagementDOList;

    @ApiModelProperty("部分出库表数据")
    private List<OutWarehouseManagementDO> outWarehouseManagementDOListTwo;

    @ApiModelProperty("采购数据")
    private List<PurchaseOrderDO> purchaseOrderDOList;

    @ApiModelProperty("入库数据")
    private List<InWarehouseManagementDO> inWarehouseManagementDOList;
}
