/*
 * Describes one stock entry for list display, carrying both readable text and the ids behind it.
 * The stock, material and category ids sit beside the material number, name, specification, unit,
 * price, supplier name and id, current stock and category name. The three Long ids are written to
 * JSON as strings, while every other field uses Jackson's default. The class is Serializable, and
 * equals, hashCode and toString cover all twelve fields.
 */
package com.ruoyi.vo.supply;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * StockList对象
 */
@ApiModel(value = "StockList对象", description = "库存列表")
public class StockListVO implements Serializable {

    /**
     * Fixed version id; serialized forms stay loadable only while this value and a compatible
     * field layout are kept.
     */
    private static final long serialVersionUID = 1L;


    /**
     * ToStringSerializer writes this Long as a JSON string, so 1234567890123456789 is sent as
     * "1234567890123456789". Clients that read JSON numbers as doubles then keep every digit, even
     * for values above 2^53.
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    @ApiModelProperty(value = "物资编号")
    private String materialNumber;
    @ApiModelProperty(value = "物资名称")
    private String materialName;
    /**
     * Numeric material id, also sent as a string; materialNumber above is the readable code shown
     * beside it.
     */
    @ApiModelProperty(value = "物资id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialId;
    @ApiModelProperty(value = "物资规格")
    private String materialSpecification;
    @ApiModelProperty(value = "计量单位")
    private String unitMeasurement;
    /**
     * BigDecimal keeps the reference price in yuan exact.
     */
    @ApiModelProperty(value = "参考单价/元")
    private BigDecimal referencePrice;
    /**
     * The supplier is shown as text, and its id sits in associatedSupplierId as a String. That id
     * therefore needs no string serializer and goes to JSON as it is.
     */
    @ApiModelProperty(value = "关联供应商")
    private String associatedSupplier;
    @ApiModelProperty(value = "关联供应商id")
    private String associatedSupplierId;
    /**
     * A Long without the string serializer, so the stock count reaches JSON as a plain number.
     */
    @ApiModelProperty(value = "当前库存")
    private Long currentStock;
    @ApiModelProperty(value = "物资类别")
    private String materialCategory;

    /**
     * Category id, sent as a string like the other Long ids; materialCategory above holds the
     * matching name.
     */
    @ApiModelProperty(value = "物资类别ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long materialCategoryId;

    public Long getId() {
        return this.id;
    }

    public String getMaterialNumber() {
        return this.materialNumber;
    }

    public String getMaterialName() {
        return this.materialName;
    }

    public Long getMaterialId() {
        return this.materialId;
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

    public String getAssociatedSupplierId() {
        return this.associatedSupplierId;
    }

    public Long getCurrentStock() {
        return this.currentStock;
    }

    public String getMaterialCategory() {
        return this.materialCategory;
    }

    public Long getMaterialCategoryId() {
        return this.materialCategoryId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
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

    /**
     * Takes the supplier id as text, unlike the other ids, which are Long.
     */
    public void setAssociatedSupplierId(String associatedSupplierId) {
        this.associatedSupplierId = associatedSupplierId;
    }

    public void setCurrentStock(Long currentStock) {
        this.currentStock = currentStock;
    }

    public void setMaterialCategory(String materialCategory) {
        this.materialCategory = materialCategory;
    }

    public void setMaterialCategoryId(Long materialCategoryId) {
        this.materialCategoryId = materialCategoryId;
    }

    /**
     * Lists all twelve fields in declaration order, with nulls shown as null. Ids appear here as
     * bare numbers, not in the quoted form Jackson writes.
     */
    public String toString() {
        return "StockListVO(id=" + this.getId() + ", materialNumber=" + this.getMaterialNumber() + ", materialName=" + this.getMaterialName() + ", materialId=" + this.getMaterialId() + ", materialSpecification=" + this.getMaterialSpecification() + ", unitMeasurement=" + this.getUnitMeasurement() + ", referencePrice=" + this.getReferencePrice() + ", associatedSupplier=" + this.getAssociatedSupplier() + ", associatedSupplierId=" + this.getAssociatedSupplierId() + ", currentStock=" + this.getCurrentStock() + ", materialCategory=" + this.getMaterialCategory() + ", materialCategoryId=" + this.getMaterialCategoryId() + ")";
    }

    /**
     * Compares the four Long fields first, then the strings and the price, and handles null on
     * either side. Two entries are equal only when all twelve fields match, so the same id with a
     * different stock count is not equal. referencePrice uses BigDecimal equality, which also
     * compares scale.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof StockListVO)) return false;
        final StockListVO other = (StockListVO) o;
        // Asks the other object to accept this one as well, so a subclass that narrows canEqual
        // never equals a plain instance in either direction.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$materialId = this.getMaterialId();
        final Object other$materialId = other.getMaterialId();
        if (this$materialId == null ? other$materialId != null : !this$materialId.equals(other$materialId))
            return false;
        final Object this$currentStock = this.getCurrentStock();
        final Object other$currentStock = other.getCurrentStock();
        if (this$currentStock == null ? other$currentStock != null : !this$currentStock.equals(other$currentStock))
            return false;
        final Object this$materialCategoryId = this.getMaterialCategoryId();
        final Object other$materialCategoryId = other.getMaterialCategoryId();
        if (this$materialCategoryId == null ? other$materialCategoryId != null : !this$materialCategoryId.equals(other$materialCategoryId))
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
        final Object this$associatedSupplierId = this.getAssociatedSupplierId();
        final Object other$associatedSupplierId = other.getAssociatedSupplierId();
        if (this$associatedSupplierId == null ? other$associatedSupplierId != null : !this$associatedSupplierId.equals(other$associatedSupplierId))
            return false;
        final Object this$materialCategory = this.getMaterialCategory();
        final Object other$materialCategory = other.getMaterialCategory();
        if (this$materialCategory == null ? other$materialCategory != null : !this$materialCategory.equals(other$materialCategory))
            return false;
        return true;
    }

    /**
     * True for this class and any subclass; a subclass that adds fields would override it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof StockListVO;
    }

    /**
     * Folds fields in the same order as equals: result*59 plus the field's hash, or 43 when null.
     * For an entry with only id set to 7, Long.hashCode(7) is 7, so the first step gives 1*59+7 =
     * 66. Each of the eleven null fields then applies result*59+43, wrapping on int overflow.
     * Every field counts, so a setter call such as setCurrentStock changes the hash. An entry
     * therefore must not be changed while it sits in a HashSet or serves as a HashMap key.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        final Object $materialId = this.getMaterialId();
        result = result * 59 + ($materialId == null ? 43 : $materialId.hashCode());
        final Object $currentStock = this.getCurrentStock();
        result = result * 59 + ($currentStock == null ? 43 : $currentStock.hashCode());
        final Object $materialCategoryId = this.getMaterialCategoryId();
        result = result * 59 + ($materialCategoryId == null ? 43 : $materialCategoryId.hashCode());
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
        final Object $associatedSupplierId = this.getAssociatedSupplierId();
        result = result * 59 + ($associatedSupplierId == null ? 43 : $associatedSupplierId.hashCode());
        final Object $materialCategory = this.getMaterialCategory();
        result = result * 59 + ($materialCategory == null ? 43 : $materialCategory.hashCode());
        return result;
    }
}
