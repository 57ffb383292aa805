/*
 * Carries one equipment transfer between two projects, with its detail lines, as JSON through
 * Jackson and as Swagger model documentation; Lombok's @Data generates the accessors, equals,
 * hashCode and toString from all fields, including the nested detail list.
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
 * EquipmentAllocationDTO对象
 *
 */
@Data
@ApiModel(value = "EquipmentAllocationDTO对象",description = "设备调拨：调拨列表")
public class EquipmentAllocationDTO implements Serializable {
    /**
     * Fixed version for Java serialization, so changing fields without bumping it keeps old
     * serialized forms readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Written as a JSON string so JavaScript clients do not lose precision on ids beyond 2^53.
     */
    @ApiModelProperty("id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("调拨编号")
    private String allocationNumber;

    @ApiModelProperty("主题名称")
    private String subjectName;

    @ApiModelProperty("调出项目")
    private String outProject;

    @ApiModelProperty("调出项目code")
    private String outProjectCode;

    @ApiModelProperty("调入项目code")
    private String inProjectCode;

    @ApiModelProperty("调入项目")
    private String inProject;

    @ApiModelProperty("调入项目负责人")
    private String inProjectLeader;

    /**
     * Only the day survives formatting, e.g. a demand date of 2 March is written as "yyyy-MM-dd"
     * with no time part.
     */
    @ApiModelProperty("需求日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date demandDate;

    @ApiModelProperty("调拨申请人")
    private String transfereeApplicants;

    @ApiModelProperty("调拨物料大类")
    private String allocationMaterialCategories;

    @ApiModelProperty("申请日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date applicationDate;

    @ApiModelProperty("部门")
    private String department;

    /**
     * Unlike the other two dates, the transfer date keeps hours and minutes.
     */
    @ApiModelProperty("调拨日期")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm")
    private Date transferDate;

    /**
     * Held as free text; the class itself does not check that it is one of the five listed states.
     */
    @ApiModelProperty("调拨状态:审核中、调拨中、已完成、已取消、已驳回")
    private String allocationStatus;

    @ApiModelProperty("收件人")
    private String recipient;

    @ApiModelProperty("地址")
    private String address;

    @ApiModelProperty("详细地址")
    private String addressDetail;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("修改时间")
    private Date updateTime;

    @ApiModelProperty("创建人id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long createId;

    @ApiModelProperty("创建人名称")
    private String createName;

    @ApiModelProperty("更新人id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long updateId;

    @ApiModelProperty("更新人名称")
    private String updateName;

    @ApiModelProperty("当前登陆人")
    private String currentLoginPeople;

    /**
     * Nested detail rows, serialized inline with the transfer.
     */
    @ApiModelProperty("调拨明细")
    private List<EquipmentAllocationDetailDTO> equipmentAllocationDetailDTOList;

}
