/*
 * Starts workflow process instances and pushes pending tasks through the remote workflow client,
 * logging each request and response. Both start methods read the response's code field and throw
 * with its msg text unless the code is "0". On success they return data.id as the new instance id.
 * The task push hands back the raw response without checking it.
 */
package com.ruoyi.service.workFlow.impl;

import com.alibaba.fastjson.JSONObject;
import com.ruoyi.feignClientApi.WorkFlowClient;
import com.ruoyi.service.workFlow.ProcessDTO;
import com.ruoyi.service.workFlow.ProcessEnum;
import com.ruoyi.service.workFlow.WorkFlowService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class WorkFlowServiceImpl implements WorkFlowService {
   private static final Logger log = LoggerFactory.getLogger(WorkFlowServiceImpl.class);

   @Resource
   private WorkFlowClient workFlowClient;

   @Override
   @Transactional(rollbackFor = Exception.class)
   public String startProcess(ProcessEnum processEnum, ProcessDTO processDTO, Object... urlParams) throws Exception {
      // The definition key always comes from the enum and overwrites any key already on the DTO.
      processDTO.setProcessDefinitionKey(processEnum.getProcessDefinitionKey());
      // A call with no trailing arguments passes an empty array, not null, so the enum's URL
      // template still goes through String.format; only an explicit null skips this and keeps the
      // DTO's own form URL.
      if (urlParams != null) {
         processDTO.setFormUrl(String.format(processEnum.getFormUrl(),urlParams));
      }
      log.info("WorkFlowServiceImpl-startProcess:Parameter:{}",processDTO);
      JSONObject jsonObject = workFlowClient.startProcessInstance(processDTO);
      log.info("WorkFlowServiceImpl-startProcess:Result:{}",jsonObject);
      String code = jsonObject.getString("code");
      if (!"0".equals(code)) {
         throw new Exception(jsonObject.getString("msg"));
      }
      JSONObject data = jsonObject.getJSONObject("data");
      return data.getString("id");
   }

   @Override
   @Transactional(rollbackFor = Exception.class)
   public String startProcessTwo(ProcessDTO processDTO) throws Exception {
      log.info("WorkFlowServiceImpl-startProcess:Parameter:{}", processDTO);
      JSONObject jsonObject = workFlowClient.startProcessInstance(processDTO);
      log.info("WorkFlowServiceImpl-startProcess:Result:{}", jsonObject);
      String code = jsonObject.getString("code");
      if (!"0".equals(code)) {
         throw new Exception(jsonObject.getString("msg"));
      }
      JSONObject data = jsonObject.getJSONObject("data");
      return data.getString("id");
   }



    @Override
    @Transactional(rollbackFor = Exception.class)
    public JSONObject pushUndoTask(ProcessEnum processEnum, JsonRootDTO jsonRootDTO, Object... urlParams) {
       if (urlParams != null) {
          jsonRootDTO.setTargetUrl(String.format(processEnum.getFormUrl(),urlParams));
       }
       log.info("WorkFlowServiceImpl-pushUndoTask:Parameter:{}",jsonRootDTO);
       // The response code is not checked here, so callers must inspect the returned object
       // themselves.
       JSONObject jsonObject = workFlowClient.pushUndoTask(jsonRootDTO);
       log.info("WorkFlowServiceImpl-pushUndoTask:Result:{}",jsonObject);
       return jsonObject;
    }
}
