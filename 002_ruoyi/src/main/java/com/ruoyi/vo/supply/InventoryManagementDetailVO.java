/*
 * Bundles a list of stocktake rows with three running totals (stock count, profit/loss volume and
 * profit/loss amount) into one response object that is filled through its setters and read through
 * its getters. Nothing in the class derives the totals from the list, so whoever fills it must
 * keep the four values consistent. equals, hashCode and toString all read the fields through the
 * getters, and equals also calls canEqual so a subclass can refuse equality with this type.
 */
package com.ruoyi.vo.supply;

import com.ruoyi.dto.supply.InventoryManagementListDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

/**
 * The Swagger annotations only describe the model and its fields in generated API documentation;
 * they neither validate nor change any value.
 */
@ApiModel(value = "InventoryManagementDetailVO对象", description = "盘点列表")
public class InventoryManagementDetailVO {

    @ApiModelProperty(value = "盘点列表")
    List<InventoryManagementListDTO> inventoryManagementListDTOList;

    @ApiModelProperty(value = "总库存量")
    private Long totalStockCount;

    @ApiModelProperty(value = "总损益量")
    private Long totalProfitLossVolume;

    @ApiModelProperty(value = "总损益金额")
    private BigDecimal totalProfitLossAmount;

    public List<InventoryManagementListDTO> getInventoryManagementListDTOList() {
        return this.inventoryManagementListDTOList;
    }

    public Long getTotalStockCount() {
        return this.totalStockCount;
    }

    public Long getTotalProfitLossVolume() {
        return this.totalProfitLossVolume;
    }

    public BigDecimal getTotalProfitLossAmount() {
        return this.totalProfitLossAmount;
    }

    public void setInventoryManagementListDTOList(List<InventoryManagementListDTO> inventoryManagementListDTOList) {
        this.inventoryManagementListDTOList = inventoryManagementListDTOList;
    }

    public void setTotalStockCount(Long totalStockCount) {
        this.totalStockCount = totalStockCount;
    }

    public void setTotalProfitLossVolume(Long totalProfitLossVolume) {
        this.totalProfitLossVolume = totalProfitLossVolume;
    }

    public void setTotalProfitLossAmount(BigDecimal totalProfitLossAmount) {
        this.totalProfitLossAmount = totalProfitLossAmount;
    }

    /**
     * Returns false for null or any non-instance, then lets the other object's canEqual veto the
     * match; fields are checked as stock count, volume, list, amount, stopping at the first
     * difference, and a null field matches only another null.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InventoryManagementDetailVO)) return false;
        InventoryManagementDetailVO other = (InventoryManagementDetailVO) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$totalStockCount = this.getTotalStockCount();
        Object other$totalStockCount = other.getTotalStockCount();
        if (this$totalStockCount == null ? other$totalStockCount != null : !this$totalStockCount.equals(other$totalStockCount))
            return false;
        Object this$totalProfitLossVolume = this.getTotalProfitLossVolume();
        Object other$totalProfitLossVolume = other.getTotalProfitLossVolume();
        if (this$totalProfitLossVolume == null ? other$totalProfitLossVolume != null : !this$totalProfitLossVolume.equals(other$totalProfitLossVolume))
            return false;
        Object this$inventoryManagementListDTOList = this.getInventoryManagementListDTOList();
        Object other$inventoryManagementListDTOList = other.getInventoryManagementListDTOList();
        // Delegates to the list's own equals, which compares elements pairwise in order, so the
        // same rows in a different order make two objects unequal.
        if (this$inventoryManagementListDTOList == null ? other$inventoryManagementListDTOList != null : !this$inventoryManagementListDTOList.equals(other$inventoryManagementListDTOList))
            return false;
        Object this$totalProfitLossAmount = this.getTotalProfitLossAmount();
        Object other$totalProfitLossAmount = other.getTotalProfitLossAmount();
        // BigDecimal.equals also compares scale, so totals of 1.0 and 1.00 count as different
        // here.
        if (this$totalProfitLossAmount == null ? other$totalProfitLossAmount != null : !this$totalProfitLossAmount.equals(other$totalProfitLossAmount))
            return false;
        return true;
    }

    /**
     * Reports whether the other object is an instance of this type; equals calls it on the other
     * object so the check holds in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof InventoryManagementDetailVO;
    }

    /**
     * Mixes the same four fields that equals compares, so equal objects always get equal hash
     * codes; with every field null the result is 1*59+43=102, then 6061, 357642 and finally
     * 21100921.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $totalStockCount = this.getTotalStockCount();
        result = result * PRIME + ($totalStockCount == null ? 43 : $totalStockCount.hashCode());
        Object $totalProfitLossVolume = this.getTotalProfitLossVolume();
        result = result * PRIME + ($totalProfitLossVolume == null ? 43 : $totalProfitLossVolume.hashCode());
        Object $inventoryManagementListDTOList = this.getInventoryManagementListDTOList();
        result = result * PRIME + ($inventoryManagementListDTOList == null ? 43 : $inventoryManagementListDTOList.hashCode());
        Object $totalProfitLossAmount = this.getTotalProfitLossAmount();
        result = result * PRIME + ($totalProfitLossAmount == null ? 43 : $totalProfitLossAmount.hashCode());
        return result;
    }

    /**
     * Null fields print as the word null, and the list is rendered through its own toString, so
     * each row appears in whatever form its class gives.
     */
    public String toString() {
        return "InventoryManagementDetailVO(inventoryManagementListDTOList=" + this.getInventoryManagementListDTOList() + ", totalStockCount=" + this.getTotalStockCount() + ", totalProfitLossVolume=" + this.getTotalProfitLossVolume() + ", totalProfitLossAmount=" + this.getTotalProfitLossAmount() + ")";
    }
}
