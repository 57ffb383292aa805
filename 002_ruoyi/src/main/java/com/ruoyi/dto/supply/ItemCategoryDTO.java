/*
 * Carries a material category node as an id, a parent id and a display name, so categories form a
 * tree through parentId.
 */
package com.ruoyi.dto.supply;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * 物资分类的新增、改名、删除参数
 */
@Data
@ApiModel(value = "ItemCategoryDTO对象", description = "物资分类")
public class ItemCategoryDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * Parent node id, serialized as a string so long ids keep full precision.
     */
    @ApiModelProperty(value = "父级id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long parentId;

    @ApiModelProperty(value = "菜单名称")
    private String menuName;
}
