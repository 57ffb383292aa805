/*
 * Carries one contract row for spreadsheet export and import through EasyPoi and for JSON through
 * Jackson. Every field carrying @Excel becomes a column headed by its annotation name. The index
 * column has orderNum 0 and the rest share 5, so only the index column is placed first by that
 * number. All values except the id are plain strings, dates included, so whatever text a caller
 * stores is written unchanged. equals, hashCode and toString each walk the same twelve fields in
 * the same order, so a new field has to be added to all three to keep them in step.
 */
package com.ruoyi.dto.contract;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Implements Serializable with only Long and String fields, so the whole object can pass through
 * Java serialization without extra handling.
 */
@ApiModel(value = "合同主表")
public class ContractProjectExporDTO implements Serializable {

    /**
     * Fixed at 1 so data serialized before a field change can still be read back; without it Java
     * derives the id from the class shape and rejects older data with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    @ApiModelProperty(value = "主键")
    @Excel(name = "序号", orderNum = "0" ,width = 30, format = "isAddIndex")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long id;

    /**
     * 合同编码
     */
    @ApiModelProperty(value = "合同编码")
    @Excel(name = "合同编码", orderNum = "5" , width = 30,isImportField = "true_st")
    private String contractNo;

    /**
     * 合同名称
     */
    @ApiModelProperty(value = "合同名称")
    @Excel(name = "合同名称", orderNum = "5" , width = 30 ,isImportField = "true_st")
    private String contractName;

    /**
     * 合同补签序号
     */
    @ApiModelProperty(value = "补签序号")
    @Excel(name = "补签序号", orderNum = "5" , width = 30 ,isImportField = "true_st")
    private String contractSupplementarySignatureNumber;

    /**
     * 合同类型
     */
    @ApiModelProperty(value = "合同类型")
    @Excel(name = "合同类型", orderNum = "5" , width = 30 ,isImportField = "true_st")
    private String contractType;

    /**
     * 签订类型
     */
    @ApiModelProperty(value = "签订类型")
    @Excel(name = "签订类型", orderNum = "5" , width = 30 ,isImportField = "true_st")
    private String signingType;

    /**
     * 合同签署日期
     */
    @ApiModelProperty(value = "签订日期")
    @Excel(name = "签订日期", orderNum = "5" , width = 30 ,isImportField = "true_st")
    private String contractSigningDate;

    /**
     * 合同签订人
     */
    @ApiModelProperty(value = "合同签订人")
    @Excel(name = "合同签订人", orderNum = "5" , width = 30 ,isImportField = "true_st")
    private String contractSignPerson;

    /**
     * 合同状态
     */
    @ApiModelProperty(value = "合同状态")
    @Excel(name = "合同状态", orderNum = "5" , width = 30 ,isImportField = "true_st")
    private String contractStatus;

    /**
     * 我方签约单位
     */
    @ApiModelProperty(value = "我方签约单位")
    @Excel(name = "我方签约单位", orderNum = "5" , width = 30 ,isImportField = "true_st")
    private String ourContractingUnit;

    /**
     * 合同结束时间
     */
    @ApiModelProperty(value = "结束日期")
    private String contractEndTime;
    /**
     * 合同分类
     */
    @ApiModelProperty(value = "合同分类：projectContract  项目合同；supplineContract 供应商合同")
    @Excel(name = "项目合同", orderNum = "5" , width = 30 ,isImportField = "true_st")
    private String contractCategory;

    /**
     * Jackson writes the id through ToStringSerializer, so JSON carries it as a string such as
     * "1234567890123456789". A JavaScript client then keeps every digit beyond 2^53, where a
     * number would round. In the sheet the column is headed 序号 with EasyPoi's isAddIndex format,
     * which fills it with a running row number instead of the stored id.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * This and the other business columns carry isImportField true_st, which marks them for
     * EasyPoi's import check that the sheet has a column with the matching header.
     */
    public String getContractNo() {
        return this.contractNo;
    }

    public String getContractName() {
        return this.contractName;
    }

