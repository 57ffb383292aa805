/*
 * Manages contracts in two categories, project and supplier. Each contract is one main row plus
 * child rows in per-section tables, and each child row points back to the main row through a
 * contactId column. Creation copies the detail DTO into the main row, saves it to get an id,
 * writes each supplied section under that id and may then start an approval workflow; the
 * transaction is rolled back if any step throws. Updates rewrite the main row and replace every
 * section by removing and re-inserting it, and deletion marks and removes the main row and its
 * sections. Reads rebuild the nested DTOs section by section, and the page, list and export
 * queries share one filter builder per category. Rows written here get DataStatusEnum.INVALID's
 * code and the delete paths set VALID's code, so the status filters in the queries below match
 * INVALID to skip removed contracts.
 */
package com.ruoyi.service.contract.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.csp.sentinel.util.StringUtil;
import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.common.security.utils.SecurityUtils;
import com.ruoyi.core.ISystemService;
import com.ruoyi.dto.SystemRoleUser;
import com.ruoyi.dto.contract.ContractBusinessInformationDTO;
import com.ruoyi.dto.contract.ContractDTO;
import com.ruoyi.dto.contract.ContractDetailDTO;
import com.ruoyi.dto.contract.ContractFileDTO;
import com.ruoyi.dto.contract.ContractFromTaskDTO;
import com.ruoyi.dto.contract.ContractNumberDTO;
import com.ruoyi.dto.contract.ContractPackageSalesDTO;
import com.ruoyi.dto.contract.ContractProjectExporDTO;
import com.ruoyi.dto.contract.ContractProjectHandleDTO;
import com.ruoyi.dto.contract.ContractProjecyConstructionDTO;
import com.ruoyi.dto.contract.ContractProjecyTariffStandardsDTO;
import com.ruoyi.dto.contract.ContractRevenueSharingDTO;
import com.ruoyi.dto.contract.ContractSettlementInformationDTO;
import com.ruoyi.dto.contract.ContractSupplineADedicatedLineDTO;
import com.ruoyi.dto.contract.ContractSupplineAccountOpeningInformationDTO;
import com.ruoyi.dto.contract.ContractSupplineApplicationInformationDTO;
import com.ruoyi.dto.contract.ContractSupplineBasicBroadbandInformationDTO;
import com.ruoyi.dto.contract.ContractSupplineExporDTO;
import com.ruoyi.dto.contract.ContractSupplineHandleDTO;
import com.ruoyi.dto.contract.ContractSupplineOtherDTO;
import com.ruoyi.dto.contract.ContractSupplineRegularBroadbandDTO;
import com.ruoyi.dto.contract.ContractSupplineTariffInformationDTO;
import com.ruoyi.dto.contract.ContractTerminationDTO;
import com.ruoyi.dto.contract.ContractTotalPriceDTO;
import com.ruoyi.dto.contract.SupplementarySignatureContractDTO;
import com.ruoyi.entity.contract.ContractBusinessInformationEntity;
import com.ruoyi.entity.contract.ContractDetailEntity;
import com.ruoyi.entity.contract.ContractEntity;
import com.ruoyi.entity.contract.ContractFileEntity;
import com.ruoyi.entity.contract.ContractPackageSalesEntity;
import com.ruoyi.entity.contract.ContractProjecyConstructionEntity;
import com.ruoyi.entity.contract.ContractProjecyTariffStandardsEntity;
import com.ruoyi.entity.contract.ContractRevenueSharingEntity;
import com.ruoyi.entity.contract.ContractSettlementInformationEntity;
import com.ruoyi.entity.contract.ContractSupplineADedicatedLineEntity;
import com.ruoyi.entity.contract.ContractSupplineAccountOpeningInformationEntity;
import com.ruoyi.entity.contract.ContractSupplineApplicationInformationEntity;
import com.ruoyi.entity.contract.ContractSupplineBasicBroadbandInformationEntity;
import com.ruoyi.entity.contract.ContractSupplineOtherEntity;
import com.ruoyi.entity.contract.ContractSupplineRegularBroadbandEntity;
import com.ruoyi.entity.contract.ContractSupplineTariffInformationEntity;
import com.ruoyi.entity.contract.ContractTotalPriceEntity;
import com.ruoyi.enums.ContractParentCategorEnum;
import com.ruoyi.enums.ContractStatusEnum;
import com.ruoyi.enums.DataStatusEnum;
import com.ruoyi.mapper.contract.ContractMapper;
import com.ruoyi.query.contract.ContractProjectQuery;
import com.ruoyi.query.contract.ContractSupplierQuery;
import com.ruoyi.service.contract.ContractBusinessInformationService;
import com.ruoyi.service.contract.ContractDetailService;
import com.ruoyi.service.contract.ContractFileService;
import com.ruoyi.service.contract.ContractPackageSalesService;
import com.ruoyi.service.contract.ContractProjecyConstructionService;
import com.ruoyi.service.contract.ContractProjecyTariffStandardsService;
import com.ruoyi.service.contract.ContractRevenueSharingService;
import com.ruoyi.service.contract.ContractService;
import com.ruoyi.service.contract.ContractSettlementInformationService;
import com.ruoyi.service.contract.ContractSupplineADedicatedLineService;
import com.ruoyi.service.contract.ContractSupplineAccountOpeningInformationService;
import com.ruoyi.service.contract.ContractSupplineApplicationInformationService;
import com.ruoyi.service.contract.ContractSupplineBasicBroadbandInformationService;
import com.ruoyi.service.contract.ContractSupplineOtherService;
import com.ruoyi.service.contract.ContractSupplineRegularBroadbandService;
import com.ruoyi.service.contract.ContractSupplineTariffInformationService;
import com.ruoyi.service.contract.ContractTotalPriceService;
import com.ruoyi.service.workFlow.ProcessDTO;
import com.ruoyi.service.workFlow.WorkFlowService;
import com.ruoyi.system.api.model.LoginUser;
import com.ruoyi.util.ChinesePinyin;
import com.ruoyi.util.DateUtils;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.UserUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Spring service for the contract main table. The inherited ServiceImpl supplies the unqualified
 * list, count, page, getById, save, updateById and removeById calls used throughout, all bound to
 * ContractMapper and ContractEntity. Child sections are reached through the injected per-section
 * services, and each of those is keyed by the main row's id in its contactId column.
 */
@Service
public class ContractServiceImpl extends ServiceImpl<ContractMapper, ContractEntity> implements ContractService {
    /**
     * Used for error and trace logging. Failures are logged as the JSON form of the exception, not
     * through the usual throwable argument, so stack traces show up only as far as the JSON
     * serialiser renders them.
     */
    private static final Logger log = LoggerFactory.getLogger(ContractServiceImpl.class);
    //--合同订单
    //详情主表
    @Autowired
    private ContractDetailService contractDetailService;
    //    业务信息版块
    @Autowired
    private ContractBusinessInformationService contractBusinessInformationService;
    //    文件信息
    @Autowired
    private ContractFileService contractFileService;
    //终端套餐销售情况明细
    @Autowired
    private ContractPackageSalesService contractPackageSalesService;
    //    项目建设工期主表
    @Autowired
    private ContractProjecyConstructionService contractProjecyConstructionService;
    //    项目建设资费标准
    @Autowired
    private ContractProjecyTariffStandardsService contractProjecyTariffStandardsService;
    //    收益分成条款
    @Autowired
    private ContractRevenueSharingService contractRevenueSharingService;
    //    结算信息
    @Autowired
    private ContractSettlementInformationService contractSettlementInformationService;
    //    总价信息
    @Autowired
    private ContractTotalPriceService contractTotalPriceService;

    //--供应商合同
    //  常规宽带
    @Autowired
    private ContractSupplineRegularBroadbandService contractSupplineRegularBroadbandService;
    //   A类专线
    @Autowired
    private ContractSupplineADedicatedLineService contractSupplineADedicatedLineService;
    //    其他
    @Autowired
    private ContractSupplineOtherService contractSupplineOtherService;
    //    开户申请信息
    @Autowired
    private ContractSupplineApplicationInformationService contractSupplineApplicationInformationService;
    //    基础宽带信息
    @Autowired
    private ContractSupplineBasicBroadbandInformationService contractSupplineBasicBroadbandInformationService;
    //    开户信息
    @Autowired
    private ContractSupplineAccountOpeningInformationService contractSupplineAccountOpeningInformationService;
    //    资费信息
    @Autowired
    private ContractSupplineTariffInformationService contractSupplineTariffInformationService;

    /**
     * Used only by startContractWorkFrom, to fetch a department's user list as JSON before the
     * approval workflow starts.
     */
    @Autowired
    private ISystemService systemService;


    @Resource
    private WorkFlowService workFlowService;

    /**
     * Reads from the detail table, not the main table: it returns every detail row whose
     * customerCode equals the given projectCode and whose status is INVALID's code, so rows set to
     * VALID's code by a delete are left out. An unknown code gives an empty list.
     */
    @Override
    public List<ContractDetailEntity> getContractByProjectCode(String projectCode) {
        //        获取所有合同
        LambdaQueryWrapper<ContractDetailEntity> wrapperContract = new LambdaQueryWrapper<ContractDetailEntity>()
                .eq(ContractDetailEntity::getStatus, DataStatusEnum.INVALID.getCode())
                .eq(ContractDetailEntity::getCustomerCode, projectCode);
        // Returned as the service gives it, with no DTO mapping; callers get the entities
        // themselves.
        List<ContractDetailEntity> contractDetailEntityList = contractDetailService.list(wrapperContract);
        return contractDetailEntityList;
    }

    /**
     * 根据主合同获取子合同
     *
     * @param contractNo
     * @return
     */
    @Override
    public List<SupplementarySignatureContractDTO> getSupplementarySignatureContract(String contractNo) {
        //        获取所有合同
        LambdaQueryWrapper<ContractEntity> wrapperContract = new LambdaQueryWrapper<ContractEntity>()
                .eq(ContractEntity::getStatus, DataStatusEnum.INVALID.getCode())
                .eq(ContractEntity::getContractNo, contractNo);
        // Finds every main row that is still in use and shares this contract number, which covers
        // the first contract and every supplementary signing made under the same number. An
        // unknown number gives an empty list, never null.
        List<ContractEntity> contractDetailEntityList = list(wrapperContract);
        List<SupplementarySignatureContractDTO> list = new ArrayList<>();
        contractDetailEntityList.stream().forEach(entity -> {
            SupplementarySignatureContractDTO dto = new SupplementarySignatureContractDTO();
            // The Long id is turned into text by string concatenation, so an id of 42 becomes "42"
            // and a null id would become the text "null".
            dto.setId(entity.getId() + "");
            dto.setContractSupplementarySignatureNumber(entity.getContractSupplementarySignatureNumber());
            dto.setContractSigningDate(entity.getContractSigningDate());
            list.add(dto);
        });
        return list;
    }

