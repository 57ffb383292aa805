/*
 * Exposes the fields of InvoicingStatisticsDO unchanged as a view type.
 */
package com.ruoyi.vo.supply;

import com.ruoyi.entity.supply.InvoicingStatisticsDO;

import lombok.Data;

@Data
public class InvoicingStatisticsVo extends InvoicingStatisticsDO {
}
