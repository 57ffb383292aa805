/*
 * Describes one row read from a stock import spreadsheet. EasyPoi matches each column header to a
 * field's @Excel name and fills that field, and Swagger documents the same names. Unlike the
 * export row it has no material number but adds a material category. Its quantity column, headed
 * as import quantity, lands in currentStock. The class is Serializable with a fixed version id,
 * and equals, hashCode and toString cover all seven fields.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 库存导入
 */
@ApiModel(value = "StockImportVO对象", description = "库存导入")
public class StockImportVO implements Serializable {

    /**
     * Fixed version id, so serialized instances stay readable while the field layout stays
     * compatible; changing it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;


    @ApiModelProperty(value = "物资名称")
    @Excel(name = "物资名称", width = 30)
    private String materialName;
    @ApiModelProperty(value = "物资规格")
    @Excel(name = "物资规格", width = 30)
    private String materialSpecification;
    @ApiModelProperty(value = "计量单位")
    @Excel(name = "计量单位", width = 30)
    private String unitMeasurement;
    /**
     * BigDecimal keeps the price in yuan exact; the field stays null when nothing sets it.
     */
    @ApiModelProperty(value = "参考单价/元")
    @Excel(name = "参考单价/元", width = 30)
    private BigDecimal referencePrice;
    @ApiModelProperty(value = "关联供应商")
    @Excel(name = "关联供应商", width = 30)
    private String associatedSupplier;
    /**
     * The sheet header reads as import quantity while the field is named currentStock, so this
     * field holds the amount being imported, not a stock total already on hand. Long allows null
     * when no value is set.
     */
    @ApiModelProperty(value = "导入数量")
    @Excel(name = "导入数量", width = 30)
    private Long currentStock;

    /**
     * The category arrives as text, not as an id; the list view in this package carries both a
     * category name and a separate category id.
     */
    @ApiModelProperty(value = "物资类别")
    @Excel(name = "物资类别", width = 30)
    private String materialCategory;

    public String getMaterialName() {
        return this.materialName;
    }

    public String getMaterialSpecification() {
        return this.materialSpecification;
    }

    public String getUnitMeasurement() {
        return this.unitMeasurement;
    }

    public BigDecimal getReferencePrice() {
        return this.referencePrice;
    }

    public String getAssociatedSupplier() {
        return this.associatedSupplier;
    }

    public Long getCurrentStock() {
        return this.currentStock;
    }

    public String getMaterialCategory() {
        return this.materialCategory;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialSpecification(String materialSpecification) {
        this.materialSpecification = materialSpecification;
    }

    public void setUnitMeasurement(String unitMeasurement) {
        this.unitMeasurement = unitMeasurement;
    }

    public void setReferencePrice(BigDecimal referencePrice) {
        this.referencePrice = referencePrice;
    }

    public void setAssociatedSupplier(String associatedSupplier) {
        this.associatedSupplier = associatedSupplier;
    }

    public void setCurrentStock(Long currentStock) {
        this.currentStock = currentStock;
    }

    public void setMaterialCategory(String materialCategory) {
        this.materialCategory = materialCategory;
    }

    /**
     * Prints all seven fields through their getters, with nulls shown as null.
     */
    public String toString() {
        return "StockImportVO(materialName=" + this.getMaterialName() + ", materialSpecification=" + this.getMaterialSpecification() + ", unitMeasurement=" + this.getUnitMeasurement() + ", referencePrice=" + this.getReferencePrice() + ", associatedSupplier=" + this.getAssociatedSupplier() + ", currentStock=" + this.getCurrentStock() + ", materialCategory=" + this.getMaterialCategory() + ")";
    }

    /**
     * Compares field by field, starting with referencePrice and currentStock, and handles null on
     * either side. BigDecimal equality counts scale, so prices 10.0 and 10.00 make two rows differ
     * even though the amounts match.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof StockImportVO)) return false;
        final StockImportVO other = (StockImportVO) o;
        // Lets the other object refuse the match too, so equality stays symmetric when a subclass
        // narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$referencePrice = this.getReferencePrice();
        final Object other$referencePrice = other.getReferencePrice();
        if (this$referencePrice == null ? other$referencePrice != null : !this$referencePrice.equals(other$referencePrice))
            return false;
        final Object this$currentStock = this.getCurrentStock();
        final Object other$currentStock = other.getCurrentStock();
        if (this$currentStock == null ? other$currentStock != null : !this$currentStock.equals(other$currentStock))
            return false;
        final Object this$materialName = this.getMaterialName();
        final Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
            return false;
        final Object this$materialSpecification = this.getMaterialSpecification();
        final Object other$materialSpecification = other.getMaterialSpecification();
        if (this$materialSpecification == null ? other$materialSpecification != null : !this$materialSpecification.equals(other$materialSpecification))
            return false;
        final Object this$unitMeasurement = this.getUnitMeasurement();
        final Object other$unitMeasurement = other.getUnitMeasurement();
        if (this$unitMeasurement == null ? other$unitMeasurement != null : !this$unitMeasurement.equals(other$unitMeasurement))
            return false;
        final Object this$associatedSupplier = this.getAssociatedSupplier();
        final Object other$associatedSupplier = other.getAssociatedSupplier();
        if (this$associatedSupplier == null ? other$associatedSupplier != null : !this$associatedSupplier.equals(other$associatedSupplier))
            return false;
        final Object this$materialCategory = this.getMaterialCategory();
        final Object other$materialCategory = other.getMaterialCategory();
        if (this$materialCategory == null ? other$materialCategory != null : !this$materialCategory.equals(other$materialCategory))
            return false;
        return true;
    }

    /**
     * Accepts this class and any subclass; a subclass adding fields would override it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof StockImportVO;
    }

    /**
     * Uses the same field order as equals: each step is result*59 plus the field's hash, with 43
     * used for a null field. If only currentStock is set to 3, then referencePrice gives 1*59+43 =
     * 102. Next comes 102*59+3 = 6021, since Long.hashCode(3) is 3. Each of the five remaining
     * null fields then multiplies by 59 and adds 43, wrapping on int overflow.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $referencePrice = this.getReferencePrice();
        result = result * 59 + ($referencePrice == null ? 43 : $referencePrice.hashCode());
        final Object $currentStock = this.getCurrentStock();
        result = result * 59 + ($currentStock == null ? 43 : $currentStock.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * 59 + ($materialName == null ? 43 : $materialName.hashCode());
        final Object $materialSpecification = this.getMaterialSpecification();
        result = result * 59 + ($materialSpecification == null ? 43 : $materialSpecification.hashCode());
        final Object $unitMeasurement = this.getUnitMeasurement();
        result = result * 59 + ($unitMeasurement == null ? 43 : $unitMeasurement.hashCode());
        final Object $associatedSupplier = this.getAssociatedSupplier();
        result = result * 59 + ($associatedSupplier == null ? 43 : $associatedSupplier.hashCode());
        final Object $materialCategory = this.getMaterialCategory();
        result = result * 59 + ($materialCategory == null ? 43 : $materialCategory.hashCode());
        return result;
    }

}
