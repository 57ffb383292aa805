/*
 * Manages warehouse receipt records: paged search and Excel export of receipt headers, creating a
 * receipt with its detail lines, print counting, detail lookups, and unique-code template download
 * and import. Creating a receipt assigns a sequential receipt number and saves the header. It then
 * re-reads the header by that number to attach detail lines, records a handling entry for the
 * linked purchase order, marks that order, and starts an approval process keyed by the header id.
 * The workflow callback loads the header by that key and sets its form status; on process
 * completion it moves detail quantities into stock and invoicing statistics. Paging and export
 * share one filter builder.
 */
package com.ruoyi.service.supply.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.result.ExcelImportResult;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.nacos.common.packagescan.resource.ClassPathResource;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.dto.HandlelnvoicingDto;
import com.ruoyi.dto.supply.EquipmentProfitLossMaterialListDTO;
import com.ruoyi.dto.supply.InWarehouseManagementDTO;
import com.ruoyi.dto.supply.InWarehouseManagementDetailDTO;
import com.ruoyi.dto.supply.PurchaseOrderDTO;
import com.ruoyi.entity.supply.InWarehouseManagementDO;
import com.ruoyi.entity.supply.InWarehouseManagementDetailDO;
import com.ruoyi.entity.supply.MaterialsApplicationHandleDetailDO;
import com.ruoyi.entity.supply.PurchaseOrderDO;
import com.ruoyi.entity.supply.StockListDO;
import com.ruoyi.enums.supply.InWarhouseTypeEnum;
import com.ruoyi.handle.supply.HandleInvoicingStatistics;
import com.ruoyi.mapper.supply.InWarehouseManagementMapper;
import com.ruoyi.mapper.supply.PurchaseOrderMapper;
import com.ruoyi.query.supply.InWarehouseManagementQuery;
import com.ruoyi.service.supply.InWarehouseManagementDetailService;
import com.ruoyi.service.supply.InWarehouseManagementService;
import com.ruoyi.service.supply.MaterialCodeService;
import com.ruoyi.service.supply.MaterialsApplicationHandleDetailService;
import com.ruoyi.service.supply.MaterialsApplicationMaterialOrderService;
import com.ruoyi.service.supply.StockListService;
import com.ruoyi.service.workFlow.ProcessDTO;
import com.ruoyi.service.workFlow.ProcessEnum;
import com.ruoyi.service.workFlow.WorkFlowService;
import com.ruoyi.system.api.model.LoginUser;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.SupplyUtils;
import com.ruoyi.util.ThemeUtils;
import com.ruoyi.util.UserUtils;
import com.ruoyi.vo.supply.InWarehouseManagementDetailVO;
import com.ruoyi.vo.supply.InWarehouseManagementExportVO;
import com.ruoyi.vo.supply.InWarehouseManagementVO;
import com.ruoyi.vo.supply.UniqueCodeVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.util.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Inherits MyBatis-Plus ServiceImpl, so the unqualified page, list, save, getOne, getById,
 * updateById and updateBatchById calls below all act on the receipt header table through
 * InWarehouseManagementMapper.
 */
@Service
public class InWarehouseManagementServiceImpl extends ServiceImpl<InWarehouseManagementMapper, InWarehouseManagementDO> implements InWarehouseManagementService {

    private static final Logger log = LoggerFactory.getLogger(InWarehouseManagementServiceImpl.class);

    @Resource
    private InWarehouseManagementDetailService inWarehouseManagementDetailService;

    /**
     * Used for two things here: looking up a purchase order's number and linked material
     * application order, and posting approved detail lines into stock.
     */
    @Resource
    private SupplyUtils supplyUtils;

    @Resource
    private MaterialsApplicationHandleDetailService materialsApplicationHandleDetailService;

    @Resource
    private WorkFlowService workFlowService;

    /**
     * Receives one signed quantity change per detail line once a receipt's approval process
     * completes.
     */
    @Resource
    private HandleInvoicingStatistics handleInvoicingStatistics;

    /**
     * Purchase orders are read and written through the mapper directly. Creating a receipt and
     * completing its approval both set the order's status to 1.
     */
    @Resource
    private PurchaseOrderMapper purchaseOrderMapper;

    @Resource
    private MaterialsApplicationMaterialOrderService materialsApplicationMaterialOrderService;

    @Resource
    private MaterialCodeService materialCodeService;

    @Resource
    private StockListService stockListService;

