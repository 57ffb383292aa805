/*
 * Declares starting a workflow process in two forms, and pushing a pending task built from a
 * JsonRootDTO for a given process kind.
 */
package com.ruoyi.service.workFlow;

import com.alibaba.fastjson.JSONObject;
import com.ruoyi.service.workFlow.impl.JsonRootDTO;

public interface WorkFlowService {

    String startProcess(ProcessEnum processEnum, ProcessDTO processDto, Object... objects) throws Exception;


    String startProcessTwo(ProcessDTO processDto) throws Exception;


    JSONObject pushUndoTask(ProcessEnum processEnum, JsonRootDTO jsonRoots, Object... fds);
}
