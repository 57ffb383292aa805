/*
 * Carries a request to end a contract, identified by its id and contract number, with the
 * termination reason and an optional remark.
 */
package com.ruoyi.dto.contract;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ContractTerminationDTO {
    /*合同id*/
    @ApiModelProperty("合同Id")
    private Long id;
    @ApiModelProperty("合同编码")
    private String contractNo;
    @ApiModelProperty("合同终止原因")
    private String contractReasonTermination;
    @ApiModelProperty("合同终止原因备注")
    private String contractReasonTerminationRemark;
}
