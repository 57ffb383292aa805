/*
 * Forwards workflow operations to the remote workflow client, filling request fields from the
 * process type first. Starting a process copies the type's definition key and formatted form URL
 * into the request, checks for code "0" and returns the new instance's id. Pushing a to-do task
 * formats the same form URL into the target URL. Setting variables passes straight through and
 * returns the raw response.
 */
package com.ruoyi.service.workFlow.impl;

import com.alibaba.fastjson.JSONObject;
import com.ruoyi.feignClientApi.WorkFlowClient;
import com.ruoyi.service.workFlow.JsonRootDTO;
import com.ruoyi.service.workFlow.ProcessDTO;
import com.ruoyi.service.workFlow.ProcessEnum;
import com.ruoyi.service.workFlow.WorkFlowService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class WorkFlowServiceImpl implements WorkFlowService {

    @Resource
    private WorkFlowClient workFlowClient;

    /**
     * 发起流程
     * @param processEnum 流程类型
     * @param processDTO 启动流程请求参数
     * @param urlParams 参数
     * @return 流程实例Id
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String startProcess(ProcessEnum processEnum, ProcessDTO processDTO, Object... urlParams) throws Exception{
        processDTO.setProcessDefinitionKey(processEnum.getProcessDefinitionKey());
        // A varargs call with no extra arguments passes an empty array, not null, so the template
        // is still formatted; a template ending in "/%s" with urlParams ("12") ends in "/12".
        if(null != urlParams){
            processDTO.setFormUrl(String.format(processEnum.getFormUrl(), urlParams));
        }
        JSONObject jsonObject = this.workFlowClient.startProcessInstance(processDTO);
        String code = jsonObject.getString("code");
        // Only code "0" counts as success here, unlike "200" in the system client.
        if (!"0".equals(code)){
            throw new Exception(jsonObject.getString("msg"));
        }
        JSONObject data = jsonObject.getJSONObject("data");
        return data.getString("id");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public JSONObject setProcessVariables(String processInstanceId, Map<String, Object> map) {
        return this.workFlowClient.setProcessVariables(processInstanceId, map);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public JSONObject pushUndoTask(ProcessEnum processEnum, JsonRootDTO jsonRootDTO, Object... urlParams) {
        // The same varargs rule applies: an empty array still reaches String.format.
        if(null != urlParams){
            jsonRootDTO.setTargetUrl(String.format(processEnum.getFormUrl(), urlParams));
        }
        return this.workFlowClient.pushUndoTask(jsonRootDTO);
    }
}
