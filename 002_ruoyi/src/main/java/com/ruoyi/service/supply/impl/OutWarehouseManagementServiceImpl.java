/*
 * Records goods leaving the warehouse against a material application, and keeps stock, application
 * progress, purchase order lines and invoicing statistics in step with each outbound form. There
 * are two ways to create a form. outOfStock saves it as "待出库" and pushes an approval task. The
 * workflow's events then reach workFromCallBack, which moves the form to "已出库" or "已取消".
 * deliveryFromStorage saves it as "已出库" at once and calls outbound directly. Both first generate a
 * WZCK number, save the main row, and then let the logistics and detail helpers find that row by
 * the number, so this order must be kept. Stock is deducted when detail rows are created and added
 * back when a pending form or a finished-but-cancelled process is cancelled.
 */
package com.ruoyi.service.supply.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.cloud.commons.lang.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.common.core.exception.ServiceException;
import com.ruoyi.dto.HandlelnvoicingDto;
import com.ruoyi.dto.supply.OutWarehouseManagementDTO;
import com.ruoyi.dto.supply.OutWarehouseManagementDemandDetailDTO;
import com.ruoyi.dto.supply.OutWarehouseManagementLogisticsInformationDTO;
import com.ruoyi.entity.supply.MaterialCodeDo;
import com.ruoyi.entity.supply.MaterialsApplicationDemandDetailDO;
import com.ruoyi.entity.supply.MaterialsApplicationMaterialOrderDO;
import com.ruoyi.entity.supply.OutWarehouseManagementDO;
import com.ruoyi.entity.supply.OutWarehouseManagementDemandDetailDO;
import com.ruoyi.entity.supply.OutWarehouseManagementLogisticsInformationDO;
import com.ruoyi.entity.supply.PurchaseOrderDemandDetailDO;
import com.ruoyi.entity.supply.StockListDO;
import com.ruoyi.handle.supply.HandleInvoicingStatistics;
import com.ruoyi.handle.supply.HandleMaterialApplicationDetail;
import com.ruoyi.mapper.supply.EquipmentAllocationMapper;
import com.ruoyi.mapper.supply.OutWarehouseManagementMapper;
import com.ruoyi.query.supply.OutWarehouseManagementQuery;
import com.ruoyi.service.supply.AdoptionReturnItemListService;
import com.ruoyi.service.supply.MaterialArchivesService;
import com.ruoyi.service.supply.MaterialCodeService;
import com.ruoyi.service.supply.MaterialsApplicationDemandDetailService;
import com.ruoyi.service.supply.MaterialsApplicationHandleDetailService;
import com.ruoyi.service.supply.MaterialsApplicationMaterialOrderService;
import com.ruoyi.service.supply.OutWarehouseManagementDemandDetailService;
import com.ruoyi.service.supply.OutWarehouseManagementLogisticsInformationService;
import com.ruoyi.service.supply.OutWarehouseManagementService;
import com.ruoyi.service.supply.PurchaseOrderDemandDetailService;
import com.ruoyi.service.supply.PurchaseOrderLogisticsInformationService;
import com.ruoyi.service.supply.StockListService;
import com.ruoyi.service.workFlow.ProcessEnum;
import com.ruoyi.service.workFlow.WorkFlowService;
import com.ruoyi.service.workFlow.impl.JsonRootDTO;
import com.ruoyi.system.api.model.LoginUser;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.ThemeUtils;
import com.ruoyi.util.UserUtils;
import com.ruoyi.vo.supply.OutWarehouseManagementDemandDetailVO;
import com.ruoyi.vo.supply.OutWarehouseManagementLogisticsInformationVO;
import com.ruoyi.vo.supply.OutWarehouseManagementStorageVO;
import com.ruoyi.vo.supply.OutWarehouseManagementVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * getById, getOne, save, list, page and updateById used below act on the outbound main table
 * through the inherited MyBatis-Plus ServiceImpl.
 */
