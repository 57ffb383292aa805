/*
 * Maps one row of the supplier_equipment_allocation table, which records an equipment transfer
 * from one project to another, through MyBatis-Plus, and doubles as the JSON and Swagger model for
 * that row. Lombok generates the accessors, and MyBatis-Plus handles deletion as a flag update
 * rather than a row removal.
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
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding a
 * field changes equality and the string form.
 */
@Data
@TableName("supplier_equipment_allocation")
@ApiModel(value = "SupplierEquipmentAllocation对象", description = "设备调拨：调拨列表")
public class EquipmentAllocationDO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns the key on insert, and Jackson writes it as a JSON string so JavaScript
     * clients do not lose digits above 2^53.
     */
    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("调拨编号")
    @TableField("allocation_number")
    private String allocationNumber;

    @ApiModelProperty("主题名称")
    @TableField("subject_name")
    private String subjectName;

    @ApiModelProperty("调出项目")
    @TableField("out_project")
    private String outProject;

    @ApiModelProperty("调出项目code")
    @TableField("out_project_code")
    private String outProjectCode;

    @ApiModelProperty("调入项目")
    @TableField("in_project")
    private String inProject;

    @ApiModelProperty("调入项目code")
    @TableField("in_project_code")
    private String inProjectCode;

    @ApiModelProperty("调入项目负责人")
    @TableField("in_project_leader")
    private String inProjectLeader;

    /**
     * Only the day part is written to or parsed from JSON, so any time stored here is dropped in
     * responses.
     */
    @ApiModelProperty("需求日期")
    @TableField("demand_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date demandDate;

    @ApiModelProperty("调拨申请人")
    @TableField("transferee_applicants")
    private String transfereeApplicants;

    @ApiModelProperty("调拨物料大类")
    @TableField("allocation_material_categories")
    private String allocationMaterialCategories;

    @ApiModelProperty("申请日期")
    @TableField("application_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date applicationDate;

    @ApiModelProperty("部门")
    @TableField("department")
    private String department;

    /**
     * Unlike the two other dates, this one keeps hours and minutes in JSON, for example
     * "2024-05-01 14:30", with seconds dropped.
     */
    @ApiModelProperty("调拨日期")
    @TableField("transfer_date")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm")
    private Date transferDate;

    /**
     * Stored as free text, and no check in this class limits it to the listed values.
     */
    @ApiModelProperty("调拨状态:审核中、调拨中、已完成、已取消、已驳回")
    @TableField("allocation_status")
    private String allocationStatus;

    /**
     * 收件人
     */
    @ApiModelProperty("收件人")
    @TableField("recipient")
    private String recipient;

    /**
     * 地址
     */
    @ApiModelProperty("地址")
    @TableField("address")
    private String address;

    /**
     * 详细地址
     */
    @ApiModelProperty("详细地址")
    @TableField("address_detail")
    private String addressDetail;

    /**
     * No JsonFormat is set here, so the mapper's default date handling applies to both timestamps.
     */
    @ApiModelProperty("创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty("修改时间")
    @TableField("update_time")
    private Date updateTime;

    /**
     * Written as a string for the same precision reason as the id, as is updateId.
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

    /**
     * With TableLogic, MyBatis-Plus turns deletes into updates of this flag and adds a filter on
     * it to queries, using 0 for live rows and 1 for deleted ones as described.
     */
    @ApiModelProperty("数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;

    /**
     * 代办流程ID
     */
    @ApiModelProperty("代办流程ID")
    @TableField("process_inst_id")
    private String processInstId;
}
