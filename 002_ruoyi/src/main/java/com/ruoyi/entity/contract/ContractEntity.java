/*
 * Maps one row of the contract table to a Java object for MyBatis-Plus, holding audit fields, a
 * status flag, contract details and workflow ids, with Swagger annotations describing each field.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding a
 * field changes equality too.
 */
@Data
@TableName("contract")
public class ContractEntity {

    @ApiModelProperty("id")
    @TableId(value = "id")
    private Long id;

    /**
     * Sent in JSON as a string, so JavaScript clients, whose numbers are exact only up to 2^53,
     * keep every digit; updateId does the same, but id stays numeric.
     */
    @ApiModelProperty("创建人id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long createId;

    @ApiModelProperty("创建人名称")
    private String createName;

    @ApiModelProperty("更新人id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long updateId;

    @ApiModelProperty("更新人名称")
    private String updateName;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;

    @ApiModelProperty("数据状态 0是正常，1是删除")
    private Integer status;

    @ApiModelProperty("合同编码")
    private String contractNo;

    @ApiModelProperty("合同名称")
    private String contractName;

    @ApiModelProperty("补签序号")
    private String contractSupplementarySignatureNumber;

    @ApiModelProperty("合同类型")
    private String contractType;

    @ApiModelProperty("签订类型")
    private String signingType;

    /**
     * Signing and end dates are plain strings, unlike the Date audit times, so no parsing or
     * format check happens here.
     */
    @ApiModelProperty("签订日期")
    private String contractSigningDate;

    @ApiModelProperty("合同签订人")
    private String contractSignPerson;

    @ApiModelProperty("合同状态")
    private String contractStatus;

    @ApiModelProperty("我方签约单位")
    private String ourContractingUnit;

    @ApiModelProperty("供应商名称")
    private String supplier;

    @ApiModelProperty("结束日期")
    private String contractEndTime;

    @ApiModelProperty("合同分类：project  项目合同；suppline 供应商合同")
    private String contractCategory;

    @ApiModelProperty("合同终止原因")
    private String contractReasonTermination;

    @ApiModelProperty("合同终止原因备注")
    private String contractReasonTerminationRemark;

    @ApiModelProperty("发起流程Id")
    private String contractFormTaskId;

    @ApiModelProperty("流程状态")
    private String contractFormStatus;

    /**
     * The column name is fixed explicitly, so it must be kept in step with the table if either is
     * renamed.
     */
    @ApiModelProperty("代办流程ID")
    @TableField("process_inst_id")
    private String processInstId;

}
