/*
 * Bundles one whole contract into a single object. The main record, its detail, construction,
 * settlement, total price and revenue-sharing parts are held as single objects, and tariff
 * standards, package sales, business information and attachments as lists. Nothing here links or
 * checks the parts; callers fill each slot through its setter and read it back through its getter,
 * and any slot may stay null. equals, hashCode and toString visit the ten slots in the same order
 * and hand off to each nested object's own methods, so their results depend on how those types
 * define them.
 */
package com.ruoyi.dto.contract;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Swagger documents it as the contract object; it holds references only, with no Serializable
 * marker and no copying of what it is given.
 */
@ApiModel(value = "合同对象",description = "合同对象")
public class ContractProjectHandleDTO {

    /**
     * 合同主表
     */
    @ApiModelProperty(value = "合同主表")
    private ContractDTO contractDTO;
    /**
     * 合同信息详情
     */
    @ApiModelProperty(value = "合同详情信息")
    private ContractDetailDTO contractDetailDTO;
    /**
     * 合同-项目规模与建设信息
     */
    @ApiModelProperty(value = "合同-项目规模与建设信息")
    private ContractProjecyConstructionDTO contractProjecyConstructionDTO;
    /**
     * 合同-项目规模资费标准列表
     */
    @ApiModelProperty(value = "合同-项目规模与资费标准")
    private List<ContractProjecyTariffStandardsDTO> listContractProjecyTariffStandardsDTOS;

    /**
     * 合同-套餐销售信息列表
     */
    @ApiModelProperty(value = "合同-套餐销售信息")
    private List<ContractPackageSalesDTO> listContractPackageSalesDTOS;

    /**
     * 合同-结算信息
     */
    @ApiModelProperty(value = "合同-结算信息")
    private ContractSettlementInformationDTO contractSettlementInformationDTO;

    /**
     * 合同-业务信息列表
     */
    @ApiModelProperty(value = "合同-业务信息")
    private List<ContractBusinessInformationDTO> listContractBusinessInformationDTOS;

    /**
     * 合同-合同总价
     */
    @ApiModelProperty(value = "合同-合同总价")
    private ContractTotalPriceDTO contractTotalPriceDTO;


    /**
     * 合同-收益分成
     */
    @ApiModelProperty(value = "合同-收益分成")
    private ContractRevenueSharingDTO contractRevenueSharingDTO;
    /**
     * 合同-附件列表
     */
    @ApiModelProperty(value = "合同-附件")
    private List<ContractFileDTO> listContractFileDTOS;
    /**
     * Returns the main contract record as stored; equality and hashing of the whole bundle depend
     * on ContractDTO's own equals and hashCode.
     */
    public ContractDTO getContractDTO() {
        return this.contractDTO;
    }

    /**
     * Returns the detail record as stored; it is null when only other slots were filled.
     */
    public ContractDetailDTO getContractDetailDTO() {
        return this.contractDetailDTO;
    }

