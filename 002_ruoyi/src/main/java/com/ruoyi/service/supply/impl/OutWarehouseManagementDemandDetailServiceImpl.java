/*
 * Sums the delivered quantities of every outbound demand-detail row that belongs to one outbound
 * record, matched by main id.
 */
package com.ruoyi.service.supply.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.supply.OutWarehouseManagementDemandDetailDO;
import com.ruoyi.mapper.supply.OutWarehouseManagementDemandDetailMapper;
import com.ruoyi.mapper.supply.OutWarehouseManagementMapper;
import com.ruoyi.service.supply.OutWarehouseManagementDemandDetailService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 物资出库需求明细信息表(OutWarehouseManagementDemandDetail)应用接口层
 */
@Service
public class OutWarehouseManagementDemandDetailServiceImpl extends ServiceImpl<OutWarehouseManagementDemandDetailMapper, OutWarehouseManagementDemandDetailDO> implements OutWarehouseManagementDemandDetailService {

    @Resource
    private OutWarehouseManagementMapper outWarehouseManagementMapper;

    @Override
    public Long getQuantityDelivered(Long id) {
        Long count = 0L;
        LambdaQueryWrapper<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDOLambdaQueryWrapper = new LambdaQueryWrapper<OutWarehouseManagementDemandDetailDO>()
                .eq(OutWarehouseManagementDemandDetailDO::getMainId, id);
        // Loads every detail row whose main id equals the given id.
        List<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDOList = this.list(outWarehouseManagementDemandDetailDOLambdaQueryWrapper);
        // No detail rows means nothing was delivered, so 0 is returned without looping.
        if (ObjectUtil.isEmpty(outWarehouseManagementDemandDetailDOList)) {
            return 0L;
        }
        for (OutWarehouseManagementDemandDetailDO outWarehouseManagementDemandDetailDO : outWarehouseManagementDemandDetailDOList) {
            // Rows with no delivered count add nothing: counts of 3, null and 5 sum to 8.
            if (ObjectUtil.isNotEmpty(outWarehouseManagementDemandDetailDO.getDeliveredCount())) {
                count += outWarehouseManagementDemandDetailDO.getDeliveredCount();
            }
        }
        return count;
    }
}
