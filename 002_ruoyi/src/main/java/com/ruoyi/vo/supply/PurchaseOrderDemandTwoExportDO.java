package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Demand detail lines of a purchase order with specification, unit and delivered count, as
 * written to the detail sheet of the other types.
 */
@Data
public class PurchaseOrderDemandTwoExportDO {

    @Excel(name = "物资名称", width = 30)
    private String materialName;

    @Excel(name = "物资规格", width = 30)
    private String materialSpecifications;

    @Excel(name = "单位", width = 30)
    private String unit;

    @Excel(name = "需求量", width = 30)
    private Long demandCount;

    @Excel(name = "采购量", width = 30)
    private Long purchaseCount;

    @Excel(name = "实际领用数", width = 30)
    private Long deliveredCount;

    @Excel(name = "单价", width = 30)
    private BigDecimal price;

    @Excel(name = "供应商", width = 30)
    private String supplier;

    @Excel(name = "备注", width = 30)
    private String remark;
}
