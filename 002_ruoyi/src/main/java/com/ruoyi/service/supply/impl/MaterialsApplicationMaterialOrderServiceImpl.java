/*
 * Manages material requisition forms. Creating one assigns a daily sequence number, saves the form
 * with its demand lines and an initial handling record, then starts an approval process and stores
 * the returned instance id. Workflow callbacks, executiveApproval, cancelApplication and
 * updateCurrentProgress change the form's currentProgress text. The related-form and relation
 * queries select forms by that text, such as "审批通过" or a value containing "部分出库". The read paths
 * build a form together with its demand lines, handling history, outbound records, inbound records
 * and purchase orders. They can also list, page or export forms through the single filter built by
 * getWrapper, and they look up a material archive row for each line to fill in price,
 * specification, supplier or per-unit data.
 */
package com.ruoyi.service.supply.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.cloud.commons.lang.StringUtils;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.supply.MaterialsApplicationDemandDetailDTO;
import com.ruoyi.dto.supply.MaterialsApplicationMaterialOrderDTO;
import com.ruoyi.dto.supply.OutWarehouseManagementDemandDetailDTO;
import com.ruoyi.dto.supply.ProjectInformationDTO;
import com.ruoyi.entity.supply.InWarehouseManagementDO;
import com.ruoyi.entity.supply.InWarehouseManagementDetailDO;
import com.ruoyi.entity.supply.MaterialArchivesDO;
import com.ruoyi.entity.supply.MaterialsApplicationDemandDetailDO;
import com.ruoyi.entity.supply.MaterialsApplicationHandleDetailDO;
import com.ruoyi.entity.supply.MaterialsApplicationMaterialOrderDO;
import com.ruoyi.entity.supply.OutWarehouseManagementDO;
import com.ruoyi.entity.supply.OutWarehouseManagementDemandDetailDO;
import com.ruoyi.entity.supply.OutWarehouseManagementLogisticsInformationDO;
import com.ruoyi.entity.supply.PurchaseOrderDO;
import com.ruoyi.entity.supply.PurchaseOrderDemandDetailDO;
import com.ruoyi.entity.supply.PurchaseOrderLogisticsInformationDO;
import com.ruoyi.entity.supply.StockListDO;
import com.ruoyi.enums.supply.MaterialApplicationOperationStatusEnum;
import com.ruoyi.mapper.supply.InWarehouseManagementDetailMapper;
import com.ruoyi.mapper.supply.InWarehouseManagementMapper;
import com.ruoyi.mapper.supply.MaterialArchivesMapper;
import com.ruoyi.mapper.supply.MaterialsApplicationMaterialOrderMapper;
import com.ruoyi.mapper.supply.OutWarehouseManagementMapper;
import com.ruoyi.mapper.supply.PurchaseOrderMapper;
import com.ruoyi.query.supply.MaterialApplicationQuery;
import com.ruoyi.service.supply.MaterialArchivesService;
import com.ruoyi.service.supply.MaterialsApplicationDemandDetailService;
import com.ruoyi.service.supply.MaterialsApplicationHandleDetailService;
import com.ruoyi.service.supply.MaterialsApplicationMaterialOrderService;
import com.ruoyi.service.supply.OutWarehouseManagementDemandDetailService;
import com.ruoyi.service.supply.OutWarehouseManagementLogisticsInformationService;
import com.ruoyi.service.supply.PurchaseOrderDemandDetailService;
import com.ruoyi.service.supply.PurchaseOrderLogisticsInformationService;
import com.ruoyi.service.supply.StockListService;
import com.ruoyi.service.workFlow.ProcessDTO;
import com.ruoyi.service.workFlow.ProcessEnum;
import com.ruoyi.service.workFlow.WorkFlowService;
import com.ruoyi.system.api.domain.SysUser;
import com.ruoyi.system.api.model.LoginUser;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.ThemeUtils;
import com.ruoyi.util.UserUtils;
import com.ruoyi.vo.supply.MaterialsApplicationDetailVO;
import com.ruoyi.vo.supply.MaterialsApplicationExportVO;
import com.ruoyi.vo.supply.MaterialsApplicationHandleDetailVO;
import com.ruoyi.vo.supply.RelatedMaterialApplicationFormVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.web.util.HtmlUtils;

/**
 * As a MyBatis-Plus ServiceImpl, the inherited save, list, page, getById, getOne and updateById
 * calls act on the requisition form table through MaterialsApplicationMaterialOrderMapper. The
 * injected services and mappers below reach the detail, warehouse, stock and purchase tables.
 */
