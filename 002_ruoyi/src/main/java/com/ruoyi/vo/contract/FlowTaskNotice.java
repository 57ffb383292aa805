/*
 * Holds one callback notice about a workflow event as a mutable bean that Jackson fills from JSON
 * and writes back to JSON. It combines process-instance data (definition, instance, starter, state
 * flags, process variables) with the data of a single task (id, assignee, candidates, times,
 * comment, buttons). All fields are private and reached through plain getters and setters, and
 * equals, hashCode and toString read the state through those getters. Three fields carry
 * @NotBlank, which takes effect only when a Bean Validation validator runs on the object, and
 * three task fields travel under JSON names that differ from their Java names.
 */
package com.ruoyi.vo.contract;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;
import java.util.Map;

import javax.validation.constraints.NotBlank;

/**
 * The OpenAPI schema annotations here only document the payload and do not change how Jackson
 * reads or writes it. No constructor is declared, so Jackson creates the object with the implicit
 * no-argument constructor and then fills it through the public setters.
 */
@Schema(description = "回调通知消息体")
public class FlowTaskNotice {

    @Schema(description = "流程事件类型")
    @NotBlank(message = "流程事件类型不能为空，请核实")
    private String eventName;

    /**
     * Business approval status as a free string. Nothing in this class checks its value, and it
     * has no validation constraint, so it may be null.
     */
    @Schema(description = "业务审批状态")
    private String businessStatus;

    /**
     * Process definition ID, one of the three validated fields. The other definition fields (key,
     * name, version) carry no constraint and may arrive null.
     */
    @Schema(description = "流程定义ID")
    @NotBlank(message = "流程定义ID不能为空，请核实")
    private String processDefinitionId;

    @Schema(description = "流程定义KEY")
    private String processDefinitionKey;

    @Schema(description = "流程定义名称")
    private String processDefinitionName;

    /**
     * Integer rather than int, so an absent version stays null instead of defaulting to 0. equals
     * and hashCode treat null as a distinct value.
     */
    @Schema(description = "流程定义版本")
    private Integer processDefinitionVersion;

    @Schema(description = "流程实例ID")
    @NotBlank(message = "流程实例ID不能为空，请核实")
    private String processInstanceId;

    @Schema(description = "流程实例名称")
    private String processInstanceName;


