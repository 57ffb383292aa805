/*
 * Carries one 竣工整改 record, the rectification a check opens when it needs one, together with its
 * detail lines. It is also nested inside the acceptance check detail. Both time fields are written
 * in GMT+8 and include seconds.
 */
package com.ruoyi.vo.construction;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 竣工整改详情VO对象
 */
@Data
@ApiModel(value = "ProjectAcceptanceRectificationDetailsVO", description = "竣工整改")
public class ProjectAcceptanceRectificationDetailsVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("检查时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    @ApiModelProperty("创建人名称")
    private String createName;

    @ApiModelProperty("验收整改单编码")
    private String acceptanceRectificationNumber;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("项目编号")
    private String projectCode;

    /**
     * The inspector and rectifier ids are Strings paired with the names beside them. When a
     * check's callback opens a rectification, the inspector name is taken from the check's scoring
     * person name.
     */
    @ApiModelProperty("检查人员id")
    private String inspectPersonnelId;

    @ApiModelProperty("检查人员")
    private String inspectPersonnelName;

    @ApiModelProperty("整改人员id")
    private String rectificationPersonnelId;

    @ApiModelProperty("整改人员")
    private String rectificationPersonnelName;

    @ApiModelProperty("整改意见")
    private String rectificationSuggestions;

    @ApiModelProperty("驳回原因")
    private String reasons;

    @ApiModelProperty("整改完成时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date rectificationTime;

    /**
     * The tests expect 0 when a check's callback opens the record and 4 once the check process
     * completes.
     */
    @ApiModelProperty("整改状态")
    private Integer status;

    @ApiModelProperty("整改详情")
    private List<ProjectAcceptanceRectificationChildVO> rectificationChildVOS;
}
