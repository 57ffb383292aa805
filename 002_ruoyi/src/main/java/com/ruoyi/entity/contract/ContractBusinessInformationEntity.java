/*
 * Holds one row of broadband contract business details, bound by MyBatis-Plus to the table
 * contract_business_information. Each field is a nullable wrapper or String exposed through plain
 * getters and setters, with no validation or conversion in between. Prices, deposit, period and
 * dates are all kept as text, so no arithmetic or date checking happens here. equals, hashCode and
 * toString read every field through the getters, including the audit fields, so two rows with the
 * same business data but a different creator or updater are not equal.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * The annotation names the table explicitly; under MyBatis-Plus's default naming strategy each
 * camelCase field maps to an underscore-separated column, so renaming a field changes the column
 * it binds to.
 */
@TableName(value = "contract_business_information")
public class ContractBusinessInformationEntity {

    /**
     * Audit fields for who created and last updated the row; nothing in this class fills them, so
     * callers or other layers must set them before saving.
     */
    private Long createId;
    private String createName;
    private Long updateId;
    private String updateName;
    /**
     * Nullable Integer whose allowed values are not constrained here; equals compares it by value,
     * so two separate Integer objects holding the same number match.
     */
    private Integer status;
    /**
     * 业务类别
     */
    private String businessCategory;
    /**
     * 宽带类型
     */
    private String broadbandType;
    /**
     * 宽带
     */
    private String broadband;
    /**
     * 宽带数量
     */
    private Integer broadbandCount;
    /**
     * 宽带账号
     */
    private String broadbandAccount;
    /**
     * 宽带标准价格
     */
    private String broadbandStandardPrice;
    /**
     * 宽带优惠价格
     */
    private String broadbandPreferentialPrice;
    /**
     * 安装标准价格
     */
    private String installationStandardPrice;
    /**
     * 安装优惠价格
     */
    private String installationPreferentialPrice;
    /**
     * 其它标准价格
     */
    private String otherStandardPrice;
    /**
     * 其它优惠价格
     */
    private String otherPreferentialPrice;
    /**
     * 设备押金
     */
    private String equipmentDeposit;
    /**
     * 开通日期（起）
     */
    private String openingDateStart;
    /**
     * 开通日期（至）
     */
    private String openingDateEnd;
    /**
     * 合同期限
     */
    private String contractPeriod;
    /**
     * 送宽带时长
     */
    private String giftDuration;
    /**
     * 宽带接入地点
     */
    private String broadbandAccessAddress;
    /**
     * A方负责人
     */
    private String personChargeA;
    /**
     * 电话
     */
    private String telephone;
    /**
     * 联系id
     */
    private Long contactId;

    /**
     * The getters return fields directly; equals, hashCode and toString call them rather than the
     * fields, so a subclass overriding a getter also changes equality, hashing and printing.
     */
    public Long getCreateId() {
        return createId;
    }

    public String getCreateName() {
        return createName;
    }

    public Long getUpdateId() {
        return updateId;
    }

    public String getUpdateName() {
        return updateName;
    }

