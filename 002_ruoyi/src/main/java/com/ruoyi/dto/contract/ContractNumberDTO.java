/*
 * Groups our contracting unit, contract type and signing date used for a contract number; Lombok
 * @Data adds accessors.
 */
package com.ruoyi.dto.contract;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 合同编码的dto
 */
@Data
public class ContractNumberDTO {

    /**
     * 我方签约单位
     */
    @ApiModelProperty(value = "我方签约单位")
    private String ourContractingUnit;

    /**
     * 合同类型
     */
    @ApiModelProperty(value = "合同类型")
    private String contractType;

    @ApiModelProperty(value = "签订日期")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date contractSigningTime;
}
