/*
 * Maps one row of the supplier_in_warehouse_management table as a MyBatis-Plus entity that also
 * serves as a Swagger-documented API model. Lombok's @Data generates the getters, setters, equals
 * and hashCode. Jackson writes every Long id as a JSON string. Logical deletion runs through the
 * is_deleted flag. The detail list is not a column, so whoever loads a record must attach the
 * detail rows separately.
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

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * <p>
 * 供应链管理：入库信息表
 * </p>
 */
@Data
@TableName("supplier_in_warehouse_management")
@ApiModel(value = "InWarehouseManagementDO对象", description = "入库管理：入库列表")
public class InWarehouseManagementDO  implements Serializable{

    /**
     * Fixed serialization version, so a serialized instance stays readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID=1L;

    /**
     * The database assigns this id by auto-increment on insert. It is written as a JSON string so
     * JavaScript clients keep full precision beyond 2^53.
     */
    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using= ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("入库编号")
    @TableField("in_warehouse_number")
    private String inWarehouseNumber;

    @ApiModelProperty("主题名称")
    @TableField("subject_name")
    private String subjectName;

    @ApiModelProperty("经办人")
    @TableField("attn")
    private String attn;

    @ApiModelProperty("部门")
    @TableField("department")
    private String department;

    @ApiModelProperty("入库类型")
    @TableField("in_warehouse_type")
    private String inWarehouseType;

    @ApiModelProperty("入库时间")
    @TableField("in_warehouse_date")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date inWarehouseDate;

    /**
     * Jackson reads and writes this field in JSON as yyyy-MM-dd, so any time of day is dropped.
     * For example, 2020-03-05 round-trips without hours.
     */
    @ApiModelProperty("入库申请日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    @TableField("in_warehouse_application_date")
    private Date  inWarehouseApplicationDate;

    @ApiModelProperty("采购订单")
    @TableField("purchase_order")
    private String purchaseOrder;

    @ApiModelProperty("采购订单id")
    @TableField("purchase_order_id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long purchaseOrderId;

    @ApiModelProperty("物资申请单")
    @TableField("material_order")
    private String materialOrder;

    @ApiModelProperty("物资申请单id")
    @TableField("material_order_id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long materialOrderId;

    @ApiModelProperty("设备回收单编码")
    @TableField("equipment_recovery_code")
    private String equipmentRecoveryCode;

    @ApiModelProperty("项目名称")
    @TableField("project_name")
    private String projectName;

    @ApiModelProperty("项目code")
    @TableField("project_code")
    private String projectCode;

    /**
     * Boxed Integer, so it stays null until a value is set.
     */
    @ApiModelProperty("打印次数")
    @TableField("prints_count")
    private Integer printsCount;

    @ApiModelProperty("创建时间")
    @TableField("create_time")
    private  Date  createTime;

    @ApiModelProperty("修改时间")
    @TableField("update_time")
    private  Date  updateTime;

    @ApiModelProperty("创建人id")
    @TableField("create_id")
    @JsonSerialize(using= ToStringSerializer.class)
    private  Long       createId;

    @ApiModelProperty("创建人名称")
    @TableField("create_name")
    private  String       createName;

    @ApiModelProperty("更新人id")
    @TableField("update_id")
    @JsonSerialize(using= ToStringSerializer.class)
    private  Long       updateId;

    @ApiModelProperty("更新人名称")
    @TableField("update_name")
    private  String       updateName;

    @ApiModelProperty("数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private  Integer       isDeleted;

    @ApiModelProperty("发起流程id")
    @TableField("in_warehouse_form_task_id")
    private  String       inWarehouseFormTaskId;

    @ApiModelProperty("入库状态")
    @TableField("in_warehouse_status")
    private  String       inWarehouseStatus;

    /**
     * This process status is numeric, while inWarehouseStatus above is free text.
     */
    @ApiModelProperty("流程状态")
    @TableField("in_warehouse_form_status")
    private  Integer       inWarehouseFormStatus;

    @ApiModelProperty("代办流程ID")
    @TableField("process_inst_id")
    private String processInstId;

    /**
     * exist = false keeps this field out of generated SQL: inserts and updates skip it, and
     * selects leave it null.
     */
    @ApiModelProperty("入库明细")
    @TableField(exist = false)
    private List<InWarehouseManagementDetailDO> warehouseManagementDetailDOList;


}