    public Integer getStatus() {
        return status;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public String getBroadbandType() {
        return broadbandType;
    }

    public String getBroadband() {
        return broadband;
    }

    public Integer getBroadbandCount() {
        return broadbandCount;
    }

    public String getBroadbandAccount() {
        return broadbandAccount;
    }

    public String getBroadbandStandardPrice() {
        return broadbandStandardPrice;
    }

    public String getBroadbandPreferentialPrice() {
        return broadbandPreferentialPrice;
    }

    public String getInstallationStandardPrice() {
        return installationStandardPrice;
    }

    public String getInstallationPreferentialPrice() {
        return installationPreferentialPrice;
    }

    public String getOtherStandardPrice() {
        return otherStandardPrice;
    }

    public String getOtherPreferentialPrice() {
        return otherPreferentialPrice;
    }

    public String getEquipmentDeposit() {
        return equipmentDeposit;
    }

    public String getOpeningDateStart() {
        return openingDateStart;
    }

    public String getOpeningDateEnd() {
        return openingDateEnd;
    }

    public String getContractPeriod() {
        return contractPeriod;
    }

    public String getGiftDuration() {
        return giftDuration;
    }

    public String getBroadbandAccessAddress() {
        return broadbandAccessAddress;
    }

    public String getPersonChargeA() {
        return personChargeA;
    }

    public String getTelephone() {
        return telephone;
    }

    public Long getContactId() {
        return contactId;
    }

    /**
     * The setters store the argument as given, null included, with no trimming or parsing, so an
     * empty string and null remain different values.
     */
    public void setCreateId(Long createId) {
        this.createId = createId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setUpdateId(Long updateId) {
        this.updateId = updateId;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    public void setBroadbandType(String broadbandType) {
        this.broadbandType = broadbandType;
    }

    public void setBroadband(String broadband) {
        this.broadband = broadband;
    }

    public void setBroadbandCount(Integer broadbandCount) {
        this.broadbandCount = broadbandCount;
    }

    public void setBroadbandAccount(String broadbandAccount) {
        this.broadbandAccount = broadbandAccount;
    }

    /**
     * Price text is stored verbatim, so "100" and "100.00" stay distinct strings even though they
     * name the same amount.
     */
    public void setBroadbandStandardPrice(String broadbandStandardPrice) {
        this.broadbandStandardPrice = broadbandStandardPrice;
    }

    public void setBroadbandPreferentialPrice(String broadbandPreferentialPrice) {
        this.broadbandPreferentialPrice = broadbandPreferentialPrice;
    }

    public void setInstallationStandardPrice(String installationStandardPrice) {
        this.installationStandardPrice = installationStandardPrice;
    }

    public void setInstallationPreferentialPrice(String installationPreferentialPrice) {
        this.installationPreferentialPrice = installationPreferentialPrice;
    }

    public void setOtherStandardPrice(String otherStandardPrice) {
        this.otherStandardPrice = otherStandardPrice;
    }

    public void setOtherPreferentialPrice(String otherPreferentialPrice) {
        this.otherPreferentialPrice = otherPreferentialPrice;
    }

    public void setEquipmentDeposit(String equipmentDeposit) {
        this.equipmentDeposit = equipmentDeposit;
    }

    public void setOpeningDateStart(String openingDateStart) {
        this.openingDateStart = openingDateStart;
    }

    public void setOpeningDateEnd(String openingDateEnd) {
        this.openingDateEnd = openingDateEnd;
    }

    public void setContractPeriod(String contractPeriod) {
        this.contractPeriod = contractPeriod;
    }

    public void setGiftDuration(String giftDuration) {
        this.giftDuration = giftDuration;
    }

    public void setBroadbandAccessAddress(String broadbandAccessAddress) {
        this.broadbandAccessAddress = broadbandAccessAddress;
    }

    public void setPersonChargeA(String personChargeA) {
        this.personChargeA = personChargeA;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: the same reference is equal without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so a null argument returns false here rather than
        // throwing.
        if (!(o instanceof ContractBusinessInformationEntity)) return false;
        ContractBusinessInformationEntity other = (ContractBusinessInformationEntity) o;
        // Asks the other object whether it accepts this type; a subclass that overrides canEqual
        // to reject this class makes the comparison fail in both directions, keeping equals
        // symmetric.
        if (!other.canEqual(this)) return false;
        // Each check is null-safe: two nulls count as equal, and a null on only one side makes the
        // objects unequal.
        Object this$createId = this.getCreateId();
        Object other$createId = other.getCreateId();
        // Long.equals compares values, so two distinct Long objects holding the same id match
        // where == might not.
        if (this$createId == null ? other$createId != null : !this$createId.equals(other$createId)) return false;
        Object this$updateId = this.getUpdateId();
        Object other$updateId = other.getUpdateId();
        if (this$updateId == null ? other$updateId != null : !this$updateId.equals(other$updateId)) return false;
        Object this$status = this.getStatus();
        Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        // The numeric wrappers are compared first and the strings after; the first mismatch
        // returns false, so later fields are never read.
        Object this$broadbandCount = this.getBroadbandCount();
        Object other$broadbandCount = other.getBroadbandCount();
        if (this$broadbandCount == null ? other$broadbandCount != null : !this$broadbandCount.equals(other$broadbandCount))
            return false;
        Object this$contactId = this.getContactId();
        Object other$contactId = other.getContactId();
        if (this$contactId == null ? other$contactId != null : !this$contactId.equals(other$contactId)) return false;
        // String comparison is exact and case-sensitive; the same name differing only in case or
        // trailing spaces makes the objects unequal.
        Object this$createName = this.getCreateName();
        Object other$createName = other.getCreateName();
        if (this$createName == null ? other$createName != null : !this$createName.equals(other$createName))
            return false;
        Object this$updateName = this.getUpdateName();
        Object other$updateName = other.getUpdateName();
        if (this$updateName == null ? other$updateName != null : !this$updateName.equals(other$updateName))
            return false;
        Object this$businessCategory = this.getBusinessCategory();
        Object other$businessCategory = other.getBusinessCategory();
        if (this$businessCategory == null ? other$businessCategory != null : !this$businessCategory.equals(other$businessCategory))
            return false;
        Object this$broadbandType = this.getBroadbandType();
        Object other$broadbandType = other.getBroadbandType();
        if (this$broadbandType == null ? other$broadbandType != null : !this$broadbandType.equals(other$broadbandType))
            return false;
        Object this$broadband = this.getBroadband();
        Object other$broadband = other.getBroadband();
        if (this$broadband == null ? other$broadband != null : !this$broadband.equals(other$broadband)) return false;
        Object this$broadbandAccount = this.getBroadbandAccount();
        Object other$broadbandAccount = other.getBroadbandAccount();
        if (this$broadbandAccount == null ? other$broadbandAccount != null : !this$broadbandAccount.equals(other$broadbandAccount))
            return false;
        // Prices compare as text, so "100" against "100.00" returns false even though the amounts
        // agree.
        Object this$broadbandStandardPrice = this.getBroadbandStandardPrice();
        Object other$broadbandStandardPrice = other.getBroadbandStandardPrice();
        if (this$broadbandStandardPrice == null ? other$broadbandStandardPrice != null : !this$broadbandStandardPrice.equals(other$broadbandStandardPrice))
            return false;
        Object this$broadbandPreferentialPrice = this.getBroadbandPreferentialPrice();
        Object other$broadbandPreferentialPrice = other.getBroadbandPreferentialPrice();
        if (this$broadbandPreferentialPrice == null ? other$broadbandPreferentialPrice != null : !this$broadbandPreferentialPrice.equals(other$broadbandPreferentialPrice))
            return false;
        Object this$installationStandardPrice = this.getInstallationStandardPrice();
        Object other$installationStandardPrice = other.getInstallationStandardPrice();
        if (this$installationStandardPrice == null ? other$installationStandardPrice != null : !this$installationStandardPrice.equals(other$installationStandardPrice))
            return false;
        Object this$installationPreferentialPrice = this.getInstallationPreferentialPrice();
        Object other$installationPreferentialPrice = other.getInstallationPreferentialPrice();
        if (this$installationPreferentialPrice == null ? other$installationPreferentialPrice != null : !this$installationPreferentialPrice.equals(other$installationPreferentialPrice))
            return false;
        Object this$otherStandardPrice = this.getOtherStandardPrice();
        Object other$otherStandardPrice = other.getOtherStandardPrice();
        if (this$otherStandardPrice == null ? other$otherStandardPrice != null : !this$otherStandardPrice.equals(other$otherStandardPrice))
            return false;
        Object this$otherPreferentialPrice = this.getOtherPreferentialPrice();
        Object other$otherPreferentialPrice = other.getOtherPreferentialPrice();
        if (this$otherPreferentialPrice == null ? other$otherPreferentialPrice != null : !this$otherPreferentialPrice.equals(other$otherPreferentialPrice))
            return false;
        Object this$equipmentDeposit = this.getEquipmentDeposit();
        Object other$equipmentDeposit = other.getEquipmentDeposit();
        if (this$equipmentDeposit == null ? other$equipmentDeposit != null : !this$equipmentDeposit.equals(other$equipmentDeposit))
            return false;
        // Dates compare as text too, so one date written in two formats counts as two different
        // values.
        Object this$openingDateStart = this.getOpeningDateStart();
        Object other$openingDateStart = other.getOpeningDateStart();
        if (this$openingDateStart == null ? other$openingDateStart != null : !this$openingDateStart.equals(other$openingDateStart))
            return false;
        Object this$openingDateEnd = this.getOpeningDateEnd();
        Object other$openingDateEnd = other.getOpeningDateEnd();
        if (this$openingDateEnd == null ? other$openingDateEnd != null : !this$openingDateEnd.equals(other$openingDateEnd))
            return false;
        Object this$contractPeriod = this.getContractPeriod();
        Object other$contractPeriod = other.getContractPeriod();
        if (this$contractPeriod == null ? other$contractPeriod != null : !this$contractPeriod.equals(other$contractPeriod))
            return false;
        Object this$giftDuration = this.getGiftDuration();
        Object other$giftDuration = other.getGiftDuration();
        if (this$giftDuration == null ? other$giftDuration != null : !this$giftDuration.equals(other$giftDuration))
            return false;
        Object this$broadbandAccessAddress = this.getBroadbandAccessAddress();
        Object other$broadbandAccessAddress = other.getBroadbandAccessAddress();
        if (this$broadbandAccessAddress == null ? other$broadbandAccessAddress != null : !this$broadbandAccessAddress.equals(other$broadbandAccessAddress))
            return false;
        Object this$personChargeA = this.getPersonChargeA();
        Object other$personChargeA = other.getPersonChargeA();
        if (this$personChargeA == null ? other$personChargeA != null : !this$personChargeA.equals(other$personChargeA))
            return false;
        // The telephone is compared as an exact string, so the same number written with and
        // without separators does not match.
        Object this$telephone = this.getTelephone();
        Object other$telephone = other.getTelephone();
        if (this$telephone == null ? other$telephone != null : !this$telephone.equals(other$telephone)) return false;
        // Reached only when every one of the field checks above found a match.
        return true;
    }

    /**
     * Hook used by equals; returning true for any instance of this class lets subclasses compare
     * equal to it unless they override this.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ContractBusinessInformationEntity;
    }

    @Override
    public int hashCode() {
        // The multiplier applied before each field's hash is added; 59 is odd, so multiplying
        // spreads bits without always dropping the low bit.
        int PRIME = 59;
        // Starting at 1 rather than 0 means a leading run of zero hashes still changes the result
        // as later fields are mixed in.
        int result = 1;
        Object $createId = this.getCreateId();
        // A null field adds 43 instead of calling hashCode. For example, createId 5L gives 1*59+5
        // = 64, then a null updateId gives 64*59+43 = 3819.
        result = result * PRIME + ($createId == null ? 43 : $createId.hashCode());
        Object $updateId = this.getUpdateId();
        result = result * PRIME + ($updateId == null ? 43 : $updateId.hashCode());
        Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        Object $broadbandCount = this.getBroadbandCount();
        // A null broadbandCount adds 43 while a count of 0 adds 0, so the two hash differently
        // just as equals treats them differently.
        result = result * PRIME + ($broadbandCount == null ? 43 : $broadbandCount.hashCode());
        Object $contactId = this.getContactId();
        result = result * PRIME + ($contactId == null ? 43 : $contactId.hashCode());
        Object $createName = this.getCreateName();
        // String hashes depend on every character, so text that equals would tell apart, such as
        // the two price spellings, usually hashes apart as well.
        result = result * PRIME + ($createName == null ? 43 : $createName.hashCode());
        Object $updateName = this.getUpdateName();
        result = result * PRIME + ($updateName == null ? 43 : $updateName.hashCode());
        Object $businessCategory = this.getBusinessCategory();
        result = result * PRIME + ($businessCategory == null ? 43 : $businessCategory.hashCode());
        Object $broadbandType = this.getBroadbandType();
        result = result * PRIME + ($broadbandType == null ? 43 : $broadbandType.hashCode());
        Object $broadband = this.getBroadband();
        result = result * PRIME + ($broadband == null ? 43 : $broadband.hashCode());
        Object $broadbandAccount = this.getBroadbandAccount();
        result = result * PRIME + ($broadbandAccount == null ? 43 : $broadbandAccount.hashCode());
        Object $broadbandStandardPrice = this.getBroadbandStandardPrice();
        // Repeated multiplication overflows int after a few fields and wraps silently; this is
        // harmless because only consistency with equals matters, not the size of the value.
        result = result * PRIME + ($broadbandStandardPrice == null ? 43 : $broadbandStandardPrice.hashCode());
        Object $broadbandPreferentialPrice = this.getBroadbandPreferentialPrice();
        result = result * PRIME + ($broadbandPreferentialPrice == null ? 43 : $broadbandPreferentialPrice.hashCode());
        Object $installationStandardPrice = this.getInstallationStandardPrice();
        result = result * PRIME + ($installationStandardPrice == null ? 43 : $installationStandardPrice.hashCode());
        Object $installationPreferentialPrice = this.getInstallationPreferentialPrice();
        result = result * PRIME + ($installationPreferentialPrice == null ? 43 : $installationPreferentialPrice.hashCode());
        Object $otherStandardPrice = this.getOtherStandardPrice();
        result = result * PRIME + ($otherStandardPrice == null ? 43 : $otherStandardPrice.hashCode());
        Object $otherPreferentialPrice = this.getOtherPreferentialPrice();
        result = result * PRIME + ($otherPreferentialPrice == null ? 43 : $otherPreferentialPrice.hashCode());
        Object $equipmentDeposit = this.getEquipmentDeposit();
        result = result * PRIME + ($equipmentDeposit == null ? 43 : $equipmentDeposit.hashCode());
        Object $openingDateStart = this.getOpeningDateStart();
        result = result * PRIME + ($openingDateStart == null ? 43 : $openingDateStart.hashCode());
        Object $openingDateEnd = this.getOpeningDateEnd();
        result = result * PRIME + ($openingDateEnd == null ? 43 : $openingDateEnd.hashCode());
        Object $contractPeriod = this.getContractPeriod();
        result = result * PRIME + ($contractPeriod == null ? 43 : $contractPeriod.hashCode());
        Object $giftDuration = this.getGiftDuration();
        result = result * PRIME + ($giftDuration == null ? 43 : $giftDuration.hashCode());
        Object $broadbandAccessAddress = this.getBroadbandAccessAddress();
        result = result * PRIME + ($broadbandAccessAddress == null ? 43 : $broadbandAccessAddress.hashCode());
        Object $personChargeA = this.getPersonChargeA();
        result = result * PRIME + ($personChargeA == null ? 43 : $personChargeA.hashCode());
        Object $telephone = this.getTelephone();
        result = result * PRIME + ($telephone == null ? 43 : $telephone.hashCode());
        // The result depends on every field, so setting any one of them changes the hash of a
        // stored instance.
        return result;
    }

    @Override
    public String toString() {
        // The output includes the telephone, the address and the names of the people involved, so
        // anything logging this object also records that contact data.
        return "ContractBusinessInformationEntity(createId=" + this.getCreateId() + ", createName=" + this.getCreateName() + ", updateId=" + this.getUpdateId() + ", updateName=" + this.getUpdateName() + ", status=" + this.getStatus() + ", businessCategory=" + this.getBusinessCategory() + ", broadbandType=" + this.getBroadbandType() + ", broadband=" + this.getBroadband() + ", broadbandCount=" + this.getBroadbandCount() + ", broadbandAccount=" + this.getBroadbandAccount() + ", broadbandStandardPrice=" + this.getBroadbandStandardPrice() + ", broadbandPreferentialPrice=" + this.getBroadbandPreferentialPrice() + ", installationStandardPrice=" + this.getInstallationStandardPrice() + ", installationPreferentialPrice=" + this.getInstallationPreferentialPrice() + ", otherStandardPrice=" + this.getOtherStandardPrice() + ", otherPreferentialPrice=" + this.getOtherPreferentialPrice() + ", equipmentDeposit=" + this.getEquipmentDeposit() + ", openingDateStart=" + this.getOpeningDateStart() + ", openingDateEnd=" + this.getOpeningDateEnd() + ", contractPeriod=" + this.getContractPeriod() + ", giftDuration=" + this.getGiftDuration() + ", broadbandAccessAddress=" + this.getBroadbandAccessAddress() + ", personChargeA=" + this.getPersonChargeA() + ", telephone=" + this.getTelephone() + ", contactId=" + this.getContactId() + ")";
    }
}
