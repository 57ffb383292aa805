/*
 * Carries the account opening section of a supplier contract: audit ids and names, soft-delete
 * status, main user name and id, sub-account name and id, and the owning contract id.
 */
package com.ruoyi.dto.contract;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("合同-供应商合同——开户信息")
public class ContractSupplineAccountOpeningInformationDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("创建人id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long createId;

    @ApiModelProperty("更新人id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long updateId;

    @ApiModelProperty("数据状态 0是正常，1是删除")
    private Integer status;

    @ApiModelProperty("创建人名")
    private String createName;

    @ApiModelProperty("更新人姓名")
    private String updateName;

    @ApiModelProperty("主用户名")
    private String primaryUsername;

    /**
     * These account ids are strings, unlike the Long audit and contract ids, so they are neither
     * serialized as numbers nor limited to numeric form.
     */
    @ApiModelProperty("主用户ID")
    private String mainUserId;

    @ApiModelProperty("小户名")
    private String smallHouseholdName;

    @ApiModelProperty("小户名ID")
    private String smallHouseholdNumber;

    @ApiModelProperty("合同表ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long contactId;
}
