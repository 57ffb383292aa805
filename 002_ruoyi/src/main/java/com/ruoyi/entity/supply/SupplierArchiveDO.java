/*
 * Maps one supplier record in supplier_archive: number, name, type, city, contact and address, an
 * enable status, and creation and update times. It has no creator or updater columns.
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
 * 供应商档案
 */
@Data
@TableName("supplier_archive")
@ApiModel(value = "SupplierArchive对象", description = "供应商档案")
public class SupplierArchiveDO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database's auto-increment assigns this on insert; Jackson writes it as a string so
     * JavaScript clients keep it exact.
     */
    @ApiModelProperty(value = "id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "供应商编号")
    @TableField("supplier_number")
    private String supplierNumber;

    @ApiModelProperty(value = "供应商名称")
    @TableField("supplier_name")
    private String supplierName;

    /**
     * Free text; the two kinds named in its description are not enforced by any enum here, so
     * other values are stored as given.
     */
    @ApiModelProperty(value = "供应商类型：实物、虚拟")
    @TableField("supplier_type")
    private String supplierType;

    @ApiModelProperty(value = "城市")
    @TableField("city")
    private String city;

    @ApiModelProperty(value = "联系人")
    @TableField("contact_person")
    private String contactPerson;

    @ApiModelProperty(value = "详细地址")
    @TableField("detail_address")
    private String detailAddress;

    /**
     * This is separate from isDeleted: 0 marks the supplier enabled and 1 disabled. A disabled row
     * is still returned by normal MyBatis-Plus queries, because only isDeleted is the
     * logical-delete column.
     */
    @ApiModelProperty(value = "状态 0启用，1停用")
    @TableField("status")
    private Integer status;

    @ApiModelProperty(value = "创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    @TableField("update_time")
    private Date updateTime;

    /**
     * Logical-delete flag: MyBatis-Plus deletes update this column, and its generated queries skip
     * rows marked deleted.
     */
    @ApiModelProperty(value = "数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;
}