@Service
public class OutWarehouseManagementServiceImpl extends ServiceImpl<OutWarehouseManagementMapper, OutWarehouseManagementDO>
    implements OutWarehouseManagementService{
    @Resource
    private PurchaseOrderLogisticsInformationService purchaseOrderLogisticsInformationService;
    @Resource
    private PurchaseOrderDemandDetailService purchaseOrderDemandDetailService;
    @Resource
    private OutWarehouseManagementLogisticsInformationService outWarehouseManagementLogisticsInformationService;
    @Resource
    private OutWarehouseManagementDemandDetailService outWarehouseManagementDemandDetailService;
    /**
     * Stock rows are looked up by material id with getOne, so every lookup in this class expects
     * one stock row per material.
     */
    @Resource
    private StockListService stockListService;
    /**
     * Approval tasks pushed through this service come back as events to workFromCallBack, keyed by
     * the outbound record id.
     */
    @Resource
    private WorkFlowService workFlowService;
    /**
     * Called after a form and its details are saved, to record the handling against the material
     * application.
     */
    @Resource
    private HandleMaterialApplicationDetail handleMaterialApplicationDetail;
    @Resource
    MaterialArchivesService materialArchivesService;
    @Resource
    MaterialsApplicationMaterialOrderService materialsApplicationMaterialOrderService;
    @Resource
    private MaterialsApplicationHandleDetailService materialsApplicationHandleDetailService;
    /**
     * Although named for orders, this writes to the material application demand detail table,
     * matched by main_id and material_id.
     */
    @Resource
    private MaterialsApplicationDemandDetailService materialOrderDemandDetailService;
    /**
     * Receives a list of shipped quantities per material each time a form reaches the shipped
     * state.
     */
    @Resource
    private HandleInvoicingStatistics handleInvoicingStatistics;
    @Resource
    private EquipmentAllocationMapper equipmentAllocationMapper;
    /**
     * Used here only for selectManagementStorage, which supplies per-material totals for syncing
     * purchase order lines.
     */
    @Resource
    private OutWarehouseManagementMapper outWarehouseManagementMapper;
    /**
     * Unique code rows for shipped items are deleted through this service, one code at a time.
     */
    @Resource
    private MaterialCodeService materialCodeService;
    @Resource
    private AdoptionReturnItemListService adoptionReturnItemListService;


    /**
     * Turns each detail DTO into a row linked to the main record with this number, deducts its
     * stock and writes the counts back to the application's demand line, then saves all rows in
     * one batch. For example, demand 10, storage delivery 6 and stock 20 give outstanding 4 and
     * delivered 6, leave stock at 14, and write 4, 6 and 14 to the demand line. Any exception here
     * aborts the caller. Both callers are transactional with rollbackFor Exception, so stock
     * updates already made for earlier rows are undone too.
     */
    private void addOutWarehouseManagementDemandDetail(List<OutWarehouseManagementDemandDetailDTO> outWarehouseManagementDemandDetailDTOList, String outWarehouseNumber, MaterialsApplicationMaterialOrderDO byId) {
        // 查询出库管理Id
        LambdaQueryWrapper<OutWarehouseManagementDO> wrapper = new LambdaQueryWrapper<OutWarehouseManagementDO>()
                .eq(OutWarehouseManagementDO::getOutWarehouseNumber, outWarehouseNumber);
        // The caller must have saved the main row under this number before calling; otherwise the
        // exception below stops the whole creation.
        OutWarehouseManagementDO warehouseManagementDO = this.getOne(wrapper);
        if(warehouseManagementDO == null){
            throw new ServiceException("出库管理主记录不存在");
        }
        // The stock deduction and write-back run inside the map lambda, so they happen row by row
        // while collect runs, before any detail row is saved.
        List<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDOList = outWarehouseManagementDemandDetailDTOList.stream().map(m -> {
            OutWarehouseManagementDemandDetailDO outWarehouseManagementDemandDetailDO = new OutWarehouseManagementDemandDetailDO();
            BeanUtils.copyProperties(m, outWarehouseManagementDemandDetailDO);
            outWarehouseManagementDemandDetailDO.setCreateTime(new Date());
            outWarehouseManagementDemandDetailDO.setUpdateTime(new Date());
            outWarehouseManagementDemandDetailDO.setIsDeleted(0);
            outWarehouseManagementDemandDetailDO.setMainId(warehouseManagementDO.getId());
            // Outstanding is what the storage delivery leaves unmet: demand 10 minus 6 shipped
            // gives 4.
            outWarehouseManagementDemandDetailDO.setOutstandingCount(outWarehouseManagementDemandDetailDO.getDemandCount() - outWarehouseManagementDemandDetailDO.getDeliveryFromStorageCount());
            outWarehouseManagementDemandDetailDO.setDeliveredCount(outWarehouseManagementDemandDetailDO.getDeliveryFromStorageCount());
            // Expects exactly one stock row for the material, as getOne is used.
            StockListDO stockListDO = stockListService.getOne(new LambdaQueryWrapper<StockListDO>()
                    .eq(StockListDO::getMaterialId, outWarehouseManagementDemandDetailDO.getMaterialId()));
            // 扣减物料库存
            if(stockListDO == null){
                throw new ServiceException("物料库存记录不存在");
            }
            // A delivery equal to the stock is allowed: stock 6 with delivery 6 passes and leaves
            // 0, while stock 5 with delivery 6 throws.
            if(stockListDO.getCurrentStock() < outWarehouseManagementDemandDetailDO.getDeliveryFromStorageCount()){
                throw new ServiceException("当前库存小于出库量，请进行修改");
            }
            // The updated stock value is also what the demand line receives below as
            // inventory_count.
            stockListDO.setCurrentStock(stockListDO.getCurrentStock() - outWarehouseManagementDemandDetailDO.getDeliveryFromStorageCount());
            stockListService.updateById(stockListDO);
            // 需求记录回写
            UpdateWrapper<MaterialsApplicationDemandDetailDO> materialsApplicationHandleDetailDOUpdateWrapper = new UpdateWrapper<>();
            // Column names are given as raw strings, so they must match the demand detail table's
            // columns exactly.
            materialsApplicationHandleDetailDOUpdateWrapper.set("outstanding_count", outWarehouseManagementDemandDetailDO.getOutstandingCount());
            materialsApplicationHandleDetailDOUpdateWrapper.set("delivered_count", outWarehouseManagementDemandDetailDO.getDeliveredCount());
            materialsApplicationHandleDetailDOUpdateWrapper.set("inventory_count", stockListDO.getCurrentStock());
            // The demand line is matched by the application order id and the DTO's material id, so
            // every line of that order with this material is updated.
            materialsApplicationHandleDetailDOUpdateWrapper.eq("main_id", byId.getId());
            materialsApplicationHandleDetailDOUpdateWrapper.eq("material_id", m.getMaterialId());
            // Passing null as the entity means only the columns set in the wrapper change.
            materialOrderDemandDetailService.update(null, materialsApplicationHandleDetailDOUpdateWrapper);
            return outWarehouseManagementDemandDetailDO;
        }).collect(Collectors.toList());
        // Saving happens only after every row has passed its stock checks, so a failure on any row
        // saves none of them.
        outWarehouseManagementDemandDetailService.saveBatch(outWarehouseManagementDemandDetailDOList);
    }

    /**
     * Builds the filter from the query, fetches one page, and copies each main row into a view
     * object. The page number, size, total and page count are copied onto a new result, because
     * the result type changes from DO to VO. An empty page still yields an empty list with the
     * totals kept.
     */
    @Override
    public PageResultVo<OutWarehouseManagementVO> pageList(OutWarehouseManagementQuery outWarehouseManagementQuery) {
        LambdaQueryWrapper<OutWarehouseManagementDO> wrapper = getWrapper(outWarehouseManagementQuery);
        // The Page is used raw, and PageResultVo reads its records and counts from it.
        Page page = this.page(new Page(outWarehouseManagementQuery.getPageNum(),outWarehouseManagementQuery.getPageSize()), wrapper);
        PageResultVo<OutWarehouseManagementDO> resultVo = new PageResultVo<>(page);
        PageResultVo<OutWarehouseManagementVO> outWarehouseManagementVOPageResultVo = new PageResultVo<>();
        List<OutWarehouseManagementVO> outWarehouseManagementVOList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(resultVo.getData())) {
            for (OutWarehouseManagementDO outWarehouseManagementDO : resultVo.getData()) {
                OutWarehouseManagementVO outWarehouseManagementVO = new OutWarehouseManagementVO();
                BeanUtils.copyProperties(outWarehouseManagementDO, outWarehouseManagementVO);
                outWarehouseManagementVOList.add(outWarehouseManagementVO);
            }
        }
        outWarehouseManagementVOPageResultVo.setData(outWarehouseManagementVOList);
        outWarehouseManagementVOPageResultVo.setPageSize(resultVo.getPageSize());
        outWarehouseManagementVOPageResultVo.setPageNum(resultVo.getPageNum());
        outWarehouseManagementVOPageResultVo.setTotal(resultVo.getTotal());
        outWarehouseManagementVOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());
        return outWarehouseManagementVOPageResultVo;
    }

    /**
     * Joins the main record with its logistics rows and detail rows, each loaded by main id. An id
     * with no record gives a null source, which Spring's copyProperties rejects.
     */
    @Override
    public OutWarehouseManagementVO queryDetail(Long id) {
        OutWarehouseManagementDO outWarehouseManagementDO = this.getById(id);
        OutWarehouseManagementVO outWarehouseManagementVO = new OutWarehouseManagementVO();
        BeanUtils.copyProperties(outWarehouseManagementDO, outWarehouseManagementVO);
        List<OutWarehouseManagementLogisticsInformationVO> outWarehouseManagementLogisticsInformationVOList = this.getOutWarehouseManagementLogisticsInformation(id);
        outWarehouseManagementVO.setOutWarehouseManagementLogisticsInformationVOList(outWarehouseManagementLogisticsInformationVOList);
        List<OutWarehouseManagementDemandDetailVO> outWarehouseManagementDemandDetailVOList = this.getOutWarehouseManagementDemandDetail(id);
        outWarehouseManagementVO.setOutWarehouseManagementDemandDetailVOList(outWarehouseManagementDemandDetailVOList);
        return outWarehouseManagementVO;
    }

    /**
     * 出库列表导出
     * @param outWarehouseManagementQuery
     * @param response
     */
    @Override
    public void exportList(OutWarehouseManagementQuery outWarehouseManagementQuery, HttpServletResponse response) throws IOException {
        // Uses the same filter as pageList but without paging, so the export holds every matching
        // row, newest first.
        LambdaQueryWrapper<OutWarehouseManagementDO> wrapper = getWrapper(outWarehouseManagementQuery);
        List<OutWarehouseManagementDO> outWarehouseManagementDOList = this.list(wrapper);
        List<OutWarehouseManagementVO> outWarehouseManagementVOList = new ArrayList<>();
        if(ObjectUtil.isNotEmpty(outWarehouseManagementDOList)){
            outWarehouseManagementVOList = outWarehouseManagementDOList.stream().map(outWarehouseManagementDO-> {
                OutWarehouseManagementVO outWarehouseManagementVO = new OutWarehouseManagementVO();
                BeanUtils.copyProperties(outWarehouseManagementDO,outWarehouseManagementVO);
                return outWarehouseManagementVO;
            }).collect(Collectors.toList());
        }
        // Builds an easypoi workbook in XSSF (xlsx) format from the VO class's annotated columns,
        // with the same text as title and sheet name.
        Workbook workbook =  ExcelExportUtil.exportExcel(new ExportParams("出库列表","出库列表", ExcelType.XSSF),
                OutWarehouseManagementVO.class,outWarehouseManagementVOList);
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The download name gets the current day, formatted yyyy-MM-dd.
        ExcelUtil.ExcelExport(response,workbook,"出库列表-"+ dateFormat.format(date));
    }

    /**
     * 取消出库
     * @param id
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean cancelDelivery(Long id) {
        // Only a form still in "待出库" can be cancelled. Its status becomes "已取消" and the stock
        // deducted at creation is added back for each of its detail rows. Any other status returns
        // false and changes nothing. Runs in one transaction, so a failure while restoring stock
        // also undoes the status change.
        OutWarehouseManagementDO outWarehouseManagementDO = this.getById(id);
        // Compares against the exact status text set by outOfStock and by the PROCESS_STARTED and
        // TASK_COMPLETED callbacks.
        if(outWarehouseManagementDO.getOutWarehouseStatus().equals("待出库")){
            outWarehouseManagementDO.setOutWarehouseStatus("已取消");
            outWarehouseManagementDO.setUpdateTime(new Date());
            this.updateById(outWarehouseManagementDO);
            // 还原创建时扣减的库存量
            for (OutWarehouseManagementDemandDetailDO detail : outWarehouseManagementDemandDetailService.list(new LambdaQueryWrapper<OutWarehouseManagementDemandDetailDO>()
                    .eq(OutWarehouseManagementDemandDetailDO::getMainId, id))) {
                // Each detail row adds back its own storage delivery: with stock 14 and a delivery
                // of 6, stock returns to 20. Materials with no stock row are skipped.
                StockListDO stockListDO = stockListService.getOne(new LambdaQueryWrapper<StockListDO>().eq(StockListDO::getMaterialId, detail.getMaterialId()));
                if (stockListDO != null) {
                    stockListDO.setCurrentStock(stockListDO.getCurrentStock() + detail.getDeliveryFromStorageCount());
                    stockListService.updateById(stockListDO);
                }
            }
        }else{
            log.error("出库状态不是待出库，不支持取消出库");
            return false;
        }
        return true;
    }

    @Override
    public void executiveEditor(OutWarehouseManagementDTO outWarehouseManagementDTO) {
        // Overlays the DTO onto the stored main row and updates detail and logistics rows by their
        // ids. Spring's copyProperties copies null properties too, so fields left null in the DTO
        // overwrite stored values. Both DTO lists must be present, since each is streamed
        // directly. Stock is not touched here, even if delivery counts change.
        OutWarehouseManagementDO outWarehouseManagementDO = this.getById(outWarehouseManagementDTO.getId());
        BeanUtils.copyProperties(outWarehouseManagementDTO, outWarehouseManagementDO);
        this.updateById(outWarehouseManagementDO);
        // 出库明细保存
        List<OutWarehouseManagementDemandDetailDTO> outWarehouseManagementDemandDetailDTOList = outWarehouseManagementDTO.getOutWarehouseManagementDemandDetailDTOList();
        List<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDOList = outWarehouseManagementDemandDetailDTOList.stream().map(m->{
            OutWarehouseManagementDemandDetailDO outWarehouseManagementDemandDetailDO = new OutWarehouseManagementDemandDetailDO();
            BeanUtils.copyProperties(m, outWarehouseManagementDemandDetailDO);
            return outWarehouseManagementDemandDetailDO;
        }).collect(Collectors.toList());
        // Rows are matched by the ids carried in the DTOs; no new detail rows are inserted here.
        outWarehouseManagementDemandDetailService.updateBatchById(outWarehouseManagementDemandDetailDOList);
        // 物流信息保存
        List<OutWarehouseManagementLogisticsInformationDTO> purchaseOrderLogisticsInformationDTOList = outWarehouseManagementDTO.getOutWarehouseManagementLogisticsInformationDTOList();
        List<OutWarehouseManagementLogisticsInformationDO> purchaseOrderLogisticsInformationDOList = purchaseOrderLogisticsInformationDTOList.stream().map(m->{
            OutWarehouseManagementLogisticsInformationDO outWarehouseManagementLogisticsInformationDO = new OutWarehouseManagementLogisticsInformationDO();
            BeanUtils.copyProperties(m, outWarehouseManagementLogisticsInformationDO);
            return outWarehouseManagementLogisticsInformationDO;
        }).collect(Collectors.toList());
        // As with the details, logistics rows are updated by id and not created.
        outWarehouseManagementLogisticsInformationService.updateBatchById(purchaseOrderLogisticsInformationDOList);
    }

    /**
     * 点击打印
     * @param id
     */
    @Override
    public void clickToPrint(Long id) {
        // Adds one to the stored print count with a read, increment and write on the same record.
        OutWarehouseManagementDO outWarehouseManagementDO = this.getById(id);
        Integer printsCount = outWarehouseManagementDO.getPrintsNumber() + 1;
        outWarehouseManagementDO.setPrintsNumber(printsCount);
        outWarehouseManagementDO.setUpdateTime(new Date());
        this.updateById(outWarehouseManagementDO);
    }

    @Override
    public OutWarehouseManagementDTO getMaterialApplicationRelationInformation(MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO, List<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOList) {
        // Prefills a new outbound DTO from an application order and its demand lines, adding each
        // material's current stock. Nothing is saved, and the result carries no outbound number
        // until outOfStock or deliveryFromStorage assigns one.
        OutWarehouseManagementDTO outWarehouseManagementDTO = new OutWarehouseManagementDTO();
        outWarehouseManagementDTO.setRequestDate(materialsApplicationMaterialOrderDO.getDemandDate());
        outWarehouseManagementDTO.setRecipient(materialsApplicationMaterialOrderDO.getRecipient());
        outWarehouseManagementDTO.setAddress(materialsApplicationMaterialOrderDO.getAddress());
        outWarehouseManagementDTO.setAddressDetail(materialsApplicationMaterialOrderDO.getAddressDetail());
        List<OutWarehouseManagementDemandDetailDTO> outWarehouseManagementDemandDetailDTOS = materialsApplicationDemandDetailDOList.stream().map(m->{
            OutWarehouseManagementDemandDetailDTO outWarehouseManagementDemandDetailDTO = new OutWarehouseManagementDemandDetailDTO();
            outWarehouseManagementDemandDetailDTO.setDemandCount(m.getDemandCount());
            outWarehouseManagementDemandDetailDTO.setUnit(m.getUnit());
            outWarehouseManagementDemandDetailDTO.setRemark(m.getRemark());
            outWarehouseManagementDemandDetailDTO.setMaterialName(m.getMaterialName());
            // 查询库存量
            LambdaQueryWrapper<StockListDO> wrapper = new LambdaQueryWrapper<StockListDO>()
                    .eq(ObjectUtil.isNotEmpty(m), StockListDO::getMaterialId, m.getMaterialId());
            // A material with no stock row shows inventory 0 rather than causing an error.
            StockListDO stockListDO = stockListService.getOne(wrapper);
            if(ObjectUtil.isNotEmpty(stockListDO)){
                outWarehouseManagementDemandDetailDTO.setInventoryCount(stockListDO.getCurrentStock());
            }else{
                outWarehouseManagementDemandDetailDTO.setInventoryCount(0L);
            }
            return outWarehouseManagementDemandDetailDTO;
        }).collect(Collectors.toList());
        outWarehouseManagementDTO.setOutWarehouseManagementDemandDetailDTOList(outWarehouseManagementDemandDetailDTOS);

        return outWarehouseManagementDTO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public OutWarehouseManagementDTO outOfStock(OutWarehouseManagementDTO outWarehouseManagementDTO) throws Exception {
        // Creates a pending form: it generates the number, saves the main row, adds logistics
        // rows, and adds detail rows, which deducts stock. It then records the handling on the
        // application and, when an applicant id is given, pushes an approval task. The task's
        // events later change this form's status in workFromCallBack. The returned DTO is the
        // input with its outbound number filled in.
        OutWarehouseManagementDO outWarehouseManagementDO = new OutWarehouseManagementDO();
        BeanUtils.copyProperties(outWarehouseManagementDTO, outWarehouseManagementDO);
        outWarehouseManagementDO.setCreateTime(new Date());
        outWarehouseManagementDO.setUpdateTime(new Date());
        outWarehouseManagementDO.setIsDeleted(0);
        outWarehouseManagementDO.setOutWarehouseStatus("待出库");
        // The number is created before saving because the logistics and detail helpers locate the
        // saved main row by this number.
        String outWarehouseNumber = getOutWarehouseNumber();
        outWarehouseManagementDO.setStatus(outWarehouseManagementDTO.getStatus());
        outWarehouseManagementDO.setCreateName(UserUtils.getLoginUser().getUsername());
        outWarehouseManagementDO.setOutWarehouseNumber(outWarehouseNumber);
        outWarehouseManagementDO.setSubjectName(ThemeUtils.getThemeName("仓库出库"));
        // After save, MyBatis-Plus fills the generated id on the entity; that id becomes the
        // workflow business key below.
        this.save(outWarehouseManagementDO);
        this.addOutWarehouseManagementLogisticsInformation(outWarehouseManagementDTO, outWarehouseNumber);
        //获取主订单耗材申请表
        MaterialsApplicationMaterialOrderDO byId = materialsApplicationMaterialOrderService.getById(outWarehouseManagementDTO.getRelatedMaterialApplicationFormId());
        if(ObjectUtil.isNotEmpty(outWarehouseManagementDTO.getOutWarehouseManagementDemandDetailDTOList())){
            this.addOutWarehouseManagementDemandDetail(outWarehouseManagementDTO.getOutWarehouseManagementDemandDetailDTOList(), outWarehouseNumber,byId);
        }
        outWarehouseManagementDTO.setOutWarehouseNumber(outWarehouseNumber);
        // The handling note passed here is the only difference from the same call in
        // deliveryFromStorage, which passes an empty note.
        handleMaterialApplicationDetail.setMaterialApplicationHandleDetail(outWarehouseManagementDTO, "备注：仓库无货，将自动生成采购订单");
        /**开启工作流*/
        if(StringUtils.isNotBlank(outWarehouseManagementDTO.getSuppliesApplicantsId())){
            // The receivers are just the applicant, so the task goes to that one user.
            List<String> userIds = new ArrayList<>();
            userIds.add(outWarehouseManagementDTO.getSuppliesApplicantsId());
            if (ObjectUtil.isNotEmpty(userIds)){
                userIds = userIds.stream().distinct().collect(Collectors.toList());
                JsonRootDTO jsonRootDTO =new JsonRootDTO();
                jsonRootDTO.setName("仓库出库管理");
                jsonRootDTO.setProjectName(outWarehouseManagementDO.getAssociatedProjects());
                // The business key is the outbound id as text; workFromCallBack reads it back with
                // getById to find this record.
                jsonRootDTO.setBusinessKey(outWarehouseManagementDO.getId().toString());
                jsonRootDTO.setSenderId(UserUtils.getLongUserId().toString());
                jsonRootDTO.setSenderName(UserUtils.getLoginUser().getUsername());
                jsonRootDTO.setReceiverIds(userIds);
                // The returned JSON is only printed to standard output and not otherwise used.
                JSONObject jsonObject1 = workFlowService.pushUndoTask(ProcessEnum.technology, jsonRootDTO,outWarehouseManagementDO.getId().toString());
                System.out.println((jsonObject1.toJSONString()));
            }
        }

        return outWarehouseManagementDTO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deliveryFromStorage(OutWarehouseManagementDTO outWarehouseManagementDTO) throws Exception {
        // Creates a form that is shipped at once: the same sequence as outOfStock, but with status
        // "已出库", form status 1 and a different subject theme. After the workflow task is pushed,
        // outbound applies the shipping effects directly, without waiting for an approval
        // callback.
        OutWarehouseManagementDO outWarehouseManagementDO = new OutWarehouseManagementDO();
        BeanUtils.copyProperties(outWarehouseManagementDTO, outWarehouseManagementDO);
        outWarehouseManagementDO.setCreateTime(new Date());
        outWarehouseManagementDO.setUpdateTime(new Date());
        outWarehouseManagementDO.setIsDeleted(0);
        outWarehouseManagementDO.setStatus(outWarehouseManagementDTO.getStatus());
        outWarehouseManagementDO.setCreateName(UserUtils.getLoginUser().getUsername());
        String outWarehouseNumber = getOutWarehouseNumber();
        outWarehouseManagementDO.setOutWarehouseNumber(outWarehouseNumber);
        // The form goes straight to the shipped state here, the same state PROCESS_COMPLETED sets
        // for approved forms.
        outWarehouseManagementDO.setOutWarehouseStatus("已出库");
        outWarehouseManagementDO.setOutWarehouseFormStatus(1);
        new ThemeUtils();
        outWarehouseManagementDO.setSubjectName(ThemeUtils.getThemeName("出库申请"));
        this.save(outWarehouseManagementDO);
        this.addOutWarehouseManagementLogisticsInformation(outWarehouseManagementDTO, outWarehouseNumber);
        //获取主订单耗材申请表
        MaterialsApplicationMaterialOrderDO byId = materialsApplicationMaterialOrderService.getById(outWarehouseManagementDTO.getRelatedMaterialApplicationFormId());
        if(ObjectUtil.isNotEmpty(outWarehouseManagementDTO.getOutWarehouseManagementDemandDetailDTOList())){
            this.addOutWarehouseManagementDemandDetail(outWarehouseManagementDTO.getOutWarehouseManagementDemandDetailDTOList(), outWarehouseNumber,byId);
        }
        outWarehouseManagementDTO.setOutWarehouseNumber(outWarehouseNumber);
        handleMaterialApplicationDetail.setMaterialApplicationHandleDetail(outWarehouseManagementDTO, "");
        /**开启工作流*/
        if(StringUtils.isNotBlank(outWarehouseManagementDTO.getSuppliesApplicantsId())){
            List<String> userIds = new ArrayList<>();
            userIds.add(outWarehouseManagementDTO.getSuppliesApplicantsId());
            if (ObjectUtil.isNotEmpty(userIds)){
                userIds = userIds.stream().distinct().collect(Collectors.toList());
                JsonRootDTO jsonRootDTO =new JsonRootDTO();
                // The task name is the subject theme just set, whereas outOfStock uses a fixed
                // name.
                jsonRootDTO.setName(outWarehouseManagementDO.getSubjectName());
                jsonRootDTO.setProjectName(outWarehouseManagementDO.getAssociatedProjects());
                jsonRootDTO.setBusinessKey(outWarehouseManagementDO.getId().toString());
                jsonRootDTO.setSenderId(UserUtils.getLongUserId().toString());
                jsonRootDTO.setSenderName(UserUtils.getLoginUser().getUsername());
                jsonRootDTO.setReceiverIds(userIds);
                JSONObject jsonObject1 = workFlowService.pushUndoTask(ProcessEnum.technology, jsonRootDTO,outWarehouseManagementDO.getId().toString());
                System.out.println((jsonObject1.toJSONString()));
            }
        }
        // Must run after the details are saved, because outbound reads them back from the table by
        // the main id.
        outbound(outWarehouseManagementDO);
    }
    /**
     * Applies the effects of shipping a form. It deletes the unique codes listed on its detail
     * rows and, if a purchase order is linked, copies shipped totals onto that order's lines by
     * material name. It then sets the application's progress and reports quantities for invoicing
     * statistics. The PROCESS_COMPLETED branch of workFromCallBack repeats these steps inline for
     * forms approved through the workflow.
     */
    public void outbound(OutWarehouseManagementDO outWarehouseManagementDO){
        List<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDOList = outWarehouseManagementDemandDetailService.list(new LambdaQueryWrapper<OutWarehouseManagementDemandDetailDO>()
                .eq(OutWarehouseManagementDemandDetailDO::getMainId, outWarehouseManagementDO.getId()));
        //删除已出库物料的唯一码
        for (OutWarehouseManagementDemandDetailDO detail : outWarehouseManagementDemandDetailDOList) {
            // Rows without codes are skipped; the collection is a comma-separated list of code
            // values.
            if(StringUtils.isNotEmpty(detail.getUniqueCodeCollection())){
                String uniqueCodeCollection = detail.getUniqueCodeCollection();
                // Each token is removed by exact match, so "A1,A2" deletes two code rows, while a
                // space after a comma would leave that token unmatched.
                for (String s : uniqueCodeCollection.split(",")) {
                    materialCodeService.remove(new LambdaQueryWrapper<MaterialCodeDo>()
                            .eq(MaterialCodeDo::getMaterialCode,s));
                }

            }
        }
        //采购订单 同步出库的数量
        if (ObjectUtil.isNotEmpty(outWarehouseManagementDO.getAssociatedPurchaseOrdersId())){
            // The linked purchase order's lines are its detail rows (main_id = the order id).
            List<PurchaseOrderDemandDetailDO> purchaseOrderDemandDetailDOList = purchaseOrderDemandDetailService.list(new LambdaQueryWrapper<PurchaseOrderDemandDetailDO>()
                    .eq(PurchaseOrderDemandDetailDO::getMainId, outWarehouseManagementDO.getAssociatedPurchaseOrdersId()));
            // One summary row per material for this form, as returned by the mapper query.
            List<OutWarehouseManagementStorageVO> outWarehouseManagementStorageVOS = outWarehouseManagementMapper.selectManagementStorage(outWarehouseManagementDO.getId());
            if (outWarehouseManagementStorageVOS!=null){
                for (OutWarehouseManagementStorageVO storageVO : outWarehouseManagementStorageVOS) {
                    // Only storage rows whose material name equals the purchase line's name are
                    // applied to that line.
                    for (PurchaseOrderDemandDetailDO byId1 : purchaseOrderDemandDetailDOList) {
                        if (storageVO.getMaterialName().equals(byId1.getMaterialName())){
                            // The last matching summary row wins, because it replaces the
                            // delivered count rather than adding to it. longValue drops any
                            // fractional part of the count.
                            byId1.setDeliveredCount(storageVO.getCount().longValue());
                        }
                    }
                }
            }

            // Every line of the order is written back, including lines that no summary row
            // matched, with their values unchanged.
            purchaseOrderDemandDetailService.updateBatchById(purchaseOrderDemandDetailDOList);
        }
        //主需求同步
        UpdateWrapper<MaterialsApplicationMaterialOrderDO> updateWrapper = new UpdateWrapper<>();
        // Targets the single application order this form was created from.
        updateWrapper.eq("id", outWarehouseManagementDO.getRelatedMaterialApplicationFormId());
        //拿到需求记录表的数据
        if (outWarehouseManagementDemandDetailDOList.size()>0){
            // A line counts as finished only when its demand equals its delivered count: demand 10
            // with 6 delivered makes the order "部分出库", and 10 with 10 on every line makes it
            // "已完成". With no detail rows, no progress column is set.
            List<OutWarehouseManagementDemandDetailDO> collect = outWarehouseManagementDemandDetailDOList.stream().filter(a -> !Objects.equals(a.getDemandCount(), a.getDeliveredCount())).collect(Collectors.toList());
            if (collect.size()>0){
                updateWrapper.set("current_progress", "部分出库");
            }else {
                updateWrapper.set("current_progress","已完成");
            }
        }

        // Applies only the progress column set above, on the order matched by id.
        materialsApplicationMaterialOrderService.update(null,updateWrapper);
        //进销存交互
        try {
            // Failures in the statistics update are logged and not rethrown, so they do not
            // propagate to the caller after stock and progress are already written.
            List<HandlelnvoicingDto> handlelnvoicingDtoList = new ArrayList<>();
            outWarehouseManagementDemandDetailDOList.forEach(a->{
                HandlelnvoicingDto handlelnvoicingDto = new HandlelnvoicingDto();
                // Each entry reports the storage delivery count of one detail row for its
                // material, with type fixed at 2.
                handlelnvoicingDto.setCount(a.getDeliveryFromStorageCount());
                handlelnvoicingDto.setMaterialId(a.getMaterialId());
                handlelnvoicingDto.setType(2);
                handlelnvoicingDtoList.add(handlelnvoicingDto);
            });
            handleInvoicingStatistics.updateOutWarehouseDataHandle(handlelnvoicingDtoList);
        } catch (Exception e) {
            log.error("更新进销存统计表时发生异常", e);
        }
    }

    @Override
    public List<OutWarehouseManagementVO> getRelationProject() {
        // Returns each distinct associated project name with a project code, sorted by name. The
        // TreeSet treats rows with the same name as duplicates and keeps the first one met, with a
        // null name sorted first. For example, (P1,c1), (P1,c2) and (null,c3) give (null,c3) then
        // (P1,c1). All records are read, with no filter.
        List<OutWarehouseManagementDO> outWarehouseManagementDOList = this.list();
        List<OutWarehouseManagementVO> projectNameList = new ArrayList<>();
        projectNameList = outWarehouseManagementDOList.stream().map(m->{
            OutWarehouseManagementVO outWarehouseManagementVO = new OutWarehouseManagementVO();
            outWarehouseManagementVO.setAssociatedProjects(m.getAssociatedProjects());
            outWarehouseManagementVO.setProjectCode(m.getProjectCode());
            return outWarehouseManagementVO;
        }).collect(Collectors.collectingAndThen(
                Collectors.toCollection(() -> new TreeSet<OutWarehouseManagementVO>(Comparator.comparing(OutWarehouseManagementVO::getAssociatedProjects, Comparator.nullsFirst(Comparator.naturalOrder())))), ArrayList::new));
        return projectNameList;
    }

    @Override
    public void executionBeenSigned(OutWarehouseManagementDTO outWarehouseManagementDTO) {
        // Marks the form "已签收" whatever its current status is; no other field but the update time
        // changes.
        OutWarehouseManagementDO outWarehouseManagementDO = this.getById(outWarehouseManagementDTO.getId());
        outWarehouseManagementDO.setUpdateTime(new Date());
        outWarehouseManagementDO.setOutWarehouseStatus("已签收");
        this.updateById(outWarehouseManagementDO);
    }

    @Override
    public void workFromCallBack(WorkFlowCallBackVO callBackVO) {
        //解析event类型
        String event = callBackVO.getEvent();
        // Handles workflow events for a form whose id arrives as the business key. The detail rows
        // are loaded before the switch, so every event reads them even though only
        // PROCESS_COMPLETED uses them. Events mapped by EventEnum.of but not listed here reach
        // default and change nothing.
        OutWarehouseManagementDO byId = this.getById(callBackVO.getBody().getBusinessKey());
        List<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDOList = outWarehouseManagementDemandDetailService.list(new LambdaQueryWrapper<OutWarehouseManagementDemandDetailDO>()
                .eq(OutWarehouseManagementDemandDetailDO::getMainId, byId.getId()));
        switch(WorkFlowCallBackVO.EventEnum.of(event)){
            /**审批任务完成*/
            case TASK_COMPLETED:
                Map<String, Object> taskVariables = callBackVO.getBody().getTaskVariables();
                // Approve status values other than 2 and 4 leave the form unchanged.
                if (taskVariables.size()>0){
                    Integer approveStatus  = (Integer)taskVariables.get("approveStatus");
                    //审批同意为2，取消为4
                    if (2 == approveStatus){
                        byId.setOutWarehouseStatus("待出库");
                        this.updateById(byId);
                    }else if (4 == approveStatus){
                        byId.setOutWarehouseStatus("已取消");
                        this.updateById(byId);

                    }

                }
                break;
            /**流程创建完毕，待审批*/
            case PROCESS_STARTED:
                LoginUser loginUser = UserUtils.getLoginUser();
                System.out.println(loginUser);
                // When the process starts the form becomes pending, with form status 3.
                byId.setOutWarehouseStatus("待出库");
                byId.setOutWarehouseFormStatus(3);
                this.updateById(byId);
                break;
            /**流程已取消*/
            case PROCESS_CANCELLED:
                // Cancelling the process only changes the status here; stock is added back later,
                // when PROCESS_COMPLETED arrives for a form already marked "已取消".
                byId.setOutWarehouseStatus("已取消");
                this.updateById(byId);

                break;
            /**流程已结束*/
            case PROCESS_COMPLETED:
                // The cancel check uses a fresh read of the same record by business key.
                OutWarehouseManagementDO byIds = this.getById(callBackVO.getBody().getBusinessKey());
                if ("已取消".equals(byIds.getOutWarehouseStatus())){
                //  全部归还，还原库存量
                    for (OutWarehouseManagementDemandDetailDO a : outWarehouseManagementDemandDetailDOList) {
                        LambdaQueryWrapper<StockListDO> wrapper = new LambdaQueryWrapper<StockListDO>().eq(StockListDO::getMaterialId, a.getMaterialId());
                        StockListDO stockListDO = stockListService.getOne(wrapper);
                        if (stockListDO!=null){
                            // Adds each detail's storage delivery back to stock, as cancelDelivery
                            // does: stock 14 plus a delivery of 6 gives 20. The early return skips
                            // every shipping step below.
                            stockListDO.setCurrentStock(a.getDeliveryFromStorageCount()+stockListDO.getCurrentStock());
                            stockListService.updateById(stockListDO);
                        }
                    }
                    return;
                }
                // An approved process ends with the same shipped state and form status 1 that
                // deliveryFromStorage sets at creation.
                byId.setOutWarehouseStatus("已出库");
                byId.setOutWarehouseFormStatus(1);
                this.updateById(byId);

                // 删除二维码
                for (OutWarehouseManagementDemandDetailDO detail : outWarehouseManagementDemandDetailDOList) {
                    if(StringUtils.isNotEmpty(detail.getUniqueCodeCollection())){
                        String uniqueCodeCollection = detail.getUniqueCodeCollection();
                        for (String s : uniqueCodeCollection.split(",")) {
                            materialCodeService.remove(new LambdaQueryWrapper<MaterialCodeDo>()
                                    .eq(MaterialCodeDo::getMaterialCode,s));
                        }
                    }
                }
                //采购订单 同步出库的数量
                if (ObjectUtil.isNotEmpty(byId.getAssociatedPurchaseOrdersId())){
                    List<PurchaseOrderDemandDetailDO> purchaseOrderDemandDetailDOList = purchaseOrderDemandDetailService.list(new LambdaQueryWrapper<PurchaseOrderDemandDetailDO>()
                            .eq(PurchaseOrderDemandDetailDO::getMainId, byId.getAssociatedPurchaseOrdersId()));
                    List<OutWarehouseManagementStorageVO> outWarehouseManagementStorageVOS = outWarehouseManagementMapper.selectManagementStorage(byId.getId());
                    if (outWarehouseManagementStorageVOS!=null){
                        for (OutWarehouseManagementStorageVO storageVO : outWarehouseManagementStorageVOS) {
                            // As in outbound, a storage row applies to the order lines of the same
                            // material name.
                            for (PurchaseOrderDemandDetailDO byId1 : purchaseOrderDemandDetailDOList) {
                                if (storageVO.getMaterialName().equals(byId1.getMaterialName())){
                                    // As in outbound, the last matching summary row sets the
                                    // line's delivered count.
                                    byId1.setDeliveredCount(storageVO.getCount().longValue());
                                }
                            }
                        }
                    }

                    purchaseOrderDemandDetailService.updateBatchById(purchaseOrderDemandDetailDOList);
                }

                //主需求同步
                UpdateWrapper<MaterialsApplicationMaterialOrderDO> updateWrapper = new UpdateWrapper<>();
                updateWrapper.eq("id", byId.getRelatedMaterialApplicationFormId());


                //拿到需求记录表的数据
                if (outWarehouseManagementDemandDetailDOList.size()>0){
                    // The same rule as in outbound: any line whose demand differs from its
                    // delivered count makes the order "部分出库".
                    List<OutWarehouseManagementDemandDetailDO> collect = outWarehouseManagementDemandDetailDOList.stream().filter(a -> !Objects.equals(a.getDemandCount(), a.getDeliveredCount())).collect(Collectors.toList());
                    if (collect.size()>0){
                        updateWrapper.set("current_progress", "部分出库");
                    }else {
                        updateWrapper.set("current_progress","已完成");
                    }
                }

                materialsApplicationMaterialOrderService.update(null,updateWrapper);
                //进销存交互
                try {
                    List<HandlelnvoicingDto> handlelnvoicingDtoList = new ArrayList<>();
                    outWarehouseManagementDemandDetailDOList.forEach(a->{
                        HandlelnvoicingDto handlelnvoicingDto = new HandlelnvoicingDto();
                        handlelnvoicingDto.setCount(a.getDeliveryFromStorageCount());
                        handlelnvoicingDto.setMaterialId(a.getMaterialId());
                        handlelnvoicingDto.setType(2);
                        handlelnvoicingDtoList.add(handlelnvoicingDto);
                    });
                    handleInvoicingStatistics.updateOutWarehouseDataHandle(handlelnvoicingDtoList);
                } catch (Exception e) {
                    log.error("更新进销存统计表时发生异常", e);
                }
            // After the PROCESS_COMPLETED steps, control falls through to default, which only
            // breaks.
            default:
                break;
        }
    }

    /**
     * Subtracts each detail row's storage delivery from its material's stock for the given form
     * and saves all changed stock rows in one batch. Nothing happens when the form has no detail
     * rows. Unlike addOutWarehouseManagementDemandDetail, no check against current stock is made
     * here, and each material is expected to have a stock row.
     */
    public void outStockCount(Long id){
        List<OutWarehouseManagementDemandDetailDO> adoptionReturnItemListDOS = outWarehouseManagementDemandDetailService.list(new LambdaQueryWrapper<OutWarehouseManagementDemandDetailDO>()
                .eq(OutWarehouseManagementDemandDetailDO::getMainId, id));
        if(ObjectUtil.isEmpty(adoptionReturnItemListDOS)){
            return;
        }
        List<StockListDO> stockListDOList = new ArrayList<>();
        // The terminal collect is what runs this lambda; its result list is discarded and only
        // stockListDOList is used.
        adoptionReturnItemListDOS.stream().map(m->{
            LambdaQueryWrapper<StockListDO> wrapper = new LambdaQueryWrapper<StockListDO>()
                    .eq(StockListDO::getMaterialId, m.getMaterialId());
            StockListDO stockListDO = stockListService.getOne(wrapper);
            stockListDO.setCurrentStock(stockListDO.getCurrentStock() - m.getDeliveryFromStorageCount());
            stockListDOList.add(stockListDO);
            return m;
        }).collect(Collectors.toList());
        if(ObjectUtil.isNotEmpty(stockListDOList)){
            // A material appearing on two detail rows is read fresh each time, so each stock
            // object carries only its own row's deduction.
            stockListService.updateBatchById(stockListDOList);
        }
    }

    /**
     * Adds each condition only when its query value is non-empty, so an empty query matches every
     * row. Ids use IN; id, status, project and project code must match exactly; number, subject
     * and applicant match when they contain the given text. Results are always ordered newest
     * created first.
     */
    public LambdaQueryWrapper<OutWarehouseManagementDO> getWrapper(OutWarehouseManagementQuery outWarehouseManagementQuery) {
        LambdaQueryWrapper<OutWarehouseManagementDO> wrapper = new LambdaQueryWrapper<OutWarehouseManagementDO>()
                .in(ObjectUtil.isNotEmpty(outWarehouseManagementQuery.getIds()), OutWarehouseManagementDO::getId, outWarehouseManagementQuery.getIds())
                .eq(ObjectUtil.isNotEmpty(outWarehouseManagementQuery.getId()), OutWarehouseManagementDO::getId, outWarehouseManagementQuery.getId())
                .eq(ObjectUtil.isNotEmpty(outWarehouseManagementQuery.getOutWarehouseStatus()), OutWarehouseManagementDO::getOutWarehouseStatus, outWarehouseManagementQuery.getOutWarehouseStatus())
                .like(ObjectUtil.isNotEmpty(outWarehouseManagementQuery.getOutWarehouseNumber()), OutWarehouseManagementDO::getOutWarehouseNumber, outWarehouseManagementQuery.getOutWarehouseNumber())
                .like(ObjectUtil.isNotEmpty(outWarehouseManagementQuery.getSubjectName()), OutWarehouseManagementDO::getSubjectName, outWarehouseManagementQuery.getSubjectName())
                .eq(ObjectUtil.isNotEmpty(outWarehouseManagementQuery.getAssociatedProjects()), OutWarehouseManagementDO::getAssociatedProjects, outWarehouseManagementQuery.getAssociatedProjects())
                .like(ObjectUtil.isNotEmpty(outWarehouseManagementQuery.getSuppliesApplicants()), OutWarehouseManagementDO::getSuppliesApplicants, outWarehouseManagementQuery.getSuppliesApplicants())
                .eq(ObjectUtil.isNotEmpty(outWarehouseManagementQuery.getProjectCode()),OutWarehouseManagementDO::getProjectCode,outWarehouseManagementQuery.getProjectCode())
                .orderByDesc(OutWarehouseManagementDO::getCreateTime);
        return wrapper;
    }

    /**
     * Builds numbers as WZCK-yyyy-MM-dd-NNN, with NNN counting up within a day. It finds today's
     * numbers by a contains match on the prefix, takes the one from the most recently created row
     * and increments its last segment. The first form of a day gets 001.
     */
    public String getOutWarehouseNumber(){
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String formatDate = simpleDateFormat.format(date);
        LambdaQueryWrapper<OutWarehouseManagementDO> wrapper = new LambdaQueryWrapper<OutWarehouseManagementDO>()
                .like(OutWarehouseManagementDO::getOutWarehouseNumber, "WZCK-" + formatDate)
                .orderByDesc(OutWarehouseManagementDO::getCreateTime);
        if(ObjectUtil.isEmpty(this.list(wrapper))){
            return "WZCK-" + formatDate+"-001";
        }
        String itemRequisitionNumber = this.list(wrapper).get(0).getOutWarehouseNumber();
        // Splitting "WZCK-<day>-007" on "-" gives the prefix, year, month, day and sequence, so
        // index 4 is "007" and the next number ends in 008.
        String[] number = itemRequisitionNumber.split("-");
        String threeNumber = incrementString(number[4]);

        return "WZCK-" + formatDate +"-"+threeNumber;
    }

    /**
     * Parses the sequence, adds one and pads it to three digits: "007" gives "008", "999" gives
     * "1000" because the format only pads and never truncates. A non-numeric segment makes
     * parseInt throw NumberFormatException.
     */
    public String incrementString(String numberString) {
        // 将字符串转换为整数
        int number = Integer.parseInt(numberString);
        // 增加一个递增数
        number++;
        // 不足三位时左侧补零
        return String.format("%03d", number);
    }

    /**
     * Saves the DTO's logistics rows under the main record whose outbound number equals the second
     * argument. The main row must already be saved. Only the tracking number, remark and logistics
     * name are copied, with fresh timestamps. Nothing is queried or saved when the list is empty.
     */
    public void addOutWarehouseManagementLogisticsInformation(OutWarehouseManagementDTO outWarehouseManagementDTO, String materialsNumber) {
        // 物流信息
        List<OutWarehouseManagementLogisticsInformationDTO> outWarehouseManagementLogisticsInformationDTOList = outWarehouseManagementDTO.getOutWarehouseManagementLogisticsInformationDTOList();
        if(ObjectUtil.isNotEmpty(outWarehouseManagementLogisticsInformationDTOList)){
            LambdaQueryWrapper<OutWarehouseManagementDO> wrapper = new LambdaQueryWrapper<OutWarehouseManagementDO>()
                    .eq(OutWarehouseManagementDO::getOutWarehouseNumber, materialsNumber);
            OutWarehouseManagementDO warehouseManagementDO = this.getOne(wrapper);
            List<OutWarehouseManagementLogisticsInformationDO> outWarehouseManagementLogisticsInformationDOList = outWarehouseManagementLogisticsInformationDTOList.stream().map(m->{
                OutWarehouseManagementLogisticsInformationDO outWarehouseManagementLogisticsInformationDO = new OutWarehouseManagementLogisticsInformationDO();
                outWarehouseManagementLogisticsInformationDO.setUpdateTime(new Date());
                outWarehouseManagementLogisticsInformationDO.setIsDeleted(0);
                outWarehouseManagementLogisticsInformationDO.setCreateTime(new Date());
                outWarehouseManagementLogisticsInformationDO.setTrackingNumber(m.getTrackingNumber());
                outWarehouseManagementLogisticsInformationDO.setRemark(m.getRemark());
                outWarehouseManagementLogisticsInformationDO.setMainId(warehouseManagementDO.getId());
                outWarehouseManagementLogisticsInformationDO.setLogisticName(m.getLogisticName());
                return outWarehouseManagementLogisticsInformationDO;
            }).collect(Collectors.toList());
            outWarehouseManagementLogisticsInformationService.saveBatch(outWarehouseManagementLogisticsInformationDOList);
        }
    }

    /**
     * Loads the logistics rows for one main id as view objects, returning an empty list when there
     * are none.
     */
    public List<OutWarehouseManagementLogisticsInformationVO> getOutWarehouseManagementLogisticsInformation(Long id) {
        List<OutWarehouseManagementLogisticsInformationVO> outWarehouseManagementLogisticsInformationVOList = new ArrayList<>();
        LambdaQueryWrapper<OutWarehouseManagementLogisticsInformationDO> wrapper = new LambdaQueryWrapper<OutWarehouseManagementLogisticsInformationDO>()
                .eq(OutWarehouseManagementLogisticsInformationDO::getMainId, id);
        List<OutWarehouseManagementLogisticsInformationDO> outWarehouseManagementLogisticsInformationDOList = outWarehouseManagementLogisticsInformationService.list(wrapper);
        if(ObjectUtil.isNotEmpty(outWarehouseManagementLogisticsInformationDOList)){
            outWarehouseManagementLogisticsInformationVOList = outWarehouseManagementLogisticsInformationDOList.stream().map(m->{
                OutWarehouseManagementLogisticsInformationVO outWarehouseManagementLogisticsInformationVO = new OutWarehouseManagementLogisticsInformationVO();
                BeanUtils.copyProperties(m, outWarehouseManagementLogisticsInformationVO);
                return outWarehouseManagementLogisticsInformationVO;
            }).collect(Collectors.toList());
        }
        return outWarehouseManagementLogisticsInformationVOList;
    }

    /**
     * Loads the detail rows for one main id as view objects, returning an empty list when there
     * are none.
     */
    public List<OutWarehouseManagementDemandDetailVO> getOutWarehouseManagementDemandDetail(Long id) {
        List<OutWarehouseManagementDemandDetailVO> outWarehouseManagementDemandDetailVOList = new ArrayList<>();
        LambdaQueryWrapper<OutWarehouseManagementDemandDetailDO> wrapper = new LambdaQueryWrapper<OutWarehouseManagementDemandDetailDO>()
                .eq(OutWarehouseManagementDemandDetailDO::getMainId, id);
        List<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDOList = outWarehouseManagementDemandDetailService.list(wrapper);
        if(ObjectUtil.isNotEmpty(outWarehouseManagementDemandDetailDOList)){
            outWarehouseManagementDemandDetailVOList = outWarehouseManagementDemandDetailDOList.stream().map(m->{
                OutWarehouseManagementDemandDetailVO outWarehouseManagementDemandDetailVO = new OutWarehouseManagementDemandDetailVO();
                BeanUtils.copyProperties(m, outWarehouseManagementDemandDetailVO);
                return outWarehouseManagementDemandDetailVO;
            }).collect(Collectors.toList());
        }
        return outWarehouseManagementDemandDetailVOList;
    }
}
