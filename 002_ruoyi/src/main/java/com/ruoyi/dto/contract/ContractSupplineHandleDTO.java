/*
 * Bundles every part of one supplier-line contract into a single object: the contract header and
 * details, the agency-agreement entries for regular broadband, dedicated line and other services,
 * and the supplier application, account-opening, broadband and tariff information. It also carries
 * settlement data and attachments. Sections that occur once are single objects, and repeatable
 * sections are lists, so the whole contract travels together.
 */
package com.ruoyi.dto.contract;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel(value = "合同对象",description = "合同对象")
@Data
public class ContractSupplineHandleDTO {

    /**合同主表*/
    @ApiModelProperty("合同主表")
    private ContractDTO contractDTO;

    /** 合同详情信息 */
    @ApiModelProperty("合同详情信息")
    private ContractDetailDTO  contractDetailDTO;

    /** 合同-业务代理协议——普通宽带 */
    @ApiModelProperty("合同-业务代理协议——普通宽带")
    private List<ContractSupplineRegularBroadbandDTO> listContractSupplineRegularBroadbandDTOS;

    /** 合同-业务代理协议——专线 */
    @ApiModelProperty("合同-业务代理协议——专线")
    private List<ContractSupplineADedicatedLineDTO> listContractSupplineADedicatedLineDTOS;

    /**合同-业务代理协议——其他 */
    @ApiModelProperty("合同-业务代理协议——其他")
    private List<ContractSupplineOtherDTO> listContractSupplineOtherDTOS;

    /***合同-供应商合同——应用信息 */
    @ApiModelProperty("合同-供应商合同——应用信息")
    private  ContractSupplineApplicationInformationDTO  ContractSupplineApplicationInformation;

    /** 合同-供应商合同——宽带基本信息 */
    @ApiModelProperty("合同-供应商合同——宽带基本信息")
    private List<ContractSupplineBasicBroadbandInformationDTO> listContractSupplineApplicationInformationDTOS;

    /** 合同-供应商合同——开户信息  */
    @ApiModelProperty("合同-供应商合同——开户信息 ")
    private  ContractSupplineAccountOpeningInformationDTO  contractSupplineAccountOpeningInformation;

    /**合同-供应商合同——资费信息 */
    @ApiModelProperty("合同-供应商合同——资费信息")
    private List<ContractSupplineTariffInformationDTO> listContractSupplineTariffInformationDTOS;

    /**合同-结算信息*/
    @ApiModelProperty("合同-结算信息")
    private ContractSettlementInformationDTO contractSettlementInformationDTO;

    /**合同-附件*/
    @ApiModelProperty("合同-附件")
    private List<ContractFileDTO>  listContractFileDTOS;

}