    /**
     * Builds the header filter, runs one page query, and copies each header into a view object.
     * The page number, size, total and page count are carried over from the header page unchanged.
     */
    @Override
    public PageResultVo<InWarehouseManagementVO> pageQueryInWarehouseManagement(InWarehouseManagementQuery inWarehouseManagementQuery) {
        // The "total" type value means all types. Clearing it to null makes getWrapper skip the
        // type condition, so the page covers every receipt type.
        if (ObjectUtil.isNotEmpty(inWarehouseManagementQuery.getInWarehouseType()) && inWarehouseManagementQuery.getInWarehouseType().equals(InWarhouseTypeEnum.totalType.getMsg())) {
            inWarehouseManagementQuery.setInWarehouseType(null);
        }
        LambdaQueryWrapper wrapper = getWrapper(inWarehouseManagementQuery);
        Page page = page(new Page(inWarehouseManagementQuery.getPageNum(), inWarehouseManagementQuery.getPageSize()), wrapper);
        PageResultVo<InWarehouseManagementDO> resultVo = new PageResultVo<>(page);

        // A new result object is built because the page holds header entities. Only the data list
        // is converted; the paging metadata is copied field by field below.
        PageResultVo<InWarehouseManagementVO> inWarehouseManagementVOPageResultVo = new PageResultVo<>();
        List<InWarehouseManagementVO> inWarehouseManagementVOList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(resultVo.getData())) {
            for (InWarehouseManagementDO inWarehouseManagementDO : resultVo.getData()) {
                InWarehouseManagementVO inWarehouseManagementVO = new InWarehouseManagementVO();
                BeanUtils.copyProperties(inWarehouseManagementDO, inWarehouseManagementVO);
                inWarehouseManagementVOList.add(inWarehouseManagementVO);
            }
        }
        inWarehouseManagementVOPageResultVo.setData(inWarehouseManagementVOList);
        inWarehouseManagementVOPageResultVo.setPageSize(resultVo.getPageSize());
        inWarehouseManagementVOPageResultVo.setPageNum(resultVo.getPageNum());
        inWarehouseManagementVOPageResultVo.setTotal(resultVo.getTotal());
        inWarehouseManagementVOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());
        return inWarehouseManagementVOPageResultVo;
    }

    /**
     * Exports the filtered headers, or every header when the query object is empty, as an XLSX
     * workbook. The download name ends with the current day in yyyy-MM-dd form.
     */
    @Override
    public void exportInWarehouseManagement(InWarehouseManagementQuery inWarehouseManagementQuery, HttpServletResponse response) throws IOException {
        List<InWarehouseManagementDO> inWarehouseManagementDOList = new ArrayList<>();
        // The query object's emptiness decides between the shared filter builder and an unfiltered
        // list. A filter that is present but has no fields set still goes through getWrapper,
        // which then only adds the creation-time ordering.
        if (ObjectUtil.isNotEmpty(inWarehouseManagementQuery)) {
            LambdaQueryWrapper wrapper = getWrapper(inWarehouseManagementQuery);
            inWarehouseManagementDOList = list(wrapper);
        } else {
            inWarehouseManagementDOList = list();
        }

        List<InWarehouseManagementExportVO> inWarehouseManagementExportVOList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(inWarehouseManagementDOList)) {
            inWarehouseManagementExportVOList = inWarehouseManagementDOList.stream().map(inWarehouseManagementDO -> {
                InWarehouseManagementExportVO inWarehouseManagementExportVO = new InWarehouseManagementExportVO();
                BeanUtils.copyProperties(inWarehouseManagementDO, inWarehouseManagementExportVO);
                return inWarehouseManagementExportVO;
            }).collect(Collectors.toList());
        }

        // The export view class's Excel annotations set the columns. The two fixed strings are the
        // sheet title and sheet name, and XSSF selects the .xlsx format.
        Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("入库管理：入库列表","入库列表", ExcelType.XSSF), InWarehouseManagementExportVO.class, inWarehouseManagementExportVOList);
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ExcelUtil.ExcelExport(response, workbook, "入库管理-" + dateFormat.format(date));
    }

    /**
     * Runs in one transaction that rolls back for any exception. A failure at any later step,
     * including starting the workflow, undoes the header, detail lines, handling entry and
     * purchase order status change written in this call.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addInWarehouseManagement(InWarehouseManagementDTO inWarehouseManagementDTO) throws Exception {

        InWarehouseManagementDO inWarehouseManagementDO = new InWarehouseManagementDO();
        BeanUtils.copyProperties(inWarehouseManagementDTO, inWarehouseManagementDO);
        // New headers start with delete flag 0 and print count 0. clickToPrint later increments
        // the print count.
        inWarehouseManagementDO.setCreateTime(new Date());
        inWarehouseManagementDO.setUpdateTime(new Date());
        inWarehouseManagementDO.setIsDeleted(0);
        inWarehouseManagementDO.setPrintsCount(0);
        new ThemeUtils();
        // The subject name comes from a theme-name helper given a fixed prefix. It also becomes
        // the workflow process instance name further down.
        inWarehouseManagementDO.setSubjectName(ThemeUtils.getThemeName("入库申请"));
        LoginUser loginUser = UserUtils.getLoginUser();
        // The creator name is set only when a login user exists and has a non-blank username;
        // otherwise the field keeps the value copied from the DTO.
        if (ObjectUtil.isNotEmpty(loginUser)) {
            String username = loginUser.getUsername();
            if (StringUtils.isNotBlank(username)) {
                inWarehouseManagementDO.setCreateName(username);
            }
        }
        inWarehouseManagementDO.setInWarehouseDate(new Date());

        //计算入库编号
        String inWarehouseManagementNumber = getInWarehouseManagementNumber();
        // The number is computed before saving. storageDetails relies on it being stored on this
        // header to find the header's id again.
        inWarehouseManagementDO.setInWarehouseNumber(inWarehouseManagementNumber);
        // 获取采购单
        PurchaseOrderDO purchaseOrderDO = purchaseOrderMapper.selectById(inWarehouseManagementDO.getPurchaseOrderId());
        // Copies the purchase order's linked material application order id onto the header. The
        // order id on the DTO must point to an existing order for this read to work.
        inWarehouseManagementDO.setMaterialOrderId(purchaseOrderDO.getAssociatedMaterialApplicationOrderId());
        // Saving first is required: the header must exist in the table before storageDetails can
        // look it up by receipt number and use its id as the detail lines' mainId.
        save(inWarehouseManagementDO);
        if (ObjectUtil.isNotEmpty(inWarehouseManagementDTO.getInWarehouseManagementDetailDTOList())) {
            // The header id found by storageDetails is written back onto the DTO, because the
            // workflow business key below is taken from the DTO's id.
            Long mainId = storageDetails(inWarehouseManagementDTO, inWarehouseManagementNumber);
            inWarehouseManagementDTO.setId(mainId);
        }
        // 物料工单处理详情
        if (ObjectUtil.isNotEmpty(inWarehouseManagementDTO.getMaterialOrderId()) || ObjectUtil.isNotEmpty(inWarehouseManagementDTO.getPurchaseOrderId())) {
            // The receipt number is placed on the DTO here because the handling entry copies it
            // from there.
            inWarehouseManagementDTO.setInWarehouseNumber(inWarehouseManagementNumber);
            updateMaterialHandleDetail(inWarehouseManagementDTO);

        }

        //修改采购单状态
        if (ObjectUtil.isNotEmpty(purchaseOrderDO)) {
            // Status 1 is written on the purchase order both here at creation and again when the
            // approval process completes.
            purchaseOrderDO.setStatus(1);
            purchaseOrderMapper.updateById(purchaseOrderDO);
        }
        // 开启工作流
        ProcessDTO processDTO = new ProcessDTO();
        processDTO.setProcessInstanceName(inWarehouseManagementDO.getSubjectName());
        processDTO.setProjectName(inWarehouseManagementDTO.getProjectName());
        // The business key is the header id as text. workFromCallBack passes it back to getById to
        // find this header.
        processDTO.setBusinessKey(inWarehouseManagementDTO.getId().toString());

        String processId = workFlowService.startProcess(ProcessEnum.management, processDTO, inWarehouseManagementDTO.getId().toString());
        System.out.println(processId);

        // 将流程id保存
        if (ObjectUtil.isNotEmpty(processId)) {
            inWarehouseManagementDO.setProcessInstId(processId);
            updateById(inWarehouseManagementDO);
        }


    }

    /**
     * Writes one handling-history entry for the receipt. The purchase number and parent main id
     * come from the linked purchase order, looked up through SupplyUtils. Without a purchase order
     * id, the entry carries only the receipt number and timestamps.
     */
    private void updateMaterialHandleDetail(InWarehouseManagementDTO inWarehouseManagementDTO) {
        MaterialsApplicationHandleDetailDO materialsApplicationHandleDetailDO = new MaterialsApplicationHandleDetailDO();
        if (ObjectUtil.isNotEmpty(inWarehouseManagementDTO.getPurchaseOrderId())) {
            // 查询采购单编号
            PurchaseOrderDTO purchaseOrderDTO = supplyUtils.getPurchaseNumberNew(inWarehouseManagementDTO.getPurchaseOrderId());
            if (ObjectUtil.isNotEmpty(purchaseOrderDTO.getPurchaseNumber())) {
                materialsApplicationHandleDetailDO.setPurchaseNumber(purchaseOrderDTO.getPurchaseNumber());

            }
            if (ObjectUtil.isNotEmpty(purchaseOrderDTO.getAssociatedMaterialApplicationOrderId())) {
                materialsApplicationHandleDetailDO.setMainId(purchaseOrderDTO.getAssociatedMaterialApplicationOrderId());
            }
        }
        materialsApplicationHandleDetailDO.setInWarehouseNumber(inWarehouseManagementDTO.getInWarehouseNumber());
        materialsApplicationHandleDetailDO.setHandleTime(new Date());
        materialsApplicationHandleDetailDO.setHandleInformation("仓库入库，入库人：" + "sssss ");

        materialsApplicationHandleDetailDO.setUpdateTime(new Date());
        materialsApplicationHandleDetailDO.setCreateTime(new Date());
        materialsApplicationHandleDetailDO.setIsDeleted(0);
        materialsApplicationHandleDetailService.save(materialsApplicationHandleDetailDO);
    }

    /**
     * Resolves the header id by querying for the receipt number just saved, then saves all detail
     * lines in one batch with that id as mainId. Returns the id so the caller can key the workflow
     * by it.
     */
    private Long storageDetails(InWarehouseManagementDTO inWarehouseManagementDTO, String inWarehouseManagementNumber) throws ParseException {
        // 先查询编号所对应的id
        LambdaQueryWrapper<InWarehouseManagementDO> inWarehouseManagementDOLambdaQueryWrapper = new LambdaQueryWrapper<InWarehouseManagementDO>().eq(ObjectUtil.isNotEmpty(inWarehouseManagementNumber), InWarehouseManagementDO::getInWarehouseNumber, inWarehouseManagementNumber);
        InWarehouseManagementDO warehouseManagementDO = getOne(inWarehouseManagementDOLambdaQueryWrapper);
        //获取主体id
        Long mainId = warehouseManagementDO.getId();
        List<InWarehouseManagementDetailDTO> inWarehouseManagementDetailDTOList = inWarehouseManagementDTO.getInWarehouseManagementDetailDTOList();
        if (ObjectUtil.isNotEmpty(inWarehouseManagementDetailDTOList)) {
            List<InWarehouseManagementDetailDO> inWarehouseManagementDetailDOList = inWarehouseManagementDetailDTOList.stream().map(item -> {
                InWarehouseManagementDetailDO inWarehouseManagementDetailDO = new InWarehouseManagementDetailDO();
                BeanUtils.copyProperties(item, inWarehouseManagementDetailDO);
                // 有回收编号时  物料名称  --->  回收名称
                if (ObjectUtil.isNotEmpty(item.getRecoveryNumber())) {
                    inWarehouseManagementDetailDO.setRecoveryNumber(item.getRecoveryNumber());
                    inWarehouseManagementDetailDO.setMaterialName(item.getMaterialsName());
                    inWarehouseManagementDetailDO.setMaterialSpecifications(item.getMaterialsSpecifications());
                    inWarehouseManagementDetailDO.setUnitMeasurement(item.getUnit());
                    inWarehouseManagementDetailDO.setPrice(new BigDecimal(item.getUnitPrice().intValue()));
                }
                inWarehouseManagementDetailDO.setCreateTime(new Date());
                inWarehouseManagementDetailDO.setUpdateTime(new Date());
                inWarehouseManagementDetailDO.setIsDeleted(0);
                if (ObjectUtil.isNotEmpty(warehouseManagementDO.getId())) {
                    inWarehouseManagementDetailDO.setMainId(warehouseManagementDO.getId());
                }
                return inWarehouseManagementDetailDO;
            }).collect(Collectors.toList());
            // Saved as one batch after the whole list is mapped. If the mapping throws for any
            // line, no line from this call is saved.
            inWarehouseManagementDetailService.saveBatch(inWarehouseManagementDetailDOList);
        }
        return mainId;
    }

    /**
     * Adds one to the print count of each selected header, for example 2 becomes 3, and stamps the
     * update time. When ids is empty the in condition is dropped, so every header is selected and
     * incremented.
     */
    @Override
    public void clickToPrint(List<Long> ids) {
        // 通过id查询信息
        LambdaQueryWrapper<InWarehouseManagementDO> wrapper = new LambdaQueryWrapper<InWarehouseManagementDO>().in(ObjectUtil.isNotEmpty(ids), InWarehouseManagementDO::getId, ids);
        List<InWarehouseManagementDO> inWarehouseManagementDOList = list(wrapper);
        inWarehouseManagementDOList = inWarehouseManagementDOList.stream().map(item -> {
            Integer printsCount = item.getPrintsCount() + 1;
            item.setPrintsCount(printsCount);
            item.setUpdateTime(new Date());
            return item;
        }).collect(Collectors.toList());
        // 通过id进行批量更新
        updateBatchById(inWarehouseManagementDOList);
    }

    /**
     * Collects the attn value of every header, with duplicates removed by distinct. A null attn
     * also appears once in the result if any header has none.
     */
    @Override
    public List<String> getTheHandlers() {
        List<InWarehouseManagementDO> inWarehouseManagementDOList = list();
        List<String> attnNameList = inWarehouseManagementDOList.stream().map(item -> {
            return item.getAttn();
        }).distinct().collect(Collectors.toList());
        return attnNameList;
    }

    /**
     * Returns an empty view object when no header has this id. Otherwise it fills in the purchase
     * order number and every detail line whose mainId equals the id.
     */
    @Override
    public InWarehouseManagementVO selectDetail(Long id) {
        InWarehouseManagementVO inWarehouseManagementVO = new InWarehouseManagementVO();
        // 通过id获取InWarehouseManagement
        InWarehouseManagementDO inWarehouseManagementDO = getById(id);
        if (ObjectUtil.isEmpty(inWarehouseManagementDO)) {
            return new InWarehouseManagementVO();
        }
        BeanUtils.copyProperties(inWarehouseManagementDO, inWarehouseManagementVO);
        // 通过采购单id获取采购单
        PurchaseOrderDO purchaseOrderDO = purchaseOrderMapper.selectById(inWarehouseManagementVO.getPurchaseOrderId());
        if (StringUtils.isNotBlank(purchaseOrderDO.getPurchaseNumber())) {
            inWarehouseManagementVO.setPurchaseOrder(purchaseOrderDO.getPurchaseNumber());
        }
        List<InWarehouseManagementDetailDO> inWarehouseManagementDetailDOS = inWarehouseManagementDetailService.list(new LambdaQueryWrapper<InWarehouseManagementDetailDO>().eq(ObjectUtil.isNotEmpty(id), InWarehouseManagementDetailDO::getMainId, id));
        List<InWarehouseManagementDetailVO> inWarehouseManagementDetailVOList = inWarehouseManagementDetailDOS.stream().map(item -> {
            InWarehouseManagementDetailVO inWarehouseManagementDetailVO = new InWarehouseManagementDetailVO();
            BeanUtils.copyProperties(item, inWarehouseManagementDetailVO);
            return inWarehouseManagementDetailVO;
        }).collect(Collectors.toList());
        inWarehouseManagementVO.setInWarehouseManagementDetailVOList(inWarehouseManagementDetailVOList);
        return inWarehouseManagementVO;
    }

    /**
     * Returns null, not an empty list, both when the id is missing and when the receipt has no
     * detail lines. Each line's current stock is read from the stock row for its material id.
     */
    @Override
    public List<EquipmentProfitLossMaterialListDTO> getMaterialList(Long id) {
        if (ObjectUtil.isEmpty(id)) {
            log.error("id为空");
            return null;
        }
        LambdaQueryWrapper<InWarehouseManagementDetailDO> wrapper = new LambdaQueryWrapper<InWarehouseManagementDetailDO>().eq(ObjectUtil.isNotEmpty(id), InWarehouseManagementDetailDO::getMainId, id);
        List<InWarehouseManagementDetailDO> inWarehouseManagementDetailDOList = inWarehouseManagementDetailService.list(wrapper);
        if (ObjectUtil.isEmpty(inWarehouseManagementDetailDOList)) {
            log.info("物品列表为空!");
            return null;
        }
        List<EquipmentProfitLossMaterialListDTO> equipmentProfitLossMaterialListDTOS = inWarehouseManagementDetailDOList.stream().map(item -> {
            EquipmentProfitLossMaterialListDTO equipmentProfitLossMaterialListDTO = new EquipmentProfitLossMaterialListDTO();
            // 获取数量
            StockListDO one = stockListService.getOne(new LambdaQueryWrapper<StockListDO>().eq(StockListDO::getMaterialId, item.getMaterialId()));
            BeanUtils.copyProperties(item, equipmentProfitLossMaterialListDTO);
            equipmentProfitLossMaterialListDTO.setCurrentStock(one.getCurrentStock());
            return equipmentProfitLossMaterialListDTO;
        }).collect(Collectors.toList());
        return equipmentProfitLossMaterialListDTOS;
    }

    /**
     * Lists headers created from two calendar months ago up to now, newest first, returning only
     * id and subject name. Calendar.add clamps the day of month when the target month is shorter.
     */
    @Override
    public List<InWarehouseManagementVO> getInWarehouseManagementOrder() {
        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        // 减去两个月
        calendar.add(Calendar.MONTH, -2);
        Date twoMonthsAgo = calendar.getTime();
        // 查询
        LambdaQueryWrapper<InWarehouseManagementDO> wrapper = new LambdaQueryWrapper<InWarehouseManagementDO>()
                .ge(ObjectUtil.isNotEmpty(twoMonthsAgo), InWarehouseManagementDO::getCreateTime, twoMonthsAgo)
                .le(InWarehouseManagementDO::getCreateTime, new Date())
                .orderByDesc(InWarehouseManagementDO::getCreateTime);
        List<InWarehouseManagementDO> inWarehouseManagementDOList = list(wrapper);
        List<InWarehouseManagementVO> inWarehouseManagementVOList = inWarehouseManagementDOList.stream().map(item -> {
            InWarehouseManagementVO inWarehouseManagementVO = new InWarehouseManagementVO();
            inWarehouseManagementVO.setId(item.getId());
            inWarehouseManagementVO.setSubjectName(item.getSubjectName());
            return inWarehouseManagementVO;
        }).collect(Collectors.toList());
        return inWarehouseManagementVOList;
    }

    /**
     * Matches the given process instance id against the inWarehouseFormTaskId column, not
     * processInstId. Returns the first match in query order, or null when none matches.
     */
    @Override
    public InWarehouseManagementDO getInWarehouseProjectHandleDTOByProcessInstanceId(String processInstanceId) {
        InWarehouseManagementDTO inWarehouseManagementDTO = new InWarehouseManagementDTO();
        InWarehouseManagementDO inWarehouseManagementDO = null;
        LambdaQueryWrapper<InWarehouseManagementDO> wrapper = new LambdaQueryWrapper<InWarehouseManagementDO>().eq(InWarehouseManagementDO::getInWarehouseFormTaskId, processInstanceId);
        List<InWarehouseManagementDO> inWarehouseManagementDOList = list(wrapper);
        if (ObjectUtil.isNotEmpty(inWarehouseManagementDOList) && inWarehouseManagementDOList.size() > 0) {
            return inWarehouseManagementDOList.get(0);
        }
        return null;
    }

    /**
     * Looks up the single header carrying the DTO's receipt number, then returns all detail lines
     * whose mainId is that header's id.
     */
    @Override
    public List<InWarehouseManagementDetailDO> getInWarehouseDetail(InWarehouseManagementDTO inWarehouseManagementDTO) {
        LambdaQueryWrapper<InWarehouseManagementDO> inWarehouseManagementDOLambdaQueryWrapper = new LambdaQueryWrapper<InWarehouseManagementDO>().eq(InWarehouseManagementDO::getInWarehouseNumber, inWarehouseManagementDTO.getInWarehouseNumber());
        InWarehouseManagementDO inWarehouseManagementDO = getOne(inWarehouseManagementDOLambdaQueryWrapper);
        Long mainId = inWarehouseManagementDO.getId();
        LambdaQueryWrapper<InWarehouseManagementDetailDO> wrapper = new LambdaQueryWrapper<InWarehouseManagementDetailDO>().eq(InWarehouseManagementDetailDO::getMainId, mainId);
        List<InWarehouseManagementDetailDO> inWarehouseManagementDetailDOS = inWarehouseManagementDetailService.list(wrapper);
        return inWarehouseManagementDetailDOS;
    }

    /**
     * Streams the classpath resource named by fileName to the response as an Excel attachment
     * under a fixed, URL-encoded download name. Headers are set before the body is written,
     * because they cannot change once output starts.
     */
    @Override
    public void downloadTemplate(HttpServletRequest request, HttpServletResponse response, String fileName) throws UnsupportedEncodingException {

        response.setContentType("application/vnd.ms-excel;charset=utf-8");

        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode("唯一码采集导入模板.xls", "UTF-8"));

        InputStream input = null;
        OutputStream output = null;

        try {
            ClassPathResource classPathResource = new ClassPathResource(fileName);
            input = classPathResource.getInputStream();
            output = response.getOutputStream();
            // A read or write IOException is only printed, not rethrown, so the client may receive
            // an empty or cut-off file with normal headers.
            IOUtils.copy(input, output);
        } catch (IOException e) {
            // 处理异常
            e.printStackTrace();
        } finally {
            // 确保流被关闭
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses the uploaded sheet into unique-code rows and returns their non-empty codes in sheet
     * order. Duplicates are kept. Any parse error is logged and yields an empty list.
     */
    @Override
    public List<String> importStock(MultipartFile file) {
        ImportParams importParams = new ImportParams();
        // With verification on, EasyPOI moves rows that fail the view class's validation into the
        // failure list. getList below returns only the rows that passed.
        importParams.setNeedVerify(true);
        ExcelImportResult<UniqueCodeVO> importResult;
        try {
            importResult = ExcelImportUtil.importExcelMore(file.getInputStream(), UniqueCodeVO.class, importParams);
        } catch (Exception e) {
            log.error("唯一码导入出错：" + JSON.toJSON(e));
            return new ArrayList<>();
        }

        List<UniqueCodeVO> uniqueCodeVOList = importResult.getList();
        if (ObjectUtil.isNotEmpty(uniqueCodeVOList)) {
            List<String> uniqueCodeList = new ArrayList<>();
            for (UniqueCodeVO uniqueCodeVO : uniqueCodeVOList) {
                if (ObjectUtil.isNotEmpty(uniqueCodeVO.getUniqueCode())) {
                    uniqueCodeList.add(uniqueCodeVO.getUniqueCode());
                }
            }
            return uniqueCodeList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Handles workflow events for the header whose id is the callback's business key. A completed
     * task whose variables say approveStatus 2 sets form status 2, the rejection case. A completed
     * process sets form status 1, the approval case, then posts stock and invoicing changes. Other
     * events change nothing.
     */
    @Override
    public void workFromCallBack(WorkFlowCallBackVO callBackVO) {
        String event = callBackVO.getEvent();
        InWarehouseManagementDO byId = getById(callBackVO.getBody().getBusinessKey());
        Map<String, Object> taskVariables = callBackVO.getBody().getTaskVariables();
        switch (WorkFlowCallBackVO.EventEnum.of(event)) {
            case TASK_COMPLETED:
                // The status check runs only when the task carries variables. approveStatus must
                // then be present and an Integer, because it is cast and unboxed for the
                // comparison.
                if (taskVariables.size() > 0) {
                    //驳回
                    Integer approveStatus = (Integer) taskVariables.get("approveStatus");
                    if (2 == approveStatus) {
                        byId.setInWarehouseFormStatus(2);
                        updateById(byId);
                    }
                }

                break;
            case PROCESS_COMPLETED:
                //审批通过
                byId.setInWarehouseFormStatus(1);
                updateById(byId);

                // Detail lines are loaded by the header id. The same list drives both the stock
                // posting and the invoicing entries.
                List<InWarehouseManagementDetailDO> inWarehouseManagementDetailDOS = inWarehouseManagementDetailService.list(new LambdaQueryWrapper<InWarehouseManagementDetailDO>()
                        .eq(ObjectUtil.isNotEmpty(byId.getId()), InWarehouseManagementDetailDO::getMainId, byId.getId()));
                Long purchaseOrderId = byId.getPurchaseOrderId();
                PurchaseOrderDO purchaseOrderDO = purchaseOrderMapper.selectById(purchaseOrderId);
                if (ObjectUtil.isNotEmpty(purchaseOrderDO)) {
                    purchaseOrderDO.setStatus(1);
                    purchaseOrderMapper.updateById(purchaseOrderDO);
                }
                // 物品入库存
                supplyUtils.inStocks(inWarehouseManagementDetailDOS, purchaseOrderDO.getProjectCode(), purchaseOrderDO);
                // 进销存变动
                try {
                    List<HandlelnvoicingDto> handlelnvoicingDtoList = new ArrayList<>();
                    inWarehouseManagementDetailDOS.forEach(a -> {
                        HandlelnvoicingDto handlelnvoicingDto = new HandlelnvoicingDto();
                        // Each line contributes its actual warehoused quantity for its material
                        // id. For example, a line with quantity 5 becomes a +5 change for that
                        // material.
                        handlelnvoicingDto.setCount(a.getActualWarehouseingQuantity());
                        handlelnvoicingDto.setMaterialId(a.getMaterialId());
                        // 为1时  进销存正数
                        handlelnvoicingDto.setType(1);
                        handlelnvoicingDtoList.add(handlelnvoicingDto);
                    });

                    handleInvoicingStatistics.updateOutWarehouseDataHandle(handlelnvoicingDtoList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }

    }

    /**
     * Every condition is added only when its query field is non-empty, so an empty query matches
     * all headers, ordered by creation time with newest first. Receipt number and subject use
     * partial matching; handler and type use exact matching.
     */
    public LambdaQueryWrapper getWrapper(InWarehouseManagementQuery inWarehouseManagementQuery) {
        LambdaQueryWrapper<InWarehouseManagementDO> wrapper = new LambdaQueryWrapper<InWarehouseManagementDO>()
                .in(ObjectUtil.isNotEmpty(inWarehouseManagementQuery.getIds()), InWarehouseManagementDO::getId, inWarehouseManagementQuery.getIds())
                .like(ObjectUtil.isNotEmpty(inWarehouseManagementQuery.getInWarehouseNumber()), InWarehouseManagementDO::getInWarehouseNumber, inWarehouseManagementQuery.getInWarehouseNumber())
                .like(ObjectUtil.isNotEmpty(inWarehouseManagementQuery.getSubjectName()), InWarehouseManagementDO::getSubjectName, inWarehouseManagementQuery.getSubjectName())
                .eq(ObjectUtil.isNotEmpty(inWarehouseManagementQuery.getAttn()), InWarehouseManagementDO::getAttn, inWarehouseManagementQuery.getAttn())
                .eq(ObjectUtil.isNotEmpty(inWarehouseManagementQuery.getInWarehouseType()), InWarehouseManagementDO::getInWarehouseType, inWarehouseManagementQuery.getInWarehouseType())
                .ge(ObjectUtil.isNotEmpty(inWarehouseManagementQuery.getInWarehouseDate()), InWarehouseManagementDO::getInWarehouseDate, inWarehouseManagementQuery.getInWarehouseDate() + " 00:00:00")
                .le(ObjectUtil.isNotEmpty(inWarehouseManagementQuery.getInWarehouseDate()), InWarehouseManagementDO::getInWarehouseDate, inWarehouseManagementQuery.getInWarehouseDate() + " 23:59:59")
                .orderByDesc(InWarehouseManagementDO::getCreateTime);
        return wrapper;
    }

    /**
     * Builds the next number as "WZRK-", today's yyyy-MM-dd, and a three-digit counter. The
     * counter is one more than the last three characters of the newest existing number. With no
     * prior number the counter is 001; if the newest number ends in -017, the result ends in -018.
     * The counter is not reset when the day changes.
     */
    public String getInWarehouseManagementNumber() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        LambdaQueryWrapper<InWarehouseManagementDO> wrapper = new LambdaQueryWrapper<InWarehouseManagementDO>()
                .like(InWarehouseManagementDO::getInWarehouseNumber, "WZRK-")
                .orderByDesc(InWarehouseManagementDO::getCreateTime);
        List<InWarehouseManagementDO> inWarehouseManagementDOList = list(wrapper);
        if (ObjectUtil.isEmpty(inWarehouseManagementDOList)) {
            return "WZRK-" + simpleDateFormat.format(date) + "-001";
        } else {
            // The newest number is taken from the first row of the same ordered query, so the
            // order is by creation time, not by the counter.
            String recentInWarehouseNumber = list(wrapper).get(0).getInWarehouseNumber();
            String substring = recentInWarehouseNumber.substring(recentInWarehouseNumber.length() - 3);
            String threeNumber = incrementString(substring);
            return "WZRK-" + simpleDateFormat.format(date) + "-" + threeNumber;
        }
    }

    /**
     * 字符串转换为数字 +1
     */
    public String incrementString(String numberString) {
        int number = Integer.parseInt(numberString.replaceAll("-", ""));
        number++;
        return String.format("%03d", number);
    }

}
