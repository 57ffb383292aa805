/*
 * Maps the header row of a material application in supplier_materials_application_material_order;
 * the demand and handle detail rows point back to its id through their mainId. It holds the
 * applicant, project, demand date and delivery address, the current progress and operating status
 * as text, and string ids of its related process records. Two date fields carry @JsonFormat, so
 * their JSON shape is fixed. The audit timestamps have no such annotation, so they use Jackson's
 * default date handling.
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
 * 物资申请单
 * </p>
 */
@Data
@TableName("supplier_materials_application_material_order")
@ApiModel(value = "MaterialsApplicationMaterialOrder对象", description = "物资申请")
public class MaterialsApplicationMaterialOrderDO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database's auto-increment sets this on insert; it is serialized as a JSON string so
     * JavaScript clients do not lose precision.
     */
    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("物资申请编号")
    @TableField("item_requisition_number")
    private String itemRequisitionNumber;

    @ApiModelProperty("申请类型")
    @TableField("application_type")
    private String applicationType;

    @ApiModelProperty("申请人")
    @TableField("applicant")
    private String applicant;

    /**
     * Jackson writes and reads this field as text in the yyyy-MM-dd HH:mm:ss pattern, so clients
     * must send exactly that shape, and a value in any other form fails to deserialize.
     */
    @ApiModelProperty("申请时间")
    @TableField("application_date")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date applicationDate;

    @ApiModelProperty("部门")
    @TableField("department")
    private String department;

    @ApiModelProperty("主题名称")
    @TableField("subject_name")
    private String subjectName;

    @ApiModelProperty("项目名称")
    @TableField("project_name")
    private String projectName;

    @ApiModelProperty("项目code")
    @TableField("project_code")
    private String projectCode;

    @ApiModelProperty("城市")
    @TableField("city")
    private String city;

    @ApiModelProperty("品牌")
    @TableField("brand")
    private String brand;

    /**
     * Stored as a String, so any text is accepted; numeric sorting or arithmetic has to parse it
     * first and deal with values that are not numbers.
     */
    @ApiModelProperty("房间数/商铺数")
    @TableField("rooms_or_shops_count")
    private String roomsOrShopsCount;

    /**
     * Only the date part goes through JSON in the yyyy-MM-dd pattern: any time of day on the Date
     * is not written out, and incoming values carry none.
     */
    @ApiModelProperty("需求日期")
    @TableField("demand_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date demandDate;

    @ApiModelProperty("申请物料大类")
    @TableField("application_material_category")
    private String applicationMaterialCategory;

    @ApiModelProperty("物料用途")
    @TableField("material_usage")
    private String materialUsage;

    @ApiModelProperty("收件人")
    @TableField("recipient")
    private String recipient;

    @ApiModelProperty("收件人号码")
    @TableField("recipient_phone_number")
    private String recipientPhoneNumber;

    @ApiModelProperty("地址")
    @TableField("address")
    private String address;

    @ApiModelProperty("详细地址")
    @TableField("address_detail")
    private String addressDetail;

    @ApiModelProperty("当前进度")
    @TableField("current_progress")
    private String currentProgress;

    /**
     * A free String compared against the words listed in its description (approval, cancel, query,
     * editor); no enum limits it, so a misspelled value is stored without error.
     */
    @ApiModelProperty("操作状态(审批：approval、取消申请：cancel、查看：query、编辑：editor)")
    @TableField("operating_status")
    private String operatingStatus;

    @ApiModelProperty("总备注")
    @TableField("total_remark")
    private String totalRemark;

    /**
     * projectProgrammeId, materialApplicationFormTaskId and processInstId are Strings and do not
     * go through ToStringSerializer; they are stored and returned exactly as given.
     */
    @ApiModelProperty("技术方案id")
    @TableField("project_programme_id")
    private String projectProgrammeId;

    @ApiModelProperty("发起流程id")
    @TableField("material_application_form_task_id")
    private String materialApplicationFormTaskId;

    @ApiModelProperty("代办流程ID")
    @TableField("process_inst_id")
    private String processInstId;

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
     * Logical-delete flag: deleting through MyBatis-Plus sets this column, and its generated
     * selects leave the row out afterwards.
     */
    @ApiModelProperty("数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;
}
