/*
 * Keeps a per-material, per-day statistics table of stock movements in step with warehouse forms:
 * adding or editing a material, inbound, outbound, stock counts, loss or gain reports, receiving,
 * returns and equipment recovery. Each form handler collects the material ids from its detail
 * lines and loads the rows whose occurrence date equals today's "yyyy-MM-dd" string. Where a
 * handler creates missing rows, it does that first and then updates the rows that already existed.
 * Updates mostly copy the previous ending price, quantity and amount into the opening fields and
 * then apply the movement. Material archive rows supply names, specifications and prices, and
 * stock list rows supply the current stock for updateOutWarehouseDataHandle. The only shared state
 * is the three injected beans; every call builds its own date formatter.
 */
package com.ruoyi.handle.supply;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.cloud.commons.lang.StringUtils;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.ruoyi.dto.HandlelnvoicingDto;
import com.ruoyi.dto.supply.EquipmentProfitLossMaterialListDTO;
import com.ruoyi.dto.supply.InWarehouseManagementDetailDTO;
import com.ruoyi.dto.supply.InventoryManagementListDTO;
import com.ruoyi.dto.supply.MaterialArchivesDTO;
import com.ruoyi.entity.supply.AdoptionReturnItemListDO;
import com.ruoyi.entity.supply.InWarehouseManagementDetailDO;
import com.ruoyi.entity.supply.InvoicingStatisticsDO;
import com.ruoyi.entity.supply.MaterialArchivesDO;
import com.ruoyi.entity.supply.OutWarehouseManagementDemandDetailDO;
import com.ruoyi.entity.supply.StockListDO;
import com.ruoyi.mapper.supply.MaterialArchivesMapper;
import com.ruoyi.mapper.supply.StockListMapper;
import com.ruoyi.service.supply.InvoicingStatisticsService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * 处理表单保存时和进销存统计数据保存
 */
@Component
public class HandleInvoicingStatistics {

    /**
     * Stock rows looked up by material id; updateStockMaterial writes into them and
     * updateOutWarehouseDataHandle reads current stock from them.
     */
    @Resource
    private StockListMapper stockListMapper;

    /**
     * Every read and write of statistics rows in this class goes through this service: list,
     * getOne, save, saveBatch, updateById and updateBatchById.
     */
    @Resource
    private InvoicingStatisticsService invoicingStatisticsService;

    /**
     * Source of each material's name, number, specification, unit, reference price and price; most
     * handlers query it once per matched detail line.
     */
    @Resource
    private MaterialArchivesMapper materialArchivesMapper;

    /**
     * 修改物资时，将库存管理中关联的关键字冗余过去
     *
     * @param materialArchivesDTO
     */
    public void updateStockMaterial(MaterialArchivesDTO materialArchivesDTO) {
        // Only one stock row is fetched for the material id; when none exists nothing is written,
        // so the edit reaches only the material archive.
        StockListDO stockListDO = stockListMapper.OnBasisMaterialIdGetStockListDO(materialArchivesDTO.getId());
        // The stock row keeps its own copies of the material's descriptive fields and reference
        // price, so these are overwritten from the edited material while quantities stay
        // untouched.
        if (ObjectUtil.isNotEmpty(stockListDO)) {
            stockListDO.setMaterialName(materialArchivesDTO.getMaterialName());
            stockListDO.setMaterialSpecification(materialArchivesDTO.getMaterialSpecification());
            stockListDO.setAssociatedSupplier(materialArchivesDTO.getAssociatedSupplier());
            stockListDO.setAssociatedSupplierId(materialArchivesDTO.getAssociatedSupplierId());
            stockListDO.setUnitMeasurement(materialArchivesDTO.getUnitMeasurement());
            stockListDO.setReferencePrice(materialArchivesDTO.getReferencePrice());
            stockListDO.setUpdateTime(new Date());
            // Written back by the primary key of the row just fetched, so the row must still exist
            // when this runs.
            stockListMapper.updateById(stockListDO);
        }
    }

    /**
     * 添加物资时将数据保存到进销存统计
     * @param materialArchivesDO
     */
    public void saveInvoicingStatisticsDO(MaterialArchivesDO materialArchivesDO) throws ParseException {
        // Builds the first statistics row for a newly added material: every count and amount
        // starts at zero, and both the opening and the ending unit price take the reference price.
        InvoicingStatisticsDO invoicingStatisticsDO = new InvoicingStatisticsDO();
        invoicingStatisticsDO.setCreateTime(new Date());
        invoicingStatisticsDO.setUpdateTime(new Date());
        //设置发生日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting and then parsing with "yyyy-MM-dd" drops the time of day, so the stored
        // occurrence time is today's midnight in the default time zone, which is what the
        // date-only lookups elsewhere in this class compare against.
        String format = formatter.format(new Date());
        invoicingStatisticsDO.setOccurrenceTime(formatter.parse(format));
        invoicingStatisticsDO.setItemNumber(materialArchivesDO.getMaterialNumber());
        invoicingStatisticsDO.setItemName(materialArchivesDO.getMaterialName());
        invoicingStatisticsDO.setMaterialId(materialArchivesDO.getId());
        invoicingStatisticsDO.setSpecificationsModels(materialArchivesDO.getMaterialSpecification());
        invoicingStatisticsDO.setMeasureUnit(materialArchivesDO.getUnitMeasurement());
        // 添加物料做的请求，所以用参考价格充当期初单价
        invoicingStatisticsDO.setOpeningPrice(materialArchivesDO.getReferencePrice());
        // The amounts are zero even though a price is set, because the quantity is zero: 0 units
        // at any price give 0.
        invoicingStatisticsDO.setOpeningAmount(new BigDecimal(0));
        invoicingStatisticsDO.setOpeningQuantity(0L);
        invoicingStatisticsDO.setInboundCount(0L);
        invoicingStatisticsDO.setInboundAmount(new BigDecimal(0));
        invoicingStatisticsDO.setOutboundAmount(new BigDecimal(0));
        invoicingStatisticsDO.setOutboundCount(0L);
        //盘亏
        invoicingStatisticsDO.setCountProfitLossAmount(new BigDecimal(0));
        invoicingStatisticsDO.setCountProfitLossQuantity(0L);
        //盘赢
        invoicingStatisticsDO.setProfitLossAmount(new BigDecimal(0));
        invoicingStatisticsDO.setProfitLossQuantity(0L);
        //领用
        invoicingStatisticsDO.setAmountReceived(new BigDecimal(0));
        invoicingStatisticsDO.setQuantityReceived(0L);
        //退料
        invoicingStatisticsDO.setReturnAmount(new BigDecimal(0));
        invoicingStatisticsDO.setReturnQuantity(0L);
        //回收
        invoicingStatisticsDO.setRecoveredAmount(new BigDecimal(0));
        invoicingStatisticsDO.setRecoveredQuantity(0L);
        //期末单价
        invoicingStatisticsDO.setEndingPrice(materialArchivesDO.getReferencePrice());
        invoicingStatisticsDO.setEndingAmount(new BigDecimal(0));
        //期末库存
        invoicingStatisticsDO.setEndingQuantity(0L);
        // 0 marks the row as not deleted.
        invoicingStatisticsDO.setIsDeleted(0);
        // Inserts without checking for an existing row today, so calling this twice on the same
        // day for one material leaves two rows.
        invoicingStatisticsService.save(invoicingStatisticsDO);
    }

