/*
 * Maps one row of project_acceptance_inventory through MyBatis-Plus: a material line counted
 * during a completion acceptance, tied to its acceptance record by projectAcceptanceId. Audit
 * columns record who created and last changed the row. is_deleted is a logical-delete flag, so
 * MyBatis-Plus's generated queries skip deleted rows and its deletes become updates.
 */
package com.ruoyi.entity.construction;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * ProjectAcceptanceInventory对象
 */
@Data
@TableName("project_acceptance_inventory")
@ApiModel(value = "ProjectAcceptanceInventory对象", description = "竣工验收-竣工盘点")
public class ProjectAcceptanceInventoryEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "创建时间")
    @TableField(value = "create_time")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    @TableField(value = "update_time")
    private Date updateTime;

    @ApiModelProperty(value = "创建人id")
    @TableField(value = "create_id")
    private Long createId;

    @ApiModelProperty(value = "创建人名称")
    @TableField(value = "create_name")
    private String createName;

    @ApiModelProperty(value = "更新人id")
    @TableField(value = "update_id")
    private Long updateId;

    @ApiModelProperty(value = "更新人名称")
    @TableField(value = "update_name")
    private String updateName;

    @ApiModelProperty(value = "数据状态 0是正常，1是删除")
    @TableField(value = "is_deleted")
    @TableLogic
    private Integer isDeleted;

    @ApiModelProperty(value = "竣工验收id")
    @TableField(value = "project_acceptance_id")
    private Long projectAcceptanceId;

    @ApiModelProperty(value = "物资名称")
    @TableField(value = "material_name")
    private String materialName;

    @ApiModelProperty(value = "物资规格")
    @TableField(value = "specifications")
    private String specifications;

    /**
     * Quantity and price are strings, so any total must parse them first; a blank or non-numeric
     * value is stored as given.
     */
    @ApiModelProperty(value = "申请量")
    @TableField(value = "application")
    private String application;

    @ApiModelProperty(value = "单价")
    @TableField(value = "price")
    private String price;

    @ApiModelProperty(value = "是否一物一码")
    @TableField(value = "is_item")
    private String isItem;

    @ApiModelProperty(value = "盘点数量")
    @TableField(value = "inventory")
    private String inventory;

    /**
     * EXPLAIN is a reserved word in MariaDB, so the column name is quoted.
     */
    @ApiModelProperty(value = "说明")
    @TableField(value = "`explain`")
    private String explain;

}
