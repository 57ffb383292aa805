/*
 * Plain holder for one row of the acceptance assessment score sheet, with Lombok supplying
 * accessors and Swagger describing each field.
 */
package com.ruoyi.vo.construction;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 竣工验收-考核评分表
 */
@Data
@ApiModel(value = "ProjectAcceptanceScoreVO", description = "竣工验收-考核评分表")
public class ProjectAcceptanceScoreVO implements Serializable {

  private static final long serialVersionUID = 1L;

  @ApiModelProperty("序号")
  private String serialNumber;

  @ApiModelProperty("考核内容-分数")
  private String fraction;

  @ApiModelProperty("考核内容-详情")
  private String details;

  /**
   * Both scores are kept as text, so nothing here checks that they are numeric or compares actual
   * with expected.
   */
  @ApiModelProperty("应得分")
  private String shouldScore;

  @ApiModelProperty("评分标准")
  private String scoringCriteria;

  @ApiModelProperty("实得分")
  private String actualScore;

}
