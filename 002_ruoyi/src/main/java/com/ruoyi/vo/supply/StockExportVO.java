/*
 * Describes one stock row for spreadsheet export with EasyPoi. Each of the seven fields carries an
 * @Excel name that becomes its column header, a column width of 30, and a matching Swagger
 * description. The class holds no logic beyond accessors. Its equals, hashCode and toString all
 * cover the same seven fields, so two rows holding the same values compare equal and hash alike.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * 库存导出
 */
public class StockExportVO{



    /**
     * The material is identified here by its number, not by any numeric id; the import row in this
     * package has no such column at all.
     */
    @ApiModelProperty(value = "物资编号")
    @Excel(name = "物资编号", width = 30)
    private String materialNumber;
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
     * BigDecimal keeps the reference price in yuan exact rather than rounding it through a double.
     */
    @ApiModelProperty(value = "参考单价/元")
    @Excel(name = "参考单价/元", width = 30)
    private BigDecimal referencePrice;
    @ApiModelProperty(value = "关联供应商")
    @Excel(name = "关联供应商", width = 30)
    private String associatedSupplier;
    /**
     * Long rather than long, so a row with no stock figure holds null instead of 0.
     */
    @ApiModelProperty(value = "当前库存")
    @Excel(name = "当前库存", width = 30)
    private Long currentStock;


    public String getMaterialNumber() {
        return this.materialNumber;
    }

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

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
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

    /**
     * Compares field by field and handles null on either side: two nulls match, while null against
     * a value does not. Because referencePrice is a BigDecimal, its equals also compares scale, so
     * prices 5.0 and 5.00 make two otherwise identical rows unequal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof StockExportVO)) return false;
        final StockExportVO other = (StockExportVO) o;
        // Asks the other object whether it accepts this one too. A subclass that overrides
        // canEqual is then never equal to a plain instance, in either direction, which keeps
        // equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$currentStock = this.getCurrentStock();
        final Object other$currentStock = other.getCurrentStock();
        if (this$currentStock == null ? other$currentStock != null : !this$currentStock.equals(other$currentStock))
            return false;
        final Object this$materialNumber = this.getMaterialNumber();
        final Object other$materialNumber = other.getMaterialNumber();
        if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals(other$materialNumber))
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
        final Object this$referencePrice = this.getReferencePrice();
        final Object other$referencePrice = other.getReferencePrice();
        if (this$referencePrice == null ? other$referencePrice != null : !this$referencePrice.equals(other$referencePrice))
            return false;
        final Object this$associatedSupplier = this.getAssociatedSupplier();
        final Object other$associatedSupplier = other.getAssociatedSupplier();
        if (this$associatedSupplier == null ? other$associatedSupplier != null : !this$associatedSupplier.equals(other$associatedSupplier))
            return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds fields would override it
     * to narrow the match.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof StockExportVO;
    }

    /**
     * Folds each field into the result by multiplying by 59 and adding the field's hash, or 43 for
     * null, in the same field order as equals. With every field null the steps run 1*59+43 = 102,
     * then 102*59+43 = 6061, and so on through the seven fields, with int overflow simply
     * wrapping. Equal rows always get equal hashes because both methods read exactly the same
     * fields.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $currentStock = this.getCurrentStock();
        result = result * 59 + ($currentStock == null ? 43 : $currentStock.hashCode());
        final Object $materialNumber = this.getMaterialNumber();
        result = result * 59 + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * 59 + ($materialName == null ? 43 : $materialName.hashCode());
        final Object $materialSpecification = this.getMaterialSpecification();
        result = result * 59 + ($materialSpecification == null ? 43 : $materialSpecification.hashCode());
        final Object $unitMeasurement = this.getUnitMeasurement();
        result = result * 59 + ($unitMeasurement == null ? 43 : $unitMeasurement.hashCode());
        final Object $referencePrice = this.getReferencePrice();
        result = result * 59 + ($referencePrice == null ? 43 : $referencePrice.hashCode());
        final Object $associatedSupplier = this.getAssociatedSupplier();
        result = result * 59 + ($associatedSupplier == null ? 43 : $associatedSupplier.hashCode());
        return result;
    }

    /**
     * Prints every field through its getter; a null field appears as the text null.
     */
    public String toString() {
        return "StockExportVO(materialNumber=" + this.getMaterialNumber() + ", materialName=" + this.getMaterialName() + ", materialSpecification=" + this.getMaterialSpecification() + ", unitMeasurement=" + this.getUnitMeasurement() + ", referencePrice=" + this.getReferencePrice() + ", associatedSupplier=" + this.getAssociatedSupplier() + ", currentStock=" + this.getCurrentStock() + ")";
    }
}
