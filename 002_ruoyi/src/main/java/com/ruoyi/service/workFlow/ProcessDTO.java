/*
 * Carries the parameters for starting a workflow process instance, with Lombok generating the
 * accessors, and keeps a catalogue of known processes in ProcessEnum. getProcessDTO seeds a new
 * DTO from one enum constant. It copies that constant's process definition key and builds formUrl
 * by joining a fixed prefix to the constant's relative form path. The business key, instance name,
 * starter, variables and form data are left null for the caller to fill.
 */
package com.ruoyi.service.workFlow;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Map;

/**
 * Process流程发起参数
 */
@Data
public class ProcessDTO {

    @ApiModelProperty("*业务标识")
    private String businessKey;
    @ApiModelProperty("*客户端iframe嵌套地址")
    private String formUrl;
    @ApiModelProperty("流程变量")
    private Object variables;
    @ApiModelProperty("*实例名称")
    private String  processInstanceName;
    @ApiModelProperty("*申请人code")
    private String startUserId;
    @ApiModelProperty("*流程key")
    private String processDefinitionKey;
    @ApiModelProperty("*项目名称")
    private String projectName;
    @ApiModelProperty("表单数据")
    private Map<String, Object> formData;

    public static ProcessDTO getProcessDTO(ProcessEnum processEnum) {
        ProcessDTO dto = new ProcessDTO();
        // The relative paths in ProcessEnum begin with a slash, so plain concatenation gives a
        // single separator, and the %s in the path is copied as is, not formatted.
        String prefix = "https://workflow.example";
        dto.setProcessDefinitionKey(processEnum.getProcessDefinitionKey());
        dto.setFormUrl(prefix + processEnum.formUrl);
        return dto;
    }

    /**
     * Each constant passes its app path, its iframe path and its process key to the constructor,
     * in that order.
     */
    public enum ProcessEnum{
        inspection(
                "/safetyenment/#/safeCheck/checkTable/safeCheck_Look?id=%s",
                "/safetyenment/#/safeCheck/checkTable/safeCheck_Look?id=%s",
                "process_ob2tj49g"
        );

        @ApiModelProperty("*app地址")
        private String appFromUrl;

        @ApiModelProperty("*客户端iframe嵌套地址")
        private String formUrl;

        @ApiModelProperty("*流程key")
        private String processDefinitionKey;

        ProcessEnum(String appFromUrl, String formUrl, String processKey){
            this.appFromUrl = appFromUrl;
            this.formUrl = formUrl;
            this.processDefinitionKey = processKey;
        }

        public String getAppFromUrl() {
            return appFromUrl;
        }

        public String getFormUrl() {
            return formUrl;
        }

        public String getProcessDefinitionKey() {
            return processDefinitionKey;
        }
    }

}
