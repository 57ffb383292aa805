/*
 * A MyBatis-Plus row mapping for table contract_suppline_a_dedicated_line; Lombok generates its
 * accessors, equals, hashCode and toString.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * @description: a专线信息表
 **/
@TableName("contract_suppline_a_dedicated_line")
@Data
public class ContractSupplineADedicatedLineEntity {
    private Long createId;
    private String createName;
    private Long updateId;
    private String updateName;
    private Integer status;
    private String broadbandType;
    /**
     * Discount and rebate are plain strings, so this class enforces no numeric format or range.
     */
    private String minimumDiscount;
    private String salesRebate;
    private Long contactId;
}
