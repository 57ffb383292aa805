package com.ruoyi.service.supply.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.supply.EquipmentAllocationDetailDO;
import com.ruoyi.mapper.supply.EquipmentAllocationDetailMapper;
import com.ruoyi.service.supply.EquipmentAllocationDetailService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 设备调拨清单 服务实现类
 * </p>
 *
 */
@Service
public class EquipmentAllocationDetailServiceImpl extends ServiceImpl<EquipmentAllocationDetailMapper, EquipmentAllocationDetailDO> implements EquipmentAllocationDetailService {

}
