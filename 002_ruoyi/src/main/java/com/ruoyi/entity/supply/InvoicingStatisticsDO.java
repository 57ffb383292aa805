/*
 * Maps a per-material statistics row of supplier_invoicing_statistics through MyBatis-Plus. For a
 * period, it gives the opening position, the quantity and amount of each kind of movement, and the
 * ending position; the movements are inbound, outbound, stocktake and other profit or loss,
 * collection, return and recovery. Every figure is a stored column, and the class computes
 * nothing, so the totals are only as consistent as the code that writes them.
 */
package com.ruoyi.entity.supply;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 进销存统计：每个物资每个发生日期一行
 */
@Data
@TableName("supplier_invoicing_statistics")
@ApiModel(value = "SupplierInvoicingStatistics对象", description = "进销存统计")
public class InvoicingStatisticsDO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key is an Integer, unlike the Long ids of the other supply tables, yet it is still
     * written to JSON as a string.
     */
    @ApiModelProperty(value = "id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Integer id;

    @ApiModelProperty(value = "开始日期")
    @TableField("start_time")
    private Date startTime;

    @ApiModelProperty(value = "结束日期")
    @TableField("end_time")
    private Date endTime;

    @ApiModelProperty(value = "物资编码")
    @TableField("item_number")
    private String itemNumber;

    @ApiModelProperty(value = "物资名称")
    @TableField("item_name")
    private String itemName;

    @ApiModelProperty(value = "物资id")
    @TableField("material_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    @ApiModelProperty(value = "规格型号")
    @TableField("specifications_models")
    private String specificationsModels;

    @ApiModelProperty(value = "计量单位")
    @TableField("measure_unit")
    private String measureUnit;

    /**
     * Quantities are Long and money values are BigDecimal, labelled in yuan. With BigDecimal, a
     * sum such as 0.10 + 0.20 gives exactly 0.30, which a double would not.
     */
    @ApiModelProperty(value = "期初数量")
    @TableField("opening_quantity")
    private Long openingQuantity;

    @ApiModelProperty(value = "期初金额/元")
    @TableField("opening_amount")
    private BigDecimal openingAmount;

    @ApiModelProperty(value = "期初单价/元")
    @TableField("opening_price")
    private BigDecimal openingPrice;

    @ApiModelProperty(value = "入库数量")
    @TableField("inbound_count")
    private Long inboundCount;

    @ApiModelProperty(value = "入库金额/元")
    @TableField("inbound_amount")
    private BigDecimal inboundAmount;

    @ApiModelProperty(value = "出库数量")
    @TableField("outbound_count")
    private Long outboundCount;

    @ApiModelProperty(value = "出库金额/元")
    @TableField("outbound_amount")
    private BigDecimal outboundAmount;

    /**
     * Stocktake profit or loss and general profit or loss are kept as two separate pairs of
     * columns, and this class does not merge them.
     */
    @ApiModelProperty(value = "盘点损益数量")
    @TableField("count_profit_loss_quantity")
    private Long countProfitLossQuantity;

    @ApiModelProperty(value = "盘点损益金额/元")
    @TableField("count_profit_loss_amount")
    private BigDecimal countProfitLossAmount;

    @ApiModelProperty(value = "损益数量")
    @TableField("profit_loss_quantity")
    private Long profitLossQuantity;

    @ApiModelProperty(value = "损益金额/元")
    @TableField("profit_loss_amount")
    private BigDecimal profitLossAmount;

    @ApiModelProperty(value = "领用数量")
    @TableField("quantity_received")
    private Long quantityReceived;

    @ApiModelProperty(value = "领用金额/元")
    @TableField("amount_received")
    private BigDecimal amountReceived;

    @ApiModelProperty(value = "归还数量")
    @TableField("return_quantity")
    private Long returnQuantity;

    @ApiModelProperty(value = "归还金额/元")
    @TableField("return_amount")
    private BigDecimal returnAmount;

    @ApiModelProperty(value = "回收数量")
    @TableField("recovered_quantity")
    private Long recoveredQuantity;

    @ApiModelProperty(value = "回收金额/元")
    @TableField("recovered_amount")
    private BigDecimal recoveredAmount;

    /**
     * Ending quantity, price and amount are stored independently. No code here checks the ending
     * figures against opening plus inbound minus outbound, or against any other formula.
     */
    @ApiModelProperty(value = "期末数量")
    @TableField("ending_quantity")
    private Long endingQuantity;

    @ApiModelProperty(value = "期末单价/元")
    @TableField("ending_price")
    private BigDecimal endingPrice;

    @ApiModelProperty(value = "期末金额/元")
    @TableField("ending_amount")
    private BigDecimal endingAmount;

    /**
     * The occurrence date is serialized with day precision only, so rows stamped at different
     * times on the same day show the same date to clients.
     */
    @ApiModelProperty(value = "发生日期")
    @TableField("occurrence_time")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date occurrenceTime;

    @ApiModelProperty(value = "创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    @TableField("update_time")
    private Date updateTime;

    @ApiModelProperty(value = "数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;
}
