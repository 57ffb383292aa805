/*
 * Rolls the invoicing statistics forward after goods leave the warehouse: each affected material's
 * previous ending figures become its opening figures, the outbound quantity and value are
 * recorded, and new ending quantity, amount and unit price are derived. Outbound value is priced
 * from the material archive's reference price, statistics rows are matched to outbound lines by
 * material id, and all changed rows are written back in one batch update.
 */
package com.ruoyi.handle.supply;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.ruoyi.dto.supply.OutWarehouseManagementDemandDetailDTO;
import com.ruoyi.entity.supply.InvoicingStatisticsDO;
import com.ruoyi.entity.supply.MaterialArchivesDO;
import com.ruoyi.mapper.supply.MaterialArchivesMapper;
import com.ruoyi.mapper.supply.StockListMapper;
import com.ruoyi.service.supply.InvoicingStatisticsService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @Description 物料档案统计
 */
@Component
public class HandleMaterialArchive {

    @Resource
    private StockListMapper stockListMapper;

    @Resource
    private InvoicingStatisticsService invoicingStatisticsService;

    @Resource
    private MaterialArchivesMapper materialArchivesMapper;

    /**
     * Returns without writes when the list is null or empty or when no statistics row exists for
     * its materials; outbound lines whose material has no statistics row are skipped.
     */
    public void updateOutWarehouseData(List<OutWarehouseManagementDemandDetailDTO> outWarehouseManagementDemandDetailDTOList) throws ParseException {


        if (ObjectUtil.isEmpty(outWarehouseManagementDemandDetailDTOList)){

            return;
        }


        // 修改统计表数据
        List<Long> materialIds = outWarehouseManagementDemandDetailDTOList.stream().map(m -> m.getMaterialId()).collect(Collectors.toList());

        // 获取当前物料
        LambdaQueryWrapper<InvoicingStatisticsDO> wrapper = new LambdaQueryWrapper<InvoicingStatisticsDO>()
                .in(InvoicingStatisticsDO::getMaterialId, materialIds);

        List<InvoicingStatisticsDO> invoicingStatisticsDOList = invoicingStatisticsService.list(wrapper);

        if (ObjectUtil.isEmpty(invoicingStatisticsDOList)){
            return;
        }

        List<InvoicingStatisticsDO> updateInvoicingStatisticsDOList = new ArrayList<>();

        // Formatting today as a date and parsing it back gives midnight of the current day in the
        // default time zone, used as the occurrence time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date());
        for (InvoicingStatisticsDO invoicingStatisticsDO: invoicingStatisticsDOList
        ) {

            for (OutWarehouseManagementDemandDetailDTO outWarehouseManagementDemandDetailDTO:outWarehouseManagementDemandDetailDTOList
            ) {

                // A row is rolled once per matching outbound line, so two lines for the same
                // material apply in turn, the second opening from the first's ending, and the row
                // is queued twice.
                if (invoicingStatisticsDO.getMaterialId().equals(outWarehouseManagementDemandDetailDTO.getMaterialId())){

                    // 获取当前物料
                    MaterialArchivesDO materialArchivesDO = materialArchivesMapper.selectById(outWarehouseManagementDemandDetailDTO.getMaterialId());
                    // 发生时间
                    invoicingStatisticsDO.setOccurrenceTime(simpleDateFormat.parse(format));
                    invoicingStatisticsDO.setUpdateTime(new Date());
                    // 出库数量
                    invoicingStatisticsDO.setOutboundCount(outWarehouseManagementDemandDetailDTO.getDeliveryFromStorageCount());
                    // 出库金额
                    BigDecimal outboundAmount = materialArchivesDO.getReferencePrice().multiply(new BigDecimal(Long.valueOf(outWarehouseManagementDemandDetailDTO.getDeliveryFromStorageCount())));
                    // Outbound amount is reference price times quantity, e.g. 18.00 × 4 gives
                    // 72.00. The opening fields below must take the old ending values before those
                    // are recomputed, or opening and ending would end up equal.
                    invoicingStatisticsDO.setOutboundAmount(outboundAmount);

                    // 期初单价
                    invoicingStatisticsDO.setOpeningPrice(invoicingStatisticsDO.getEndingPrice());
                    // 期初数量
                    invoicingStatisticsDO.setOpeningQuantity(invoicingStatisticsDO.getEndingQuantity());
                    // 期初金额
                    invoicingStatisticsDO.setOpeningAmount(invoicingStatisticsDO.getEndingAmount());
                    // 期末数量
                    invoicingStatisticsDO.setEndingQuantity(invoicingStatisticsDO.getOpeningQuantity() - outWarehouseManagementDemandDetailDTO.getDeliveryFromStorageCount());
                    // 期末金额
                    BigDecimal endingAmount = invoicingStatisticsDO.getOpeningAmount().subtract(outboundAmount);
                    // E.g. opening 10 units worth 200.00, less 4 units worth 72.00, leaves 6 units
                    // worth 128.00.
                    invoicingStatisticsDO.setEndingAmount(endingAmount);
                    // 期末单价，按期末金额的小数位数四舍五入
                    // 期末数量为零时沿用期初单价
                    BigDecimal endingQuantity = new BigDecimal(Long.valueOf(invoicingStatisticsDO.getEndingQuantity()));
                    // divide keeps the scale of the ending amount with half-up rounding, so 128.00
                    // / 6 gives 21.33; a zero ending quantity keeps the opening price instead of
                    // dividing by zero.
                    invoicingStatisticsDO.setEndingPrice(endingQuantity.signum() == 0 ? invoicingStatisticsDO.getOpeningPrice() : invoicingStatisticsDO.getEndingAmount().divide(endingQuantity, RoundingMode.HALF_UP));

                    updateInvoicingStatisticsDOList.add(invoicingStatisticsDO);
                }
            }
        }

        invoicingStatisticsService.updateBatchById(updateInvoicingStatisticsDOList);
    }



}
