/*
 * Maps one row of the supplier_purchase_order table to a MyBatis-Plus entity that is also
 * serialized to JSON and described for Swagger. Lombok @Data generates the getters, setters,
 * equals, hashCode and toString. Each scalar field maps to the column named in its @TableField.
 * The two list fields at the end are not columns: they carry demand-detail and logistics rows
 * beside the order, and those rows must be loaded and saved separately.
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
 * PurchaseOrder对象
 * </p>
 *
 */
@Data
@TableName("supplier_purchase_order")
@ApiModel(value = "PurchaseOrder对象", description = "采购申请：采购订单")
public class PurchaseOrderDO implements Serializable {
    /**
     * The version id is fixed so that serialized instances stay compatible while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The database assigns the key on insert (IdType.AUTO), so the value stays null when
     * inserting. JSON writes it as a string, because a JavaScript number loses precision above
     * 2^53.
     */
    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("采购编号")
    @TableField("purchase_number")
    private String purchaseNumber;

    /**
     * The type is stored as a bare integer code; for example, 2 means broadband purchase. Nothing
     * in this class checks that the value falls within 0 to 3.
     */
    @ApiModelProperty("采购类型：0 办公用品 1 市场活动 2 宽带采购 3 项目采购")
    @TableField("purchase_type")
    private Integer purchaseType;

    @ApiModelProperty("采购人")
    @TableField("purchaser")
    private String purchaser;

    @ApiModelProperty("部门")
    @TableField("department")
    private String department;

    @ApiModelProperty("主题名称")
    @TableField("subject_name")
    private String subjectName;

    @ApiModelProperty("项目名称（关联项目）")
    @TableField("project_name")
    private String projectName;

    @ApiModelProperty("项目code")
    @TableField("project_code")
    private String projectCode;

    /**
     * The status is stored as a plain code from 0 to 7 as listed. The field itself enforces
     * neither the range nor any order of transitions between codes.
     */
    @ApiModelProperty("采购状态：0 审批中、1 待采购、2 采购中、3 已驳回、4 已完成、5 下单 、6 安装 、7 上线" )
    @TableField("purchase_status")
    private Integer purchaseStatus;

    @ApiModelProperty("物资申请单")
    @TableField("material_application_form")
    private String materialApplicationForm;

    @ApiModelProperty("相关备注")
    @TableField("remark")
    private String remark;

    @ApiModelProperty("物料大类")
    @TableField("material_categories")
    private String materialCategories;

    @ApiModelProperty("品牌")
    @TableField("brand")
    private String brand;

    @ApiModelProperty("城市")
    @TableField("city")
    private String city;

    @ApiModelProperty("房间数/商铺数")
    @TableField("rooms_or_shops_count")
    private Integer roomsOrShopsCount;

    @ApiModelProperty("是否为示例临时通网模式")
    @TableField("whether_it_is_temporary_network_mode")
    private String whetherItIsTemporaryNetworkMode;

    /**
     * Jackson reads and writes this date as yyyy-MM-dd text, so any time of day is dropped in
     * JSON.
     */
    @ApiModelProperty("期望通网时间")
    @TableField("network_connection_time")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date networkConnectionTime;

    @ApiModelProperty("装机位置")
    @TableField("installation_location")
    private String installationLocation;

    @ApiModelProperty("项目属性")
    @TableField("project_properties")
    private String projectProperties;

    @ApiModelProperty("申请原因")
    @TableField("application_reason")
    private String applicationReason;

    @ApiModelProperty("物资申请编号")
    @TableField("material_number")
    private String materialNumber;

    /**
     * This id points to the same material application whose number is kept in materialNumber. This
     * class does not keep the two values consistent.
     */
    @ApiModelProperty("物资申请id")
    @TableField("associated_material_application_order_id")
    private Long associatedMaterialApplicationOrderId;

    @ApiModelProperty("需求日期")
    @TableField("demand_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date demandDate;

    @ApiModelProperty("物料用途")
    @TableField("material_usage")
    private String materialUsage;

    @ApiModelProperty("详细地址")
    @TableField("address_detail")
    private String addressDetail;

    @ApiModelProperty("地址")
    @TableField("address")
    private String address;

    @ApiModelProperty("收件人号码")
    @TableField("recipient_number")
    private String recipientNumber;

    @ApiModelProperty("收件人")
    @TableField("recipient")
    private String recipient;

    @ApiModelProperty("采购日期")
    @TableField("purchase_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date purchaseDate;

    @ApiModelProperty("创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty("修改时间")
    @TableField("update_time")
    private Date updateTime;

    /**
     * Like id, the value is sent to JSON clients as a string to avoid JavaScript precision loss.
     */
    @ApiModelProperty("创建人id")
    @TableField("create_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long createId;

    @ApiModelProperty("创建人名称")
    @TableField("create_name")
    private String createName;

    @ApiModelProperty("更新人id")
    @TableField("update_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long updateId;

    @ApiModelProperty("更新人名称")
    @TableField("update_name")
    private String updateName;

    @ApiModelProperty("数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;

    @ApiModelProperty("驳回原因")
    @TableField("reject_reason")
    private String rejectReason;

    /**
     * This is a primitive int, so a new object starts at 0 (not yet stocked). Because it is never
     * null, an insert or update that skips null fields still writes it.
     */
    @ApiModelProperty("入库状态 0未入库 ，1已入库")
    @TableField("status")
    private int status;

    @ApiModelProperty("工程师id")
    @TableField("engineer_id")
    private Long engineerId;

    @ApiModelProperty("工程师名称")
    @TableField("engineer_name")
    private String engineerName;

    @ApiModelProperty("附件")
    @TableField("enclosures")
    private String enclosures;

    @ApiModelProperty("代办流程ID")
    @TableField("process_inst_id")
    private String processInstId;

    /**
     * exist = false keeps this list and the logistics list below out of all generated SQL. They
     * stay null unless code fills them, and their rows must be persisted through their own
     * entities.
     */
    @ApiModelProperty("采购明细")
    @TableField(exist = false)
    private List<PurchaseOrderDemandDetailDO> purchaseOrderDemandDetailDOList;

    @ApiModelProperty("物流明细")
    @TableField(exist = false)
    private List<PurchaseOrderLogisticsInformationDO> purchaseOrderLogisticsInformationDOList;
}
