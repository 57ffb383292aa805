/*
 * Carries one project survey record for a paged list response, including the database id so a
 * client can refer back to the record. Swagger annotations describe each field, and Lombok's @Data
 * supplies accessors, equals and hashCode.
 */
package com.ruoyi.vo.construction;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 项目勘察
 * </p>
 *
 */
@ApiModel(value = "ProjectSurveyPageVO", description = "项目勘察")
@Data
public class ProjectSurveyPageVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Long id;

    @ApiModelProperty(value = "勘察编号")
    private String surveyNumber;

    @ApiModelProperty(value = "主题名称")
    private String topicName;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "所属品牌")
    private String belongingBrand;

    @ApiModelProperty(value = "城市")
    private String citys;

    @ApiModelProperty(value = "施工类型")
    private String constructionType;

    @ApiModelProperty(value = "项目地址")
    private String projectAddress;

    /**
     * Jackson serializes this as a pattern string in GMT+8 whatever the server's default zone, so
     * clients get UTC+8 wall-clock time to the second.
     */
    @ApiModelProperty(value = "录入时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

}
