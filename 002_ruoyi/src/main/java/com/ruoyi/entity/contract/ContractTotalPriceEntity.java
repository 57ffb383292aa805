/*
 * MyBatis-Plus mapping of contract_total_price rows, holding creator and updater ids, a status and
 * the contactId link.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * @description: 合同总价表
 **/
@TableName("contract_total_price")
@Data
public class ContractTotalPriceEntity {
    private Long createId;
    private Long updateId;
    private Integer status;
    /**
     * 审批表id
     */
    private Long contactId;
}
