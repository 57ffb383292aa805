/*
 * Row model for exporting completion-acceptance rectification records to Excel through EasyPoi,
 * where each field marked with Excel becomes one column headed by its name and 30 units wide.
 * Lombok's Data generates the accessors, equals, hashCode and toString, and the Swagger
 * annotations only document the fields for the API.
 */
package com.ruoyi.vo.construction;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
@ApiModel(value = "ProjectAcceptanceRectificationExportVO",description = "竣工整改")
public class ProjectAcceptanceRectificationExportVO implements Serializable {

  private static final long serialVersionUID = 1L;

  @ApiModelProperty("序号")
  @Excel(name = "序号", width = 30)
  private Integer number;

  @ApiModelProperty("验收整改单编码")
  @Excel(name = "验收整改单编码", width = 30)
  private String acceptanceRectificationNumber;

  @ApiModelProperty("项目名称")
  @Excel(name = "项目名称", width = 30)
  private String projectName;

  @ApiModelProperty("检查人员")
  @Excel(name = "检查人员", width = 30)
  private String inspectPersonnelName;

  /**
   * EasyPoi writes this Date as text in the given pattern, so the cell keeps hours, minutes and
   * seconds.
   */
  @ApiModelProperty("检查时间")
  @Excel(name = "检查时间", width = 30,format = "yyyy-MM-dd HH:mm:ss")
  private Date createTime;

  @ApiModelProperty("整改人员")
  @Excel(name = "整改人员", width = 30)
  private String rectificationPersonnelName;

  /**
   * The numeric status is excluded from the sheet; the caller must fill statusString for the
   * rectification state to appear at all.
   */
  @ApiModelProperty("整改状态")
  @ExcelIgnore
  private Integer status;

  @ApiModelProperty("整改状态")
  @Excel(name = "整改状态", width = 30)
  private String statusString;

  @ApiModelProperty("整改完成时间")
  @Excel(name = "整改完成时间", width = 30,format = "yyyy-MM-dd HH:mm:ss")
  private Date rectificationTime;

}
