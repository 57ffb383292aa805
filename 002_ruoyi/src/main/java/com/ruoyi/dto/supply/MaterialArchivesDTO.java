/*
 * Holds one material archive record (number, name, specification, category, unit, prices, supplier
 * and last updater) as a serializable bean with explicit accessors, value equality, hashing and a
 * text form. Jackson reads the @JsonSerialize annotations when writing it out, so id, updateId and
 * every element of ids are written as JSON strings, while the other fields keep their natural JSON
 * types. The equals, hashCode and toString methods each go through all sixteen instance fields via
 * the getters. A field added later has to be added to all three, or objects that differ only in
 * that field would compare equal.
 */
package com.ruoyi.dto.supply;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The Swagger annotations only feed generated API documentation; they have no effect on how
 * Jackson serializes or deserializes the object.
 */
@ApiModel(value = "MaterialArchivesDTO对象", description = "物资档案")
public class MaterialArchivesDTO implements Serializable {
    /**
     * Pinning the serial version keeps Java serialization streams of this class readable after
     * compatible edits; changing the value makes old streams fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ToStringSerializer writes 123 as "123". JavaScript clients parse JSON numbers as doubles,
     * which are only exact up to 9007199254740992, so a large 64-bit id sent as a number could
     * arrive altered, while the string form keeps every digit.
     */
    @ApiModelProperty("id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * contentUsing applies the serializer to each element rather than to the list, so ids [1, 2]
     * are written as the array ["1", "2"].
     */
    @ApiModelProperty("ids")
    @JsonSerialize(contentUsing = ToStringSerializer.class)
    private List<Long> ids;

    /**
     * 物资编号
     */
    @ApiModelProperty("物资编号")
    private String materialNumber;

    /**
     * 物资名称
     */
    @ApiModelProperty("物资名称")
    private String materialName;

    /**
     * 物资规格
     */
    @ApiModelProperty("物资规格")
    private String materialSpecification;

    /**
     * 物资类别
     */
    @ApiModelProperty("物资类别")
    private String materialCategory;

    /**
     * 物资类别ID
     */
    @ApiModelProperty("物资类别ID")
    private Long materialCategoryId;

    /**
     * 计量单位
     */
    @ApiModelProperty("计量单位")
    private String unitMeasurement;

    /**
     * 参考单价/元
     */
    @ApiModelProperty("参考单价/元")
    private BigDecimal referencePrice;

    /**
     * 关联供应商
     */
    @ApiModelProperty("关联供应商")
    private String associatedSupplier;

    /**
     * 关联供应商ID
     */
    @ApiModelProperty("关联供应商ID")
    private String associatedSupplierId;

    /**
     * 一物一码:启用、禁用
     */
    @ApiModelProperty("一物一码:启用、禁用")
    private String oneYardPerObject;

    /**
     * 物资种类ids
     */
    @ApiModelProperty("物资种类ids")
    private String materialCategoryIdList;

    /**
     * 更新人id
     */
    @ApiModelProperty("更新人id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long updateId;

    /**
     * 更新人名称
     */
    @ApiModelProperty("更新人名称")
    private String updateName;

    /**
     * 最新单价/元
     */
    @ApiModelProperty("最新单价/元")
    private BigDecimal price;

    /**
     * Each getter returns the field as stored, with no defaults, so an unset field comes back as
     * null.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * Returns the same list object the setter received, so changes a caller makes to it show up in
     * this object, including in its equals and hashCode.
     */
    public List<Long> getIds() {
        return this.ids;
    }

    public String getMaterialNumber() {
        return this.materialNumber;
    }

    public String getMaterialName() {
        return this.materialName;
    }

    public String getMaterialSpecification() {
        return this.materialSpecification;
    }

    public String getMaterialCategory() {
        return this.materialCategory;
    }

    public Long getMaterialCategoryId() {
        return this.materialCategoryId;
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

    public String getOneYardPerObject() {
        return this.oneYardPerObject;
    }

    public String getMaterialCategoryIdList() {
        return this.materialCategoryIdList;
    }

    public Long getUpdateId() {
        return this.updateId;
    }

    public String getUpdateName() {
        return this.updateName;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    /**
     * Setters assign directly without validation; null is accepted for every field.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes made through
     * that reference are visible here.
     */
    public void setIds(final List<Long> ids) {
        this.ids = ids;
    }

    public void setMaterialNumber(final String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public void setMaterialName(final String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialSpecification(final String materialSpecification) {
        this.materialSpecification = materialSpecification;
    }

    public void setMaterialCategory(final String materialCategory) {
        this.materialCategory = materialCategory;
    }

    public void setMaterialCategoryId(final Long materialCategoryId) {
        this.materialCategoryId = materialCategoryId;
    }

    public void setUnitMeasurement(final String unitMeasurement) {
        this.unitMeasurement = unitMeasurement;
    }

    /**
     * BigDecimal keeps its scale as given, which matters later: 10.5 and 10.50 stored here make
     * two objects unequal.
     */
    public void setReferencePrice(final BigDecimal referencePrice) {
        this.referencePrice = referencePrice;
    }

    public void setAssociatedSupplier(final String associatedSupplier) {
        this.associatedSupplier = associatedSupplier;
    }

    public void setAssociatedSupplierId(final String associatedSupplierId) {
        this.associatedSupplierId = associatedSupplierId;
    }

    public void setOneYardPerObject(final String oneYardPerObject) {
        this.oneYardPerObject = oneYardPerObject;
    }

    public void setMaterialCategoryIdList(final String materialCategoryIdList) {
        this.materialCategoryIdList = materialCategoryIdList;
    }

    public void setUpdateId(final Long updateId) {
        this.updateId = updateId;
    }

    public void setUpdateName(final String updateName) {
        this.updateName = updateName;
    }

    public void setPrice(final BigDecimal price) {
        this.price = price;
    }

    /**
     * Two objects are equal only when every field matches; a null field matches only null, and the
     * first mismatch returns false at once.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MaterialArchivesDTO)) return false;
        final MaterialArchivesDTO other = (MaterialArchivesDTO) o;
        // Asking the other object whether it accepts this one keeps equals symmetric: a subclass
        // that narrows canEqual to its own type will refuse a plain MaterialArchivesDTO, even
        // though that object would accept the subclass through its instanceof check.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // The null check before equals makes the comparison null-safe: two null ids are equal, and
        // a null id never equals a set one.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$materialCategoryId = this.getMaterialCategoryId();
        final Object other$materialCategoryId = other.getMaterialCategoryId();
        if (this$materialCategoryId == null ? other$materialCategoryId != null : !this$materialCategoryId.equals(other$materialCategoryId))
            return false;
        final Object this$updateId = this.getUpdateId();
        final Object other$updateId = other.getUpdateId();
        if (this$updateId == null ? other$updateId != null : !this$updateId.equals(other$updateId)) return false;
        final Object this$ids = this.getIds();
        final Object other$ids = other.getIds();
        // List equality depends on order and elements, so ids [1, 2] and [2, 1] make the objects
        // unequal.
        if (this$ids == null ? other$ids != null : !this$ids.equals(other$ids)) return false;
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
        final Object this$materialCategory = this.getMaterialCategory();
        final Object other$materialCategory = other.getMaterialCategory();
        if (this$materialCategory == null ? other$materialCategory != null : !this$materialCategory.equals(other$materialCategory))
            return false;
        final Object this$unitMeasurement = this.getUnitMeasurement();
        final Object other$unitMeasurement = other.getUnitMeasurement();
        if (this$unitMeasurement == null ? other$unitMeasurement != null : !this$unitMeasurement.equals(other$unitMeasurement))
            return false;
        final Object this$referencePrice = this.getReferencePrice();
        final Object other$referencePrice = other.getReferencePrice();
        // BigDecimal.equals compares scale as well as value, so a reference price of 1.0 and one
        // of 1.00 are unequal here.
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
        final Object this$oneYardPerObject = this.getOneYardPerObject();
        final Object other$oneYardPerObject = other.getOneYardPerObject();
        if (this$oneYardPerObject == null ? other$oneYardPerObject != null : !this$oneYardPerObject.equals(other$oneYardPerObject))
            return false;
        final Object this$materialCategoryIdList = this.getMaterialCategoryIdList();
        final Object other$materialCategoryIdList = other.getMaterialCategoryIdList();
        if (this$materialCategoryIdList == null ? other$materialCategoryIdList != null : !this$materialCategoryIdList.equals(other$materialCategoryIdList))
            return false;
        final Object this$updateName = this.getUpdateName();
        final Object other$updateName = other.getUpdateName();
        if (this$updateName == null ? other$updateName != null : !this$updateName.equals(other$updateName))
            return false;
        final Object this$price = this.getPrice();
        final Object other$price = other.getPrice();
        if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
        // Reached only after all sixteen fields have matched.
        return true;
    }

    /**
     * Lets a subclass override this check so it is compared only with its own kind, which equals
     * relies on.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MaterialArchivesDTO;
    }

    /**
     * Hashes the same sixteen fields that equals compares, so equal objects get equal hashes.
     * Because every field is mutable, changing one after the object is put in a HashSet or used as
     * a HashMap key leaves it stored under its old hash, and lookups by the changed object will no
     * longer find it.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 for null.
        // For an all-null object, 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061, and so on through
        // all sixteen fields. The int arithmetic wraps on overflow without error.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $materialCategoryId = this.getMaterialCategoryId();
        result = result * PRIME + ($materialCategoryId == null ? 43 : $materialCategoryId.hashCode());
        final Object $updateId = this.getUpdateId();
        result = result * PRIME + ($updateId == null ? 43 : $updateId.hashCode());
        final Object $ids = this.getIds();
        // List.hashCode depends on element order, in line with equals, so the same ids in another
        // order usually give a different hash.
        result = result * PRIME + ($ids == null ? 43 : $ids.hashCode());
        final Object $materialNumber = this.getMaterialNumber();
        result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
        final Object $materialSpecification = this.getMaterialSpecification();
        result = result * PRIME + ($materialSpecification == null ? 43 : $materialSpecification.hashCode());
        final Object $materialCategory = this.getMaterialCategory();
        result = result * PRIME + ($materialCategory == null ? 43 : $materialCategory.hashCode());
        final Object $unitMeasurement = this.getUnitMeasurement();
        result = result * PRIME + ($unitMeasurement == null ? 43 : $unitMeasurement.hashCode());
        final Object $referencePrice = this.getReferencePrice();
        // BigDecimal.hashCode also depends on scale, which keeps it in line with the
        // scale-sensitive equals.
        result = result * PRIME + ($referencePrice == null ? 43 : $referencePrice.hashCode());
        final Object $associatedSupplier = this.getAssociatedSupplier();
        result = result * PRIME + ($associatedSupplier == null ? 43 : $associatedSupplier.hashCode());
        final Object $associatedSupplierId = this.getAssociatedSupplierId();
        result = result * PRIME + ($associatedSupplierId == null ? 43 : $associatedSupplierId.hashCode());
        final Object $oneYardPerObject = this.getOneYardPerObject();
        result = result * PRIME + ($oneYardPerObject == null ? 43 : $oneYardPerObject.hashCode());
        final Object $materialCategoryIdList = this.getMaterialCategoryIdList();
        result = result * PRIME + ($materialCategoryIdList == null ? 43 : $materialCategoryIdList.hashCode());
        final Object $updateName = this.getUpdateName();
        result = result * PRIME + ($updateName == null ? 43 : $updateName.hashCode());
        final Object $price = this.getPrice();
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        // The result can be any int, negative included, once the multiplications have wrapped.
        return result;
    }

    /**
     * Lists every field by name in declaration order. Null fields print as "null" and ids uses the
     * list's own form, for example [1, 2].
     */
    @Override
    public String toString() {
        // The price fields print through BigDecimal.toString, which can use exponent notation for
        // very small values, such as 1E-7.
        return "MaterialArchivesDTO(id=" + this.getId() + ", ids=" + this.getIds() + ", materialNumber=" + this.getMaterialNumber() + ", materialName=" + this.getMaterialName() + ", materialSpecification=" + this.getMaterialSpecification() + ", materialCategory=" + this.getMaterialCategory() + ", materialCategoryId=" + this.getMaterialCategoryId() + ", unitMeasurement=" + this.getUnitMeasurement() + ", referencePrice=" + this.getReferencePrice() + ", associatedSupplier=" + this.getAssociatedSupplier() + ", associatedSupplierId=" + this.getAssociatedSupplierId() + ", oneYardPerObject=" + this.getOneYardPerObject() + ", materialCategoryIdList=" + this.getMaterialCategoryIdList() + ", updateId=" + this.getUpdateId() + ", updateName=" + this.getUpdateName() + ", price=" + this.getPrice() + ")";
    }
}
