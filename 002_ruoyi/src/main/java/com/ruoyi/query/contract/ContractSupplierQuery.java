/*
 * Carries the search criteria for the supplier-contract list and extends PageResultVo. It declares
 * the same nine nullable String fields as the project query, with matching unchecked accessors.
 * equals and hashCode both walk those nine fields in one fixed order, and canEqual guards equality
 * when subclasses are involved. toString prints the same nine fields. Fields inherited from the
 * parent class are left out of equality, hashing and the printed form.
 */
package com.ruoyi.query.contract;

import com.ruoyi.util.PageResultVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;

/**
 * 供应商合同
 */
@Api("供应商合同里边查询条件")
public class ContractSupplierQuery extends PageResultVo {


    /**
     * All criteria are plain Strings with no defaults, so a freshly built query has every field
     * null until a setter or a data binder fills it.
     */
    @ApiModelProperty("合同编码")
    private String contractNo;

    @ApiModelProperty("合同名称")
    private String contractName;

    @ApiModelProperty("签订类型")
    private String signingType;
    @ApiModelProperty("合同签订人")
    private String contractSigningPerson;
    @ApiModelProperty("合同类型")
    private String contractType;
    /**
     * The date-range bounds are free text; this class neither parses them nor checks that the
     * start falls before the end.
     */
    @ApiModelProperty("签订日期-开始时间")
    private String contractSigningTimeStart;
    @ApiModelProperty("签订日期-结束时间")
    private String contractSigningTimeEnd;
    /**
     * Compared as text in equals and hashCode, so formatting differences such as a leading zero
     * make two otherwise matching queries unequal.
     */
    @ApiModelProperty("补签序号")
    private String contractSupplementarySignatureNumber;
    @ApiModelProperty("合同状态")
    private String contractStatus;

    public String getContractNo() {
        return this.contractNo;
    }

    public String getContractName() {
        return this.contractName;
    }

    public String getSigningType() {
        return this.signingType;
    }

    public String getContractSigningPerson() {
        return this.contractSigningPerson;
    }

    public String getContractType() {
        return this.contractType;
    }

    public String getContractSigningTimeStart() {
        return this.contractSigningTimeStart;
    }

    public String getContractSigningTimeEnd() {
        return this.contractSigningTimeEnd;
    }

    public String getContractSupplementarySignatureNumber() {
        return this.contractSupplementarySignatureNumber;
    }

