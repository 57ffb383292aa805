/*
 * Carries one assessment item of a completion-rectification detail to the client: the content
 * checked, the expected and actual scores, a remark, a rectification description and an
 * attachment. Both scores are Strings, so any comparison or sum needs parsing first. The
 * attachment is a single String field.
 */
package com.ruoyi.vo.construction;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 竣工整改-详情 返回VO
 * </p>
 *
 */
@Data
@ApiModel(value = "ProjectAcceptanceRectificationChildVO", description = "竣工整改-详情")
public class ProjectAcceptanceRectificationChildVO implements Serializable {

    /**
     * Fixed serialization version; changing it breaks deserializing older instances.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 考核内容
     */
    @ApiModelProperty("考核内容")
    private String details;

    /**
     * 应得分
     */
    @ApiModelProperty("应得分")
    private String shouldScore;

    /**
     * 实际得分
     */
    @ApiModelProperty("实际得分")
    private String actualScore;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String remarks;

    /**
     * 整改描述
     */
    @ApiModelProperty("整改描述")
    private String description;

    /**
     * 附件
     */
    @ApiModelProperty("附件")
    private String enclosure;
}
