/*
 * Declares a Feign client for "workflow-service" whose calls pass through TokenFeignInterceptor,
 * used to start process instances and push undo tasks with JSON bodies, returning raw JSONObject.
 */
package com.ruoyi.feignClientApi;

import com.alibaba.fastjson.JSONObject;
import com.ruoyi.config.TokenFeignInterceptor;
import com.ruoyi.service.workFlow.ProcessDTO;
import com.ruoyi.service.workFlow.impl.JsonRootDTO;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "workflow-service",path = "",configuration = TokenFeignInterceptor.class)
public interface WorkFlowClient {

    @ApiOperation("消息发送服务-发送消息")
    @PostMapping("/workflow/processInstanceInf/startProcessInstance")
    JSONObject startProcessInstance(@RequestBody ProcessDTO processDTO);

    /**
     * Sends the JsonRootDTO serialized as the JSON request body to the undo-task endpoint.
     */
    @ApiOperation("修改网关状态")
    @PostMapping("/workflow/undo-task/pushUndoTask")
    JSONObject pushUndoTask(@RequestBody JsonRootDTO JsonRootDTO);
}