    /**
     * 获取合同编号
     *
     * @param contractNumber
     * @return
     */
    @Override
    public String getContractNumber(ContractNumberDTO contractNumber) {
        // The number is built as unit initials, then type initials, then the signing date as text.
        // Initials come from ChinesePinyin.getInitials and the date format from
        // DateUtils.getDateToString, so those helpers decide the prefix's exact characters.
        String ourContractingUnit = ChinesePinyin.getInitials(contractNumber.getOurContractingUnit());
        String contractType = ChinesePinyin.getInitials(contractNumber.getContractType());
        String contractSigningTime = DateUtils.getDateToString(contractNumber.getContractSigningTime());
        String contractNumberPingyin = ourContractingUnit + contractType + contractSigningTime;

        //按照有效合同数量获取后缀
        LambdaQueryWrapper<ContractEntity> wrapper = new LambdaQueryWrapper<ContractEntity>()
                .eq(ContractEntity::getStatus, DataStatusEnum.INVALID.getCode());
        // The suffix starts from the count of all main rows still in use, across both categories
        // and every date, not from the count for this prefix. Two contracts with different
        // prefixes therefore draw on the same sequence.
        int count = count(wrapper);
        // A deleted contract lowers the count, so a suffix that a contract still holds is skipped.
        while (count > 0 && count(new LambdaQueryWrapper<ContractEntity>().likeLeft(ContractEntity::getContractNo, String.format("%04d", count + 1))) > 0) {
            count++;
        }
        // Pads count + 1 to four digits, the same width that the loop's %04d test checks. Worked
        // example: with 4 contracts in use and no contract number ending in 0005, count + 1 is 5,
        // which is below 10, and the result is prefix + "0005". With count 41 and 0042 already
        // taken, the loop moves count to 42 and the result ends in 0043. From 10000 on, the number
        // is appended without padding.
        if (count > 0) {
            if (count + 1 < 10) {
                return contractNumberPingyin + "000" + (count + 1);
            }
            if (count + 1 < 100) {
                return contractNumberPingyin + "00" + (count + 1);
            }
            if (count + 1 < 1000) {
                return contractNumberPingyin + "0" + (count + 1);
            }
            return contractNumberPingyin + (count + 1);
        }
        // With no contract in use at all, the suffix is the fixed text 1000, not 0001, and the
        // collision loop above is skipped because it needs count > 0.
        return contractNumberPingyin + "1000";
    }

    /**
     * Paged list of project contracts. Filters come from getWrapperProject, the page is fetched
     * through the inherited page call, and each entity is copied into a ContractDTO with its
     * status code replaced by its display name. Paging totals are carried over from the entity
     * page.
     */
    @Override
    public PageResultVo<ContractDTO> getContractProjectListPage(ContractProjectQuery query) {
        LambdaQueryWrapper wrapper = getWrapperProject(query);
        // The raw Page and wrapper types keep the generic page call simple; the rows are
        // ContractEntity because the wrapper is built on that type.
        Page page = page(new Page(query.getPageNum(), query.getPageSize()), wrapper);
        PageResultVo<ContractEntity> resultVo = new PageResultVo<>(page);
        PageResultVo<ContractDTO> contractDTOPageResultVo = new PageResultVo<>();
        List<ContractDTO> contractDTOList = new ArrayList<>();
        // An empty page still returns a result, with an empty data list and the paging figures
        // filled in.
        if (ObjectUtil.isNotEmpty(resultVo.getData())) {
            for (ContractEntity contractEntity : resultVo.getData()) {
                ContractDTO contractDTO = new ContractDTO();
                BeanUtils.copyProperties(contractEntity, contractDTO);
              // The status is stored as a code and shown by name, which mirrors the filter
              // builder: that builder turns a status name from the query back into a code through
              // ContractStatusEnum.getCode.
              contractDTO.setContractStatus(ContractStatusEnum.getName(contractDTO.getContractStatus()));
                contractDTOList.add(contractDTO);
            }
        }
        // Only the paging figures are copied from the entity page; the rows come from the
        // converted list built above.
        contractDTOPageResultVo.setData(contractDTOList);
        contractDTOPageResultVo.setPageSize(resultVo.getPageSize());
        contractDTOPageResultVo.setPageNum(resultVo.getPageNum());
        contractDTOPageResultVo.setTotal(resultVo.getTotal());
        contractDTOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());
        return contractDTOPageResultVo;
    }

    /**
     * Same flow as the project page, but the filters come from getWrapperSupplier, which limits
     * the rows to the supplier category.
     */
    @Override
    public PageResultVo<ContractDTO> getContractSupplierListPage(ContractSupplierQuery query) {
        LambdaQueryWrapper wrapper = getWrapperSupplier(query);
        Page page = page(new Page(query.getPageNum(), query.getPageSize()), wrapper);
        PageResultVo<ContractEntity> resultVo = new PageResultVo<>(page);
        PageResultVo<ContractDTO> contractDTOPageResultVo = new PageResultVo<>();
        List<ContractDTO> contractDTOList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(resultVo.getData())) {
            for (ContractEntity contractEntity : resultVo.getData()) {
                ContractDTO contractDTO = new ContractDTO();
                BeanUtils.copyProperties(contractEntity, contractDTO);
                contractDTO.setContractStatus(ContractStatusEnum.getName(contractDTO.getContractStatus()));
                contractDTOList.add(contractDTO);
            }
        }
        contractDTOPageResultVo.setData(contractDTOList);
        contractDTOPageResultVo.setPageSize(resultVo.getPageSize());
        contractDTOPageResultVo.setPageNum(resultVo.getPageNum());
        contractDTOPageResultVo.setTotal(resultVo.getTotal());
        contractDTOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());
        return contractDTOPageResultVo;
    }

    /**
     * Export variant of the project list. It applies the same filters with no paging, so it
     * returns every matching row, and it maps each row to ContractProjectExporDTO with the status
     * shown by name.
     */
    @Override
    public List<ContractProjectExporDTO> getContractProjectList(ContractProjectQuery query) {
        LambdaQueryWrapper wrapper = getWrapperProject(query);
        List<ContractEntity> contractEntityList = list(wrapper);
        List<ContractProjectExporDTO> contractDTOList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(contractEntityList)) {
            for (ContractEntity contractEntity : contractEntityList) {
                ContractProjectExporDTO contractDTO = new ContractProjectExporDTO();
                BeanUtils.copyProperties(contractEntity, contractDTO);
                contractDTO.setContractStatus(ContractStatusEnum.getName(contractDTO.getContractStatus()));
                // A fixed category label is written for the export sheet in place of the stored
                // category value.
                contractDTO.setContractCategory("项目合同");
                contractDTOList.add(contractDTO);
            }
        }
        return contractDTOList;
    }

    /**
     * Export variant of the supplier list: the supplier filters, no paging, status shown by name,
     * and a fixed supplier category label on every row.
     */
    @Override
    public List<ContractSupplineExporDTO> getContractSupplineList(ContractSupplierQuery query) {
        LambdaQueryWrapper wrapper = getWrapperSupplier(query);
        List<ContractEntity> contractEntityList = list(wrapper);
        List<ContractSupplineExporDTO> contractDTOList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(contractEntityList)) {
            for (ContractEntity contractEntity : contractEntityList) {
                ContractSupplineExporDTO contractDTO = new ContractSupplineExporDTO();
                BeanUtils.copyProperties(contractEntity, contractDTO);
                contractDTO.setContractStatus(ContractStatusEnum.getName(contractDTO.getContractStatus()));
                contractDTO.setContractCategory("供应商合同");
                contractDTOList.add(contractDTO);
            }
        }
        return contractDTOList;
    }

    /**
     * Looks up the main row whose contractFormTaskId equals the given id. It matches on the value
     * written by updateContractFromTaskId, not on processInstId, and applies no status filter, so
     * a removed contract can still be found here.
     */
    @Override
    public ContractEntity getContractProjectHandleDTOByProcessInstanceld(String processInstanceld) {
        ContractDTO contractDTO = new ContractDTO();
        ContractEntity contractEntity = null;
        //        获取合同详情
        LambdaQueryWrapper<ContractEntity> wrapperContract = new LambdaQueryWrapper<ContractEntity>()
                .eq(ContractEntity::getContractFormTaskId, processInstanceld);
        // More than one match is possible because the column has no uniqueness rule in this code;
        // only the first row returned is used.
        List<ContractEntity> contractDetailEntityList = list(wrapperContract);
        if (ObjectUtil.isNotEmpty(contractDetailEntityList) && contractDetailEntityList.size() > 0) {
            return contractDetailEntityList.get(0);
        }

        // With no match this returns null, since contractEntity is never reassigned.
        return contractEntity;
    }

    /**
     * Builds the full project view for one contract id. It reads the main row, then queries each
     * project section by contactId: detail, files, business information, package sales,
     * construction schedule, tariff standards, revenue sharing, settlement and total price. Each
     * result is copied into the matching DTO slot.
     */
    @Override
    public ContractProjectHandleDTO getContractProjectHandleDTOById(Long id) {
        ContractProjectHandleDTO dto = new ContractProjectHandleDTO();
        ContractEntity contractEntity = getById(id);
        // An unknown id gives an empty handle DTO rather than null, so callers must check
        // getContractDTO for null to tell that apart.
        if (contractEntity == null) return dto;
        ContractDTO contractDTO = new ContractDTO();
        // This copy keeps the stored status code; unlike the list pages, it does not turn the
        // status into its display name.
        BeanUtils.copyProperties(contractEntity, contractDTO);
        dto.setContractDTO(contractDTO);

//        获取合同详情
        LambdaQueryWrapper<ContractDetailEntity> wrapperContractDetail = new LambdaQueryWrapper<ContractDetailEntity>()
                .eq(ContractDetailEntity::getContactId, id);
        // Detail is treated as one row per contract: if several rows share the contactId, the
        // first one returned wins and the others are ignored.
        List<ContractDetailEntity> contractDetailEntityList = contractDetailService.list(wrapperContractDetail);
        if (ObjectUtil.isNotEmpty(contractDetailEntityList) && contractDetailEntityList.size() > 0) {
            ContractDetailDTO contractDetailDTO = new ContractDetailDTO();
            BeanUtils.copyProperties(contractDetailEntityList.get(0), contractDetailDTO);
            dto.setContractDetailDTO(contractDetailDTO);
        }

//        获取文件
        LambdaQueryWrapper<ContractFileEntity> wrapperContractFile = new LambdaQueryWrapper<ContractFileEntity>()
                .eq(ContractFileEntity::getContactId, id);
        List<ContractFileEntity> contractFileEntityList = contractFileService.list(wrapperContractFile);
        List<ContractFileDTO> listContractFileDTOS = new ArrayList<>();
        // List sections are copied in full. When no rows exist, the DTO's list is left unset
        // rather than set to an empty list, so callers can get null here.
        if (ObjectUtil.isNotEmpty(contractFileEntityList) && contractFileEntityList.size() > 0) {
            contractFileEntityList.forEach(entity -> {
                ContractFileDTO contractFileDTO = new ContractFileDTO();
                BeanUtils.copyProperties(entity, contractFileDTO);
                listContractFileDTOS.add(contractFileDTO);
            });
            dto.setListContractFileDTOS(listContractFileDTOS);
        }
//      获取业务信息
        LambdaQueryWrapper<ContractBusinessInformationEntity> wrapperContractBusinessInformation = new LambdaQueryWrapper<ContractBusinessInformationEntity>()
                .eq(ContractBusinessInformationEntity::getContactId, id);
        List<ContractBusinessInformationEntity> contractBusinessInformationEntityList = contractBusinessInformationService.list(wrapperContractBusinessInformation);
        List<ContractBusinessInformationDTO> listContractBusinessInformationDTOS = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(contractBusinessInformationEntityList) && contractBusinessInformationEntityList.size() > 0) {
            contractBusinessInformationEntityList.forEach(entity -> {
                ContractBusinessInformationDTO contractBusinessInformationDTO = new ContractBusinessInformationDTO();
                BeanUtils.copyProperties(entity, contractBusinessInformationDTO);
                listContractBusinessInformationDTOS.add(contractBusinessInformationDTO);
            });
            dto.setListContractBusinessInformationDTOS(listContractBusinessInformationDTOS);
        }

