/*
 * Maps one collection record in supplier_adoption_return for MyBatis-Plus and is also sent to
 * clients as JSON. It holds the number, subject, category and kind, project, applicant,
 * department, date, return state and a workflow instance id. Its item lines are kept in a separate
 * table and point back here by mainId.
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
 * 领用归还：领用列表
 */
@Data
@TableName("supplier_adoption_return")
@ApiModel(value = "SupplierAdoptionReturn对象", description = "领用归还：领用列表")
public class AdoptionReturnDO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves id null until insert, after which MyBatis-Plus fills in the key generated
     * by the database. The id is sent to clients as a JSON string.
     */
    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("领用编号")
    @TableField("number")
    private String number;

    @ApiModelProperty("主题名称")
    @TableField("subject_name")
    private String subjectName;

    @ApiModelProperty("领用类别")
    @TableField("type")
    private String type;

    /**
     * Stored as an integer code, 0 for office supplies and 1 for engineering materials per its
     * label, separate from the free-text category above.
     */
    @ApiModelProperty("领用类型:下拉单选 0：办公用品、1：工程物料")
    @TableField("mold")
    private Integer mold;

    @ApiModelProperty("项目名称")
    @TableField("project_name")
    private String projectName;

    @ApiModelProperty("项目code")
    @TableField("project_code")
    private String projectCode;

    @ApiModelProperty("领用申请人")
    @TableField("applicants")
    private String applicants;

    @ApiModelProperty("部门")
    @TableField("department")
    private String department;

    @ApiModelProperty("领用日期")
    @TableField("collection_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date collectionDate;

    /**
     * Return state is text here, while the item table stores its own return state as an integer,
     * so the two cannot be compared directly.
     */
    @ApiModelProperty("归还状态：已归还、未归还、审核中")
    @TableField("return_status")
    private String returnStatus;

    @ApiModelProperty("是否点击归还 0、未点击 1、点击了")
    @TableField("status")
    private Integer status;

    @ApiModelProperty("创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty("修改时间")
    @TableField("update_time")
    private Date updateTime;

    @ApiModelProperty("数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;

    @ApiModelProperty("代办流程ID")
    @TableField("process_inst_id")
    private String processInstId;
}
