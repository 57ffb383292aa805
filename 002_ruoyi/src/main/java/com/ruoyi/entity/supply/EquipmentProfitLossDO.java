/*
 * Maps one equipment profit-and-loss record to a row of the supplier_equipment_profit_loss table
 * through MyBatis-Plus, with Lombok @Data generating its getters, setters, equals, hashCode and
 * toString. Jackson annotations shape how its ids and dates appear in JSON, and Swagger
 * annotations describe each field for the API docs. Deletion is logical, through the is_deleted
 * flag.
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

/**
 * <p>
 * 设备损益
 * </p>
 *
 */
@Data
@TableName("supplier_equipment_profit_loss")
@ApiModel(value="SupplierEquipmentProfitLoss对象", description="设备损益")
public class EquipmentProfitLossDO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns the key (IdType.AUTO), so leave it null on insert. It is written to
     * JSON as a string so that JavaScript clients do not lose precision on values above 2^53.
     */
    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("损益编号")
    @TableField("number")
    private String number;

    @ApiModelProperty("主题名称")
    @TableField("subject_name")
    private String subjectName;

    @ApiModelProperty("经办人")
    @TableField("attn")
    private String attn;

    @ApiModelProperty("部门")
    @TableField("department")
    private String department;

    /**
     * Only the calendar day travels through JSON in the yyyy-MM-dd form, so any time of day set
     * here is not carried.
     */
    @ApiModelProperty("日期")
    @TableField("date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date date;

    @ApiModelProperty("是否关联入库单")
    @TableField("is_related")
    private String isRelated;

    /**
     * The order's text and its numeric id are kept in separate columns, and nothing in this class
     * keeps the two in step.
     */
    @ApiModelProperty("入库单")
    @TableField("in_warehouse_order")
    private String inWarehouseOrder;

    /**
     * Unlike id, createId and updateId, this Long has no ToStringSerializer, so it is written to
     * JSON as a plain number.
     */
    @ApiModelProperty("入库单ID")
    @TableField("in_warehouse_order_id")
    private Long inWarehouseOrderID;

    @ApiModelProperty("损益类型")
    @TableField("loss_profit_type")
    private String lossProfitType;

    /**
     * These timestamps carry no JsonFormat, so they follow the application's global Jackson date
     * settings.
     */
    @ApiModelProperty("创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty("修改时间")
    @TableField("update_time")
    private Date updateTime;

    @ApiModelProperty("创建人id")
    @TableField("create_id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long createId;

    @ApiModelProperty("创建人名称")
    @TableField("create_name")
    private String createName;

    @ApiModelProperty("更新人id")
    @TableField("update_id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long updateId;

    @ApiModelProperty("更新人名称")
    @TableField("update_name")
    private String updateName;

    @ApiModelProperty("数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;
    /**
     * 流程id
     */
    @TableField("equipment_profit_loss_form_task_id")
    @ApiModelProperty("流程id")
    private String equipmentProfitLossFormTaskId;

    /**
     * 设备损益状态
     */
    @TableField("equipment_profit_loss_status")
    @ApiModelProperty("设备损益状态")
    private String equipmentProfitLossStatus;

    /**
     * 流程状态
     */
    @TableField("equipment_profit_loss_form_status")
    @ApiModelProperty("流程状态")
    private String equipmentProfitLossFormStatus;

    /**
     * 代办流程id
     */
    @TableField("process_inst_id")
    @ApiModelProperty("代办流程ID")
    private String processInstId;
}