    @Schema(description = "流程启动时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date startDate;

    /**
     * Starter of the process, kept as a plain string. The class never compares it with assignee,
     * owner or claimedBy.
     */
    @Schema(description = "任务发起人")
    private String starter;


    /**
     * Free-form business key string. No constraint applies, so it may be null or blank.
     */
    @Schema(description = "businessKey")
    private String businessKey;

    /**
     * READ_ONLY only marks the property in the generated API docs; the public setter still lets
     * Jackson set it from incoming JSON. Boolean keeps three states, so null means the sender gave
     * no value, which is distinct from false.
     */
    @Schema(description = "是否已结束, $comment = true: 流程审批结束 false: 流程进行中，可进行审批操作", accessMode = Schema.AccessMode.READ_ONLY)
    private Boolean ended;


    /**
     * Like ended, this is a nullable Boolean. true means the instance is suspended and cannot be
     * approved, false means approval is possible, and null means no value was sent.
     */
    @Schema(description = "是否挂起 :true: 流程已挂起无法进行审批 false: 流程未挂起，可进行审批操作")
    private Boolean suspended;


    /**
     * NON_EMPTY leaves this key out of serialized JSON when the map is null or has no entries.
     * Reading is unaffected: a missing key leaves the field null. Values are untyped Object, so
     * Jackson fills nested JSON objects as maps and arrays as lists.
     */
    @Schema(description = "流程实例变量")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private Map<String, Object> processVariables;


    /**
     * Current active task alias as a plain string. Nothing in this class ties it to the task
     * fields below.
     */
    @Schema(description = "查看当前活动任务")
    private String currentTaskAlias;


    /**
     * Instance-level default carbon-copy recipients, kept as a single string. The class does no
     * splitting or parsing of it.
     */
    @Schema(description = "流程实例抄送人(默认抄送人)")
    private String defaultCcto;

    /**
     * 任务编号
     */
    @Schema(description = "任务id")
    @JsonProperty(value = "taskId")
    private String id;


    /**
     * 任务名称
     */
    @Schema(description = "任务名称")
    @JsonProperty(value = "taskName")
    private String name;


    /**
     * Execution ID of the task. Unlike id, name and taskDefinitionKey, it keeps its Java name as
     * its JSON key.
     */
    @Schema(description = "执行实例编号ID")
    private String executionId;

    /**
     * 任务创建时间
     */
    @Schema(description = "任务创建时间")
    private Date createTime;

    /**
     * 任务办理人
     */
    @Schema(description = "任务执行人（办理人）")
    private String assignee;


    /**
     * 人员候选
     */
    @Schema(description = "候选人")
    private String candidateUser;

    /**
     * 组候选
     */
    @Schema(description = "候选组")
    private String candidateGroups;


    /**
     * form key
     */
    @Schema(description = "流程自定义表单Key")
    private String formKey;

    /**
     * task节点名称
     */
    @Schema(description = "任务定义KEY")
    @JsonProperty(value = "taskKey")
    private String taskDefinitionKey;


    /**
     * 签收时间
     */
    @Schema(description = "任务拾取时间")
    private Date claimTime;


    @Schema(description = "任务完成时间")
    private Date dueTime;


    /**
     * Free-text description. It has no length or content constraint.
     */
    @Schema(description = "描述")
    private String description;

    /**
     * Task owner, held separately from assignee and claimedBy. The class keeps all three
     * independently and never derives one from another.
     */
    @Schema(description = "任务拥有者")
    private String owner;

    /**
     * 任务局部变量
     */
    @Schema(description = "任务变量")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private Map<String, Object> taskVariables;


    /**
     * Task state as a free string. No enum or check limits its values.
     */
    @Schema(description = "任务状态")
    private String taskState;


    /**
     * Who claimed the task. It is paired in meaning with claimTime, but nothing here requires both
     * to be set together.
     */
    @Schema(description = "任务认领人")
    private String claimedBy;


    /**
     * Approval comment of the task. toString prints it in full.
     */
    @Schema(description = "任务审批意见")
    private String taskComment;

    /**
     * Task-level carbon-copy recipients, held apart from the instance-level defaultCcto.
     */
    @Schema(description = "任务抄送人")
    private String taskCcto;


    /**
     * Dynamic form key, stored independently of formKey, so both can be set at once.
     */
    @Schema(description = "动态表单Key")
    private String dynamicFormKey;


    /**
     * Button names as one string. This class does not split or validate it.
     */
    @Schema(description = "按钮name")
    private String buttonNames;

    /**
     * Alternative button name text. Like buttonNames, it is compared and hashed as a whole string.
     */
    @Schema(description = "按钮别名")
    private String buttonAnotherName;

    /**
     * Getters return the stored values without copying. equals, hashCode and toString call these
     * getters rather than reading the fields, so a subclass that overrides a getter changes what
     * those three methods see.
     */
    public String getEventName() {
        return eventName;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public String getProcessDefinitionId() {
        return processDefinitionId;
    }

    public String getProcessDefinitionKey() {
        return processDefinitionKey;
    }

    public String getProcessDefinitionName() {
        return processDefinitionName;
    }

    /**
     * May return null when no version was sent, and unboxing that null into an int throws
     * NullPointerException.
     */
    public Integer getProcessDefinitionVersion() {
        return processDefinitionVersion;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getProcessInstanceName() {
        return processInstanceName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getStarter() {
        return starter;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    /**
     * Returns the nullable Boolean as stored. A plain if (getEnded()) throws NullPointerException
     * when it is null, whereas Boolean.TRUE.equals(getEnded()) treats null as not ended.
     */
    public Boolean getEnded() {
        return ended;
    }

    public Boolean getSuspended() {
        return suspended;
    }

    /**
     * Returns the same map instance that was set. Changes made through it alter this notice,
     * including its equals and hashCode results.
     */
    public Map<String, Object> getProcessVariables() {
        return processVariables;
    }

    public String getCurrentTaskAlias() {
        return currentTaskAlias;
    }

    public String getDefaultCcto() {
        return defaultCcto;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExecutionId() {
        return executionId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getAssignee() {
        return assignee;
    }

    public String getCandidateUser() {
        return candidateUser;
    }

    public String getCandidateGroups() {
        return candidateGroups;
    }

    public String getFormKey() {
        return formKey;
    }

    public String getTaskDefinitionKey() {
        return taskDefinitionKey;
    }

    public Date getClaimTime() {
        return claimTime;
    }

    public Date getDueTime() {
        return dueTime;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * Returns the live task variables map, with the same sharing effects as getProcessVariables.
     */
    public Map<String, Object> getTaskVariables() {
        return taskVariables;
    }

    public String getTaskState() {
        return taskState;
    }

    public String getClaimedBy() {
        return claimedBy;
    }

    public String getTaskComment() {
        return taskComment;
    }

    public String getTaskCcto() {
        return taskCcto;
    }

    public String getDynamicFormKey() {
        return dynamicFormKey;
    }

    public String getButtonNames() {
        return buttonNames;
    }

    public String getButtonAnotherName() {
        return buttonAnotherName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public void setProcessDefinitionId(String processDefinitionId) {
        this.processDefinitionId = processDefinitionId;
    }

    public void setProcessDefinitionKey(String processDefinitionKey) {
        this.processDefinitionKey = processDefinitionKey;
    }

    public void setProcessDefinitionName(String processDefinitionName) {
        this.processDefinitionName = processDefinitionName;
    }

    public void setProcessDefinitionVersion(Integer processDefinitionVersion) {
        this.processDefinitionVersion = processDefinitionVersion;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setProcessInstanceName(String processInstanceName) {
        this.processInstanceName = processInstanceName;
    }

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStarter(String starter) {
        this.starter = starter;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public void setEnded(Boolean ended) {
        this.ended = ended;
    }

    public void setSuspended(Boolean suspended) {
        this.suspended = suspended;
    }

    /**
     * Stores the caller's map reference itself, not a copy. Mutating that map afterwards changes
     * this object's state and hash.
     */
    public void setProcessVariables(Map<String, Object> processVariables) {
        this.processVariables = processVariables;
    }

    public void setCurrentTaskAlias(String currentTaskAlias) {
        this.currentTaskAlias = currentTaskAlias;
    }

    public void setDefaultCcto(String defaultCcto) {
        this.defaultCcto = defaultCcto;
    }

    /**
     * Binds the incoming JSON key taskId to id. A plain id key in the JSON is treated as an
     * unknown property rather than filling this field.
     */
    @JsonProperty(value = "taskId")
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Binds the incoming JSON key taskName to name. A JSON key called name does not reach this
     * field.
     */
    @JsonProperty(value = "taskName")
    public void setName(String name) {
        this.name = name;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    /**
     * Date setters keep the passed Date object, which is mutable, so changing it later alters this
     * notice.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public void setCandidateUser(String candidateUser) {
        this.candidateUser = candidateUser;
    }

    public void setCandidateGroups(String candidateGroups) {
        this.candidateGroups = candidateGroups;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    /**
     * Binds the incoming JSON key taskKey to taskDefinitionKey, matching the name used on output.
     */
    @JsonProperty(value = "taskKey")
    public void setTaskDefinitionKey(String taskDefinitionKey) {
        this.taskDefinitionKey = taskDefinitionKey;
    }

    public void setClaimTime(Date claimTime) {
        this.claimTime = claimTime;
    }

    public void setDueTime(Date dueTime) {
        this.dueTime = dueTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Keeps the caller's map reference, so later changes to that map show up here.
     */
    public void setTaskVariables(Map<String, Object> taskVariables) {
        this.taskVariables = taskVariables;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public void setClaimedBy(String claimedBy) {
        this.claimedBy = claimedBy;
    }

    public void setTaskComment(String taskComment) {
        this.taskComment = taskComment;
    }

    public void setTaskCcto(String taskCcto) {
        this.taskCcto = taskCcto;
    }

    public void setDynamicFormKey(String dynamicFormKey) {
        this.dynamicFormKey = dynamicFormKey;
    }

    public void setButtonNames(String buttonNames) {
        this.buttonNames = buttonNames;
    }

    public void setButtonAnotherName(String buttonAnotherName) {
        this.buttonAnotherName = buttonAnotherName;
    }

    /**
     * Two notices are equal only when all 37 fields match pairwise. Each pair is compared
     * null-safely: two nulls count as equal, one null is unequal, and otherwise the value's own
     * equals decides. Maps compare by entries and Dates by their millisecond time.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference returns true before any field is read.
        if (o == this) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof FlowTaskNotice)) return false;
        final FlowTaskNotice other = (FlowTaskNotice) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to refuse base-class instances.
        if (!other.canEqual((Object) this)) return false;
        // The three wrapper-typed fields are compared first, then the rest in declaration order.
        // The first mismatch returns false without checking later fields.
        final Object this$processDefinitionVersion = this.getProcessDefinitionVersion();
        final Object other$processDefinitionVersion = other.getProcessDefinitionVersion();
        if (this$processDefinitionVersion == null ? other$processDefinitionVersion != null : !this$processDefinitionVersion.equals(other$processDefinitionVersion))
            return false;
        final Object this$ended = this.getEnded();
        final Object other$ended = other.getEnded();
        if (this$ended == null ? other$ended != null : !this$ended.equals(other$ended)) return false;
        final Object this$suspended = this.getSuspended();
        final Object other$suspended = other.getSuspended();
        if (this$suspended == null ? other$suspended != null : !this$suspended.equals(other$suspended)) return false;
        final Object this$eventName = this.getEventName();
        final Object other$eventName = other.getEventName();
        if (this$eventName == null ? other$eventName != null : !this$eventName.equals(other$eventName)) return false;
        final Object this$businessStatus = this.getBusinessStatus();
        final Object other$businessStatus = other.getBusinessStatus();
        if (this$businessStatus == null ? other$businessStatus != null : !this$businessStatus.equals(other$businessStatus))
            return false;
        final Object this$processDefinitionId = this.getProcessDefinitionId();
        final Object other$processDefinitionId = other.getProcessDefinitionId();
        if (this$processDefinitionId == null ? other$processDefinitionId != null : !this$processDefinitionId.equals(other$processDefinitionId))
            return false;
        final Object this$processDefinitionKey = this.getProcessDefinitionKey();
        final Object other$processDefinitionKey = other.getProcessDefinitionKey();
        if (this$processDefinitionKey == null ? other$processDefinitionKey != null : !this$processDefinitionKey.equals(other$processDefinitionKey))
            return false;
        final Object this$processDefinitionName = this.getProcessDefinitionName();
        final Object other$processDefinitionName = other.getProcessDefinitionName();
        if (this$processDefinitionName == null ? other$processDefinitionName != null : !this$processDefinitionName.equals(other$processDefinitionName))
            return false;
        final Object this$processInstanceId = this.getProcessInstanceId();
        final Object other$processInstanceId = other.getProcessInstanceId();
        if (this$processInstanceId == null ? other$processInstanceId != null : !this$processInstanceId.equals(other$processInstanceId))
            return false;
        final Object this$processInstanceName = this.getProcessInstanceName();
        final Object other$processInstanceName = other.getProcessInstanceName();
        if (this$processInstanceName == null ? other$processInstanceName != null : !this$processInstanceName.equals(other$processInstanceName))
            return false;
        final Object this$startDate = this.getStartDate();
        final Object other$startDate = other.getStartDate();
        if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate)) return false;
        final Object this$starter = this.getStarter();
        final Object other$starter = other.getStarter();
        if (this$starter == null ? other$starter != null : !this$starter.equals(other$starter)) return false;
        final Object this$businessKey = this.getBusinessKey();
        final Object other$businessKey = other.getBusinessKey();
        if (this$businessKey == null ? other$businessKey != null : !this$businessKey.equals(other$businessKey))
            return false;
        // Map.equals compares entries, so two notices holding different map instances with the
        // same keys and values are equal. An empty map and null are not equal.
        final Object this$processVariables = this.getProcessVariables();
        final Object other$processVariables = other.getProcessVariables();
        if (this$processVariables == null ? other$processVariables != null : !this$processVariables.equals(other$processVariables))
            return false;
        final Object this$currentTaskAlias = this.getCurrentTaskAlias();
        final Object other$currentTaskAlias = other.getCurrentTaskAlias();
        if (this$currentTaskAlias == null ? other$currentTaskAlias != null : !this$currentTaskAlias.equals(other$currentTaskAlias))
            return false;
        final Object this$defaultCcto = this.getDefaultCcto();
        final Object other$defaultCcto = other.getDefaultCcto();
        if (this$defaultCcto == null ? other$defaultCcto != null : !this$defaultCcto.equals(other$defaultCcto))
            return false;
        // id is compared by its Java field; the JSON name taskId plays no part in equality.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$executionId = this.getExecutionId();
        final Object other$executionId = other.getExecutionId();
        if (this$executionId == null ? other$executionId != null : !this$executionId.equals(other$executionId))
            return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$assignee = this.getAssignee();
        final Object other$assignee = other.getAssignee();
        if (this$assignee == null ? other$assignee != null : !this$assignee.equals(other$assignee)) return false;
        final Object this$candidateUser = this.getCandidateUser();
        final Object other$candidateUser = other.getCandidateUser();
        if (this$candidateUser == null ? other$candidateUser != null : !this$candidateUser.equals(other$candidateUser))
            return false;
        final Object this$candidateGroups = this.getCandidateGroups();
        final Object other$candidateGroups = other.getCandidateGroups();
        if (this$candidateGroups == null ? other$candidateGroups != null : !this$candidateGroups.equals(other$candidateGroups))
            return false;
        final Object this$formKey = this.getFormKey();
        final Object other$formKey = other.getFormKey();
        if (this$formKey == null ? other$formKey != null : !this$formKey.equals(other$formKey)) return false;
        final Object this$taskDefinitionKey = this.getTaskDefinitionKey();
        final Object other$taskDefinitionKey = other.getTaskDefinitionKey();
        if (this$taskDefinitionKey == null ? other$taskDefinitionKey != null : !this$taskDefinitionKey.equals(other$taskDefinitionKey))
            return false;
        final Object this$claimTime = this.getClaimTime();
        final Object other$claimTime = other.getClaimTime();
        if (this$claimTime == null ? other$claimTime != null : !this$claimTime.equals(other$claimTime)) return false;
        final Object this$dueTime = this.getDueTime();
        final Object other$dueTime = other.getDueTime();
        if (this$dueTime == null ? other$dueTime != null : !this$dueTime.equals(other$dueTime)) return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$owner = this.getOwner();
        final Object other$owner = other.getOwner();
        if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) return false;
        final Object this$taskVariables = this.getTaskVariables();
        final Object other$taskVariables = other.getTaskVariables();
        if (this$taskVariables == null ? other$taskVariables != null : !this$taskVariables.equals(other$taskVariables))
            return false;
        final Object this$taskState = this.getTaskState();
        final Object other$taskState = other.getTaskState();
        if (this$taskState == null ? other$taskState != null : !this$taskState.equals(other$taskState)) return false;
        final Object this$claimedBy = this.getClaimedBy();
        final Object other$claimedBy = other.getClaimedBy();
        if (this$claimedBy == null ? other$claimedBy != null : !this$claimedBy.equals(other$claimedBy)) return false;
        final Object this$taskComment = this.getTaskComment();
        final Object other$taskComment = other.getTaskComment();
        if (this$taskComment == null ? other$taskComment != null : !this$taskComment.equals(other$taskComment))
            return false;
        final Object this$taskCcto = this.getTaskCcto();
        final Object other$taskCcto = other.getTaskCcto();
        if (this$taskCcto == null ? other$taskCcto != null : !this$taskCcto.equals(other$taskCcto)) return false;
        final Object this$dynamicFormKey = this.getDynamicFormKey();
        final Object other$dynamicFormKey = other.getDynamicFormKey();
        if (this$dynamicFormKey == null ? other$dynamicFormKey != null : !this$dynamicFormKey.equals(other$dynamicFormKey))
            return false;
        final Object this$buttonNames = this.getButtonNames();
        final Object other$buttonNames = other.getButtonNames();
        if (this$buttonNames == null ? other$buttonNames != null : !this$buttonNames.equals(other$buttonNames))
            return false;
        final Object this$buttonAnotherName = this.getButtonAnotherName();
        final Object other$buttonAnotherName = other.getButtonAnotherName();
        if (this$buttonAnotherName == null ? other$buttonAnotherName != null : !this$buttonAnotherName.equals(other$buttonAnotherName))
            return false;
        // Reached only when every field pair has matched.
        return true;
    }

    /**
     * Returns true only for instances of this class or its subclasses. A subclass that adds fields
     * can override this so that base instances never equal it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FlowTaskNotice;
    }

    /**
     * Folds the same 37 fields in the same order as equals, so equal notices always hash alike.
     * The result starts at 1, and each step computes result * 59 + fieldHash, with 43 used for a
     * null field.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // With the first two fields null, the steps give 1*59+43 = 102, then 102*59+43 = 6061.
        // Later steps overflow int and wrap silently, which is harmless for a hash.
        int result = 1;
        final Object $processDefinitionVersion = this.getProcessDefinitionVersion();
        result = result * PRIME + ($processDefinitionVersion == null ? 43 : $processDefinitionVersion.hashCode());
        final Object $ended = this.getEnded();
        result = result * PRIME + ($ended == null ? 43 : $ended.hashCode());
        final Object $suspended = this.getSuspended();
        result = result * PRIME + ($suspended == null ? 43 : $suspended.hashCode());
        final Object $eventName = this.getEventName();
        result = result * PRIME + ($eventName == null ? 43 : $eventName.hashCode());
        final Object $businessStatus = this.getBusinessStatus();
        result = result * PRIME + ($businessStatus == null ? 43 : $businessStatus.hashCode());
        final Object $processDefinitionId = this.getProcessDefinitionId();
        result = result * PRIME + ($processDefinitionId == null ? 43 : $processDefinitionId.hashCode());
        final Object $processDefinitionKey = this.getProcessDefinitionKey();
        result = result * PRIME + ($processDefinitionKey == null ? 43 : $processDefinitionKey.hashCode());
        final Object $processDefinitionName = this.getProcessDefinitionName();
        result = result * PRIME + ($processDefinitionName == null ? 43 : $processDefinitionName.hashCode());
        final Object $processInstanceId = this.getProcessInstanceId();
        result = result * PRIME + ($processInstanceId == null ? 43 : $processInstanceId.hashCode());
        final Object $processInstanceName = this.getProcessInstanceName();
        result = result * PRIME + ($processInstanceName == null ? 43 : $processInstanceName.hashCode());
        final Object $startDate = this.getStartDate();
        result = result * PRIME + ($startDate == null ? 43 : $startDate.hashCode());
        final Object $starter = this.getStarter();
        result = result * PRIME + ($starter == null ? 43 : $starter.hashCode());
        final Object $businessKey = this.getBusinessKey();
        result = result * PRIME + ($businessKey == null ? 43 : $businessKey.hashCode());
        // The map's hash depends on its current entries. Mutating a variables map, or a stored
        // Date, while the notice sits in a HashSet or is used as a HashMap key leaves it in the
        // wrong bucket.
        final Object $processVariables = this.getProcessVariables();
        result = result * PRIME + ($processVariables == null ? 43 : $processVariables.hashCode());
        final Object $currentTaskAlias = this.getCurrentTaskAlias();
        result = result * PRIME + ($currentTaskAlias == null ? 43 : $currentTaskAlias.hashCode());
        final Object $defaultCcto = this.getDefaultCcto();
        result = result * PRIME + ($defaultCcto == null ? 43 : $defaultCcto.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $executionId = this.getExecutionId();
        result = result * PRIME + ($executionId == null ? 43 : $executionId.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $assignee = this.getAssignee();
        result = result * PRIME + ($assignee == null ? 43 : $assignee.hashCode());
        final Object $candidateUser = this.getCandidateUser();
        result = result * PRIME + ($candidateUser == null ? 43 : $candidateUser.hashCode());
        final Object $candidateGroups = this.getCandidateGroups();
        result = result * PRIME + ($candidateGroups == null ? 43 : $candidateGroups.hashCode());
        final Object $formKey = this.getFormKey();
        result = result * PRIME + ($formKey == null ? 43 : $formKey.hashCode());
        final Object $taskDefinitionKey = this.getTaskDefinitionKey();
        result = result * PRIME + ($taskDefinitionKey == null ? 43 : $taskDefinitionKey.hashCode());
        final Object $claimTime = this.getClaimTime();
        result = result * PRIME + ($claimTime == null ? 43 : $claimTime.hashCode());
        final Object $dueTime = this.getDueTime();
        result = result * PRIME + ($dueTime == null ? 43 : $dueTime.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $owner = this.getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        final Object $taskVariables = this.getTaskVariables();
        result = result * PRIME + ($taskVariables == null ? 43 : $taskVariables.hashCode());
        final Object $taskState = this.getTaskState();
        result = result * PRIME + ($taskState == null ? 43 : $taskState.hashCode());
        final Object $claimedBy = this.getClaimedBy();
        result = result * PRIME + ($claimedBy == null ? 43 : $claimedBy.hashCode());
        final Object $taskComment = this.getTaskComment();
        result = result * PRIME + ($taskComment == null ? 43 : $taskComment.hashCode());
        final Object $taskCcto = this.getTaskCcto();
        result = result * PRIME + ($taskCcto == null ? 43 : $taskCcto.hashCode());
        final Object $dynamicFormKey = this.getDynamicFormKey();
        result = result * PRIME + ($dynamicFormKey == null ? 43 : $dynamicFormKey.hashCode());
        final Object $buttonNames = this.getButtonNames();
        result = result * PRIME + ($buttonNames == null ? 43 : $buttonNames.hashCode());
        final Object $buttonAnotherName = this.getButtonAnotherName();
        result = result * PRIME + ($buttonAnotherName == null ? 43 : $buttonAnotherName.hashCode());
        return result;
    }

    /**
     * Lists every field by its Java name (id=, name=, taskDefinitionKey=), not by its JSON name,
     * reading each through its getter. Null prints as null, and Dates print via Date.toString
     * rather than the JSON pattern. Both variable maps print all their entries, so the output can
     * be long and carries whatever data the variables hold.
     */
    @Override
    public String toString() {
        return "FlowTaskNotice(eventName=" + this.getEventName() + ", businessStatus=" + this.getBusinessStatus() + ", processDefinitionId=" + this.getProcessDefinitionId() + ", processDefinitionKey=" + this.getProcessDefinitionKey() + ", processDefinitionName=" + this.getProcessDefinitionName() + ", processDefinitionVersion=" + this.getProcessDefinitionVersion() + ", processInstanceId=" + this.getProcessInstanceId() + ", processInstanceName=" + this.getProcessInstanceName() + ", startDate=" + this.getStartDate() + ", starter=" + this.getStarter() + ", businessKey=" + this.getBusinessKey() + ", ended=" + this.getEnded() + ", suspended=" + this.getSuspended() + ", processVariables=" + this.getProcessVariables() + ", currentTaskAlias=" + this.getCurrentTaskAlias() + ", defaultCcto=" + this.getDefaultCcto() + ", id=" + this.getId() + ", name=" + this.getName() + ", executionId=" + this.getExecutionId() + ", createTime=" + this.getCreateTime() + ", assignee=" + this.getAssignee() + ", candidateUser=" + this.getCandidateUser() + ", candidateGroups=" + this.getCandidateGroups() + ", formKey=" + this.getFormKey() + ", taskDefinitionKey=" + this.getTaskDefinitionKey() + ", claimTime=" + this.getClaimTime() + ", dueTime=" + this.getDueTime() + ", description=" + this.getDescription() + ", owner=" + this.getOwner() + ", taskVariables=" + this.getTaskVariables() + ", taskState=" + this.getTaskState() + ", claimedBy=" + this.getClaimedBy() + ", taskComment=" + this.getTaskComment() + ", taskCcto=" + this.getTaskCcto() + ", dynamicFormKey=" + this.getDynamicFormKey() + ", buttonNames=" + this.getButtonNames() + ", buttonAnotherName=" + this.getButtonAnotherName() + ")";
    }
}
