/*
 * A MyBatis-Plus row mapping for table contract_suppline_basic_broadband_information; Lombok
 * generates its accessors, equals, hashCode and toString.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * @description: 基础宽带信息实体类
 **/
@TableName("contract_suppline_basic_broadband_information")
@Data
public class ContractSupplineBasicBroadbandInformationEntity {
    private Long createId;
    private String createName;
    private Long updateId;
    private String updateName;
    private Integer status;
    private String operator;
    private String productNumber;
    private String broadbandPassword;
    private String productType;
    private String productStatus;
    private String businessNumber;
    private String contractNumber;
    /**
     * Both bandwidths are Strings, so their units and format are whatever callers store.
     */
    private String downstreamBandwidth;
    private String upstreamBandwidth;
    /**
     * The binding flag is a String, not a boolean, so any value is accepted, and nothing here ties
     * it to the two bind fields below.
     */
    private String whetherBindOtherProducts;
    private String bindProduct;
    private String bindProductNumber;
    private Long contactId;
}
