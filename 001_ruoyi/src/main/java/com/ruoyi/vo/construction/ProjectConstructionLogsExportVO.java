/*
 * Export row for construction logs. Lombok @Data generates the accessors, and EasyPoi turns each
 * @Excel field into one spreadsheet column, 30 wide, whose header is that field's name attribute.
 */
package com.ruoyi.vo.construction;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel(value = "ProjectConstructionLogsExportVO", description = "")
public class ProjectConstructionLogsExportVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The number column is not derived from any other field, so it stays blank in the sheet unless
     * it is set for each row.
     */
    @ApiModelProperty(value = "序号")
    @Excel(name = "序号", width = 30)
    private Integer number;

    @ApiModelProperty(value = "日志编号")
    @Excel(name = "日志编号", width = 30)
    private String projectNumber;

    @ApiModelProperty(value = "项目名称")
    @Excel(name = "项目名称", width = 30)
    private String projectName;

    @ApiModelProperty(value = "项目类型")
    @Excel(name = "项目类型", width = 30)
    private String projectType;

    /**
     * Room and worker counts are held as text, so the sheet shows them as given rather than as
     * numeric cells.
     */
    @ApiModelProperty(value = "房间数")
    @Excel(name = "房间数", width = 30)
    private String numberRooms;

    @ApiModelProperty(value = "施工人数")
    @Excel(name = "施工人数", width = 30)
    private String numberPersonnel;

    /**
     * Both flags are strings and are written to the sheet as given, with no boolean conversion.
     */
    @ApiModelProperty(value = "是否进入验收阶段")
    @Excel(name = "是否进入验收阶段", width = 30)
    private String isAcceptance;

    @ApiModelProperty(value = "是否需要协调工作")
    @Excel(name = "是否需要协调工作", width = 30)
    private String isCoordinate;

    @ApiModelProperty(value = "创建人名称")
    @Excel(name = "创建人名称", width = 30)
    private String createName;

    /**
     * The sheet header reads 录入时间 although the API description says 创建时间. The format pattern
     * renders the Date as year-month-day hour:minute:second text.
     */
    @ApiModelProperty(value = "创建时间")
    @Excel(name = "录入时间", width = 30, format = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

}
