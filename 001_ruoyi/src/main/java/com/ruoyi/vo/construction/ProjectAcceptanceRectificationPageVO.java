/*
 * One row of the 竣工整改 page list. It is a flat subset of the detail, with no people ids and no
 * detail lines, and it keeps the status both as the number and as its display text in
 * statusString.
 */
package com.ruoyi.vo.construction;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 竣工整改分页对象
 */
@Data
@ApiModel(value = "ProjectAcceptanceRectificationPageVO", description = "竣工整改")
public class ProjectAcceptanceRectificationPageVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("验收整改单编码")
    private String acceptanceRectificationNumber;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("检查人员")
    private String inspectPersonnelName;

    /**
     * Labelled 检查时间 but bound to createTime, so the list shows when the record was created.
     */
    @ApiModelProperty("检查时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    @ApiModelProperty("整改人员")
    private String rectificationPersonnelName;

    @ApiModelProperty("整改状态")
    private Integer status;

    @ApiModelProperty("整改状态")
    private String statusString;

    @ApiModelProperty("整改完成时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date rectificationTime;
}
