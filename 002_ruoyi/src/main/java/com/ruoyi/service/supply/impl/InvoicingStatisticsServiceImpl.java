package com.ruoyi.service.supply.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.supply.InvoicingStatisticsDO;
import com.ruoyi.mapper.supply.InvoicingStatisticsMapper;
import com.ruoyi.service.supply.InvoicingStatisticsService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 进销存统计
 * 服务实现类
 * </p>
 */
@Service
public class InvoicingStatisticsServiceImpl extends ServiceImpl<InvoicingStatisticsMapper, InvoicingStatisticsDO> implements InvoicingStatisticsService {
}
