/*
 * MyBatis-Plus mapping of contract_file rows, holding creator and updater ids, a status and the
 * contactId link.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * @description: 合同文件（附件）表
 **/
@TableName("contract_file")
@Data
public class ContractFileEntity {
    private Long createId;
    private Long updateId;
    private Integer status;
    /**
     * 审批表id
     */
    private Long contactId;
}
