/*
 * MyBatis-Plus mapping of contract_suppline_application_information rows. Besides creator,
 * updater, status and contactId, it stores a project name, with each field mapped to its
 * underscored column.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * @description: 申请信息子表
 **/
@TableName("contract_suppline_application_information")
@Data
public class ContractSupplineApplicationInformationEntity {
    private Long createId;
    private Long updateId;
    private Integer status;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 审批表id
     */
    private Long contactId;
}
