/*
 * Represents one node of the item-category tree. It holds its child nodes in authMenuList and the
 * materials under it in two lists. Fields left null are omitted from JSON output.
 */
package com.ruoyi.vo.supply;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.ruoyi.dto.supply.MaterialNameAndIdDTO;
import com.ruoyi.entity.supply.StockListDO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

/**
 * 物料分类表
 *
 */
@TableName(value ="item_category")
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ItemCategoryVO {


    /**
     * The id and parentId are written as JSON strings so that long ids keep full precision in
     * JavaScript clients.
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "父级id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long parentId;

    /**
     * 菜单名称
     */
    @ApiModelProperty(value = "菜单名称")
    private String menuName;

    /**
     * 菜单等级
     */
    @ApiModelProperty(value = "菜单等级")
    private Integer menuLevel;

    /**
     * 用于存储当前目录下面的全部子集
     */
    @ApiModelProperty(value = "用于存储当前目录下面的全部子集")
    private List<ItemCategoryVO> authMenuList;


    @ApiModelProperty(value = "物资名称和id")
    private List<MaterialNameAndIdDTO> materialNameAndIdDTOList;


    /**
     * Holds StockListDO rows for this category; because of NON_NULL, this list and the other
     * materials list are omitted when unset.
     */
    @ApiModelProperty(value = "物资名称和id")
    private List<StockListDO> aterialArchivesDOList;

}
