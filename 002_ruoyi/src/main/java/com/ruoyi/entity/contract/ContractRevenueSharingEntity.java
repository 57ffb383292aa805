/*
 * MyBatis-Plus mapping of contract_revenue_sharing rows, holding creator and updater ids, a status
 * and the contactId link.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * @description: 收益分成条款表
 **/
@TableName("contract_revenue_sharing")
@Data
public class ContractRevenueSharingEntity {
    private Long createId;
    private Long updateId;
    private Integer status;
    /**
     * 审批表id
     */
    private Long contactId;
}
