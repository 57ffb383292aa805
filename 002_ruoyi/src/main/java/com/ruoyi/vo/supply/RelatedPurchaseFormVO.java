/*
 * Extends the purchase order entity with two extra properties, a related purchase order label and
 * its id, for use as a view object. equals, hashCode and toString are overridden and look only at
 * these two added fields, not at any inherited state.
 */
package com.ruoyi.vo.supply;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.ruoyi.entity.supply.PurchaseOrderDO;

import io.swagger.annotations.ApiModelProperty;

/**
 * 物资入库_关联采购订单视图对象
 */
public class RelatedPurchaseFormVO extends PurchaseOrderDO {

    @ApiModelProperty("关联采购订单")
    private String associatedPurchaseOrders;

    /**
     * Serialized as a JSON string so that large Long ids stay exact in JavaScript clients.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty("关联采购订单ID")
    private Long associatedPurchaseOrdersId;
    
    public RelatedPurchaseFormVO() {
    }
    
    public String getAssociatedPurchaseOrders() {
        return this.associatedPurchaseOrders;
    }
    
    public Long getAssociatedPurchaseOrdersId() {
        return this.associatedPurchaseOrdersId;
    }
    
    public void setAssociatedPurchaseOrders(String associatedPurchaseOrders) {
        this.associatedPurchaseOrders = associatedPurchaseOrders;
    }
    
    public void setAssociatedPurchaseOrdersId(Long associatedPurchaseOrdersId) {
        this.associatedPurchaseOrdersId = associatedPurchaseOrdersId;
    }
    
    /**
     * Two instances are equal when the added id and label match null-safely. No super.equals call
     * is made, so instances that differ only in inherited PurchaseOrderDO fields still compare
     * equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RelatedPurchaseFormVO)) return false;
        final RelatedPurchaseFormVO other = (RelatedPurchaseFormVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$associatedPurchaseOrdersId = this.getAssociatedPurchaseOrdersId();
        final Object other$associatedPurchaseOrdersId = other.getAssociatedPurchaseOrdersId();
        if (this$associatedPurchaseOrdersId == null ? other$associatedPurchaseOrdersId != null : !this$associatedPurchaseOrdersId.equals(other$associatedPurchaseOrdersId))
            return false;
        final Object this$associatedPurchaseOrders = this.getAssociatedPurchaseOrders();
        final Object other$associatedPurchaseOrders = other.getAssociatedPurchaseOrders();
        if (this$associatedPurchaseOrders == null ? other$associatedPurchaseOrders != null : !this$associatedPurchaseOrders.equals(other$associatedPurchaseOrders))
            return false;
        return true;
    }
    
    /**
     * Narrows the inherited check to this type. equals calls it on the other object, so a
     * comparison involving anything that is not a RelatedPurchaseFormVO yields false.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof RelatedPurchaseFormVO;
    }
    
    /**
     * Hashes only the id and then the label, matching equals. With both fields null, the result is
     * (1*59+43)*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $associatedPurchaseOrdersId = this.getAssociatedPurchaseOrdersId();
        result = result * PRIME + ($associatedPurchaseOrdersId == null ? 43 : $associatedPurchaseOrdersId.hashCode());
        final Object $associatedPurchaseOrders = this.getAssociatedPurchaseOrders();
        result = result * PRIME + ($associatedPurchaseOrders == null ? 43 : $associatedPurchaseOrders.hashCode());
        return result;
    }
    
    /**
     * Prints only the two added fields; inherited order data does not appear.
     */
    @Override
    public String toString() {
        return "RelatedPurchaseFormVO(associatedPurchaseOrders=" + this.getAssociatedPurchaseOrders() + ", associatedPurchaseOrdersId=" + this.getAssociatedPurchaseOrdersId() + ")";
    }
}