    public ContractProjecyConstructionDTO getContractProjecyConstructionDTO() {
        return this.contractProjecyConstructionDTO;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object. A null list
     * and an empty list differ here: equals treats them as unequal, and hashCode adds 43 for null
     * but 1 for empty.
     */
    public List<ContractProjecyTariffStandardsDTO> getListContractProjecyTariffStandardsDTOS() {
        return this.listContractProjecyTariffStandardsDTOS;
    }

    /**
     * Returns the package sales list as stored, with the same null versus empty distinction as the
     * tariff list.
     */
    public List<ContractPackageSalesDTO> getListContractPackageSalesDTOS() {
        return this.listContractPackageSalesDTOS;
    }

    public ContractSettlementInformationDTO getContractSettlementInformationDTO() {
        return this.contractSettlementInformationDTO;
    }

    /**
     * Returns the business information list as stored, open to changes by the caller.
     */
    public List<ContractBusinessInformationDTO> getListContractBusinessInformationDTOS() {
        return this.listContractBusinessInformationDTOS;
    }

    public ContractTotalPriceDTO getContractTotalPriceDTO() {
        return this.contractTotalPriceDTO;
    }

    public ContractRevenueSharingDTO getContractRevenueSharingDTO() {
        return this.contractRevenueSharingDTO;
    }

    /**
     * Returns attachment entries in the order given; the same files in a different order make two
     * bundles unequal.
     */
    public List<ContractFileDTO> getListContractFileDTOS() {
        return this.listContractFileDTOS;
    }

    /**
     * Setters store the reference as given, with no null check and no validation of the nested
     * object.
     */
    public void setContractDTO(final ContractDTO contractDTO) {
        this.contractDTO = contractDTO;
    }

    public void setContractDetailDTO(final ContractDetailDTO contractDetailDTO) {
        this.contractDetailDTO = contractDetailDTO;
    }

    public void setContractProjecyConstructionDTO(final ContractProjecyConstructionDTO contractProjecyConstructionDTO) {
        this.contractProjecyConstructionDTO = contractProjecyConstructionDTO;
    }

    /**
     * Keeps the caller's list, so later edits to that list show up here and change hashCode. An
     * instance kept in a HashSet or as a HashMap key must not have its lists or nested objects
     * changed meanwhile, or lookups will miss it.
     */
    public void setListContractProjecyTariffStandardsDTOS(final List<ContractProjecyTariffStandardsDTO> listContractProjecyTariffStandardsDTOS) {
        this.listContractProjecyTariffStandardsDTOS = listContractProjecyTariffStandardsDTOS;
    }

    public void setListContractPackageSalesDTOS(final List<ContractPackageSalesDTO> listContractPackageSalesDTOS) {
        this.listContractPackageSalesDTOS = listContractPackageSalesDTOS;
    }

    public void setContractSettlementInformationDTO(final ContractSettlementInformationDTO contractSettlementInformationDTO) {
        this.contractSettlementInformationDTO = contractSettlementInformationDTO;
    }

    public void setListContractBusinessInformationDTOS(final List<ContractBusinessInformationDTO> listContractBusinessInformationDTOS) {
        this.listContractBusinessInformationDTOS = listContractBusinessInformationDTOS;
    }

    public void setContractTotalPriceDTO(final ContractTotalPriceDTO contractTotalPriceDTO) {
        this.contractTotalPriceDTO = contractTotalPriceDTO;
    }

    public void setContractRevenueSharingDTO(final ContractRevenueSharingDTO contractRevenueSharingDTO) {
        this.contractRevenueSharingDTO = contractRevenueSharingDTO;
    }

    /**
     * Replaces the whole attachment list; passing null clears the slot, which then counts as 43 in
     * hashCode.
     */
    public void setListContractFileDTOS(final List<ContractFileDTO> listContractFileDTOS) {
        this.listContractFileDTOS = listContractFileDTOS;
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference is equal at once, without comparing the ten slots.
        if (o == this) return true;
        // Also rejects null, since instanceof is false for it.
        if (!(o instanceof ContractProjectHandleDTO)) return false;
        final ContractProjectHandleDTO other = (ContractProjectHandleDTO) o;
        // canEqual on the other side lets a subclass refuse, so equality stays symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$contractDTO = this.getContractDTO();
        final Object other$contractDTO = other.getContractDTO();
        // Null-safe: both null match and one null does not. Otherwise ContractDTO.equals decides,
        // and if that type does not override equals, only the same instance matches.
        if (this$contractDTO == null ? other$contractDTO != null : !this$contractDTO.equals(other$contractDTO))
            return false;
        final Object this$contractDetailDTO = this.getContractDetailDTO();
        final Object other$contractDetailDTO = other.getContractDetailDTO();
        if (this$contractDetailDTO == null ? other$contractDetailDTO != null : !this$contractDetailDTO.equals(other$contractDetailDTO))
            return false;
        final Object this$contractProjecyConstructionDTO = this.getContractProjecyConstructionDTO();
        final Object other$contractProjecyConstructionDTO = other.getContractProjecyConstructionDTO();
        if (this$contractProjecyConstructionDTO == null ? other$contractProjecyConstructionDTO != null : !this$contractProjecyConstructionDTO.equals(other$contractProjecyConstructionDTO))
            return false;
        final Object this$listContractProjecyTariffStandardsDTOS = this.getListContractProjecyTariffStandardsDTOS();
        final Object other$listContractProjecyTariffStandardsDTOS = other.getListContractProjecyTariffStandardsDTOS();
        // List.equals compares size and then elements pairwise in order, so the same tariff
        // entries in another order make two bundles unequal.
        if (this$listContractProjecyTariffStandardsDTOS == null ? other$listContractProjecyTariffStandardsDTOS != null : !this$listContractProjecyTariffStandardsDTOS.equals(other$listContractProjecyTariffStandardsDTOS))
            return false;
        final Object this$listContractPackageSalesDTOS = this.getListContractPackageSalesDTOS();
        final Object other$listContractPackageSalesDTOS = other.getListContractPackageSalesDTOS();
        if (this$listContractPackageSalesDTOS == null ? other$listContractPackageSalesDTOS != null : !this$listContractPackageSalesDTOS.equals(other$listContractPackageSalesDTOS))
            return false;
        final Object this$contractSettlementInformationDTO = this.getContractSettlementInformationDTO();
        final Object other$contractSettlementInformationDTO = other.getContractSettlementInformationDTO();
        if (this$contractSettlementInformationDTO == null ? other$contractSettlementInformationDTO != null : !this$contractSettlementInformationDTO.equals(other$contractSettlementInformationDTO))
            return false;
        final Object this$listContractBusinessInformationDTOS = this.getListContractBusinessInformationDTOS();
        final Object other$listContractBusinessInformationDTOS = other.getListContractBusinessInformationDTOS();
        if (this$listContractBusinessInformationDTOS == null ? other$listContractBusinessInformationDTOS != null : !this$listContractBusinessInformationDTOS.equals(other$listContractBusinessInformationDTOS))
            return false;
        final Object this$contractTotalPriceDTO = this.getContractTotalPriceDTO();
        final Object other$contractTotalPriceDTO = other.getContractTotalPriceDTO();
        if (this$contractTotalPriceDTO == null ? other$contractTotalPriceDTO != null : !this$contractTotalPriceDTO.equals(other$contractTotalPriceDTO))
            return false;
        final Object this$contractRevenueSharingDTO = this.getContractRevenueSharingDTO();
        final Object other$contractRevenueSharingDTO = other.getContractRevenueSharingDTO();
        if (this$contractRevenueSharingDTO == null ? other$contractRevenueSharingDTO != null : !this$contractRevenueSharingDTO.equals(other$contractRevenueSharingDTO))
            return false;
        final Object this$listContractFileDTOS = this.getListContractFileDTOS();
        final Object other$listContractFileDTOS = other.getListContractFileDTOS();
        // Attachment lists compare element by element using each ContractFileDTO's equals.
        if (this$listContractFileDTOS == null ? other$listContractFileDTOS != null : !this$listContractFileDTOS.equals(other$listContractFileDTOS))
            return false;
        // Reached only when all ten slots matched.
        return true;
    }

    /**
     * Accepts any instance of this class or a subclass unless a subclass overrides this.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ContractProjectHandleDTO;
    }

    @Override
    public int hashCode() {
        // Each slot folds in as result*59 plus its hash, with 43 for a null slot.
        final int PRIME = 59;
        int result = 1;
        final Object $contractDTO = this.getContractDTO();
        // With contractDTO null this step gives 1*59+43 = 102; with contractDetailDTO also null,
        // the next step gives 6061.
        result = result * PRIME + ($contractDTO == null ? 43 : $contractDTO.hashCode());
        final Object $contractDetailDTO = this.getContractDetailDTO();
        result = result * PRIME + ($contractDetailDTO == null ? 43 : $contractDetailDTO.hashCode());
        final Object $contractProjecyConstructionDTO = this.getContractProjecyConstructionDTO();
        result = result * PRIME + ($contractProjecyConstructionDTO == null ? 43 : $contractProjecyConstructionDTO.hashCode());
        final Object $listContractProjecyTariffStandardsDTOS = this.getListContractProjecyTariffStandardsDTOS();
        // List.hashCode starts at 1 and, for each element, takes 31 times the running value plus
        // that element's hash. An empty list therefore contributes 1, and the value changes when
        // elements are reordered.
        result = result * PRIME + ($listContractProjecyTariffStandardsDTOS == null ? 43 : $listContractProjecyTariffStandardsDTOS.hashCode());
        final Object $listContractPackageSalesDTOS = this.getListContractPackageSalesDTOS();
        result = result * PRIME + ($listContractPackageSalesDTOS == null ? 43 : $listContractPackageSalesDTOS.hashCode());
        final Object $contractSettlementInformationDTO = this.getContractSettlementInformationDTO();
        result = result * PRIME + ($contractSettlementInformationDTO == null ? 43 : $contractSettlementInformationDTO.hashCode());
        final Object $listContractBusinessInformationDTOS = this.getListContractBusinessInformationDTOS();
        result = result * PRIME + ($listContractBusinessInformationDTOS == null ? 43 : $listContractBusinessInformationDTOS.hashCode());
        final Object $contractTotalPriceDTO = this.getContractTotalPriceDTO();
        result = result * PRIME + ($contractTotalPriceDTO == null ? 43 : $contractTotalPriceDTO.hashCode());
        final Object $contractRevenueSharingDTO = this.getContractRevenueSharingDTO();
        result = result * PRIME + ($contractRevenueSharingDTO == null ? 43 : $contractRevenueSharingDTO.hashCode());
        final Object $listContractFileDTOS = this.getListContractFileDTOS();
        result = result * PRIME + ($listContractFileDTOS == null ? 43 : $listContractFileDTOS.hashCode());
        // Overflow wraps silently in int; equal bundles still hash alike because equals and
        // hashCode read the same slots.
        return result;
    }

    @Override
    public String toString() {
        // Builds the text from each nested object's and list's own toString, printing null for
        // unset slots; with large lists the string grows with every element.
        return "ContractProjectHandleDTO(contractDTO=" + this.getContractDTO() + ", contractDetailDTO=" + this.getContractDetailDTO() + ", contractProjecyConstructionDTO=" + this.getContractProjecyConstructionDTO() + ", listContractProjecyTariffStandardsDTOS=" + this.getListContractProjecyTariffStandardsDTOS() + ", listContractPackageSalesDTOS=" + this.getListContractPackageSalesDTOS() + ", contractSettlementInformationDTO=" + this.getContractSettlementInformationDTO() + ", listContractBusinessInformationDTOS=" + this.getListContractBusinessInformationDTOS() + ", contractTotalPriceDTO=" + this.getContractTotalPriceDTO() + ", contractRevenueSharingDTO=" + this.getContractRevenueSharingDTO() + ", listContractFileDTOS=" + this.getListContractFileDTOS() + ")";
    }
}
