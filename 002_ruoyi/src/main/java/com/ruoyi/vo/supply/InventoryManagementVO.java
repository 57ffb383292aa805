/*
 * Carries one stock-take record to API clients: header values such as number, department, type,
 * status, person and date, totals for counted quantity and profit-loss volume and amount, a status
 * code, and the line items as a list of InventoryManagementListDTO. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString, and the Swagger annotations describe each field
 * in the generated API docs.
 */
package com.ruoyi.vo.supply;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.ruoyi.dto.supply.InventoryManagementListDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 盘点管理
 */
@Data
@ApiModel(value = "InventoryManagementVO对象", description = "盘点管理")
public class InventoryManagementVO implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Written to JSON as a string, e.g. 1234567890123456789 becomes "1234567890123456789", so
     * JavaScript clients, whose numbers lose precision above 2^53, keep every digit.
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    /**
     * 盘点编号
     */
    @ApiModelProperty(value = "盘点编号")
    private String inventoryNumber;
    /**
     * 主题名称
     */
    @ApiModelProperty(value = "主题名称")
    private String subjectName;
    /**
     * 部门
     */
    @ApiModelProperty(value = "部门")
    private String department;
    /**
     * 盘点类型
     */
    @ApiModelProperty(value = "盘点类型")
    private String inventoryType;
    /**
     * 盘点内容
     */
    @ApiModelProperty(value = "盘点内容")
    private String inventoryContent;
    /**
     * 盘点状态：保存、已完成
     */
    @ApiModelProperty(value = "盘点状态：保存、已完成")
    private String inventoryStatus;
    /**
     * 盘点人
     */
    @ApiModelProperty(value = "盘点人")
    private String inventoryPerson;
    /**
     * 盘点日期
     */
    @ApiModelProperty(value = "盘点日期")
    private Date inventoryDate;

    /**
     * 盘点数量
     */
    @ApiModelProperty(value = "盘点数量")
    private Long inventoryCount;
    /**
     * 损益量
     */
    @ApiModelProperty(value = "损益量")
    private Long profitLossVolume;

    /**
     * 损益金额（元）
     */
    @ApiModelProperty(value = "损益金额（元）")
    private BigDecimal profitLossAmount;

    /**
     * 盘点内容
     */
    @ApiModelProperty(value = "盘点内容")
    private String inventoryContentMax;

    /**
     * 0、为益，1、损，2、没有损益
     */
    @ApiModelProperty(value = "0、为益，1、损，2、没有损益")
    private Integer status;

    /**
     * 盘点列表
     */
    @ApiModelProperty(value = "盘点列表")
    private List<InventoryManagementListDTO> inventoryManagementListDTOList;
}
