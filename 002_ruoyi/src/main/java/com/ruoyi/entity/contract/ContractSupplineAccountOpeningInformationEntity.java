/*
 * A MyBatis-Plus row mapping for table contract_suppline_account_opening_information, with
 * Lombok-generated accessors, equals, hashCode and toString.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * @description: 开户信息表
 **/
@TableName("contract_suppline_account_opening_information")
@Data
public class ContractSupplineAccountOpeningInformationEntity {
    private Long createId;
    private String createName;
    private Long updateId;
    private String updateName;
    private Integer status;
    private String primaryUsername;
    /**
     * mainUserId is a String, unlike the Long createId, updateId and contactId fields, so it is
     * held and compared as text.
     */
    private String mainUserId;
    private String smallHouseholdName;
    private String smallHouseholdNumber;
    private Long contactId;

}
