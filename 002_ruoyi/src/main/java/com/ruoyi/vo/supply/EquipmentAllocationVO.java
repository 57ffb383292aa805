/*
 * Carries one equipment allocation record, with its detail rows, from the service layer to API
 * clients as JSON, while the Swagger annotations describe each field in the generated API docs.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString, so the class holds
 * only field state and needs no call order.
 */
package com.ruoyi.vo.supply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.ruoyi.dto.supply.EquipmentAllocationDetailDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@ApiModel(value="EquipmentAllocationVO对象", description="设备调拨：调拨列表")
@Data
public class EquipmentAllocationVO implements Serializable {


    private static final long serialVersionUID = 1L;


    /**
     * Written to JSON as a string so 64-bit ids stay exact in JavaScript clients, whose numbers
     * lose precision above 2^53; createId and updateId do the same.
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "调拨编号")
    private String allocationNumber;

    @ApiModelProperty(value = "主题名称")
    private String subjectName;

    @ApiModelProperty(value = "调出项目")
    private String outProject;

    @ApiModelProperty(value = "调出项目code")
    private String outProjectCode;

    @ApiModelProperty(value = "调入项目")
    private String inProject;

    @ApiModelProperty(value = "调入项目code")
    private String inProjectCode;

    @ApiModelProperty(value = "调入项目负责人")
    private String inProjectLeader;

    /**
     * Only year, month and day are written, so any time of day held here is dropped from the
     * output.
     */
    @ApiModelProperty(value = "需求日期")
    @JsonFormat(pattern = "yyyy-MM-dd")

    private Date demandDate;

    @ApiModelProperty(value = "调拨申请人")
    private String transfereeApplicants;

    @ApiModelProperty(value = "调拨物料大类")
    private String allocationMaterialCategories;

    @ApiModelProperty(value = "申请日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date applicationDate;

    @ApiModelProperty(value = "部门")
    private String department;

    /**
     * Unlike the other dates, this one keeps hours and minutes in the output, but not seconds.
     */
    @ApiModelProperty("调拨日期")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm")
    private Date transferDate;

    /**
     * A plain string, so the listed statuses are not enforced by this class.
     */
    @ApiModelProperty(value = "调拨状态:审核中、调拨中、已完成、已取消、已驳回")
    private String allocationStatus;

    @ApiModelProperty(value = "收件人")
    private String recipient;

    @ApiModelProperty(value = "地址")
    private String address;

    @ApiModelProperty(value = "详细地址")
    private String addressDetail;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    @ApiModelProperty(value = "创建人id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long createId;

    @ApiModelProperty(value = "创建人名称")
    private String createName;

    @ApiModelProperty(value = "更新人id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long updateId;

    @ApiModelProperty(value = "更新人名称")
    private String updateName;

    @ApiModelProperty(value = "代办流程ID")
    private String processInstId;

    @ApiModelProperty(value = "调拨明细")
    private List<EquipmentAllocationDetailDTO> equipmentAllocationDetailDTOList;

}
