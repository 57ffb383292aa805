/*
 * Carries one equipment profit-and-loss record, with its material list, out to JSON clients and to
 * easypoi spreadsheet exports; Lombok generates the accessors, equals, hashCode and toString. Only
 * the six fields marked @Excel become export columns, each 30 wide, while the rest appear only in
 * JSON.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.ruoyi.entity.supply.EquipmentProfitLossMaterialListDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 设备损益vo
 */
@ApiModel(value="SupplierEquipmentProfitLossVO对象", description="设备损益")
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class EquipmentProfitLossVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Written as a JSON string so that ids above 2^53 keep every digit in JavaScript clients.
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    @ApiModelProperty(value = "损益编号")
    @Excel(name = "损益编号",width = 30)
    private String number;
    @ApiModelProperty(value = "主题名称")
    @Excel(name = "主题名称",width = 30)
    private String subjectName;
    @ApiModelProperty(value = "经办人")
    @Excel(name = "经办人",width = 30)
    private String attn;
    @ApiModelProperty(value = "部门")
    @Excel(name = "部门",width = 30)
    private String department;
    @ApiModelProperty(value = "日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date date;
    @ApiModelProperty(value = "损益类型")
    @Excel(name = "损益类型",width = 30)
    private String lossProfitType;
    @ApiModelProperty(value = "是否关联入库单")
    private String isRelated;
    @ApiModelProperty(value = "入库单")
    private String inWarehouseOrder;
    /**
     * Also sent as a string, for the same precision reason as id.
     */
    @ApiModelProperty(value = "入库单ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long inWarehouseOrderID;
    /**
     * The JSON and the export use the same pattern, so both show the same timestamp text.
     */
    @ApiModelProperty(value = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "创建时间",format = "yyyy-MM-dd HH:mm:ss",width = 30)
    private Date createTime;
    @ApiModelProperty(value = "代办流程ID")
    private String processInstId;
    @ApiModelProperty(value = "物资列表")
    private List<EquipmentProfitLossMaterialListDO> equipmentProfitLossMaterialListDOList;
}
