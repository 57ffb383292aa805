package com.ruoyi.service.supply.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.supply.EquipmentProfitLossMaterialListDO;
import com.ruoyi.mapper.supply.EquipmentProfitLossMaterialListMapper;
import com.ruoyi.service.supply.EquipmentProfitLossMaterialListService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 物料盘盈盘亏清单 服务实现类
 * </p>
 *
 */
@Service
public class EquipmentProfitLossMaterialListServiceImpl extends ServiceImpl<EquipmentProfitLossMaterialListMapper, EquipmentProfitLossMaterialListDO> implements EquipmentProfitLossMaterialListService {

}
