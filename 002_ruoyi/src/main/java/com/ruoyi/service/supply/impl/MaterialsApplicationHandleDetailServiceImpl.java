package com.ruoyi.service.supply.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.supply.MaterialsApplicationHandleDetailDO;
import com.ruoyi.mapper.supply.MaterialsApplicationHandleDetailMapper;
import com.ruoyi.service.supply.MaterialsApplicationHandleDetailService;

import org.springframework.stereotype.Service;

/**
 * 物资需求申请处置单据明细记录(MaterialsApplicationHandleDetail)应用接口层
 */
@Service
public class MaterialsApplicationHandleDetailServiceImpl extends ServiceImpl<MaterialsApplicationHandleDetailMapper, MaterialsApplicationHandleDetailDO> implements MaterialsApplicationHandleDetailService {

}
