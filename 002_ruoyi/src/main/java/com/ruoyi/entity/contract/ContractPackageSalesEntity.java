/*
 * Maps one row of contract_package_sales through MyBatis-Plus, holding audit fields, a status code
 * and the package's payment terms, all linked to an approval record by contactId.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

@TableName(value = "contract_package_sales")
@Data
public class ContractPackageSalesEntity {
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
     * 付款方式
     */
    private String paymentMode;
    /**
     * 套餐名称
     */
    private String packageName;

    /**
     * 套餐售价
     */
    private String salesUnitPrice;
    /**
     * 套餐分配金额
     */
    private String salesShare;

    /**
     * 平台手续费金额
     */
    private String platformHandlingFees;

    /**
     * 最低付款比例
     */
    private String minimumPaymentRate;
    /**
     * 合同金额
     */
    private String contractAmount;
    /**
     * 审批表id
     */
    private Long contactId;
}