    public String getContractStatus() {
        return this.contractStatus;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setSigningType(String signingType) {
        this.signingType = signingType;
    }

    public void setContractSigningPerson(String contractSigningPerson) {
        this.contractSigningPerson = contractSigningPerson;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setContractSigningTimeStart(String contractSigningTimeStart) {
        this.contractSigningTimeStart = contractSigningTimeStart;
    }

    public void setContractSigningTimeEnd(String contractSigningTimeEnd) {
        this.contractSigningTimeEnd = contractSigningTimeEnd;
    }

    public void setContractSupplementarySignatureNumber(String contractSupplementarySignatureNumber) {
        this.contractSupplementarySignatureNumber = contractSupplementarySignatureNumber;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    /**
     * Returns false on the first field that differs. A pair of nulls counts as a match and a null
     * against a value counts as a mismatch, so no field is dereferenced while it is null.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        // This rejects null and every other type, including ContractProjectQuery, even though that
        // class declares identically named fields.
        if (!(o instanceof ContractSupplierQuery)) return false;
        ContractSupplierQuery other = (ContractSupplierQuery) o;
        // The check runs on the other object so that a subclass narrowing canEqual cannot be equal
        // to this class in one direction while unequal in the other.
        if (!other.canEqual(this)) return false;
        Object this$contractNo = getContractNo(), other$contractNo = other.getContractNo();
        if (this$contractNo == null ? other$contractNo != null : !this$contractNo.equals(other$contractNo))
            return false;
        Object this$contractName = getContractName(), other$contractName = other.getContractName();
        if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName))
            return false;
        Object this$signingType = getSigningType(), other$signingType = other.getSigningType();
        if (this$signingType == null ? other$signingType != null : !this$signingType.equals(other$signingType))
            return false;
        Object this$contractSigningPerson = getContractSigningPerson(), other$contractSigningPerson = other.getContractSigningPerson();
        if (this$contractSigningPerson == null ? other$contractSigningPerson != null : !this$contractSigningPerson.equals(other$contractSigningPerson))
            return false;
        Object this$contractType = getContractType(), other$contractType = other.getContractType();
        if (this$contractType == null ? other$contractType != null : !this$contractType.equals(other$contractType))
            return false;
        Object this$contractSigningTimeStart = getContractSigningTimeStart(), other$contractSigningTimeStart = other.getContractSigningTimeStart();
        if (this$contractSigningTimeStart == null ? other$contractSigningTimeStart != null : !this$contractSigningTimeStart
                .equals(other$contractSigningTimeStart))
            return false;
        Object this$contractSigningTimeEnd = getContractSigningTimeEnd(), other$contractSigningTimeEnd = other.getContractSigningTimeEnd();
        if (this$contractSigningTimeEnd == null ? other$contractSigningTimeEnd != null : !this$contractSigningTimeEnd.equals(other$contractSigningTimeEnd))
            return false;
        Object this$contractSupplementarySignatureNumber = getContractSupplementarySignatureNumber(), other$contractSupplementarySignatureNumber = other.getContractSupplementarySignatureNumber();
        if (this$contractSupplementarySignatureNumber == null ? other$contractSupplementarySignatureNumber != null : !this$contractSupplementarySignatureNumber
                .equals(other$contractSupplementarySignatureNumber))
            return false;
        Object this$contractStatus = getContractStatus(), other$contractStatus = other.getContractStatus();
        // The final field's comparison is the return value: it is true only when both values are
        // null or both are equal.
        return !(this$contractStatus == null ? other$contractStatus != null : !this$contractStatus.equals(other$contractStatus));
    }

    /**
     * A subclass that adds fields to equality should override this to accept only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ContractSupplierQuery;
    }

    /**
     * Builds the hash by repeating result = result*59 + h over the nine fields, where h is the
     * field's hash or 43 when the field is null. For example, if only contractNo is set, with hash
     * 7, the first step gives 1*59+7 = 66 and the next gives 66*59+43 = 3937. Overflow wraps
     * around in int arithmetic, and equal objects still get equal results.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $contractNo = getContractNo();
        result = result * 59 + (($contractNo == null) ? 43 : $contractNo.hashCode());
        Object $contractName = getContractName();
        result = result * 59 + (($contractName == null) ? 43 : $contractName.hashCode());
        Object $signingType = getSigningType();
        result = result * 59 + (($signingType == null) ? 43 : $signingType.hashCode());
        Object $contractSigningPerson = getContractSigningPerson();
        result = result * 59 + (($contractSigningPerson == null) ? 43 : $contractSigningPerson.hashCode());
        Object $contractType = getContractType();
        result = result * 59 + (($contractType == null) ? 43 : $contractType.hashCode());
        Object $contractSigningTimeStart = getContractSigningTimeStart();
        result = result * 59 + (($contractSigningTimeStart == null) ? 43 : $contractSigningTimeStart.hashCode());
        Object $contractSigningTimeEnd = getContractSigningTimeEnd();
        result = result * 59 + (($contractSigningTimeEnd == null) ? 43 : $contractSigningTimeEnd.hashCode());
        Object $contractSupplementarySignatureNumber = getContractSupplementarySignatureNumber();
        result = result * 59 + (($contractSupplementarySignatureNumber == null) ? 43 : $contractSupplementarySignatureNumber.hashCode());
        Object $contractStatus = getContractStatus();
        result = result * 59 + (($contractStatus == null) ? 43 : $contractStatus.hashCode());
        return result;
    }

    /**
     * Lists the nine criteria by name, and each null field appears as the text null.
     */
    public String toString() {
        return "ContractSupplierQuery(contractNo=" + getContractNo() + ", contractName=" + getContractName() + ", signingType=" + getSigningType() + ", contractSigningPerson=" + getContractSigningPerson() + ", contractType=" + getContractType() + ", contractSigningTimeStart=" + getContractSigningTimeStart() + ", contractSigningTimeEnd=" + getContractSigningTimeEnd() + ", contractSupplementarySignatureNumber=" + getContractSupplementarySignatureNumber() + ", contractStatus=" + getContractStatus() + ")";
    }
}
