/*
 * Holds one row of the project survey spreadsheet export. easypoi turns each field marked @Excel
 * into a column headed by the annotation name, all at width 30, and reads the values through the
 * getters Lombok's @Data generates. Unlike the page view, it carries a running row number in place
 * of the database key.
 */
package com.ruoyi.vo.construction;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 导出项目勘察
 * </p>
 *
 */
@ApiModel(value = "ProjectSurveyExportVO", description = "项目勘察")
@Data
public class ProjectSurveyExportVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Nothing in this class fills this value, so whoever builds the export rows must number them.
     */
    @ApiModelProperty(value = "序号")
    @Excel(name = "序号", width = 30)
    private Integer number;

    @ApiModelProperty(value = "勘察编号")
    @Excel(name = "勘察编号", width = 30)
    private String surveyNumber;

    @ApiModelProperty(value = "主题名称")
    @Excel(name = "主题名称", width = 30)
    private String topicName;

    @ApiModelProperty(value = "项目名称")
    @Excel(name = "项目名称", width = 30)
    private String projectName;

    @ApiModelProperty(value = "所属品牌")
    @Excel(name = "所属品牌", width = 30)
    private String belongingBrand;

    @ApiModelProperty(value = "城市")
    @Excel(name = "城市", width = 30)
    private String citys;

    @ApiModelProperty(value = "施工类型")
    @Excel(name = "施工类型", width = 30)
    private String constructionType;

    @ApiModelProperty(value = "项目地址")
    @Excel(name = "项目地址", width = 30)
    private String projectAddress;

    /**
     * The format pattern makes easypoi write the cell as text down to the second, not as a raw
     * Date.
     */
    @ApiModelProperty(value = "录入时间")
    @Excel(name = "录入时间", width = 30, format = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

}
