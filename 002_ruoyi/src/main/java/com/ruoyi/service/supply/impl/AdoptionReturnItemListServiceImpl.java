package com.ruoyi.service.supply.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.supply.AdoptionReturnItemListDO;
import com.ruoyi.mapper.supply.AdoptionReturnItemListMapper;
import com.ruoyi.service.supply.AdoptionReturnItemListService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 领用退货清单 服务实现类
 * </p>
 *
 */
@Service
public class AdoptionReturnItemListServiceImpl extends ServiceImpl<AdoptionReturnItemListMapper, AdoptionReturnItemListDO> implements AdoptionReturnItemListService {

}
