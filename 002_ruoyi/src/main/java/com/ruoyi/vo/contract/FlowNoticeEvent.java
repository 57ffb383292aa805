package com.ruoyi.vo.contract;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Flow callback: the event code (a WorkFlowCallBackVO.EventEnum code) and its notice.
 */
@Data
public class FlowNoticeEvent {

    @ApiModelProperty(value = "事件类型code")
    private String event;

    @ApiModelProperty(value = "消息体")
    private FlowTaskNotice body;
}
