/*
 * MyBatis-Plus mapping of contract_suppline_other rows, holding creator and updater ids, a status
 * and the contactId link.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * @description: 附属品/其它子表
 **/
@TableName("contract_suppline_other")
@Data
public class ContractSupplineOtherEntity {
    private Long createId;
    private Long updateId;
    private Integer status;
    /**
     * 审批表id
     */
    private Long contactId;
}
