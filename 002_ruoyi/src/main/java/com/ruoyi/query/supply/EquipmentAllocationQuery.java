/*
 * Holds the filter values for searching equipment-transfer records, extending PageResultVo.
 * Lombok's @Data supplies the accessors and equality methods, and the Swagger annotations only
 * describe the fields for the API docs.
 */
package com.ruoyi.query.supply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ruoyi.util.PageResultVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Api(value = "设备调拨查询条件")
@Data
public class EquipmentAllocationQuery extends PageResultVo {
    @ApiModelProperty(value = "调拨编号")
    private String allocationNumber;
    @ApiModelProperty(value = "主题名称")
    private String subjectName;
    @ApiModelProperty(value = "调拨申请人")
    private String transfereeApplicants;
    @ApiModelProperty(value = "调拨状态:审核中、调拨中、已完成、已取消、已驳回")
    private String allocationStatus;
    /**
     * Jackson reads and writes this field as year-month-day text with no time part; the end date
     * below uses the same pattern.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "开始调拨日期")
    private Date transferStartDate;
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "结束调拨日期")
    private Date transferEndDate;
    @ApiModelProperty(value = "调出项目")
    private String outProject;
    @ApiModelProperty(value = "调入项目")
    private String inProject;
    @ApiModelProperty("ids")
    private List<Long> ids;
}
