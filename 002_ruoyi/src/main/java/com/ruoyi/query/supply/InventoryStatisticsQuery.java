package com.ruoyi.query.supply;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 盘点统计查询条件：日期为 yyyy-MM-dd，查询时补上当天的起止时刻
 */
@Data
@Api("盘点统计查询条件")
public class InventoryStatisticsQuery {

    @ApiModelProperty(value = "汇总方式：materialAndDate 按物资+日期，其他按物资")
    private String summaryType;

    @ApiModelProperty(value = "开始日期")
    private String startTime;

    @ApiModelProperty(value = "结束日期")
    private String endTime;
}
