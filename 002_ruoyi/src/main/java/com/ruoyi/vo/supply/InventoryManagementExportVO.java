/*
 * Describes one row of a stocktake export sheet: each field carries an easypoi @Excel annotation,
 * whose name becomes the column header and whose width sets the column width, plus a Swagger
 * @ApiModelProperty for API documentation. The class has only the default constructor, so a row
 * starts empty and is filled through the setters. equals and hashCode both cover all nine fields,
 * read through the getters, which keeps them consistent with each other, and toString lists the
 * fields in declaration order.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

public class InventoryManagementExportVO {

    /**
     * The name strings are the literal header text shown in the exported sheet, so changing one
     * changes the column title users see.
     */
    @Excel(name = "盘点编号", width = 30)
    @ApiModelProperty(value = "盘点编号")
    private String inventoryNumber;

    @Excel(name = "主题名称", width = 30)
    @ApiModelProperty(value = "主题名称")
    private String subjectName;

    @Excel(name = "盘点类型", width = 30)
    @ApiModelProperty(value = "盘点类型")
    private String inventoryType;

    /**
     * The description names two statuses, save and completed, but the field is a plain String and
     * accepts any value, including null.
     */
    @Excel(name = "盘点状态", width = 30)
    @ApiModelProperty(value = "盘点状态：保存、已完成")
    private String inventoryStatus ;

    @Excel(name = "盘点人", width = 30)
    @ApiModelProperty(value = "盘点人")
    private String inventoryPerson;

    /**
     * No format attribute is given, so how this Date is written into the cell is left to easypoi's
     * default handling of Date values.
     */
    @Excel(name = "盘点日期", width = 30)
    @ApiModelProperty(value = "盘点日期")
    private Date inventoryDate;

    @Excel(name = "盘点数量", width = 30)
    @ApiModelProperty(value = "盘点数量")
    private Long inventoryCount;

    @Excel(name = "损益量", width = 30)
    @ApiModelProperty(value = "损益量")
    private Long profitLossVolume;

    /**
     * Kept as BigDecimal so the amount, in yuan per the header, carries exact decimal digits into
     * the sheet.
     */
    @Excel(name = "损益金额（元）", width = 30)
    @ApiModelProperty(value = "损益金额（元）")
    private BigDecimal profitLossAmount;

    public String getInventoryNumber() {
        return this.inventoryNumber;
    }

    public String getSubjectName() {
        return this.subjectName;
    }

    public String getInventoryType() {
        return this.inventoryType;
    }

    public String getInventoryStatus() {
        return this.inventoryStatus;
    }

    public String getInventoryPerson() {
        return this.inventoryPerson;
    }

    public Date getInventoryDate() {
        return this.inventoryDate;
    }

    public Long getInventoryCount() {
        return this.inventoryCount;
    }

    public Long getProfitLossVolume() {
        return this.profitLossVolume;
    }

    public BigDecimal getProfitLossAmount() {
        return this.profitLossAmount;
    }

    public void setInventoryNumber(String inventoryNumber) {
        this.inventoryNumber = inventoryNumber;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public void setInventoryStatus(String inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    public void setInventoryPerson(String inventoryPerson) {
        this.inventoryPerson = inventoryPerson;
    }

    public void setInventoryDate(Date inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public void setInventoryCount(Long inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public void setProfitLossVolume(Long profitLossVolume) {
        this.profitLossVolume = profitLossVolume;
    }

    public void setProfitLossAmount(BigDecimal profitLossAmount) {
        this.profitLossAmount = profitLossAmount;
    }

    /**
     * Checks identity, type and the other object's canEqual first, then compares the two Long
     * counts, the five strings, the date and the amount, returning false at the first difference;
     * a null field equals only another null.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InventoryManagementExportVO)) return false;
        InventoryManagementExportVO other = (InventoryManagementExportVO) o;
        // Same-type test that equals runs on the other object, so a subclass overriding it can
        // refuse equality with this class.
        if (!other.canEqual((Object) this)) return false;
        Object this$inventoryCount = this.getInventoryCount();
        Object other$inventoryCount = other.getInventoryCount();
        if (this$inventoryCount == null ? other$inventoryCount != null : !this$inventoryCount.equals(other$inventoryCount))
            return false;
        Object this$profitLossVolume = this.getProfitLossVolume();
        Object other$profitLossVolume = other.getProfitLossVolume();
        if (this$profitLossVolume == null ? other$profitLossVolume != null : !this$profitLossVolume.equals(other$profitLossVolume))
            return false;
        Object this$inventoryNumber = this.getInventoryNumber();
        Object other$inventoryNumber = other.getInventoryNumber();
        if (this$inventoryNumber == null ? other$inventoryNumber != null : !this$inventoryNumber.equals(other$inventoryNumber))
            return false;
        Object this$subjectName = this.getSubjectName();
        Object other$subjectName = other.getSubjectName();
        if (this$subjectName == null ? other$subjectName != null : !this$subjectName.equals(other$subjectName))
            return false;
        Object this$inventoryType = this.getInventoryType();
        Object other$inventoryType = other.getInventoryType();
        if (this$inventoryType == null ? other$inventoryType != null : !this$inventoryType.equals(other$inventoryType))
            return false;
        Object this$inventoryStatus = this.getInventoryStatus();
        Object other$inventoryStatus = other.getInventoryStatus();
        if (this$inventoryStatus == null ? other$inventoryStatus != null : !this$inventoryStatus.equals(other$inventoryStatus))
            return false;
        Object this$inventoryPerson = this.getInventoryPerson();
        Object other$inventoryPerson = other.getInventoryPerson();
        if (this$inventoryPerson == null ? other$inventoryPerson != null : !this$inventoryPerson.equals(other$inventoryPerson))
            return false;
        Object this$inventoryDate = this.getInventoryDate();
        Object other$inventoryDate = other.getInventoryDate();
        // Date.equals compares the millisecond instant, so two dates built differently but
        // pointing at the same moment count as equal.
        if (this$inventoryDate == null ? other$inventoryDate != null : !this$inventoryDate.equals(other$inventoryDate))
            return false;
        Object this$profitLossAmount = this.getProfitLossAmount();
        Object other$profitLossAmount = other.getProfitLossAmount();
        // BigDecimal.equals also compares scale, so amounts of 2.5 and 2.50 make two rows unequal.
        if (this$profitLossAmount == null ? other$profitLossAmount != null : !this$profitLossAmount.equals(other$profitLossAmount))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof InventoryManagementExportVO;
    }

    /**
     * Folds each field in with result*59 plus the field's hash, using 43 for null; for example
     * inventoryCount 5 gives 1*59+5=64, and a null profitLossVolume then gives 64*59+43=3819.
     * Larger values wrap around silently in int arithmetic, which only changes the hash value, not
     * its consistency.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // The fields are mixed in the same order equals compares them, and all nine appear, so
        // equal rows always produce equal hash codes.
        Object $inventoryCount = this.getInventoryCount();
        result = result * PRIME + ($inventoryCount == null ? 43 : $inventoryCount.hashCode());
        Object $profitLossVolume = this.getProfitLossVolume();
        result = result * PRIME + ($profitLossVolume == null ? 43 : $profitLossVolume.hashCode());
        Object $inventoryNumber = this.getInventoryNumber();
        result = result * PRIME + ($inventoryNumber == null ? 43 : $inventoryNumber.hashCode());
        Object $subjectName = this.getSubjectName();
        result = result * PRIME + ($subjectName == null ? 43 : $subjectName.hashCode());
        Object $inventoryType = this.getInventoryType();
        result = result * PRIME + ($inventoryType == null ? 43 : $inventoryType.hashCode());
        Object $inventoryStatus = this.getInventoryStatus();
        result = result * PRIME + ($inventoryStatus == null ? 43 : $inventoryStatus.hashCode());
        Object $inventoryPerson = this.getInventoryPerson();
        result = result * PRIME + ($inventoryPerson == null ? 43 : $inventoryPerson.hashCode());
        Object $inventoryDate = this.getInventoryDate();
        result = result * PRIME + ($inventoryDate == null ? 43 : $inventoryDate.hashCode());
        Object $profitLossAmount = this.getProfitLossAmount();
        result = result * PRIME + ($profitLossAmount == null ? 43 : $profitLossAmount.hashCode());
        return result;
    }

    /**
     * Builds the text by plain concatenation, so null fields appear as the word null and the date
     * uses Date's own toString form.
     */
    public String toString() {
        return "InventoryManagementExportVO(inventoryNumber=" + this.getInventoryNumber() + ", subjectName=" + this.getSubjectName() + ", inventoryType=" + this.getInventoryType() + ", inventoryStatus=" + this.getInventoryStatus() + ", inventoryPerson=" + this.getInventoryPerson() + ", inventoryDate=" + this.getInventoryDate() + ", inventoryCount=" + this.getInventoryCount() + ", profitLossVolume=" + this.getProfitLossVolume() + ", profitLossAmount=" + this.getProfitLossAmount() + ")";
    }
}
