package com.ruoyi.vo.supply;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(value = "OutWarehouseManagementLogisticsInformationVO对象", description = "出库管理：物流信息")
public class OutWarehouseManagementLogisticsInformationVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("mainId")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;

    @ApiModelProperty("物流公司")
    private String logisticName;

    @ApiModelProperty("物流单号")
    private String trackingNumber;

    @ApiModelProperty("备注")
    private String remark;
}
