/*
 * Manages stock-taking documents, each stored as one header row with item rows linked to it by
 * mainId. pageList and exportInventoryManagement share the filter built by getWrapper, and
 * queryDetail returns one header with its items. add totals the items into a net gain, loss or
 * even result, numbers the header through getInventoryNumber and incrementString, and reads it
 * back by that number to link the items. When a document is carried forward, add also overwrites
 * stock rows, replaces material codes and sends one adjustment per item to
 * HandleInvoicingStatistics. continueInput and updatePreservation change documents that already
 * exist.
 */
package com.ruoyi.service.supply.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.nacos.common.utils.CollectionUtils;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.dto.HandlelnvoicingDto;
import com.ruoyi.dto.supply.InventoryManagementDTO;
import com.ruoyi.dto.supply.InventoryManagementListDTO;
import com.ruoyi.entity.supply.InventoryManagementDO;
import com.ruoyi.entity.supply.InventoryManagementListDO;
import com.ruoyi.entity.supply.MaterialArchivesDO;
import com.ruoyi.entity.supply.MaterialCodeDo;
import com.ruoyi.entity.supply.StockListDO;
import com.ruoyi.handle.supply.HandleInvoicingStatistics;
import com.ruoyi.mapper.supply.InventoryManagementMapper;
import com.ruoyi.query.supply.InventoryManagementQuery;
import com.ruoyi.service.supply.InventoryManagementListService;
import com.ruoyi.service.supply.InventoryManagementService;
import com.ruoyi.service.supply.MaterialArchivesService;
import com.ruoyi.service.supply.MaterialCodeService;
import com.ruoyi.service.supply.StockListService;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.ThemeUtils;
import com.ruoyi.util.UserUtils;
import com.ruoyi.vo.supply.InventoryManagementExportVO;
import com.ruoyi.vo.supply.InventoryManagementVO;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * Extends the MyBatis-Plus ServiceImpl, so the inherited page, list, getById, getOne, save and
 * updateById calls act on the header table through InventoryManagementMapper.
 */
@Service
public class InventoryManagementServiceImpl extends ServiceImpl<InventoryManagementMapper, InventoryManagementDO> implements InventoryManagementService {

    /**
     * Used only by continueInput, to log a missing header or an item that does not belong to it.
     */
    private static final Logger log = LoggerFactory.getLogger(InventoryManagementServiceImpl.class);
    /**
     * Reads and writes the item rows, which point at their header through mainId.
     */
    @Resource
    private InventoryManagementListService inventoryManagementListService;
    /**
     * Receives one adjustment per item when add carries a document forward.
     */
    @Resource
    private HandleInvoicingStatistics handleInvoicingStatistics;
    /**
     * Supplies the material fields for a new stock row when carry-forward finds no stock row for a
     * material.
     */
    @Resource
    private MaterialArchivesService materialArchivesService;
    /**
     * Holds one stock row per material, looked up by materialId, whose current stock carry-forward
     * replaces.
     */
    @Resource
    private StockListService stockListService;
    /**
     * Holds the per-unit code rows of a material, which carry-forward deletes and rebuilds when
     * one-thing-one-code is enabled.
     */
    @Resource
    private MaterialCodeService materialCodeService;

