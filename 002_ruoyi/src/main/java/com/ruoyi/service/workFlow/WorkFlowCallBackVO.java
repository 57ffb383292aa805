/*
 * Holds a callback message from the workflow engine: an event code at top level, plus a body
 * describing the process instance and, for task events, the task. EventEnum turns the event code
 * into a constant through of(), or into its display label through getEventName(code). Lombok @Data
 * generates accessors, equals, hashCode and toString for the outer class and the body.
 */
package com.ruoyi.service.workFlow;

import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Data;
import org.apache.commons.collections4.CollectionUtils;

@Data
public class WorkFlowCallBackVO {

    @ApiModelProperty(value = "事件类型code")
    private String event;

    @ApiModelProperty(value = "消息体")
    private WorkFlowBody body;

    @Data
    public static class WorkFlowBody{


        @ApiModelProperty(value = "流程事件类型")
        private String eventName;

        @ApiModelProperty(value = "业务审批状态")
        private String businessStatus;
        @ApiModelProperty(value = "流程定义ID")
        private String processDefinitionId;

        @ApiModelProperty(value = "流程定义KEY")
        private String processDefinitionKey;

        @ApiModelProperty(value = "流程定义名称")
        private String processDefinitionName;

        @ApiModelProperty(value = "流程定义版本")
        private Integer processDefinitionVersion;

        @ApiModelProperty(value = "流程ID")
        private String processInstanceId;

        @ApiModelProperty(value = "流程实例名称")
        private String processInstanceName;

        @ApiModelProperty(value = "流程启动时间")
        private String startDate;

        @ApiModelProperty(value = "任务发起人")
        private String starter;

        @ApiModelProperty(value = "businessKey")
        private String businessKey;

        @ApiModelProperty(value = "是否已结束")
        private Boolean ended;

        @ApiModelProperty(value = "是否挂起")
        private Boolean suspended;

        /**
         * Typed as Object, so its structure is whatever the JSON binding produces for the incoming
         * variables.
         */
        @ApiModelProperty(value = "流程实例变量")
        private Object processVariables;

        @ApiModelProperty(value = "查看当前活动任务")
        private String currentTaskAlias;


        @ApiModelProperty(value = "流程实例抄送人(默认抄送人)")
        private String defaultCcto;

        @ApiModelProperty(value = "执行实例编号ID")
        private String executionId;

        @ApiModelProperty(value = "任务创建时间")
        private String createTime;

        @ApiModelProperty(value = "任务执行人（办理人）")
        private String assignee;




    }

    @AllArgsConstructor
    public enum EventEnum {
        TASK_CREATED("TASK_CREATED","任务创建"),
        TASK_COMPLETED("TASK_COMPLETED","任务完成"),
        PROCESS_STARTED("PROCESS_STARTED","流程开始"),
        PROCESS_CANCELLED("PROCESS_CANCELLED","流程取消"),
        PROCESS_COMPLETED("PROCESS_COMPLETED","流程结束");

        private String code;
        private String eventName ;

        /**
         * Built once during class initialization from every constant, keyed by code.
         * Collectors.toMap would throw IllegalStateException if two constants shared a code.
         */
        private static Map<String, EventEnum> map = Arrays.stream(values()).collect(Collectors.toMap(env->env.code,env->env));

        /**
         * Constant-time lookup by code. A code that no constant has, such as "TASK_ASSIGNED",
         * returns null.
         */
        public static EventEnum of(String code){
            return map.get(code);
        }


        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        /**
         * Scans all constants for an equal code and returns the first match's label. For example,
         * "PROCESS_STARTED" gives "流程开始". An unknown code gives null, while a null code throws
         * NullPointerException because equals is called on it.
         */
        public static String getEventName(String code) {
            EventEnum[] businessModeEnums = EventEnum.values();
            List<EventEnum> collect = Arrays.stream(businessModeEnums).filter(d -> code.equals(d.code)).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(collect)){
                return collect.get(0).getEventName();
            }
            return null;
        }
    }


}
