/*
 * MyBatis-Plus mapping of contract_suppline_regular_broadband rows, holding creator and updater
 * ids, a status and the contactId link.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * @description: 常规宽带子表
 **/
@TableName("contract_suppline_regular_broadband")
@Data
public class ContractSupplineRegularBroadbandEntity {
    private Long createId;
    private Long updateId;
    private Integer status;
    /**
     * 审批表id
     */
    private Long contactId;
}