    /**
     * Pages the headers with the shared filter and turns each row into a VO. An empty page still
     * returns the paging figures with an empty list.
     */
    @Override
    public PageResultVo<InventoryManagementVO> pageList(InventoryManagementQuery inventoryManagementQuery) {
        // 获取初始的wrapper
        LambdaQueryWrapper wrapper = getWrapper(inventoryManagementQuery);
        //调用page方法，传入page和wrapper两个参数。
        Page page = (Page) page(new Page<InventoryManagementDO>(inventoryManagementQuery.getPageNum(),
                inventoryManagementQuery.getPageSize()), wrapper);
        //查询的结果类型不一样，需要转换返回给前端
        PageResultVo<InventoryManagementDO> resultVo = new PageResultVo<>(page);
        // A second result object is needed because PageResultVo is typed by its row class. The
        // paging figures are copied into it below.
        PageResultVo<InventoryManagementVO> inventoryManagementVOPageResultVo = new PageResultVo<>();

        List<InventoryManagementVO> inventoryManagementVOList = new ArrayList<>();
        //如果不为空。
        if (ObjectUtil.isNotEmpty(resultVo.getData())) {
            for (InventoryManagementDO inventoryManagementDO : resultVo.getData()) {
                //新建vo,做转换

                InventoryManagementVO inventoryManagementVO = new InventoryManagementVO();
                // copyProperties copies only the properties that have the same name on both sides,
                // so VO fields with no DO counterpart stay at their defaults.
                BeanUtils.copyProperties(inventoryManagementDO, inventoryManagementVO);
                inventoryManagementVOList.add(inventoryManagementVO);

            }
        }
        //返回vo.
        inventoryManagementVOPageResultVo.setData(inventoryManagementVOList);
        // These figures come from the MyBatis-Plus Page, so total and totalPageNum count the whole
        // filtered set, not just this page.
        inventoryManagementVOPageResultVo.setPageSize(resultVo.getPageSize());
        inventoryManagementVOPageResultVo.setPageNum(resultVo.getPageNum());
        inventoryManagementVOPageResultVo.setTotal(resultVo.getTotal());
        inventoryManagementVOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());

