/*
 * Holds what a client submits to create or modify a completion rectification order: the header
 * fields plus the detail rows scored under it. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString, and the Swagger annotations only document the fields.
 */
package com.ruoyi.dto.construction;

import com.ruoyi.vo.construction.ProjectAcceptanceRectificationChildVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 竣工整改 创建/修改参数
 */
@Data
@ApiModel(value = "ProjectAcceptanceRectificationDTO", description = "竣工整改")
public class ProjectAcceptanceRectificationDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("验收整改单编码")
    private String acceptanceRectificationNumber;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("项目编号")
    private String projectCode;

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

    @ApiModelProperty("所属品牌")
    private String belongingBrand;

    @ApiModelProperty("子品牌名称")
    private String childBelongingBrand;

    @ApiModelProperty("城市编码")
    private String cityNo;

    /**
     * Kept as Integer rather than int, so a request that omits it leaves null instead of zero.
     */
    @ApiModelProperty("整改状态")
    private Integer status;

    /**
     * Detail rows arrive nested in the same body as the header, typed as the child view class; a
     * body without this list leaves it null, not empty.
     */
    @ApiModelProperty("整改详情")
    private List<ProjectAcceptanceRectificationChildVO> rectificationChildVOS;
}
