/*
 * Maps one row of project_programme_broadband: a broadband line in a technical programme's
 * purchase plan, naming the operator, product type, downlink and uplink bandwidth, and quantity.
 * It links to its programme by projectProgrammeId; the id is database-generated, and is_deleted is
 * a logical-delete flag.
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
 * ProjectProgrammeBroadband对象
 */
@Data
@TableName("project_programme_broadband")
@ApiModel(value = "ProjectProgrammeBroadband对象", description = "技术方案-宽带物资采购方案")
public class ProjectProgrammeBroadbandEntity implements Serializable {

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

    @ApiModelProperty(value = "技术方案id")
    @TableField(value = "project_programme_id")
    private Long projectProgrammeId;

    @ApiModelProperty(value = "运营商")
    @TableField(value = "operator")
    private String operator;

    @ApiModelProperty(value = "产品类型")
    @TableField(value = "product_type")
    private String productType;

    /**
     * Bandwidths are free strings with no unit field, so the unit travels inside the text or not
     * at all.
     */
    @ApiModelProperty(value = "下行带宽")
    @TableField(value = "downlink")
    private String downlink;

    @ApiModelProperty(value = "上行带宽")
    @TableField(value = "uplink")
    private String uplink;

    /**
     * The quantity is a string too, so summing lines means parsing each value first.
     */
    @ApiModelProperty(value = "数量")
    @TableField(value = "numbers")
    private String numbers;

}
