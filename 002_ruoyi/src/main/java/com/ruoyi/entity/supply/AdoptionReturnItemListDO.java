/*
 * Maps one item line of a collection record in supplier_adoption_return_item_list, linked to its
 * header by mainId. It holds the material, the current and collected quantities, a profit-or-loss
 * quantity, the unit and a remark. It carries its own return flags, workflow instance id and
 * logical-delete flag, separate from those on the header row.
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
 * 领用归还：物品列表
 */
@Data
@TableName("supplier_adoption_return_item_list")
@ApiModel(value = "SupplierAdoptionReturnItemList对象", description = "领用归还：物品列表")
public class AdoptionReturnItemListDO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @TableId(value = "id", type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("领用列表id")
    @TableField("main_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long mainId;

    @ApiModelProperty("物资名称")
    @TableField("material_name")
    private String materialName;

    @ApiModelProperty("物资id")
    @TableField("material_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;

    @ApiModelProperty("当前数量")
    @TableField("current_count")
    private Long currentCount;

    @ApiModelProperty("领用数量")
    @TableField("adoption_count")
    private Long adoptionCount;

    /**
     * Unlike the Long counts above, this is an Integer, so it cannot hold values beyond the int
     * range.
     */
    @ApiModelProperty("益损数量")
    @TableField("profit_loss_quantity")
    private Integer profitLossQuantity;

    @ApiModelProperty("单位")
    @TableField("unit_measurement")
    private String unitMeasurement;

    @ApiModelProperty("备注")
    @TableField("remark")
    private String remark;

    /**
     * 0 已归还，1 未归还
     */
    @ApiModelProperty("归还状态 0、已归还 1、未归还")
    @TableField("return_status")
    private Integer returnStatus;

    /**
     * Separate from returnStatus: this flag records whether return was clicked, 0 for no and 1 for
     * yes per its label, and the class does not tie the two together.
     */
    @ApiModelProperty("是否点击归还 0、未点击 1、点击了")
    @TableField("status")
    private Integer status;

    @ApiModelProperty("代办流程ID")
    @TableField("process_inst_id")
    private String processInstId;

    @ApiModelProperty("修改时间")
    @TableField("update_time")
    private Date updateTime;

    @ApiModelProperty("数据状态 0是正常，1是删除")
    @TableField("is_deleted")
    @TableLogic
    private Integer isDeleted;
}
