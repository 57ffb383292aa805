/*
 * Provides MyBatis-Plus's generic row operations for material code records through
 * MaterialCodeMapper, with no methods of its own.
 */
package com.ruoyi.service.supply.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.supply.MaterialCodeDo;
import com.ruoyi.mapper.supply.MaterialCodeMapper;
import com.ruoyi.service.supply.MaterialCodeService;

import org.springframework.stereotype.Service;

@Service
public class MaterialCodeServiceImpl extends ServiceImpl<MaterialCodeMapper, MaterialCodeDo>
        implements MaterialCodeService {
}
