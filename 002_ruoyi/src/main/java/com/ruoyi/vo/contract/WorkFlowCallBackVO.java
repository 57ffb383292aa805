/*
 * Models the callback a workflow engine sends on an event: an event code, plus a body carrying the
 * task and process ids, the approver, the business key, form values, the next step's candidate
 * users, and variables. Lombok's @Data generates the accessors, and EventEnum turns the event
 * string into a constant.
 */
package com.ruoyi.vo.contract;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@Data
public class WorkFlowCallBackVO {

    /**
     * Raw event code; resolve it with EventEnum.of, which yields null for codes not listed there.
     */
    @ApiModelProperty(value = "事件类型code")
    private String event;

    @ApiModelProperty(value = "消息体")
    private WorkFlowBody body;

    @Data
    public static class WorkFlowBody {

        /**
         * Kept as a string, so compare against "1" or "0" rather than a number.
         */
        @ApiModelProperty(value = "事件类型code 1同意 0驳回")
        private String approve;

        @ApiModelProperty(value = "审批人id")
        private String approveUserId;

        @ApiModelProperty(value = "审批人姓名")
        private String approveUserName;

        @ApiModelProperty(value = "业务主键")
        private String businessKey;

        @ApiModelProperty(value = "流程状态")
        private String businessStatus;

        @ApiModelProperty(value = "form表单")
        private Object formValues;

        @ApiModelProperty(value = "流程ID")
        private String processInstanceId;

        @ApiModelProperty(value = "流程KEY")
        private String processKey;

        @ApiModelProperty(value = "任务id")
        private String taskId;

        @ApiModelProperty(value = "任务KEY")
        private String taskKey;

        @ApiModelProperty(value = "任务名称")
        private String taskName;

        @ApiModelProperty(value = "下一步流程人员列表")
        private List<CandidateUser> candidateUserInfos;

        @ApiModelProperty(value = "任务变量")
        private Map<String, Object> taskVariables;

        @ApiModelProperty(value = "流程变量")
        private Map<String, Object> processVariables;
    }

    public enum EventEnum {
        TASK_CREATED("TASK_CREATED", "任务创建"),
        TASK_COMPLETED("TASK_COMPLETED", "任务完成"),
        PROCESS_STARTED("PROCESS_STARTED", "流程开始"),
        PROCESS_CANCELLED("PROCESS_CANCELLED", "流程取消"),
        PROCESS_COMPLETED("PROCESS_COMPLETED", "流程结束");

        private String code;
        private String eventName;

        EventEnum(String code, String eventName) {
            this.code = code;
            this.eventName = eventName;
        }

        /**
         * Looks up the static map, so any code that matches no constant returns null, not an
         * exception.
         */
        public static EventEnum of(String code){
            return map.get(code);
        }
        private static Map<String, EventEnum> map;

        static {
            // Runs once at class initialization, after the constants exist. toMap throws
            // IllegalStateException on a repeated key, so every code must stay unique.
            map = Arrays.stream(values()).collect(Collectors.toMap(env -> env.code, env -> env));
        }
    }

    @Data
    public static class CandidateUser {

        @ApiModelProperty(value = "用户名称")
        private String userName;

        @ApiModelProperty(value = "用户id")
        private String userId;
    }
}
