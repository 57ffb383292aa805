/*
 * Pairs each kind of business approval with a front-end page path and a workflow process
 * definition key. Each path carries one %s where a record id is filled in. Callers pick a constant
 * and read both values through the getters.
 */
package com.ruoyi.service.workFlow;

import io.swagger.annotations.ApiModelProperty;

public enum  ProcessEnum {

    survey("/backend/#/materialsApplication/workflow?id=%s","process_nppg676a"),
    technology("/backend/#/outboundManagement/workflow?id=%s","process_8o77mmkb"),
    construction("/backend/#/equipmentAllocation/workflow?id=%s","process_fuwspgbg"),
    /**
     * Shares its page path with construction. Only the process key tells the two apart, so the
     * path alone cannot identify a constant.
     */
    keeper_construction("/backend/#/equipmentAllocation/workflow?id=%s","process_2ay2ww7f"),
    construction_log("/backend/#/receiveAndReturn/workflow?id=%s","process_nz56cu1r"),
    construction_return("/backend/#/receiveAndReturn/workflow?id=%s","process_xlec5o2g"),
    purchasing_requisition("/backend/#/equipmentProfitLoss/purchaseOrder?id=%s","process_hyys3t7e"),
    /**
     * Uses the same purchase-order path as purchasing_requisition and differs from it only in the
     * process key.
     */
    purchasing_requisition_broadband("/backend/#/equipmentProfitLoss/purchaseOrder?id=%s","process_dxt3z2n6"),
    management("/backend/#/warehousingManagement/workflow?id=%s","process_5kn2vvhq"),
    profit("/backend/#/equipmentProfitLoss/workflow?id=%s","process_whxdqx0a"),
    equipment("/backend/#/equipmentProfitLoss/workflow?id=%s","process_nu09fdz2");
    @ApiModelProperty(value = "*客户端iframe嵌套地址")
    private String formUrl;

    @ApiModelProperty(value = "*流程key")
    private String processDefinitionKey;


    ProcessEnum(String formUrl, String processKey) {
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
