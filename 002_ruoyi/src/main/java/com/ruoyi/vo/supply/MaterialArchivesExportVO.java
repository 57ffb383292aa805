/*
 * Describes one row of a material archive spreadsheet export: each private field carries an
 * easypoi @Excel annotation giving its column header text and a width of 30, plus a Swagger
 * description. Values go in through the setters and come back out of the getters unchanged, with
 * no checks or conversions. equals, canEqual and hashCode use all nine fields in the same order,
 * so rows with identical values are equal and hash alike, and toString lists the fields in
 * declaration order.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 物资档案导出数据  Vo类
 */
public class MaterialArchivesExportVO {

    /**
     * The name attribute is the header text written to the sheet, so changing it renames the
     * column. Every field here uses width 30, and only the update time adds a format, which writes
     * it as yyyy-MM-dd HH:mm:ss with seconds.
     */
    @ApiModelProperty(value = "物资编号")
    @Excel(name = "物资编号", width = 30)
    private String materialNumber;


    /**
     * Like the number above, the Swagger description and the Excel header share the same text, so
     * a rename should change both.
     */
    @ApiModelProperty(value = "物资名称")
    @Excel(name = "物资名称", width = 30)
    private String materialName;

    /**
     * 物资规格
     */
    @ApiModelProperty(value = "物资规格")
    @Excel(name = "物资规格", width = 30)
    private String materialSpecification;

    /**
     * 计量单位
     */
    @ApiModelProperty(value = "计量单位")
    @Excel(name = "计量单位", width = 30)
    private String unitMeasurement;

    /**
     * 参考单价
     */
    @ApiModelProperty(value = "参考单价/元")
    @Excel(name = "参考单价/元", width = 30)
    private BigDecimal referencePrice;

    /**
     * 关联供应商
     */
    @ApiModelProperty(value = "关联供应商")
    @Excel(name = "关联供应商", width = 30)
    private String associatedSupplier;

    /**
     * 一物一码
     */
    @ApiModelProperty("一物一码:启用、禁用")
    @Excel(name = "一物一码", width = 30)
    private String oneYardPerObject;

    /**
     * 修改时间
     */
    @ApiModelProperty(value = "修改时间")
    @Excel(name = "修改时间", width = 30, format = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;

    /**
     * 修改人姓名
     */
    @ApiModelProperty(value = "修改人")
    @Excel(name = "修改人", width = 30)
    private String updateName;

    public String getMaterialNumber() {
        return materialNumber;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialSpecification() {
        return materialSpecification;
    }

    public String getUnitMeasurement() {
        return unitMeasurement;
    }

    /**
     * Returns the BigDecimal with whatever scale it was set with; the header text marks the amount
     * as yuan.
     */
    public BigDecimal getReferencePrice() {
        return referencePrice;
    }

    public String getAssociatedSupplier() {
        return associatedSupplier;
    }

    /**
     * A String rather than a boolean; its description gives 启用 and 禁用 (enabled, disabled) as the
     * values, and equals compares the exact text.
     */
    public String getOneYardPerObject() {
        return oneYardPerObject;
    }

    /**
     * Returns the stored Date itself, not a copy, so outside changes alter this row's equality and
     * hash.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    public String getUpdateName() {
        return updateName;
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

    /**
     * No check on sign or scale; null is stored as is and compares equal only to another null.
     */
    public void setReferencePrice(BigDecimal referencePrice) {
        this.referencePrice = referencePrice;
    }

    public void setAssociatedSupplier(String associatedSupplier) {
        this.associatedSupplier = associatedSupplier;
    }

    public void setOneYardPerObject(String oneYardPerObject) {
        this.oneYardPerObject = oneYardPerObject;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof MaterialArchivesExportVO)) return false;
        final MaterialArchivesExportVO other = (MaterialArchivesExportVO) o;
        // Lets a subclass that overrides canEqual refuse equality, keeping the relation symmetric.
        if (!other.canEqual((Object) this)) return false;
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
        // BigDecimal.equals also compares scale, so prices of 10.0 and 10.00 make two rows unequal
        // even though compareTo treats them as the same amount.
        if (this$referencePrice == null ? other$referencePrice != null : !this$referencePrice.equals(other$referencePrice))
            return false;
        final Object this$associatedSupplier = this.getAssociatedSupplier();
        final Object other$associatedSupplier = other.getAssociatedSupplier();
        if (this$associatedSupplier == null ? other$associatedSupplier != null : !this$associatedSupplier.equals(other$associatedSupplier))
            return false;
        final Object this$oneYardPerObject = this.getOneYardPerObject();
        final Object other$oneYardPerObject = other.getOneYardPerObject();
        if (this$oneYardPerObject == null ? other$oneYardPerObject != null : !this$oneYardPerObject.equals(other$oneYardPerObject))
            return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        // Date.equals compares milliseconds, so times that export to the same text at second
        // precision can still differ here.
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final Object this$updateName = this.getUpdateName();
        final Object other$updateName = other.getUpdateName();
        if (this$updateName == null ? other$updateName != null : !this$updateName.equals(other$updateName))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MaterialArchivesExportVO;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as equals, each as result*59 plus its hash, with 43
        // for null. With only materialNumber set to "A" (hash 65), the first step gives
        // 1*59+65=124, and each of the eight null fields then applies result*59+43, wrapping on
        // int overflow. The BigDecimal hash also depends on scale, matching equals.
        final int PRIME = 59;
        int result = 1;
        final Object $materialNumber = this.getMaterialNumber();
        result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
        final Object $materialSpecification = this.getMaterialSpecification();
        result = result * PRIME + ($materialSpecification == null ? 43 : $materialSpecification.hashCode());
        final Object $unitMeasurement = this.getUnitMeasurement();
        result = result * PRIME + ($unitMeasurement == null ? 43 : $unitMeasurement.hashCode());
        final Object $referencePrice = this.getReferencePrice();
        result = result * PRIME + ($referencePrice == null ? 43 : $referencePrice.hashCode());
        final Object $associatedSupplier = this.getAssociatedSupplier();
        result = result * PRIME + ($associatedSupplier == null ? 43 : $associatedSupplier.hashCode());
        final Object $oneYardPerObject = this.getOneYardPerObject();
        result = result * PRIME + ($oneYardPerObject == null ? 43 : $oneYardPerObject.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $updateName = this.getUpdateName();
        result = result * PRIME + ($updateName == null ? 43 : $updateName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The price and time print through their own toString, so the price can come out in
        // exponent notation and the time in Date's default text, not the export format.
        return "MaterialArchivesExportVO(materialNumber=" + this.getMaterialNumber() + ", materialName=" + this.getMaterialName() + ", materialSpecification=" + this.getMaterialSpecification() + ", unitMeasurement=" + this.getUnitMeasurement() + ", referencePrice=" + this.getReferencePrice() + ", associatedSupplier=" + this.getAssociatedSupplier() + ", oneYardPerObject=" + this.getOneYardPerObject() + ", updateTime=" + this.getUpdateTime() + ", updateName=" + this.getUpdateName() + ")";
    }
}
