/*
 * Carries the filters for a paged purchase order search. Paging fields come from PageResultVo.
 * Lombok generates accessors, and its equals and hashCode ignore those inherited paging fields.
 */
package com.ruoyi.query.supply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ruoyi.util.PageResultVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Api("采购订单查询条件")
@EqualsAndHashCode(callSuper=false)
public class PurchaseOrderQuery extends PageResultVo {

    @ApiModelProperty(value="采购编号")
    private String purchaseNumber;

    @ApiModelProperty(value="采购类型")
    private String purchaseType;

    @ApiModelProperty(value="采购人")
    private String purchaser;

    @ApiModelProperty(value="关联项目")
    private String associatedProjects;

    @ApiModelProperty(value="部门")
    private String department;

    @ApiModelProperty(value="采购状态：审批中、待采购、采购中、已驳回、已完成")
    private String purchaseStatus;

    /**
     * Request parameters are parsed with the hyphen-separated time pattern, while JSON carries
     * only the date part. The end date below uses the same pair of patterns.
     */
    @DateTimeFormat(pattern="yyyy-MM-dd HH-mm-ss")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date purchaseStartDate;

    @DateTimeFormat(pattern="yyyy-MM-dd HH-mm-ss")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date purchaseEndDate;

    @ApiModelProperty(value="ids")
    private List<Long> ids;

}
