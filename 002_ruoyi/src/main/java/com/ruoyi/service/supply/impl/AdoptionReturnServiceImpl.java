/*
 * Manages material requisition records. Each record is a header with numbered line items, and
 * stock is lowered when the record is created, an approval workflow runs, and returns are handled
 * later. addAdoptionReturn checks the requested counts and saves the header; saveAdoptionItem then
 * stores the lines and lowers stock, and a workflow process is started with the header id as
 * business key. workFromCallBack handles events for that header process: it moves the header's
 * status string and reports issued counts to the statistics handler. workFromCallBackReturn
 * handles events keyed by a single line id: it marks the line returned and adds its count back to
 * stock. getWrapper is shared by paging and export, and the number generators read the latest
 * stored number to build the next one.
 */
package com.ruoyi.service.supply.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.HandlelnvoicingDto;
import com.ruoyi.dto.supply.AdoptionReturnDTO;
import com.ruoyi.dto.supply.AdoptionReturnItemListDTO;
import com.ruoyi.entity.supply.AdoptionReturnDO;
import com.ruoyi.entity.supply.AdoptionReturnItemListDO;
import com.ruoyi.entity.supply.EquipmentProfitLossDO;
import com.ruoyi.entity.supply.StockListDO;
import com.ruoyi.handle.supply.HandleInvoicingStatistics;
import com.ruoyi.mapper.supply.AdoptionReturnMapper;
import com.ruoyi.query.supply.AdoptionReturnQuery;
import com.ruoyi.service.supply.AdoptionReturnItemListService;
import com.ruoyi.service.supply.AdoptionReturnService;
import com.ruoyi.service.supply.EquipmentProfitLossService;
import com.ruoyi.service.supply.StockListService;
import com.ruoyi.service.workFlow.ProcessDTO;
import com.ruoyi.service.workFlow.ProcessEnum;
import com.ruoyi.service.workFlow.WorkFlowService;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.ThemeUtils;
import com.ruoyi.vo.supply.AdoptionReturnExportVO;
import com.ruoyi.vo.supply.AdoptionReturnItemListVO;
import com.ruoyi.vo.supply.AdoptionReturnVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

/**
 * Extends the MyBatis-Plus base service, so save, getById, updateById, list, page and getOne
 * called without a service prefix act on the header table through AdoptionReturnMapper.
 */
@Service
public class AdoptionReturnServiceImpl extends ServiceImpl<AdoptionReturnMapper, AdoptionReturnDO> implements AdoptionReturnService {

    private static final Logger log = LoggerFactory.getLogger(AdoptionReturnServiceImpl.class);
    /**
     * Line-item service. Lines point to their header through mainId and carry returnStatus 1 while
     * outstanding and 0 once returned.
     */
    @Resource
    private AdoptionReturnItemListService adoptionReturnItemListService;

    /**
     * Receives per-material counts with a type code. This class sends type 3 when a requisition
     * completes approval and type 4 when a return completes.
     */
    @Resource
    private HandleInvoicingStatistics handleInvoicingStatistics;

    @Resource
    private EquipmentProfitLossService equipmentProfitLossService;
    /**
     * Starts the approval process for a new requisition; events for that process are handled in
     * workFromCallBack.
     */
    @Resource
    private WorkFlowService workFlowService;

    /**
     * Stock rows are looked up by materialId with getOne, so the code relies on there being one
     * stock row per material.
     */
    @Resource
    private StockListService stockListService;

