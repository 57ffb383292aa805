/*
 * Pairs each construction approval stage (survey, technical solution, construction plan, log,
 * completion acceptance) with its frontend approval page address template and workflow process
 * definition key, both read through getters.
 */
package com.ruoyi.service.workFlow;

import io.swagger.annotations.ApiModelProperty;

public enum  ProcessEnum {

    // 勘察
    survey("/backend/#/construction/constructionManagement/projectSurvey/components/approval?id=%s", "process_t1smq8fj"),

    // 技术方案
    programme("/backend/#/construction/constructionManagement/technicalSolution/components/approval?id=%s", "process_t1smq9fj"),

    // 施工方案
    plan("/backend/#/construction/constructionManagement/constructionPlan/components/approval?id=%s", "process_t1smq0fj"),

    // 日志
    log("/backend/#/construction/constructionManagement/constructionLog/components/approval?id=%s", "process_t1smq1fj"),

    // 竣工验收
    check("/backend/#/construction/constructionManagement/completionAcceptance/components/approval?id=%s", "process_vluzn2t3");


    /**
     * The address is a template whose %s after id= is the slot for a record identifier.
     */
    @ApiModelProperty(value = "*客户端iframe嵌套地址")
    private String formUrl;

    @ApiModelProperty(value = "*流程key")
    private String processDefinitionKey;

    /**
     * The processKey argument fills processDefinitionKey; each field is set once per constant and
     * has no setter, so the values stay fixed.
     */
    private ProcessEnum(String formUrl, String processKey) {

        this.formUrl = formUrl;
        this.processDefinitionKey = processKey;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public String getProcessDefinitionKey() {
        return processDefinitionKey;
    }
}
