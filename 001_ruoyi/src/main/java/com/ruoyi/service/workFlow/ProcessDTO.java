/*
 * Holds the business key, process definition key, instance name, form address, project name and
 * variables for a workflow process instance; Lombok @Data generates accessors, equals, hashCode
 * and toString.
 */
package com.ruoyi.service.workFlow;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Map;

@Data
public class ProcessDTO {

    @ApiModelProperty(value = "*业务标识")
    private String businessKey;

    @ApiModelProperty(value = "*客户端iframe嵌套地址")
    private String formUrl;

    /**
     * Typed as Object, so variables of any shape are accepted.
     */
    @ApiModelProperty(value = "流程变量")
    private Object variables;

    @ApiModelProperty(value = "*实例名称")
    private String processInstanceName;

    @ApiModelProperty(value = "*流程key")
    private String processDefinitionKey;

    @ApiModelProperty(value = "业务项目名称")
    private String projectName;

    @ApiModelProperty(value = "动态配置")
    private Map<String,Object> formData;

}
