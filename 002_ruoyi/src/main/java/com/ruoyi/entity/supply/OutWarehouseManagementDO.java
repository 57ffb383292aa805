/*
 * Holds one outbound-warehouse record mapped by MyBatis-Plus to the
 * supplier_out_warehouse_management table, with Lombok generating accessors, equals, hashCode and
 * toString. Scalar fields are persisted columns, while the two lists at the end are not stored and
 * must be filled by separate queries for the detail and logistics child rows. Long identifiers go
 * to JSON as strings, and the business date fields are written as day-only text.
 */
package com.ruoyi.entity.supply;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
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
 * <p>
 * 出库管理
 * </p>
 *
 */
@Data
@TableName("supplier_out_warehouse_management")
@ApiModel(value="OutWarehouseManagement对象", description="出库管理")
public class OutWarehouseManagementDO implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * IdType.AUTO leaves id to the database's auto-increment, so it is null on a new object until
     * an insert fills it back in; it is sent to JSON as a string so JavaScript clients keep every
     * digit of the 64-bit value.
     */
    @ApiModelProperty(value = "id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "出库编号")
    @TableField("out_warehouse_number")
    private String outWarehouseNumber;

    @ApiModelProperty(value = "主题名称")
    @TableField("subject_name")
    private String subjectName;

    @ApiModelProperty(value = "关联项目")
    @TableField("associated_projects")
    private String associatedProjects;

    @ApiModelProperty(value = "项目负责人")
    @TableField("project_leader")
    private String projectLeader;

    @ApiModelProperty(value = "项目CODE")
    @TableField("project_code")
    private String projectCode;

    @ApiModelProperty(value = "物资申请人")
    @TableField("supplies_applicants")
    private String suppliesApplicants;

    @ApiModelProperty(value = "物资申请人ID")
    @TableField("supplies_applicants_id")
    private String suppliesApplicantsId;

    @ApiModelProperty(value = "部门")
    @TableField("department")
    private String department;

    /**
     * The yyyy-MM-dd pattern drops the time of day when serialized, and incoming JSON must use the
     * same day-only form.
     */
    @ApiModelProperty(value = "申请日期")
    @TableField("application_time")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date applicationTime;

    @ApiModelProperty(value = "采购类型")
    private String purchaseType;

    @ApiModelProperty(value = "关联物资申请单")
    @TableField("related_material_application_form")
    private String relatedMaterialApplicationForm;

    /**
     * Serialized as a string for the same reason as id; applies equally to the other Long
     * identifiers below.
     */
    @ApiModelProperty(value = "关联物资申请单ID")
    @TableField("related_material_application_form_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long relatedMaterialApplicationFormId;

    @ApiModelProperty(value = "关联采购订单")
    @TableField("associated_purchase_orders")
    private String associatedPurchaseOrders;

    @ApiModelProperty(value = "关联采购订单ID")
    @TableField("associated_purchase_orders_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long associatedPurchaseOrdersId;

    @ApiModelProperty(value = "城市")
    @TableField("city")
    private String city;

    @ApiModelProperty(value = "品牌")
    @TableField("brand")
    private String brand;

    @ApiModelProperty(value = "房间数\\商铺数")
    @TableField("room_store_count")
    private Integer roomStoreCount;

    @ApiModelProperty(value = "需求日期")
    @TableField("request_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date requestDate;

    @ApiModelProperty(value = "发货日期")
    @TableField("ship_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date shipDate;

    @ApiModelProperty(value = "申请物料大类")
    @TableField("application_materials_category")
    private String applicationMaterialsCategory;

    @ApiModelProperty(value = "收件人")
    @TableField("recipient")
    private String recipient;

    @ApiModelProperty(value = "地址")
    @TableField("address")
    private String address;

    @ApiModelProperty(value = "详细地址")
    @TableField("address_detail")
    private String addressDetail;

    /**
     * Free-text status from a fixed set of six values, separate from the numeric approval code in
     * outWarehouseFormStatus; the two are stored independently, so nothing in this class keeps
     * them consistent.
     */
    @ApiModelProperty(value = "出库状态:待出库、已出库、已签收、已取消、审核中、已驳回")
    @TableField("out_warehouse_status")
    private String outWarehouseStatus;

    @ApiModelProperty(value = "打印次数")
    @TableField("prints_number")
    private Integer printsNumber;

    /**
     * Unlike the business dates, the audit timestamps carry no JsonFormat, so Jackson's default
     * date output applies to them.
     */
    @ApiModelProperty(value = "创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    @TableField("update_time")
    private Date updateTime;

    @ApiModelProperty(value = "创建人id")
    @TableField("create_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long createId;

    @ApiModelProperty(value = "创建人名称")
    @TableField("create_name")
    private String createName;

    @ApiModelProperty(value = "更新人id")
    @TableField("update_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long updateId;

    @ApiModelProperty(value = "更新人名称")
    @TableField("update_name")
    private String updateName;

    @ApiModelProperty(value = "数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;

    @ApiModelProperty(value = "发起流程id")
    @TableField("out_warehouse_form_task_id")
    private String outWarehouseFormTaskId;

    /**
     * Approval outcome codes: 1 passed, 2 rejected, 3 under review.
     */
    @ApiModelProperty(value = "流程状态 1.通过。2.驳回。3.审核中")
    @TableField("out_warehouse_form_status")
    private Integer outWarehouseFormStatus;

    /**
     * Only value 1, partial outbound, is defined here.
     */
    @ApiModelProperty(value = "状态：1、部分出库")
    @TableField("status")
    private Integer status;

    @ApiModelProperty(value = "代办流程ID")
    private String processInstId;

    /* join 关联表 */
    @ApiModelProperty(value="出库明细")
    @TableField(exist=false)
    private List<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDOList;

    /**
     * exist=false keeps this list, like the detail list above, out of every generated insert,
     * update and select, so saving this entity never writes its child rows.
     */
    @ApiModelProperty(value="物流明细")
    @TableField(exist=false)
    private List<OutWarehouseManagementLogisticsInformationDO> outWarehouseManagementLogisticsInformationDOList;

}
