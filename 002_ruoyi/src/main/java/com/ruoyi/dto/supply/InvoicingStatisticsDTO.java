/*
 * Holds one row of per-material stock statistics for a reporting period: opening figures, inbound
 * and outbound movements, stocktake and other profit/loss, issues, returns and recoveries, and
 * closing figures. MyBatis-Plus maps it to the supplier_invoicing_statistics table. Lombok @Data
 * generates the getters, setters, equals, hashCode and toString. The Swagger annotations document
 * each field for the API. The class holds no logic of its own, so the figures are only as
 * consistent as the code that fills them.
 */
package com.ruoyi.dto.supply;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
* <p>
 * 供应商进销存统计
 * </p>
*
*
*/
@TableName("supplier_invoicing_statistics")
@ApiModel(value = "SupplierInvoicingStatisticsDTO对象", description = "进销存统计")
@Data
public class InvoicingStatisticsDTO implements Serializable {
    /**
     * Keep this value fixed so that serialized instances stay readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "开始日期")
    private Date startTime;

    @ApiModelProperty(value = "结束日期")
    private Date endTime;

    @ApiModelProperty(value = "物资编码")
    private String itemNumber;


    @ApiModelProperty(value = "物资名称")
    private String itemName;

    @ApiModelProperty(value = "物资id")
    private Long materialId;

    @ApiModelProperty(value = "规格型号")
    private String specificationsModels;

    @ApiModelProperty(value = "计量单位")
    private String measureUnit;

    /**
     * Every field is a wrapper type, so a value can be null when it is not set. Quantities are
     * Long, and amounts and prices are BigDecimal, which keeps money exact.
     */
    @ApiModelProperty(value = "期初数量")
    private Long openingQuantity;

    @ApiModelProperty(value = "期初金额/元")
    private BigDecimal openingAmount;

    @ApiModelProperty(value = "期初单价/元")
    private BigDecimal openingPrice;

    @ApiModelProperty(value = "入库数量")
    private Long inboundCount;

    @ApiModelProperty(value = "入库金额/元")
    private BigDecimal inboundAmount;

    @ApiModelProperty(value = "出库数量")
    private Long outboundCount;

    @ApiModelProperty(value = "出库金额/元")
    private BigDecimal outboundAmount;

    @ApiModelProperty(value = "盘点损益数量")
    private Long countProfitLossQuantity;

    @ApiModelProperty(value = "盘点损益金额/元")
    private BigDecimal countProfitLossAmount;

    @ApiModelProperty(value = "损益数量")
    private Long profitLossQuantity;

    @ApiModelProperty(value = "损益金额/元")
    private BigDecimal profitLossAmount;

    @ApiModelProperty(value = "领用数量")
    private Long quantityReceived;

    @ApiModelProperty(value = "领用金额/元")
    private BigDecimal amountReceived;

    @ApiModelProperty(value = "归还数量")
    private Long returnQuantity;

    @ApiModelProperty(value = "归还金额/元")
    private BigDecimal returnAmount;

    @ApiModelProperty(value = "回收数量")
    private Long recoveredQuantity;

    @ApiModelProperty(value = "回收金额/元")
    private BigDecimal recoveredAmount;

    @ApiModelProperty(value = "期末数量")
    private Long endingQuantity;

    @ApiModelProperty(value = "期末单价/元")
    private BigDecimal endingPrice;

    @ApiModelProperty(value = "期末金额/元")
    private BigDecimal endingAmount;

    /**
     * Jackson writes this as a date-only string in year-month-day order, so the time of day is
     * left out of the JSON.
     */
    @ApiModelProperty(value = "发生日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date occurrenceTime;
}
