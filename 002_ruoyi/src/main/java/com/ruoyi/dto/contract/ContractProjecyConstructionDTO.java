/*
 * Carries the project scale and construction section of a contract: audit ids and names,
 * soft-delete status, signed room count, survey, construction method and content, and the owning
 * contract id.
 */
package com.ruoyi.dto.contract;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("合同-项目规模与建设信息")
public class ContractProjecyConstructionDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("创建人id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long createId;

    @ApiModelProperty("更新人id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long updateId;

    @ApiModelProperty("数据状态 0是正常，1是删除")
    private Integer status;

    @ApiModelProperty("创建人名")
    private String createName;

    @ApiModelProperty("更新人姓名")
    private String updateName;

    /**
     * The room count is a string, so nothing here checks that it is a non-negative number.
     */
    @ApiModelProperty("签约房数")
    private String signedRooms;

    @ApiModelProperty("调查施工")
    private String surveyConstruction;

    @ApiModelProperty("施工方式")
    private String constructionMethod;

    @ApiModelProperty("施工内容")
    private String constructionContent;

    /**
     * Contract row id, sent to JSON as a string to keep all digits of a long id.
     */
    @ApiModelProperty("合同表ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long contactId;
}
