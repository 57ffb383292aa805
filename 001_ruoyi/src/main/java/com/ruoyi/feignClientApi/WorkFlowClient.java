/*
 * Declares a Feign client for workflow-service whose configuration registers TokenFeignInterceptor
 * for its requests. It posts JSON to start a process instance, to set variables on an instance,
 * and to push an undo task. Each call returns the raw JSON response.
 */
package com.ruoyi.feignClientApi;

import com.alibaba.fastjson.JSONObject;
import com.ruoyi.config.TokenFeignInterceptor;
import com.ruoyi.service.workFlow.JsonRootDTO;
import com.ruoyi.service.workFlow.ProcessDTO;

import io.swagger.annotations.ApiOperation;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "workflow-service",path = "",configuration = {TokenFeignInterceptor.class})
public interface WorkFlowClient {
    @ApiOperation(value = "发起工作流")
    @PostMapping("/workflow/processInstanceInf/startProcessInstance")
    JSONObject startProcessInstance(@RequestBody ProcessDTO processDTO);

    // The instance id travels as a query parameter, while the variables map is sent as the JSON
    // body.
    @ApiOperation(value = "修改网关状态")
    @PostMapping("/workflow/processInstanceInf/setProcessVariables")
    JSONObject setProcessVariables(@RequestParam("processInstanceId") String processInstanceId,@RequestBody Map<String, Object> variables);

    @ApiOperation(value = "修改网关状态")
    @PostMapping("/workflow/undo-task/pushUndoTask")
    JSONObject pushUndoTask(@RequestBody JsonRootDTO jsonRootDTO);
}
