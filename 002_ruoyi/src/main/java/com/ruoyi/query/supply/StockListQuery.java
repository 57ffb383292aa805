/*
 * Holds the filters for a paged stock list search, with paging inherited from PageResultVo.
 * Lombok's equals and hashCode compare only the fields declared here.
 */
package com.ruoyi.query.supply;

import com.ruoyi.util.PageResultVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@Api("库存管理查询条件")
@EqualsAndHashCode(callSuper=false)
public class StockListQuery extends PageResultVo {

    @ApiModelProperty(value="物资类别")
    private String materialCategory;

    /**
     * A category can be given both by its name and by its numeric id.
     */
    @ApiModelProperty(value="物资类别ID")
    private Long materialCategoryId;

    @ApiModelProperty(value="物资编号")
    private String materialNumber;

    @ApiModelProperty(value="物资名称")
    private String materialName;

    @ApiModelProperty(value="id")
    private Long id;
}
