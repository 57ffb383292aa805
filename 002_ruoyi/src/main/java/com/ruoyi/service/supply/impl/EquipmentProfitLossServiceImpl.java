/*
 * Manages equipment profit-and-loss orders. It serves filtered paging and Excel exports, creates
 * and edits an order together with its material rows, and handles workflow callbacks that apply
 * approved quantities to stock. Orders go through the MyBatis-Plus base service. Material rows sit
 * in their own table and point to their order through mainId, so add and update save the order
 * first and then replace its rows. Creating an order starts a workflow process whose business key
 * is the order id; the callbacks look the order up by that key and change its status. In
 * workFromCallBack, process completion also adjusts stock_list counts and material codes row by
 * row.
 */
package com.ruoyi.service.supply.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.dto.HandlelnvoicingDto;
import com.ruoyi.dto.supply.EquipmentProfitLossDTO;
import com.ruoyi.dto.supply.EquipmentProfitLossMaterialListDTO;
import com.ruoyi.entity.supply.AdoptionReturnItemListDO;
import com.ruoyi.entity.supply.EquipmentProfitLossDO;
import com.ruoyi.entity.supply.EquipmentProfitLossMaterialListDO;
import com.ruoyi.entity.supply.InWarehouseManagementDetailDO;
import com.ruoyi.entity.supply.MaterialCodeDo;
import com.ruoyi.entity.supply.StockListDO;
import com.ruoyi.handle.supply.HandleInvoicingStatistics;
import com.ruoyi.mapper.supply.EquipmentProfitLossMapper;
import com.ruoyi.query.supply.EquipmentProfitLossQuery;
import com.ruoyi.service.supply.EquipmentProfitLossMaterialListService;
import com.ruoyi.service.supply.EquipmentProfitLossService;
import com.ruoyi.service.supply.InWarehouseManagementDetailService;
import com.ruoyi.service.supply.MaterialCodeService;
import com.ruoyi.service.supply.StockListService;
import com.ruoyi.service.workFlow.ProcessDTO;
import com.ruoyi.service.workFlow.ProcessEnum;
import com.ruoyi.service.workFlow.WorkFlowService;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.ThemeUtils;
import com.ruoyi.vo.supply.EquipmentProfitLossVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * Spring service bean. Calls such as save, getById, list, page and updateById that have no
 * receiver are inherited from ServiceImpl and act on the order table.
 */
@Service
public class EquipmentProfitLossServiceImpl extends ServiceImpl<EquipmentProfitLossMapper, EquipmentProfitLossDO> implements EquipmentProfitLossService {

    private static final Logger log = LoggerFactory.getLogger(EquipmentProfitLossServiceImpl.class);

    /**
     * Reads the detail rows of an inbound order for the material-list export.
     */
    @Resource
    private InWarehouseManagementDetailService inWarehouseManagementDetailService;

    /**
     * Owns the material rows of every order. Each row points to its order through mainId, and
     * clickProfitAndLoss and the callbacks query and write rows by that key.
     */
    @Resource
    private EquipmentProfitLossMaterialListService equipmentProfitLossMaterialListService;

    /**
     * Receives invoicing statistics with type 5 after profit-loss rows are created or applied.
     */
    @Resource
    private HandleInvoicingStatistics handleInvoicingStatistics;

    /**
     * Starts the approval process for a new order. The callback handlers below find the order
     * again by the business key set at start.
     */
    @Resource
    private WorkFlowService workFlowService;

    /**
     * Pages orders with the filters from getWrapper, newest first, and copies each order into a VO
     * by matching property names. The paging numbers are carried over unchanged, so only the row
     * type differs. An empty page gives an empty data list, not null.
     */
    @Override
    public PageResultVo<EquipmentProfitLossVO> pageList(EquipmentProfitLossQuery equipmentProfitLossQuery) {
        LambdaQueryWrapper<EquipmentProfitLossDO> wrapper = getWrapper(equipmentProfitLossQuery);

        Page page = page(new Page<EquipmentProfitLossDO>(equipmentProfitLossQuery.getPageNum(), equipmentProfitLossQuery.getPageSize()), wrapper);

        PageResultVo<EquipmentProfitLossDO> resultVo = new PageResultVo<>(page);

        PageResultVo<EquipmentProfitLossVO> equipmentProfitLossVOPageResultVo = new PageResultVo<>();

        List<EquipmentProfitLossVO> equipmentAllocationVOList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(resultVo.getData())) {
            for (EquipmentProfitLossDO equipmentProfitLossDO : resultVo.getData()) {
                EquipmentProfitLossVO equipmentProfitLossVO = new EquipmentProfitLossVO();
                BeanUtils.copyProperties(equipmentProfitLossDO, equipmentProfitLossVO);
                equipmentAllocationVOList.add(equipmentProfitLossVO);
            }
        }

