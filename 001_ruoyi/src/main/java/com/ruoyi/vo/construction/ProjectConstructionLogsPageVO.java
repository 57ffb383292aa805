/*
 * Row returned for a page of construction logs as JSON. Unlike the export row, it carries the
 * primary key and topicName, has no sequence column and no @Excel mappings. Lombok @Data supplies
 * the accessors, equals and hashCode.
 */
package com.ruoyi.vo.construction;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel(value = "ProjectConstructionLogsPageVO", description = "")
public class ProjectConstructionLogsPageVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Long id;

    /**
     * Jackson writes createTime as yyyy-MM-dd HH:mm:ss fixed to GMT+8, so the time a client sees
     * does not depend on the server's default zone.
     */
    @ApiModelProperty(value = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    @ApiModelProperty(value = "创建人名称")
    private String createName;

    @ApiModelProperty(value = "日志编号")
    private String projectNumber;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "项目类型")
    private String projectType;

    @ApiModelProperty(value = "房间数")
    private String numberRooms;

    @ApiModelProperty(value = "施工人数")
    private String numberPersonnel;

    @ApiModelProperty(value = "是否进入验收阶段")
    private String isAcceptance;

    @ApiModelProperty(value = "是否需要协调工作")
    private String isCoordinate;

    /**
     * topicName appears only in this page row, not in the export row.
     */
    @ApiModelProperty(value = "主题名称")
    private String topicName;

}