//        获取终端套餐销售
        LambdaQueryWrapper<ContractPackageSalesEntity> wrapperContractPackageSales = new LambdaQueryWrapper<ContractPackageSalesEntity>()
                .eq(ContractPackageSalesEntity::getContactId, id);
        List<ContractPackageSalesEntity> contractPackageSalesEntityList = contractPackageSalesService.list(wrapperContractPackageSales);
        List<ContractPackageSalesDTO> listContractPackageSalesDTOS = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(contractPackageSalesEntityList) && contractPackageSalesEntityList.size() > 0) {
            contractPackageSalesEntityList.forEach(entity -> {
                ContractPackageSalesDTO contractPackageSalesDTO = new ContractPackageSalesDTO();
                BeanUtils.copyProperties(entity, contractPackageSalesDTO);
                listContractPackageSalesDTOS.add(contractPackageSalesDTO);
            });
            dto.setListContractPackageSalesDTOS(listContractPackageSalesDTOS);
        }

//        获取项目建设工期
        LambdaQueryWrapper<ContractProjecyConstructionEntity> wrapperContractProjecyConstruction = new LambdaQueryWrapper<ContractProjecyConstructionEntity>()
                .eq(ContractProjecyConstructionEntity::getContactId, id);
        // The construction schedule, revenue sharing, settlement and total price sections are read
        // as single rows, in the same first-row-wins way as the detail.
        List<ContractProjecyConstructionEntity> contractProjecyConstructionEntityList = contractProjecyConstructionService.list(wrapperContractProjecyConstruction);
        if (ObjectUtil.isNotEmpty(contractProjecyConstructionEntityList) && contractProjecyConstructionEntityList.size() > 0) {
            ContractProjecyConstructionDTO contractProjecyConstructionDTO = new ContractProjecyConstructionDTO();
            BeanUtils.copyProperties(contractProjecyConstructionEntityList.get(0), contractProjecyConstructionDTO);
            dto.setContractProjecyConstructionDTO(contractProjecyConstructionDTO);
        }
//        获取项目建设资费标准
        LambdaQueryWrapper<ContractProjecyTariffStandardsEntity> wrapperContractProjecyTariffStandards = new LambdaQueryWrapper<ContractProjecyTariffStandardsEntity>()
                .eq(ContractProjecyTariffStandardsEntity::getContactId, id);
        List<ContractProjecyTariffStandardsEntity> ContractProjecyTariffStandardsEntityList = contractProjecyTariffStandardsService.list(wrapperContractProjecyTariffStandards);
        List<ContractProjecyTariffStandardsDTO> listContractProjecyTariffStandardsDTOS = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(ContractProjecyTariffStandardsEntityList) && ContractProjecyTariffStandardsEntityList.size() > 0) {
            ContractProjecyTariffStandardsEntityList.forEach(entity -> {
                ContractProjecyTariffStandardsDTO contractProjecyTariffStandardsDTO = new ContractProjecyTariffStandardsDTO();
                BeanUtils.copyProperties(entity, contractProjecyTariffStandardsDTO);
                listContractProjecyTariffStandardsDTOS.add(contractProjecyTariffStandardsDTO);
            });
            dto.setListContractProjecyTariffStandardsDTOS(listContractProjecyTariffStandardsDTOS);
        }
//      获取收益分成条款
        LambdaQueryWrapper<ContractRevenueSharingEntity> wrapperContractRevenueSharing = new LambdaQueryWrapper<ContractRevenueSharingEntity>()
                .eq(ContractRevenueSharingEntity::getContactId, id);
        // Revenue sharing is read as one row per contract, the first row returned.
        List<ContractRevenueSharingEntity> contractRevenueSharingEntityList = contractRevenueSharingService.list(wrapperContractRevenueSharing);
        if (ObjectUtil.isNotEmpty(contractRevenueSharingEntityList) && contractRevenueSharingEntityList.size() > 0) {
            ContractRevenueSharingDTO contractRevenueSharingDTO = new ContractRevenueSharingDTO();
            BeanUtils.copyProperties(contractRevenueSharingEntityList.get(0), contractRevenueSharingDTO);
            dto.setContractRevenueSharingDTO(contractRevenueSharingDTO);
        }
//        获取结算信息
        LambdaQueryWrapper<ContractSettlementInformationEntity> wrapperContractSettlementInformation = new LambdaQueryWrapper<ContractSettlementInformationEntity>()
                .eq(ContractSettlementInformationEntity::getContactId, id);
        // Settlement is read as one row per contract, the first row returned.
        List<ContractSettlementInformationEntity> contractSettlementInformationEntityList = contractSettlementInformationService.list(wrapperContractSettlementInformation);
        if (ObjectUtil.isNotEmpty(contractSettlementInformationEntityList) && contractSettlementInformationEntityList.size() > 0) {
            ContractSettlementInformationDTO contractSettlementInformationDTO = new ContractSettlementInformationDTO();
            BeanUtils.copyProperties(contractSettlementInformationEntityList.get(0), contractSettlementInformationDTO);
            dto.setContractSettlementInformationDTO(contractSettlementInformationDTO);
        }

//        获取总价信息
        LambdaQueryWrapper<ContractTotalPriceEntity> wrapperContractTotalPrice = new LambdaQueryWrapper<ContractTotalPriceEntity>()
                .eq(ContractTotalPriceEntity::getContactId, id);
        // Total price is read as one row per contract, the first row returned.
        List<ContractTotalPriceEntity> contractTotalPriceEntityList = contractTotalPriceService.list(wrapperContractTotalPrice);
        if (ObjectUtil.isNotEmpty(contractTotalPriceEntityList) && contractTotalPriceEntityList.size() > 0) {
            ContractTotalPriceDTO contractTotalPriceDTO = new ContractTotalPriceDTO();
            BeanUtils.copyProperties(contractTotalPriceEntityList.get(0), contractTotalPriceDTO);
            dto.setContractTotalPriceDTO(contractTotalPriceDTO);
        }
        return dto;
    }

    /**
     * Supplier counterpart of getContractProjectHandleDTOById. It reads the main row, then the
     * detail, files and settlement sections, then the supplier sections: regular broadband,
     * A-class dedicated line, other, application information, basic broadband, account opening and
     * tariff information. As in the project version, an unknown id yields an empty DTO.
     */
    @Override
    public ContractSupplineHandleDTO getContractSupplineHandleDTOById(Long id) {
        ContractSupplineHandleDTO dto = new ContractSupplineHandleDTO();
        ContractEntity contractEntity = getById(id);
        if (contractEntity == null) return dto;
        ContractDTO contractDTO = new ContractDTO();
        BeanUtils.copyProperties(contractEntity, contractDTO);
        dto.setContractDTO(contractDTO);

//        获取合同详情
        LambdaQueryWrapper<ContractDetailEntity> wrapperContractDetail = new LambdaQueryWrapper<ContractDetailEntity>()
                .eq(ContractDetailEntity::getContactId, id);
        List<ContractDetailEntity> contractDetailEntityList = contractDetailService.list(wrapperContractDetail);
        if (ObjectUtil.isNotEmpty(contractDetailEntityList) && contractDetailEntityList.size() > 0) {
            ContractDetailDTO contractDetailDTO = new ContractDetailDTO();
            BeanUtils.copyProperties(contractDetailEntityList.get(0), contractDetailDTO);
            dto.setContractDetailDTO(contractDetailDTO);
        }

//        获取文件
        LambdaQueryWrapper<ContractFileEntity> wrapperContractFile = new LambdaQueryWrapper<ContractFileEntity>()
                .eq(ContractFileEntity::getContactId, id);
        List<ContractFileEntity> contractFileEntityList = contractFileService.list(wrapperContractFile);
        List<ContractFileDTO> listContractFileDTOS = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(contractFileEntityList) && contractFileEntityList.size() > 0) {
            contractFileEntityList.forEach(entity -> {
                ContractFileDTO contractFileDTO = new ContractFileDTO();
                BeanUtils.copyProperties(entity, contractFileDTO);
                listContractFileDTOS.add(contractFileDTO);
            });
            dto.setListContractFileDTOS(listContractFileDTOS);
        }
//        获取结算信息
        LambdaQueryWrapper<ContractSettlementInformationEntity> wrapperContractSettlementInformation = new LambdaQueryWrapper<ContractSettlementInformationEntity>()
                .eq(ContractSettlementInformationEntity::getContactId, id);
        List<ContractSettlementInformationEntity> contractSettlementInformationEntityList = contractSettlementInformationService.list(wrapperContractSettlementInformation);
        if (ObjectUtil.isNotEmpty(contractSettlementInformationEntityList) && contractSettlementInformationEntityList.size() > 0) {
            ContractSettlementInformationDTO contractSettlementInformationDTO = new ContractSettlementInformationDTO();
            BeanUtils.copyProperties(contractSettlementInformationEntityList.get(0), contractSettlementInformationDTO);
            dto.setContractSettlementInformationDTO(contractSettlementInformationDTO);
        }


//        常规宽带
        LambdaQueryWrapper<ContractSupplineRegularBroadbandEntity> wrapperContractSupplineRegularBroadband = new LambdaQueryWrapper<ContractSupplineRegularBroadbandEntity>()
                .eq(ContractSupplineRegularBroadbandEntity::getContactId, id);
        // Regular broadband, dedicated line, other, basic broadband and tariff rows are list
        // sections. Each one is set on the DTO only when at least one row exists.
        List<ContractSupplineRegularBroadbandEntity> contractSupplineRegularBroadbandEntityList = contractSupplineRegularBroadbandService.list(wrapperContractSupplineRegularBroadband);
        List<ContractSupplineRegularBroadbandDTO> listContractSupplineRegularBroadbandDTOS = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(contractSupplineRegularBroadbandEntityList) && contractSupplineRegularBroadbandEntityList.size() > 0) {
            contractSupplineRegularBroadbandEntityList.forEach(entity -> {
                ContractSupplineRegularBroadbandDTO contractSupplineRegularBroadbandDTO = new ContractSupplineRegularBroadbandDTO();
                BeanUtils.copyProperties(entity, contractSupplineRegularBroadbandDTO);
                listContractSupplineRegularBroadbandDTOS.add(contractSupplineRegularBroadbandDTO);
            });
            dto.setListContractSupplineRegularBroadbandDTOS(listContractSupplineRegularBroadbandDTOS);
        }

//        A类专线
        LambdaQueryWrapper<ContractSupplineADedicatedLineEntity> wrapperContractSupplineADedicatedLine = new LambdaQueryWrapper<ContractSupplineADedicatedLineEntity>()
                .eq(ContractSupplineADedicatedLineEntity::getContactId, id);
        List<ContractSupplineADedicatedLineEntity> contractSupplineADedicatedLineEntityList = contractSupplineADedicatedLineService.list(wrapperContractSupplineADedicatedLine);
        List<ContractSupplineADedicatedLineDTO> listContractSupplineADedicatedLineDTOS = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(contractSupplineADedicatedLineEntityList) && contractSupplineADedicatedLineEntityList.size() > 0) {
            contractSupplineADedicatedLineEntityList.forEach(entity -> {
                ContractSupplineADedicatedLineDTO contractSupplineADedicatedLineDTO = new ContractSupplineADedicatedLineDTO();
                BeanUtils.copyProperties(entity, contractSupplineADedicatedLineDTO);
                listContractSupplineADedicatedLineDTOS.add(contractSupplineADedicatedLineDTO);
            });
            dto.setListContractSupplineADedicatedLineDTOS(listContractSupplineADedicatedLineDTOS);
        }

