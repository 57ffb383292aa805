/*
 * MyBatis-Plus mapping of contract_projecy_tariff_standards rows, holding creator and updater ids,
 * a status and the contactId link.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * @description: 项目资费标准表
 **/
@TableName("contract_projecy_tariff_standards")
@Data
public class ContractProjecyTariffStandardsEntity {
    private Long createId;
    private Long updateId;
    private Integer status;
    /**
     * 审批表id
     */
    private Long contactId;
}
