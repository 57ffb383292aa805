package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * UniqueCodeVO对象
 */
@ApiModel(value = "UniqueCodeVO对象", description = "唯一码")
@Data
public class UniqueCodeVO {

    /**
     * 唯一码
     */
    @ApiModelProperty("唯一码")
    @Excel(name = "唯一码", width = 30)
    private String uniqueCode;


}
