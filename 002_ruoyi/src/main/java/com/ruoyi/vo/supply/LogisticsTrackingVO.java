/*
 * Pairs a tracking number with its logistics events, kept as a raw fastjson array with no typed
 * structure.
 */
package com.ruoyi.vo.supply;

import com.alibaba.fastjson.JSONArray;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel(value = "LogisticsTrackingVO对象",description = "物资申请详情：物流跟踪")
public class LogisticsTrackingVO {

    @ApiModelProperty(value = "快递单号")
    private String trackingNumber;
    @ApiModelProperty(value = "物流信息")
    private JSONArray logisticsInformation;

}