    /**
     * 修改物资的时候更新期初期末数据
     *
     * @param materialArchivesDO
     * @param id
     */
    public void updateOpeningEndingPrice(MaterialArchivesDO materialArchivesDO, Long id) throws ParseException {
        // The query selects every row for this material id, newest occurrence date first.
        LambdaQueryWrapper<InvoicingStatisticsDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(InvoicingStatisticsDO::getMaterialId, id);
        wrapper.orderByDesc(InvoicingStatisticsDO::getOccurrenceTime);
        // getOne takes the latest row for this material id; with none the result is null and the
        // setters below throw.
        InvoicingStatisticsDO invoicingStatisticsDO = invoicingStatisticsService.getOne(wrapper, false);
        // Only the descriptive fields and the two unit prices change; counts, quantities and
        // amounts keep their stored values, so the ending amount is not recomputed from the new
        // price.
        invoicingStatisticsDO.setItemNumber(materialArchivesDO.getMaterialNumber());
        invoicingStatisticsDO.setItemName(materialArchivesDO.getMaterialName());
        invoicingStatisticsDO.setSpecificationsModels(materialArchivesDO.getMaterialSpecification());
        invoicingStatisticsDO.setMeasureUnit(materialArchivesDO.getUnitMeasurement());
        invoicingStatisticsDO.setOpeningPrice(materialArchivesDO.getReferencePrice());
        invoicingStatisticsDO.setEndingPrice(materialArchivesDO.getReferencePrice());
        invoicingStatisticsDO.setUpdateTime(new Date());
        //设置发生日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String format = formatter.format(new Date());
        // Moves the latest row's occurrence date to today, so later same-day lookups by today's
        // date find this row.
        invoicingStatisticsDO.setOccurrenceTime(formatter.parse(format));
        invoicingStatisticsService.updateById(invoicingStatisticsDO);
    }

    /**
     * 入库申请/入库单更新进销存统计数据
     *
     * @param inWarehouseManagementDetailDTOList
     */
    public void inStockUpdateInvoicingStatistics(List<InWarehouseManagementDetailDO> inWarehouseManagementDetailDTOList) throws ParseException {
        //进销存统计入库事件待保存集合
        List<InvoicingStatisticsDO> updateInvoicingStatisticsDOList = new ArrayList<>();
        //当前时间，用来选择当前发生日期的详情记录
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date as a string, used as a query value and parsed back into a midnight Date for
        // any new rows.
        String format = simpleDateFormat.format(new Date());
        // A null or empty list returns before any query, so no empty IN clause is ever built.
        if (ObjectUtil.isEmpty(inWarehouseManagementDetailDTOList)) {
            return;
        }
        // The id list may hold repeats when several detail lines share a material; the IN clause
        // still returns each matching row once.
        List<Long> materialIds = inWarehouseManagementDetailDTOList.stream().map(m -> m.getMaterialId()).collect(Collectors.toList());
        LambdaQueryWrapper<InvoicingStatisticsDO> wrapper = new LambdaQueryWrapper<>();
        // Rows are looked up by today's date as a "yyyy-MM-dd" string and the listed material ids;
        // materials without a row today get a new row, and existing rows are updated.
        wrapper.eq(InvoicingStatisticsDO::getOccurrenceTime, format);
        wrapper.in(InvoicingStatisticsDO::getMaterialId, materialIds);
        List<InvoicingStatisticsDO> invoicingStatisticsDOList = invoicingStatisticsService.list(wrapper);
        // Keeps the detail lines whose material has no statistics row today; these need new rows,
        // and the rest are applied to the loaded rows below.
        List<InWarehouseManagementDetailDO> newDetailList = withoutTodayRow(inWarehouseManagementDetailDTOList, InWarehouseManagementDetailDO::getMaterialId, invoicingStatisticsDOList);
        if (ObjectUtil.isNotEmpty(newDetailList)) {
            //今天没有进销存统计数据的物资，新建不存在的入库事件
            for (InWarehouseManagementDetailDO inWarehouseManagementDetailDTO : newDetailList) {
                // One new row per detail line, so when two new lines carry the same material, two
                // rows for it are inserted.
                InvoicingStatisticsDO invoicingStatisticsDO =new InvoicingStatisticsDO();
                // A detail line whose material id has no archive row is skipped and gets no
                // statistics row.
                MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(inWarehouseManagementDetailDTO.getMaterialId());
                if(ObjectUtil.isNotEmpty(materialArchivesDO)) {
                    if (materialArchivesDO.getMaterialName() != null) {
                        invoicingStatisticsDO.setItemName(materialArchivesDO.getMaterialName());
                    }
                    if (materialArchivesDO.getReferencePrice() != null) {
                        invoicingStatisticsDO.setInboundAmount(materialArchivesDO.getReferencePrice());
                    }
                    if (materialArchivesDO.getMaterialNumber() != null) {
                        invoicingStatisticsDO.setItemNumber(materialArchivesDO.getMaterialNumber());
                    }if (materialArchivesDO.getId() != null) {
                        invoicingStatisticsDO.setMaterialId(materialArchivesDO.getId());
                    }
                    if (materialArchivesDO.getMaterialSpecification() != null) {
                        invoicingStatisticsDO.setSpecificationsModels(materialArchivesDO.getMaterialSpecification());
                    }
                    if (materialArchivesDO.getUnitMeasurement() != null) {
                        invoicingStatisticsDO.setMeasureUnit(materialArchivesDO.getUnitMeasurement());
                    }
                    //设置当前日期
                    invoicingStatisticsDO.setOccurrenceTime(simpleDateFormat.parse(format));
                    invoicingStatisticsDO.setUpdateTime(new Date());
                    //入库数量
                    invoicingStatisticsDO.setInboundCount(inWarehouseManagementDetailDTO.getActualWarehouseingQuantity());
                    //入库金额
                    Long actualWarehouseingQuantity = inWarehouseManagementDetailDTO.getActualWarehouseingQuantity();
                    BigDecimal referencePrice = materialArchivesDO.getReferencePrice();
                    if (actualWarehouseingQuantity != null && referencePrice != null) {
                        BigDecimal actualWarehouseingQuantityBigDecimal = new BigDecimal(actualWarehouseingQuantity);
                        BigDecimal inboundAmount = actualWarehouseingQuantityBigDecimal.multiply(referencePrice);
                        invoicingStatisticsDO.setInboundAmount(inboundAmount);
                    }
                    //期初单价
                    invoicingStatisticsDO.setOpeningPrice(materialArchivesDO.getReferencePrice());
                    //期初库存
                    invoicingStatisticsDO.setOpeningQuantity(0L);
                    //期初金额
                    BigDecimal number = new BigDecimal("0.0");
                    invoicingStatisticsDO.setOpeningAmount(number);
                    //期末库存
                    invoicingStatisticsDO.setEndingQuantity(inWarehouseManagementDetailDTO.getActualWarehouseingQuantity());
                    //期末金额=期初+入库总金额
                    BigDecimal endingAmount = inWarehouseManagementDetailDTO.getTotalPrice();
                    invoicingStatisticsDO.setEndingAmount(endingAmount);
                    //期末单价
                    invoicingStatisticsDO.setEndingPrice(invoicingStatisticsDO.getOpeningPrice());
                    setEndingPriceByAmount(invoicingStatisticsDO);
                    invoicingStatisticsDO.setIsDeleted(0);
                    updateInvoicingStatisticsDOList.add(invoicingStatisticsDO);
                }
            }
            // Inserts all new rows in one batch; the list is then cleared so the update phase
            // below reuses it for existing rows only.
            invoicingStatisticsService.saveBatch(updateInvoicingStatisticsDOList);
            updateInvoicingStatisticsDOList.clear();
        }
        // This list holds only rows loaded before the inserts, so the rows just created are not
        // updated a second time.
        if (ObjectUtil.isNotEmpty(invoicingStatisticsDOList)) {
            //进销存表不为空，更新已存在的入库数据
            for (InvoicingStatisticsDO invoicingStatisticsDO : invoicingStatisticsDOList) {
                // Each loaded row is matched against every detail line; a material on two lines
                // gets both movements in turn and is queued for update twice.
                for (InWarehouseManagementDetailDO inWarehouseManagementDetailDTO : inWarehouseManagementDetailDTOList) {
                    if (invoicingStatisticsDO.getMaterialId().equals(inWarehouseManagementDetailDTO.getMaterialId())) {
                        //更新更新时间
                        invoicingStatisticsDO.setUpdateTime(new Date());
                        //入库数量
                        invoicingStatisticsDO.setInboundCount(inWarehouseManagementDetailDTO.getActualWarehouseingQuantity() + (invoicingStatisticsDO.getInboundCount() == null ? 0L : invoicingStatisticsDO.getInboundCount()));
                        //入库金额
                        if (inWarehouseManagementDetailDTO.getTotalPrice() != null) {
                            invoicingStatisticsDO.setInboundAmount(invoicingStatisticsDO.getInboundAmount() == null ?
                                    inWarehouseManagementDetailDTO.getTotalPrice() : invoicingStatisticsDO.getInboundAmount().add(inWarehouseManagementDetailDTO.getTotalPrice()));
                        }
                        //期初单价
                        invoicingStatisticsDO.setOpeningPrice(invoicingStatisticsDO.getEndingPrice());
                        //期初库存
                        invoicingStatisticsDO.setOpeningQuantity(invoicingStatisticsDO.getEndingQuantity());
                        //期初金额
                        invoicingStatisticsDO.setOpeningAmount(invoicingStatisticsDO.getEndingAmount());
                        //期末库存=真实期初+入库库存
                        invoicingStatisticsDO.setEndingQuantity((invoicingStatisticsDO.getOpeningQuantity() == null ? 0L : invoicingStatisticsDO.getOpeningQuantity()) + inWarehouseManagementDetailDTO.getActualWarehouseingQuantity());
                        //期末金额=期初+入库总金额
                        if (ObjectUtil.isNotEmpty(invoicingStatisticsDO.getOpeningAmount()) && ObjectUtil.isNotEmpty(inWarehouseManagementDetailDTO.getTotalPrice())) {
                            BigDecimal endingAmount = invoicingStatisticsDO.getOpeningAmount().add(inWarehouseManagementDetailDTO.getTotalPrice());
                            invoicingStatisticsDO.setEndingAmount(endingAmount);
                        }
                        // The ending price is ending amount / ending quantity, rounded half-up to
                        // 2 decimals; with a zero or null quantity the previous ending price
                        // stays.
                        if (invoicingStatisticsDO.getEndingAmount() != null && invoicingStatisticsDO.getEndingQuantity() != null) {
                            BigDecimal endingAmount = invoicingStatisticsDO.getEndingAmount();
                            BigDecimal endingQuantity = new BigDecimal(invoicingStatisticsDO.getEndingQuantity());
                            // 计算期末价格
                            if (endingQuantity.compareTo(BigDecimal.ZERO) != 0) { // 防止除以零
                                BigDecimal endingPrice = endingAmount.divide(endingQuantity, 2, BigDecimal.ROUND_HALF_UP);
                                invoicingStatisticsDO.setEndingPrice(endingPrice);
                            }
                        }
                        updateInvoicingStatisticsDOList.add(invoicingStatisticsDO);
                    }
                }
            }
            // Updates every matched row by its id in one batch.
            invoicingStatisticsService.updateBatchById(updateInvoicingStatisticsDOList);
        }
    }

