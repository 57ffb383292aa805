/*
 * Holds one outbound-warehouse record for API responses and spreadsheet export, and Lombok's @Data
 * generates its accessors, equals, hashCode and toString. The record carries project, applicant,
 * date, address, status and print-count fields, plus two nested lists with logistics entries and
 * demand-detail lines. Jackson writes id as a JSON string, since a long above 2^53 would lose
 * precision as a JavaScript number. It formats applicationTime as yyyy-MM-dd, while requestDate
 * and shipDate follow whatever default date handling the Jackson mapper has. Only the eight @Excel
 * fields become export columns: number, subject, projects, applicant, request date, ship date,
 * status and print count, with the two dates written as yyyy-MM-dd.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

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
 * 出库管理
 */
@Data
@ApiModel(value = "OutWarehouseManagementDTO对象", description = "出库管理")
public class OutWarehouseManagementVO implements Serializable {

    /**
     * Java serialization compares this value when reading an instance back, so a changed value
     * makes earlier serialized forms fail with InvalidClassException. Serializing an instance also
     * walks both nested lists, so every element in them must itself be serializable or writing the
     * object throws NotSerializableException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @ApiModelProperty("id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * 出库编号
     */
    @Excel(name = "出库编号", width = 30)
    @ApiModelProperty("出库编号")
    private String outWarehouseNumber;

    /**
     * 主题名称
     */
    @Excel(name = "主题名称", width = 30)
    @ApiModelProperty("主题名称")
    private String subjectName;

    /**
     * 关联项目
     */
    @Excel(name = "关联项目", width = 30)
    @ApiModelProperty("关联项目")
    private String associatedProjects;

    /**
     * 项目负责人
     */
    @ApiModelProperty("项目负责人")
    private String projectLeader;

    /**
     * 项目CODE
     */
    @ApiModelProperty("项目CODE")
    private String projectCode;

    /**
     * 物资申请人
     */
    @Excel(name = "物资申请人", width = 30)
    @ApiModelProperty("物资申请人")
    private String suppliesApplicants;

    /**
     * 部门
     */
    @ApiModelProperty("部门")
    private String department;

    /**
     * 申请日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty("申请日期")
    private Date applicationTime;

    /**
     * 关联物资申请单
     */
    @ApiModelProperty("关联物资申请单")
    private String relatedMaterialApplicationForm;

    /**
     * 关联物资申请单ID
     */
    @ApiModelProperty("关联物资申请单ID")
    private Long relatedMaterialApplicationFormId;

    /**
     * 关联采购订单
     */
    @ApiModelProperty("关联采购订单")
    private String associatedPurchaseOrders;

    /**
     * 关联采购订单ID
     */
    @ApiModelProperty("关联采购订单ID")
    private Long associatedPurchaseOrdersId;

    /**
     * 城市
     */
    @ApiModelProperty("城市")
    private String city;

    /**
     * 品牌
     */
    @ApiModelProperty("品牌")
    private String brand;

    /**
     * 房间数\商铺数
     */
    @ApiModelProperty("房间数\\商铺数")
    private Integer roomStoreCount;

    /**
     * 需求日期
     */
    @Excel(name = "需求日期", width = 30,format = "yyyy-MM-dd")
    @ApiModelProperty("需求日期")
    private Date requestDate;

    /**
     * 发货日期
     */
    @Excel(name = "发货日期", width = 30,format = "yyyy-MM-dd")
    @ApiModelProperty("发货日期")
    private Date shipDate;

    /**
     * 申请物料大类
     */
    @ApiModelProperty("申请物料大类")
    private String applicationMaterialsCategory;

    /**
     * 收件人
     */
    @ApiModelProperty("收件人")
    private String recipient;

    /**
     * 地址
     */
    @ApiModelProperty("地址")
    private String address;

    /**
     * 详细地址
     */
    @ApiModelProperty("详细地址")
    private String addressDetail;

    /**
     * 出库状态:待出库、已出库、已签收、已取消、审核中、已驳回
     */
    @Excel(name = "出库状态", width = 30)
    @ApiModelProperty("出库状态:待出库、已出库、已签收、已取消、审核中、已驳回")
    private String outWarehouseStatus;

    /**
     * 打印次数
     */
    @Excel(name = "打印次数", width = 30)
    @ApiModelProperty("打印次数")
    private Integer printsNumber;

    /**
     * 代办流程ID
     */
    @ApiModelProperty("代办流程ID")
    private String processInstId;

    /**
     * 物流信息
     */
    @ApiModelProperty("物流信息")
    private List<OutWarehouseManagementLogisticsInformationVO> outWarehouseManagementLogisticsInformationVOList;

    /**
     * 需求明细
     */
    @ApiModelProperty("需求明细")
    private List<OutWarehouseManagementDemandDetailVO> outWarehouseManagementDemandDetailVOList;
}
