/*
 * Carries a supplementary signing of a contract: its id, signing date and supplementary-signature
 * sequence number, all held as strings.
 */
package com.ruoyi.dto.contract;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SupplementarySignatureContractDTO {
    private String id;
    @ApiModelProperty("合同签订日期")
    private String contractSigningDate;
    @ApiModelProperty("补签序号")
    private String contractSupplementarySignatureNumber;
}
