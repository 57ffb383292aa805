/*
 * Holds the filter values for searching equipment profit-and-loss records, extending PageResultVo,
 * with Lombok generating the accessors.
 */
package com.ruoyi.query.supply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ruoyi.util.PageResultVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * @Description 设备损益查询条件
 */
@Api(value = "设备损益查询条件")
@Data
public class EquipmentProfitLossQuery extends PageResultVo {

    @ApiModelProperty("损益编号")
    private String number;
    @ApiModelProperty("主题名称")
    private String subjectName;
    @ApiModelProperty("经办人")
    private String attn;
    @ApiModelProperty("损益类型：全部、手工损益、调单损益")
    private String lossProfitType;
    /**
     * Jackson binds this from year-month-day text only, so no time of day is given.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty("创建时间")
    private Date createTime;
    /**
     * This is a boxed Long, so it stays null when a request leaves it out.
     */
    @ApiModelProperty("入库单ID")
    private Long inWarehouseOrderID;
}
