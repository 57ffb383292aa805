/*
 * Carries one package-sales section of a contract: audit ids and names, soft-delete status,
 * payment mode, package name and price figures, and the owning contract id.
 */
package com.ruoyi.dto.contract;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("合同-套餐销售信息")
public class ContractPackageSalesDTO implements Serializable {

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

    @ApiModelProperty("付款方式")
    private String paymentMode;

    @ApiModelProperty("套餐名称")
    private String packageName;

    /**
     * Prices, shares, fees, rates and the contract amount are kept as strings, so no numeric range
     * or decimal scale is enforced here; callers must parse them before doing arithmetic.
     */
    @ApiModelProperty("套餐售价")
    private String salesUnitPrice;

    @ApiModelProperty("套餐分配金额")
    private String salesShare;

    @ApiModelProperty("平台手续费金额")
    private String platformHandlingFees;

    @ApiModelProperty("最低付款比例")
    private String minimumPaymentRate;

    @ApiModelProperty("合同金额")
    private String contractAmount;

    /**
     * Joins this section to its contract row; it is serialized as a string to keep precision.
     */
    @ApiModelProperty("合同表ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long contactId;
}
