/*
 * Models the callback payload a workflow engine sends: a top-level event code plus a body
 * describing the process instance, its current task, and nested process and task variables, with
 * Lombok generating the accessors. The process variables carry form data typed as a project
 * acceptance check DTO. EventEnum maps event codes to display labels: of looks codes up in a
 * static map built once from values(), while getEventName scans the values linearly.
 */
package com.ruoyi.service.workFlow;

import com.ruoyi.dto.construction.ProjectAcceptanceCheckDTO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.Getter;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@Data
public class WorkFlowCallBackVO {
    @ApiModelProperty("事件类型code")
    private String event;
    @ApiModelProperty("消息体")
    private WorkFlowBody body;

    @Data
    public static class WorkFlowBody {
        @ApiModelProperty("流程事件类型")
        private String eventName;
        @ApiModelProperty("业务审批状态")
        private String businessStatus;
        @ApiModelProperty("流程定义ID")
        private String processDefinitionId;
        @ApiModelProperty("流程定义KEY")
        private String processDefinitionKey;
        @ApiModelProperty("流程定义名称")
        private String processDefinitionName;
        @ApiModelProperty("流程定义版本")
        private Integer processDefinitionVersion;
        @ApiModelProperty("流程ID")
        private String processInstanceId;
        @ApiModelProperty("流程实例名称")
        private String processInstanceName;
        @ApiModelProperty("流程启动时间")
        private String startDate;
        @ApiModelProperty("任务发起人")
        private String starter;
        @ApiModelProperty("businessKey")
        private Long businessKey;
        @ApiModelProperty("是否已结束")
        private Boolean ended;
        @ApiModelProperty("是否挂起")
        private Boolean suspended;
        @ApiModelProperty("流程实例变量")
        private ProcessVariables processVariables;
        @ApiModelProperty("查看当前活动任务")
        private String currentTaskAlias;
        @ApiModelProperty("流程实例抄送人(默认抄送人)")
        private String defaultCcto;
        @ApiModelProperty("执行实例编号ID")
        private String executionId;
        @ApiModelProperty("任务创建时间")
        private String createTime;
        @ApiModelProperty("任务执行人（办理人）")
        private String assignee;
        @ApiModelProperty("审批状态")
        private TaskVariables taskVariables;
        @ApiModelProperty("驳回原因")
        private String taskComment;

        // Only the part before the first underscore is returned.
        public String getTaskComment() {
            // Lombok's @Data skips generating a getter that already exists, so this hand-written
            // one is what callers and serializers see; null or blank comments are returned
            // unchanged.
            if (StringUtils.isNotBlank(taskComment)) {
                // For example, "材料不全_123" yields "材料不全", and a comment with no underscore comes
                // back whole; one starting with "_" yields an empty string, because the first
                // split element is empty.
                return taskComment.split("_")[0];
            }
            return taskComment;
        }
    }


    @Data
    public static class TaskVariables {

        private Integer approveStatus;
        private String approveUserName;
        private String targetNode;
        private Long approveUserId;
    }


    @Data
    public static class ProcessVariables {

        private String fromUrl;
        /**
         * Whatever form the process carries, it is bound to this single DTO type.
         */
        private ProjectAcceptanceCheckDTO formData;
    }

    @Getter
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
         * The map is built during class initialization, after the constants exist; toMap would
         * throw on a repeated code, but the five codes are distinct.
         */
        private static Map<String, EventEnum> map = Arrays.stream(EventEnum.values())
                .collect(Collectors.toMap(value -> value.code, value -> value));

        public static EventEnum of(String code) {
            // An unknown code returns null rather than throwing, so callers must handle a missing
            // constant.
            return map.get(code);
        }

        public static String getEventName(String code) {
            EventEnum[] businessModeEnums = EventEnum.values();
            // Unlike of, a null code throws NullPointerException here, because equals is called on
            // the argument; an unknown code falls through to return null.
            List<EventEnum> collect = Arrays.stream(businessModeEnums).filter(item -> code.equals(item.code)).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(collect)) {
                return collect.get(0).getEventName();
            }
            return null;
        }
    }


}
