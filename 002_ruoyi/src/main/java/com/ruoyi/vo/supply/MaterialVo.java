/*
 * Extends the stock list entity with a material code and a material id, adding both to its fields.
 */
package com.ruoyi.vo.supply;

import com.ruoyi.entity.supply.StockListDO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MaterialVo extends StockListDO {

    @ApiModelProperty("物资编码")
    private String materialCode;

    @ApiModelProperty("物资id")
    private Long materialId;
}
