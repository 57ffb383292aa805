/*
 * Carries one stock-count record between the API and its callers as JSON, with header totals and
 * the list of counted item lines nested under it. Lombok @Data generates the getters, setters,
 * equals, hashCode and toString, and the Jackson annotations decide how the id and the date look
 * on the wire.
 */
package com.ruoyi.dto.supply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
@ApiModel(value="InventoryManagementDTO对象", description="盘点管理")
public class InventoryManagementDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Written to JSON as a string, so JavaScript clients, whose numbers are exact only up to 2^53,
     * do not round large ids.
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "盘点编号")
    private String inventoryNumber;

    @ApiModelProperty(value = "主题名称")
    private String subjectName;

    @ApiModelProperty(value = "盘点类型")
    private String inventoryType;

    @ApiModelProperty(value = "盘点状态：保存、已完成")
    private String inventoryStatus;

    @ApiModelProperty(value = "盘点人")
    private String inventoryPerson;

    @ApiModelProperty(value = "部门")
    private String department;

    @ApiModelProperty(value = "盘点内容")
    private String inventoryContent;

    @ApiModelProperty(value = "盘点内容")
    private String uniqueCodeCollection;

    /**
     * Jackson writes and reads this as year-month-day only, so any time of day is dropped, and it
     * uses UTC unless a timezone is set.
     */
    @ApiModelProperty(value = "盘点日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date inventoryDate;

    @ApiModelProperty(value = "盘点数量")
    private Long inventoryCount;

    @ApiModelProperty(value = "损益量")
    private Long profitLossVolume;

    @ApiModelProperty(value = "损益金额（元）")
    private BigDecimal profitLossAmount;

    /**
     * Expected to hold one of the two literal values, save or carryForward, named in its label.
     */
    @ApiModelProperty(value = "保存：save 结转：carryForward")
    private String saveOrCarryForward;

    @ApiModelProperty(value = "盘点列表")
    private List<InventoryManagementListDTO> inventoryManagementListDTOS;

}
