/*
 * Carries only audit ids, soft-delete status and the owning contract id for a contract's total
 * price section; no price field is held here.
 */
package com.ruoyi.dto.contract;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("合同-合同总价")
public class ContractTotalPriceDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Creator id, written to JSON as a string so ids beyond 2^53 are not rounded.
     */
    @ApiModelProperty("创建人id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long createId;

    @ApiModelProperty("更新人id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long updateId;

    @ApiModelProperty("数据状态 0是正常，1是删除")
    private Integer status;

    @ApiModelProperty("合同表ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long contactId;
}
