package com.ruoyi.vo.supply;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * Quantity shipped per material name by one outbound record.
 */
@Data
@ApiModel(value = "OutWarehouseManagementStorageVO对象", description = "出库管理：出库量")
public class OutWarehouseManagementStorageVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("物资名称")
    private String materialName;

    @ApiModelProperty("出库量")
    private Long count;
}
