/*
 * Carries one contract record between layers and out to clients as JSON: audit fields, a
 * soft-delete flag, the contract's identifying and signing details, and the ids linking it to a
 * started workflow process. Lombok @Data generates getters, setters, equals, hashCode and
 * toString, and Serializable lets instances go through Java serialization.
 */
package com.ruoyi.dto.contract;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
* <p>
    * 合同主表
    * </p>
*/
@Data
@ApiModel(value="合同主表")
public class ContractDTO implements Serializable {

    /**
     * Kept constant so serialized instances still deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The Long ids here are written as JSON strings by ToStringSerializer, because JavaScript
     * numbers are doubles and lose exact digits above 2^53; a client gets "1234567890123456789"
     * instead of a rounded number.
     */
    @ApiModelProperty(value = "主键")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "创建人id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long createId;

    @ApiModelProperty(value = "创建人名称")
    private String createName;

    @ApiModelProperty(value = "更新人id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long updateId;

    @ApiModelProperty(value = "更新人名称")
    private String updateName;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "数据状态 0是正常，1是删除")
    private Integer status;

    @ApiModelProperty(value = "合同编码")
    private String contractNo;

    @ApiModelProperty(value = "合同名称")
    private String contractName;

    @ApiModelProperty(value = "补签序号")
    private String contractSupplementarySignatureNumber;

    @ApiModelProperty(value = "合同类型")
    private String contractType;

    @ApiModelProperty(value = "签订类型")
    private String signingType;

    /**
     * Signing and end dates are plain strings, so no date format is parsed or enforced for them,
     * unlike the Date audit times.
     */
    @ApiModelProperty(value = "签订日期")
    private String contractSigningDate;

    @ApiModelProperty(value = "合同签订人")
    private String contractSignPerson;

    @ApiModelProperty(value = "合同状态")
    private String contractStatus;

    @ApiModelProperty(value = "我方签约单位")
    private String ourContractingUnit;

    @ApiModelProperty(value = "供应商名称")
    private String supplier;

    @ApiModelProperty(value = "结束日期")
    private String contractEndTime;

    @ApiModelProperty(value = "合同分类：project  项目合同；suppline 供应商合同")
    private String contractCategory;

    @ApiModelProperty(value = "合同终止原因")
    private String contractReasonTermination;

    @ApiModelProperty(value = "合同终止原因备注")
    private String contractReasonTerminationRemark;

    @ApiModelProperty(value = "发起流程Id")
    private String contractFormTaskId;

    @ApiModelProperty(value = "流程状态")
    private String contractFormStatus;

    @ApiModelProperty(value = "代办流程ID")
    private String processInstId;
}