@Service
public class MaterialsApplicationMaterialOrderServiceImpl extends ServiceImpl<MaterialsApplicationMaterialOrderMapper,
        MaterialsApplicationMaterialOrderDO> implements MaterialsApplicationMaterialOrderService {

    private static final Logger log = LoggerFactory.getLogger(MaterialsApplicationMaterialOrderServiceImpl.class);
    @Resource
    private MaterialsApplicationDemandDetailService materialsApplicationDemandDetailService;

    @Resource
    private MaterialsApplicationHandleDetailService materialsApplicationHandleDetailService;

    @Resource
    private OutWarehouseManagementDemandDetailService outWarehouseManagementDemandDetailService;

    @Resource
    private PurchaseOrderLogisticsInformationService purchaseOrderLogisticsInformationService;

    @Resource
    private StockListService stockListService;

    @Resource
    private WorkFlowService workFlowService;

    /**
     * Looked up by material id in three cases. It supplies the archive's reference price for new
     * demand lines. It supplies the specification for outbound, purchase and inbound detail lines.
     * It supplies the associated supplier in getRelationMaterialApplication.
     */
    @Resource
    private MaterialArchivesMapper materialArchivesMapper;

    /**
     * Outbound headers are fetched by related form id. getMaterialsApplicationDetailNew splits
     * them into two lists by status 0 and status 1.
     */
    @Resource
    private OutWarehouseManagementMapper outWarehouseManagementMapper;

    @Resource
    private PurchaseOrderMapper purchaseOrderMapper;

    @Resource
    private PurchaseOrderDemandDetailService purchaseOrderDemandDetailService;

    @Resource
    private InWarehouseManagementMapper inWarehouseManagementMapper;

    @Resource
    private InWarehouseManagementDetailMapper inWarehouseManagementDetailMapper;

    /**
     * Used only in getRelatedMaterialApplicationFormList. There, a missing archive row leaves the
     * per-unit field unset instead of being dereferenced.
     */
    @Resource
    private MaterialArchivesService materialArchivesService;

    @Resource
    private OutWarehouseManagementLogisticsInformationService outWarehouseManagementLogisticsInformationService;

    /**
     * 新增物资申请
     *
     * @param materialsApplicationMaterialOrderDTO
     */
    @Override
    public R addMaterialsApplication(MaterialsApplicationMaterialOrderDTO materialsApplicationMaterialOrderDTO) throws Exception {
        // Applying requires a logged-in user whose SysUser has a department id. That department id
        // is the only form data passed to the workflow below. If either is missing, a failure R is
        // returned before anything is written.
        LoginUser loginUser = UserUtils.getLoginUser();
        if (ObjectUtil.isEmpty(loginUser)) {
            return R.fail("申请失败,登录人信息获取异常");
        }

        SysUser sysUser = loginUser.getSysUser();
        if (ObjectUtil.isEmpty(sysUser) || ObjectUtil.isEmpty(sysUser.getDeptId())) {
            return R.fail("申请失败,登录人部门获取异常");
        }
        MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO = new MaterialsApplicationMaterialOrderDO();
        // Hutool copies the DTO onto the new form first. The number, timestamps, progress, status
        // and subject set afterwards override whatever the DTO carried for those fields.
        BeanUtil.copyProperties(materialsApplicationMaterialOrderDTO, materialsApplicationMaterialOrderDO);
        // 获取申请单号
        String materialsNumber = getMaterialsNumber();
        materialsApplicationMaterialOrderDO.setItemRequisitionNumber(materialsNumber);
        // City is copied only when non-empty. Address is converted with toString unconditionally,
        // so the DTO is expected to carry an address.
        if (StringUtils.isNotEmpty(materialsApplicationMaterialOrderDTO.getCity())) {
            materialsApplicationMaterialOrderDO.setCity(materialsApplicationMaterialOrderDTO.getCity().toString());
        }
        materialsApplicationMaterialOrderDO.setAddress(materialsApplicationMaterialOrderDTO.getAddress().toString());
        materialsApplicationMaterialOrderDO.setCreateTime(new Date());
        materialsApplicationMaterialOrderDO.setUpdateTime(new Date());
        // isDeleted 0 marks the row live. Progress starts as "等待审批" and the operating status as
        // the enum's approval message. The form reads as awaiting approval until a workflow
        // callback or executiveApproval changes it.
        materialsApplicationMaterialOrderDO.setIsDeleted(0);
        materialsApplicationMaterialOrderDO.setCurrentProgress("等待审批");
        materialsApplicationMaterialOrderDO.setOperatingStatus(MaterialApplicationOperationStatusEnum.approval.getMsg());
        // The subject name is reused later. It becomes the process instance name here, and
        // getRelatedMaterialApplicationFormList shows it as the form's label.
        materialsApplicationMaterialOrderDO.setSubjectName(new ThemeUtils().getThemeName("物资申请"));
        // save has to run first because it assigns the id. The two helpers after it find this row
        // again by its requisition number to use that id as mainId. The workflow call uses the
        // same id as its business key.
        save(materialsApplicationMaterialOrderDO);
        saveMaterialsApplicationDemandDetail(materialsApplicationMaterialOrderDTO, materialsNumber);
        saveMaterialsApplicationHandleDetail(materialsNumber);
        // 调用工作流接口
        ProcessDTO processDTO = new ProcessDTO();
        processDTO.setProcessInstanceName(materialsApplicationMaterialOrderDO.getSubjectName());
        Map<String, Object> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("deptId", sysUser.getDeptId());
        processDTO.setFormData(stringStringHashMap);
        processDTO.setProjectName(materialsApplicationMaterialOrderDO.getProjectName());
        processDTO.setBusinessKey(materialsApplicationMaterialOrderDO.getId().toString());
        // The business key is the form id as a string; workFromCallBack later passes it straight
        // to getById. The process id is stored through a second update only when it is non-empty.
        // Otherwise the form stays saved with its demand lines and handle record but no instance
        // id, and success is still returned.
        String processId = workFlowService.startProcess(ProcessEnum.survey, processDTO, materialsApplicationMaterialOrderDO.getId().toString());
        if (ObjectUtil.isNotEmpty(processId)) {
            materialsApplicationMaterialOrderDO.setProcessInstId(processId);
            updateById(materialsApplicationMaterialOrderDO);
        }
        System.out.println(processId);
        return R.ok("申请成功");
    }

    /**
     * 保存物资申请处理明细
     *
     * @param materialsNumber
     */
    private void saveMaterialsApplicationHandleDetail(String materialsNumber) {
        // Returns silently when the number is empty or no form carries it, so no handle record is
        // written. Otherwise it writes one record with the handle time set to now and no handle
        // information. executiveApproval fills in that text later.
        if (ObjectUtil.isEmpty(materialsNumber)) {
            return;
        }
        LambdaQueryWrapper<MaterialsApplicationMaterialOrderDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(MaterialsApplicationMaterialOrderDO::getItemRequisitionNumber, materialsNumber);
        List<MaterialsApplicationMaterialOrderDO> materialsApplicationMaterialOrderDO = list(wrapper);
        if (ObjectUtil.isEmpty(materialsApplicationMaterialOrderDO)) {
            return;
        }
        // If several forms share the number, the first row returned is used. No ordering is
        // applied here, unlike the demand-detail helper below.
        Long mainId = materialsApplicationMaterialOrderDO.get(0).getId();
        MaterialsApplicationHandleDetailDO materialsApplicationHandleDetailDO = new MaterialsApplicationHandleDetailDO();
        materialsApplicationHandleDetailDO.setMainId(mainId);
        materialsApplicationHandleDetailDO.setMaterialApplicationNumber(materialsNumber);
        materialsApplicationHandleDetailDO.setCreateTime(new Date());
        materialsApplicationHandleDetailDO.setUpdateTime(new Date());
        materialsApplicationHandleDetailDO.setIsDeleted(0);
        materialsApplicationHandleDetailDO.setHandleTime(new Date());
        materialsApplicationHandleDetailService.save(materialsApplicationHandleDetailDO);
    }

    /**
     * 保存物资申请需求明细
     *
     * @param materialsApplicationMaterialOrderDTO
     * @param materialsNumber
     */
    private void saveMaterialsApplicationDemandDetail(MaterialsApplicationMaterialOrderDTO materialsApplicationMaterialOrderDTO, String materialsNumber) {
        List<MaterialsApplicationDemandDetailDTO> demandDetailDTOList = materialsApplicationMaterialOrderDTO.getDemandDetailDTOList();
        // With no demand lines or no number, nothing is written. The form row already saved is
        // kept either way.
        if (ObjectUtil.isEmpty(demandDetailDTOList)) {
            return;
        }
        if (ObjectUtil.isEmpty(materialsNumber)) {
            return;
        }
        LambdaQueryWrapper<MaterialsApplicationMaterialOrderDO> wrapper = new LambdaQueryWrapper<>();
        // Sorting newest first by createTime makes get(0) the row just saved, even when several
        // forms share the number.
        wrapper.eq(MaterialsApplicationMaterialOrderDO::getItemRequisitionNumber, materialsNumber).orderByDesc(MaterialsApplicationMaterialOrderDO::getCreateTime);
        List<MaterialsApplicationMaterialOrderDO> materialsApplicationMaterialOrderDOList = list(wrapper);
        if (ObjectUtil.isEmpty(materialsApplicationMaterialOrderDOList)) {
            return;
        }
        Long mainId = materialsApplicationMaterialOrderDOList.get(0).getId();
        List<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOList = demandDetailDTOList.stream().map(m -> {
            MaterialsApplicationDemandDetailDO materialsApplicationDemandDetailDO = new MaterialsApplicationDemandDetailDO();
            BeanUtils.copyProperties(m, materialsApplicationDemandDetailDO);
            // Each line costs one archive lookup. The price is set after the bean copy, so it is
            // always the archive's reference price, never a price carried on the DTO line.
            MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(m.getMaterialId());
            materialsApplicationDemandDetailDO.setPrice(materialArchivesDO.getReferencePrice());
            materialsApplicationDemandDetailDO.setMainId(mainId);
            materialsApplicationDemandDetailDO.setIsDeleted(0);
            materialsApplicationDemandDetailDO.setCreateTime(new Date());
            materialsApplicationDemandDetailDO.setUpdateTime(new Date());
            // New lines start fully outstanding. For example, demand 12 gives delivered 0 and
            // outstanding 12. getRelatedMaterialApplicationFormList later reports both counts as
            // stored.
            materialsApplicationDemandDetailDO.setDeliveredCount(0L);
            materialsApplicationDemandDetailDO.setOutstandingCount(materialsApplicationDemandDetailDO.getDemandCount());
            // The material name is HTML-unescaped before storing. For example, a name sent as
            // "A&amp;B" is saved as "A&B".
            materialsApplicationDemandDetailDO.setMaterialName(HtmlUtils.htmlUnescape(m.getMaterialName()));
            return materialsApplicationDemandDetailDO;
        }).collect(Collectors.toList());
        materialsApplicationDemandDetailService.saveBatch(materialsApplicationDemandDetailDOList);
    }

    /**
     * 查询物资申请详情
     *
     * @param id
     * @return
     */
    @Override
    public MaterialsApplicationDetailVO getMaterialsApplicationDetail(Long id) {
        // Builds the detail view in three steps. It copies the form's fields, attaches every
        // demand line whose mainId is the id, and then converts the handle records to VOs.
        MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO = getById(id);
        MaterialsApplicationDetailVO materialsApplicationDetailVO = new MaterialsApplicationDetailVO();
        BeanUtil.copyProperties(materialsApplicationMaterialOrderDO, materialsApplicationDetailVO);
        LambdaQueryWrapper<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
        materialsApplicationDemandDetailDOLambdaQueryWrapper.eq(MaterialsApplicationDemandDetailDO::getMainId, id);
        List<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOList = materialsApplicationDemandDetailService.list(materialsApplicationDemandDetailDOLambdaQueryWrapper);
        materialsApplicationDetailVO.setMaterialsApplicationDemandDetailDOList(materialsApplicationDemandDetailDOList);
        // 查询申请明细信息
        LambdaQueryWrapper<MaterialsApplicationHandleDetailDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(MaterialsApplicationHandleDetailDO::getMainId, materialsApplicationMaterialOrderDO.getId());
        List<MaterialsApplicationHandleDetailDO> materialsApplicationHandleDetailDOList = materialsApplicationHandleDetailService.list(wrapper);
        if (ObjectUtil.isNotEmpty(materialsApplicationHandleDetailDOList)) {
            List<MaterialsApplicationHandleDetailVO> materialsApplicationHandleDetailVOList = materialsApplicationHandleDetailDOList.stream().map(m -> {
                MaterialsApplicationHandleDetailVO materialsApplicationHandleDetailVO = new MaterialsApplicationHandleDetailVO();
                BeanUtils.copyProperties(m, materialsApplicationHandleDetailVO);
                // The VO exposes the requisition number under materialNumber, which the bean copy
                // would not fill because the property names differ.
                materialsApplicationHandleDetailVO.setMaterialNumber(m.getMaterialApplicationNumber());
                return materialsApplicationHandleDetailVO;
            }).collect(Collectors.toList());
            // Records without a handle time are dropped, and the rest are sorted oldest first.
            // When no handle records exist at all, the list on the view stays unset rather than
            // empty.
            materialsApplicationHandleDetailVOList = materialsApplicationHandleDetailVOList.stream().filter(f -> ObjectUtil.isNotEmpty(f.getHandleTime())).sorted(Comparator.comparing(MaterialsApplicationHandleDetailVO::getHandleTime, Comparator.naturalOrder())).collect(Collectors.toList());
            materialsApplicationDetailVO.setMaterialsApplicationHandleDetailVOList(materialsApplicationHandleDetailVOList);
            return materialsApplicationDetailVO;
        }
        return materialsApplicationDetailVO;
    }

    @Override
    public MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO(MaterialApplicationQuery materialApplicationQuery) {
        // 创建查询条件
        LambdaQueryWrapper<MaterialsApplicationMaterialOrderDO> wrapper = Wrappers.lambdaQuery();
        // Finds the latest form of one applicant. It matches the applicant exactly and sorts
        // newest first. "LIMIT 1" is appended as raw SQL, so getOne sees at most one row and
        // returns null when the applicant has no form.
        wrapper.eq(MaterialsApplicationMaterialOrderDO::getApplicant, materialApplicationQuery.getApplicant());
        wrapper.orderByDesc(MaterialsApplicationMaterialOrderDO::getCreateTime);
        wrapper.last("LIMIT 1");
        return getOne(wrapper);
    }

    @Override
    public MaterialsApplicationDetailVO getMaterialsApplicationDetailNew(Long id) {
        // Starts the same way as getMaterialsApplicationDetail, then adds the outbound, purchase
        // and inbound records linked to the form. Every linked detail line triggers one archive
        // lookup for its specification, so the number of queries grows with the number of lines.
        MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO = getById(id);
        MaterialsApplicationDetailVO materialsApplicationDetailVO = new MaterialsApplicationDetailVO();
        BeanUtil.copyProperties(materialsApplicationMaterialOrderDO, materialsApplicationDetailVO);
        LambdaQueryWrapper<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
        materialsApplicationDemandDetailDOLambdaQueryWrapper.eq(MaterialsApplicationDemandDetailDO::getMainId, id);
        List<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOList = materialsApplicationDemandDetailService.list(materialsApplicationDemandDetailDOLambdaQueryWrapper);
        materialsApplicationDetailVO.setMaterialsApplicationDemandDetailDOList(materialsApplicationDemandDetailDOList);
        // 查询申请明细信息
        LambdaQueryWrapper<MaterialsApplicationHandleDetailDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(MaterialsApplicationHandleDetailDO::getMainId, materialsApplicationMaterialOrderDO.getId());
        List<MaterialsApplicationHandleDetailDO> materialsApplicationHandleDetailDOList = materialsApplicationHandleDetailService.list(wrapper);
        if (ObjectUtil.isNotEmpty(materialsApplicationHandleDetailDOList)) {
            List<MaterialsApplicationHandleDetailVO> materialsApplicationHandleDetailVOList = materialsApplicationHandleDetailDOList.stream().map(m -> {
                MaterialsApplicationHandleDetailVO materialsApplicationHandleDetailVO = new MaterialsApplicationHandleDetailVO();
                BeanUtils.copyProperties(m, materialsApplicationHandleDetailVO);
                materialsApplicationHandleDetailVO.setMaterialNumber(m.getMaterialApplicationNumber());
                return materialsApplicationHandleDetailVO;
            }).collect(Collectors.toList());
            materialsApplicationHandleDetailVOList = materialsApplicationHandleDetailVOList.stream().filter(f -> ObjectUtil.isNotEmpty(f.getHandleTime())).sorted(Comparator.comparing(MaterialsApplicationHandleDetailVO::getHandleTime, Comparator.naturalOrder())).collect(Collectors.toList());
            materialsApplicationDetailVO.setMaterialsApplicationHandleDetailVOList(materialsApplicationHandleDetailVOList);
        }
        // Outbound records with status 1 go to outWarehouseManagementDOListTwo. Each one is filled
        // with its demand lines, their specifications and its logistics rows before the list is
        // attached. The list is attached only when non-empty.
        List<OutWarehouseManagementDO> listb = outWarehouseManagementMapper.selectList(new LambdaQueryWrapper<OutWarehouseManagementDO>()
                .eq(OutWarehouseManagementDO::getRelatedMaterialApplicationFormId, materialsApplicationDetailVO.getId())
                .eq(OutWarehouseManagementDO::getStatus, 1));
        if (ObjectUtil.isNotEmpty(listb)) {
            for (OutWarehouseManagementDO outWarehouseManagementDO : listb) {
                List<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDOList = outWarehouseManagementDemandDetailService.list(new LambdaQueryWrapper<OutWarehouseManagementDemandDetailDO>().eq(OutWarehouseManagementDemandDetailDO::getMainId, outWarehouseManagementDO.getId()));
                outWarehouseManagementDemandDetailDOList.forEach(detail -> {
                    MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(detail.getMaterialId());
                    detail.setMaterialSpecification(materialArchivesDO.getMaterialSpecification());
                });
                List<OutWarehouseManagementLogisticsInformationDO> list = outWarehouseManagementLogisticsInformationService.list(new LambdaQueryWrapper<OutWarehouseManagementLogisticsInformationDO>()
                        .eq(OutWarehouseManagementLogisticsInformationDO::getMainId, outWarehouseManagementDO.getId()));
                outWarehouseManagementDO.setOutWarehouseManagementLogisticsInformationDOList(list);
                outWarehouseManagementDO.setOutWarehouseManagementDemandDetailDOList(outWarehouseManagementDemandDetailDOList);
            }
            materialsApplicationDetailVO.setOutWarehouseManagementDOListTwo(listb);
        }
        // Same enrichment for outbound records with status 0, which go to
        // outWarehouseManagementDOList. That list is also left unset when no records match.
        List<OutWarehouseManagementDO> list = outWarehouseManagementMapper.selectList(new LambdaQueryWrapper<OutWarehouseManagementDO>()
                .eq(OutWarehouseManagementDO::getRelatedMaterialApplicationFormId, materialsApplicationDetailVO.getId())
                .eq(OutWarehouseManagementDO::getStatus, 0));
        if (ObjectUtil.isNotEmpty(list)) {
            for (OutWarehouseManagementDO outWarehouseManagementDO : list) {
                List<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDOList = outWarehouseManagementDemandDetailService.list(new LambdaQueryWrapper<OutWarehouseManagementDemandDetailDO>().eq(OutWarehouseManagementDemandDetailDO::getMainId, outWarehouseManagementDO.getId()));
                outWarehouseManagementDemandDetailDOList.forEach(detail -> {
                    MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(detail.getMaterialId());
                    detail.setMaterialSpecification(materialArchivesDO.getMaterialSpecification());
                });
                List<OutWarehouseManagementLogisticsInformationDO> list1 = outWarehouseManagementLogisticsInformationService.list(new LambdaQueryWrapper<OutWarehouseManagementLogisticsInformationDO>()
                        .eq(OutWarehouseManagementLogisticsInformationDO::getMainId, outWarehouseManagementDO.getId()));
                outWarehouseManagementDO.setOutWarehouseManagementLogisticsInformationDOList(list1);
                outWarehouseManagementDO.setOutWarehouseManagementDemandDetailDOList(outWarehouseManagementDemandDetailDOList);
            }
            materialsApplicationDetailVO.setOutWarehouseManagementDOList(list);
        }
        // Purchase orders are matched on associatedMaterialApplicationOrderId equal to the form
        // id. Each gets its demand lines, logistics rows and line specifications. The list is set
        // on the view even when it is empty.
        List<PurchaseOrderDO> purchaseOrderDOList = purchaseOrderMapper.selectList(new LambdaQueryWrapper<PurchaseOrderDO>().eq(PurchaseOrderDO::getAssociatedMaterialApplicationOrderId, materialsApplicationDetailVO.getId()));
        if (ObjectUtil.isNotEmpty(purchaseOrderDOList)) {
            for (PurchaseOrderDO purchaseOrderDO : purchaseOrderDOList) {
                List<PurchaseOrderDemandDetailDO> purchaseOrderDemandDetailDOList = purchaseOrderDemandDetailService.list(new LambdaQueryWrapper<PurchaseOrderDemandDetailDO>().eq(PurchaseOrderDemandDetailDO::getMainId, purchaseOrderDO.getId()));
                purchaseOrderDO.setPurchaseOrderDemandDetailDOList(purchaseOrderDemandDetailDOList);
                List<PurchaseOrderLogisticsInformationDO> list1 = purchaseOrderLogisticsInformationService.list(new LambdaQueryWrapper<PurchaseOrderLogisticsInformationDO>().eq(PurchaseOrderLogisticsInformationDO::getMainId, purchaseOrderDO.getId()));
                purchaseOrderDO.setPurchaseOrderLogisticsInformationDOList(list1);
                purchaseOrderDemandDetailDOList.forEach(detail -> {
                    MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(detail.getMaterialId());
                    detail.setMaterialSpecifications(materialArchivesDO.getMaterialSpecification());
                });
            }
        }
        materialsApplicationDetailVO.setPurchaseOrderDOList(purchaseOrderDOList);
        // Inbound records are matched on materialOrderId equal to the requested id. Each record
        // gets its detail lines with specifications before the list is attached.
        List<InWarehouseManagementDO> inWarehouseManagementDOList = inWarehouseManagementMapper.selectList(new LambdaQueryWrapper<InWarehouseManagementDO>().eq(InWarehouseManagementDO::getMaterialOrderId, id));
        if (ObjectUtil.isNotEmpty(purchaseOrderDOList)) {
            for (InWarehouseManagementDO inWarehouseManagementDO : inWarehouseManagementDOList) {
                List<InWarehouseManagementDetailDO> inWarehouseManagementDetailDOList = inWarehouseManagementDetailMapper.selectList(new LambdaQueryWrapper<InWarehouseManagementDetailDO>().eq(InWarehouseManagementDetailDO::getMainId, inWarehouseManagementDO.getId()));
                inWarehouseManagementDO.setWarehouseManagementDetailDOList(inWarehouseManagementDetailDOList);
                inWarehouseManagementDetailDOList.forEach(detail -> {
                    MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(detail.getMaterialId());
                    detail.setMaterialSpecifications(materialArchivesDO.getMaterialSpecification());
                });
            }
            materialsApplicationDetailVO.setInWarehouseManagementDOList(inWarehouseManagementDOList);
        }
        return materialsApplicationDetailVO;
    }

    /**
     * 分页查询
     *
     * @param materialApplicationQuery
     * @return
     */
    @Override
    public PageResultVo<MaterialsApplicationDetailVO> getMaterialsApplicationListPage(MaterialApplicationQuery materialApplicationQuery) {
        // Uses the shared filter from getWrapper. pageNum and pageSize go straight into a
        // MyBatis-Plus Page, whose page numbers start at 1. For example, page 1 with size 10
        // returns the ten newest matching forms.
        LambdaQueryWrapper wrapper = getWrapper(materialApplicationQuery);
        Page<MaterialsApplicationMaterialOrderDO> doPage = (Page<MaterialsApplicationMaterialOrderDO>) this.page(new Page<>(materialApplicationQuery.getPageNum(), materialApplicationQuery.getPageSize()), wrapper);
        PageResultVo<MaterialsApplicationMaterialOrderDO> resultVo = new PageResultVo<>(doPage);
        PageResultVo<MaterialsApplicationDetailVO> materialsApplicationDetailVOPageResultVo = new PageResultVo<>();
        List<MaterialsApplicationDetailVO> materialArchivesVOList = new ArrayList<>();
        // Only top-level form fields are copied for each row; demand lines and handle history are
        // not loaded in the list. The paging metadata is copied from the page result, so total and
        // page counts describe the same query.
        if (ObjectUtil.isNotEmpty(resultVo.getData())) {
            for (MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO : resultVo.getData()) {
                MaterialsApplicationDetailVO materialsApplicationDetailVO = new MaterialsApplicationDetailVO();
                BeanUtils.copyProperties(materialsApplicationMaterialOrderDO, materialsApplicationDetailVO);
                materialArchivesVOList.add(materialsApplicationDetailVO);
            }
        }
        materialsApplicationDetailVOPageResultVo.setData(materialArchivesVOList);
        materialsApplicationDetailVOPageResultVo.setPageSize(resultVo.getPageSize());
        materialsApplicationDetailVOPageResultVo.setPageNum(resultVo.getPageNum());
        materialsApplicationDetailVOPageResultVo.setTotal(resultVo.getTotal());
        materialsApplicationDetailVOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());
        return materialsApplicationDetailVOPageResultVo;
    }

    @Override
    public void exportMaterialsApplicationList(MaterialApplicationQuery materialApplicationQuery, HttpServletResponse response) throws IOException {
        List<MaterialsApplicationExportVO> materialsApplicationExportVOList = new ArrayList<>();
        // Applies the same filter as the paged list but with no limit, so every matching form is
        // written to the sheet.
        LambdaQueryWrapper<MaterialsApplicationMaterialOrderDO> wrapper = getWrapper(materialApplicationQuery);
        List<MaterialsApplicationMaterialOrderDO> materialsApplicationMaterialOrderDOList = list(wrapper);
        if (ObjectUtil.isNotEmpty(materialsApplicationMaterialOrderDOList)) {
            materialsApplicationExportVOList = materialsApplicationMaterialOrderDOList.stream().map(materialsApplicationMaterialOrderDO -> {
                MaterialsApplicationExportVO materialsApplicationExportVO = new MaterialsApplicationExportVO();
                BeanUtils.copyProperties(materialsApplicationMaterialOrderDO, materialsApplicationExportVO);
                return materialsApplicationExportVO;
            }).collect(Collectors.toList());
        }
        // EasyPOI builds an XSSF (.xlsx) workbook titled "实物物资申请", with one row per form in the
        // columns defined by MaterialsApplicationExportVO. With no matches, an empty list is
        // passed and the sheet carries only the headers.
        Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("实物物资申请", "实物物资申请", ExcelType.XSSF), MaterialsApplicationExportVO.class, materialsApplicationExportVOList);
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The download name is the title plus the current date in yyyy-MM-dd form. ExcelUtil
        // writes the workbook to the HTTP response.
        ExcelUtil.ExcelExport(response, workbook, "实物物资申请" + "-" + dateFormat.format(date));
    }

    @Override
    public List<String> getApplicationDepartment() {
        // Loads every form just to collect departments. Returns null, not an empty list, when the
        // table has no rows.
        List<MaterialsApplicationMaterialOrderDO> materialsApplicationMaterialOrderDOList = this.list();
        if (ObjectUtil.isEmpty(materialsApplicationMaterialOrderDOList)) {
            return null;
        }
        // Passing through a Set removes duplicates, so the result follows hash iteration order
        // rather than table order. Forms without a department contribute at most one null entry.
        List<String> applicationDepartmentList = materialsApplicationMaterialOrderDOList.stream().map(m -> m.getDepartment()).collect(Collectors.toSet()).stream().collect(Collectors.toList());
        return applicationDepartmentList;
    }

    @Override
    public void cancelApplication(Long id) {
        // Cancelling only sets progress to "已取消" and refreshes the update time. No workflow call
        // is made here.
        MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO = this.getById(id);
        materialsApplicationMaterialOrderDO.setUpdateTime(new Date());
        materialsApplicationMaterialOrderDO.setCurrentProgress("已取消");
        updateById(materialsApplicationMaterialOrderDO);
    }

    @Override
    public List<String> getLinkProject() {
        // Collects the project names of every form. distinct keeps the first occurrence of each in
        // table order, and isNotBlank then drops null and blank names.
        List<MaterialsApplicationMaterialOrderDO> materialsApplicationMaterialOrderDOList = this.list();
        return materialsApplicationMaterialOrderDOList.stream().map(MaterialsApplicationMaterialOrderDO::getProjectName).collect(Collectors.toList()).stream().distinct().filter(StringUtils::isNotBlank).collect(Collectors.toList());
    }

    @Override
    public MaterialsApplicationMaterialOrderDO getMaterialApplicationProjectHandleDTOByProcessInstanceId(String processInstanceId) {
        LambdaQueryWrapper<MaterialsApplicationMaterialOrderDO> wrapper = new LambdaQueryWrapper<>();
        // Looks up the form by materialApplicationFormTaskId. Returns the first match, or null
        // when none exists.
        wrapper.eq(MaterialsApplicationMaterialOrderDO::getMaterialApplicationFormTaskId, processInstanceId);
        List<MaterialsApplicationMaterialOrderDO> materialsApplicationMaterialOrderDOList = list(wrapper);
        if (ObjectUtil.isNotEmpty(materialsApplicationMaterialOrderDOList) && materialsApplicationMaterialOrderDOList.size() > 0) {
            return materialsApplicationMaterialOrderDOList.get(0);
        }
        return null;
    }

    @Override
    public void executiveApproval(MaterialsApplicationMaterialOrderDTO materialsApplicationMaterialOrderDTO) {
        // The DTO's id selects the form, and approveStatus must be non-null because equals is
        // called on it. "approve" and "reject" set progress and operating status. Any other value
        // only refreshes the update time.
        MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO = this.getById(materialsApplicationMaterialOrderDTO.getId());
        LambdaQueryWrapper<MaterialsApplicationHandleDetailDO> wrapper = new LambdaQueryWrapper<>();
        // Sorting by ascending createTime makes get(0) the earliest handle record, the one written
        // when the form was created. Its handle time and text are overwritten instead of appending
        // a new record. When no record exists, a fresh unsaved object stands in.
        wrapper.eq(MaterialsApplicationHandleDetailDO::getMainId, materialsApplicationMaterialOrderDTO.getId()).orderByAsc(MaterialsApplicationHandleDetailDO::getCreateTime);
        List<MaterialsApplicationHandleDetailDO> materialsApplicationHandleDetailDOList = materialsApplicationHandleDetailService.list(wrapper);
        MaterialsApplicationHandleDetailDO materialsApplicationHandleDetailDO = new MaterialsApplicationHandleDetailDO();
        if (ObjectUtil.isNotEmpty(materialsApplicationHandleDetailDOList)) {
            materialsApplicationHandleDetailDO = materialsApplicationHandleDetailDOList.get(0);
        }
        if (materialsApplicationMaterialOrderDTO.getApproveStatus().equals("approve")) {
            materialsApplicationMaterialOrderDO.setCurrentProgress("已完成");
            // Approval sets progress "已完成" and operating status "query". The handle text records
            // that the request passed and moves on to outbound.
            materialsApplicationMaterialOrderDO.setOperatingStatus("query");
            if (ObjectUtil.isNotEmpty(materialsApplicationHandleDetailDO)) {
                materialsApplicationHandleDetailDO.setHandleTime(new Date());
                materialsApplicationHandleDetailDO.setHandleInformation("物资申请审批通过，流转至仓库进行出库");
            }
        }
        if (materialsApplicationMaterialOrderDTO.getApproveStatus().equals("reject")) {
            materialsApplicationMaterialOrderDO.setCurrentProgress("被驳回");
            // Rejection sets progress "被驳回" and operating status "editor". The reject reason is
            // concatenated into the handle text, so a null reason appears as the word "null".
            materialsApplicationMaterialOrderDO.setOperatingStatus("editor");
            if (ObjectUtil.isNotEmpty(materialsApplicationHandleDetailDO)) {
                materialsApplicationHandleDetailDO.setHandleTime(new Date());
                materialsApplicationHandleDetailDO.setHandleInformation("物资申请被驳回，驳回原因：" + materialsApplicationMaterialOrderDTO.getRejectReason());
            }
        }
        materialsApplicationMaterialOrderDO.setUpdateTime(new Date());
        // The form is written before the handle record. Both carry a fresh update time.
        updateById(materialsApplicationMaterialOrderDO);
        if (ObjectUtil.isNotEmpty(materialsApplicationHandleDetailDO)) {
            materialsApplicationHandleDetailDO.setUpdateTime(new Date());
            materialsApplicationHandleDetailService.updateById(materialsApplicationHandleDetailDO);
        }
    }

    @Override
    public void edtiorMaterialsApplication(MaterialsApplicationMaterialOrderDTO materialsApplicationMaterialOrderDTO) {
        MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO = getById(materialsApplicationMaterialOrderDTO.getId());
        // Spring BeanUtils copies every matching property, nulls included, so any field the DTO
        // leaves null also clears the stored value. The update time is set after the copy.
        BeanUtils.copyProperties(materialsApplicationMaterialOrderDTO, materialsApplicationMaterialOrderDO);
        materialsApplicationMaterialOrderDO.setUpdateTime(new Date());
        // 更新物资需求明细表，先删后增
        materialsApplicationDemandDetailService.remove(new QueryWrapper<MaterialsApplicationDemandDetailDO>().eq("main_id", materialsApplicationMaterialOrderDTO.getId()));
        List<MaterialsApplicationDemandDetailDTO> demandDetailDTOList = materialsApplicationMaterialOrderDTO.getDemandDetailDTOList();
        List<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOList = demandDetailDTOList.stream().map(m -> {
            MaterialsApplicationDemandDetailDO materialsApplicationDemandDetailDO = new MaterialsApplicationDemandDetailDO();
            BeanUtils.copyProperties(m, materialsApplicationDemandDetailDO);
            // Unlike creation, no archive price, delivered or outstanding reset, update time or
            // name unescaping is applied here. Those values come only from the DTO lines.
            materialsApplicationDemandDetailDO.setMainId(materialsApplicationMaterialOrderDTO.getId());
            materialsApplicationDemandDetailDO.setIsDeleted(0);
            materialsApplicationDemandDetailDO.setCreateTime(new Date());
            return materialsApplicationDemandDetailDO;
        }).collect(Collectors.toList());
        materialsApplicationDemandDetailService.saveBatch(materialsApplicationDemandDetailDOList);
        // The main form row is written last, after its lines have been replaced.
        updateById(materialsApplicationMaterialOrderDO);
    }

    @Override
    public List<RelatedMaterialApplicationFormVO> getRelatedMaterialApplicationFormList(MaterialsApplicationMaterialOrderDO materialOrderDO) {
        LambdaQueryWrapper<MaterialsApplicationMaterialOrderDO> wrapper = new LambdaQueryWrapper<>();
        // Selects forms whose progress is exactly "审批通过" or contains "部分出库". When a project code
        // is given, it also filters on that code, newest first. Returns null, not an empty list,
        // when nothing matches.
        wrapper.or(condition -> condition.eq(MaterialsApplicationMaterialOrderDO::getCurrentProgress, "审批通过")
                        .or()
                        .like(MaterialsApplicationMaterialOrderDO::getCurrentProgress, "部分出库"))
                .eq(StringUtils.isNotBlank(materialOrderDO.getProjectCode()), MaterialsApplicationMaterialOrderDO::getProjectCode, materialOrderDO.getProjectCode())
                .orderByDesc(MaterialsApplicationMaterialOrderDO::getCreateTime);
        List<MaterialsApplicationMaterialOrderDO> materialsApplicationMaterialOrderDOList = list(wrapper);
        if (ObjectUtil.isEmpty(materialsApplicationMaterialOrderDOList)) {
            return null;
        }
        List<RelatedMaterialApplicationFormVO> relatedMaterialApplicationFormVOList = materialsApplicationMaterialOrderDOList.stream().map(m -> {
            RelatedMaterialApplicationFormVO relatedMaterialApplicationFormVO = new RelatedMaterialApplicationFormVO();
            // The subject name set at creation serves as the display label, and the id is the
            // reference that outbound records use to link back to the form.
            relatedMaterialApplicationFormVO.setRelatedMaterialApplicationForm(m.getSubjectName());
            relatedMaterialApplicationFormVO.setRelatedMaterialApplicationFormId(m.getId());
            relatedMaterialApplicationFormVO.setRequestDate(m.getDemandDate());
            relatedMaterialApplicationFormVO.setAddress(m.getAddress());
            relatedMaterialApplicationFormVO.setAddressDetail(m.getAddressDetail());
            relatedMaterialApplicationFormVO.setRecipient(m.getRecipient());
            relatedMaterialApplicationFormVO.setRecipientNumber(m.getRecipientPhoneNumber());
            LambdaQueryWrapper<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
            materialsApplicationDemandDetailDOLambdaQueryWrapper.eq(MaterialsApplicationDemandDetailDO::getMainId, m.getId());
            List<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOList = materialsApplicationDemandDetailService.list(materialsApplicationDemandDetailDOLambdaQueryWrapper);
            if (ObjectUtil.isNotEmpty(materialsApplicationDemandDetailDOList)) {
                List<OutWarehouseManagementDemandDetailDTO> outWarehouseManagementDemandDetailDTOS = materialsApplicationDemandDetailDOList.stream().map(materialsApplicationDemandDetailDO -> {
                    OutWarehouseManagementDemandDetailDTO outWarehouseManagementDemandDetailDTO = new OutWarehouseManagementDemandDetailDTO();
                    BeanUtils.copyProperties(materialsApplicationDemandDetailDO, outWarehouseManagementDemandDetailDTO);
                    // For each demand line, the per-unit value comes from the archive when one is
                    // found. The inventory count comes from the line's stock row, or 0 when none
                    // exists. MyBatis-Plus getOne throws by default if several stock rows share
                    // the material id.
                    MaterialArchivesDO materialArchivesDO = materialArchivesService.getById(materialsApplicationDemandDetailDO.getMaterialId());
                    if (ObjectUtil.isNotEmpty(materialArchivesDO)) {
                        outWarehouseManagementDemandDetailDTO.setOneYardPerObject(materialArchivesDO.getOneYardPerObject());
                    }
                    outWarehouseManagementDemandDetailDTO.setDeliveredCount(materialsApplicationDemandDetailDO.getDeliveredCount());
                    StockListDO one = stockListService.getOne(new LambdaQueryWrapper<StockListDO>().eq(StockListDO::getMaterialId, materialsApplicationDemandDetailDO.getMaterialId()));
                    if (ObjectUtil.isNotEmpty(one)) {
                        outWarehouseManagementDemandDetailDTO.setInventoryCount(one.getCurrentStock());
                    } else {
                        outWarehouseManagementDemandDetailDTO.setInventoryCount(0L);
                    }
                    // Both counts are the stored values and are not recomputed here. For example,
                    // a line created with demand 12 shows delivered 0 and outstanding 12 until
                    // other code updates them.
                    outWarehouseManagementDemandDetailDTO.setOutstandingCount(materialsApplicationDemandDetailDO.getOutstandingCount());
                    return outWarehouseManagementDemandDetailDTO;
                }).collect(Collectors.toList());
                relatedMaterialApplicationFormVO.setOutWarehouseManagementDemandDetailDTOList(outWarehouseManagementDemandDetailDTOS);
            }
            return relatedMaterialApplicationFormVO;
        }).collect(Collectors.toList());
        return relatedMaterialApplicationFormVOList;
    }

    @Override
    public void workFromCallBack(WorkFlowCallBackVO callBackVO) {
        // The business key is the form id set when the process was started. The form is loaded
        // once, before the switch, and updated in whichever branch applies.
        String event = callBackVO.getEvent();
        MaterialsApplicationMaterialOrderDO byId = getById(callBackVO.getBody().getBusinessKey());
        // TASK_COMPLETED sets "等待审批" when approveStatus is 2 and "已取消" when it is 4. Any other
        // value, or an empty variable map, leaves progress unchanged. PROCESS_STARTED sets "等待审批"
        // and PROCESS_CANCELLED sets "已取消".
        switch (WorkFlowCallBackVO.EventEnum.of(event)) {
            case TASK_COMPLETED:
                Map<String, Object> taskVariables = callBackVO.getBody().getTaskVariables();
                if (taskVariables.size() > 0) {
                    // approveStatus must arrive as an Integer, since the cast and the int
                    // comparisons below rely on it.
                    Integer approveStatus = (Integer) taskVariables.get("approveStatus");
                    if (2 == approveStatus) {
                        byId.setCurrentProgress("等待审批");
                        updateById(byId);
                        break;
                    } else if (4 == approveStatus) {
                        byId.setCurrentProgress("已取消");
                        updateById(byId);
                        break;
                    }
                }
                break;
            case PROCESS_STARTED:
                byId.setCurrentProgress("等待审批");
                updateById(byId);
                break;
            case PROCESS_CANCELLED:
                byId.setCurrentProgress("已取消");
                updateById(byId);
                break;
            case PROCESS_COMPLETED:
                // The form is read again so that a cancel recorded earlier keeps its "已取消"
                // progress. Any other progress becomes "审批通过", which both
                // getRelatedMaterialApplicationFormList and getRelationMaterialApplication select
                // on.
                MaterialsApplicationMaterialOrderDO byIds = getById(callBackVO.getBody().getBusinessKey());
                if (byIds.getCurrentProgress().equals("已取消")) {
                    break;
                } else {
                    byId.setCurrentProgress("审批通过");
                    updateById(byId);
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public void updateCurrentProgress(Long relatedMaterialApplicationFormId, String currentProgress) {
        // Does nothing when no form has the id. The text is stored as given; for example, a value
        // containing "部分出库" keeps the form selectable in getRelatedMaterialApplicationFormList.
        MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO = getById(relatedMaterialApplicationFormId);
        if (ObjectUtil.isNotEmpty(materialsApplicationMaterialOrderDO)) {
            materialsApplicationMaterialOrderDO.setCurrentProgress(currentProgress);
            updateById(materialsApplicationMaterialOrderDO);
        }
    }

    /**
     * 查询关联的物资需求
     *
     * @param projectInformationDTO
     * @return
     */
    @Override
    public List<MaterialsApplicationMaterialOrderDTO> getRelationMaterialApplication(ProjectInformationDTO projectInformationDTO) {
        // Only forms with the exact project code and progress "审批通过" qualify, newest first.
        // Returns an empty list, never null, when none match. Each DTO carries its demand lines,
        // with the supplier set from the archive's associated supplier when that archive exists.
        String projectCode = projectInformationDTO.getProjectCode();
        LambdaQueryWrapper<MaterialsApplicationMaterialOrderDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(MaterialsApplicationMaterialOrderDO::getProjectCode, projectCode);
        wrapper.eq(MaterialsApplicationMaterialOrderDO::getCurrentProgress, "审批通过");
        wrapper.orderByDesc(MaterialsApplicationMaterialOrderDO::getCreateTime);
        List<MaterialsApplicationMaterialOrderDO> materialsApplicationMaterialOrderDOList = list(wrapper);
        List<MaterialsApplicationMaterialOrderDTO> newMaterialsApplicationMaterialOrderDTOList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(materialsApplicationMaterialOrderDOList)) {
            newMaterialsApplicationMaterialOrderDTOList = materialsApplicationMaterialOrderDOList.stream().map(m -> {
                Long id = m.getId();
                MaterialsApplicationMaterialOrderDTO materialsApplicationMaterialOrderDTO = new MaterialsApplicationMaterialOrderDTO();
                BeanUtils.copyProperties(m, materialsApplicationMaterialOrderDTO);
                LambdaQueryWrapper<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
                materialsApplicationDemandDetailDOLambdaQueryWrapper.eq(MaterialsApplicationDemandDetailDO::getMainId, id);
                List<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOList = materialsApplicationDemandDetailService.list(materialsApplicationDemandDetailDOLambdaQueryWrapper);
                materialsApplicationDemandDetailDOList = materialsApplicationDemandDetailDOList.stream().map(m1 -> {
                    MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(m1.getMaterialId());
                    if (ObjectUtil.isNotEmpty(materialArchivesDO)) {
                        m1.setSupplier(materialArchivesDO.getAssociatedSupplier());
                    }
                    return m1;
                }).collect(Collectors.toList());
                materialsApplicationMaterialOrderDTO.setMaterialsApplicationDemandDetailDOList(materialsApplicationDemandDetailDOList);
                return materialsApplicationMaterialOrderDTO;
            }).collect(Collectors.toList());
            return newMaterialsApplicationMaterialOrderDTOList;
        }
        return newMaterialsApplicationMaterialOrderDTOList;
    }

    /**
     * 生成材料申请单号，自增
     *
     * @param numberString
     * @return
     */
    public String incrementString(String numberString) {
        // 将字符串转换为整数
        int number = Integer.parseInt(numberString);

        // 自增
        number += 1;

        // 将整数格式化为至少三位的字符串，不足三位前面补0
        return String.format("%03d", number);
    }

    /**
     * 获取 申请单号
     *
     * @return
     */
    public String getMaterialsNumber() {
        // 获取当前系统时间
        Date date = new Date();
        // Numbers take the form "WZSQ-", then today's yyyy-MM-dd, then "-" and a three-digit
        // counter. The newest form whose number contains today's prefix supplies the last counter.
        // When there is none, the counter starts at "001".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String formatDate = simpleDateFormat.format(date);
        LambdaQueryWrapper<MaterialsApplicationMaterialOrderDO> eq = new LambdaQueryWrapper<MaterialsApplicationMaterialOrderDO>().like(MaterialsApplicationMaterialOrderDO::getItemRequisitionNumber, "WZSQ-" + formatDate).orderByDesc(MaterialsApplicationMaterialOrderDO::getCreateTime);
        if (ObjectUtil.isEmpty(list(eq))) {
            return "WZSQ-" + formatDate + "-" + "001";
        }
        // Splitting on "-" yields five parts: WZSQ, year, month, day and counter, so index 4 is
        // the counter. For example, "007" is parsed as 7, incremented and formatted with "%03d" to
        // give "008". "999" gives "1000", because "%03d" pads to at least three digits without
        // truncating.
        String itemRequisitionNumber = list(eq).get(0).getItemRequisitionNumber();
        String[] number = itemRequisitionNumber.split("-");
        // 调用 incrementString 方法进行自增
        String threeNumber = incrementString(number[4]);
        return "WZSQ-" + formatDate + "-" + threeNumber;
    }

    /**
     * Each condition is added only when its query value is non-empty. Number, project name and
     * applicant use substring LIKE matching. Department and application type match exactly. Start
     * and end time bound applicationDate inclusively. Results come newest first by createTime.
     */
    public LambdaQueryWrapper getWrapper(MaterialApplicationQuery materialApplicationQuery) {
        LambdaQueryWrapper<MaterialsApplicationMaterialOrderDO> wrapper = new LambdaQueryWrapper<MaterialsApplicationMaterialOrderDO>()
                .like(ObjectUtil.isNotEmpty(materialApplicationQuery.getItemRequisitionNumber()), MaterialsApplicationMaterialOrderDO::getItemRequisitionNumber, materialApplicationQuery.getItemRequisitionNumber())
                .like(ObjectUtil.isNotEmpty(materialApplicationQuery.getProject()), MaterialsApplicationMaterialOrderDO::getProjectName, materialApplicationQuery.getProject())
                .like(ObjectUtil.isNotEmpty(materialApplicationQuery.getApplicant()), MaterialsApplicationMaterialOrderDO::getApplicant, materialApplicationQuery.getApplicant())
                .eq(ObjectUtil.isNotEmpty(materialApplicationQuery.getDepartment()), MaterialsApplicationMaterialOrderDO::getDepartment, materialApplicationQuery.getDepartment())
                .eq(ObjectUtil.isNotEmpty(materialApplicationQuery.getApplicationType()), MaterialsApplicationMaterialOrderDO::getApplicationType, materialApplicationQuery.getApplicationType())
                .ge(ObjectUtil.isNotEmpty(materialApplicationQuery.getStartTime()), MaterialsApplicationMaterialOrderDO::getApplicationDate, materialApplicationQuery.getStartTime())
                .le(ObjectUtil.isNotEmpty(materialApplicationQuery.getEndTime()), MaterialsApplicationMaterialOrderDO::getApplicationDate, materialApplicationQuery.getEndTime())
                .orderByDesc(MaterialsApplicationMaterialOrderDO::getCreateTime);
        return wrapper;
    }


}
