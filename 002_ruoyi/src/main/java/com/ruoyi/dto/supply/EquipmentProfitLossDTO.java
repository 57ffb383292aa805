/*
 * Carries one equipment profit-and-loss record between the API and its callers: a header (number,
 * subject, handler, department, date, optional link to an inbound warehouse order) plus a nested
 * list of per-material lines. Lombok's @Data generates accessors, equals, hashCode and toString,
 * and the Swagger annotations document each field. Jackson writes the date as yyyy-MM-dd and the
 * id as a string.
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
 * SupplierEquipmentProfitLossDTO对象
 */
@Data
@ApiModel(value = "SupplierEquipmentProfitLossDTO对象", description = "设备损益")
public class EquipmentProfitLossDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Serialized as a JSON string rather than a number, so clients that read numbers as doubles
     * keep every digit of ids above 2^53.
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long id;
    /**
     * 损益编号
     */
    @ApiModelProperty(value = "损益编号")
    private String number;
    /**
     * 主题名称
     */
    @ApiModelProperty(value = "主题名称")
    private String subjectName;
    /**
     * 经办人
     */
    @ApiModelProperty(value = "经办人")
    private String attn;
    /**
     * 部门
     */
    @ApiModelProperty(value = "部门")
    private String department;
    /**
     * 日期
     */
    @ApiModelProperty(value = "日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date date;
    /**
     * 是否关联入库单：是：yes 否：no
     */
    @ApiModelProperty(value = "是否关联入库单：是：yes 否：no")
    private String isRelated;
    /**
     * 入库单
     */
    @ApiModelProperty(value = "入库单")
    private String inWarehouseOrder;
    /**
     * Numeric key of the inbound order, held alongside the order text in inWarehouseOrder; nothing
     * in this class keeps the two consistent or checks them against isRelated.
     */
    @ApiModelProperty(value = "入库单ID")
    private Long inWarehouseOrderID;
    @ApiModelProperty(value = "损益类型")
    private String lossProfitType;
    @ApiModelProperty(value = "物资列表")
    private List<EquipmentProfitLossMaterialListDTO> equipmentProfitLossMaterialListDTOList;

}
