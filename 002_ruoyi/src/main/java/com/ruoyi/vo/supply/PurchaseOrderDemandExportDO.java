package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

/**
 * Demand detail lines of a purchase order as written to the type 1 sheet.
 */
@Data
public class PurchaseOrderDemandExportDO {

    @Excel(name = "物资名称", width = 30)
    private String materialName;

    @Excel(name = "需求量", width = 30)
    private Long demandCount;

    @Excel(name = "采购量", width = 30)
    private Long purchaseCount;

    @Excel(name = "备注", width = 30)
    private String remark;
}
