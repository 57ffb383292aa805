/*
 * Pairs a project code with its cumulative invoiced amount, which the label gives in yuan.
 */
package com.ruoyi.vo.construction;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(value="InvoicingVO", description="开票累计（元）")
public class InvoicingVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("项目编码")
    private String projectCode;


    /**
     * The amount is a String, so no rounding or number parsing happens here.
     */
    @ApiModelProperty("开票累计（元）")
    private String invoicing;

}
