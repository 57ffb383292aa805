/*
 * Maps one shipment entry in supplier_out_warehouse_management_logistics_information, attaching a
 * carrier name, tracking number and remark to an outbound record through mainId. It has the same
 * audit columns and logical-delete flag as the other supply tables.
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
 * 出库管理：物流信息
 * </p>
 */
@Data
@TableName("supplier_out_warehouse_management_logistics_information")
@ApiModel(value = "OutWarehouseManagementLogisticsInformation对象", description = "出库管理：物流信息")
public class OutWarehouseManagementLogisticsInformationDO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database's auto-increment assigns this on insert; Jackson writes it as a string to keep
     * large values exact in JavaScript.
     */
    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * Id of the outbound record this shipment belongs to; the shown code puts no limit on how many
     * shipment rows share one mainId.
     */
    @ApiModelProperty("mainId")
    @TableField("main_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;

    @ApiModelProperty("物流公司")
    @TableField("logistic_name")
    private String logisticName;

    /**
     * The tracking number is kept as a String, so leading zeros and letters survive unchanged.
     */
    @ApiModelProperty("物流单号")
    @TableField("tracking_number")
    private String trackingNumber;

    @ApiModelProperty("备注")
    @TableField("remark")
    private String remark;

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
     * Logical-delete flag: a MyBatis-Plus delete marks this column, and generated selects then
     * skip the row.
     */
    @ApiModelProperty("数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;
}