    /**
     * 出库申请/出库单更新进销存统计数据
     *
     * @param outWarehouseManagementDemandDetailDTOList
     */
    public void updateOutWarehouseData(List<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDTOList) throws ParseException {
        //进销存统计出库事件待保存集合
        List<InvoicingStatisticsDO> updateInvoicingStatisticsDOList = new ArrayList<>();
        //当前时间，用来选择当前发生日期的详情记录
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date string, used for the lookup and parsed into midnight for new rows.
        String format = simpleDateFormat.format(new Date());
        // A null or empty list returns before any query.
        if (ObjectUtil.isEmpty(outWarehouseManagementDemandDetailDTOList)) {
            return;
        }
        List<Long> materialIds = outWarehouseManagementDemandDetailDTOList.stream().map(m -> m.getMaterialId()).collect(Collectors.toList());
        LambdaQueryWrapper<InvoicingStatisticsDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(InvoicingStatisticsDO::getOccurrenceTime, format);
        wrapper.in(InvoicingStatisticsDO::getMaterialId, materialIds);
        List<InvoicingStatisticsDO> invoicingStatisticsDOList = invoicingStatisticsService.list(wrapper);
        // Detail lines whose material has no row today get a new outbound row below; the rest
        // update the loaded rows.
        List<OutWarehouseManagementDemandDetailDO> newDetailList = withoutTodayRow(outWarehouseManagementDemandDetailDTOList, OutWarehouseManagementDemandDetailDO::getMaterialId, invoicingStatisticsDOList);
        if (ObjectUtil.isNotEmpty(newDetailList)) {
            //今天没有进销存统计数据的物资，新建不存在的出库事件
            for (OutWarehouseManagementDemandDetailDO inWarehouseManagementDetailDTO : newDetailList) {
                // One new row per such line, so a material repeated across new lines gets several
                // rows.
                InvoicingStatisticsDO invoicingStatisticsDO =new InvoicingStatisticsDO();
                // Lines whose material has no archive row are skipped.
                MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(inWarehouseManagementDetailDTO.getMaterialId());
                if(ObjectUtil.isNotEmpty(materialArchivesDO)) {
                    if (materialArchivesDO.getMaterialName() != null) {
                        invoicingStatisticsDO.setItemName(materialArchivesDO.getMaterialName());
                    }
                    if (materialArchivesDO.getReferencePrice() != null) {
                        // A new outbound row starts with an inbound amount of zero, set only when
                        // the material has a reference price.
                        invoicingStatisticsDO.setInboundAmount(BigDecimal.ZERO);
                    }
                    if (materialArchivesDO.getMaterialNumber() != null) {
                        invoicingStatisticsDO.setItemNumber(materialArchivesDO.getMaterialNumber());
                    }if (materialArchivesDO.getId() != null) {
                        invoicingStatisticsDO.setMaterialId(materialArchivesDO.getId());
                    }
                    if (materialArchivesDO.getMaterialSpecification() != null) {
                        invoicingStatisticsDO.setSpecificationsModels(materialArchivesDO.getMaterialSpecification());
                    }
                    if (materialArchivesDO.getUnitMeasurement() != null) {
                        invoicingStatisticsDO.setMeasureUnit(materialArchivesDO.getUnitMeasurement());
                    }
                    //设置当前日期
                    invoicingStatisticsDO.setOccurrenceTime(simpleDateFormat.parse(format));
                    invoicingStatisticsDO.setUpdateTime(new Date());
                    //出库数量
                    invoicingStatisticsDO.setOutboundCount(inWarehouseManagementDetailDTO.getDeliveryFromStorageCount());
                    //出库金额
                    Long actualWarehouseingQuantity = inWarehouseManagementDetailDTO.getDeliveryFromStorageCount();
                    BigDecimal referencePrice = materialArchivesDO.getReferencePrice();
                    if (actualWarehouseingQuantity != null && referencePrice != null) {
                        BigDecimal actualWarehouseingQuantityBigDecimal = new BigDecimal(actualWarehouseingQuantity);
                        BigDecimal inboundAmount = actualWarehouseingQuantityBigDecimal.multiply(referencePrice);
                        invoicingStatisticsDO.setOutboundAmount(inboundAmount);
                    }
                    //期初单价
                    invoicingStatisticsDO.setOpeningPrice(materialArchivesDO.getReferencePrice());
                    //期初库存
                    invoicingStatisticsDO.setOpeningQuantity(0L);
                    //期初金额
                    BigDecimal number = new BigDecimal("0.0");
                    invoicingStatisticsDO.setOpeningAmount(number);
                    //期末库存
                    invoicingStatisticsDO.setEndingQuantity(0L);
                    //期末单价
                    invoicingStatisticsDO.setEndingPrice(invoicingStatisticsDO.getOpeningPrice());
                    invoicingStatisticsDO.setIsDeleted(0);
                    updateInvoicingStatisticsDOList.add(invoicingStatisticsDO);
                }
            }
            // Inserts the new rows, then clears the list so the update phase holds only existing
            // rows.
            invoicingStatisticsService.saveBatch(updateInvoicingStatisticsDOList);
            updateInvoicingStatisticsDOList.clear();
        }
        // Only rows that existed before this call are updated here.
        if (ObjectUtil.isNotEmpty(invoicingStatisticsDOList)) {
            //进销存表不为空，更新已存在的出库数据
            for (InvoicingStatisticsDO invoicingStatisticsDO : invoicingStatisticsDOList) {
                for (OutWarehouseManagementDemandDetailDO inWarehouseManagementDetailDTO : outWarehouseManagementDemandDetailDTOList) {
                    if (invoicingStatisticsDO.getMaterialId().equals(inWarehouseManagementDetailDTO.getMaterialId())) {
                        // The material's reference price is read afresh for each matched line.
                        MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(inWarehouseManagementDetailDTO.getMaterialId());
                        //出库数量
                        invoicingStatisticsDO.setOutboundCount((invoicingStatisticsDO.getOutboundCount() == null ? 0L : invoicingStatisticsDO.getOutboundCount()) + inWarehouseManagementDetailDTO.getDeliveryFromStorageCount());
                        //出库金额=出库数量*参考单价
                        BigDecimal outboundAmount = materialArchivesDO.getReferencePrice().multiply(new BigDecimal(inWarehouseManagementDetailDTO.getDeliveryFromStorageCount()));
                        // Outbound amount accumulates the same way: the new product is added to
                        // any earlier amount.
                        invoicingStatisticsDO.setOutboundAmount(invoicingStatisticsDO.getOutboundAmount() == null ? outboundAmount : invoicingStatisticsDO.getOutboundAmount().add(outboundAmount));
                        //期初单价
                        invoicingStatisticsDO.setOpeningPrice(invoicingStatisticsDO.getEndingPrice());
                        //期初库存
                        invoicingStatisticsDO.setOpeningQuantity(invoicingStatisticsDO.getEndingQuantity());
                        //期初金额
                        invoicingStatisticsDO.setOpeningAmount(invoicingStatisticsDO.getEndingAmount());
                        //期末库存=期初-出库
                        invoicingStatisticsDO.setEndingQuantity((invoicingStatisticsDO.getOpeningQuantity() == null ? 0L : invoicingStatisticsDO.getOpeningQuantity()) - inWarehouseManagementDetailDTO.getDeliveryFromStorageCount());
                        //期末金额=期初-出库金额
                        if (invoicingStatisticsDO.getOpeningAmount() != null) {
                            invoicingStatisticsDO.setEndingAmount(invoicingStatisticsDO.getOpeningAmount().subtract(outboundAmount));
                        }
                        // Recomputes the ending price as amount / quantity to 2 decimals, half-up,
                        // and skips it when the quantity is zero.
                        if (invoicingStatisticsDO.getEndingAmount() != null && invoicingStatisticsDO.getEndingQuantity() != null) {
                            BigDecimal endingAmount = invoicingStatisticsDO.getEndingAmount();
                            BigDecimal endingQuantity = new BigDecimal(invoicingStatisticsDO.getEndingQuantity());
                            // 计算期末价格
                            if (endingQuantity.compareTo(BigDecimal.ZERO) != 0) { // 防止除以零
                                BigDecimal endingPrice = endingAmount.divide(endingQuantity, 2, BigDecimal.ROUND_HALF_UP);
                                invoicingStatisticsDO.setEndingPrice(endingPrice);
                            }
                        }
                        updateInvoicingStatisticsDOList.add(invoicingStatisticsDO);
                    }
                }
            }
            // Writes all matched rows by id.
            invoicingStatisticsService.updateBatchById(updateInvoicingStatisticsDOList);
        }
    }

