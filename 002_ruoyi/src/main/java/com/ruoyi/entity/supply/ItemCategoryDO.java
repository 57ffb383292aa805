/*
 * Maps one row of the item_category table, a category node that points to its parent through
 * parentId, for MyBatis-Plus persistence and Jackson JSON output; Lombok's @Data supplies the
 * getters, setters, equals, hashCode and toString.
 */
package com.ruoyi.entity.supply;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 物资分类：一棵菜单树，根节点的父级id为0
 */
@Data
@TableName("item_category")
@ApiModel(value = "ItemCategory对象", description = "物资分类")
public class ItemCategoryDO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database's auto-increment fills this on insert, so leave it null when creating a
     * category; Jackson writes the Long as a JSON string so JavaScript clients keep ids above 2^53
     * exact.
     */
    @ApiModelProperty(value = "id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * A node's place in the tree rests only on this value: pointing it at another category's id
     * moves the node, and its own children follow it because they still reference this node's id.
     */
    @ApiModelProperty(value = "父级id")
    @TableField("parent_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long parentId;

    @ApiModelProperty(value = "菜单名称")
    @TableField("menu_name")
    private String menuName;

    @ApiModelProperty(value = "创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    @TableField("update_time")
    private Date updateTime;

    @ApiModelProperty(value = "更新人id")
    @TableField("update_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long updateId;

    @ApiModelProperty(value = "更新人名称")
    @TableField("update_name")
    private String updateName;

    /**
     * Logical-delete flag: MyBatis-Plus delete calls update this column instead of removing the
     * row, and its generated selects leave out rows marked deleted.
     */
    @ApiModelProperty(value = "数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;
}