    /**
     * The supplementary-signing number is text, so a value such as 01 keeps its leading zero in
     * JSON and in the sheet.
     */
    public String getContractSupplementarySignatureNumber() {
        return this.contractSupplementarySignatureNumber;
    }

    public String getContractType() {
        return this.contractType;
    }

    public String getSigningType() {
        return this.signingType;
    }

    public String getContractSigningDate() {
        return this.contractSigningDate;
    }

    public String getContractSignPerson() {
        return this.contractSignPerson;
    }

    public String getContractStatus() {
        return this.contractStatus;
    }

    public String getOurContractingUnit() {
        return this.ourContractingUnit;
    }

    public String getContractEndTime() {
        return this.contractEndTime;
    }

    /**
     * Its Swagger description lists projectContract and supplineContract as values; nothing here
     * checks that, so any string set is kept and exported under the 项目合同 header.
     */
    public String getContractCategory() {
        return this.contractCategory;
    }

    /**
     * Setters store the value as given with no checks; a null id later prints as null in toString
     * and adds 43 in hashCode.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setContractNo(final String contractNo) {
        this.contractNo = contractNo;
    }

    public void setContractName(final String contractName) {
        this.contractName = contractName;
    }

    public void setContractSupplementarySignatureNumber(final String contractSupplementarySignatureNumber) {
        this.contractSupplementarySignatureNumber = contractSupplementarySignatureNumber;
    }

    public void setContractType(final String contractType) {
        this.contractType = contractType;
    }

    public void setSigningType(final String signingType) {
        this.signingType = signingType;
    }

    public void setContractSigningDate(final String contractSigningDate) {
        this.contractSigningDate = contractSigningDate;
    }

    public void setContractSignPerson(final String contractSignPerson) {
        this.contractSignPerson = contractSignPerson;
    }

    public void setContractStatus(final String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setOurContractingUnit(final String ourContractingUnit) {
        this.ourContractingUnit = ourContractingUnit;
    }

    public void setContractEndTime(final String contractEndTime) {
        this.contractEndTime = contractEndTime;
    }

    public void setContractCategory(final String contractCategory) {
        this.contractCategory = contractCategory;
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference is equal at once, skipping the field walk.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without an exception.
        if (!(o instanceof ContractProjectExporDTO)) return false;
        final ContractProjectExporDTO other = (ContractProjectExporDTO) o;
        // Asks the other side whether it accepts this class; a subclass that overrides canEqual
        // can refuse, keeping a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe match: two nulls are equal and null against a value is not. Otherwise
        // Long.equals compares the numbers, so two separate Long objects holding 7 match. Each
        // field below repeats this pattern with String.equals.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$contractNo = this.getContractNo();
        final Object other$contractNo = other.getContractNo();
        if (this$contractNo == null ? other$contractNo != null : !this$contractNo.equals(other$contractNo))
            return false;
        final Object this$contractName = this.getContractName();
        final Object other$contractName = other.getContractName();
        if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName))
            return false;
        final Object this$contractSupplementarySignatureNumber = this.getContractSupplementarySignatureNumber();
        final Object other$contractSupplementarySignatureNumber = other.getContractSupplementarySignatureNumber();
        if (this$contractSupplementarySignatureNumber == null ? other$contractSupplementarySignatureNumber != null : !this$contractSupplementarySignatureNumber.equals(other$contractSupplementarySignatureNumber))
            return false;
        final Object this$contractType = this.getContractType();
        final Object other$contractType = other.getContractType();
        if (this$contractType == null ? other$contractType != null : !this$contractType.equals(other$contractType))
            return false;
        final Object this$signingType = this.getSigningType();
        final Object other$signingType = other.getSigningType();
        if (this$signingType == null ? other$signingType != null : !this$signingType.equals(other$signingType))
            return false;
        final Object this$contractSigningDate = this.getContractSigningDate();
        final Object other$contractSigningDate = other.getContractSigningDate();
        if (this$contractSigningDate == null ? other$contractSigningDate != null : !this$contractSigningDate.equals(other$contractSigningDate))
            return false;
        final Object this$contractSignPerson = this.getContractSignPerson();
        final Object other$contractSignPerson = other.getContractSignPerson();
        if (this$contractSignPerson == null ? other$contractSignPerson != null : !this$contractSignPerson.equals(other$contractSignPerson))
            return false;
        final Object this$contractStatus = this.getContractStatus();
        final Object other$contractStatus = other.getContractStatus();
        if (this$contractStatus == null ? other$contractStatus != null : !this$contractStatus.equals(other$contractStatus))
            return false;
        final Object this$ourContractingUnit = this.getOurContractingUnit();
        final Object other$ourContractingUnit = other.getOurContractingUnit();
        if (this$ourContractingUnit == null ? other$ourContractingUnit != null : !this$ourContractingUnit.equals(other$ourContractingUnit))
            return false;
        final Object this$contractEndTime = this.getContractEndTime();
        final Object other$contractEndTime = other.getContractEndTime();
        if (this$contractEndTime == null ? other$contractEndTime != null : !this$contractEndTime.equals(other$contractEndTime))
            return false;
        final Object this$contractCategory = this.getContractCategory();
        final Object other$contractCategory = other.getContractCategory();
        if (this$contractCategory == null ? other$contractCategory != null : !this$contractCategory.equals(other$contractCategory))
            return false;
        // Reached only when all twelve fields matched.
        return true;
    }

    /**
     * Kept apart from equals so a subclass can narrow which objects it accepts; here any instance
     * of this class or a subclass passes.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ContractProjectExporDTO;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, with 43 used when the field is null.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // With id null this step gives 1*59+43 = 102; if contractNo is also null, the next step
        // gives 102*59+43 = 6061.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $contractNo = this.getContractNo();
        result = result * PRIME + ($contractNo == null ? 43 : $contractNo.hashCode());
        final Object $contractName = this.getContractName();
        result = result * PRIME + ($contractName == null ? 43 : $contractName.hashCode());
        final Object $contractSupplementarySignatureNumber = this.getContractSupplementarySignatureNumber();
        result = result * PRIME + ($contractSupplementarySignatureNumber == null ? 43 : $contractSupplementarySignatureNumber.hashCode());
        final Object $contractType = this.getContractType();
        result = result * PRIME + ($contractType == null ? 43 : $contractType.hashCode());
        final Object $signingType = this.getSigningType();
        result = result * PRIME + ($signingType == null ? 43 : $signingType.hashCode());
        final Object $contractSigningDate = this.getContractSigningDate();
        result = result * PRIME + ($contractSigningDate == null ? 43 : $contractSigningDate.hashCode());
        final Object $contractSignPerson = this.getContractSignPerson();
        result = result * PRIME + ($contractSignPerson == null ? 43 : $contractSignPerson.hashCode());
        final Object $contractStatus = this.getContractStatus();
        result = result * PRIME + ($contractStatus == null ? 43 : $contractStatus.hashCode());
        final Object $ourContractingUnit = this.getOurContractingUnit();
        result = result * PRIME + ($ourContractingUnit == null ? 43 : $ourContractingUnit.hashCode());
        final Object $contractEndTime = this.getContractEndTime();
        result = result * PRIME + ($contractEndTime == null ? 43 : $contractEndTime.hashCode());
        final Object $contractCategory = this.getContractCategory();
        result = result * PRIME + ($contractCategory == null ? 43 : $contractCategory.hashCode());
        // Overflow wraps silently in int, which does no harm to hashing; equal objects always hash
        // alike because both methods read the same fields.
        return result;
    }

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order with null shown as null, so log output
        // made from it contains every stored value.
        return "ContractProjectExporDTO(id=" + this.getId() + ", contractNo=" + this.getContractNo() + ", contractName=" + this.getContractName() + ", contractSupplementarySignatureNumber=" + this.getContractSupplementarySignatureNumber() + ", contractType=" + this.getContractType() + ", signingType=" + this.getSigningType() + ", contractSigningDate=" + this.getContractSigningDate() + ", contractSignPerson=" + this.getContractSignPerson() + ", contractStatus=" + this.getContractStatus() + ", ourContractingUnit=" + this.getOurContractingUnit() + ", contractEndTime=" + this.getContractEndTime() + ", contractCategory=" + this.getContractCategory() + ")";
    }
}
