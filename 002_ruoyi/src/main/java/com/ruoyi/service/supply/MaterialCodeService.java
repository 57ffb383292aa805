package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.supply.MaterialCodeDo;

/**
 * 物料编码 服务类
 *
 */
public interface MaterialCodeService extends IService<MaterialCodeDo> {

}
