/*
 * Adds two Long counts keyed by an application order id to the generic MyBatis-Plus CRUD inherited
 * from IService, plus a file import that returns an R result.
 */
package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.common.core.domain.R;
import com.ruoyi.entity.supply.MaterialsApplicationDemandDetailDO;
import com.ruoyi.util.SupplyUtils;

import org.springframework.web.multipart.MultipartFile;

/**
 * 物料申请需求信息 服务类
 *
 */
public interface MaterialsApplicationDemandDetailService extends IService<MaterialsApplicationDemandDetailDO> {

    Long getMaterialsApplicationDemandCount(Long materialsApplicationOrderId);

    Long getMaterialsApplicationDeliveredCount(Long materialsApplicationOrderId);

    /**
     * Takes the uploaded MultipartFile and a SupplyUtils supplied by the caller. No checked
     * exception is declared, so the outcome comes back through the returned R.
     */
    R importMaterialsApplication(MultipartFile file, SupplyUtils supplyUtils);
}
