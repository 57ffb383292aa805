/*
 * Builds progress-statistics reports for construction projects: a general project list, an
 * apartment broadband view, a business broadband view and a per-sales-object view. Each of the
 * four public reports first calls getProject with a type code. That call narrows the query's
 * project type and derives each project's stage from which survey, programme, plan and
 * acceptance-check rows exist, then optionally filters by the requested stage. The report pages
 * the whole list in memory with pageList. For the current page only, it then fetches logs,
 * contracts, materials, invoicing, acceptance and rectification rows in batches and copies the
 * first matching row per project code onto each record. getProject changes the caller's query
 * object for types 2 to 4, and the returned total always counts the full list before paging.
 */
package com.ruoyi.service.construction.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.conditions.query.LambdaQueryChainWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.ruoyi.entity.construction.ProjectAcceptanceCheckEntity;
import com.ruoyi.entity.construction.ProjectAcceptanceRectificationEntity;
import com.ruoyi.entity.construction.ProjectConstructionLogsEntity;
import com.ruoyi.entity.construction.ProjectPlanEntity;
import com.ruoyi.entity.construction.ProjectProgrammeEntity;
import com.ruoyi.entity.construction.ProjectSurveyEntity;
import com.ruoyi.enums.ApprovalStatusEnum;
import com.ruoyi.enums.ContractStatusEnum;
import com.ruoyi.enums.ProjectAcceptanceCheckStatusEnum;
import com.ruoyi.enums.ProjectAcceptanceRectificationStatusEnum;
import com.ruoyi.enums.ProjectStageStatusEnum;
import com.ruoyi.enums.ProjectStatusEnum;
import com.ruoyi.mapper.construction.ProjectProgressStatisticsMapper;
import com.ruoyi.query.construction.ProjectProgressStatisticsQuery;
import com.ruoyi.service.construction.ProjectAcceptanceCheckService;
import com.ruoyi.service.construction.ProjectAcceptanceRectificationService;
import com.ruoyi.service.construction.ProjectConstructionLogsService;
import com.ruoyi.service.construction.ProjectPlanService;
import com.ruoyi.service.construction.ProjectProgrammeService;
import com.ruoyi.service.construction.ProjectProgressStatisticsService;
import com.ruoyi.service.construction.ProjectSurveyService;
import com.ruoyi.util.DozerUtils;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.construction.ApartmentExportVO;
import com.ruoyi.vo.construction.BusinessExportVO;
import com.ruoyi.vo.construction.ContractVO;
import com.ruoyi.vo.construction.InvoicingVO;
import com.ruoyi.vo.construction.MaterialVO;
import com.ruoyi.vo.construction.ProjectInformationExportVO;
import com.ruoyi.vo.construction.SalesExportVO;
import com.ruoyi.vo.construction.VolumeVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Holds no state of its own beyond the injected mapper and services, so every report call re-runs
 * all of its queries and nothing is cached between calls.
 */
@Service
public class ProjectProgressStatisticsServiceImpl implements ProjectProgressStatisticsService {


    /**
     * Supplies the project list itself plus the contract, exit, material, invoicing and volume
     * rows, each of which the methods below match to projects by project code.
     */
    @Resource
    private ProjectProgressStatisticsMapper projectProgressStatisticsMapper;


    /**
     * These stage services are used only through lambdaQuery().in(projectCode, codes), so each one
     * returns the rows for a whole batch of projects in a single query instead of one query per
     * project.
     */
    @Resource
    private ProjectSurveyService projectSurveyService;

    @Resource
    private ProjectProgrammeService projectProgrammeService;

    @Resource
    private ProjectPlanService projectPlanService;

    @Resource
    private ProjectConstructionLogsService projectConstructionLogsService;

    @Resource
    private ProjectAcceptanceCheckService projectAcceptanceCheckService;

    @Resource
    private ProjectAcceptanceRectificationService projectAcceptanceRectificationService;