        return inventoryManagementVOPageResultVo;
    }


    /**
     * 导出
     *
     * @param inventoryManagementQuery
     * @param response
     * @throws IOException
     */
    @Override
    public void exportInventoryManagement(InventoryManagementQuery inventoryManagementQuery, HttpServletResponse response) throws IOException {
        //查询所有盘点数据
        LambdaQueryWrapper<InventoryManagementDO> wrapper = getWrapper(inventoryManagementQuery);
        // list runs without paging, so the export holds every matching row. Passing ids through
        // the query limits it to the selected rows.
        List<InventoryManagementDO> inventoryManagementDOList = list(wrapper);

        // 使用 Java 8 的 map 和 Collectors.toList() 简化代码
        List<InventoryManagementExportVO> inventoryManagementExportVOList = new ArrayList<>();
        // When nothing matches, the list stays empty and the workbook below is still built and
        // written.
        if (ObjectUtil.isNotEmpty(inventoryManagementDOList)) {
            inventoryManagementExportVOList = inventoryManagementDOList.stream().map(inventoryManagementDO -> {
                InventoryManagementExportVO inventoryManagementExportVO = new InventoryManagementExportVO();
                BeanUtils.copyProperties(inventoryManagementDO, inventoryManagementExportVO);
                return inventoryManagementExportVO;
            }).collect(Collectors.toList());
        }
        //导出组装
        Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("盘点管理", "盘点管理", ExcelType.XSSF),
                InventoryManagementExportVO.class, inventoryManagementExportVOList);
        // The file name is the sheet title, a dash and the current day formatted yyyy-MM-dd.
        Date date =new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Hands the workbook and the file name to ExcelUtil, which writes them to the HTTP
        // response.
        ExcelUtil.ExcelExport(response,workbook, "盘点管理-"+dateFormat.format(date));


    }


    /**
     * 详情
     *
     * @param id
     * @return
     */
    @Override
    public InventoryManagementVO queryDetail(Long id) {
        // getById returns null for an unknown id, and Spring's copyProperties rejects a null
        // source with an exception, so no empty VO is returned.
        InventoryManagementVO inventoryManagementVO = new InventoryManagementVO();
        InventoryManagementDO inventoryManagementDO = getById(id);
        BeanUtils.copyProperties(inventoryManagementDO, inventoryManagementVO);

        // Loads every item whose mainId equals the header id and maps each one into a DTO, keeping
        // the order the query returned.
        List<InventoryManagementListDO> inventoryManagementListDOS = inventoryManagementListService.list(new LambdaQueryWrapper<InventoryManagementListDO>()
                .eq(InventoryManagementListDO::getMainId, id));
        List<InventoryManagementListDTO> inventoryManagementListDTOS = inventoryManagementListDOS.stream().map(m -> {
            InventoryManagementListDTO inventoryManagementListDTO = new InventoryManagementListDTO();
            BeanUtils.copyProperties(m, inventoryManagementListDTO);

            return inventoryManagementListDTO;
        }).collect(Collectors.toList());
        inventoryManagementVO.setInventoryManagementListDTOList(inventoryManagementListDTOS);
        return inventoryManagementVO;
    }


    /**
     * 继续填写
     *
     * @param inventoryManagementDTO
     */
    @Override
    public void continueInput(InventoryManagementDTO inventoryManagementDTO) {
        //主表
        InventoryManagementDO inventoryManagementDO = (InventoryManagementDO) getById(inventoryManagementDTO.getId());
        // A missing header is only logged. The method returns before any item is touched.
        if (ObjectUtil.isEmpty(inventoryManagementDO)) {
            log.info("信息不存在");
            return;
        }
        // Copies every same-named DTO property onto the loaded row, nulls included. The totals and
        // status set below then overwrite what the DTO supplied for those fields.
        BeanUtils.copyProperties(inventoryManagementDTO, inventoryManagementDO);

        inventoryManagementDO.setUpdateTime(new Date());
        //子表
        List<InventoryManagementListDTO> inventoryManagementListDTOS = inventoryManagementDTO.getInventoryManagementListDTOS();
        // Collects only the new items for one batch insert after the header update. Existing items
        // are updated one by one inside the loop.
        List<InventoryManagementListDO> inventoryManagementListDOList = new ArrayList<>();
        Long inventoryCount = 0L;  //盘点数
        Long profitLossVolume = 0L;  //盈亏数量
        BigDecimal profitLossAmount = new BigDecimal(0); //盈亏金额
        // The item list must not be null, because a for-each over null throws
        // NullPointerException.
        for (InventoryManagementListDTO inventoryManagementListDTO : inventoryManagementListDTOS) {
            InventoryManagementListDO existingListDO = null;
            // An item that carries an id must exist and belong to this header. Otherwise it is
            // skipped and left out of every total.
            if (ObjectUtil.isNotEmpty(inventoryManagementListDTO.getId())) {
                existingListDO = inventoryManagementListService.getById(inventoryManagementListDTO.getId());
                if (existingListDO == null || !Objects.equals(existingListDO.getMainId(), inventoryManagementDTO.getId())) {
                    log.info("明细信息不存在");
                    continue;
                }
            }
            //更新主表，盘亏(status 1)的数量及金额与盘盈相抵
            long sign = Objects.equals(inventoryManagementListDTO.getStatus(), 1) ? -1L : 1L;
            // Status 1 marks a loss, so the sign subtracts its volume and amount. Items (status 0,
            // volume 5, amount 50) and (status 1, volume 8, amount 80) give net volume -3 and net
            // amount -30. These lines unbox with no null check, so every item needs a count, a
            // volume and an amount.
            inventoryCount += inventoryManagementListDTO.getInventoryCount();
            profitLossVolume += sign * inventoryManagementListDTO.getProfitLossVolume();
            // The item's own amount is used as given. It is not worked out from the price the way
            // add does it.
            profitLossAmount = profitLossAmount.add(inventoryManagementListDTO.getProfitLossAmount().multiply(BigDecimal.valueOf(sign)));

            // The existing row is updated at once, with the DTO copied over it.
            if (existingListDO != null) {
                //更新子表
                InventoryManagementListDO inventoryManagementListDO = existingListDO;
                BeanUtils.copyProperties(inventoryManagementListDTO, inventoryManagementListDO);
                // mainId is set again so that the copied DTO cannot move the item to another
                // header.
                inventoryManagementListDO.setMainId(inventoryManagementDTO.getId());

                inventoryManagementListDO.setUpdateTime(new Date());
                inventoryManagementListService.updateById(inventoryManagementListDO);
            } else {
                //保存子表
                InventoryManagementListDO inventoryManagementListDO = new InventoryManagementListDO();
                // A new item gets both timestamps and the header id, then waits in the list for
                // the batch insert.
                BeanUtils.copyProperties(inventoryManagementListDTO, inventoryManagementListDO);
                inventoryManagementListDO.setCreateTime(new Date());
                inventoryManagementListDO.setUpdateTime(new Date());
                inventoryManagementListDO.setMainId(inventoryManagementDTO.getId());
                inventoryManagementListDOList.add(inventoryManagementListDO);

            }
        }
        // The sign of the net volume picks the status: positive gives 0 (gain), negative gives 1
        // (loss) and zero gives 2 (even). The example above gives status 1.
        int status = profitLossVolume > 0 ? 0 : profitLossVolume < 0 ? 1 : 2;  //盈利、亏损、持平
        inventoryManagementDO.setStatus(status);
        // The volume is stored without its sign, so net -3 is saved as 3, with the direction kept
        // in status.
        inventoryManagementDO.setProfitLossVolume(Math.abs(profitLossVolume));  //盈亏
        inventoryManagementDO.setInventoryCount(inventoryCount);   //盘点数
        // For a loss the net amount is negated, so -30 is stored as 30. An even volume forces the
        // amount to zero even if the amounts did not cancel out.
        inventoryManagementDO.setProfitLossAmount(status == 2 ? new BigDecimal(0) : status == 0 ? profitLossAmount : profitLossAmount.negate());  //盈亏金额
        // The header is updated before the new items are inserted. When no item is new, an empty
        // list is passed to saveBatch.
        updateById(inventoryManagementDO);   //更新主表

        inventoryManagementListService.saveBatch(inventoryManagementListDOList);   //存子表列表


    }


    /**
     * 新增
     *
     * @param inventoryManagementDTO 接收前端传参
     */
    @Override
    public void add(InventoryManagementDTO inventoryManagementDTO) {

        // The same item list is read twice, here for the totals and again below to save the rows.
        List<InventoryManagementListDTO> inventoryManagementListDTOS1 = inventoryManagementDTO.getInventoryManagementListDTOS();

        // Gains and losses are summed separately and compared afterwards. Items with any status
        // other than 0 or 1 add only to the counted total.
        Long inventoryCount = 0L;  //盘点数
        Long profitVolume = 0L;    //盘盈数量
        BigDecimal profitBigDecimal = new BigDecimal(0);   //盘盈金额
        Long lossVolume = 0L;   //盘亏数量
        BigDecimal lossDecimal = new BigDecimal(0);  //盘亏金额

        // An empty or null list leaves every total at zero, which leads to the even branch below.
        if (ObjectUtil.isNotEmpty(inventoryManagementListDTOS1)) {

            for (InventoryManagementListDTO inventoryManagementListDTO : inventoryManagementListDTOS1) {
                //盈利数量及金额
                if (null != inventoryManagementListDTO.getStatus() && inventoryManagementListDTO.getStatus() == 0) {
                    // The gain amount is volume times price, worked out by setOutboundAmount. That
                    // method returns null when either value is missing, and BigDecimal.add(null)
                    // throws, so gain items need both values.
                    profitVolume += inventoryManagementListDTO.getProfitLossVolume();
                    BigDecimal bigDecimal = setOutboundAmount(inventoryManagementListDTO.getProfitLossVolume(), inventoryManagementListDTO.getPrice());
                    profitBigDecimal = profitBigDecimal.add(bigDecimal);
                }
                //亏损数量及金额
                if (null != inventoryManagementListDTO.getStatus() && inventoryManagementListDTO.getStatus() == 1) {
                    // Losses are summed the same way and need a volume and a price for the same
                    // reason.
                    lossVolume += inventoryManagementListDTO.getProfitLossVolume();
                    BigDecimal bigDecimal = setOutboundAmount(inventoryManagementListDTO.getProfitLossVolume(), inventoryManagementListDTO.getPrice());
                    lossDecimal = lossDecimal.add(bigDecimal);

                }
                //盘点总数
                if (ObjectUtil.isNotEmpty(inventoryManagementListDTO.getInventoryCount())) {
                    // Items with no counted quantity are skipped here rather than added as zero.
                    inventoryCount += inventoryManagementListDTO.getInventoryCount();
                }

            }
        }
        //主表信息封装
        InventoryManagementDO inventoryManagementDO = new InventoryManagementDO();
        // The DTO is copied first, including any id, so the fields set below win over it.
        BeanUtils.copyProperties(inventoryManagementDTO, inventoryManagementDO);
        // The larger volume decides the status, and the amounts are subtracted in the same
        // direction. For example, a gain of 5 at 10 (50) and a loss of 8 at 10 (80) give status 1,
        // volume 3 and amount 30, whatever the prices are.
        if (profitVolume > lossVolume) {
            inventoryManagementDO.setStatus(0);  //盈利
            inventoryManagementDO.setProfitLossVolume(profitVolume - lossVolume);  //盈利数量
            inventoryManagementDO.setProfitLossAmount((profitBigDecimal.subtract(lossDecimal))); //盈利金额
        } else if (lossVolume > profitVolume) {
            inventoryManagementDO.setStatus(1);  //亏损
            inventoryManagementDO.setProfitLossVolume(lossVolume - profitVolume);  //亏损数量
            inventoryManagementDO.setProfitLossAmount((lossDecimal.subtract(profitBigDecimal))); //亏损金额

        } else {
            // Equal volumes, including both at zero, store status 2 with zero volume and zero
            // amount.
            inventoryManagementDO.setStatus(2);  //持平
            inventoryManagementDO.setProfitLossVolume(0L);  //持平
            inventoryManagementDO.setProfitLossAmount(new BigDecimal(0)); //持平

        }
        inventoryManagementDO.setInventoryCount(inventoryCount);   //盘点数
        // inventoryContentMax takes the uniqueCodeCollection string from the DTO.
        inventoryManagementDO.setInventoryContentMax(inventoryManagementDTO.getUniqueCodeCollection());
        inventoryManagementDO.setCreateTime(new Date());
        inventoryManagementDO.setUpdateTime(new Date());
        // A new number is made on every call, even when an existing id leads to an update below.
        // The read-back further down depends on it.
        String inventoryNumber = getInventoryNumber();
        inventoryManagementDO.setInventoryNumber(inventoryNumber);
        inventoryManagementDO.setIsDeleted(0);
        // saveOrCarryForward must not be null, because equals is called on it. Any value other
        // than save or carryForward keeps the inventoryStatus copied from the DTO.
        if(inventoryManagementDTO.getSaveOrCarryForward().equals("save")){
            inventoryManagementDO.setInventoryStatus("保存");
        }
        if(inventoryManagementDTO.getSaveOrCarryForward().equals("carryForward")){
            inventoryManagementDO.setInventoryStatus("已完成");

        }
        ThemeUtils themeUtils = new ThemeUtils();
        // The subject name is whatever ThemeUtils builds for the given label.
        inventoryManagementDO.setSubjectName(themeUtils.getThemeName("盘点申请"));

        //根据id是否为null来决定是调用 updateById 还是 save 方法
        if (null != inventoryManagementDO.getId()){
            // A DTO that carries an id updates that header. Otherwise a new row is inserted.
            inventoryManagementDO.setUpdateTime(new Date());
            updateById(inventoryManagementDO);
        }else {
            save(inventoryManagementDO);
        }

        // The header is read back by the number just assigned, so the items get its id in both the
        // insert and the update case.
        LambdaQueryWrapper<InventoryManagementDO> wrapper = new LambdaQueryWrapper<InventoryManagementDO>().eq(InventoryManagementDO::getInventoryNumber, inventoryNumber);
        InventoryManagementDO managementDO = getOne(wrapper);
        List<InventoryManagementListDTO> inventoryManagementListDTOS = inventoryManagementDTO.getInventoryManagementListDTOS();

        // Each item is copied with fresh timestamps, isDeleted 0 and the header id. Items that
        // carry an id are updated inside this map, and the others are inserted afterwards.
        List<InventoryManagementListDO> inventoryManagementListDOS = inventoryManagementListDTOS.stream().map(m -> {
            InventoryManagementListDO inventoryManagementListDO = new InventoryManagementListDO();
            BeanUtils.copyProperties(m, inventoryManagementListDO);
            inventoryManagementListDO.setCreateTime(new Date());
            inventoryManagementListDO.setUpdateTime(new Date());
            inventoryManagementListDO.setIsDeleted(0);
            inventoryManagementListDO.setMainId(managementDO.getId());

            //结转的添加物料当前库存&&子表新增信息
            if (inventoryManagementDTO.getSaveOrCarryForward().equals("carryForward")){
                //1.库存表
                StockListDO byId = stockListService.getOne(new LambdaQueryWrapper<StockListDO>()
                        .eq(StockListDO::getMaterialId, inventoryManagementListDO.getMaterialId()));
                // An existing stock row has its current stock replaced by the counted quantity,
                // not adjusted by it, and its unique code replaced as well.
                if (ObjectUtil.isNotEmpty(byId)){
                    byId.setCurrentStock(inventoryManagementListDO.getInventoryCount());
                    byId.setUniqueCode(inventoryManagementListDO.getUniqueCode());
                    stockListService.updateById(byId);
                }else {
                    // With no stock row, the material archive is the source for a new one. A
                    // missing archive gives a null source, and copyProperties rejects it.
                    MaterialArchivesDO byId1 = materialArchivesService.getById(inventoryManagementListDO.getMaterialId());
                    StockListDO byIds = new StockListDO();
                    BeanUtils.copyProperties(byId1,byIds);
                    byIds.setCurrentStock(inventoryManagementListDO.getInventoryCount());
                    byIds.setUniqueCode(inventoryManagementListDO.getUniqueCode());
                    byIds.setCreateTime(new Date());
                    // The id copied from the archive is cleared so the insert makes a new stock
                    // id, and materialId is set to the archive id instead.
                    byIds.setId(null);
                    byIds.setMaterialId(byId1.getId());
                    stockListService.save(byIds);
                }
                //2.保存物料码表
                if(inventoryManagementListDO.getOneThingOneCode().equals("启用")){
                    // When one-thing-one-code is enabled, every existing code row of the material
                    // is deleted first, so afterwards only the codes from this count remain.
                    List<MaterialCodeDo> list = materialCodeService.list(new LambdaQueryWrapper<MaterialCodeDo>()
                            .eq(MaterialCodeDo::getMaterialId,inventoryManagementListDO.getMaterialId()));
                    if (ObjectUtil.isNotEmpty(list)) {

                        for (MaterialCodeDo materialCodeDo:list){
                            materialCodeService.removeById(materialCodeDo.getId());
                        }
                    }

                    // A counted quantity of zero or less leaves the material with no code rows.
                    // Otherwise each comma-separated entry becomes its own row, so "A1,A2" saves
                    // two rows.
                    if(inventoryManagementListDO.getInventoryCount() > 0){
                        String uniqueCode = inventoryManagementListDO.getUniqueCode();
                        String[] split = uniqueCode.split(",");
                        for (String s:split){
                            MaterialCodeDo materialCodeDo = new MaterialCodeDo();
                            materialCodeDo.setMaterialCode(s);
                            materialCodeDo.setMaterialId(inventoryManagementListDO.getMaterialId());
                            materialCodeDo.setCreateTime(new Date());
                            materialCodeDo.setIsDeleted(0);
                            materialCodeService.save(materialCodeDo);
                        }


                    }
                }
            }

            //根据id是否为null来决定是调用 updateById 还是 save 方法
            if (null != inventoryManagementListDO.getId()){
                // An item that already has an id is updated here. Both branches return the row,
                // and the batch insert below keeps only the rows without an id.
                inventoryManagementListDO.setUpdateTime(new Date());
                inventoryManagementListService.updateById(inventoryManagementListDO);
            }else {
                return inventoryManagementListDO;
            }
            return  inventoryManagementListDO;
        }).collect(Collectors.toList());

        // Only the first row's mainId is checked before the batch insert of the rows without an
        // id.
        if (CollectionUtils.isNotEmpty(inventoryManagementListDOS) && inventoryManagementListDOS.size() > 0){
            InventoryManagementListDO inventoryManagementListDO = inventoryManagementListDOS.get(0);

            if (ObjectUtil.isNotEmpty(inventoryManagementListDO) && null != inventoryManagementListDO.getMainId()){
                inventoryManagementListService.saveBatch(inventoryManagementListDOS.stream()
                        .filter(d -> null == d.getId()).collect(Collectors.toList()));
            }

        }
        //结转调用修改统计表数据
        if (inventoryManagementDTO.getSaveOrCarryForward().equals("carryForward")) {

            // Each item, updated or new, becomes one adjustment holding its material id, its
            // volume and the fixed type 7. Any exception is caught and printed, so a failure here
            // does not reach the caller.
            try {
                List<HandlelnvoicingDto> handlelnvoicingDtoList= new ArrayList<>();
                inventoryManagementListDOS.forEach(inventoryManagementListDO -> {
                    HandlelnvoicingDto handlelnvoicingDto = new HandlelnvoicingDto();
                    handlelnvoicingDto.setMaterialId(inventoryManagementListDO.getMaterialId());
                    // Only the unsigned volume is sent, because the item status is not copied into
                    // the adjustment. A missing volume is sent as 0.
                    if (null != inventoryManagementListDO.getProfitLossVolume()){
                        handlelnvoicingDto.setCount(inventoryManagementListDO.getProfitLossVolume());
                    }else{
                        handlelnvoicingDto.setCount(0L);
                    }
                    handlelnvoicingDto.setType(7);
                    handlelnvoicingDtoList.add(handlelnvoicingDto);
                });

                handleInvoicingStatistics.updateOutWarehouseDataHandle(handlelnvoicingDtoList);
            }catch (Exception e){
                e.printStackTrace();
            }
        }



    }

    /**
     * 计算单价*结存数量
     *
     * @param actualWarehouseingQuantity
     * @param referencePrice
     * @return
     */
    public BigDecimal setOutboundAmount(Long actualWarehouseingQuantity, BigDecimal referencePrice) {
        // Returns quantity times price, or null when either one is missing. For example, 8 and
        // 10.50 give 84.00, because the scale of a product is the sum of the two scales.
        if (actualWarehouseingQuantity != null && referencePrice != null) {

            // The Long is unboxed into the exact long constructor, so no rounding happens before
            // the multiply.
            BigDecimal actualWarehouseingQuantityBigDecimal = new BigDecimal(actualWarehouseingQuantity);

            // 金额 = 数量 * 单价
            BigDecimal inboundAmount = actualWarehouseingQuantityBigDecimal.multiply(referencePrice);
            return inboundAmount;
        } else {
            // 如果数量或单价为空，则无法计算，返回 null
            return null;
        }
    }

    /**
     * 更新保存
     *
     * @param inventoryManagementDTO
     */
    @Override
    public void updatePreservation(InventoryManagementDTO inventoryManagementDTO) {
        // The header is built from the DTO alone. Unlike add and continueInput, no totals or
        // status are worked out here.
        InventoryManagementDO inventoryManagementDO = new InventoryManagementDO();
        BeanUtils.copyProperties(inventoryManagementDTO, inventoryManagementDO);
        List<InventoryManagementListDTO> inventoryManagementListDTOS = inventoryManagementDTO.getInventoryManagementListDTOS();
        // An id that is neither null nor zero takes the update path. Otherwise the document is
        // inserted with status 保存.
        if (null != inventoryManagementDTO.getId() && inventoryManagementDTO.getId() != 0) {
            BeanUtils.copyProperties(inventoryManagementDTO, inventoryManagementDO);
            inventoryManagementDO.setUpdateTime(new Date());
            // The editor's id and name come from the logged-in user that UserUtils returns.
            inventoryManagementDO.setUpdateId(UserUtils.getLoginUser().getUserid());
            inventoryManagementDO.setUpdateName(UserUtils.getLoginUser().getUsername());
            updateById(inventoryManagementDO);
            // Every item gets a new createTime, even one that is being updated. Items missing from
            // the list stay in the table unchanged.
            List<InventoryManagementListDO> inventoryManagementListDOS = inventoryManagementListDTOS.stream().map(m -> {
                InventoryManagementListDO inventoryManagementListDO = new InventoryManagementListDO();
                BeanUtils.copyProperties(m, inventoryManagementListDO);
                inventoryManagementListDO.setCreateTime(new Date());
                inventoryManagementListDO.setUpdateTime(new Date());
                inventoryManagementListDO.setIsDeleted(0);
                inventoryManagementListDO.setMainId(inventoryManagementDO.getId());
                return inventoryManagementListDO;
            }).collect(Collectors.toList());
            // saveOrUpdateBatch inserts or updates each row depending on its id.
            inventoryManagementListService.saveOrUpdateBatch(inventoryManagementListDOS);

        } else {
            inventoryManagementDO.setInventoryStatus("保存");
            // save puts the generated id into inventoryManagementDO, and the items below read it
            // as their mainId.
            save(inventoryManagementDO);
            List<InventoryManagementListDO> inventoryManagementListDOS = inventoryManagementListDTOS.stream().map(m -> {
                InventoryManagementListDO inventoryManagementListDO = new InventoryManagementListDO();
                BeanUtils.copyProperties(m, inventoryManagementListDO);
                inventoryManagementListDO.setCreateTime(new Date());
                inventoryManagementListDO.setUpdateTime(new Date());
                inventoryManagementListDO.setIsDeleted(0);
                inventoryManagementListDO.setMainId(inventoryManagementDO.getId());
                return inventoryManagementListDO;
            }).collect(Collectors.toList());
            inventoryManagementListService.saveBatch(inventoryManagementListDOS);
        }


    }


    /**
     * 生成盘点单号
     *
     * @return
     */
    private String getInventoryNumber() {
        // Picks the newest number that contains CKPD- by createTime, takes its last three
        // characters and adds one. The date part is always today's, so a newest number ending in
        // 007 gives CKPD-<today>-008, and the sequence carries on across days. The same query runs
        // twice.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        LambdaQueryWrapper<InventoryManagementDO> wrapper = new LambdaQueryWrapper<InventoryManagementDO>()
                .like(InventoryManagementDO::getInventoryNumber, "CKPD-").orderByDesc(InventoryManagementDO::getCreateTime);
        // With no earlier number, the sequence starts at 001.
        if (ObjectUtil.isEmpty(list(wrapper))) {
            return "CKPD-" + simpleDateFormat.format(date) + "-" + "001";
        }
        String recentInventoryNumber = list(wrapper).get(0).getInventoryNumber();
        //截取后三位
        String substring = recentInventoryNumber.substring(recentInventoryNumber.length() - 3);
        String threeNumber = incrementString(substring);
        return "CKPD-"+simpleDateFormat.format(date) + "-" + threeNumber;
    }


    /**
     * 生成后三位盘点单号
     *
     * @param numberString
     * @return
     */
    public String incrementString(String numberString) {
        // 删除字符串中的破折号
        String numberWithoutDash = numberString.replaceAll("-", "");

        // 解析为整数
        int number = Integer.parseInt(numberWithoutDash);

        // 自增1
        number++;

        // 将结果转换为字符串格式
        String result = String.format("%03d", number);

        // Removes any dashes, parses the rest as an int, adds one and pads to at least three
        // digits, so "007" becomes "008" and "999" becomes "1000". Text that is not a number
        // throws NumberFormatException.
        return result;
    }

    /**
     * Each condition is added only when its query value is not empty: ids filter with IN, subject
     * name, person and number match with LIKE, and type, status and date must be equal. Rows come
     * newest createTime first, and both pageList and exportInventoryManagement use this filter.
     */
    public LambdaQueryWrapper getWrapper(InventoryManagementQuery inventoryManagementQuery) {
        //组装wrapper: 根据id查询时使用 where id in ()
        LambdaQueryWrapper<InventoryManagementDO> wrapper = new LambdaQueryWrapper<InventoryManagementDO>()
                .in(ObjectUtil.isNotEmpty(inventoryManagementQuery.getIds()), InventoryManagementDO::getId, inventoryManagementQuery.getIds())
                .like(ObjectUtil.isNotEmpty(inventoryManagementQuery.getSubjectName()),
                        InventoryManagementDO::getSubjectName, inventoryManagementQuery.getSubjectName())
                .like(ObjectUtil.isNotEmpty(inventoryManagementQuery.getInventoryPerson()),
                        InventoryManagementDO::getInventoryPerson, inventoryManagementQuery.getInventoryPerson())
                .like(ObjectUtil.isNotEmpty(inventoryManagementQuery.getInventoryNumber()),
                        InventoryManagementDO::getInventoryNumber, inventoryManagementQuery.getInventoryNumber())
                .eq(ObjectUtil.isNotEmpty(inventoryManagementQuery.getInventoryType()),
                        InventoryManagementDO::getInventoryType, inventoryManagementQuery.getInventoryType())
                .eq(ObjectUtil.isNotEmpty(inventoryManagementQuery.getInventoryStatus()),
                        InventoryManagementDO::getInventoryStatus, inventoryManagementQuery.getInventoryStatus())
                .eq(ObjectUtil.isNotEmpty(inventoryManagementQuery.getInventoryDate()),
                        InventoryManagementDO::getInventoryDate, inventoryManagementQuery.getInventoryDate())
                .orderByDesc(InventoryManagementDO::getCreateTime);

        return wrapper;
    }
}