//        其他
        LambdaQueryWrapper<ContractSupplineOtherEntity> wrapperContractSupplineOther = new LambdaQueryWrapper<ContractSupplineOtherEntity>()
                .eq(ContractSupplineOtherEntity::getContactId, id);
        List<ContractSupplineOtherEntity> contractSupplineOtherEntityList = contractSupplineOtherService.list(wrapperContractSupplineOther);
        List<ContractSupplineOtherDTO> listContractSupplineOtherDTOS = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(contractSupplineOtherEntityList) && contractSupplineOtherEntityList.size() > 0) {
            contractSupplineOtherEntityList.forEach(entity -> {
                ContractSupplineOtherDTO contractSupplineOtherDTO = new ContractSupplineOtherDTO();
                BeanUtils.copyProperties(entity, contractSupplineOtherDTO);
                listContractSupplineOtherDTOS.add(contractSupplineOtherDTO);
            });
            dto.setListContractSupplineOtherDTOS(listContractSupplineOtherDTOS);
        }

        //        开户申请信息
        LambdaQueryWrapper<ContractSupplineApplicationInformationEntity> wrapperContractSupplineApplicationInformation = new LambdaQueryWrapper<ContractSupplineApplicationInformationEntity>()
                .eq(ContractSupplineApplicationInformationEntity::getContactId, id);
        List<ContractSupplineApplicationInformationEntity> contractSupplineApplicationInformationEntityList = contractSupplineApplicationInformationService.list(wrapperContractSupplineApplicationInformation);
        // Application information is read as a single row, the first one returned.
        if (ObjectUtil.isNotEmpty(contractSupplineApplicationInformationEntityList) && contractSupplineApplicationInformationEntityList.size() > 0) {
            ContractSupplineApplicationInformationDTO contractSupplineApplicationInformation = new ContractSupplineApplicationInformationDTO();
            BeanUtils.copyProperties(contractSupplineApplicationInformationEntityList.get(0), contractSupplineApplicationInformation);
            dto.setContractSupplineApplicationInformation(contractSupplineApplicationInformation);
        }

        //        基础宽带信息
        LambdaQueryWrapper<ContractSupplineBasicBroadbandInformationEntity> wrapperContractSupplineBasicBroadbandInformation = new LambdaQueryWrapper<ContractSupplineBasicBroadbandInformationEntity>()
                .eq(ContractSupplineBasicBroadbandInformationEntity::getContactId, id);
        List<ContractSupplineBasicBroadbandInformationEntity> contractSupplineBasicBroadbandInformationEntityList = contractSupplineBasicBroadbandInformationService.list(wrapperContractSupplineBasicBroadbandInformation);
        // Basic broadband rows are placed in the DTO slot named for application information lists.
        // handleContractSuppline reads basic broadband entries from that same getter when saving,
        // so the read and write paths agree on the slot.
        List<ContractSupplineBasicBroadbandInformationDTO> listContractSupplineApplicationInformationDTOS = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(contractSupplineBasicBroadbandInformationEntityList) && contractSupplineBasicBroadbandInformationEntityList.size() > 0) {
            contractSupplineBasicBroadbandInformationEntityList.forEach(entity -> {
                ContractSupplineBasicBroadbandInformationDTO contractSupplineBasicBroadbandInformationDTO = new ContractSupplineBasicBroadbandInformationDTO();
                BeanUtils.copyProperties(entity, contractSupplineBasicBroadbandInformationDTO);
                listContractSupplineApplicationInformationDTOS.add(contractSupplineBasicBroadbandInformationDTO);
            });
            dto.setListContractSupplineApplicationInformationDTOS(listContractSupplineApplicationInformationDTOS);
        }

        //        开户信息
        LambdaQueryWrapper<ContractSupplineAccountOpeningInformationEntity> wrapperContractSupplineAccountOpeningInformation = new LambdaQueryWrapper<ContractSupplineAccountOpeningInformationEntity>()
                .eq(ContractSupplineAccountOpeningInformationEntity::getContactId, id);
        List<ContractSupplineAccountOpeningInformationEntity> contractSupplineAccountOpeningInformationEntityList = contractSupplineAccountOpeningInformationService.list(wrapperContractSupplineAccountOpeningInformation);
        // Account opening information is read as a single row, the first one returned.
        if (ObjectUtil.isNotEmpty(contractSupplineAccountOpeningInformationEntityList) && contractSupplineAccountOpeningInformationEntityList.size() > 0) {
            ContractSupplineAccountOpeningInformationDTO contractSupplineAccountOpeningInformation = new ContractSupplineAccountOpeningInformationDTO();
            BeanUtils.copyProperties(contractSupplineAccountOpeningInformationEntityList.get(0), contractSupplineAccountOpeningInformation);
            dto.setContractSupplineAccountOpeningInformation(contractSupplineAccountOpeningInformation);
        }


        //      资费信息
        LambdaQueryWrapper<ContractSupplineTariffInformationEntity> wrapperContractSupplineTariffInformation = new LambdaQueryWrapper<ContractSupplineTariffInformationEntity>()
                .eq(ContractSupplineTariffInformationEntity::getContactId, id);
        List<ContractSupplineTariffInformationEntity> ContractSupplineTariffInformationEntityList = contractSupplineTariffInformationService.list(wrapperContractSupplineTariffInformation);
        List<ContractSupplineTariffInformationDTO> listContractSupplineTariffInformationDTOS = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(ContractSupplineTariffInformationEntityList) && ContractSupplineTariffInformationEntityList.size() > 0) {
            ContractSupplineTariffInformationEntityList.forEach(entity -> {
                ContractSupplineTariffInformationDTO contractSupplineTariffInformationDTO = new ContractSupplineTariffInformationDTO();
                BeanUtils.copyProperties(entity, contractSupplineTariffInformationDTO);
                listContractSupplineTariffInformationDTOS.add(contractSupplineTariffInformationDTO);
            });
            dto.setListContractSupplineTariffInformationDTOS(listContractSupplineTariffInformationDTOS);
        }


        return dto;
    }

    /**
     * Saves the main row, then its child sections, then starts the approval workflow. On any
     * exception it returns null instead of an id, logs the exception and rolls back the saved rows.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String createContractSuppline(ContractSupplineHandleDTO contractSupplineHandleDTO) {
        // The catch turns every failure into a null return after marking the transaction for
        // rollback. Callers see only null and not the cause, which is logged.
        try {
            //保存主表
            ContractEntity contractEntity = new ContractEntity();
            // The main row's fields come from the detail DTO, not from ContractDTO. Only the
            // contract status is taken from ContractDTO, and the end time is read from the detail
            // DTO's getContactsEndTime.
            BeanUtils.copyProperties(contractSupplineHandleDTO.getContractDetailDTO(), contractEntity);
            contractEntity.setContractCategory(ContractParentCategorEnum.suppline.name());
            // Clearing the id makes save insert a new row with a generated id, even if the detail
            // DTO carried an id that was copied across.
            contractEntity.setId(null);
            contractEntity.setCreateTime(new Date());
            contractEntity.setUpdateTime(new Date());
            // INVALID's code is the value this class gives rows in use; the delete methods later
            // switch it to VALID's code.
            contractEntity.setStatus(DataStatusEnum.INVALID.getCode());
            contractEntity.setContractEndTime(contractSupplineHandleDTO.getContractDetailDTO().getContactsEndTime());
            contractEntity.setContractStatus(contractSupplineHandleDTO.getContractDTO().getContractStatus());
            // The supplementary number is computed before this row is saved, so it equals the
            // count of rows already in use under the same contract number. For example, the first
            // contract under a number gets "0", and with two such rows present the new one gets
            // "2".
            contractEntity.setContractSupplementarySignatureNumber(getContractSupplementarySignatureNumber(contractSupplineHandleDTO.getContractDetailDTO().getContractNo()) + "");

            contractEntity.setUpdateId(UserUtils.getLongUserId());
            contractEntity.setCreateId(UserUtils.getLongUserId());
            // save must run before the sections are written, because it fills the generated id
            // into contractEntity and every child row takes that id as its contactId.
            // handleContractSuppline is called on this, so Spring's @Async proxy is bypassed and
            // it runs in this transaction.
            save(contractEntity);

//        处理相关模块数据
            handleContractSuppline(contractSupplineHandleDTO, contractEntity.getId());

//        发起流程，失败时返回错误信息
            String message = startContractWorkFrom(contractEntity.getId());
            // startContractWorkFrom returns a message only on failure. Throwing here sends control
            // to the catch below, which rolls back the main row and its sections along with it.
            if (message != null) throw new RuntimeException(message);
            return contractEntity.getId().toString();
        } catch (Exception e) {
            log.error("createContractSuppline:" + JSON.toJSON(e));
            // Marking rollback-only is needed because the exception is swallowed: without it the
            // transaction would commit whatever was saved before the failure.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return null;
        }

    }

    /**
     * Rewrites a supplier contract in place. It overwrites the main row from the detail DTO, then
     * deletes every supplier section and inserts them again from the request. Unlike creation, it
     * keeps the creation fields and the supplementary number, and it starts no workflow.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean updateContractSuppline(ContractSupplineHandleDTO contractSupplineHandleDTO) {
        try {
            //保存主表
            ContractEntity contractEntity = getById(contractSupplineHandleDTO.getContractDTO().getId());
            // An unknown id throws, and the catch below turns that into a false result with a
            // rollback.
            if (contractEntity == null) throw new RuntimeException("入参Id错误，未查到待修改数据！");
            // The id is captured before the copy and set back afterwards, so an id brought across
            // from the detail DTO cannot point the update at another row.
            Long id = contractSupplineHandleDTO.getContractDTO().getId();
            // Spring's copyProperties copies every property that both types share, nulls included,
            // so any shared field left empty in the detail DTO is cleared on the stored row.
            BeanUtils.copyProperties(contractSupplineHandleDTO.getContractDetailDTO(), contractEntity);
            contractEntity.setContractCategory(ContractParentCategorEnum.suppline.name());
            contractEntity.setUpdateTime(new Date());
            contractEntity.setStatus(DataStatusEnum.INVALID.getCode());
            contractEntity.setContractStatus(contractSupplineHandleDTO.getContractDTO().getContractStatus());
            contractEntity.setContractEndTime(contractSupplineHandleDTO.getContractDetailDTO().getContactsEndTime());
            contractEntity.setId(id);
            contractEntity.setUpdateId(UserUtils.getLongUserId());
            updateById(contractEntity);
            // Sections are replaced, not merged: after the delete, only the sections present in
            // this request exist again, so a section left out of the DTO ends up with no rows.
            // Both helpers are called on this, so they run synchronously inside this transaction.
            deleteSupplineByContractId(id);
            handleContractSuppline(contractSupplineHandleDTO, id);
            return true;
        } catch (Exception e) {
            log.error("updateContractSuppline:" + JSON.toJSON(e));
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return false;
        }
    }

    /**
     * 创建项目合同
     *
     * @param contractProjectHandleDTO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String createContractProject(ContractProjectHandleDTO contractProjectHandleDTO) {
        // Project counterpart of createContractSuppline, with the same order of steps: save the
        // main row, write the project sections under its id, and start the workflow. Any failure
        // marks the transaction for rollback and makes the method return null.
        try {
            //保存主表
            ContractEntity contractEntity = new ContractEntity();
            BeanUtils.copyProperties(contractProjectHandleDTO.getContractDetailDTO(), contractEntity);
            // The enum constant's name is what is stored, so the category column holds the text
            // project. startContractWorkFrom compares against that same literal.
            contractEntity.setContractCategory(ContractParentCategorEnum.project.name());
            contractEntity.setId(null);
            contractEntity.setCreateTime(new Date());
            contractEntity.setUpdateTime(new Date());
            contractEntity.setStatus(DataStatusEnum.INVALID.getCode());
            contractEntity.setContractStatus(contractProjectHandleDTO.getContractDTO().getContractStatus());
            contractEntity.setContractEndTime(contractProjectHandleDTO.getContractDetailDTO().getContactsEndTime());
            // Counts rows already in use under this contract number before the insert, so the new
            // row's supplementary number is that count, starting at "0" for the first contract.
            contractEntity.setContractSupplementarySignatureNumber(getContractSupplementarySignatureNumber(contractProjectHandleDTO.getContractDetailDTO().getContractNo()) + "");

            contractEntity.setUpdateId(UserUtils.getLongUserId());
            contractEntity.setCreateId(UserUtils.getLongUserId());
            // The insert fills the generated id, which handleContractProject then writes into
            // every project section row.
            save(contractEntity);
//        处理相关模块数据
            handleContractProject(contractProjectHandleDTO, contractEntity.getId());
//        发起流程，失败时返回错误信息
            String message = startContractWorkFrom(contractEntity.getId());
            // A failed workflow start comes back as a message; throwing it rolls back the contract
            // and its sections.
            if (message != null) throw new RuntimeException(message);
            return contractEntity.getId().toString();
        } catch (Exception e) {
            log.error("createContractProject:" + JSON.toJSON(e));
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return null;
        }
    }

    /**
     * 获取子合同序号
     *
     * @param contractNo
     * @return
     */
    @Override
    public String getContractSupplementarySignatureNumber(String contractNo) {
        // Counts the main rows still in use that share this contract number, across both
        // categories.
        LambdaQueryWrapper<ContractEntity> wrapperContract = new LambdaQueryWrapper<ContractEntity>()
                .eq(ContractEntity::getStatus, DataStatusEnum.INVALID.getCode())
                .eq(ContractEntity::getContractNo, contractNo);
        List<ContractEntity> contractDetailEntityList = list(wrapperContract);
        // No matching rows gives "0"; otherwise the size is returned as text. For example, three
        // rows in use under one number give "3", which becomes the next supplementary number.
        if (ObjectUtil.isEmpty(contractDetailEntityList)) {
            return "0";
        }
        return String.valueOf(contractDetailEntityList.size());
    }

    /**
     * Rewrites a project contract: overwrites the main row from the detail DTO, then removes every
     * project section and inserts them again from the request. It keeps the creation fields and
     * the supplementary number, and starts no workflow.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean updateContractProject(ContractProjectHandleDTO contractProjectHandleDTO) {
        //保存主表
        try {
            ContractEntity contractEntity = getById(contractProjectHandleDTO.getContractDTO().getId());
            if (contractEntity == null) throw new RuntimeException("入参Id错误，未查到待修改数据！");
            // The id is read from the stored row, which equals the requested id, and is restored
            // after the copy so the detail DTO cannot redirect the update.
            Long id = contractEntity.getId();
            BeanUtils.copyProperties(contractProjectHandleDTO.getContractDetailDTO(), contractEntity);
            contractEntity.setContractCategory(ContractParentCategorEnum.project.name());
            contractEntity.setUpdateTime(new Date());
            contractEntity.setStatus(DataStatusEnum.INVALID.getCode());
            contractEntity.setContractStatus(contractProjectHandleDTO.getContractDTO().getContractStatus());
            contractEntity.setContractEndTime(contractProjectHandleDTO.getContractDetailDTO().getContactsEndTime());
            contractEntity.setId(id);
            contractEntity.setUpdateId(UserUtils.getLongUserId());
            updateById(contractEntity);
            // Project sections are fully replaced: anything left out of the request is gone after
            // this call. The helpers run on the caller's thread because they are called on this.
            deleteProjectByContractId(id);
            handleContractProject(contractProjectHandleDTO, id);
            return true;
        } catch (Exception e) {
            log.error("updateContractProject:" + JSON.toJSON(e));
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return false;
        }

    }

    /**
     * 更新formTaskId
     *
     * @param contractFromTaskDTO
     * @return
     */
    @Override
    public Boolean updateContractFromTaskId(ContractFromTaskDTO contractFromTaskDTO) {
        //保存主表
        try {
            // Stores the given form task id on the main row.
            // getContractProjectHandleDTOByProcessInstanceld later matches on this value. An
            // unknown id throws inside the try and gives false.
            ContractEntity contractEntity = getById(contractFromTaskDTO.getId());
            if (contractEntity == null) throw new RuntimeException("入参Id错误，未查到待修改数据！");
            // Only the task id and updater change here; no transaction is declared on this method
            // and no other field is touched.
            contractEntity.setContractFormTaskId(contractFromTaskDTO.getContractFormTaskId());
            contractEntity.setUpdateId(UserUtils.getLongUserId());
            updateById(contractEntity);
            return true;
        } catch (Exception e) {
            log.error("updateContractProject:" + JSON.toJSON(e));
            return false;
        }
    }

    /**
     * 更新合同状态
     */
    @Override
    public Boolean updateContractFromTaskStatus(Long id, String businessStatus) {
        try {
            // Writes the given business status straight into contractStatus, as the raw value
            // passed in, with no mapping through ContractStatusEnum.
            ContractEntity contractEntity = getById(id);
            if (contractEntity == null) throw new RuntimeException("入参Id错误，未查到待修改数据！");
            contractEntity.setContractStatus(businessStatus);
            contractEntity.setUpdateId(UserUtils.getLongUserId());
            updateById(contractEntity);
            return true;
        } catch (Exception e) {
            log.error("updateContractProject:" + JSON.toJSON(e));
            return false;
        }
    }

    @Override
    public Boolean updateContractFromTaskStatusAndContractStatus(ContractEntity entity) {
        return null;
    }

    /**
     * Marks supplier contracts as terminated. With no contract number in the request, it updates
     * the single row given by id. With a number, it updates every row still in use under that
     * number, so the first contract and its supplementary signings are terminated together.
     */
    @Override
    public Boolean terminationContractSuppline(ContractTerminationDTO contractTerminationDTO) {
        try {
            // Branching on the contract number, not the id: a request that carries both is treated
            // as a termination by number, and its id is ignored.
            if (StringUtils.isEmpty(contractTerminationDTO.getContractNo())) {
                // An unknown id leaves contractEntity null, the next setter call throws, and the
                // catch returns false.
                ContractEntity contractEntity = getById(contractTerminationDTO.getId());
                // Reason fields are written only when non-empty, so a request without a reason
                // keeps whatever reason the row already had.
                if (StringUtil.isNotEmpty(contractTerminationDTO.getContractReasonTermination())) {
                    contractEntity.setContractReasonTermination(contractTerminationDTO.getContractReasonTermination());
                }
                if (StringUtil.isNotEmpty(contractTerminationDTO.getContractReasonTerminationRemark())) {
                    contractEntity.setContractReasonTerminationRemark(contractTerminationDTO.getContractReasonTerminationRemark());
                }
                // Both the form status and the contract status are set to the YZZ code, and the
                // status column set by the delete paths is left unchanged, so the row stays
                // visible to the list queries.
                contractEntity.setContractFormStatus(ContractStatusEnum.YZZ.getCode());
                contractEntity.setContractStatus(ContractStatusEnum.YZZ.getCode());
                updateById(contractEntity);
            } else {
                // Rows already removed, whose status is VALID's code, are skipped, and each
                // matching row is updated on its own with updateById.
                LambdaQueryWrapper<ContractEntity> wrapperContract = new LambdaQueryWrapper<ContractEntity>()
                        .eq(ContractEntity::getStatus, DataStatusEnum.INVALID.getCode())
                        .eq(ContractEntity::getContractNo, contractTerminationDTO.getContractNo());
                List<ContractEntity> list = list(wrapperContract);
                if (ObjectUtil.isNotEmpty(list)) {
                    list.stream().forEach(entity -> {
                        if (StringUtil.isNotEmpty(contractTerminationDTO.getContractReasonTermination())) {
                            entity.setContractReasonTermination(contractTerminationDTO.getContractReasonTermination());
                        }
                        if (StringUtil.isNotEmpty(contractTerminationDTO.getContractReasonTerminationRemark())) {
                            entity.setContractReasonTerminationRemark(contractTerminationDTO.getContractReasonTerminationRemark());
                        }
                        entity.setContractFormStatus(ContractStatusEnum.YZZ.getCode());
                        entity.setContractStatus(ContractStatusEnum.YZZ.getCode());
                        updateById(entity);
                    });
                }
            }
            return true;
        } catch (Exception e) {
            log.error("terminationContractSuppline:" + JSON.toJSON(e));
            return false;
        }
    }

    /**
     * Removes a project contract in three steps. It first sets the main row's status to VALID's
     * code so that status-filtered queries skip it, then removes it through removeById, then
     * removes the project sections. Any exception becomes a false result.
     */
    @Override
    public Boolean deleteContractProject(Long id) {
        try {
//        修改主表状态
            Optional.ofNullable(getById(id)).ifPresent(t -> {
                // The Optional guard skips the status update when the id is unknown; the later
                // remove calls then simply match nothing.
                t.setStatus(DataStatusEnum.VALID.getCode());
                updateById(t);
            });
            // The status update runs before the remove, so the row carries VALID's code in
            // whatever form removeById leaves it.
            removeById(id);
//        逻辑删除其他表
            deleteProjectByContractId(id);
            return true;
        } catch (Exception e) {
            log.error("deleteContractProject:" + JSON.toJSON(e));
            return false;
        }

    }

    /**
     * Supplier counterpart of deleteContractProject: it marks the main row with VALID's code,
     * removes it, and removes the supplier sections, returning false on any exception.
     */
    @Override
    public Boolean deleteContractSuppline(Long id) {
        try {
//            修改主表状态
            Optional.ofNullable(getById(id)).ifPresent(t -> {
                t.setStatus(DataStatusEnum.VALID.getCode());
                updateById(t);
            });
            removeById(id);
//        逻辑删除其他表
            deleteSupplineByContractId(id);
            return true;
        } catch (Exception e) {
            log.error("deleteContractProject:" + JSON.toJSON(e));
            return false;
        }
    }

    @Override
    @Async
    public void handleContractSuppline(ContractSupplineHandleDTO contractSupplineHandleDTO, Long id) {

//        合同详情
        if (ObjectUtil.isNotEmpty(contractSupplineHandleDTO.getContractDetailDTO())) {
            // Hutool's isNotEmpty only rejects a null for a plain object, so a detail DTO whose
            // fields are all null still produces a row.
            ContractDetailEntity contractDetailEntity = new ContractDetailEntity();
            ContractDetailDTO contractDetailDTO = contractSupplineHandleDTO.getContractDetailDTO();
            BeanUtils.copyProperties(contractDetailDTO, contractDetailEntity);
            // contactId links the row to the main contract; it is the column that every read and
            // delete in this class selects on.
            contractDetailEntity.setContactId(id);
            // Each section row is stored with INVALID's code, the same in-use value as the main
            // row.
            contractDetailEntity.setStatus(DataStatusEnum.INVALID.getCode());
            contractDetailEntity.setUpdateId(UserUtils.getLongUserId());
            contractDetailEntity.setCreateId(UserUtils.getLongUserId());
            contractDetailService.save(contractDetailEntity);
        }

//        文件
        if (ObjectUtil.isNotEmpty(contractSupplineHandleDTO.getListContractFileDTOS())) {
            // List sections are skipped when null or empty. Otherwise one row is inserted per
            // element, each with its own save call.
            List<ContractFileDTO> listContractFileDTOS = contractSupplineHandleDTO.getListContractFileDTOS();
            listContractFileDTOS.forEach(dto -> {
                ContractFileEntity contractFile = new ContractFileEntity();
                BeanUtils.copyProperties(dto, contractFile);
                contractFile.setContactId(id);
                contractFile.setStatus(DataStatusEnum.INVALID.getCode());
                contractFile.setUpdateId(UserUtils.getLongUserId());
                contractFile.setCreateId(UserUtils.getLongUserId());
                contractFileService.save(contractFile);
            });
        }

//        结算信息
        if (ObjectUtil.isNotEmpty(contractSupplineHandleDTO.getContractSettlementInformationDTO())) {
            ContractSettlementInformationDTO contractSettlementInformationDTO = contractSupplineHandleDTO.getContractSettlementInformationDTO();
            ContractSettlementInformationEntity contractSettlementInformation = new ContractSettlementInformationEntity();
            BeanUtils.copyProperties(contractSettlementInformationDTO, contractSettlementInformation);
            contractSettlementInformation.setContactId(id);
            contractSettlementInformation.setStatus(DataStatusEnum.INVALID.getCode());
            contractSettlementInformation.setUpdateId(UserUtils.getLongUserId());
            contractSettlementInformation.setCreateId(UserUtils.getLongUserId());
            contractSettlementInformationService.save(contractSettlementInformation);
        }


//        常规宽带
        if (ObjectUtil.isNotEmpty(contractSupplineHandleDTO.getListContractSupplineRegularBroadbandDTOS())) {
            List<ContractSupplineRegularBroadbandDTO> listContractSupplineRegularBroadbandDTOS = contractSupplineHandleDTO.getListContractSupplineRegularBroadbandDTOS();
            listContractSupplineRegularBroadbandDTOS.forEach(dto -> {
                ContractSupplineRegularBroadbandEntity contractSupplineRegularBroadband = new ContractSupplineRegularBroadbandEntity();
                BeanUtils.copyProperties(dto, contractSupplineRegularBroadband);
                contractSupplineRegularBroadband.setContactId(id);
                contractSupplineRegularBroadband.setStatus(DataStatusEnum.INVALID.getCode());
                contractSupplineRegularBroadband.setUpdateId(UserUtils.getLongUserId());
                contractSupplineRegularBroadband.setCreateId(UserUtils.getLongUserId());
                contractSupplineRegularBroadbandService.save(contractSupplineRegularBroadband);
            });
        }

//        A类专线
        if (ObjectUtil.isNotEmpty(contractSupplineHandleDTO.getListContractSupplineADedicatedLineDTOS())) {
            List<ContractSupplineADedicatedLineDTO> listContractSupplineADedicatedLineDTOS = contractSupplineHandleDTO.getListContractSupplineADedicatedLineDTOS();
            listContractSupplineADedicatedLineDTOS.forEach(dto -> {
                ContractSupplineADedicatedLineEntity contractSupplineADedicatedLine = new ContractSupplineADedicatedLineEntity();
                BeanUtils.copyProperties(dto, contractSupplineADedicatedLine);
                contractSupplineADedicatedLine.setContactId(id);
                contractSupplineADedicatedLine.setStatus(DataStatusEnum.INVALID.getCode());
                contractSupplineADedicatedLine.setUpdateId(UserUtils.getLongUserId());
                contractSupplineADedicatedLine.setCreateId(UserUtils.getLongUserId());
                contractSupplineADedicatedLineService.save(contractSupplineADedicatedLine);
            });
        }

//        其他
        if (ObjectUtil.isNotEmpty(contractSupplineHandleDTO.getListContractSupplineOtherDTOS())) {
            List<ContractSupplineOtherDTO> listContractSupplineOtherDTOS = contractSupplineHandleDTO.getListContractSupplineOtherDTOS();
            listContractSupplineOtherDTOS.forEach(dto -> {
                ContractSupplineOtherEntity contractSupplineOther = new ContractSupplineOtherEntity();
                BeanUtils.copyProperties(dto, contractSupplineOther);
                contractSupplineOther.setContactId(id);
                contractSupplineOther.setStatus(DataStatusEnum.INVALID.getCode());
                contractSupplineOther.setUpdateId(UserUtils.getLongUserId());
                contractSupplineOther.setCreateId(UserUtils.getLongUserId());
                contractSupplineOtherService.save(contractSupplineOther);
            });
        }


        //        开户申请信息
        if (ObjectUtil.isNotEmpty(contractSupplineHandleDTO.getContractSupplineApplicationInformation())) {
            // Application information is a single object, so at most one row is written here.
            ContractSupplineApplicationInformationDTO ontractSupplineApplicationInformationDTO = contractSupplineHandleDTO.getContractSupplineApplicationInformation();
            ContractSupplineApplicationInformationEntity contractSupplineApplicationInformation = new ContractSupplineApplicationInformationEntity();
            BeanUtils.copyProperties(ontractSupplineApplicationInformationDTO, contractSupplineApplicationInformation);
            contractSupplineApplicationInformation.setContactId(id);
            contractSupplineApplicationInformation.setStatus(DataStatusEnum.INVALID.getCode());
            contractSupplineApplicationInformation.setUpdateId(UserUtils.getLongUserId());
            contractSupplineApplicationInformation.setCreateId(UserUtils.getLongUserId());
            contractSupplineApplicationInformationService.save(contractSupplineApplicationInformation);
        }

        //        基础宽带信息
        if (ObjectUtil.isNotEmpty(contractSupplineHandleDTO.getListContractSupplineApplicationInformationDTOS())) {
            // Basic broadband rows come from the getter named for application information lists.
            // This is the same slot that getContractSupplineHandleDTOById fills, so the data
            // round-trips through it.
            List<ContractSupplineBasicBroadbandInformationDTO> listContractSupplineApplicationInformationDTOS = contractSupplineHandleDTO.getListContractSupplineApplicationInformationDTOS();
            listContractSupplineApplicationInformationDTOS.forEach(dto -> {
                ContractSupplineBasicBroadbandInformationEntity contractSupplineBasicBroadbandInformation = new ContractSupplineBasicBroadbandInformationEntity();
                BeanUtils.copyProperties(dto, contractSupplineBasicBroadbandInformation);
                contractSupplineBasicBroadbandInformation.setContactId(id);
                contractSupplineBasicBroadbandInformation.setStatus(DataStatusEnum.INVALID.getCode());
                contractSupplineBasicBroadbandInformation.setUpdateId(UserUtils.getLongUserId());
                contractSupplineBasicBroadbandInformation.setCreateId(UserUtils.getLongUserId());
                contractSupplineBasicBroadbandInformationService.save(contractSupplineBasicBroadbandInformation);
            });
        }

        //        开户信息
        if (ObjectUtil.isNotEmpty(contractSupplineHandleDTO.getContractSupplineAccountOpeningInformation())) {
            // Account opening information is a single object and gives at most one row.
            ContractSupplineAccountOpeningInformationDTO contractSupplineAccountOpeningInformationDTO = contractSupplineHandleDTO.getContractSupplineAccountOpeningInformation();
            ContractSupplineAccountOpeningInformationEntity contractSupplineAccountOpeningInformation = new ContractSupplineAccountOpeningInformationEntity();
            BeanUtils.copyProperties(contractSupplineAccountOpeningInformationDTO, contractSupplineAccountOpeningInformation);
            contractSupplineAccountOpeningInformation.setContactId(id);
            contractSupplineAccountOpeningInformation.setStatus(DataStatusEnum.INVALID.getCode());
            contractSupplineAccountOpeningInformation.setUpdateId(UserUtils.getLongUserId());
            contractSupplineAccountOpeningInformation.setCreateId(UserUtils.getLongUserId());
            contractSupplineAccountOpeningInformationService.save(contractSupplineAccountOpeningInformation);
        }


        //        资费信息
        if (ObjectUtil.isNotEmpty(contractSupplineHandleDTO.getListContractSupplineTariffInformationDTOS())) {
            // One tariff row is written per element, each tied to the contract id.
            List<ContractSupplineTariffInformationDTO> listContractSupplineTariffInformationDTOS = contractSupplineHandleDTO.getListContractSupplineTariffInformationDTOS();
            listContractSupplineTariffInformationDTOS.forEach(dto -> {
                ContractSupplineTariffInformationEntity contractSupplineTariffInformation = new ContractSupplineTariffInformationEntity();
                BeanUtils.copyProperties(dto, contractSupplineTariffInformation);
                contractSupplineTariffInformation.setContactId(id);
                contractSupplineTariffInformation.setStatus(DataStatusEnum.INVALID.getCode());
                contractSupplineTariffInformation.setUpdateId(UserUtils.getLongUserId());
                contractSupplineTariffInformation.setCreateId(UserUtils.getLongUserId());
                contractSupplineTariffInformationService.save(contractSupplineTariffInformation);
            });
        }


    }

    /**
     * Writes every project section carried by the request under the given contract id, with
     * INVALID's code and the current user as creator and updater. Single-object sections give one
     * row and list sections give one row per element. Like the supplier version, it runs
     * synchronously in the caller's transaction when called on this.
     */
    @Async
    public void handleContractProject(ContractProjectHandleDTO contractProjectHandleDTO, Long id) {
        //        合同详情
        if (ObjectUtil.isNotEmpty(contractProjectHandleDTO.getContractDetailDTO())) {
            ContractDetailEntity contractDetailEntity = new ContractDetailEntity();
            ContractDetailDTO contractDetailDTO = contractProjectHandleDTO.getContractDetailDTO();
            BeanUtils.copyProperties(contractDetailDTO, contractDetailEntity);
            contractDetailEntity.setContactId(id);
            contractDetailEntity.setStatus(DataStatusEnum.INVALID.getCode());
            contractDetailEntity.setUpdateId(UserUtils.getLongUserId());
            contractDetailEntity.setCreateId(UserUtils.getLongUserId());
            contractDetailService.save(contractDetailEntity);
        }
//        业务信息
        if (ObjectUtil.isNotEmpty(contractProjectHandleDTO.getListContractBusinessInformationDTOS())) {
            // Business information is a list section; each element becomes its own row.
            List<ContractBusinessInformationDTO> contractBusinessInformationDTOList = contractProjectHandleDTO.getListContractBusinessInformationDTOS();
            contractBusinessInformationDTOList.forEach(dto -> {
                ContractBusinessInformationEntity contractBusinessInformation = new ContractBusinessInformationEntity();
                BeanUtils.copyProperties(dto, contractBusinessInformation);
                contractBusinessInformation.setContactId(id);
                contractBusinessInformation.setStatus(DataStatusEnum.INVALID.getCode());
                contractBusinessInformation.setUpdateId(UserUtils.getLongUserId());
                contractBusinessInformation.setCreateId(UserUtils.getLongUserId());
                contractBusinessInformationService.save(contractBusinessInformation);
            });
        }
//        文件
        if (ObjectUtil.isNotEmpty(contractProjectHandleDTO.getListContractFileDTOS())) {
            List<ContractFileDTO> listContractFileDTOS = contractProjectHandleDTO.getListContractFileDTOS();
            listContractFileDTOS.forEach(dto -> {
                ContractFileEntity contractFile = new ContractFileEntity();
                BeanUtils.copyProperties(dto, contractFile);
                contractFile.setContactId(id);
                contractFile.setStatus(DataStatusEnum.INVALID.getCode());
                contractFile.setUpdateId(UserUtils.getLongUserId());
                contractFile.setCreateId(UserUtils.getLongUserId());
                contractFileService.save(contractFile);
            });
        }
//          终端套餐销售
        if (ObjectUtil.isNotEmpty(contractProjectHandleDTO.getListContractPackageSalesDTOS())) {
            // The local variable here holds a package sales entity despite its name; each element
            // becomes one package sales row.
            List<ContractPackageSalesDTO> listContractPackageSalesDTOS = contractProjectHandleDTO.getListContractPackageSalesDTOS();
            listContractPackageSalesDTOS.forEach(dto -> {
                ContractPackageSalesEntity contractFile = new ContractPackageSalesEntity();
                BeanUtils.copyProperties(dto, contractFile);
                contractFile.setContactId(id);
                contractFile.setStatus(DataStatusEnum.INVALID.getCode());
                contractFile.setUpdateId(UserUtils.getLongUserId());
                contractFile.setCreateId(UserUtils.getLongUserId());
                contractPackageSalesService.save(contractFile);
            });
        }

//        项目建设工期
        if (ObjectUtil.isNotEmpty(contractProjectHandleDTO.getContractProjecyConstructionDTO())) {
            // The construction schedule is a single object and gives at most one row, which the
            // read path later takes as the first row.
            ContractProjecyConstructionDTO contractProjecyConstructionDTO = contractProjectHandleDTO.getContractProjecyConstructionDTO();
            ContractProjecyConstructionEntity contractProjecyConstruction = new ContractProjecyConstructionEntity();
            BeanUtils.copyProperties(contractProjecyConstructionDTO, contractProjecyConstruction);
            contractProjecyConstruction.setContactId(id);
            contractProjecyConstruction.setStatus(DataStatusEnum.INVALID.getCode());
            contractProjecyConstruction.setUpdateId(UserUtils.getLongUserId());
            contractProjecyConstruction.setCreateId(UserUtils.getLongUserId());
            contractProjecyConstructionService.save(contractProjecyConstruction);
        }

//        项目建设资费标准
        if (ObjectUtil.isNotEmpty(contractProjectHandleDTO.getListContractProjecyTariffStandardsDTOS())) {
            // One tariff standards row is written per element; the local variable keeps a
            // file-list name but holds tariff DTOs.
            List<ContractProjecyTariffStandardsDTO> listContractFileDTOS = contractProjectHandleDTO.getListContractProjecyTariffStandardsDTOS();
            listContractFileDTOS.forEach(dto -> {
                ContractProjecyTariffStandardsEntity contractProjecyTariffStandardsEntity = new ContractProjecyTariffStandardsEntity();
                BeanUtils.copyProperties(dto, contractProjecyTariffStandardsEntity);
                contractProjecyTariffStandardsEntity.setContactId(id);
                contractProjecyTariffStandardsEntity.setStatus(DataStatusEnum.INVALID.getCode());
                contractProjecyTariffStandardsEntity.setUpdateId(UserUtils.getLongUserId());
                contractProjecyTariffStandardsEntity.setCreateId(UserUtils.getLongUserId());
                contractProjecyTariffStandardsService.save(contractProjecyTariffStandardsEntity);
            });
        }
//      收益分成条款
        if (ObjectUtil.isNotEmpty(contractProjectHandleDTO.getContractRevenueSharingDTO())) {
            // Revenue sharing is a single object, so at most one row is written.
            ContractRevenueSharingDTO contractRevenueSharingDTO = contractProjectHandleDTO.getContractRevenueSharingDTO();
            ContractRevenueSharingEntity contractRevenueSharing = new ContractRevenueSharingEntity();
            BeanUtils.copyProperties(contractRevenueSharingDTO, contractRevenueSharing);
            contractRevenueSharing.setContactId(id);
            contractRevenueSharing.setStatus(DataStatusEnum.INVALID.getCode());
            contractRevenueSharing.setUpdateId(UserUtils.getLongUserId());
            contractRevenueSharing.setCreateId(UserUtils.getLongUserId());
            contractRevenueSharingService.save(contractRevenueSharing);
        }
//        结算信息
        if (ObjectUtil.isNotEmpty(contractProjectHandleDTO.getContractSettlementInformationDTO())) {
            // Settlement is stored in the same table and through the same service as the supplier
            // path; the contactId alone tells which contract a row belongs to.
            ContractSettlementInformationDTO contractSettlementInformationDTO = contractProjectHandleDTO.getContractSettlementInformationDTO();
            ContractSettlementInformationEntity contractSettlementInformation = new ContractSettlementInformationEntity();
            BeanUtils.copyProperties(contractSettlementInformationDTO, contractSettlementInformation);
            contractSettlementInformation.setContactId(id);
            contractSettlementInformation.setStatus(DataStatusEnum.INVALID.getCode());
            contractSettlementInformation.setUpdateId(UserUtils.getLongUserId());
            contractSettlementInformation.setCreateId(UserUtils.getLongUserId());
            contractSettlementInformationService.save(contractSettlementInformation);
        }

//        总价信息
        if (ObjectUtil.isNotEmpty(contractProjectHandleDTO.getContractTotalPriceDTO())) {
            // The total price is a single object, so at most one row is written.
            ContractTotalPriceDTO contractTotalPriceDTO = contractProjectHandleDTO.getContractTotalPriceDTO();
            ContractTotalPriceEntity contractTotalPrice = new ContractTotalPriceEntity();
            BeanUtils.copyProperties(contractTotalPriceDTO, contractTotalPrice);
            contractTotalPrice.setContactId(id);
            contractTotalPrice.setStatus(DataStatusEnum.INVALID.getCode());
            contractTotalPrice.setUpdateId(UserUtils.getLongUserId());
            contractTotalPrice.setCreateId(UserUtils.getLongUserId());
            contractTotalPriceService.save(contractTotalPrice);
        }
    }

    /**
     * Builds the shared supplier filter. It always restricts to rows in use and to the suppline
     * category, and adds each optional clause only when its query value is non-empty. Text fields
     * use like, a contains match; codes use eq; and the signing date range is inclusive at both
     * ends. Newest creations come first.
     */
    private LambdaQueryWrapper getWrapperSupplier(ContractSupplierQuery query) {
        LambdaQueryWrapper<ContractEntity> wrapper = new LambdaQueryWrapper<ContractEntity>()
                .eq(ContractEntity::getStatus, DataStatusEnum.INVALID.getCode())
                .eq(ContractEntity::getContractCategory, ContractParentCategorEnum.suppline.name())
                .like(ObjectUtil.isNotEmpty(query.getContractNo()), ContractEntity::getContractNo, query.getContractNo())
                .like(ObjectUtil.isNotEmpty(query.getContractName()), ContractEntity::getContractName, query.getContractName())
                .eq(ObjectUtil.isNotEmpty(query.getContractStatus()), ContractEntity::getContractStatus, ContractStatusEnum.getCode(query.getContractStatus()))
                .eq(ObjectUtil.isNotEmpty(query.getContractType()), ContractEntity::getContractType, query.getContractType())
                .like(ObjectUtil.isNotEmpty(query.getContractSigningPerson()), ContractEntity::getContractSignPerson, query.getContractSigningPerson())
                .eq(ObjectUtil.isNotEmpty(query.getContractSupplementarySignatureNumber()), ContractEntity::getContractSupplementarySignatureNumber, query.getContractSupplementarySignatureNumber())
                .eq(ObjectUtil.isNotEmpty(query.getSigningType()), ContractEntity::getSigningType, query.getSigningType())
                .ge(ObjectUtil.isNotEmpty(query.getContractSigningTimeStart()), ContractEntity::getContractSigningDate, query.getContractSigningTimeStart())
                .le(ObjectUtil.isNotEmpty(query.getContractSigningTimeEnd()), ContractEntity::getContractSigningDate, query.getContractSigningTimeEnd())
                .orderByDesc(ContractEntity::getCreateTime);
        return wrapper;
    }

    /**
     * Project twin of getWrapperSupplier. It has the same optional filters, inclusive date range
     * and newest-first order, but restricts the category to project.
     */
    private LambdaQueryWrapper getWrapperProject(ContractProjectQuery query) {
        LambdaQueryWrapper<ContractEntity> wrapper = new LambdaQueryWrapper<ContractEntity>()
                .eq(ContractEntity::getStatus, DataStatusEnum.INVALID.getCode())
                .eq(ContractEntity::getContractCategory, ContractParentCategorEnum.project.name())
                .like(ObjectUtil.isNotEmpty(query.getContractNo()), ContractEntity::getContractNo, query.getContractNo())
                .like(ObjectUtil.isNotEmpty(query.getContractName()), ContractEntity::getContractName, query.getContractName())
                .eq(ObjectUtil.isNotEmpty(query.getContractStatus()), ContractEntity::getContractStatus, ContractStatusEnum.getCode(query.getContractStatus()))
                .eq(ObjectUtil.isNotEmpty(query.getContractType()), ContractEntity::getContractType, query.getContractType())
                .like(ObjectUtil.isNotEmpty(query.getContractSigningPerson()), ContractEntity::getContractSignPerson, query.getContractSigningPerson())
                .eq(ObjectUtil.isNotEmpty(query.getContractSupplementarySignatureNumber()), ContractEntity::getContractSupplementarySignatureNumber, query.getContractSupplementarySignatureNumber())
                .eq(ObjectUtil.isNotEmpty(query.getSigningType()), ContractEntity::getSigningType, query.getSigningType())
                .ge(ObjectUtil.isNotEmpty(query.getContractSigningTimeStart()), ContractEntity::getContractSigningDate, query.getContractSigningTimeStart())
                .le(ObjectUtil.isNotEmpty(query.getContractSigningTimeEnd()), ContractEntity::getContractSigningDate, query.getContractSigningTimeEnd())
                .orderByDesc(ContractEntity::getCreateTime);
        return wrapper;
    }

    /**
     * Clears all supplier sections of one contract. For each table it first sets status to VALID's
     * code on every row with this contactId, then removes those rows. The update and remove share
     * the same contactId condition, built twice because each call needs its own wrapper object.
     */
    @Async
    public void deleteSupplineByContractId(Long id) {
        //        contract_detail逻辑删除
        LambdaQueryWrapper<ContractDetailEntity> wrapperContractDetail = new LambdaQueryWrapper<ContractDetailEntity>()
                .eq(ContractDetailEntity::getContactId, id);
        // The status change comes before the remove, so the rows carry VALID's code in whatever
        // form the remove leaves them.
        contractDetailService.update(contractDetailService.lambdaUpdate()
                .set(ContractDetailEntity::getStatus, DataStatusEnum.VALID.getCode())
                .eq(ContractDetailEntity::getContactId, id).getWrapper());
        contractDetailService.remove(wrapperContractDetail);
        // contract_file
        LambdaQueryWrapper<ContractFileEntity> wrapperContractFile = new LambdaQueryWrapper<ContractFileEntity>()
                .eq(ContractFileEntity::getContactId, id);
        contractFileService.update(contractFileService.lambdaUpdate()
                .set(ContractFileEntity::getStatus, DataStatusEnum.VALID.getCode())
                .eq(ContractFileEntity::getContactId, id).getWrapper());
        contractFileService.remove(wrapperContractFile);
        // contract_settlement_information
        LambdaQueryWrapper<ContractSettlementInformationEntity> wrapperContractSettlementInformation = new LambdaQueryWrapper<ContractSettlementInformationEntity>()
                .eq(ContractSettlementInformationEntity::getContactId, id);
        contractSettlementInformationService.update(contractSettlementInformationService.lambdaUpdate()
                .set(ContractSettlementInformationEntity::getStatus, DataStatusEnum.VALID.getCode())
                .eq(ContractSettlementInformationEntity::getContactId, id).getWrapper());
        contractSettlementInformationService.remove(wrapperContractSettlementInformation);
        //contract_supplineRegularBroadband
        LambdaQueryWrapper<ContractSupplineRegularBroadbandEntity> wrapperContractSupplineRegularBroadband = new LambdaQueryWrapper<ContractSupplineRegularBroadbandEntity>()
                .eq(ContractSupplineRegularBroadbandEntity::getContactId, id);
        contractSupplineRegularBroadbandService.update(contractSupplineRegularBroadbandService.lambdaUpdate()
                .set(ContractSupplineRegularBroadbandEntity::getStatus, DataStatusEnum.VALID.getCode())
                .eq(ContractSupplineRegularBroadbandEntity::getContactId, id).getWrapper());
        contractSupplineRegularBroadbandService.remove(wrapperContractSupplineRegularBroadband);
        //contract_supplineADedicatedLine
        LambdaQueryWrapper<ContractSupplineADedicatedLineEntity> wrapperContractSupplineADedicatedLine = new LambdaQueryWrapper<ContractSupplineADedicatedLineEntity>()
                .eq(ContractSupplineADedicatedLineEntity::getContactId, id);
        contractSupplineADedicatedLineService.update(contractSupplineADedicatedLineService.lambdaUpdate()
                .set(ContractSupplineADedicatedLineEntity::getStatus, DataStatusEnum.VALID.getCode())
                .eq(ContractSupplineADedicatedLineEntity::getContactId, id).getWrapper());
        contractSupplineADedicatedLineService.remove(wrapperContractSupplineADedicatedLine);
        //contract_supplineOther
        LambdaQueryWrapper<ContractSupplineOtherEntity> wrapperContractSupplineOther = new LambdaQueryWrapper<ContractSupplineOtherEntity>()
                .eq(ContractSupplineOtherEntity::getContactId, id);
        contractSupplineOtherService.update(contractSupplineOtherService.lambdaUpdate()
                .set(ContractSupplineOtherEntity::getStatus, DataStatusEnum.VALID.getCode())
                .eq(ContractSupplineOtherEntity::getContactId, id).getWrapper());
        contractSupplineOtherService.remove(wrapperContractSupplineOther);

        //contract_supplineApplicationInformation
        LambdaQueryWrapper<ContractSupplineApplicationInformationEntity> wrapperContractSupplineApplicationInformation = new LambdaQueryWrapper<ContractSupplineApplicationInformationEntity>()
                .eq(ContractSupplineApplicationInformationEntity::getContactId, id);
        contractSupplineApplicationInformationService.update(contractSupplineApplicationInformationService.lambdaUpdate()
                .set(ContractSupplineApplicationInformationEntity::getStatus, DataStatusEnum.VALID.getCode())
                .eq(ContractSupplineApplicationInformationEntity::getContactId, id).getWrapper());
        contractSupplineApplicationInformationService.remove(wrapperContractSupplineApplicationInformation);

        //contract_supplineBasicBroadbandInformation
        LambdaQueryWrapper<ContractSupplineBasicBroadbandInformationEntity> wrapperContractSupplineBasicBroadbandInformation = new LambdaQueryWrapper<ContractSupplineBasicBroadbandInformationEntity>()
                .eq(ContractSupplineBasicBroadbandInformationEntity::getContactId, id);
        contractSupplineBasicBroadbandInformationService.update(contractSupplineBasicBroadbandInformationService.lambdaUpdate()
                .set(ContractSupplineBasicBroadbandInformationEntity::getStatus, DataStatusEnum.VALID.getCode())
                .eq(ContractSupplineBasicBroadbandInformationEntity::getContactId, id).getWrapper());
        contractSupplineBasicBroadbandInformationService.remove(wrapperContractSupplineBasicBroadbandInformation);

        //contract_supplineAccountOpeningInformation
        LambdaQueryWrapper<ContractSupplineAccountOpeningInformationEntity> wrapperContractSupplineAccountOpeningInformation = new LambdaQueryWrapper<ContractSupplineAccountOpeningInformationEntity>()
                .eq(ContractSupplineAccountOpeningInformationEntity::getContactId, id);
        contractSupplineAccountOpeningInformationService.update(contractSupplineAccountOpeningInformationService.lambdaUpdate()
                .set(ContractSupplineAccountOpeningInformationEntity::getStatus, DataStatusEnum.VALID.getCode())
                .eq(ContractSupplineAccountOpeningInformationEntity::getContactId, id).getWrapper());
        contractSupplineAccountOpeningInformationService.remove(wrapperContractSupplineAccountOpeningInformation);

        //contract_supplineTariffInformation
        LambdaQueryWrapper<ContractSupplineTariffInformationEntity> wrapperContractSupplineTariffInformation = new LambdaQueryWrapper<ContractSupplineTariffInformationEntity>()
                .eq(ContractSupplineTariffInformationEntity::getContactId, id);
        contractSupplineTariffInformationService.update(contractSupplineTariffInformationService.lambdaUpdate()
                .set(ContractSupplineTariffInformationEntity::getStatus, DataStatusEnum.VALID.getCode())
                .eq(ContractSupplineTariffInformationEntity::getContactId, id).getWrapper());
        contractSupplineTariffInformationService.remove(wrapperContractSupplineTariffInformation);
    }

    /**
     * Clears all project sections of one contract by removing the rows with this contactId from
     * each project table. Unlike the supplier version, it does not first set their status to
     * VALID's code.
     */
    @Async
    public void deleteProjectByContractId(Long id) {
        //        contract_detail逻辑删除
        LambdaQueryWrapper<ContractDetailEntity> wrapperContractDetail = new LambdaQueryWrapper<ContractDetailEntity>()
                .eq(ContractDetailEntity::getContactId, id);
        // Each remove matches on contactId only, so every row for the contract goes, whatever its
        // status.
        contractDetailService.remove(wrapperContractDetail);
//      contract_file
        LambdaQueryWrapper<ContractFileEntity> wrapperContractFile = new LambdaQueryWrapper<ContractFileEntity>()
                .eq(ContractFileEntity::getContactId, id);
        contractFileService.remove(wrapperContractFile);
//        contract_business_information
        LambdaQueryWrapper<ContractBusinessInformationEntity> wrapperContractBusinessInformation = new LambdaQueryWrapper<ContractBusinessInformationEntity>()
                .eq(ContractBusinessInformationEntity::getContactId, id);
        contractBusinessInformationService.remove(wrapperContractBusinessInformation);
//        contract_package_sales
        LambdaQueryWrapper<ContractPackageSalesEntity> wrapperContractPackageSales = new LambdaQueryWrapper<ContractPackageSalesEntity>()
                .eq(ContractPackageSalesEntity::getContactId, id);
        contractPackageSalesService.remove(wrapperContractPackageSales);
//        contract_projecy_construction
        LambdaQueryWrapper<ContractProjecyConstructionEntity> wrapperContractProjecyConstruction = new LambdaQueryWrapper<ContractProjecyConstructionEntity>()
                .eq(ContractProjecyConstructionEntity::getContactId, id);
        contractProjecyConstructionService.remove(wrapperContractProjecyConstruction);
//        contract_projecy_tariffStandards
        LambdaQueryWrapper<ContractProjecyTariffStandardsEntity> wrapperContractProjecyTariffStandards = new LambdaQueryWrapper<ContractProjecyTariffStandardsEntity>()
                .eq(ContractProjecyTariffStandardsEntity::getContactId, id);
        contractProjecyTariffStandardsService.remove(wrapperContractProjecyTariffStandards);
//        contract_revenue_sharing
        LambdaQueryWrapper<ContractRevenueSharingEntity> wrapperContractRevenueSharing = new LambdaQueryWrapper<ContractRevenueSharingEntity>()
                .eq(ContractRevenueSharingEntity::getContactId, id);
        contractRevenueSharingService.remove(wrapperContractRevenueSharing);
//        contract_settlement_information
        LambdaQueryWrapper<ContractSettlementInformationEntity> wrapperContractSettlementInformation = new LambdaQueryWrapper<ContractSettlementInformationEntity>()
                .eq(ContractSettlementInformationEntity::getContactId, id);
        contractSettlementInformationService.remove(wrapperContractSettlementInformation);
//        contract_total_price
        LambdaQueryWrapper<ContractTotalPriceEntity> wrapperContractTotalPrice = new LambdaQueryWrapper<ContractTotalPriceEntity>()
                .eq(ContractTotalPriceEntity::getContactId, id);
        contractTotalPriceService.remove(wrapperContractTotalPrice);
    }


    /**
     * Starts the approval workflow for a saved contract and records the returned process instance
     * id on its row. It returns null both when no workflow is needed and when the start succeeds,
     * and returns the exception's message when anything fails. The create methods turn that
     * message into a rollback.
     */
    public String startContractWorkFrom(Long id) {
        try {
            ContractEntity contractEntity = getById(id);
            // A substring test against the literal text: status codes 7 and 2 pass, as would any
            // other piece of that text. Other statuses return null at once, so no workflow starts.
            // A null status throws here and comes back as a message.
            if (!"7,2".contains(contractEntity.getContractStatus())) {
                return null;
            }
            ProcessDTO processDTO = new ProcessDTO();
            processDTO.setBusinessKey(id + "");
            // The category literals match the enum names written at creation. A row in neither
            // category gets no form URL or instance name but still starts.
            if ("project".equals(contractEntity.getContractCategory())) {
                processDTO.setFormUrl("/backend/#/projectcontract/projcet/approve?id=" + id);
                processDTO.setProcessInstanceName("项目合同");
            }
            if ("suppline".equals(contractEntity.getContractCategory())) {
                processDTO.setFormUrl("/backend/#/projectcontract/supplier/approve?id=" + id);
                processDTO.setProcessInstanceName("供应商合同");
            }
            // Both categories start the same process definition; the category only changes the
            // form URL and instance name.
            processDTO.setProcessDefinitionKey("process_1d1arh4s");
            processDTO.setProjectName(contractEntity.getContractName());
            // Defaults used when no logged-in user can be found by either route: starting user "1"
            // and an empty department id.
            String startUserId = "1";
            String deptId = "";
            // The security context is tried first and UserUtils second. The second route guards
            // against a missing system user, the first does not.
            if (SecurityUtils.getLoginUser() != null) {
                startUserId = SecurityUtils.getLoginUser().getUserid() + "";
                deptId = SecurityUtils.getLoginUser().getSysUser().getDeptId() + "";
            } else {
                LoginUser loginUser = UserUtils.getLoginUser();
                if (loginUser != null) {
                    startUserId = loginUser.getUserid() + "";
                    if (loginUser.getSysUser() != null) {
                        deptId = loginUser.getSysUser().getDeptId() + "";
                    }
                }
            }

            // Fetches the department's users as JSON; getUserId picks the approver from its data
            // array.
            JSONObject jSONObject = systemService.getUserList(deptId, "121");
            Map<String, String> map = new HashMap<>();
            // The chosen user id goes into the workflow variables under this key. When getUserId
            // fails, it is the starting user's own id.
            map.put("dept_name_1", getUserId(jSONObject, startUserId));
            processDTO.setVariables(map);
            // An empty instance id is treated as nothing to record and still counts as success.
            String processInstId = workFlowService.startProcessTwo(processDTO);
            if (ObjectUtils.isNotEmpty(processInstId)) {
                // processInstId is saved on the same row read at the start of this method, so any
                // change made to that row in between would be overwritten.
                contractEntity.setProcessInstId(processInstId);
                updateById(contractEntity);
            }
            return null;
        } catch (Exception e) {
            log.error("startContractWorkFrom:" + JSON.toJSONString(e));
            // The message of the exception is returned, not thrown, so callers must check for a
            // non-null result.
            return e.getLocalizedMessage();
        }

    }

    /**
     * Picks the first user in the data array of the system service reply. It prefers that entry's
     * id and falls back to its userId when id is null. Any failure, such as a null reply, a
     * missing data array or an empty list, returns startUserId instead.
     */
    private String getUserId(JSONObject jSONObjectRS, String startUserId) {
        try {
            String userId = "";
            log.info("getUserId-jSONObjectRS:" + JSON.toJSONString(jSONObjectRS));
            log.info("getUserId-jSONObjectRS:" + jSONObjectRS.getJSONArray("data"));
            // The array is turned back into text and parsed into SystemRoleUser objects so the
            // fields can be read through typed getters.
            List<SystemRoleUser> list = JSON.parseArray(jSONObjectRS.getJSONArray("data").toJSONString(), SystemRoleUser.class);
            // Only the first entry is used; any further users in the reply are ignored.
            if (list.get(0).getId() == null) {
                userId = list.get(0).getUserId();
            } else {
                userId = list.get(0).getId();
            }
            return userId;
        } catch (Exception e) {
            log.error("getUserId:" + JSON.toJSONString(e));
            // The fallback makes the starting user their own approver when no department user can
            // be read.
            return startUserId;
        }
    }
}
