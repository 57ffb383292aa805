/*
 * MyBatis-Plus mapping of contract_suppline_tariff_information rows, holding creator and updater
 * ids, a status and the contactId link.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * @description: 资费信息子表
 **/
@TableName("contract_suppline_tariff_information")
@Data
public class ContractSupplineTariffInformationEntity {
    private Long createId;
    private Long updateId;
    private Integer status;
    /**
     * 审批表id
     */
    private Long contactId;
}
