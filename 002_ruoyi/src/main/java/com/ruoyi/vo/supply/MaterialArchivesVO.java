/*
 * Carries one material archive record to API callers as JSON, with Lombok generating the
 * accessors, equals, hashCode and toString. It joins catalogue fields with stock figures (current
 * and delivered counts) and the latest price.
 */
package com.ruoyi.vo.supply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class MaterialArchivesVO {
    /**
     * Written to JSON as a string, so 64-bit ids above JavaScript's safe integer range reach
     * browser clients without rounding; updateId uses the same serializer.
     */
    @ApiModelProperty("id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("物资编号")
    private String materialNumber;

    @ApiModelProperty("物资名称")
    private String materialName;

    @ApiModelProperty("物资规格")
    private String materialSpecification;

    @ApiModelProperty("物资类别")
    private String materialCategory;

    @ApiModelProperty("物资类别ID")
    private Long materialCategoryId;

    @ApiModelProperty("计量单位")
    private String unitMeasurement;

    @ApiModelProperty("参考单价/元")
    private BigDecimal referencePrice;

    @ApiModelProperty("关联供应商")
    private String associatedSupplier;

    @ApiModelProperty("关联供应商")
    private String associatedSupplierId;

    @ApiModelProperty("一物一码:启用、禁用")
    private String oneYardPerObject;

    /**
     * Serialized to minute precision only, so seconds and milliseconds are dropped from the JSON
     * value.
     */
    @ApiModelProperty("修改时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm")
    private Date updateTime;

    @ApiModelProperty("更新人id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long updateId;

    @ApiModelProperty("更新人名称")
    private String updateName;

    @ApiModelProperty("当前数量")
    private Long currentCount;

    /**
     * Held as one string, not a list, even though it names several category ids.
     */
    @ApiModelProperty("物资种类ids")
    private String materialCategoryIdList;

    @ApiModelProperty("最新单价/元")
    private BigDecimal price;

    @ApiModelProperty("出库量")
    private Long deliveredCount;
}
