/*
 * Holds one row of a materials-application export as eight fields. Each field carries easypoi's
 * @Excel, so an exporter that reads these annotations writes it as a spreadsheet column headed by
 * the annotation's name and 30 units wide. Values come in through the setters and go out through
 * the getters. equals, hashCode and toString also read the fields through those getters, in one
 * fixed order, so two rows with the same eight values compare equal and hash alike.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class MaterialsApplicationExportVO{

 /**
  * The name attribute is both the column header text and the key easypoi uses to match a column to
  * this field. Renaming it changes the header in the exported sheet.
  */
 @ApiModelProperty(value = "物资申请编号")
 @Excel(name = "物资申请编号", width = 30)
 private  String itemRequisitionNumber;

 @ApiModelProperty(value = "申请类型")
 @Excel(name = "申请类型", width = 30)
 private  String applicationType;

 @ApiModelProperty(value = "申请人")
 @Excel(name = "申请人", width = 30)
 private  String applicant;

 @ApiModelProperty(value = "部门")
 @Excel(name = "部门", width = 30)
 private  String department;

 @ApiModelProperty(value = "主题名称")
 @Excel(name = "主题名称", width = 30)
 private  String subjectName;

 @ApiModelProperty(value = "项目名称")
 @Excel(name = "项目名称", width = 30)
 private  String projectName;

 @ApiModelProperty(value = "当前进度")
 @Excel(name = "当前进度", width = 30)
 private  String currentProgress;

 /**
  * The format pattern applies only to this Date column: the value is written as day plus 24-hour
  * time to the second, so any milliseconds held in the Date do not appear in the sheet.
  */
 @ApiModelProperty(value = "申请时间")
 @Excel(name = "申请时间", width = 30, format = "yyyy-MM-dd HH:mm:ss")
 private  Date applicationDate;


    /**
     * equals, hashCode and toString call these getters rather than the fields, so a subclass that
     * overrides a getter also changes how rows compare, hash and print.
     */
    public String getItemRequisitionNumber() {
        return itemRequisitionNumber;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public String getApplicant() {
        return applicant;
    }

    public String getDepartment() {
        return department;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getCurrentProgress() {
        return currentProgress;
    }

    public Date getApplicationDate() {
        return applicationDate;
    }

    /**
     * Setters store the argument as given, with no checks, and null is accepted. The Date setter
     * keeps the caller's object itself, so later changes to that Date show through
     * getApplicationDate and alter hashCode.
     */
    public void setItemRequisitionNumber(String itemRequisitionNumber) {
        this.itemRequisitionNumber = itemRequisitionNumber;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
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

    public void setCurrentProgress(String currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setApplicationDate(Date applicationDate) {
        this.applicationDate = applicationDate;
    }

    /**
     * A row equals another only if both pass canEqual and all eight fields match. If a field
     * changes while the row sits in a hash-based set or map key, later lookups can miss it.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MaterialsApplicationExportVO)) return false;
        final MaterialsApplicationExportVO other = (MaterialsApplicationExportVO) o;
        // Asking the other object's canEqual keeps equality symmetric: a subclass that narrows
        // canEqual to its own type makes the comparison fail in both directions, not just one.
        if (!other.canEqual((Object) this)) return false;
        final Object this$itemRequisitionNumber = this.getItemRequisitionNumber();
        final Object other$itemRequisitionNumber = other.getItemRequisitionNumber();
        // Two null values count as a match, while null against non-null does not. The same test is
        // repeated for each field below.
        if (this$itemRequisitionNumber == null ? other$itemRequisitionNumber != null : !this$itemRequisitionNumber.equals(other$itemRequisitionNumber))
            return false;
        final Object this$applicationType = this.getApplicationType();
        final Object other$applicationType = other.getApplicationType();
        if (this$applicationType == null ? other$applicationType != null : !this$applicationType.equals(other$applicationType))
            return false;
        final Object this$applicant = this.getApplicant();
        final Object other$applicant = other.getApplicant();
        if (this$applicant == null ? other$applicant != null : !this$applicant.equals(other$applicant))
            return false;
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
        final Object this$currentProgress = this.getCurrentProgress();
        final Object other$currentProgress = other.getCurrentProgress();
        if (this$currentProgress == null ? other$currentProgress != null : !this$currentProgress.equals(other$currentProgress))
            return false;
        final Object this$applicationDate = this.getApplicationDate();
        final Object other$applicationDate = other.getApplicationDate();
        // Date.equals compares the millisecond instants, so two distinct Date objects holding the
        // same time are equal here.
        if (this$applicationDate == null ? other$applicationDate != null : !this$applicationDate.equals(other$applicationDate))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MaterialsApplicationExportVO;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, and each field multiplies it by 59 and adds that field's hash, or
        // 43 when the field is null. With the first two fields null, it goes 1*59+43 = 102, then
        // 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $itemRequisitionNumber = this.getItemRequisitionNumber();
        result = result * PRIME + ($itemRequisitionNumber == null ? 43 : $itemRequisitionNumber.hashCode());
        final Object $applicationType = this.getApplicationType();
        result = result * PRIME + ($applicationType == null ? 43 : $applicationType.hashCode());
        final Object $applicant = this.getApplicant();
        result = result * PRIME + ($applicant == null ? 43 : $applicant.hashCode());
        final Object $department = this.getDepartment();
        result = result * PRIME + ($department == null ? 43 : $department.hashCode());
        final Object $subjectName = this.getSubjectName();
        result = result * PRIME + ($subjectName == null ? 43 : $subjectName.hashCode());
        final Object $projectName = this.getProjectName();
        result = result * PRIME + ($projectName == null ? 43 : $projectName.hashCode());
        final Object $currentProgress = this.getCurrentProgress();
        result = result * PRIME + ($currentProgress == null ? 43 : $currentProgress.hashCode());
        final Object $applicationDate = this.getApplicationDate();
        result = result * PRIME + ($applicationDate == null ? 43 : $applicationDate.hashCode());
        // int arithmetic wraps silently on overflow, and the field order matters: swapping two
        // field values generally gives a different hash.
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null. The date prints through Date.toString, not through
        // the export format pattern.
        return "MaterialsApplicationExportVO(itemRequisitionNumber=" + this.getItemRequisitionNumber() + ", applicationType=" + this.getApplicationType() + ", applicant=" + this.getApplicant() + ", department=" + this.getDepartment() + ", subjectName=" + this.getSubjectName() + ", projectName=" + this.getProjectName() + ", currentProgress=" + this.getCurrentProgress() + ", applicationDate=" + this.getApplicationDate() + ")";
    }
}
