/*
 * Holds the filter values for searching requisition-return records, extending PageResultVo;
 * Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.ruoyi.query.supply;

import com.ruoyi.util.PageResultVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @Description 领用归还查询条件
 */
@Data
@Api(value = "领用归还查询条件")
public class AdoptionReturnQuery extends PageResultVo {
    @ApiModelProperty(value = "领用编号")
    private String number;
    @ApiModelProperty(value = "主题名称")
    private String subjectName;
    @ApiModelProperty(value = "领用申请人")
    private String applicants;
    @ApiModelProperty(value = "项目")
    private String projectName;
    /**
     * Takes the status as free text; nothing here limits it to the three listed values.
     */
    @ApiModelProperty(value = "归还状态：已归还、未归还、审核中")
    private String returnStatus;
    @ApiModelProperty("ids")
    private List<Long> ids;
}