        equipmentProfitLossVOPageResultVo.setData(equipmentAllocationVOList);
        equipmentProfitLossVOPageResultVo.setPageSize(resultVo.getPageSize());
        equipmentProfitLossVOPageResultVo.setPageNum(resultVo.getPageNum());
        equipmentProfitLossVOPageResultVo.setTotal(resultVo.getTotal());
        equipmentProfitLossVOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());

        return equipmentProfitLossVOPageResultVo;
    }

    /**
     * Loads every order and collects its attn values into a set, so duplicates collapse and the
     * result has no defined order. A null attn shows up as a single null entry. When there are no
     * orders at all, the method returns null rather than an empty list.
     */
    @Override
    public List<String> getAttnList() {

        List<EquipmentProfitLossDO> equipmentProfitLossDOList = list();

        if (ObjectUtil.isNotEmpty(equipmentProfitLossDOList)) {
            Set<String> attnSet = equipmentProfitLossDOList.stream()
                    .map(EquipmentProfitLossDO::getAttn)
                    .collect(Collectors.toSet());

            List<String> attnList = new ArrayList<>(attnSet);

            return attnList;
        }

        return null;
    }

    /**
     * Exports every order that matches the same filters as pageList, without paging, as one XSSF
     * sheet built by EasyPoi from the VO's annotations. The file name ends with today's date in
     * yyyy-MM-dd form.
     */
    @Override
    public void exportExcel(EquipmentProfitLossQuery equipmentProfitLossQuery, HttpServletResponse response) throws IOException {

        List<EquipmentProfitLossDO> equipmentProfitLossDOList = list(getWrapper(equipmentProfitLossQuery));

        List<EquipmentProfitLossVO> equipmentProfitLossVOList = equipmentProfitLossDOList.stream().map(
                equipmentProfitLossDO -> {
                    EquipmentProfitLossVO equipmentProfitLossVO = new EquipmentProfitLossVO();
                    BeanUtils.copyProperties(equipmentProfitLossDO, equipmentProfitLossVO);
                    return equipmentProfitLossVO;
                }
        ).collect(Collectors.toList());

        Workbook workbook = ExcelExportUtil.exportExcel(
                new ExportParams("设备损益", "设备损益", ExcelType.XSSF),
                EquipmentProfitLossVO.class,
                equipmentProfitLossVOList
        );

        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ExcelUtil.ExcelExport(response, workbook, "设备损益-" + dateFormat.format(date));
    }

    /**
     * Exports the material rows of one inbound order, each with its current stock. When the query
     * has no inWarehouseOrderID, the mainId filter is left out and every inbound detail row is
     * exported.
     */
    @Override
    public void getMaterialListExcel(EquipmentProfitLossQuery equipmentProfitLossQuery, HttpServletResponse response) throws IOException {
        Long id = equipmentProfitLossQuery.getInWarehouseOrderID();

        //关联入库单物资清单
        LambdaQueryWrapper<InWarehouseManagementDetailDO> wrapper = new LambdaQueryWrapper<InWarehouseManagementDetailDO>()
                .eq(ObjectUtil.isNotEmpty(id), InWarehouseManagementDetailDO::getMainId, id);

        List<InWarehouseManagementDetailDO> inWarehouseManagementDetailDOList = inWarehouseManagementDetailService.list(wrapper);

        List<EquipmentProfitLossMaterialListDTO> equipmentProfitLossMaterialListDTOS = inWarehouseManagementDetailDOList.stream().map(
                m -> {
                    EquipmentProfitLossMaterialListDTO equipmentProfitLossMaterialListDTO = new EquipmentProfitLossMaterialListDTO();

                    // Each material is expected to have exactly one stock_list row. getOne expects
                    // at most one match, and its result is read with no null check.
                    StockListDO one = stockListService.getOne(
                            new LambdaQueryWrapper<StockListDO>().eq(StockListDO::getMaterialId, m.getMaterialId()));

                    // The detail row is copied first and the stock value is set afterwards, so the
                    // stock_list value wins over any field of the same name on the detail row.
                    BeanUtils.copyProperties(m, equipmentProfitLossMaterialListDTO);

                    equipmentProfitLossMaterialListDTO.setCurrentStock(one.getCurrentStock());

                    return equipmentProfitLossMaterialListDTO;
                }
        ).collect(Collectors.toList());


        Workbook workbook = ExcelExportUtil.exportExcel(
                new ExportParams("关联入库单:物资", "关联入库单:物资", ExcelType.XSSF),
                EquipmentProfitLossMaterialListDTO.class,
                equipmentProfitLossMaterialListDTOS
        );

        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ExcelUtil.ExcelExport(response, workbook, "关联入库单:物资" + "-" + dateFormat.format(date));
    }

    /**
     * Returns one order with all material rows whose mainId equals id. Spring's copyProperties
     * rejects a null source, so an id that matches no order throws instead of returning an empty
     * VO.
     */
    @Override
    public EquipmentProfitLossVO queryDetail(Long id) {

        EquipmentProfitLossDO equipmentProfitLossDO = getById(id);

        EquipmentProfitLossVO equipmentProfitLossVO = new EquipmentProfitLossVO();
        BeanUtils.copyProperties(equipmentProfitLossDO, equipmentProfitLossVO);

        LambdaQueryWrapper<EquipmentProfitLossMaterialListDO> wrapper = new LambdaQueryWrapper<EquipmentProfitLossMaterialListDO>()
                .eq(ObjectUtil.isNotEmpty(id), EquipmentProfitLossMaterialListDO::getMainId, id);

        // 获取损益单物资清单
        List<EquipmentProfitLossMaterialListDO> equipmentProfitLossMaterialListDOList = equipmentProfitLossMaterialListService.list(wrapper);

        equipmentProfitLossVO.setEquipmentProfitLossMaterialListDOList(equipmentProfitLossMaterialListDOList);

        return equipmentProfitLossVO;
    }

    /**
     * Here id is the id of a material row, not of an order. The row is found by its own id, its
     * mainId leads to the parent order, and the VO gets the order's fields plus that row. If no
     * row matches, or the row has no mainId, an empty VO is returned. If id is null, the filter is
     * dropped, every row is listed, and the first row's order is returned with all of them
     * attached.
     */
    @Override
    public EquipmentProfitLossVO getEquipmentProfitLossVO(Long id) {

        LambdaQueryWrapper<EquipmentProfitLossMaterialListDO> wrapper = new LambdaQueryWrapper<EquipmentProfitLossMaterialListDO>()
                .eq(ObjectUtil.isNotEmpty(id), EquipmentProfitLossMaterialListDO::getId, id);

        List<EquipmentProfitLossMaterialListDO> list = equipmentProfitLossMaterialListService.list(wrapper);

        EquipmentProfitLossVO equipmentProfitLossVO = new EquipmentProfitLossVO();

        if (ObjectUtil.isNotEmpty(list) && null != list.get(0).getMainId()) {

            EquipmentProfitLossDO byId = getById(list.get(0).getMainId());

            BeanUtils.copyProperties(byId, equipmentProfitLossVO);

            equipmentProfitLossVO.setEquipmentProfitLossMaterialListDOList(list);
        }

        return equipmentProfitLossVO;
    }

    /**
     * Plain lookup of a single material row by its own id.
     */
    @Override
    public EquipmentProfitLossMaterialListDO getEquipmentProfitLossMaterialListDO(Long id) {

        EquipmentProfitLossMaterialListDO byId = equipmentProfitLossMaterialListService.getById(id);

        return byId;
    }

    /**
     * Builds the order from the DTO's matching properties, assigns the next number and the
     * timestamps, derives the type, and sets the subject name. The steps then run in order: save,
     * write the material rows, start the workflow. isRelated must be non-null because equals is
     * called on it; "yes" gives 调单损益 and any other value gives 手工损益.
     */
    @Override
    public void add(EquipmentProfitLossDTO equipmentProfitLossDTO) throws Exception {
        EquipmentProfitLossDO equipmentProfitLossDO = new EquipmentProfitLossDO();

        BeanUtils.copyProperties(equipmentProfitLossDTO, equipmentProfitLossDO);

        // The number is generated before save, from the latest existing order number.
        String generateEquipmentProfitLossNumber = getGenerateEquipmentProfitLossNumber();

        equipmentProfitLossDO.setNumber(generateEquipmentProfitLossNumber);
        equipmentProfitLossDO.setCreateTime(new Date());
        equipmentProfitLossDO.setUpdateTime(new Date());
        equipmentProfitLossDO.setIsDeleted(0);

        if(equipmentProfitLossDTO.getIsRelated().equals("yes")){
            equipmentProfitLossDO.setLossProfitType("调单损益");
        }else {
            equipmentProfitLossDO.setLossProfitType("手工损益");
        }

        ThemeUtils themeUtils = new ThemeUtils();
        String name = themeUtils.getThemeName("损益申请");
        equipmentProfitLossDO.setSubjectName(name);

        // save fills the generated id back into the DO. Both the rows' mainId and the business key
        // need that id, so nothing that follows can run before this call.
        save(equipmentProfitLossDO);

        // For a fresh id the delete step finds nothing, so this call only inserts the DTO's rows.
        addEquipmentProfitLossMaterialListDTOList(equipmentProfitLossDTO, equipmentProfitLossDO.getId());

        // 开启工作流程
        ProcessDTO processDTO = new ProcessDTO();
        processDTO.setProcessInstanceName(equipmentProfitLossDO.getSubjectName());
        processDTO.setProjectName(null);
        processDTO.setBusinessKey(equipmentProfitLossDO.getId().toString());

        // Starts the equipment process with the order id as business key. The callbacks later call
        // getById on that key.
        String processId = workFlowService.startProcess(ProcessEnum.equipment, processDTO,
                equipmentProfitLossDO.getId().toString());

        // The process instance id is written back only when the workflow returns one; otherwise
        // the order stays saved without it.
        if (ObjectUtil.isNotEmpty(processId)) {
            equipmentProfitLossDO.setProcessInstId(processId);
            updateById(equipmentProfitLossDO);
        }

        System.out.println(processId);

    }



    /**
     * Overwrites the order by id with the DTO's properties and a new update time. Number and
     * createTime are not regenerated here, so they come only from the DTO. The DTO must carry the
     * order id because both the update and the row replacement key on it.
     */
    @Override
    public void update(EquipmentProfitLossDTO equipmentProfitLossDTO) {
        EquipmentProfitLossDO equipmentProfitLossDO = new EquipmentProfitLossDO();

        BeanUtils.copyProperties(equipmentProfitLossDTO, equipmentProfitLossDO);

        equipmentProfitLossDO.setUpdateTime(new Date());

        if(equipmentProfitLossDTO.getIsRelated().equals("yes")){
            equipmentProfitLossDO.setLossProfitType("调单损益");
        }else {
            equipmentProfitLossDO.setLossProfitType("手工损益");
        }

        updateById(equipmentProfitLossDO);

        // Replaces every material row of the order. The stored rows are removed first, so the DTO
        // must carry the full list; a null or empty list leaves the order with no rows.
        addEquipmentProfitLossMaterialListDTOList(equipmentProfitLossDTO, equipmentProfitLossDO.getId());
    }


    /**
     * Creates a profit-and-loss order from a usage return. The order always gets "手工损益" and
     * isRelated "no", no matter what the caller passed. The order is saved first, so its id is
     * there for the material rows' mainId and the business key.
     */
    @Override
    public void clickProfitAndLoss(EquipmentProfitLossDO equipmentProfitLossDO, List<EquipmentProfitLossMaterialListDO> equipmentProfitLossMaterialListDOList, List<AdoptionReturnItemListDO> adoptionReturnItemListVOList) throws Exception {

        equipmentProfitLossDO.setCreateTime(new Date());
        equipmentProfitLossDO.setUpdateTime(new Date());

        String equipmentProfitLossNumber = getGenerateEquipmentProfitLossNumber();

        equipmentProfitLossDO.setNumber(equipmentProfitLossNumber);
        equipmentProfitLossDO.setIsDeleted(0);
        equipmentProfitLossDO.setLossProfitType("手工损益");
        equipmentProfitLossDO.setIsRelated("no");

        ThemeUtils themeUtils = new ThemeUtils();
        String name = themeUtils.getThemeName("损益申请");
        equipmentProfitLossDO.setSubjectName(name);
        save(equipmentProfitLossDO);

        List<EquipmentProfitLossMaterialListDO> equipmentProfitLossMaterialListDOLists = new ArrayList<>();
        // A new row is built for each pair of outer row and return item. It starts from the outer
        // row's values and is overlaid with the item's values.
        for (EquipmentProfitLossMaterialListDO source : equipmentProfitLossMaterialListDOList) {
            // With m outer rows and n return items, this loop builds m×n rows; for example, 1
            // outer row and 3 items give 3 rows. An empty item list gives no rows, and then the
            // statistics step below is skipped.
            for (AdoptionReturnItemListDO b : adoptionReturnItemListVOList) {
                EquipmentProfitLossMaterialListDO a = new EquipmentProfitLossMaterialListDO();
                BeanUtils.copyProperties(source, a);
                // The return item is copied second, so on fields with the same name its value
                // overrides the outer row's.
                BeanUtils.copyProperties(b,a);
                // The id is cleared so that saveBatch inserts new rows instead of reusing an id
                // copied from either source.
                a.setId(null);
                a.setCurrentStock(b.getCurrentCount());
                a.setLossProfitQuantity(b.getAdoptionCount());
                // Every row built here is a loss row. Its quantity is the item's adoption count
                // and its current stock is the item's current count.
                a.setLossProfitWay("损");

                // Takes the newest stock_list row for the material by create_time. The following
                // lines read it without a null check, so each material needs at least one stock
                // row.
                StockListDO byId = stockListService.getOne(new QueryWrapper<StockListDO>()
                        .eq("material_id", b.getMaterialId()).orderByDesc("create_time").last("limit 1"));

                // mainId comes from the order saved above, which already has its generated id.
                a.setMainId(equipmentProfitLossDO.getId());
                a.setActualWarehouseingQuantity(byId.getCurrentStock());
                a.setPurchaseCount(byId.getCurrentStock());
                a.setMaterialSpecifications(byId.getMaterialSpecification());
                a.setUnitMeasurement(byId.getUnitMeasurement());
                equipmentProfitLossMaterialListDOLists.add(a);
            }
        }
        equipmentProfitLossMaterialListService.saveBatch(equipmentProfitLossMaterialListDOLists);

        // 开启工作流程
        ProcessDTO processDTO = new ProcessDTO();
        processDTO.setProcessInstanceName(equipmentProfitLossDO.getSubjectName());
        processDTO.setProjectName(null);
        processDTO.setBusinessKey(equipmentProfitLossDO.getId().toString());

        // Starts the profit process, whereas add starts the equipment process. The business key is
        // the order id in both cases.
        String processId = workFlowService.startProcess(ProcessEnum.profit, processDTO,
                equipmentProfitLossDO.getId().toString());

        System.out.println(processId);

        // Unlike add, the returned process id is stored even when it is empty or null.
        equipmentProfitLossDO.setProcessInstId(processId);
        updateById(equipmentProfitLossDO);

        // The statistics update is best effort. Any exception is printed and swallowed, so the
        // saved order, its rows and the started process stay in place. Each row is reported with
        // type 5 and its loss quantity as the count.
        try {
            List<HandlelnvoicingDto> handlelnvoicingDtoList = new ArrayList<>();
            if(equipmentProfitLossMaterialListDOLists.size() > 0){
                equipmentProfitLossMaterialListDOLists.forEach(a -> {
                    HandlelnvoicingDto handlelnvoicingDto = new HandlelnvoicingDto();
                    handlelnvoicingDto.setCount(a.getLossProfitQuantity());
                    handlelnvoicingDto.setMaterialId(a.getMaterialId());
                    handlelnvoicingDto.setType(5);

                    handlelnvoicingDtoList.add(handlelnvoicingDto);
                });
                handleInvoicingStatistics.updateOutWarehouseDataHandle(handlelnvoicingDtoList);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a workflow event for the order whose id is the callback's business key.
     * PROCESS_STARTED, and TASK_COMPLETED with approveStatus 2, set the status to 等待审批.
     * PROCESS_COMPLETED applies the order's 益 and 损 rows to stock and then sets 已完成. Any other
     * event changes nothing.
     */
    @Override
    public void workFromCallBack(WorkFlowCallBackVO callBackVO) {
        String event = callBackVO.getEvent();

        // The business key must be the id of an existing order, because every handled branch reads
        // or updates byId.
        EquipmentProfitLossDO byId = getById(callBackVO.getBody().getBusinessKey());

        switch (WorkFlowCallBackVO.EventEnum.of(event)) {
            case PROCESS_STARTED:
                // 待审批
                byId.setEquipmentProfitLossFormStatus("等待审批");
                updateById(byId);
                break;
            case TASK_COMPLETED:
                Map<String, Object> taskVariables = callBackVO.getBody().getTaskVariables();

                // Only a non-empty variable map is inspected. approveStatus must then be present
                // as an Integer, since it is unboxed for the comparison. Values other than 2 leave
                // the status unchanged.
                if (taskVariables.size() > 0) {
                    Integer approveStatus = (Integer) taskVariables.get("approveStatus");

                    if (2 == approveStatus) {
                        // 待审批
                        byId.setEquipmentProfitLossFormStatus("等待审批");
                        updateById(byId);
                    }
                }

                break;
            case PROCESS_COMPLETED:
                //损益方式为益的物资清单
                LambdaQueryWrapper<EquipmentProfitLossMaterialListDO> equipmentProfitLossMaterialListDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
                equipmentProfitLossMaterialListDOLambdaQueryWrapper.eq(EquipmentProfitLossMaterialListDO::getMainId, byId.getId());
                equipmentProfitLossMaterialListDOLambdaQueryWrapper.eq(EquipmentProfitLossMaterialListDO::getLossProfitWay, "益");
                List<EquipmentProfitLossMaterialListDO> list = equipmentProfitLossMaterialListService.list(equipmentProfitLossMaterialListDOLambdaQueryWrapper);

                if(ObjectUtil.isNotEmpty(list)){
                    list.forEach(a -> {
                        // Adds the row's quantity to the single stock_list row for its material;
                        // for example, stock 10 with a 益 quantity of 3 becomes 13. getOne expects
                        // one stock row per material.
                        StockListDO one = stockListService.getOne(new LambdaQueryWrapper<StockListDO>()
                                .eq(StockListDO::getMaterialId, a.getMaterialId()));
                        one.setCurrentStock(a.getLossProfitQuantity() + one.getCurrentStock());
                        stockListService.updateById(one);

                        //入库物资项生成 唯一码集体
                        List<String> strings = Arrays.asList(a.getUniqueCodeCollection().split(","));

                        List<MaterialCodeDo> materialCodeDoList = new ArrayList<>();

                        // Each comma-separated code becomes a new material_code row linked to the
                        // material, so a collection "A,B" gives two rows. uniqueCodeCollection
                        // must be non-null because split is called on it.
                        strings.forEach(s ->{
                            MaterialCodeDo materialCodeDo = new MaterialCodeDo();
                            materialCodeDo.setMaterialCode(s);
                            materialCodeDo.setMaterialId(one.getMaterialId());
                            materialCodeDo.setCreateTime(new Date());

                            materialCodeDoList.add(materialCodeDo);
                        });

                        materialCodeService.saveBatch(materialCodeDoList);
                    });

                    // Reports the 益 rows with type 5. A failure here is printed and does not undo
                    // the stock and code writes above or stop the 损 pass and the status change
                    // below.
                    try {
                        List<HandlelnvoicingDto> handlelnvoicingDtoList = new ArrayList<>();
                        list.forEach(a -> {
                            HandlelnvoicingDto handlelnvoicingDto = new HandlelnvoicingDto();
                            handlelnvoicingDto.setCount(a.getLossProfitQuantity());
                            handlelnvoicingDto.setMaterialId(a.getMaterialId());
                            handlelnvoicingDto.setType(5);

                            handlelnvoicingDtoList.add(handlelnvoicingDto);
                        });
                        handleInvoicingStatistics.updateOutWarehouseDataHandle(handlelnvoicingDtoList);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //损益方式为损的物资清单
                LambdaQueryWrapper<EquipmentProfitLossMaterialListDO> equipmentProfitLossMaterialListDOLambdaQueryWrappers = new LambdaQueryWrapper<>();
                equipmentProfitLossMaterialListDOLambdaQueryWrappers.eq(EquipmentProfitLossMaterialListDO::getMainId, byId.getId());
                equipmentProfitLossMaterialListDOLambdaQueryWrappers.eq(EquipmentProfitLossMaterialListDO::getLossProfitWay, "损");
                List<EquipmentProfitLossMaterialListDO> list2 = equipmentProfitLossMaterialListService.list(equipmentProfitLossMaterialListDOLambdaQueryWrappers);

                if(ObjectUtil.isNotEmpty(list2)){

                    list2.forEach(a -> {
                        StockListDO one = stockListService.getOne(new LambdaQueryWrapper<StockListDO>()
                                .eq(StockListDO::getMaterialId, a.getMaterialId()));
                        // Subtracts the row's quantity from the material's stock; for example,
                        // stock 10 with a 损 quantity of 4 becomes 6.
                        one.setCurrentStock(one.getCurrentStock() - a.getLossProfitQuantity());
                        stockListService.updateById(one);

                        LambdaQueryWrapper<MaterialCodeDo> materialCodeQueryWrapper = new LambdaQueryWrapper<>();

                        // Matches only codes that belong to this material and appear in the row's
                        // collection. Codes in the collection with no stored row are passed over.
                        List<String> strings = Arrays.asList(a.getUniqueCodeCollection().split(","));

                        materialCodeQueryWrapper.eq(MaterialCodeDo::getMaterialId, a.getMaterialId());
                        materialCodeQueryWrapper.in(MaterialCodeDo::getMaterialCode, strings);

                        List<MaterialCodeDo> list1 = materialCodeService.list(materialCodeQueryWrapper);

                        if(list1.size() > 0){
                            // Each matched code is soft-deleted by an UpdateWrapper that sets
                            // is_deleted to 1 where id matches. Passing a null entity means only
                            // that set clause is written.
                            list1.forEach(c -> {
                                c.setIsDeleted(1);
                                UpdateWrapper<MaterialCodeDo> lambdaQueryWrapper = new UpdateWrapper<>();

                                lambdaQueryWrapper.eq("id", c.getId());
                                lambdaQueryWrapper.set("is_deleted", 1);
                                materialCodeService.update(null, lambdaQueryWrapper);
                            });
                        }
                    });

                    // Reports the 损 rows with type 5. A failure is printed and swallowed, so the
                    // status still moves to 已完成.
                    try {
                        List<HandlelnvoicingDto> handlelnvoicingDtoList = new ArrayList<>();
                        list2.forEach(a -> {
                            HandlelnvoicingDto handlelnvoicingDto = new HandlelnvoicingDto();
                            handlelnvoicingDto.setCount(a.getLossProfitQuantity());
                            handlelnvoicingDto.setMaterialId(a.getMaterialId());
                            handlelnvoicingDto.setType(5);

                            handlelnvoicingDtoList.add(handlelnvoicingDto);
                        });
                        handleInvoicingStatistics.updateOutWarehouseDataHandle(handlelnvoicingDtoList);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 全部结束流程，则变成已完成
                byId.setEquipmentProfitLossFormStatus("已完成");
                updateById(byId);

                break;
            default:
                break;
        }
    }



    /**
     * Same status handling as workFromCallBack. Here PROCESS_COMPLETED only marks the order 已完成
     * and changes neither stock_list counts nor material codes.
     */
    @Override
    public void workFromCallBacktwo(WorkFlowCallBackVO callBackVO) {
        String event = callBackVO.getEvent();

        EquipmentProfitLossDO byId = getById(callBackVO.getBody().getBusinessKey());

        switch (WorkFlowCallBackVO.EventEnum.of(event)) {
            case PROCESS_STARTED:
                // 待审批
                byId.setEquipmentProfitLossFormStatus("等待审批");
                updateById(byId);
                break;
            case TASK_COMPLETED:
                Map<String, Object> taskVariables = callBackVO.getBody().getTaskVariables();

                if (taskVariables.size() > 0) {
                    Integer approveStatus = (Integer) taskVariables.get("approveStatus");

                    if (2 == approveStatus) {
                        // 待审批
                        byId.setEquipmentProfitLossFormStatus("等待审批");
                        updateById(byId);
                    }
                }

                break;
            case PROCESS_COMPLETED:
                //损益方式为益的物资清单
                LambdaQueryWrapper<EquipmentProfitLossMaterialListDO> equipmentProfitLossMaterialListDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
                equipmentProfitLossMaterialListDOLambdaQueryWrapper.eq(EquipmentProfitLossMaterialListDO::getMainId, byId.getId());
                equipmentProfitLossMaterialListDOLambdaQueryWrapper.eq(EquipmentProfitLossMaterialListDO::getLossProfitWay, "益");
                equipmentProfitLossMaterialListService.list(equipmentProfitLossMaterialListDOLambdaQueryWrapper);

                // 全部结束流程，则变成已完成
                byId.setEquipmentProfitLossFormStatus("已完成");
                updateById(byId);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces all rows of order mainId with the DTO's list: it deletes every row whose main_id
     * matches, then inserts the new rows with fresh timestamps, isDeleted 0 and the given mainId.
     * A null or empty list only deletes.
     */
    private void addEquipmentProfitLossMaterialListDTOList(EquipmentProfitLossDTO equipmentProfitLossDTO, Long mainId) {
        List<EquipmentProfitLossMaterialListDTO> equipmentProfitLossMaterialListDTOList = equipmentProfitLossDTO.getEquipmentProfitLossMaterialListDTOList();

        // 将以前数据删除掉
        equipmentProfitLossMaterialListService.remove(new QueryWrapper<EquipmentProfitLossMaterialListDO>().eq("main_id", mainId));

        if (ObjectUtil.isNotEmpty(equipmentProfitLossMaterialListDTOList)) {
            List<EquipmentProfitLossMaterialListDO> equipmentProfitLossMaterialListDOS = equipmentProfitLossMaterialListDTOList.stream().map(
                    m -> {
                        EquipmentProfitLossMaterialListDO equipmentProfitLossMaterialListDO = new EquipmentProfitLossMaterialListDO();

                        BeanUtils.copyProperties(m, equipmentProfitLossMaterialListDO);

                        equipmentProfitLossMaterialListDO.setCreateTime(new Date());
                        equipmentProfitLossMaterialListDO.setUpdateTime(new Date());
                        equipmentProfitLossMaterialListDO.setIsDeleted(0);
                        equipmentProfitLossMaterialListDO.setMainId(mainId);

                        return equipmentProfitLossMaterialListDO;
                    }
            ).collect(Collectors.toList());

            equipmentProfitLossMaterialListService.saveBatch(equipmentProfitLossMaterialListDOS);
        }
    }

    //按损益方式同步更新stock_list的unique_code
    private void updateStockUniqueCode(List<EquipmentProfitLossMaterialListDO> equipmentProfitLossMaterialListDOS) {
        // Works on stock_list.unique_code, a comma-joined string of codes. The stock row is
        // matched by material name, not id. lossProfitWay must be non-null, and only the values
        // "loss" and "profit" lead to a change.
        for (EquipmentProfitLossMaterialListDO equipmentProfitLossMaterialListDO : equipmentProfitLossMaterialListDOS) {
            String lossProfitWay = equipmentProfitLossMaterialListDO.getLossProfitWay();

            LambdaQueryWrapper<StockListDO> stockListDOLambdaQueryWrapper = new LambdaQueryWrapper<StockListDO>()
                    .eq(StockListDO::getMaterialName, equipmentProfitLossMaterialListDO.getMaterialName());

            StockListDO stockListDO = stockListService.getOne(stockListDOLambdaQueryWrapper);

            //损
            if (lossProfitWay.equals("loss") && ObjectUtil.isNotEmpty(stockListDO)) {
                String uniqueCode = stockListDO.getUniqueCode();

                String uniqueCodeCollection = equipmentProfitLossMaterialListDO.getUniqueCodeCollection();

                // Each code is removed by deleting occurrences of a comma followed by that code,
                // and all spaces are stripped afterwards. For example, unique_code "A,B,C" with
                // collection "B" becomes "A,C", and with collection "B,C" it becomes "A".
                if (!uniqueCodeCollection.contains(",")) {
                    stockListDO.setUniqueCode(uniqueCode.replaceAll("," + uniqueCodeCollection, "").replaceAll(" ", ""));
                } else {
                    List<String> deleteUniqueCode = Arrays.asList(uniqueCodeCollection.split(","));

                    for (String s : deleteUniqueCode) {
                        uniqueCode = uniqueCode.replaceAll("," + s, "").replaceAll(" ", "");
                    }

                    stockListDO.setUniqueCode(uniqueCode);
                }

                stockListDO.setUpdateTime(new Date());
                stockListService.updateById(stockListDO);

            }

            //益
            if (lossProfitWay.equals("profit") && ObjectUtil.isNotEmpty(stockListDO)) {
                String uniqueCode = stockListDO.getUniqueCode();

                String uniqueCodeCollection = equipmentProfitLossMaterialListDO.getUniqueCodeCollection();

                // Appends the new codes after a comma with their spaces removed; for example,
                // "A,B" plus "C, D" becomes "A,B,C,D".
                stockListDO.setUniqueCode(uniqueCode + "," + uniqueCodeCollection.replaceAll(" ", ""));
                stockListDO.setUpdateTime(new Date());
                stockListService.updateById(stockListDO);
            }

        }
    }

    /**
     * Used by the material export, clickProfitAndLoss and the completion callback to read and
     * adjust stock per material.
     */
    @Resource
    private StockListService stockListService;

    /**
     * Holds the per-item codes of each material. A completed process inserts codes for 益 rows and
     * soft-deletes matching codes for 损 rows.
     */
    @Resource
    private MaterialCodeService materialCodeService;

    /**
     * Shared by pageList and exportExcel so that both apply the same filters. Each condition is
     * added only when its query value is non-empty. Type, createTime and attn must match exactly,
     * number and subjectName match as substrings, and results come newest first. An empty query
     * matches every order.
     */
    public LambdaQueryWrapper<EquipmentProfitLossDO> getWrapper(EquipmentProfitLossQuery equipmentProfitLossQuery) {
        LambdaQueryWrapper<EquipmentProfitLossDO> equipmentProfitLossDOLambdaQueryWrapper = new LambdaQueryWrapper<EquipmentProfitLossDO>()
                .eq(ObjectUtil.isNotEmpty(equipmentProfitLossQuery.getLossProfitType()), EquipmentProfitLossDO::getLossProfitType, equipmentProfitLossQuery.getLossProfitType())
                .eq(ObjectUtil.isNotEmpty(equipmentProfitLossQuery.getCreateTime()), EquipmentProfitLossDO::getCreateTime, equipmentProfitLossQuery.getCreateTime())
                .eq(ObjectUtil.isNotEmpty(equipmentProfitLossQuery.getAttn()), EquipmentProfitLossDO::getAttn, equipmentProfitLossQuery.getAttn())
                .like(ObjectUtil.isNotEmpty(equipmentProfitLossQuery.getNumber()), EquipmentProfitLossDO::getNumber, equipmentProfitLossQuery.getNumber())
                .like(ObjectUtil.isNotEmpty(equipmentProfitLossQuery.getSubjectName()), EquipmentProfitLossDO::getSubjectName, equipmentProfitLossQuery.getSubjectName())
                .orderByDesc(EquipmentProfitLossDO::getCreateTime);
        return equipmentProfitLossDOLambdaQueryWrapper;
    }

    /**
     * Builds "SBSY-" plus today's date in yyyy-MM-dd form, a hyphen and a three-digit suffix. The
     * suffix is the last three characters of the most recently created order whose number contains
     * "SBSY-", plus one, whatever that order's date; a latest suffix of 007 therefore gives 008
     * under today's date. With no such order the suffix is 001. The list query runs again when
     * orders exist.
     */
    public String getGenerateEquipmentProfitLossNumber() {
        Date date = new Date();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(date);

        LambdaQueryWrapper<EquipmentProfitLossDO> wrapper = new LambdaQueryWrapper<EquipmentProfitLossDO>()
                .like(EquipmentProfitLossDO::getNumber, "SBSY-")
                .orderByDesc(EquipmentProfitLossDO::getCreateTime);

        if (ObjectUtil.isEmpty(list(wrapper))) {
            String newString = "SBSY-" + format + "-" + "001";
            return newString;
        }

        String recentEquipmentProfitLossNumber = list(wrapper).get(0).getNumber();
        String substring = recentEquipmentProfitLossNumber.substring(recentEquipmentProfitLossNumber.length() - 3);
        String threeNumber = incrementString(substring);

        String newString = "SBSY-" + format + "-" + threeNumber;

        return newString;
    }

    /**
     * Removes hyphens, parses the rest as an int, adds one and pads to at least three digits, so
     * "007" gives "008" and "999" gives "1000". A non-numeric input throws NumberFormatException.
     */
    public String incrementString(String numberString) {
        int number = Integer.parseInt(numberString.replaceAll("-", ""));

        number++;

        return String.format("%03d", number);
    }

}
