/*
 * MyBatis-Plus entity that maps one row of the supplier_inventory_management table (a stocktaking
 * record) to a Java object, with Lombok generating accessors, equals, hashCode and toString.
 * Swagger annotations describe each field for the API docs, Jackson serializes the two annotated
 * Long fields as strings, and is_deleted drives logical deletion.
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
import java.math.BigDecimal;
import java.util.Date;

@TableName("supplier_inventory_management")
@ApiModel(value = "SupplierInventoryManagement对象", description = "盘点管理")
@Data
public class InventoryManagementDO implements Serializable {

    /**
     * Fixed so Java serialization keeps accepting instances written before fields change.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("盘点编号")
    @TableField("inventory_number")
    private String inventoryNumber;

    @ApiModelProperty("主题名称")
    @TableField("subject_name")
    private String subjectName;

    @ApiModelProperty("盘点类型")
    @TableField("inventory_type")
    private String inventoryType;

    @ApiModelProperty("盘点状态：保存、已完成")
    @TableField("inventory_status")
    private String inventoryStatus;

    @ApiModelProperty("盘点人")
    @TableField("inventory_person")
    private String inventoryPerson;

    @ApiModelProperty("部门")
    @TableField("department")
    private String department;

    @ApiModelProperty("盘点内容ID")
    @TableField("inventory_content")
    private String inventoryContent;

    @ApiModelProperty("盘点内容")
    @TableField("inventory_content_max")
    private String inventoryContentMax;

    @ApiModelProperty("盘点日期")
    @TableField("inventory_date")
    private Date inventoryDate;

    @ApiModelProperty("盘点数量")
    @TableField("inventory_count")
    private Long inventoryCount;

    @ApiModelProperty("损益量")
    @TableField("profit_loss_volume")
    private Long profitLossVolume;

    @ApiModelProperty("损益金额（元）")
    @TableField("profit_loss_amount")
    private BigDecimal profitLossAmount;

    @ApiModelProperty("创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty("修改时间")
    @TableField("update_time")
    private Date updateTime;

    @ApiModelProperty("创建人id")
    @TableField("create_id")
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

    @ApiModelProperty("0、为益，1、损，2、没有损益")
    @TableField("status")
    private Integer status;

}
