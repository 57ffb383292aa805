/*
 * Runs a nightly job that writes a snapshot of current stock into invoicing statistics records. It
 * loads every stock row and hands their material ids to HandleInvoicingStatistics, which builds
 * the statistics list. For each built entry it finds the stock rows with the same material id,
 * sets the opening quantity and amount from current stock and opening price, clears the inbound
 * amount and saves the entry. An exception while building or saving is printed, and the rest of
 * that run is skipped.
 */
package com.ruoyi.controller.contract;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.ruoyi.entity.supply.InvoicingStatisticsDO;
import com.ruoyi.entity.supply.StockListDO;
import com.ruoyi.handle.supply.HandleInvoicingStatistics;
import com.ruoyi.mapper.supply.StockListMapper;
import com.ruoyi.service.supply.InvoicingStatisticsService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;

/**
 * 定时任务设置
 */
@Configuration
@EnableScheduling
public class ScheduledTasksController{

    @Autowired
    private HandleInvoicingStatistics handleInvoicingStatistics;

    @Resource
    private StockListMapper stockListMapper;

    @Resource
    private InvoicingStatisticsService invoicingStatisticsService;


    /*
    每天凌晨1点汇总进项情况
     */
    @Scheduled(cron = "0 0 1 * * ?")
    public void AppTask01() throws Exception{
        // An empty LambdaQueryWrapper adds no conditions, so every stock row is read.
        List<StockListDO> stockListDOList = stockListMapper.selectList(new LambdaQueryWrapper<>());

        // A null or empty result skips the whole run, so no statistics are built or saved.
        if(ObjectUtil.isNotEmpty(stockListDOList)&&stockListDOList.size()>0){
            //获取所有的库存中商品的id
            List<Long> materialId = stockListDOList.stream().map(m -> m.getMaterialId()).collect(Collectors.toList());

            //构建汇总表格
            try {
                List<InvoicingStatisticsDO> invoicingStatisticsList = handleInvoicingStatistics.createInvoicingStatisticsList(materialId);

                // Each statistics entry is compared with every stock row, so the work grows with
                // the product of the two sizes. If several stock rows share a material id, the
                // same entry is updated and saved once per match, and the last match sets its
                // final values.
                invoicingStatisticsList.forEach(a->{
                    for (StockListDO stockListDO:stockListDOList){
                        //商品id对应上
                        if (Objects.equals(a.getMaterialId(), stockListDO.getMaterialId())){
                            //根据当前库存数量和期初价格，计算总价信息
                            BigDecimal amount = handleInvoicingStatistics.setOutboundAmount(stockListDO.getCurrentStock(), a.getOpeningPrice());
                            //设置期初金额为结余库存部分
                            a.setOpeningAmount(amount);
                            //设置期初数量
                            a.setOpeningQuantity(stockListDO.getCurrentStock());
                            //进项金额不进行汇总
                            a.setInboundAmount(null);
                            //存储到数据库当中
                            invoicingStatisticsService.save(a);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
