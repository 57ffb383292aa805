/*
 * Carries one row of a paged list of completion-acceptance records to the client. Lombok @Data
 * generates the accessors, equals, hashCode and toString, and the Swagger annotations describe
 * each field for the API docs. Status is held twice, as an Integer code and as a String label, and
 * nothing here keeps them in step, so code that fills this object must set both. Jackson writes
 * createTime as "yyyy-MM-dd HH:mm:ss" in GMT+8, whatever the server's time zone.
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
 * 竣工验收 分页返回VO
 * </p>
 *
 */
@Data
@ApiModel(value = "ProjectAcceptanceCheckPageVO", description = "竣工验收")
public class ProjectAcceptanceCheckPageVO implements Serializable {

    /**
     * Fixed serialization version; changing it makes earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
    * 主键
    */
    @ApiModelProperty("主键")
    private Long id;

    /**
    * 竣工验收编号
    */
    @ApiModelProperty("竣工验收编号")
    private String acceptanceNumber;

    /**
    * 主题名称
    */
    @ApiModelProperty("主题名称")
    private String topicName;

    /**
    * 项目名称
    */
    @ApiModelProperty("项目名称")
    private String projectName;

    /**
    * 项目地址
    */
    @ApiModelProperty("项目地址")
    private String projectLocation;

    /**
    * 关联施工计划编码
    */
    @ApiModelProperty("关联施工计划编码")
    private String planNumber;

    /**
    * 验收整改单编码
    */
    @ApiModelProperty("验收整改单编码")
    private String acceptanceRectificationNumber;

    /**
    * 验收状态
    */
    @ApiModelProperty("验收状态")
    private Integer status;

    /**
    * 验收状态
    */
    @ApiModelProperty("验收状态")
    private String statusString;

    /**
    * 录入时间
    */
    @ApiModelProperty("录入时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    /**
    * 代办流程ID
    */
    @ApiModelProperty("代办流程ID")
    private String processInstId;
}
