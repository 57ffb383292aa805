/*
 * Maps one row of supplier_material_code, linking a code string to a material id and to several
 * related records held as string references. It has no creator or updater columns, only a creation
 * time and the logical-delete flag.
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
 * 物资唯一码：一物一码物资在库的每一件一条，出库、报损时删除
 */
@Data
@TableName("supplier_material_code")
@ApiModel(value = "MaterialCode对象", description = "物资唯一码")
public class MaterialCodeDo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this auto-increment key on insert; it is serialized as a JSON string so
     * large values stay exact in JavaScript.
     */
    @ApiModelProperty(value = "id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "唯一码")
    @TableField("material_code")
    private String materialCode;

    @ApiModelProperty(value = "物资id")
    @TableField("material_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    /**
     * rkId, projectId, cgId and wzId are Strings, unlike the Long materialId, so they are neither
     * parsed as numbers nor passed through ToStringSerializer; matching against numeric ids
     * elsewhere has to compare them as text.
     */
    @ApiModelProperty(value = "入库明细id")
    @TableField("rk_id")
    private String rkId;

    @ApiModelProperty(value = "项目code")
    @TableField("project_id")
    private String projectId;

    @ApiModelProperty(value = "采购单id")
    @TableField("cg_id")
    private String cgId;

    @ApiModelProperty(value = "物资申请单id")
    @TableField("wz_id")
    private String wzId;

    @ApiModelProperty(value = "创建时间")
    @TableField("create_time")
    private Date createTime;

    /**
     * MyBatis-Plus handles this logical-delete flag: a delete through its mapper sets this column,
     * and its generated queries no longer return the row.
     */
    @ApiModelProperty(value = "数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;
}
