/*
 * Describes one row of a completion-acceptance Excel export. EasyPoi reads each @Excel annotation
 * to build a column with that header and width 30, and Swagger labels document the same fields.
 */
package com.ruoyi.vo.construction;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel(value="ProjectAcceptanceCheckExportVO", description="竣工验收")
public class ProjectAcceptanceCheckExportVO implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * Nothing in this class assigns the row number; whoever builds the export list must set it.
     */
    @ApiModelProperty("序号")
    @Excel(name = "序号",width = 30)
    private Integer number;

    @ApiModelProperty("竣工验收编号")
    @Excel(name = "竣工验收编号",width = 30)
    private String acceptanceNumber;

    @ApiModelProperty("主题名称")
    @Excel(name = "主题名称",width = 30)
    private String topicName;

    @ApiModelProperty("项目名称")
    @Excel(name = "项目名称",width = 30)
    private String projectName;

    @ApiModelProperty("项目地址")
    @Excel(name = "项目地址",width = 30)
    private String projectLocation;

    @ApiModelProperty("关联施工计划")
    @Excel(name = "关联施工计划",width = 30)
    private String planNumber;

    /**
     * The Excel header omits the trailing 编码 of the Swagger label, so the sheet and the API docs
     * name this column differently.
     */
    @ApiModelProperty("验收整改单编码")
    @Excel(name = "验收整改单",width = 30)
    private String acceptanceRectificationNumber;

    /**
     * This is a String, so the cell shows whatever status text was set rather than a code.
     */
    @ApiModelProperty("验收状态")
    @Excel(name = "验收状态",width = 30)
    private String statusString;

    /**
     * The format pattern makes EasyPoi render this Date as text down to seconds.
     */
    @ApiModelProperty("录入时间")
    @Excel(name = "录入时间",width = 30,format = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

}
