/*
 * A Lombok @Data bean that carries one demand-detail row of an outbound-warehouse record: the
 * material's identity, its quantities (demand, stock, already out, not yet out, and the amount for
 * this outbound), the unit and a remark. Every Long id field is written to JSON as a string
 * through ToStringSerializer, so values above 2^53 keep their exact digits in JavaScript clients.
 * EasyPoi @Excel marks the spreadsheet columns, so id, materialId, materialNumber, mainId,
 * uniqueCodeCollection and oneYardPerObject are not exported. The class neither computes nor
 * checks any relation among the counts.
 */
package com.ruoyi.dto.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * outWarehouseManagementDemandDetailDTO对象 出库管理：需求明细
 **/
@Data
@ApiModel(value = "OutWarehouseManagementDemandDetailDTO对象", description ="出库管理：需求明细")
public class OutWarehouseManagementDemandDetailDTO implements Serializable {

	/**
	 * A fixed UID keeps Java-serialized instances readable after recompiling, as long as the
	 * fields stay compatible; changing it makes previously serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** id */
	@ApiModelProperty(value = "id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long id;

	/** 物资名称 */
	@ApiModelProperty(value = "物资名称")
	@Excel(name = "物资名称", width = 30)
	private String materialName;

	/** 物资id */
	@ApiModelProperty(value = "物资id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long materialId;

	/** 物资编码 */
	@ApiModelProperty(value = "物资编码")
	private String materialNumber;

	/** mainId */
	@ApiModelProperty(value = "mainId")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long mainId;

	/** 需求量 */
	@ApiModelProperty(value = "需求量")
	@Excel(name = "需求量", width = 30)
	private Long demandCount;

	/** 库存量 */
	@ApiModelProperty(value = "库存量")
	@Excel(name = "库存量", width = 30)
	private Long inventoryCount;

	/** 已出量 */
	@ApiModelProperty(value = "已出量")
	@Excel(name = "已出量", width = 30)
	private Long deliveredCount;

	/** 未出量 */
	@ApiModelProperty(value = "未出量")
	@Excel(name = "未出量", width = 30)
	private Long outstandingCount;

	/** 出库量 */
	@ApiModelProperty(value = "出库量")
	@Excel(name = "出库量", width = 30)
	private Long deliveryFromStorageCount;

	/** 单位 */
	@ApiModelProperty(value = "单位")
	@Excel(name = "单位", width = 30)
	private String unit;

	/** 备注 */
	@ApiModelProperty(value = "备注")
	@Excel(name = "备注", width = 30)
	private String remark;

	/** 唯一码 */
	@ApiModelProperty(value = "唯一码")
	private String uniqueCodeCollection;

	/** 一物一码:启用、禁用*/
	@ApiModelProperty(value = "一物一码:启用、禁用")
    private String oneYardPerObject;

}
