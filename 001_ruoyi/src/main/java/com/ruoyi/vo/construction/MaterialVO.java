/*
 * Holds one project's material figures: requests and outbound issues, each paired with a completed
 * count. Lombok @Data supplies the accessors.
 */
package com.ruoyi.vo.construction;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(value="MaterialVO", description="商写项目统计")
public class MaterialVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("项目编码")
    private String projectCode;


    @ApiModelProperty("物资申请")
    private String apply;

    @ApiModelProperty("物资出库")
    private String outbound;

    /**
     * The counts are Strings, so any sum or comparison needs parsing first.
     */
    @ApiModelProperty("物资申请-已完成数量")
    private String applyCount;

    @ApiModelProperty("物资出库-已完成数量")
    private String outboundCount;


}
