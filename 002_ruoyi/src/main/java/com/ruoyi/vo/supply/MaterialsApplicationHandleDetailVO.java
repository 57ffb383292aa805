/*
 * Carries one handling record of a materials application: a number, the time it was handled,
 * handling text, a remark, and outbound, purchase and inbound document numbers. The class
 * implements Serializable, and its swagger annotations describe each field for API documentation.
 * It has no spreadsheet mapping. Data goes in through the setters and out through the getters.
 * equals, hashCode and toString read all seven fields through those getters in declaration order,
 * so two records are equal only when every field matches.
 */
package com.ruoyi.vo.supply;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * SupplierMaterialsApplicationHandleDetail对象
 */
@ApiModel(value = "SupplierMaterialsApplicationHandleDetail对象", description = "物资申请：处理明细")
public class MaterialsApplicationHandleDetailVO implements Serializable {

    @ApiModelProperty(value = "物资申请编号")
    private  String materialNumber;

    /**
     * handleTime is the only non-String field. Like the rest, it may be null, and the setter keeps
     * the caller's Date object itself rather than a copy.
     */
    @ApiModelProperty(value = "物资申请处理时间")
    private  Date handleTime;

    @ApiModelProperty(value = "物资申请处理信息")
    private  String handleInformation;

    @ApiModelProperty(value = "备注")
    private  String remark;

    /**
     * The outbound, purchase and inbound numbers are independent fields. Any of them may be left
     * null, and nothing here requires one to be set when another is.
     */
    @ApiModelProperty(value = "出库单号")
    private  String outWarehouseNumber;

    @ApiModelProperty(value = "采购编号")
    private  String purchaseNumber;

    @ApiModelProperty(value = "入库编号")
    private  String inWarehouseNumber;

    public String getMaterialNumber() {
        return materialNumber;
    }

    public Date getHandleTime() {
        return handleTime;
    }

    public String getHandleInformation() {
        return handleInformation;
    }

    public String getRemark() {
        return remark;
    }

    public String getOutWarehouseNumber() {
        return outWarehouseNumber;
    }

    public String getPurchaseNumber() {
        return purchaseNumber;
    }

    public String getInWarehouseNumber() {
        return inWarehouseNumber;
    }

    /**
     * Setters assign without checks or trimming, so an empty string and null stay distinct, and
     * they make records unequal to each other.
     */
    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public void setHandleTime(Date handleTime) {
        this.handleTime = handleTime;
    }

    public void setHandleInformation(String handleInformation) {
        this.handleInformation = handleInformation;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOutWarehouseNumber(String outWarehouseNumber) {
        this.outWarehouseNumber = outWarehouseNumber;
    }

    public void setPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public void setInWarehouseNumber(String inWarehouseNumber) {
        this.inWarehouseNumber = inWarehouseNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MaterialsApplicationHandleDetailVO)) return false;
        final MaterialsApplicationHandleDetailVO other = (MaterialsApplicationHandleDetailVO) o;
        // This mirrors the other export type's check: the other object's canEqual must also accept
        // this one, which keeps equals symmetric if a subclass restricts canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$materialNumber = this.getMaterialNumber();
        final Object other$materialNumber = other.getMaterialNumber();
        if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals(other$materialNumber))
            return false;
        final Object this$handleTime = this.getHandleTime();
        final Object other$handleTime = other.getHandleTime();
        // Handle times compare by their millisecond instant through Date.equals. Two nulls match,
        // but null against a set time does not.
        if (this$handleTime == null ? other$handleTime != null : !this$handleTime.equals(other$handleTime))
            return false;
        final Object this$handleInformation = this.getHandleInformation();
        final Object other$handleInformation = other.getHandleInformation();
        if (this$handleInformation == null ? other$handleInformation != null : !this$handleInformation.equals(other$handleInformation))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark))
            return false;
        final Object this$outWarehouseNumber = this.getOutWarehouseNumber();
        final Object other$outWarehouseNumber = other.getOutWarehouseNumber();
        if (this$outWarehouseNumber == null ? other$outWarehouseNumber != null : !this$outWarehouseNumber.equals(other$outWarehouseNumber))
            return false;
        final Object this$purchaseNumber = this.getPurchaseNumber();
        final Object other$purchaseNumber = other.getPurchaseNumber();
        if (this$purchaseNumber == null ? other$purchaseNumber != null : !this$purchaseNumber.equals(other$purchaseNumber))
            return false;
        final Object this$inWarehouseNumber = this.getInWarehouseNumber();
        final Object other$inWarehouseNumber = other.getInWarehouseNumber();
        // The inbound number is the last check. Reaching the final return means all seven fields
        // matched, including any nulls, which matched as pairs.
        if (this$inWarehouseNumber == null ? other$inWarehouseNumber != null : !this$inWarehouseNumber.equals(other$inWarehouseNumber))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MaterialsApplicationHandleDetailVO;
    }

    @Override
    public int hashCode() {
        // The hash is built the same way as in the export row: start at 1, then for each field
        // multiply by 59 and add its hash, or 43 for null. With the first two fields null, the
        // value is 102, then 6061, and larger values wrap around in int.
        final int PRIME = 59;
        int result = 1;
        final Object $materialNumber = this.getMaterialNumber();
        result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        final Object $handleTime = this.getHandleTime();
        result = result * PRIME + ($handleTime == null ? 43 : $handleTime.hashCode());
        final Object $handleInformation = this.getHandleInformation();
        result = result * PRIME + ($handleInformation == null ? 43 : $handleInformation.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $outWarehouseNumber = this.getOutWarehouseNumber();
        result = result * PRIME + ($outWarehouseNumber == null ? 43 : $outWarehouseNumber.hashCode());
        final Object $purchaseNumber = this.getPurchaseNumber();
        result = result * PRIME + ($purchaseNumber == null ? 43 : $purchaseNumber.hashCode());
        final Object $inWarehouseNumber = this.getInWarehouseNumber();
        result = result * PRIME + ($inWarehouseNumber == null ? 43 : $inWarehouseNumber.hashCode());
        // Records that are equal always produce the same value here, because both methods read the
        // same seven fields.
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and handleTime prints in Date.toString form.
        return "MaterialsApplicationHandleDetailVO(materialNumber=" + this.getMaterialNumber() + ", handleTime=" + this.getHandleTime() + ", handleInformation=" + this.getHandleInformation() + ", remark=" + this.getRemark() + ", outWarehouseNumber=" + this.getOutWarehouseNumber() + ", purchaseNumber=" + this.getPurchaseNumber() + ", inWarehouseNumber=" + this.getInWarehouseNumber() + ")";
    }
}