    /**
     * Returns the projects matching the query, each with a status name derived from its progress
     * records. Type 1 is the general list, 2 is apartment broadband, and 3 and 4 are business
     * broadband. The type must be non-null, because comparing the Integer with an int literal
     * unboxes it.
     */
    public List<ProjectInformationExportVO> getProject(Integer type, ProjectProgressStatisticsQuery projectAcceptanceCheckQuery) {

        // Type 2 overwrites the query's project type with the apartment broadband label, and types
        // 3 and 4 with the business broadband label. Type 1 keeps whatever type the caller set.
        // The change stays on the caller's query object after the call.
        if (type == 2) {
            projectAcceptanceCheckQuery.setType("公寓宽带项目");

        } else if (type == 3 || type == 4) {
            projectAcceptanceCheckQuery.setType("商务宽带项目");
        }

        //查询项目
        List<ProjectInformationExportVO> projectList = projectProgressStatisticsMapper.getProjectList(projectAcceptanceCheckQuery);

        // Hutool's isEmpty also treats null as empty, so an empty or null result is handed back
        // unchanged and no stage query ever runs with an empty IN list.
        if (ObjectUtil.isEmpty(projectList)) {
            return projectList;
        }

        //查询项目编码集合
        List<String> projectCodes = projectList.stream().map(ProjectInformationExportVO::getProjectCode).collect(Collectors.toList());

        //查询实施调研
        List<ProjectSurveyEntity> surveyEntities = projectSurveyService.lambdaQuery().in(ProjectSurveyEntity::getProjectCode, projectCodes).list();

        //查询实施方案
        List<ProjectProgrammeEntity> programmeEntities = projectProgrammeService.lambdaQuery().in(ProjectProgrammeEntity::getProjectCode, projectCodes).list();

        //实施计划
        List<ProjectPlanEntity> planEntities = projectPlanService.lambdaQuery().in(ProjectPlanEntity::getProjectCode, projectCodes).list();

        //验收
        List<ProjectAcceptanceCheckEntity> checkEntities = projectAcceptanceCheckService.lambdaQuery().in(ProjectAcceptanceCheckEntity::getProjectCode, projectCodes).list();

        // Contracts are loaded only for type 1, where they decide between status FOUR and FIVE.
        // For every other type the list stays null and the contract check below is skipped.
        List<ContractVO> contractVOS = null;
        if (type == 1) {
            contractVOS = projectProgressStatisticsMapper.selectContract(projectCodes);
        }

        if (ObjectUtil.isNotEmpty(projectList)) {
            // Copied into a local that is never reassigned, so the lambda below can capture it.
            List<ContractVO> finalContractVOS = contractVOS;
            // The stages are checked in order, and each check runs only when the stage before it
            // has rows. No programme gives stage ZERO, no plan gives ONE, and no acceptance check
            // gives TWO. Each lookup scans the full batch list, so the work grows with the number
            // of projects times the number of rows.
            projectList.forEach(p -> {

                long surveyCount = surveyEntities.stream().filter(f -> f.getProjectCode().equals(p.getProjectCode())).count();
                // A project with no survey row gets no status assigned here, so a stage filter,
                // when one is given, drops it.
                if (surveyCount != 0) {
                    long programmeCount = programmeEntities.stream().filter(f -> f.getProjectCode().equals(p.getProjectCode())).count();
                    if (programmeCount != 0) {
                        long planCount = planEntities.stream().filter(f -> f.getProjectCode().equals(p.getProjectCode())).count();
                        if (planCount != 0) {
                            List<ProjectAcceptanceCheckEntity> collect = checkEntities.stream().filter(f -> f.getProjectCode().equals(p.getProjectCode())).collect(Collectors.toList());
                            if (ObjectUtil.isNotEmpty(collect)) {
                                // Counts this project's acceptance checks whose status is TEN. If
                                // every check is TEN, it gets the type-specific branch below. If
                                // at least one is not, the project gets ProjectStatusEnum.THREE. For
                                // example, 3 checks with 2 at TEN gives THREE.
                                long count = collect.stream().filter(f -> f.getStatus().equals(ProjectAcceptanceCheckStatusEnum.TEN.getCode())).count();
                                if (collect.size() == count) {

                                    // Type 1 takes its names from ProjectStatusEnum and the other
                                    // types from ProjectStageStatusEnum. The same fully checked
                                    // project is therefore labelled by two different enums
                                    // depending on the report.
                                    if (type == 1) {
                                        p.setStatus(ProjectStatusEnum.FOUR.getName());


                                        if (ObjectUtil.isNotEmpty(finalContractVOS)) {
                                            // Only the first contract row for the project is
                                            // consulted. Any later rows with the same code have no
                                            // effect on the status.
                                            ContractVO contractVO = finalContractVOS.stream().filter(f -> f.getProjectCode().equals(p.getProjectCode())).findFirst().orElse(null);
                                            if (ObjectUtil.isNotEmpty(contractVO)) {
                                                // The literal is compared first, so a null isOperate
                                                // keeps FOUR. Only an exact 否 moves the project to
                                                // FIVE.
                                                if ("否".equals(contractVO.getIsOperate())) {
                                                    p.setStatus(ProjectStatusEnum.FIVE.getName());
                                                }
                                            }

                                        }

                                    } else {
                                        p.setStatus(ProjectStageStatusEnum.FOUR.getName());
                                    }

                                } else {
                                    // At least one acceptance check is not finished yet.
                                    p.setStatus(ProjectStatusEnum.THREE.getName());
                                }
                            } else {
                                p.setStatus(ProjectStageStatusEnum.TWO.getName());
                            }
                        } else {
                            p.setStatus(ProjectStageStatusEnum.ONE.getName());
                        }
                    } else {
                        p.setStatus(ProjectStageStatusEnum.ZERO.getName());
                    }
                }
            });
        }

        // The stage filter runs after status derivation because it compares against the computed
        // status name. For example, stage TWO keeps only projects that have a plan but no
        // acceptance check.
        if (StringUtils.isNotBlank(projectAcceptanceCheckQuery.getStage())) {
            projectList = projectList.stream().filter(f -> StringUtils.isNotBlank(f.getStatus()) && f.getStatus().equals(projectAcceptanceCheckQuery.getStage())).collect(Collectors.toList());
        }

        return projectList;
    }

