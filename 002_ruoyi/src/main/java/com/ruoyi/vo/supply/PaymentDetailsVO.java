package com.ruoyi.vo.supply;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
@ApiModel(value = "PaymentDetailsVO对象", description = "采购订单：付款明细")
public class PaymentDetailsVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("使用人")
    private String user;

    @ApiModelProperty("付款日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date paymentDate;

    @ApiModelProperty("用途")
    private String purpose;

    @ApiModelProperty("报销内容")
    private String reimbursementContent;

    @ApiModelProperty("数量")
    private Long quantity;

    @ApiModelProperty("单价")
    private BigDecimal price;

    @ApiModelProperty("总价")
    private BigDecimal totalPrice;
}
