/*
 * Maps one row of contract_settlement_information through MyBatis-Plus: audit fields, a status
 * code, the settlement cycle and method and the invoice tax rate, linked to an approval record by
 * contactId.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@TableName(value = "contract_settlement_information")
@Data
public class ContractSettlementInformationEntity {
    /**
     * 创建人id
     */
    private Long createId;
    /**
     * 创建人名
     */
    private String createName;
    /**
     * 更新人id
     */
    private Long updateId;
    /**
     * 更新人姓名
     */
    private String updateName;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 结算周期
     */
    private String settlementCycle;
    /**
     * 其他结算期
     */
    private String otherSettlementPeriods;
    /**
     * 结算方式
     */
    private String settlementMethod;
    /**
     * 开票税点
     */
    private String invoiceTaxRate;
    /**
     * 审批表id
     */
    private Long contactId;
    /**
     * The settlementContent fields fill the blanks of one described payment sentence; this one
     * holds the number of years.
     */
    @ApiModelProperty("一次性支付___年费用，共计___元。")
    private String settlementContentYear;
    /**
     * Holds the total amount in yuan for the same sentence.
     */
    @ApiModelProperty("一次性支付___年费用，共计___元。")
    private String settlementContentYuan;
    /**
     * Carries the same API description as the two fields above.
     */
    @ApiModelProperty("一次性支付___年费用，共计___元。")
    private String settlementContentDate;
}
