package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.supply.MaterialsApplicationHandleDetailDO;

/**
 * 物料申请项目涉及信息 服务类
 *
 */
public interface MaterialsApplicationHandleDetailService extends IService<MaterialsApplicationHandleDetailDO> {

}
