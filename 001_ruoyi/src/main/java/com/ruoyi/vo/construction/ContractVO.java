/*
 * Carries one project's contract figures as a plain data holder: Lombok @Data generates accessors,
 * equals, hashCode and toString, and the Swagger labels document each field. The status fields and
 * roomQuantity are Strings; the labels say "0" means normal.
 */
package com.ruoyi.vo.construction;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel(value="ContractVO", description="商写项目统计")
public class ContractVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("项目编码")
    private String projectCode;

    @ApiModelProperty("是否在运营  0正常")
    private String isOperate;

    @ApiModelProperty("合同状态  0正常")
    private String contractStatus;

    /**
     * Each date is written as a day-only string in GMT+8. An instant in the last eight hours of a
     * UTC day therefore shows the following calendar day.
     */
    @ApiModelProperty("合同开始日期")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date contactsStartTime;

    @ApiModelProperty("合同终止日期")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date contactsEndTime;

    @ApiModelProperty("房间数")
    private String roomQuantity;

    @ApiModelProperty("续签日期")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date renewalDate;

    @ApiModelProperty("续签到期日期")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date expirationDate;

    @ApiModelProperty("缴费方式")
    private String paymentMode;

}