    /**
     * 库管盘点更新进销存统计数据
     *
     * @param inventoryManagementList
     */
    public void updateInventoryManagementInvoicingStatistics(List<InventoryManagementListDTO> inventoryManagementList) throws ParseException {
        // A null or empty list returns without querying.
        if (ObjectUtil.isEmpty(inventoryManagementList)) {
            return;
        }
        List<Long> materialId = inventoryManagementList.stream().map(m -> m.getMaterialId()).collect(Collectors.toList());
        // Today's rows for the listed materials are looked up; without any the method returns at
        // the next check.
        List<InvoicingStatisticsDO> invoicingStatistics = getTodayInvoicingStatisticsList(materialId);
        // No row is created here, so counted materials without a row today are not recorded.
        if (ObjectUtil.isEmpty(invoicingStatistics)) {
            return;
        }
        // Rows are queued here and written in one batch at the end.
        List<InvoicingStatisticsDO> updateInvoicingStatisticsDOList = new ArrayList<>();
        //当前时间，用来选择当前发生日期的详情记录
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date());
        // Each loaded row is matched against every count line with the same material id.
        for (InvoicingStatisticsDO invoicingStatisticsDO : invoicingStatistics) {
            for (InventoryManagementListDTO inventoryManagementListDTO : inventoryManagementList) {
                if (invoicingStatisticsDO.getMaterialId().equals(inventoryManagementListDTO.getMaterialId())) {
                    // The reference price for the loss amount comes from the material archive.
                    MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(inventoryManagementListDTO.getMaterialId());
                    //设置发生日期
                    invoicingStatisticsDO.setOccurrenceTime(simpleDateFormat.parse(format));
                    //更新更新时间
                    invoicingStatisticsDO.setUpdateTime(new Date());
                    //盘亏金额=盘点数量*参考价格
                    BigDecimal countProfitLossAmount = new BigDecimal(0);
                    // The loss quantity and amount are overwritten, not added, so a second count
                    // today replaces the first; e.g. count 4 at 2.50 gives 10.00.
                    if (ObjectUtil.isNotEmpty(inventoryManagementListDTO.getInventoryCount())) {
                        invoicingStatisticsDO.setCountProfitLossQuantity(inventoryManagementListDTO.getInventoryCount());
                        countProfitLossAmount = materialArchivesDO.getReferencePrice().multiply(new BigDecimal(inventoryManagementListDTO.getInventoryCount()));
                        invoicingStatisticsDO.setCountProfitLossAmount(countProfitLossAmount);
                    }
                    //期初单价
                    invoicingStatisticsDO.setOpeningPrice(invoicingStatisticsDO.getEndingPrice());
                    //期初库存
                    invoicingStatisticsDO.setOpeningQuantity(invoicingStatisticsDO.getEndingQuantity());
                    //期初金额
                    invoicingStatisticsDO.setOpeningAmount(invoicingStatisticsDO.getEndingAmount());
                    if (ObjectUtil.isNotEmpty(inventoryManagementListDTO.getInventoryCount())) {
                        //期末库存=期初-盘亏
                        invoicingStatisticsDO.setEndingQuantity(invoicingStatisticsDO.getOpeningQuantity() - inventoryManagementListDTO.getInventoryCount());
                    }
                    //期末金额=期初-盘亏金额
                    BigDecimal endingAmount = invoicingStatisticsDO.getOpeningAmount().subtract(countProfitLossAmount);
                    invoicingStatisticsDO.setEndingAmount(endingAmount);
                    //期末单价
                    setEndingPriceByAmount(invoicingStatisticsDO);
                    updateInvoicingStatisticsDOList.add(invoicingStatisticsDO);
                }
            }
        }
        // Writes all matched rows by id.
        invoicingStatisticsService.updateBatchById(updateInvoicingStatisticsDOList);
    }


    /**
     * 报废单/报损更新进销存统计数据
     *
     * @param equipmentProfitLossMaterialListDTOList
     */
    public void updateProfitLossInvoicingStatistics(List<EquipmentProfitLossMaterialListDTO> equipmentProfitLossMaterialListDTOList) throws ParseException {
        // A null or empty list returns without querying.
        if (ObjectUtil.isEmpty(equipmentProfitLossMaterialListDTOList)) {
            return;
        }
        List<Long> materialIds = equipmentProfitLossMaterialListDTOList.stream().map(m -> m.getMaterialId()).collect(Collectors.toList());
        // Like the inbound and outbound paths, this lookup is limited to today's date.
        List<InvoicingStatisticsDO> invoicingStatisticsDOList = getTodayInvoicingStatisticsList(materialIds);
        // No new row is created, so reported materials without a row today are not recorded.
        if (ObjectUtil.isEmpty(invoicingStatisticsDOList)) {
            return;
        }
        List<InvoicingStatisticsDO> updateInvoicingStatisticsDOList = new ArrayList<>();
        //当前时间，用来选择当前发生日期的详情记录
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date());
        // Each loaded row is matched against every report line with the same material id.
        for (InvoicingStatisticsDO invoicingStatisticsDO : invoicingStatisticsDOList) {
            for (EquipmentProfitLossMaterialListDTO equipmentProfitLossMaterialListDTO : equipmentProfitLossMaterialListDTOList) {
                if (invoicingStatisticsDO.getMaterialId().equals(equipmentProfitLossMaterialListDTO.getMaterialId())) {
                    //盘亏
                    if("损".equals(equipmentProfitLossMaterialListDTO.getLossProfitWay())){
                        MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(equipmentProfitLossMaterialListDTO.getMaterialId());
                        //设置发生日期
                        invoicingStatisticsDO.setOccurrenceTime(simpleDateFormat.parse(format));
                        //更新更新时间
                        invoicingStatisticsDO.setUpdateTime(new Date());
                        // The quantity and amount are overwritten, not added; the amount is
                        // reference price × quantity.
                        invoicingStatisticsDO.setProfitLossQuantity(equipmentProfitLossMaterialListDTO.getLossProfitQuantity());
                        BigDecimal profitLossAmount = materialArchivesDO.getReferencePrice().multiply(new BigDecimal(equipmentProfitLossMaterialListDTO.getLossProfitQuantity()));
                        invoicingStatisticsDO.setProfitLossAmount(profitLossAmount);
                        //期初单价
                        invoicingStatisticsDO.setOpeningPrice(invoicingStatisticsDO.getEndingPrice());
                        //期初库存
                        invoicingStatisticsDO.setOpeningQuantity(invoicingStatisticsDO.getEndingQuantity());
                        //期初金额
                        invoicingStatisticsDO.setOpeningAmount(invoicingStatisticsDO.getEndingAmount());
                        //期末库存=期初-盘亏
                        invoicingStatisticsDO.setEndingQuantity(invoicingStatisticsDO.getOpeningQuantity()-equipmentProfitLossMaterialListDTO.getLossProfitQuantity());
                        //期末金额=期初-金额
                        BigDecimal endingAmount = invoicingStatisticsDO.getOpeningAmount().subtract(profitLossAmount);
                        invoicingStatisticsDO.setEndingAmount(endingAmount);
                        //期末单价
                        setEndingPriceByAmount(invoicingStatisticsDO);
                        updateInvoicingStatisticsDOList.add(invoicingStatisticsDO);
                        //盘赢
                    }else{
                        MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(equipmentProfitLossMaterialListDTO.getMaterialId());
                        //设置发生日期
                        invoicingStatisticsDO.setOccurrenceTime(simpleDateFormat.parse(format));
                        //更新更新时间
                        invoicingStatisticsDO.setUpdateTime(new Date());
                        // Both branches write the same quantity and amount fields; the stock-count
                        // handler above writes the separate count-loss fields.
                        invoicingStatisticsDO.setProfitLossQuantity(equipmentProfitLossMaterialListDTO.getLossProfitQuantity());
                        BigDecimal profitLossAmount = materialArchivesDO.getReferencePrice().multiply(new BigDecimal(equipmentProfitLossMaterialListDTO.getLossProfitQuantity()));
                        invoicingStatisticsDO.setProfitLossAmount(profitLossAmount);
                        //期初单价
                        invoicingStatisticsDO.setOpeningPrice(invoicingStatisticsDO.getEndingPrice());
                        //期初库存
                        invoicingStatisticsDO.setOpeningQuantity(invoicingStatisticsDO.getEndingQuantity());
                        //期初金额
                        invoicingStatisticsDO.setOpeningAmount(invoicingStatisticsDO.getEndingAmount());
                        //期末库存=期初+盘赢
                        invoicingStatisticsDO.setEndingQuantity(invoicingStatisticsDO.getOpeningQuantity()+equipmentProfitLossMaterialListDTO.getLossProfitQuantity());
                        //期末金额=期初+金额
                        BigDecimal endingAmount = invoicingStatisticsDO.getOpeningAmount().add(profitLossAmount);
                        invoicingStatisticsDO.setEndingAmount(endingAmount);
                        //期末单价
                        setEndingPriceByAmount(invoicingStatisticsDO);
                        updateInvoicingStatisticsDOList.add(invoicingStatisticsDO);
                    }
                }
            }
        }
        // Writes all matched rows by id.
        invoicingStatisticsService.updateBatchById(updateInvoicingStatisticsDOList);
    }

    /**
     * 采用单/填写退料项更新进销存统计数据
     *
     * @param adoptionReturnItemListDTOList
     */
    public void updateAdoptionInvoicingStatistics(List<AdoptionReturnItemListDO> adoptionReturnItemListDTOList) throws ParseException {
        List<InvoicingStatisticsDO> updateInvoicingStatisticsDOList = new ArrayList<>();
        //当前时间，用来选择当前发生日期的详情记录
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date string, parsed into midnight when an existing row is rewritten.
        String format = simpleDateFormat.format(new Date());
        // A null or empty list returns without querying.
        if (ObjectUtil.isEmpty(adoptionReturnItemListDTOList)) {
            return;
        }
        List<Long> materialId = adoptionReturnItemListDTOList.stream().map(m -> m.getMaterialId()).collect(Collectors.toList());
        //查询今天的数据
        // Today's rows for the listed materials; materials without one get a new row.
        List<InvoicingStatisticsDO> invoicingStatistics =getTodayInvoicingStatisticsList(materialId);
        // Items whose material has no row today get a new one; the rest update the loaded rows.
        List<AdoptionReturnItemListDO> newItemList = withoutTodayRow(adoptionReturnItemListDTOList, AdoptionReturnItemListDO::getMaterialId, invoicingStatistics);
        if (ObjectUtil.isNotEmpty(newItemList)) {
            //如果今天的数据为空就创建今天的数据
            for (AdoptionReturnItemListDO adoptionReturnItemListDTO : newItemList) {
                // The new row comes from the material archive, with the opening price set to the
                // price when it is above zero and to the reference price otherwise.
                InvoicingStatisticsDO invoicingStatisticsDO =createInvoicingStatisticsDO(adoptionReturnItemListDTO.getMaterialId());
                // Neither branch touches the opening or ending quantities, so receiving does not
                // change a row's stock balance.
                invoicingStatisticsDO.setQuantityReceived(adoptionReturnItemListDTO.getAdoptionCount());
                // Amount received = count × opening price, e.g. 3 × 4.00 = 12.00; null when either
                // value is missing.
                BigDecimal bigDecimal = setOutboundAmount(adoptionReturnItemListDTO.getAdoptionCount(), invoicingStatisticsDO.getOpeningPrice());
                invoicingStatisticsDO.setAmountReceived(bigDecimal);
                // Each new row is inserted on its own, so one row per item even when items repeat
                // a material.
                invoicingStatisticsService.save(invoicingStatisticsDO);
            }
        }
        // Only rows loaded before the inserts are updated below.
        if (ObjectUtil.isNotEmpty(invoicingStatistics)) {
            //更新领用操作
            for (InvoicingStatisticsDO invoicingStatisticsDO : invoicingStatistics) {
                for (AdoptionReturnItemListDO adoptionReturnItemListDTO : adoptionReturnItemListDTOList) {
                    // Each loaded row is matched against every item with the same material id.
                    if (invoicingStatisticsDO.getMaterialId().equals(adoptionReturnItemListDTO.getMaterialId())) {
                        MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(adoptionReturnItemListDTO.getMaterialId());
                        //设置发生日期
                        invoicingStatisticsDO.setOccurrenceTime(simpleDateFormat.parse(format));
                        //更新更新时间
                        invoicingStatisticsDO.setUpdateTime(new Date());
                        //领用数量
                        invoicingStatisticsDO.setQuantityReceived(adoptionReturnItemListDTO.getAdoptionCount() + (invoicingStatisticsDO.getQuantityReceived() == null ? 0L : invoicingStatisticsDO.getQuantityReceived()));
                        //领用金额=领用数量*参考单价
                        BigDecimal amountReceived = materialArchivesDO.getReferencePrice().multiply(new BigDecimal(adoptionReturnItemListDTO.getAdoptionCount()));
                        invoicingStatisticsDO.setAmountReceived(invoicingStatisticsDO.getAmountReceived() == null ? amountReceived : amountReceived.add(invoicingStatisticsDO.getAmountReceived()));
                        updateInvoicingStatisticsDOList.add(invoicingStatisticsDO);
                    }
                }
            }
            // The collected rows were loaded from the table and are updated by id.
            invoicingStatisticsService.updateBatchById(updateInvoicingStatisticsDOList);
        }
    }

    /**
     * 退货更新进销存统计数据
     *
     * @param adoptionReturnItemListDTO
     */
    public void updateReturnInvoicingStatistics(AdoptionReturnItemListDO adoptionReturnItemListDTO) throws ParseException {
        // A null item returns without querying.
        if (ObjectUtil.isEmpty(adoptionReturnItemListDTO)) {
            return;
        }
        List<InvoicingStatisticsDO> updateInvoicingStatisticsDOList = new ArrayList<>();
        //当前时间，用来选择当前发生日期的详情记录
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date());
        // A one-element id list lets the shared today lookup serve a single item.
        List<Long> materialId = new ArrayList<>();
        materialId.add(adoptionReturnItemListDTO.getMaterialId());
        // When no row exists for today, the empty-list branch runs and a new row for today is created.
        List<InvoicingStatisticsDO> invoicingStatistics =getTodayInvoicingStatisticsList(materialId);
        if (ObjectUtil.isEmpty(invoicingStatistics)) {
            //第一次更新退料的数据的时候，判断今天是否有数据，如果没有就建一个
            InvoicingStatisticsDO invoicingStatisticsDO =createInvoicingStatisticsDO(adoptionReturnItemListDTO.getMaterialId());
            // Return quantity and amount = count × opening price; the stock quantities stay unset.
            invoicingStatisticsDO.setReturnQuantity(adoptionReturnItemListDTO.getAdoptionCount());
            BigDecimal bigDecimal = setOutboundAmount(adoptionReturnItemListDTO.getAdoptionCount(), invoicingStatisticsDO.getOpeningPrice());
            invoicingStatisticsDO.setReturnAmount(bigDecimal);
            invoicingStatisticsService.save(invoicingStatisticsDO);
        } else {
            //更新退货操作
            for (InvoicingStatisticsDO invoicingStatisticsDO : invoicingStatistics) {
                MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(adoptionReturnItemListDTO.getMaterialId());
                //设置发生日期
                invoicingStatisticsDO.setOccurrenceTime(simpleDateFormat.parse(format));
                //更新更新时间
                invoicingStatisticsDO.setUpdateTime(new Date());
                //退货数量
                invoicingStatisticsDO.setReturnQuantity(adoptionReturnItemListDTO.getAdoptionCount() + (invoicingStatisticsDO.getReturnQuantity() == null ? 0L : invoicingStatisticsDO.getReturnQuantity()));
                //退货金额=退货数量*参考单价
                BigDecimal returnAmount = materialArchivesDO.getReferencePrice().multiply(new BigDecimal(adoptionReturnItemListDTO.getAdoptionCount()));
                invoicingStatisticsDO.setReturnAmount(invoicingStatisticsDO.getReturnAmount() == null ? returnAmount : returnAmount.add(invoicingStatisticsDO.getReturnAmount()));
                updateInvoicingStatisticsDOList.add(invoicingStatisticsDO);
            }
            // Writes the updated rows by id.
            invoicingStatisticsService.updateBatchById(updateInvoicingStatisticsDOList);
        }
    }

    /**
     * 设备退货实体更新进销存统计数据
     *
     * @param inWarehouseManagementDetailDTOList
     */
    public void updateEquipmentReturn(List<InWarehouseManagementDetailDTO> inWarehouseManagementDetailDTOList) throws ParseException {
        // A null or empty list returns without querying.
        if (ObjectUtil.isEmpty(inWarehouseManagementDetailDTOList)) {
            return;
        }
        List<Long> materialId = inWarehouseManagementDetailDTOList.stream().map(m -> m.getMaterialId()).collect(Collectors.toList());
        // Without rows for today for these materials the method returns here.
        List<InvoicingStatisticsDO> invoicingStatistics =getTodayInvoicingStatisticsList(materialId);
        if (ObjectUtil.isEmpty(invoicingStatistics)) {
            return;
        }
        // Rows are queued and written in one batch at the end.
        List<InvoicingStatisticsDO> updateInvoicingStatisticsDOList = new ArrayList<>();
        //当前时间，用来选择当前发生日期的详情记录
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date());
        // Each loaded row is matched against every detail line with the same material id.
        for (InvoicingStatisticsDO invoicingStatisticsDO : invoicingStatistics) {
            for (InWarehouseManagementDetailDTO inWarehouseManagementDetailDTO : inWarehouseManagementDetailDTOList) {
                if (invoicingStatisticsDO.getMaterialId().equals(inWarehouseManagementDetailDTO.getMaterialId())) {
                    MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(inWarehouseManagementDetailDTO.getMaterialId());
                    //设置发生日期
                    invoicingStatisticsDO.setOccurrenceTime(simpleDateFormat.parse(format));
                    //更新更新时间
                    invoicingStatisticsDO.setUpdateTime(new Date());
                    //回收数量
                    invoicingStatisticsDO.setRecoveredQuantity(inWarehouseManagementDetailDTO.getRecoveryNumber().longValue() + (invoicingStatisticsDO.getRecoveredQuantity() == null ? 0L : invoicingStatisticsDO.getRecoveredQuantity()));
                    //回收金额=回收数量*参考单价
                    BigDecimal recoveredAmount = materialArchivesDO.getReferencePrice().multiply(new BigDecimal(inWarehouseManagementDetailDTO.getRecoveryNumber().longValue()));
                    invoicingStatisticsDO.setRecoveredAmount(invoicingStatisticsDO.getRecoveredAmount() == null ? recoveredAmount : recoveredAmount.add(invoicingStatisticsDO.getRecoveredAmount()));
                    updateInvoicingStatisticsDOList.add(invoicingStatisticsDO);
                }
            }
        }
        // Writes all matched rows by id; opening and ending values are left as they were.
        invoicingStatisticsService.updateBatchById(updateInvoicingStatisticsDOList);
    }

    /**
     * 更具id查找是否有当天的数据
     */
    public List<InvoicingStatisticsDO> getInvoicingStatisticsList(Long materialIds) {
        // A null id returns a new empty list without querying.
        if (ObjectUtil.isEmpty(materialIds)) {
            return new ArrayList<>();
        }
        //当前时间，用来选择当前发生日期的详情记录
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date());
        LambdaQueryWrapper<InvoicingStatisticsDO> wrapper = new LambdaQueryWrapper<>();
        // Matches one material id on today's date string, so the result is that material's rows
        // for today.
        wrapper.eq(InvoicingStatisticsDO::getOccurrenceTime, format);
        wrapper.eq(InvoicingStatisticsDO::getMaterialId, materialIds);
        List<InvoicingStatisticsDO> invoicingStatisticsDOList = invoicingStatisticsService.list(wrapper);
        return invoicingStatisticsDOList;
    }

    /**
     * 更具id查找是否有当天的数据
     */
    public InvoicingStatisticsDO getInvoicingStatistics(Long materialIds) {
        // A null id returns an empty object rather than null; updateOutWarehouseDataHandle treats
        // an object without an item name as "no row today".
        if (ObjectUtil.isEmpty(materialIds)) {
            return new InvoicingStatisticsDO();
        }
        //当前时间，用来选择当前发生日期的详情记录
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date());
        LambdaQueryWrapper<InvoicingStatisticsDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(InvoicingStatisticsDO::getOccurrenceTime, format);
        wrapper.eq(InvoicingStatisticsDO::getMaterialId, materialIds);
        // The single-argument getOne expects at most one match, so MyBatis-Plus raises an error
        // when a material has several rows today.
        InvoicingStatisticsDO invoicingStatisticsDOList = invoicingStatisticsService.getOne(wrapper);
        return invoicingStatisticsDOList;
    }

    /**
     * 找出一天前的数据
     * @param materialIds
     * @return
     */
    public InvoicingStatisticsDO getInvoicingStatisticsCalendar(Long materialIds) {
        if (ObjectUtil.isEmpty(materialIds)) {
            // A null id returns null without querying.
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The Calendar moves the current moment back one day and keeps the time of day; that Date
        // is the value compared.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date format =calendar.getTime();
        LambdaQueryWrapper<InvoicingStatisticsDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(InvoicingStatisticsDO::getOccurrenceTime, format);
        wrapper.eq(InvoicingStatisticsDO::getMaterialId, materialIds);
        InvoicingStatisticsDO invoicingStatisticsDOList = invoicingStatisticsService.getOne(wrapper);
        return invoicingStatisticsDOList;
    }

    /**
     * 创建进销存统计DO数据（单个）
     *
     * @param materialId
     */
    public InvoicingStatisticsDO createInvoicingStatisticsDO(Long materialId) throws ParseException {
        //当前时间，用来选择当前发生日期的详情记录
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date string, parsed back into midnight for the occurrence time.
        String format = simpleDateFormat.format(new Date());
        InvoicingStatisticsDO invoicingStatisticsDO = new InvoicingStatisticsDO();
        // When the material has no archive row, the returned object carries only occurrence and
        // create times, with no material id.
        MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(materialId);
        if (ObjectUtil.isNotEmpty(materialArchivesDO)) {
            if (materialArchivesDO.getMaterialName() != null) {
                invoicingStatisticsDO.setItemName(materialArchivesDO.getMaterialName());
            }
            // The inbound amount starts at zero only for materials that have a reference price.
            if (materialArchivesDO.getReferencePrice() != null) {
                // The inbound amount starts at zero.
                invoicingStatisticsDO.setInboundAmount(BigDecimal.ZERO);
            }
            if (materialArchivesDO.getMaterialNumber() != null) {
                invoicingStatisticsDO.setItemNumber(materialArchivesDO.getMaterialNumber());
            }
            if (materialArchivesDO.getId() != null) {
                invoicingStatisticsDO.setMaterialId(materialArchivesDO.getId());
            }
            if (materialArchivesDO.getMaterialSpecification() != null) {
                invoicingStatisticsDO.setSpecificationsModels(materialArchivesDO.getMaterialSpecification());
            }
            if (materialArchivesDO.getUnitMeasurement() != null) {
                invoicingStatisticsDO.setMeasureUnit(materialArchivesDO.getUnitMeasurement());
            }
            // The opening price is the price when above zero, otherwise the reference price, e.g.
            // price 0 and reference 5.00 give 5.00.
            if (materialArchivesDO.getPrice() != null && materialArchivesDO.getPrice().compareTo(BigDecimal.ZERO) > 0) {
                invoicingStatisticsDO.setOpeningPrice(materialArchivesDO.getPrice());
            } else {
                invoicingStatisticsDO.setOpeningPrice(materialArchivesDO.getReferencePrice());
            }
        }
        //设置当前日期
        invoicingStatisticsDO.setOccurrenceTime(simpleDateFormat.parse(format));
        // The object is not saved here, and isDeleted and updateTime are left to the caller.
        invoicingStatisticsDO.setCreateTime(new Date());
        return invoicingStatisticsDO;
    }

    /**
     * 创建进销存统计DO数据（多个）
     *
     * @param materialId
     */
    public List<InvoicingStatisticsDO> createInvoicingStatisticsList(List<Long> materialId) throws ParseException {
        //当前时间，用来选择当前发生日期的详情记录
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date());
        // Parsed once, so every row built below shares the same midnight Date.
        Date occurrenceTime = simpleDateFormat.parse(format);
        // One query loads the archives for all ids; ids without an archive produce no row.
        List<MaterialArchivesDO> materialArchivesDOS = materialArchivesMapper.selectList(new LambdaQueryWrapper<MaterialArchivesDO>()
                .in(MaterialArchivesDO::getId, materialId));
        List<InvoicingStatisticsDO> invoicingStatisticsDOList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(materialArchivesDOS) && materialArchivesDOS.size() > 0) {
            materialArchivesDOS.forEach(materialArchivesDO -> {
                InvoicingStatisticsDO invoicingStatisticsDO = new InvoicingStatisticsDO();
                // Spring's BeanUtils.copyProperties first copies every property whose name matches
                // on both classes and whose types are assignable; the setters below then fill the
                // fields whose names differ.
                BeanUtils.copyProperties(materialArchivesDO, invoicingStatisticsDO);
                if (materialArchivesDO.getMaterialName() != null) {
                    invoicingStatisticsDO.setItemName(materialArchivesDO.getMaterialName());
                }
                if (materialArchivesDO.getReferencePrice() != null) {
                    invoicingStatisticsDO.setInboundAmount(materialArchivesDO.getReferencePrice());
                }
                if (materialArchivesDO.getMaterialNumber() != null) {
                    invoicingStatisticsDO.setItemNumber(materialArchivesDO.getMaterialNumber());
                }
                if (materialArchivesDO.getId() != null) {
                    invoicingStatisticsDO.setMaterialId(materialArchivesDO.getId());
                }
                if (materialArchivesDO.getMaterialSpecification() != null) {
                    invoicingStatisticsDO.setSpecificationsModels(materialArchivesDO.getMaterialSpecification());
                }
                if (materialArchivesDO.getUnitMeasurement() != null) {
                    invoicingStatisticsDO.setMeasureUnit(materialArchivesDO.getUnitMeasurement());
                }
                // 有单价时用单价作为期初单价，否则用参考价格
                if (materialArchivesDO.getPrice() != null && materialArchivesDO.getPrice().compareTo(BigDecimal.ZERO) > 0) {
                    invoicingStatisticsDO.setOpeningPrice(materialArchivesDO.getPrice());
                } else {
                    invoicingStatisticsDO.setOpeningPrice(materialArchivesDO.getReferencePrice());
                }
                //设置当前日期
                try {
                    invoicingStatisticsDO.setOccurrenceTime(simpleDateFormat.parse(format));
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                //设置当前日期
                invoicingStatisticsDO.setOccurrenceTime(occurrenceTime);
                // Each row is marked not deleted and stamped with a create time, but not saved;
                // the caller persists the list.
                invoicingStatisticsDO.setIsDeleted(0);
                invoicingStatisticsDO.setCreateTime(new Date());
                invoicingStatisticsDOList.add(invoicingStatisticsDO);
            });
        }
        // The list is empty when no archive matched any id.
        return invoicingStatisticsDOList;
    }

    /**
     * Today's rows for several materials in one query; every caller in this class passes an id
     * list built from a non-empty input.
     */
    private List<InvoicingStatisticsDO> getTodayInvoicingStatisticsList(List<Long> materialIds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        LambdaQueryWrapper<InvoicingStatisticsDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(InvoicingStatisticsDO::getOccurrenceTime, simpleDateFormat.format(new Date()));
        wrapper.in(InvoicingStatisticsDO::getMaterialId, materialIds);
        return invoicingStatisticsService.list(wrapper);
    }

    /**
     * 今天还没有进销存统计数据的明细
     */
    private <T> List<T> withoutTodayRow(List<T> details, Function<T, Long> materialId, List<InvoicingStatisticsDO> todayRows) {
        // The material ids already present in today's rows; they are used to filter the detail
        // lines.
        List<Long> existingMaterialIds = todayRows.stream().map(InvoicingStatisticsDO::getMaterialId).collect(Collectors.toList());
        // Keeps, in their original order, the detail lines whose material id is not among them,
        // duplicates included.
        return details.stream().filter(d -> !existingMaterialIds.contains(materialId.apply(d))).collect(Collectors.toList());
    }

    /**
     * Derives the ending price from the ending amount and quantity, and changes nothing when the
     * amount is null or the quantity is null or zero.
     */
    private void setEndingPriceByAmount(InvoicingStatisticsDO invoicingStatisticsDO) {
        Long endingQuantity = invoicingStatisticsDO.getEndingQuantity();
        if (invoicingStatisticsDO.getEndingAmount() != null && endingQuantity != null && endingQuantity != 0) {
            // Divides to 2 decimals, half-up, e.g. 10.00 / 3 = 3.33 and 62.50 / 5 = 12.50.
            invoicingStatisticsDO.setEndingPrice(invoicingStatisticsDO.getEndingAmount().divide(new BigDecimal(endingQuantity), 2, BigDecimal.ROUND_HALF_UP));
        }
    }

    /**
     * 计算金额，金额=价格*数量
     */
    public BigDecimal setOutboundAmount(Long actualWarehouseingQuantity, BigDecimal referencePrice) {
        // Amount = quantity × price, e.g. 7 × 1.20 = 8.40; it returns null when either argument is
        // null, so callers may store null.
        if (actualWarehouseingQuantity != null && referencePrice != null) {
            BigDecimal actualWarehouseingQuantityBigDecimal = new BigDecimal(actualWarehouseingQuantity);
            BigDecimal inboundAmount = actualWarehouseingQuantityBigDecimal.multiply(referencePrice);
            return inboundAmount;
        }
        return null;
    }

    /**
     * 按操作类型更新当天的进销存统计数据
     *
     * @param handlelnvoicingDtoList
     */
    public void updateOutWarehouseDataHandle(List<HandlelnvoicingDto> handlelnvoicingDtoList) throws ParseException {
        //当前时间，用来选择当前发生日期的详情记录
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDateStr = simpleDateFormat. format(new Date());
        // Midnight of today, set on every row this method writes.
        Date occurrenceTime = simpleDateFormat.parse(currentDateStr);
        // A null or empty list returns before any query.
        if (ObjectUtil.isEmpty(handlelnvoicingDtoList)) {
            return;
        }
        // Each entry is processed on its own, with its own lookups and its own write.
        for (HandlelnvoicingDto handlelnvoicingDto : handlelnvoicingDtoList) {
            Long materialId = handlelnvoicingDto.getMaterialId();
            // Today's single row for the material, or an empty object when the id is null.
            InvoicingStatisticsDO invoicingStatistics =getInvoicingStatistics(materialId);
            InvoicingStatisticsDO invoicingStatisticsDO =new InvoicingStatisticsDO();
            // A missing row or one without an item name is replaced by a fresh one built from the
            // archive; otherwise the found row is copied into a new object.
            if (ObjectUtil.isEmpty(invoicingStatistics) || StringUtils.isEmpty(invoicingStatistics.getItemName())) {
                //今天没有数据就新建一个
               invoicingStatisticsDO = createInvoicingStatisticsDO(materialId);
            }else{
                // The copied id is what the final check uses to update the existing row instead of
                // inserting a new one.
                BeanUtils.copyProperties(invoicingStatistics,invoicingStatisticsDO);
            }
            if(invoicingStatisticsDO==null)continue;
            //设置当前日期
            invoicingStatisticsDO.setOccurrenceTime(occurrenceTime);
            invoicingStatisticsDO.setUpdateTime(new Date());
            invoicingStatisticsDO.setIsDeleted(0);
            // Entries whose material has no stock row, or a stock row without a material name, are
            // skipped entirely and nothing is written for them.
            StockListDO stockListDO =stockListMapper.selectOne(new LambdaQueryWrapper<StockListDO>().eq(StockListDO::getMaterialId, materialId));
            if (ObjectUtil.isNotEmpty(stockListDO) && StringUtils.isNotEmpty(stockListDO.getMaterialName())) {
                //期初单价设置物料的单价
               MaterialArchivesDO materialArchivesDO =  materialArchivesMapper.selectById(materialId);
                if(materialArchivesDO!=null){
                    BigDecimal price = materialArchivesDO.getPrice();
                    BigDecimal referencePrice = materialArchivesDO.getReferencePrice();
                    if(price!=null && price.compareTo(BigDecimal.ZERO)>0){
                        invoicingStatisticsDO.setOpeningPrice(price);
                    }else{
                        invoicingStatisticsDO.setOpeningPrice(referencePrice);
                    }
                }
                //期末库存
                invoicingStatisticsDO.setEndingQuantity(stockListDO.getCurrentStock());
                //期末单价取期初单价
                invoicingStatisticsDO.setEndingPrice(invoicingStatisticsDO.getOpeningPrice());
                //期末金额
                BigDecimal amounts = setOutboundAmount(stockListDO.getCurrentStock(), invoicingStatisticsDO.getOpeningPrice());
                invoicingStatisticsDO.setEndingAmount(amounts);
                //金额=数量*期初单价(实时影响的是期初单价)
                BigDecimal amount = setOutboundAmount(handlelnvoicingDto.getCount(), invoicingStatisticsDO.getOpeningPrice());
                // Type 1 is inbound, 2 outbound, 3 received, 4 returned, 5 gain and 7 loss; any
                // other type changes no counter, but the refreshed row is still saved.
                switch (handlelnvoicingDto.getType()) {
                    case 1:
                        //入库数量修改
                        invoicingStatisticsDO.setInboundCount((invoicingStatisticsDO.getInboundCount() == null) ?
                                handlelnvoicingDto.getCount() : handlelnvoicingDto.getCount() + invoicingStatisticsDO.getInboundCount());
                        invoicingStatisticsDO.setInboundAmount((invoicingStatisticsDO.getInboundAmount() == null) ?
                                amount : amount.add(invoicingStatisticsDO.getInboundAmount()));
                        break;
                    case 2:
                        invoicingStatisticsDO.setOutboundCount((invoicingStatisticsDO.getOutboundCount() == null) ?
                                handlelnvoicingDto.getCount() : handlelnvoicingDto.getCount() + invoicingStatisticsDO.getOutboundCount());
                        invoicingStatisticsDO.setOutboundAmount((invoicingStatisticsDO.getOutboundAmount() == null) ?
                                amount : amount.add(invoicingStatisticsDO.getOutboundAmount()));
                        break;
                    case 3:
                        //领用
                        invoicingStatisticsDO.setQuantityReceived((invoicingStatisticsDO.getQuantityReceived() == null) ?
                                handlelnvoicingDto.getCount() : handlelnvoicingDto.getCount() + invoicingStatisticsDO.getQuantityReceived());
                        invoicingStatisticsDO.setAmountReceived((invoicingStatisticsDO.getAmountReceived() == null) ?
                                amount : amount.add(invoicingStatisticsDO.getAmountReceived()));
                        break;
                    case 4:
                        //退货
                        invoicingStatisticsDO.setReturnQuantity((invoicingStatisticsDO.getReturnQuantity() == null) ?
                                handlelnvoicingDto.getCount() : handlelnvoicingDto.getCount() + invoicingStatisticsDO.getReturnQuantity());
                        invoicingStatisticsDO.setReturnAmount((invoicingStatisticsDO.getReturnAmount() == null) ?
                                amount : amount.add(invoicingStatisticsDO.getReturnAmount()));
                        break;
                    case 5:
                        //盘盈
                        invoicingStatisticsDO.setProfitLossQuantity((invoicingStatisticsDO.getProfitLossQuantity() == null) ?
                                handlelnvoicingDto.getCount() : handlelnvoicingDto.getCount() + invoicingStatisticsDO.getProfitLossQuantity());
                        invoicingStatisticsDO.setProfitLossAmount((invoicingStatisticsDO.getProfitLossAmount() == null) ?
                                amount : amount.add(invoicingStatisticsDO.getProfitLossAmount()));
                        break;
                    case 7:
                        //盘亏
                        invoicingStatisticsDO.setCountProfitLossQuantity((invoicingStatisticsDO.getCountProfitLossQuantity() == null) ?
                                handlelnvoicingDto.getCount() : handlelnvoicingDto.getCount() + invoicingStatisticsDO.getCountProfitLossQuantity());
                        invoicingStatisticsDO.setCountProfitLossAmount((invoicingStatisticsDO.getCountProfitLossAmount() == null) ?
                                amount : amount.add(invoicingStatisticsDO.getCountProfitLossAmount()));
                    default:
                        break;
                }
                    // A row carrying an id is updated in place; one without an id, from
                    // createInvoicingStatisticsDO, is inserted.
                    if(null!=invoicingStatisticsDO.getId()){
                        invoicingStatisticsService.updateById(invoicingStatisticsDO);
                    }else{
                        invoicingStatisticsService.save(invoicingStatisticsDO);
                    }
                }
            }

        }


 }
