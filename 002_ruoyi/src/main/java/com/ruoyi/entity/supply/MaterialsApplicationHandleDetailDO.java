/*
 * Maps one processing record of a material application in
 * supplier_materials_application_handle_detail, linked to the application by mainId and also
 * carrying the application number as text. Each record stores a handle time and a message. It can
 * also hold nullable string numbers of an outbound, purchase or inbound document that the step
 * refers to.
 */
package com.ruoyi.entity.supply;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 物资申请：处理明细
 * </p>
 */
@Data
@TableName("supplier_materials_application_handle_detail")
@ApiModel(value = "MaterialsApplicationHandleDetail对象", description = "物资申请：处理明细")
public class MaterialsApplicationHandleDetailDO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * Long id of the parent application, written to JSON as a string; materialApplicationNumber
     * repeats that application's number as plain text, so the two have to be kept pointing at the
     * same application.
     */
    @ApiModelProperty("物资申请id")
    @TableField("main_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;

    @ApiModelProperty("物资申请编号")
    @TableField("material_application_number")
    private String materialApplicationNumber;

    /**
     * handleTime is stored apart from createTime, so a step can record when it happened even if
     * the row is written later; nothing here sets either value.
     */
    @ApiModelProperty("物资申请处理时间")
    @TableField("handle_time")
    private Date handleTime;

    @ApiModelProperty("物资申请处理信息")
    @TableField("handle_information")
    private String handleInformation;

    @ApiModelProperty("备注")
    @TableField("remark")
    private String remark;

    /**
     * outWarehouseNumber, purchaseNumber and inWarehouseNumber store document numbers as text, not
     * foreign-key ids, so finding the related record goes by number.
     */
    @ApiModelProperty("出库单号")
    @TableField("out_warehouse_number")
    private String outWarehouseNumber;

    @ApiModelProperty("采购编号")
    @TableField("purchase_number")
    private String purchaseNumber;

    @ApiModelProperty("入库编号")
    @TableField("in_warehouse_number")
    private String inWarehouseNumber;

    @ApiModelProperty("创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty("修改时间")
    @TableField("update_time")
    private Date updateTime;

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

    /**
     * Logical-delete flag: MyBatis-Plus turns deletes into an update of this column and hides
     * deleted rows from its generated queries.
     */
    @ApiModelProperty("数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;
}
