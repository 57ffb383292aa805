/*
 * Carries a contract's settlement section: audit ids and names, soft-delete status, settlement
 * cycle, method and invoice tax rate, plus three parts of a one-off payment clause, tied to the
 * owning contract id.
 */
package com.ruoyi.dto.contract;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("合同-结算信息")
public class ContractSettlementInformationDTO implements Serializable {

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

    @ApiModelProperty("结算周期")
    private String settlementCycle;

    @ApiModelProperty("其他结算期")
    private String otherSettlementPeriods;

    @ApiModelProperty("结算方式")
    private String settlementMethod;

    /**
     * The tax rate is text, so a value like 6 or 6% is stored exactly as given.
     */
    @ApiModelProperty("开票税点")
    private String invoiceTaxRate;

    /**
     * All three settlementContent fields carry the same clause label; each is free text, so no
     * format or range check happens at this layer.
     */
    @ApiModelProperty("一次性支付___年费用，共计___元。")
    private String settlementContentYear;

    @ApiModelProperty("一次性支付___年费用，共计___元。")
    private String settlementContentYuan;

    @ApiModelProperty("一次性支付___年费用，共计___元。")
    private String settlementContentDate;

    @ApiModelProperty("合同表ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long contactId;
}
