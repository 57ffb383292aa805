package com.ruoyi.query.supply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ruoyi.util.PageResultVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Paging fields come from PageResultVo.
 */
@Data
@Api("物资申请查询条件")
@EqualsAndHashCode(callSuper = false)
public class MaterialApplicationQuery extends PageResultVo {

    @ApiModelProperty(value = "物资申请编号")
    private String itemRequisitionNumber;

    @ApiModelProperty(value = "项目")
    private String project;

    @ApiModelProperty(value = "申请人")
    private String applicant;

    @ApiModelProperty(value = "部门")
    private String department;

    @ApiModelProperty(value = "申请类型")
    private String applicationType;

    @ApiModelProperty(value = "申请开始时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;

    @ApiModelProperty(value = "申请结束时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;
}
