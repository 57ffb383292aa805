package com.ruoyi.service.workFlow;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * 调workFLow平台服务
 */
public interface WorkFlowService {
    /**
     * 启动流程
     * @param processEnum 流程类型
     * @param processDTO 启动流程请求参数
     * @param urlParams 表单地址参数
     * @return 流程实例Id
     * @throws Exception
     */
    String startProcess(ProcessEnum processEnum, ProcessDTO processDTO, Object... urlParams) throws Exception;

    /**
     * 设置流程变量
     * @param processInstanceId 流程实例Id
     * @param map 参数
     * @return 调用结果
     */
    JSONObject setProcessVariables(String processInstanceId, Map<String, Object> map);

    /**
     * Pushes a pending task to the platform. If urlParams is not null, the process form URL
     * formatted with them becomes the target URL. The raw platform response is returned without
     * checking its code.
     */
    JSONObject pushUndoTask(ProcessEnum processEnum, JsonRootDTO jsonRootDTO, Object... urlParams);
}
