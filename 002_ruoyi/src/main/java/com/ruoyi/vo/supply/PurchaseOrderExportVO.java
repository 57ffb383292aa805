/*
 * Holds one purchase order as a flat row for spreadsheet export with Easypoi. Each field carries
 * an @Excel column header and width, plus a @ApiModelProperty description for Swagger. Callers
 * fill it through the setters, and the getters expose the values. equals, hashCode and toString
 * all cover the same eight fields.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 采购订单视图对象
 */
public class PurchaseOrderExportVO {

    @ApiModelProperty("采购编号")
    @Excel(name = "物资编号", width = 30)
    private String purchaseNumber;

    @ApiModelProperty("采购类型")
    @Excel(name = "采购类型", width = 30)
    private String purchaseType;

    @ApiModelProperty("采购人")
    @Excel(name = "采购人", width = 30)
    private String purchaser;

    @ApiModelProperty("部门")
    @Excel(name = "部门", width = 30)
    private String department;

    @ApiModelProperty("主题名称")
    @Excel(name = "主题名称", width = 30)
    private String subjectName;

    @ApiModelProperty("关联项目")
    @Excel(name = "关联项目", width = 30)
    private String projectName;

    /**
     * Status is stored as free text. The description lists five stages, but nothing in this class
     * checks the value against them.
     */
    @ApiModelProperty("采购状态：审批中、待采购、采购中、已驳回、已完成")
    @Excel(name = "采购状态", width = 30)
    private String purchaseStatus;

    /**
     * The yyyy-MM-dd pattern is applied when the cell is written, so any time of day held in the
     * Date does not appear in the export.
     */
    @ApiModelProperty("采购日期")
    @Excel(name = "采购日期", width = 30, format = "yyyy-MM-dd")
    private Date purchaseDate;

    /**
     * Leaves every field null. Frameworks that create instances by reflection need this public
     * no-argument form.
     */
    public PurchaseOrderExportVO() {
    }

    public String getPurchaseNumber() {
        return this.purchaseNumber;
    }

    public String getPurchaseType() {
        return this.purchaseType;
    }

    public String getPurchaser() {
        return this.purchaser;
    }

    public String getDepartment() {
        return this.department;
    }

    public String getSubjectName() {
        return this.subjectName;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public String getPurchaseStatus() {
        return this.purchaseStatus;
    }

    /**
     * Returns the stored Date object itself, so mutating it through this reference changes the
     * value held here and the hash code.
     */
    public Date getPurchaseDate() {
        return this.purchaseDate;
    }

    public void setPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setPurchaseStatus(String purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    /**
     * Two rows are equal when all eight fields match, each compared null-safely: both null counts
     * as a match, one null does not, and otherwise String.equals or Date.equals decides. Asking
     * the other object's canEqual lets a subclass that narrows canEqual refuse equality with a
     * plain instance, which keeps the relation symmetric.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PurchaseOrderExportVO)) return false;
        final PurchaseOrderExportVO other = (PurchaseOrderExportVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$purchaseNumber = this.getPurchaseNumber();
        final Object other$purchaseNumber = other.getPurchaseNumber();
        if (this$purchaseNumber == null ? other$purchaseNumber != null : !this$purchaseNumber.equals(other$purchaseNumber))
            return false;
        final Object this$purchaseType = this.getPurchaseType();
        final Object other$purchaseType = other.getPurchaseType();
        if (this$purchaseType == null ? other$purchaseType != null : !this$purchaseType.equals(other$purchaseType))
            return false;
        final Object this$purchaser = this.getPurchaser();
        final Object other$purchaser = other.getPurchaser();
        if (this$purchaser == null ? other$purchaser != null : !this$purchaser.equals(other$purchaser)) return false;
        final Object this$department = this.getDepartment();
        final Object other$department = other.getDepartment();
        if (this$department == null ? other$department != null : !this$department.equals(other$department))
            return false;
        final Object this$subjectName = this.getSubjectName();
        final Object other$subjectName = other.getSubjectName();
        if (this$subjectName == null ? other$subjectName != null : !this$subjectName.equals(other$subjectName))
            return false;
        final Object this$projectName = this.getProjectName();
        final Object other$projectName = other.getProjectName();
        if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName))
            return false;
        final Object this$purchaseStatus = this.getPurchaseStatus();
        final Object other$purchaseStatus = other.getPurchaseStatus();
        if (this$purchaseStatus == null ? other$purchaseStatus != null : !this$purchaseStatus.equals(other$purchaseStatus))
            return false;
        final Object this$purchaseDate = this.getPurchaseDate();
        final Object other$purchaseDate = other.getPurchaseDate();
        if (this$purchaseDate == null ? other$purchaseDate != null : !this$purchaseDate.equals(other$purchaseDate))
            return false;
        return true;
    }

    /**
     * Called on the other side by equals. A subclass that adds fields can override it to accept
     * only its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseOrderExportVO;
    }

    /**
     * Folds the same eight fields as equals, in declaration order, so equal objects always get
     * equal codes. Each step multiplies by 59 and adds the field's hash, or 43 for null. With
     * every field null, the first step gives 1*59+43 = 102. The int arithmetic wraps silently on
     * overflow.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $purchaseNumber = this.getPurchaseNumber();
        result = result * PRIME + ($purchaseNumber == null ? 43 : $purchaseNumber.hashCode());
        final Object $purchaseType = this.getPurchaseType();
        result = result * PRIME + ($purchaseType == null ? 43 : $purchaseType.hashCode());
        final Object $purchaser = this.getPurchaser();
        result = result * PRIME + ($purchaser == null ? 43 : $purchaser.hashCode());
        final Object $department = this.getDepartment();
        result = result * PRIME + ($department == null ? 43 : $department.hashCode());
        final Object $subjectName = this.getSubjectName();
        result = result * PRIME + ($subjectName == null ? 43 : $subjectName.hashCode());
        final Object $projectName = this.getProjectName();
        result = result * PRIME + ($projectName == null ? 43 : $projectName.hashCode());
        final Object $purchaseStatus = this.getPurchaseStatus();
        result = result * PRIME + ($purchaseStatus == null ? 43 : $purchaseStatus.hashCode());
        final Object $purchaseDate = this.getPurchaseDate();
        result = result * PRIME + ($purchaseDate == null ? 43 : $purchaseDate.hashCode());
        return result;
    }

    /**
     * Null fields print as the word null. The date uses Date.toString, not the yyyy-MM-dd export
     * pattern.
     */
    public String toString() {
        return "PurchaseOrderExportVO(purchaseNumber=" + this.getPurchaseNumber() + ", purchaseType=" + this.getPurchaseType() + ", purchaser=" + this.getPurchaser() + ", department=" + this.getDepartment() + ", subjectName=" + this.getSubjectName() + ", projectName=" + this.getProjectName() + ", purchaseStatus=" + this.getPurchaseStatus() + ", purchaseDate=" + this.getPurchaseDate() + ")";
    }
}
