/*
 * Builds inventory-count statistics rows from the records that the material-code mapper returns
 * for a query, and writes them to the HTTP response as an Excel workbook. query pads the date
 * range and loads the records. It then either maps each record to one row ("materialAndDate") or
 * merges records that share an item name into one summary row. Material number and unit come from
 * the material archive, and in the grouped case book stock comes from the stock list. exportExcel
 * calls query once and picks the Excel row class by the same summaryType value, so both methods
 * branch on it the same way.
 */
package com.ruoyi.service.supply.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.supply.InventoryManagementListDO;
import com.ruoyi.entity.supply.MaterialArchivesDO;
import com.ruoyi.entity.supply.StockListDO;
import com.ruoyi.mapper.supply.InventoryManagementListMapper;
import com.ruoyi.mapper.supply.MaterialCodeMapper;
import com.ruoyi.query.supply.InventoryStatisticsQuery;
import com.ruoyi.service.supply.InventoryManagementListService;
import com.ruoyi.service.supply.MaterialArchivesService;
import com.ruoyi.service.supply.StockListService;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.vo.supply.InventoryStatisticsExportVO;
import com.ruoyi.vo.supply.InventoryStatisticsVO;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class InventoryManagementListServiceImpl extends ServiceImpl<InventoryManagementListMapper, InventoryManagementListDO> implements InventoryManagementListService {


    /**
     * Looked up by material id to fill material number and unit of measurement in both summary
     * modes.
     */
    @Resource
    private MaterialArchivesService materialArchivesService;

    /**
     * Source of the raw records; only its queryInventoryStatisticsVO method is used here.
     */
    @Resource
    private MaterialCodeMapper materialCodeMapper;

    /**
     * Queried by material id in the grouped mode to fill the book stock count.
     */
    @Resource
    private StockListService stockListService;


    /**
     * Returns null when the mapper yields no records; otherwise it returns one row per record or
     * one per item name, depending on summaryType.
     */
    @Override
    public List<InventoryStatisticsVO> query(InventoryStatisticsQuery inventoryStatisticsQuery) {
        // The bounds arrive as day strings, and appending times makes the range cover whole days:
        // a start day becomes that day at 00:00:00 and an end day that day at 23:59:59. The padded
        // values are written back into the caller's query object before the mapper reads it.
        if (null != inventoryStatisticsQuery.getStartTime()) {
            inventoryStatisticsQuery.setStartTime(inventoryStatisticsQuery.getStartTime() + " 00:00:00");
        }

        if (null != inventoryStatisticsQuery.getEndTime()) {
            inventoryStatisticsQuery.setEndTime(inventoryStatisticsQuery.getEndTime() + " 23:59:59");
        }
        List<InventoryManagementListDO> inventoryManagementListDOS = materialCodeMapper.queryInventoryStatisticsVO(inventoryStatisticsQuery);

        if (ObjectUtil.isNotEmpty(inventoryManagementListDOS)) {
            // summaryType is read with equals only when records exist; any value other than
            // "materialAndDate" selects the grouped branch.
            if (inventoryStatisticsQuery.getSummaryType().equals("materialAndDate")) {

                // One row per record: the record's creation time becomes the occurrence date, and
                // its counts, price, unique code and status are copied unchanged.
                List<InventoryStatisticsVO> inventoryStatisticsVOList = inventoryManagementListDOS.stream().map(m -> {
                    // One archive lookup per record; a missing archive or an empty field leaves
                    // material number or unit unset.
                    MaterialArchivesDO materialArchivesDO1 = materialArchivesService.getById(m.getMaterialId());

                    InventoryStatisticsVO inventoryStatisticsVO1 = new InventoryStatisticsVO();

                    inventoryStatisticsVO1.setOccurrenceDate(m.getCreateTime());

                    inventoryStatisticsVO1.setMaterialId(m.getMaterialId());

                    if (ObjectUtil.isNotEmpty(materialArchivesDO1)) {
                        if (ObjectUtil.isNotEmpty(materialArchivesDO1.getMaterialNumber())) {
                            inventoryStatisticsVO1.setMaterialNumber(materialArchivesDO1.getMaterialNumber());
                        }
                        if (ObjectUtil.isNotEmpty(materialArchivesDO1.getUnitMeasurement())) {
                            inventoryStatisticsVO1.setUnitMeasurement(materialArchivesDO1.getUnitMeasurement());
                        }

                    }
                    inventoryStatisticsVO1.setInventoryCount(m.getInventoryCount());

                    inventoryStatisticsVO1.setStockCount(m.getStockCount());

                    inventoryStatisticsVO1.setMaterialName(m.getItemName());

                    inventoryStatisticsVO1.setMaterialSpecifications(m.getMaterialSpecifications());

                    inventoryStatisticsVO1.setPrice(m.getPrice());

                    inventoryStatisticsVO1.setOneYardPerObject(m.getOneThingOneCode());

                    inventoryStatisticsVO1.setUniqueCode(m.getUniqueCode());

                    inventoryStatisticsVO1.setLossProfitAmount(m.getProfitLossAmount());

                    inventoryStatisticsVO1.setLossProfitVolume(m.getProfitLossVolume());

                    inventoryStatisticsVO1.setStatus(m.getStatus());
                    return inventoryStatisticsVO1;

                }).collect(Collectors.toList());
                return inventoryStatisticsVOList;
            } else {
                // Records are grouped by item name, not by material id, so records with the same
                // name merge into one row.
                Map<String, List<InventoryManagementListDO>> groupedItems = inventoryManagementListDOS.stream()
                        .collect(Collectors.groupingBy(InventoryManagementListDO::getItemName));

                List<InventoryStatisticsVO> inventoryStatisticsVOList = new ArrayList<>();


                for (Map.Entry<String, List<InventoryManagementListDO>> entry : groupedItems.entrySet()) {

                    List<InventoryManagementListDO> inventoryManagementListDOList = entry.getValue();


                    if (ObjectUtil.isNotEmpty(inventoryManagementListDOList)) {
                        // The group's first record supplies the descriptive fields and the
                        // material id used for the archive and stock lookups. Later records in the
                        // group only add to the sums and the joined codes.
                        InventoryManagementListDO inventoryManagementDO = inventoryManagementListDOList.get(0);

                        //获取物资数据
                        MaterialArchivesDO materialArchivesDO = materialArchivesService.getById(inventoryManagementDO.getMaterialId());

                        //获取库存数据
                        List<StockListDO> list = stockListService.list(new LambdaQueryWrapper<StockListDO>().eq(StockListDO::getMaterialId, inventoryManagementDO.getMaterialId()));


                        /** 为InventoryStatisticsVO类设置参数 **/
                        InventoryStatisticsVO inventoryStatisticsVO = new InventoryStatisticsVO();
                        //大类编码
                        inventoryStatisticsVO.setOneYardPerObject(inventoryManagementDO.getOneThingOneCode());
                        //单价
                        inventoryStatisticsVO.setPrice(inventoryManagementDO.getPrice());
                        //物资规格
                        inventoryStatisticsVO.setMaterialSpecifications(inventoryManagementDO.getMaterialSpecifications());
                        //物资名称
                        inventoryStatisticsVO.setMaterialName(inventoryManagementDO.getItemName());
                        //账面库存
                        if (list.size()>0){
                            // When several stock records exist for the material, only the first
                            // one's current stock is used.
                            inventoryStatisticsVO.setStockCount(list.get(0).getCurrentStock());
                        }
                        //物资id
                        inventoryStatisticsVO.setMaterialId(inventoryManagementDO.getMaterialId());

                        //物资编码&计量单位
                        if (ObjectUtil.isNotEmpty(materialArchivesDO)) {
                            if (ObjectUtil.isNotEmpty(materialArchivesDO.getMaterialNumber())) {
                                inventoryStatisticsVO.setMaterialNumber(materialArchivesDO.getMaterialNumber());
                            }
                            if (ObjectUtil.isNotEmpty(materialArchivesDO.getUnitMeasurement())) {
                                inventoryStatisticsVO.setUnitMeasurement(materialArchivesDO.getUnitMeasurement());
                            }
                        }
                        // Sums start at zero and null fields are skipped rather than added, e.g.
                        // inventory counts 5, null and 3 give 8.
                        Long inventoryCount = 0L;

                        Long stockCount = 0L;

                        BigDecimal lossProfitAmount = new BigDecimal(0);

                        Long lossProfitVolume = 0L;


                        for (InventoryManagementListDO inventoryManagementListDO : inventoryManagementListDOList) {
                            //盘点批次
                            if (ObjectUtil.isNotEmpty(inventoryStatisticsVO.getUniqueCode())) {
                                // Unique codes are joined with commas in record order, e.g.
                                // records with codes A and B give "A,B".
                                inventoryStatisticsVO.setUniqueCode(inventoryStatisticsVO.getUniqueCode() + "," + inventoryManagementListDO.getUniqueCode());
                            } else {
                                inventoryStatisticsVO.setUniqueCode(inventoryManagementListDO.getUniqueCode());
                            }

                            //盘点
                            if (ObjectUtil.isNotEmpty(inventoryManagementListDO.getInventoryCount())) {
                                inventoryCount += inventoryManagementListDO.getInventoryCount();
                            }

                            //损益金额（元）
                            if (ObjectUtil.isNotEmpty(inventoryManagementListDO.getProfitLossAmount())) {
                                lossProfitAmount = lossProfitAmount.add(inventoryManagementListDO.getProfitLossAmount());
                            }

                            //损益数量
                            if (ObjectUtil.isNotEmpty(inventoryManagementListDO.getProfitLossVolume())) {
                                lossProfitVolume += inventoryManagementListDO.getProfitLossVolume();
                            }
                        }

                        //盘点数量
                        inventoryStatisticsVO.setInventoryCount(inventoryCount);
                        //账面数量，无库存记录时为0
                        if (list.isEmpty()) {
                            // Without any stock record the book count is set to zero instead of
                            // staying null.
                            inventoryStatisticsVO.setStockCount(stockCount);
                        }
                        //损益金额(元)
                        inventoryStatisticsVO.setLossProfitAmount(lossProfitAmount);
                        //损益数量
                        inventoryStatisticsVO.setLossProfitVolume(lossProfitVolume);
                        inventoryStatisticsVOList.add(inventoryStatisticsVO);
                    }

                }

                return inventoryStatisticsVOList;
            }
        }

        // Callers must handle null here. exportExcel treats it as an empty list.
        return null;
    }

    @Override
    public void exportExcel(InventoryStatisticsQuery inventoryStatisticsQuery, HttpServletResponse response) throws IOException {

        List<InventoryStatisticsVO> inventoryStatisticsVOList =  query(inventoryStatisticsQuery);
        if (inventoryStatisticsVOList == null) {
            inventoryStatisticsVOList = new ArrayList<>();
        }
        // "materialAndDate" (one row per record, as query() builds it) takes the VO layout with
        // the occurrence date; every other value uses the export VO.
        if (inventoryStatisticsQuery.getSummaryType().equals("materialAndDate")){
            // Sheet title and sheet name are both 盘点统计表, and XSSF produces the .xlsx format.
            Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("盘点统计表", "盘点统计表", ExcelType.XSSF), InventoryStatisticsVO.class, inventoryStatisticsVOList);
            // The download name is 盘点统计表- followed by the current date as yyyy-MM-dd, handed to
            // ExcelUtil.ExcelExport with the workbook.
            Date d1 = new Date();
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
            String fileName = sdf3.format(d1);
            ExcelUtil.ExcelExport(response, workbook, "盘点统计表-" + fileName);
        }else {
            List<InventoryStatisticsExportVO> inventoryStatisticsExportVOList =  inventoryStatisticsVOList.stream().map(m ->{
                InventoryStatisticsExportVO inventoryStatisticsExportVO = new InventoryStatisticsExportVO();
                // Spring's BeanUtils copies properties by matching name and compatible type, so
                // only properties the export class shares with the row class reach the sheet.
                BeanUtils.copyProperties(m,inventoryStatisticsExportVO);
               return inventoryStatisticsExportVO;
            }).collect(Collectors.toList());

            Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("盘点统计表", "盘点统计表", ExcelType.XSSF), InventoryStatisticsExportVO.class, inventoryStatisticsExportVOList);
            Date d1 = new Date();
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
            String fileName = sdf3.format(d1);
            ExcelUtil.ExcelExport(response, workbook, "盘点统计表-" + fileName);
        }

    }


}