    /**
     * The general project report: derives stages with type 1, pages the result in memory, then
     * fills the contract, construction-log and exit fields for the current page only.
     */
    @Override
    public PageResultVo<ProjectInformationExportVO> projectInformation(ProjectProgressStatisticsQuery projectAcceptanceCheckQuery) {

        // The raw Page serves only as a carrier for current, size, total and records. No database
        // paging goes through it.
        Page page = new Page();
        //项目
        List<ProjectInformationExportVO> list = getProject(1, projectAcceptanceCheckQuery);

        // The page size and number are unboxed to int for pageList, so both must be set on the
        // query or this call throws.
        List<ProjectInformationExportVO> records = pageList(list, projectAcceptanceCheckQuery.getPageSize(), projectAcceptanceCheckQuery.getPageNum());

        if (ObjectUtil.isNotEmpty(records)) {
            // The secondary lookups cover only the codes on this page, so each IN list holds at
            // most pageSize codes.
            List<String> projectCodes = records.stream().map(ProjectInformationExportVO::getProjectCode).collect(Collectors.toList());

            //施工日志
            List<ProjectConstructionLogsEntity> logsEntities = projectConstructionLogsService.lambdaQuery().in(ProjectConstructionLogsEntity::getProjectCode,projectCodes).orderByDesc(ProjectConstructionLogsEntity::getCreateTime).list();

            //退场信息
            List<ProjectInformationExportVO> rxitReason = projectProgressStatisticsMapper.getExitReason(projectCodes);

            //合同
            List<ContractVO> contractVOS = projectProgressStatisticsMapper.selectContract(projectCodes);


            //拼接
            records.forEach(r -> {
                //合同
                ContractVO contractVO = contractVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                // The operating flag, the contract status name, the room quantity and the payment
                // mode all come from the first contract row returned for this project.
                if (ObjectUtil.isNotEmpty(contractVO)) {
                    r.setIsOperate(contractVO.getIsOperate());
                    r.setContractStatus(ContractStatusEnum.getName(contractVO.getContractStatus()));
                    r.setRoomQuantity(contractVO.getRoomQuantity());
                    if (StringUtils.isNotBlank(contractVO.getPaymentMode())) {
                        // The payment mode is a comma-separated string. Exact duplicates are
                        // removed while keeping first-seen order, for example "a,b,a" becomes
                        // "a,b". Parts are not trimmed, so "a" and " a" both stay.
                        String[] split = contractVO.getPaymentMode().split(",");
                        String paymentMode = Arrays.stream(split).distinct().collect(Collectors.joining(","));
                        r.setPaymentMethod(paymentMode);
                    }

                }


                //施工日志
                ProjectConstructionLogsEntity logsEntity = logsEntities.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                // The logs were ordered newest first, so findFirst picks the project's latest log.
                // The billing date takes that log's createTime only when its external launch reads
                // 已上线.
                if (ObjectUtil.isNotEmpty(logsEntity)) {
                    r.setStartDate(logsEntity.getActualDate());
                    r.setCompletionDate(logsEntity.getActualCompletion());
                    if (StringUtils.isNotEmpty(logsEntity.getExternalLaunch()) && "已上线".equals(logsEntity.getExternalLaunch())) {
                        r.setBillingDate(logsEntity.getCreateTime());
                    }
                }


                if (ObjectUtil.isNotEmpty(contractVO)) {
                    // The expiration and renewal dates are copied only when the project has more
                    // than one contract row. Two rows copy them from the first row, while a single
                    // row leaves them unset. The contact start and end times are copied in both
                    // cases.
                    long num = contractVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).count();

                    if (num > 1) {
                        r.setExpirationDate(contractVO.getExpirationDate());
                        r.setRenewalDate(contractVO.getRenewalDate());
                    }

                    r.setContactsEndTime(contractVO.getContactsEndTime());
                    r.setContactsStartTime(contractVO.getContactsStartTime());
                }

                //退出
                ProjectInformationExportVO projectInformationExportVO = rxitReason.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                // The exit date and reason come from the first exit row returned for the project.
                // Without one, both fields stay unset.
                if (ObjectUtil.isNotEmpty(projectInformationExportVO)) {
                    r.setExitDate(projectInformationExportVO.getExitDate());
                    r.setExitReason(projectInformationExportVO.getExitReason());
                }


            });


        }
        page.setCurrent(projectAcceptanceCheckQuery.getPageNum());
        page.setSize(projectAcceptanceCheckQuery.getPageSize());
        // The total is the size of the full stage-filtered list, while records holds just the
        // slice for the requested page.
        page.setTotal(list.size());
        page.setRecords(records);
        return new PageResultVo(page);
    }

    /**
     * The apartment broadband report: a type 2 project list converted to ApartmentExportVO, paged,
     * then enriched per record from seven batch lookups over the page's codes.
     */
    @Override
    public PageResultVo<ApartmentExportVO> apartment(ProjectProgressStatisticsQuery projectAcceptanceCheckQuery) {

        Page page = new Page();

        //项目
        List<ProjectInformationExportVO> project = getProject(2, projectAcceptanceCheckQuery);

        // Rows are converted to the export type before paging, and the total below counts these
        // converted rows.
        List<ApartmentExportVO> list = DozerUtils.mapList(project, ApartmentExportVO.class);

        List<ApartmentExportVO> records = pageList(list, projectAcceptanceCheckQuery.getPageSize(), projectAcceptanceCheckQuery.getPageNum());

        if (ObjectUtil.isNotEmpty(records)) {

            List<String> projectCodes = records.stream().map(ApartmentExportVO::getProjectCode).collect(Collectors.toList());

            //施工日志
            List<ProjectConstructionLogsEntity> logsEntities = projectConstructionLogsService.lambdaQuery().in(ProjectConstructionLogsEntity::getProjectCode,projectCodes).orderByDesc(ProjectConstructionLogsEntity::getCreateTime).list();
            //实施调研
            List<ProjectSurveyEntity> surveyEntities = projectSurveyService.lambdaQuery().in(ProjectSurveyEntity::getProjectCode,projectCodes).orderByDesc(ProjectSurveyEntity::getCreateTime).list();
            //验收
            List<ProjectAcceptanceCheckEntity> checkEntities = projectAcceptanceCheckService.lambdaQuery().in(ProjectAcceptanceCheckEntity::getProjectCode,projectCodes).orderByDesc(ProjectAcceptanceCheckEntity::getCreateTime).list();
            //验收整改
            List<ProjectAcceptanceRectificationEntity> rectificationEntities = projectAcceptanceRectificationService.lambdaQuery().in(ProjectAcceptanceRectificationEntity::getProjectCode,projectCodes).orderByDesc(ProjectAcceptanceRectificationEntity::getCreateTime).list();
            //合同
            List<ContractVO> contractVOS = projectProgressStatisticsMapper.selectContract(projectCodes);
            //物料
            List<MaterialVO> materialVOS = projectProgressStatisticsMapper.selectMaterial(projectCodes);
            //销项
            List<InvoicingVO> invoicingVOS = projectProgressStatisticsMapper.selectInvoicing(projectCodes);


            // The survey, log, acceptance and rectification lists were ordered newest first by
            // createTime, so each findFirst below picks the latest of those per project. The
            // contract, material and invoicing lists keep the mapper's order.
            records.forEach(r -> {
                //合同
                ContractVO contractVO = contractVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);

                if (ObjectUtil.isNotEmpty(contractVO)) {

                    // In this report the contract's room quantity fills the apartment dormitory
                    // field, and the payment mode gets the same de-duplication as in the general
                    // report.
                    r.setApartmentDormitory(contractVO.getRoomQuantity());
                    if (StringUtils.isNotBlank(contractVO.getPaymentMode())) {
                        String[] split = contractVO.getPaymentMode().split(",");
                        String paymentMode = Arrays.stream(split).distinct().collect(Collectors.joining(","));
                        r.setPaymentMethod(paymentMode);
                    }
                }


                //实施调研
                ProjectSurveyEntity projectSurveyEntity = surveyEntities.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                if (ObjectUtil.isNotEmpty(projectSurveyEntity)) {
                    // The survey status is shown as its ApprovalStatusEnum name, and the survey
                    // report field holds the survey number.
                    r.setSurveyStatus(ApprovalStatusEnum.getName(projectSurveyEntity.getApprovalStatus()));
                    r.setSurveyReport(projectSurveyEntity.getSurveyNumber());
                }
                //施工日志
                ProjectConstructionLogsEntity logsEntity = logsEntities.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                if (ObjectUtil.isNotEmpty(logsEntity)) {
                    r.setActualDate(logsEntity.getActualDate());
                    r.setCompletionDate(logsEntity.getActualCompletion());

                    // Network progress is all or nothing: 100% when the latest log says 已安装,
                    // otherwise 0%, including when the value is blank. With no log at all, the
                    // field stays unset.
                    if (StringUtils.isNotBlank(logsEntity.getExternalPlace()) && "已安装".equals(logsEntity.getExternalPlace())) {
                        r.setNetwork("100%");
                    } else {
                        r.setNetwork("0%");
                    }

                    r.setConstruction(logsEntity.getFloorConstruction());
                    r.setComputer(logsEntity.getComputerConstruction());
                    r.setRoom(logsEntity.getRoomConstruction());
                    // Go-online and charging move together: 已上线 gives 100% and 是, and any other
                    // value gives 0% and 否.
                    if (StringUtils.isNotEmpty(logsEntity.getExternalLaunch()) && "已上线".equals(logsEntity.getExternalLaunch())) {
                        r.setGoOnline("100%");
                        r.setIsCharging("是");
                    } else {
                        r.setGoOnline("0%");
                        r.setIsCharging("否");
                    }
                }

                //物料
                MaterialVO materialVO = materialVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                if (ObjectUtil.isNotEmpty(materialVO)) {
                    r.setApply(materialVO.getApply());
                    r.setOutbound(materialVO.getOutbound());
                    // Material progress is the outbound count over the applied count, as a
                    // percentage with one decimal rounded half up. For example, 7 of 9 gives 700/9
                    // = 77.77..., shown as 77.8%. With an applied count of zero, the field stays
                    // unset and no division happens.
                    BigDecimal app = new BigDecimal(materialVO.getApplyCount());
                    BigDecimal oub = new BigDecimal(materialVO.getOutboundCount());
                    if (app.compareTo(BigDecimal.ZERO) != 0) {
                        r.setMaterial(oub.multiply(new BigDecimal(100)).divide(app, 1, BigDecimal.ROUND_HALF_UP).toString() + "%");
                    }
                }


                if (ObjectUtil.isNotEmpty(contractVO)) {
                    // The contact start and end times come from the same first contract row used
                    // for the dormitory count.
                    r.setContactsStartTime(contractVO.getContactsStartTime());
                    r.setContactsEndTime(contractVO.getContactsEndTime());
                }


                //销项
                InvoicingVO invoicingVO = invoicingVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                if (ObjectUtil.isNotEmpty(invoicingVO)) {
                    // The invoicing value comes from the first invoicing row for the project.
                    r.setInvoicing(invoicingVO.getInvoicing());
                }


                //验收
                ProjectAcceptanceCheckEntity acceptanceCheckEntity = checkEntities.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                if (ObjectUtil.isNotEmpty(acceptanceCheckEntity)) {
                    // The certificate number and status name come from the latest acceptance
                    // check, even when the project has several checks.
                    r.setCertificateNumber(acceptanceCheckEntity.getAcceptanceNumber());
                    r.setCertificateStatus(ProjectAcceptanceCheckStatusEnum.getName(acceptanceCheckEntity.getStatus()));
                }
                //验收整改
                ProjectAcceptanceRectificationEntity rectificationEntity = rectificationEntities.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                if (ObjectUtil.isNotEmpty(rectificationEntity)) {
                    // The latest rectification's suggestions fill the cause analysis, and its
                    // status is shown through ProjectAcceptanceRectificationStatusEnum.
                    r.setCauseAnalysis(rectificationEntity.getRectificationSuggestions());
                    r.setRectificationNumber(rectificationEntity.getAcceptanceRectificationNumber());
                    r.setResolveSituation(ProjectAcceptanceRectificationStatusEnum.getName(rectificationEntity.getStatus()));
                }

            });

        }


        page.setCurrent(projectAcceptanceCheckQuery.getPageNum());
        page.setSize(projectAcceptanceCheckQuery.getPageSize());
        // The total counts every converted row after stage filtering, not just the current page.
        page.setTotal(list.size());
        page.setRecords(records);
        return new PageResultVo(page);
    }

    /**
     * The business broadband report: built like the apartment report but with type 3, and it adds
     * per-project counts of sales objects by target type from the volume rows.
     */
    @Override
    public PageResultVo<BusinessExportVO> business(ProjectProgressStatisticsQuery projectAcceptanceCheckQuery) {
        Page page = new Page();

        //项目
        List<ProjectInformationExportVO> project = getProject(3, projectAcceptanceCheckQuery);

        // Conversion happens before paging, so the total below is the number of business projects
        // after stage filtering.
        List<BusinessExportVO> list = DozerUtils.mapList(project, BusinessExportVO.class);

        List<BusinessExportVO> records = pageList(list, projectAcceptanceCheckQuery.getPageSize(), projectAcceptanceCheckQuery.getPageNum());

        if (ObjectUtil.isNotEmpty(records)) {

            List<String> projectCodes = records.stream().map(BusinessExportVO::getProjectCode).collect(Collectors.toList());

            //施工日志
            List<ProjectConstructionLogsEntity> logsEntities = projectConstructionLogsService.lambdaQuery().in(ProjectConstructionLogsEntity::getProjectCode,projectCodes).orderByDesc(ProjectConstructionLogsEntity::getCreateTime).list();

            //实施调研
            List<ProjectSurveyEntity> surveyEntities = projectSurveyService.lambdaQuery().in(ProjectSurveyEntity::getProjectCode,projectCodes).orderByDesc(ProjectSurveyEntity::getCreateTime).list();

            //验收
            List<ProjectAcceptanceCheckEntity> checkEntities = projectAcceptanceCheckService.lambdaQuery().in(ProjectAcceptanceCheckEntity::getProjectCode,projectCodes).orderByDesc(ProjectAcceptanceCheckEntity::getCreateTime).list();

            //验收整改
            List<ProjectAcceptanceRectificationEntity> rectificationEntities = projectAcceptanceRectificationService.lambdaQuery().in(ProjectAcceptanceRectificationEntity::getProjectCode,projectCodes).orderByDesc(ProjectAcceptanceRectificationEntity::getCreateTime).list();

            //合同
            List<ContractVO> contractVOS = projectProgressStatisticsMapper.selectContract(projectCodes);


            //物料
            List<MaterialVO> materialVOS = projectProgressStatisticsMapper.selectMaterial(projectCodes);

            //销项
            List<InvoicingVO> invoicingVOS = projectProgressStatisticsMapper.selectInvoicing(projectCodes);

            //在售数量和类型
            List<VolumeVO> volumeVOS = projectProgressStatisticsMapper.selectVolume(projectCodes);


            records.forEach(r -> {

                //在售数量和类型
                long count = volumeVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode()) && "公寓".equals(f.getSalesTargetType())).count();
                long count1 = volumeVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode()) && "宿舍".equals(f.getSalesTargetType())).count();
                long count2 = volumeVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode()) && "自持宿舍".equals(f.getSalesTargetType())).count();
                long count3 = volumeVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode()) && "企业".equals(f.getSalesTargetType())).count();
                long count4 = volumeVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode()) && "厂房".equals(f.getSalesTargetType())).count();
                long count5 = volumeVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode()) && "商铺".equals(f.getSalesTargetType())).count();
                long count6 = volumeVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).count();


                // Counts are stored as strings, so a type with no rows shows "0" rather than being
                // left unset.
                r.setApartment(String.valueOf(count));
                r.setDormitory(String.valueOf(count1));
                r.setSustaining(String.valueOf(count2));
                r.setEnterprise(String.valueOf(count3));
                r.setWorkshop(String.valueOf(count4));
                r.setShops(String.valueOf(count5));
                r.setTotal(String.valueOf(count6));

                //实施调研
                ProjectSurveyEntity projectSurveyEntity = surveyEntities.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                // The latest survey row, by createTime, supplies the survey status name and
                // number.
                if (ObjectUtil.isNotEmpty(projectSurveyEntity)) {
                    r.setSurveyStatus(ApprovalStatusEnum.getName(projectSurveyEntity.getApprovalStatus()));
                    r.setSurveyReport(projectSurveyEntity.getSurveyNumber());
                }
                //施工日志
                ProjectConstructionLogsEntity logsEntity = logsEntities.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                if (ObjectUtil.isNotEmpty(logsEntity)) {
                    r.setActualDate(logsEntity.getActualDate());
                    r.setCompletionDate(logsEntity.getActualCompletion());

                    // The same all-or-nothing network rule as in the apartment report. A project
                    // without any log keeps the network, construction and online fields unset.
                    if (StringUtils.isNotBlank(logsEntity.getExternalPlace()) && "已安装".equals(logsEntity.getExternalPlace())) {
                        r.setNetwork("100%");
                    } else {
                        r.setNetwork("0%");
                    }

                    r.setConstruction(logsEntity.getFloorConstruction());
                    r.setComputer(logsEntity.getComputerConstruction());
                    r.setRoom(logsEntity.getRoomConstruction());
                    // Here too, 已上线 marks the project both 100% online and charging, and anything
                    // else marks it 0% and not charging.
                    if (StringUtils.isNotEmpty(logsEntity.getExternalLaunch()) && "已上线".equals(logsEntity.getExternalLaunch())) {
                        r.setGoOnline("100%");
                        r.setIsCharging("是");
                    } else {
                        r.setGoOnline("0%");
                        r.setIsCharging("否");
                    }
                }
                //物料
                MaterialVO materialVO = materialVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                if (ObjectUtil.isNotEmpty(materialVO)) {
                    r.setApply(materialVO.getApply());
                    r.setOutbound(materialVO.getOutbound());
                    BigDecimal app = new BigDecimal(materialVO.getApplyCount());
                    BigDecimal oub = new BigDecimal(materialVO.getOutboundCount());
                    // The same one-decimal, half-up percentage as the apartment report. For
                    // example, 3 of 4 gives 75.0%, and an applied count of zero leaves the field
                    // unset.
                    if (app.compareTo(BigDecimal.ZERO) != 0) {
                        r.setMaterial(oub.multiply(new BigDecimal(100)).divide(app, 1, BigDecimal.ROUND_HALF_UP).toString() + "%");
                    }
                }
                //合同
                ContractVO contractVO = contractVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                // Only the contact period is taken from the contract in this report. The room
                // quantity and payment mode are not copied.
                if (ObjectUtil.isNotEmpty(contractVO)) {
                    r.setContactsStartTime(contractVO.getContactsStartTime());
                    r.setContactsEndTime(contractVO.getContactsEndTime());
                }

                //销项
                InvoicingVO invoicingVO = invoicingVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                if (ObjectUtil.isNotEmpty(invoicingVO)) {
                    r.setInvoicing(invoicingVO.getInvoicing());
                }

                //验收
                ProjectAcceptanceCheckEntity acceptanceCheckEntity = checkEntities.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                // The newest acceptance check decides the certificate fields, so an older finished
                // check is not shown when a newer one exists.
                if (ObjectUtil.isNotEmpty(acceptanceCheckEntity)) {
                    r.setCertificateNumber(acceptanceCheckEntity.getAcceptanceNumber());
                    r.setCertificateStatus(ProjectAcceptanceCheckStatusEnum.getName(acceptanceCheckEntity.getStatus()));
                }

                //验收整改
                ProjectAcceptanceRectificationEntity rectificationEntity = rectificationEntities.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                // The newest rectification record fills the cause, number and resolution fields.
                if (ObjectUtil.isNotEmpty(rectificationEntity)) {
                    r.setCauseAnalysis(rectificationEntity.getRectificationSuggestions());
                    r.setRectificationNumber(rectificationEntity.getAcceptanceRectificationNumber());
                    r.setResolveSituation(ProjectAcceptanceRectificationStatusEnum.getName(rectificationEntity.getStatus()));
                }

            });

        }


        page.setCurrent(projectAcceptanceCheckQuery.getPageNum());
        page.setSize(projectAcceptanceCheckQuery.getPageSize());
        // The total is the number of business projects after stage filtering, not the number of
        // sales objects counted above.
        page.setTotal(list.size());
        page.setRecords(records);
        return new PageResultVo(page);
    }

    /**
     * The sales report: a type 4 project list, which gets the same business broadband filter as
     * type 3. It is expanded into one row per sales object, then paged and enriched per row.
     */
    @Override
    public PageResultVo<SalesExportVO> sales(ProjectProgressStatisticsQuery projectAcceptanceCheckQuery) {
        Page page = new Page();

        List<ProjectInformationExportVO> project = getProject(4, projectAcceptanceCheckQuery);

        // Stage statuses come from getProject before the expansion, so every copy of a project
        // shares the same status.
        List<SalesExportVO> list = DozerUtils.mapList(project, SalesExportVO.class);

        List<SalesExportVO> allList = new ArrayList<>();
        // Builds one copy of each project per volume row. Each copy carries that row's sales
        // target type and name, plus its room count. A project without volume rows gets no copy.
        if (ObjectUtil.isNotEmpty(list)) {

            // The volume lookup covers every project, not just one page, because the expansion
            // must finish before paging can count rows.
            List<String> projectCodes = list.stream().map(SalesExportVO::getProjectCode).collect(Collectors.toList());
            //在售数量和类型
            List<VolumeVO> volumeVOS = projectProgressStatisticsMapper.selectVolume(projectCodes);

            list.forEach(l -> {

                // The volume rows keep the mapper's order, so the copies of one project follow
                // that order in allList.
                List<VolumeVO> collect = volumeVOS.stream().filter(f -> f.getProjectCode().equals(l.getProjectCode())).collect(Collectors.toList());
                if (ObjectUtil.isNotEmpty(collect)) {

                    collect.forEach(v -> {
                        // For example, a project with three volume rows adds three rows to
                        // allList, each labelled with one row's sales type, name and room count.
                        SalesExportVO transfor = DozerUtils.transfor(l, SalesExportVO.class);
                        transfor.setSalesType(v.getSalesTargetType());
                        transfor.setSalesName(v.getSalesTargetName());
                        transfor.setRoomCount(v.getRoomCount());
                        allList.add(transfor);
                    });
                }
            });
        }


        // Paging and the total below are based on allList, one row per sales object.
        List<SalesExportVO> records = pageList(allList, projectAcceptanceCheckQuery.getPageSize(), projectAcceptanceCheckQuery.getPageNum());


        if (ObjectUtil.isNotEmpty(records)) {
            // A page can hold several rows of the same project, so codes may repeat in these IN
            // lists. Each row still receives the same first matching record for its project.
            List<String> projectCodes = records.stream().map(SalesExportVO::getProjectCode).collect(Collectors.toList());
            //施工日志
            List<ProjectConstructionLogsEntity> logsEntities = projectConstructionLogsService.lambdaQuery().in(ProjectConstructionLogsEntity::getProjectCode,projectCodes).orderByDesc(ProjectConstructionLogsEntity::getCreateTime).list();

            //实施调研
            List<ProjectSurveyEntity> surveyEntities = projectSurveyService.lambdaQuery().in(ProjectSurveyEntity::getProjectCode,projectCodes).orderByDesc(ProjectSurveyEntity::getCreateTime).list();

            //验收
            List<ProjectAcceptanceCheckEntity> checkEntities = projectAcceptanceCheckService.lambdaQuery().in(ProjectAcceptanceCheckEntity::getProjectCode,projectCodes).orderByDesc(ProjectAcceptanceCheckEntity::getCreateTime).list();

            //验收整改
            List<ProjectAcceptanceRectificationEntity> rectificationEntities = projectAcceptanceRectificationService.lambdaQuery().in(ProjectAcceptanceRectificationEntity::getProjectCode,projectCodes).orderByDesc(ProjectAcceptanceRectificationEntity::getCreateTime).list();

            //合同
            List<ContractVO> contractVOS = projectProgressStatisticsMapper.selectContract(projectCodes);


            //物料
            List<MaterialVO> materialVOS = projectProgressStatisticsMapper.selectMaterial(projectCodes);

            //销项
            List<InvoicingVO> invoicingVOS = projectProgressStatisticsMapper.selectInvoicing(projectCodes);


            // Enrichment is keyed only by project code. Rows expanded from the same project
            // therefore get identical survey, log, material, contract, invoicing, acceptance and
            // rectification fields, and differ only in their sales fields.
            records.forEach(r -> {
                //实施调研
                ProjectSurveyEntity projectSurveyEntity = surveyEntities.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                if (ObjectUtil.isNotEmpty(projectSurveyEntity)) {
                    r.setSurveyStatus(ApprovalStatusEnum.getName(projectSurveyEntity.getApprovalStatus()));
                    r.setSurveyReport(projectSurveyEntity.getSurveyNumber());
                }
                //施工日志
                ProjectConstructionLogsEntity logsEntity = logsEntities.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                // The latest log again decides the dates, the network and online percentages, and
                // the charging flag for every sales row of the project.
                if (ObjectUtil.isNotEmpty(logsEntity)) {
                    r.setActualDate(logsEntity.getActualDate());
                    r.setCompletionDate(logsEntity.getActualCompletion());

                    if (StringUtils.isNotBlank(logsEntity.getExternalPlace()) && "已安装".equals(logsEntity.getExternalPlace())) {
                        r.setNetwork("100%");
                    } else {
                        r.setNetwork("0%");
                    }

                    r.setConstruction(logsEntity.getFloorConstruction());
                    r.setComputer(logsEntity.getComputerConstruction());
                    r.setRoom(logsEntity.getRoomConstruction());
                    if (StringUtils.isNotEmpty(logsEntity.getExternalLaunch()) && "已上线".equals(logsEntity.getExternalLaunch())) {
                        r.setGoOnline("100%");
                        r.setIsCharging("是");
                    } else {
                        r.setGoOnline("0%");
                        r.setIsCharging("否");
                    }
                }

                //物料
                MaterialVO materialVO = materialVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                if (ObjectUtil.isNotEmpty(materialVO)) {
                    r.setApply(materialVO.getApply());
                    r.setOutbound(materialVO.getOutbound());
                    BigDecimal app = new BigDecimal(materialVO.getApplyCount());
                    BigDecimal oub = new BigDecimal(materialVO.getOutboundCount());

                    // An applied count of zero leaves material progress unset. Otherwise it is,
                    // for example, outbound 1 over applied 3 = 33.3%.
                    if (app.compareTo(BigDecimal.ZERO) != 0) {
                        r.setMaterial(oub.multiply(new BigDecimal(100)).divide(app, 1, BigDecimal.ROUND_HALF_UP).toString() + "%");
                    }
                }


                ContractVO contractVO = contractVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                // The contact period is copied from the first contract row, as in the business
                // report.
                if (ObjectUtil.isNotEmpty(contractVO)) {
                    r.setContactsStartTime(contractVO.getContactsStartTime());
                    r.setContactsEndTime(contractVO.getContactsEndTime());
                }

                //销项
                InvoicingVO invoicingVO = invoicingVOS.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                if (ObjectUtil.isNotEmpty(invoicingVO)) {
                    r.setInvoicing(invoicingVO.getInvoicing());
                }

                //验收
                ProjectAcceptanceCheckEntity acceptanceCheckEntity = checkEntities.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                // The certificate fields reflect the newest acceptance check for the project.
                if (ObjectUtil.isNotEmpty(acceptanceCheckEntity)) {
                    r.setCertificateNumber(acceptanceCheckEntity.getAcceptanceNumber());
                    r.setCertificateStatus(ProjectAcceptanceCheckStatusEnum.getName(acceptanceCheckEntity.getStatus()));
                }

                //验收整改
                ProjectAcceptanceRectificationEntity rectificationEntity = rectificationEntities.stream().filter(f -> f.getProjectCode().equals(r.getProjectCode())).findFirst().orElse(null);
                // The rectification fields reflect the newest rectification for the project.
                if (ObjectUtil.isNotEmpty(rectificationEntity)) {
                    r.setCauseAnalysis(rectificationEntity.getRectificationSuggestions());
                    r.setRectificationNumber(rectificationEntity.getAcceptanceRectificationNumber());
                    r.setResolveSituation(ProjectAcceptanceRectificationStatusEnum.getName(rectificationEntity.getStatus()));
                }

            });

        }

        // The total counts every sales object row, not just this page.
        page.setCurrent(projectAcceptanceCheckQuery.getPageNum());
        page.setSize(projectAcceptanceCheckQuery.getPageSize());
        page.setTotal(allList.size());
        page.setRecords(records);
        return new PageResultVo(page);
    }

    /**
     * 分页
     *
     * @param dataList 总数据
     * @param pageSize 每页数量
     * @param pageNum  当前第几页
     */
    public List pageList(List dataList, int pageSize, int pageNum) {

        //创建空的分页数据
        List currentPageList = new ArrayList();

        //判断是否有数据
        if (ObjectUtil.isNotEmpty(dataList)) {

            //计算索引
            int currIdx = (pageNum > 1 ? (pageNum - 1) * pageSize : 0);

            //判断从索引开始到最后一条的总量 大于 每页数量 ? 将每页数量 ： 剩下的总量添加到currentPageList中
            for (int i = 0; i < pageSize && i < dataList.size() - currIdx; i++) {
                // The start index is (pageNum - 1) * pageSize, and any pageNum of 1 or less starts
                // at 0. For example, 25 items with size 10 and page 3 start at 20 and copy items
                // 20 to 24. The loop stops after pageSize items or at the end of the list, so a
                // page past the end, or a pageSize of zero or less, yields an empty list.
                Object data = dataList.get(currIdx + i);
                currentPageList.add(data);
            }
        }
        // Always returns a new list, never null, even when dataList is null or empty. Its elements
        // are the same objects held in dataList.
        return currentPageList;
    }

}
