package com.ruoyi.mapper.supply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.supply.InvoicingStatisticsDO;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 进销存统计-物资进销存物资统计
 * </p>
 */
@Mapper
public interface InvoicingStatisticsMapper extends BaseMapper<InvoicingStatisticsDO> {
}
