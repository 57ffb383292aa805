/*
 * Carries one inbound warehouse record as JSON, with its project, purchase order, material request
 * and equipment recovery references, and its detail lines. The Long fields id and purchaseOrderId
 * are written as strings through ToStringSerializer, so values above 2^53 stay exact in JavaScript
 * clients. materialOrderId has no serializer annotation and is written as a JSON number.
 * inWarehouseDate uses the pattern yyyy-MM-dd, so time of day is dropped: an instant at 14:30
 * comes out as only its date.
 */
package com.ruoyi.vo.supply;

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
@ApiModel(value = "InWarehouseManagementVO对象", description = "入库管理：入库列表")
public class InWarehouseManagementVO implements Serializable {
    /**
     * The serial version stays fixed at 1 whatever fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * 入库编号
     */
    @ApiModelProperty(value = "入库编号")
    private String inWarehouseNumber;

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
     * 入库类型
     */
    @ApiModelProperty(value = "入库类型")
    private String inWarehouseType;

    /**
     * 项目名称
     */
    @ApiModelProperty(value = "项目名称")
    private String projectName;

    /**
     * 项目code
     */
    @ApiModelProperty(value = "项目code")
    private String projectCode;


    /**
     * 采购订单
     */
    @ApiModelProperty(value = "采购订单")
    private String purchaseOrder;

    /**
     * 采购订单id
     */
    @ApiModelProperty(value = "采购订单id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long purchaseOrderId;

    /**
     * 物资申请单
     */
    @ApiModelProperty(value = "物资申请单")
    private String materialOrder;

    /**
     * 物资申请单id
     */
    @ApiModelProperty(value = "物资申请单id")
    private Long materialOrderId;

    /**
     * 设备回收单编码
     */
    @ApiModelProperty(value = "设备回收单编码")
    private String equipmentRecoveryCode;


    /**
     * 入库时间
     */
    @ApiModelProperty(value = "入库时间")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date inWarehouseDate;

    /**
     * 打印次数
     */
    @ApiModelProperty(value = "打印次数")
    private Integer printsCount;

    /**
     * 代办流程ID
     */
    @ApiModelProperty(value = "代办流程ID")
    private String processInstId;

    /**
     * 入库明细
     */
    @ApiModelProperty(value = "入库明细")
    private List<InWarehouseManagementDetailVO> inWarehouseManagementDetailVOList;

}