    /**
     * 分页查询
     *
     * @param adoptionReturnQuery
     * @return
     */
    @Override
    public PageResultVo<AdoptionReturnVO> queryPageAdoptionReturn(AdoptionReturnQuery adoptionReturnQuery) {
        // Uses the same filter builder as the export, so a page and an export of the same query
        // contain the same records, newest first.
        LambdaQueryWrapper<AdoptionReturnDO> wrapper = getWrapper(adoptionReturnQuery);
        Page<AdoptionReturnDO> page = page(new Page<>(adoptionReturnQuery.getPageNum(), adoptionReturnQuery.getPageSize()), wrapper);
        PageResultVo<AdoptionReturnDO> resultVo = new PageResultVo<AdoptionReturnDO>(page);
        // Each entity on the page is copied into a VO by matching property names. An empty page
        // yields an empty list that still carries the original paging counters.
        PageResultVo<AdoptionReturnVO> adoptionReturnVOPageResultVo = new PageResultVo<AdoptionReturnVO>();
        List<AdoptionReturnVO> adoptionReturnVOList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(resultVo.getData())) {
            for (AdoptionReturnDO adoptionReturnDO : resultVo.getData()) {
                AdoptionReturnVO adoptionReturnVO = new AdoptionReturnVO();
                BeanUtils.copyProperties(adoptionReturnDO,adoptionReturnVO);
                adoptionReturnVOList.add(adoptionReturnVO);
            }
        }
        adoptionReturnVOPageResultVo.setData(adoptionReturnVOList);
        adoptionReturnVOPageResultVo.setPageSize(resultVo.getPageSize());
        adoptionReturnVOPageResultVo.setPageNum(resultVo.getPageNum());
        adoptionReturnVOPageResultVo.setTotal(resultVo.getTotal());
        adoptionReturnVOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());
        return adoptionReturnVOPageResultVo;
    }

    /**
     * 新增领用
     *
     * @param adoptionReturnDTO
     * @return
     */
    @Override
    public R<String> addAdoptionReturn(AdoptionReturnDTO adoptionReturnDTO) throws Exception {
        //校验每个物资领用数总和是否大于当前数量
        List<AdoptionReturnItemListDTO> adoptionReturnItemListDTOList = adoptionReturnDTO.getAdoptionReturnItemListDTOList();
        // An empty or null line list is rejected before anything is written.
        if (ObjectUtil.isEmpty(adoptionReturnItemListDTOList)) {
            return R.fail("新建失败，物品列表为空");
        }
        //物资按id分组
        Map<Long, List<AdoptionReturnItemListDTO>> map =
                adoptionReturnItemListDTOList.stream().filter(f -> f.getMaterialId() != null).collect(Collectors.
                        groupingBy(AdoptionReturnItemListDTO::getMaterialId));
        // Lines are grouped by materialId and their adoptionCount values summed; lines without a
        // materialId are left out of this check. The sum is compared with the currentCount of the
        // group's first line. Example: material 5 on two lines with counts 3 and 4 and
        // currentCount 6 gives 7 > 6, so creation fails with that material's name.
        for (Long aLong : map.keySet()) {
            List<AdoptionReturnItemListDTO> adoptionReturnItemListDTOS = map.get(aLong);
            long adoptionCount = adoptionReturnItemListDTOS.stream().mapToLong(AdoptionReturnItemListDTO::getAdoptionCount).sum();
            if (adoptionReturnItemListDTOS.get(0).getCurrentCount() < adoptionCount) {
                return R.fail("新建失败，物资名称：" + adoptionReturnItemListDTOS.get(0).getMaterialName() + ",领用累计数量大于当前数量");
            }
        }
        boolean hasInsufficientStock = false;
        String insufficientStockMessage = "";

        // A second check compares each line on its own against its material's stock row. A
        // material with no stock row passes, and the first line that exceeds stock ends the loop
        // with a fixed message.
        for (AdoptionReturnItemListDTO itemDTO : adoptionReturnDTO.getAdoptionReturnItemListDTOList()) {
            LambdaQueryWrapper<StockListDO> wrappers = new LambdaQueryWrapper<StockListDO>().eq(StockListDO::getMaterialId, itemDTO.getMaterialId());
            StockListDO stockListDO = stockListService.getOne(wrappers);

            if (ObjectUtil.isNotEmpty(stockListDO) && stockListDO.getCurrentStock() < itemDTO.getAdoptionCount()) {
                hasInsufficientStock = true;
                insufficientStockMessage = "物资库存少于领取数，领取失败";
                break;
            }
        }

        if (hasInsufficientStock) {
            return R.fail(insufficientStockMessage);
        }
        //添加记录主表信息
        AdoptionReturnDO adoptionReturnDO = new AdoptionReturnDO();
        // Copies matching fields from the request, then sets timestamps, the deletion flag and the
        // initial status "审核中".
        BeanUtils.copyProperties(adoptionReturnDTO, adoptionReturnDO);
        adoptionReturnDO.setCreateTime(new Date());
        adoptionReturnDO.setUpdateTime(new Date());
        adoptionReturnDO.setIsDeleted(0);
        adoptionReturnDO.setReturnStatus("审核中");
        // The number must be set before save, because saveAdoptionItem finds the header again by
        // this number.
        String adoptionReturnNumber = getAdoptionReturnNumber();
        adoptionReturnDO.setNumber(adoptionReturnNumber);
        adoptionReturnDO.setIsDeleted(0);
        ThemeUtils themeUtils = new ThemeUtils();
        adoptionReturnDO.setSubjectName(themeUtils.getThemeName("领用申请"));
        // After save, the generated id is on the entity. It becomes each line's mainId and the
        // workflow business key.
        save(adoptionReturnDO);
        //添加记录物品表信息
        saveAdoptionItem(adoptionReturnDTO.getAdoptionReturnItemListDTOList(), adoptionReturnNumber);

        //启动流程(领用申请）
        ProcessDTO processDTO = new ProcessDTO();
        // The process receives the header's subject and project names and a form variable "mold"
        // taken from the request. The business key is the header id, which workFromCallBack later
        // uses to load the header.
        processDTO.setProcessInstanceName(adoptionReturnDO.getSubjectName());
        Map<String, Object> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("mold", adoptionReturnDTO.getMold());
        processDTO.setFormData(stringStringHashMap);
        processDTO.setProjectName(adoptionReturnDO.getProjectName());
        processDTO.setBusinessKey(adoptionReturnDO.getId().toString());
        String processId = workFlowService.startProcess(ProcessEnum.construction_log, processDTO,adoptionReturnDO.getId());

        // The returned process instance id is written to the header in a second update, and only
        // when one was returned.
        if(ObjectUtil.isNotEmpty(processId)){
            adoptionReturnDO.setProcessInstId(processId);
            updateById(adoptionReturnDO);
        }
        System.out.println(processId);
        return R.ok("新建成功");
    }

    /**
     * 领用详情
     *
     * @param id
     * @return
     */
    @Override
    public AdoptionReturnVO selectAdoptionReturnDetail(Long id) {
        // Loads the lines by mainId and the header by id, copies both into VOs and places the line
        // VOs in the header VO's list field.
        List<AdoptionReturnItemListDO> list =
                adoptionReturnItemListService.list(new LambdaQueryWrapper<AdoptionReturnItemListDO>()
                        .eq(AdoptionReturnItemListDO::getMainId, id));
        AdoptionReturnDO adoptionReturnDO = getById(id);
        AdoptionReturnVO adoptionReturnVO = new AdoptionReturnVO();
        BeanUtils.copyProperties(adoptionReturnDO, adoptionReturnVO);

        List<AdoptionReturnItemListVO> adoptionReturnItemListVOList = new ArrayList<>();
        for (AdoptionReturnItemListDO adoptionReturnItemListDO : list) {
            AdoptionReturnItemListVO adoptionReturnItemListVO = new AdoptionReturnItemListVO();
            BeanUtils.copyProperties(adoptionReturnItemListDO, adoptionReturnItemListVO);
            adoptionReturnItemListVOList.add(adoptionReturnItemListVO);
        }
        adoptionReturnVO.setAdoptionReturnItemListVOList(adoptionReturnItemListVOList);
        return adoptionReturnVO;
    }

    /**
     * Returns the header with its lines as VOs, the same content as selectAdoptionReturnDetail,
     * built with a stream instead of a loop.
     */
    @Override
    public AdoptionReturnVO selectAdoptionReturnItemList(Long id) {
        AdoptionReturnVO adoptionReturnVO = new AdoptionReturnVO();

        AdoptionReturnDO adoptionReturnDO = getById(id);

        BeanUtils.copyProperties(adoptionReturnDO, adoptionReturnVO);

        LambdaQueryWrapper<AdoptionReturnItemListDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(AdoptionReturnItemListDO::getMainId, id);

        List<AdoptionReturnItemListDO> adoptionReturnItemListDOS = adoptionReturnItemListService.list(wrapper);
        //vo
        List<AdoptionReturnItemListVO> adoptionReturnItemListVOList = adoptionReturnItemListDOS.stream().map(m -> {
            AdoptionReturnItemListVO adoptionReturnItemListVO = new AdoptionReturnItemListVO();

            BeanUtils.copyProperties(m, adoptionReturnItemListVO);

            return adoptionReturnItemListVO;
        }).collect(Collectors.toList());

        adoptionReturnVO.setAdoptionReturnItemListVOList(adoptionReturnItemListVOList);

        return adoptionReturnVO;
    }

    @Override
    public AdoptionReturnVO getAdoptionReturnItemList(Long id){
        LambdaQueryWrapper<AdoptionReturnItemListDO> wrapper=new LambdaQueryWrapper<>();
        wrapper.eq(AdoptionReturnItemListDO::getId,id);

        List<AdoptionReturnItemListDO> list = adoptionReturnItemListService.list(wrapper);
        AdoptionReturnVO adoptionReturnVO=new AdoptionReturnVO();
        if(ObjectUtil.isNotEmpty(list)&&null!=list.get(0).getMainId()){
            AdoptionReturnDO byId = getById(list.get(0).getMainId());
            BeanUtils.copyProperties(byId, adoptionReturnVO);
        }
        adoptionReturnVO.setAdoptionReturnItemListDOList(list);

        return adoptionReturnVO;
    }

    /**
     * 导出
     *
     * @param adoptionReturnQuery
     * @param response
     */
    @Override
    public void exportAdoptionReturn(AdoptionReturnQuery adoptionReturnQuery, HttpServletResponse response) throws IOException {
        // Unlike paging, every matching record is exported. An empty result still produces a
        // workbook.
        LambdaQueryWrapper<AdoptionReturnDO> wrapper = getWrapper(adoptionReturnQuery);
        List<AdoptionReturnDO> adoptionReturnDOList = list(wrapper);
        List<AdoptionReturnExportVO> adoptionReturnExportVOList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(adoptionReturnDOList)) {
            adoptionReturnExportVOList = adoptionReturnDOList.stream().map(adoptionReturnDO -> {
                AdoptionReturnExportVO adoptionReturnExportVO = new AdoptionReturnExportVO();
                BeanUtils.copyProperties(adoptionReturnDO, adoptionReturnExportVO);
                return adoptionReturnExportVO;
            }).collect(Collectors.toList());
        }
        // XSSF produces an .xlsx workbook, with columns driven by the Easypoi annotations on
        // AdoptionReturnExportVO.
        Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("领用归还", "领用归还", ExcelType.XSSF),
                AdoptionReturnExportVO.class, adoptionReturnExportVOList);
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The download name has the current day in yyyy-MM-dd form appended.
        ExcelUtil.ExcelExport(response, workbook, "领用归还-" + dateFormat.format(date));
    }

    /**
     * 工作流回调归还状态
     *
     * @param callBackVO
     */
    @Override
    public void workFromCallBackReturn(WorkFlowCallBackVO callBackVO) throws Exception {
        // The business key here is a line id. This callback therefore serves a return process for
        // one line, not the header process started in addAdoptionReturn.
        String event= callBackVO.getEvent();
        AdoptionReturnItemListDO byId = adoptionReturnItemListService.getById(callBackVO.getBody().getBusinessKey());
        switch (WorkFlowCallBackVO.EventEnum.of(event)){
            case TASK_COMPLETED:
                Map<String, Object> taskVariables = callBackVO.getBody().getTaskVariables();
                // Only approveStatus 2 is acted on: it puts the line back to returnStatus 1
                // (outstanding). Other values, or an empty variable map, change nothing.
                if(taskVariables.size()>0) {
                    Integer approveStatus = (Integer) taskVariables.get("approveStatus");
                    if (2 == (approveStatus)) {
                        //驳回后将归还状态改回未归还
                        byId.setReturnStatus(1);
                        adoptionReturnItemListService.updateById(byId);
                    }
                }
                break;
            // On final approval of a return, the line is marked 0 and its currentCount is raised
            // by its adoptionCount, mirroring the reduction in saveAdoptionItem. Example:
            // currentCount 6 with adoptionCount 4 becomes 10.
            case PROCESS_COMPLETED:
                //修改归还状态(审核通过)
                //修改申请单、申请子表
                byId.setReturnStatus(0);
                //归还后将物品数量加回
                byId.setCurrentCount(byId.getCurrentCount()+byId.getAdoptionCount());

                boolean b = adoptionReturnItemListService.updateById(byId);
                // Only when the line update succeeded is the header checked for lines still at
                // status 1. When none remain, the header becomes "已归还".
                if(b){
                    LambdaQueryWrapper<AdoptionReturnItemListDO> adoptionReturnItemListDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
                    adoptionReturnItemListDOLambdaQueryWrapper.eq(AdoptionReturnItemListDO::getReturnStatus,1);
                    adoptionReturnItemListDOLambdaQueryWrapper.eq(AdoptionReturnItemListDO::getMainId,byId.getMainId());
                    List<AdoptionReturnItemListDO> list = adoptionReturnItemListService.list(adoptionReturnItemListDOLambdaQueryWrapper);
                    if(ObjectUtil.isEmpty(list)){
                        //说明已全部领用归还
                        AdoptionReturnDO byId1 = getById(byId.getMainId());
                        byId1.setReturnStatus("已归还");
                        updateById(byId1);
                    }
                }
                // Stock is raised by the line's count whether or not the line update succeeded. A
                // material without a stock row is left unchanged.
                LambdaQueryWrapper<StockListDO> wrapper = new LambdaQueryWrapper<StockListDO>().eq(StockListDO::getMaterialId, byId.getMaterialId());
                StockListDO stockListDO = stockListService.getOne(wrapper);
                if (ObjectUtil.isNotEmpty(stockListDO)) {
                    stockListDO.setCurrentStock(stockListDO.getCurrentStock() + byId.getAdoptionCount());
                    stockListService.updateById(stockListDO);
                }
                //处理统计相关
                try {
                    // Reports the returned count as type 4. Errors from reporting are printed and
                    // swallowed, so the status and stock changes above stand.
                    List<HandlelnvoicingDto> handlelnvoicingDtoList = new ArrayList<>();
                    HandlelnvoicingDto handlelnvoicingDto=new HandlelnvoicingDto();
                    handlelnvoicingDto.setCount(byId.getAdoptionCount());
                    handlelnvoicingDto.setMaterialId(byId.getMaterialId());
                    handlelnvoicingDto.setType(4);
                    handlelnvoicingDtoList.add(handlelnvoicingDto);

                    handleInvoicingStatistics.updateOutWarehouseDataHandle(handlelnvoicingDtoList);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Adds each line's adoptionCount for the given header back to its material's stock and writes
     * all rows in one batch. The stream runs only to fill stockListDOList; its collected result is
     * discarded.
     */
    public void inStockCount(Long id) {
        //物资数量修改
        List<AdoptionReturnItemListDO> adoptionReturnItemListDOS = adoptionReturnItemListService.list(new LambdaQueryWrapper<AdoptionReturnItemListDO>().eq(AdoptionReturnItemListDO::getMainId, id));
        if (ObjectUtil.isEmpty(adoptionReturnItemListDOS)) {
            return;
        }
        List<StockListDO> stockListDOList = new ArrayList<>();
        adoptionReturnItemListDOS.stream().map(m -> {
            LambdaQueryWrapper<StockListDO> wrapper = new LambdaQueryWrapper<StockListDO>().eq(StockListDO::getMaterialId, m.getMaterialId());
            StockListDO stockListDO = stockListService.getOne(wrapper);
            stockListDO.setCurrentStock(stockListDO.getCurrentStock() + m.getAdoptionCount());
            stockListDOList.add(stockListDO);
            return m;
        }).collect(Collectors.toList());
        if (ObjectUtil.isNotEmpty(stockListDOList)) {
            stockListService.updateBatchById(stockListDOList);
        }
    }

    public void outStockCount(Long id) {
        List<AdoptionReturnItemListDO> adoptionReturnItemListDOS = adoptionReturnItemListService.list(new LambdaQueryWrapper<AdoptionReturnItemListDO>().eq(AdoptionReturnItemListDO::getMainId, id));
        if (ObjectUtil.isEmpty(adoptionReturnItemListDOS)) {
            return;
        }
    }

    /**
     * Performs the same steps, with the same result, as inStockCount.
     */
    public void addStockCount(Long id) {
        //物资数量修改
        List<AdoptionReturnItemListDO> adoptionReturnItemListDOS = adoptionReturnItemListService.list(new LambdaQueryWrapper<AdoptionReturnItemListDO>().eq(AdoptionReturnItemListDO::getMainId, id));
        if (ObjectUtil.isEmpty(adoptionReturnItemListDOS)) {
            return;
        }
        List<StockListDO> stockListDOList = new ArrayList<>();
        adoptionReturnItemListDOS.stream().map(m -> {
            LambdaQueryWrapper<StockListDO> wrapper = new LambdaQueryWrapper<StockListDO>().eq(StockListDO::getMaterialId, m.getMaterialId());
            StockListDO stockListDO = stockListService.getOne(wrapper);
            stockListDO.setCurrentStock(stockListDO.getCurrentStock() + m.getAdoptionCount());
            stockListDOList.add(stockListDO);
            return m;
        }).collect(Collectors.toList());
        if (ObjectUtil.isNotEmpty(stockListDOList)) {
            stockListService.updateBatchById(stockListDOList);
        }
    }


    /**
     * 工作流回调状态
     *
     * @param callBackVO
     */
    @Override
    public void workFromCallBack(WorkFlowCallBackVO callBackVO) {
        String event= callBackVO.getEvent();
        // The business key here is the header id set in addAdoptionReturn.
        AdoptionReturnDO byId = getById(callBackVO.getBody().getBusinessKey());
        switch (WorkFlowCallBackVO.EventEnum.of(event)){
            case TASK_COMPLETED:
                Map<String, Object> taskVariables = callBackVO.getBody().getTaskVariables();
                // A rejection (approveStatus 2) leaves the header at "审核中", the same status a
                // process start sets and the one it was saved with.
                if(taskVariables.size()>0) {
                    Integer approveStatus = (Integer) taskVariables.get("approveStatus");
                    if (2 == (approveStatus)) {
                        //驳回后状态改回审核中
                        byId.setReturnStatus("审核中");
                        updateById(byId);
                    }
                }


            break;
            case PROCESS_STARTED:
                //启动流程 变成审核中
                byId.setReturnStatus("审核中");
                updateById(byId);
            break;
            case PROCESS_COMPLETED:
                // Lines are loaded before the header becomes "未归还". Stock was already lowered at
                // creation, so this event only reports statistics, one type 3 entry per line with
                // its adoptionCount.
                List<AdoptionReturnItemListDO> list = adoptionReturnItemListService.list(new LambdaQueryWrapper<AdoptionReturnItemListDO>().eq(AdoptionReturnItemListDO::getMainId, byId.getId()));


                //修改领用状态为未归还
                byId.setReturnStatus("未归还");
                updateById(byId);

                // Failures in reporting are printed and swallowed, leaving the new status in
                // place.
                try {
                    List<HandlelnvoicingDto> handlelnvoicingDtoList = new ArrayList<>();
                    list.forEach(item->{
                        HandlelnvoicingDto handlelnvoicingDto=new HandlelnvoicingDto();
                        handlelnvoicingDto.setCount(item.getAdoptionCount());
                        handlelnvoicingDto.setMaterialId(item.getMaterialId());
                        handlelnvoicingDto.setType(3);
                        handlelnvoicingDtoList.add(handlelnvoicingDto);
                    });

                    handleInvoicingStatistics.updateOutWarehouseDataHandle(handlelnvoicingDtoList);
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }

    }

    private LambdaQueryWrapper getWrapper(AdoptionReturnQuery adoptionReturnQuery) {
        // Each condition is added only when its query value is non-empty, so an empty query
        // matches all records. Number, applicants and subject match by substring, project and
        // status match exactly, and ids match as a set.
        LambdaQueryWrapper<AdoptionReturnDO> wrapper = new LambdaQueryWrapper<AdoptionReturnDO>()
                .in(ObjectUtil.isNotEmpty(adoptionReturnQuery.getIds()), AdoptionReturnDO::getId, adoptionReturnQuery.getIds())
                .like(ObjectUtil.isNotEmpty(adoptionReturnQuery.getNumber()), AdoptionReturnDO::getNumber, adoptionReturnQuery.getNumber())
                .like(ObjectUtil.isNotEmpty(adoptionReturnQuery.getApplicants()), AdoptionReturnDO::getApplicants, adoptionReturnQuery.getApplicants())
                .like(ObjectUtil.isNotEmpty(adoptionReturnQuery.getSubjectName()), AdoptionReturnDO::getSubjectName, adoptionReturnQuery.getSubjectName())
                .eq(ObjectUtil.isNotEmpty(adoptionReturnQuery.getProjectName()), AdoptionReturnDO::getProjectName, adoptionReturnQuery.getProjectName())
                .eq(ObjectUtil.isNotEmpty(adoptionReturnQuery.getReturnStatus()), AdoptionReturnDO::getReturnStatus, adoptionReturnQuery.getReturnStatus())
                .orderByDesc(AdoptionReturnDO::getCreateTime);
        return wrapper;
    }



    /**
     * 编号
     *
     * @return
     */
    public String getAdoptionReturnNumber() {
        // Builds "LYGH-" plus today's yyyy-MM-dd plus a three-digit suffix. With no prior numbers
        // the suffix is 001.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        LambdaQueryWrapper<AdoptionReturnDO> wrapper = new LambdaQueryWrapper<AdoptionReturnDO>()
                .like(AdoptionReturnDO::getNumber, "LYGH-")
                .orderByDesc(AdoptionReturnDO::getCreateTime);
        if (ObjectUtil.isEmpty(list(wrapper))) {
            return "LYGH-" + simpleDateFormat.format(date) + "-001";
        } else {
            //取最近一条编号
            String recentAdoptionReturnNumber = list(wrapper).get(0).getNumber();
            //截取后三位数字
            String SecondPart = recentAdoptionReturnNumber.substring(recentAdoptionReturnNumber.length() - 3);
            // Otherwise the suffix is the last three characters of the most recently created
            // number plus one, whatever day that number carries. For example, a latest number
            // ending in 007 gives 008.
            String threeNumber = incrementString(SecondPart);
            return "LYGH-" + simpleDateFormat.format(date) + "-" + threeNumber;
        }
    }

    public String incrementString(String numberString) {
        // 将字符串转换为数字
        int number = Integer.parseInt(numberString.replaceAll("-", ""));
        // 自增
        number++;
        // 将数字转换回字符串，并补零
        return String.format("%03d", number);
    }

    /**
     * 保存领用物品表
     *
     * @param adoptionReturnItemListDTOList
     * @param adoptionReturnNumber
     */
    private Long saveAdoptionItem(List<AdoptionReturnItemListDTO> adoptionReturnItemListDTOList, String adoptionReturnNumber) {

        // Finds the header by its number, so this must run after save; getOne expects a single
        // header with that number.
        LambdaQueryWrapper<AdoptionReturnDO> wrapper = new LambdaQueryWrapper<AdoptionReturnDO>().eq(AdoptionReturnDO::getNumber, adoptionReturnNumber);
        Long mainId = getOne(wrapper).getId();
        List<AdoptionReturnItemListDO> adoptionReturnItemListDOS = adoptionReturnItemListDTOList.stream().map(m -> {
            AdoptionReturnItemListDO adoptionReturnItemListDO = new AdoptionReturnItemListDO();
            BeanUtils.copyProperties(m, adoptionReturnItemListDO);
            //领用数量大于当前数量时保持不变，否则减掉相应数量
            if (adoptionReturnItemListDO.getCurrentCount() >= adoptionReturnItemListDO.getAdoptionCount()) {
                adoptionReturnItemListDO.setCurrentCount(adoptionReturnItemListDO.getCurrentCount() - adoptionReturnItemListDO.getAdoptionCount());
            }
            adoptionReturnItemListDO.setUpdateTime(new Date());
            adoptionReturnItemListDO.setMainId(mainId);
            adoptionReturnItemListDO.setIsDeleted(0);
            // Every new line starts at returnStatus 1, which the return callback later sets to 0.
            // The unit is copied from the request's unit field into unitMeasurement, since the
            // names differ and copyProperties does not map it.
            adoptionReturnItemListDO.setReturnStatus(1);
            adoptionReturnItemListDO.setUnitMeasurement(m.getUnit());
            // Stock is lowered and saved line by line, but only when a stock row exists and covers
            // the count. The lines themselves are saved in one batch afterwards.
            LambdaQueryWrapper<StockListDO> wrappers = new LambdaQueryWrapper<StockListDO>().eq(StockListDO::getMaterialId, adoptionReturnItemListDO.getMaterialId());
            StockListDO stockListDO = stockListService.getOne(wrappers);
            if (ObjectUtil.isNotEmpty(stockListDO) && stockListDO.getCurrentStock() >= adoptionReturnItemListDO.getAdoptionCount()) {
                stockListDO.setCurrentStock(stockListDO.getCurrentStock() - adoptionReturnItemListDO.getAdoptionCount());
                stockListService.updateById(stockListDO);
            }
            return adoptionReturnItemListDO;
        }).collect(Collectors.toList());

        adoptionReturnItemListService.saveBatch(adoptionReturnItemListDOS);
        return mainId;
    }


    /**
     * 生成设备损益编号
     *
     * @return
     */
    public String getEquipmentProfitLossNumber() {
        // Uses the same numbering scheme as getAdoptionReturnNumber with the prefix "SBSY-",
        // reading equipment profit-loss records through their service.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        LambdaQueryWrapper<EquipmentProfitLossDO> wrapper = new LambdaQueryWrapper<EquipmentProfitLossDO>()
                .like(EquipmentProfitLossDO::getNumber, "SBSY-")
                .orderByDesc(EquipmentProfitLossDO::getCreateTime);
        if (ObjectUtil.isEmpty(equipmentProfitLossService.list(wrapper))) {
            return "SBSY-" + simpleDateFormat.format(date) + "-001";
        } else {
            //取最近一条编号
            String recentNumber = equipmentProfitLossService.list(wrapper).get(0).getNumber();
            //截取后三位数字
            String SecondPart = recentNumber.substring(recentNumber.length() - 3);
            String threeNumber = incrementString(SecondPart);
            return "SBSY-" + simpleDateFormat.format(date) + "-" + threeNumber;
        }
    }

}
