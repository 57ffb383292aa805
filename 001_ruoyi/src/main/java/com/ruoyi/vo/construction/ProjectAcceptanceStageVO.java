/*
 * Holder for one stage of a completion-acceptance plan, with Lombok generating accessors and
 * Swagger documenting the fields.
 */
package com.ruoyi.vo.construction;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 竣工验收-阶段工程计划
 */
@Data
@ApiModel(value = "ProjectAcceptanceStageVO", description = "竣工验收-阶段工程计划")
public class ProjectAcceptanceStageVO implements Serializable {

  private static final long serialVersionUID = 1L;

  @ApiModelProperty("阶段工程")
  private String stageEngineering;

  /**
   * The pattern has no time part and governs Spring's binding of request parameters and form
   * fields; it does not affect how Jackson reads a JSON body.
   */
  @ApiModelProperty("计划开工日期")
  @DateTimeFormat(pattern = "yyyy-MM-dd")
  private Date plannedEntry;

  @ApiModelProperty("计划完工日期")
  @DateTimeFormat(pattern = "yyyy-MM-dd")
  private Date plannedCompletion;

  @ApiModelProperty("是否完成")
  private String isCompleted;

  @ApiModelProperty("项目房间量")
  private String projectRoom;

  @ApiModelProperty("完成房间量")
  private String completeRoom;

  /**
   * Stored as given text; it is not derived here from the project and completed room counts.
   */
  @ApiModelProperty("完成率")
  private String completionRate;

}
