/*
 * Carries one inbound warehouse record, with its nested line items, as an API transfer object.
 * Lombok's @Data generates the accessors, equals, hashCode and toString. Jackson writes both
 * identifier fields as strings and the two dates as year-month-day text.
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
 * InWarehouseManagementDTO对象
 **/
@Data
@ApiModel(value = "InWarehouseManagementDTO对象", description = "入库管理：入库列表")
public class InWarehouseManagementDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Serialized as a JSON string rather than a number, so JavaScript clients keep precision for
     * ids beyond 2^53.
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * contentUsing applies the string serializer to each element, so [12, 34] is written as
     * ["12","34"] while staying an array.
     */
    @ApiModelProperty(value = "ids")
    @JsonSerialize(contentUsing = ToStringSerializer.class)
    private List<Long> ids;

    @ApiModelProperty(value = "入库编号")
    private String inWarehouseNumber;

    @ApiModelProperty(value = "主题名称")
    private String subjectName;

    @ApiModelProperty(value = "经办人")
    private String attn;

    @ApiModelProperty(value = "部门")
    private String department;

    @ApiModelProperty(value = "入库类型")
    private String inWarehouseType;

    /**
     * Only the date part is written, so any time of day is dropped from the JSON.
     */
    @ApiModelProperty(value = "入库申请日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date inWarehouseApplicationDate;

    @ApiModelProperty(value = "入库时间")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date inWarehouseDate;

    @ApiModelProperty(value = "采购订单")
    private String purchaseOrder;

    @ApiModelProperty(value = "采购订单id")
    private Long purchaseOrderId;

    @ApiModelProperty(value = "物资申请单")
    private String materialOrder;

    @ApiModelProperty(value = "物资申请单id")
    private Long materialOrderId;

    @ApiModelProperty(value = "设备回收单编码")
    private String equipmentRecoveryCode;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "项目code")
    private String projectCode;

    @ApiModelProperty(value = "打印次数")
    private Integer printsCount;

    /**
     * Each nested element is itself serialized as a full detail object.
     */
    @ApiModelProperty(value = "入库明细")
    private List<InWarehouseManagementDetailDTO> inWarehouseManagementDetailDTOList;
}
