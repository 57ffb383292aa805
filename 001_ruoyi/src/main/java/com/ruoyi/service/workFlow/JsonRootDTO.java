/*
 * Body sent to the workflow service to push a to-do item: its name, business project and key,
 * sender, receivers, and an address the client embeds in an iframe.
 */
package com.ruoyi.service.workFlow;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

/**
 * Request body for pushing a to-do task to the workflow service.
 */
@Data
public class JsonRootDTO {

    @ApiModelProperty(value = "待办名称")
    private String name;

    @ApiModelProperty(value = "业务项目名称")
    private String projectName;

    @ApiModelProperty(value = "*业务标识")
    private String businessKey;

    @ApiModelProperty(value = "发送人id")
    private String senderId;

    @ApiModelProperty(value = "发送人名称")
    private String senderName;

    /**
     * Receivers are string ids, so numeric user ids must be converted before they are added.
     */
    @ApiModelProperty(value = "*接收人id")
    private List<String> receiverIds;

    @ApiModelProperty(value = "客户端iframe嵌套地址")
    private String targetUrl;
}
