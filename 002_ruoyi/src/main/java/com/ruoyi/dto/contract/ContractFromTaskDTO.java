/*
 * Pairs a contract's key with the id of the workflow process started for it; Lombok @Data
 * generates the accessors.
 */
package com.ruoyi.dto.contract;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * @Description:合同发起工作流的流程id
 */
@Data
public class ContractFromTaskDTO {

    /**
     * Written to JSON as a string so every digit survives.
     */
    @ApiModelProperty(value = "合同主键Id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "发起工作流的流程Id")
    private String contractFormTaskId;

}
