/*
 * Records a handling-history row for a material application each time stock is issued from the
 * warehouse against it. The outbound DTO supplies the application id, applicant and outbound
 * number, and the application order itself is loaded only to copy its requisition number onto the
 * new row.
 */
package com.ruoyi.handle.supply;

import com.ruoyi.dto.supply.OutWarehouseManagementDTO;
import com.ruoyi.entity.supply.MaterialsApplicationHandleDetailDO;
import com.ruoyi.entity.supply.MaterialsApplicationMaterialOrderDO;
import com.ruoyi.service.supply.MaterialsApplicationHandleDetailService;
import com.ruoyi.service.supply.MaterialsApplicationMaterialOrderService;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class HandleMaterialApplicationDetail {


    @Resource
    private MaterialsApplicationHandleDetailService materialsApplicationHandleDetailService;

    @Resource
    private MaterialsApplicationMaterialOrderService materialsApplicationMaterialOrderService;


    /**
     * Builds and saves one detail row; the related application must exist, because getById yields
     * null for a missing order and reading its requisition number then throws. The handling text
     * is "仓库出库，出库人:" plus the applicants and a trailing semicolon, and create and update times are
     * both set to now.
     */
    public void setMaterialApplicationHandleDetail(OutWarehouseManagementDTO outWarehouseManagementDTO, String remark) {
        MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO = materialsApplicationMaterialOrderService.getById(outWarehouseManagementDTO.getRelatedMaterialApplicationFormId());
        MaterialsApplicationHandleDetailDO materialsApplicationHandleDetailDO = new MaterialsApplicationHandleDetailDO();
        materialsApplicationHandleDetailDO.setMainId(outWarehouseManagementDTO.getRelatedMaterialApplicationFormId());
        materialsApplicationHandleDetailDO.setHandleTime(new Date());
        materialsApplicationHandleDetailDO.setHandleInformation("仓库出库，" + "出库人:" + outWarehouseManagementDTO.getSuppliesApplicants()+";");
        materialsApplicationHandleDetailDO.setOutWarehouseNumber(outWarehouseManagementDTO.getOutWarehouseNumber());
        materialsApplicationHandleDetailDO.setRemark(remark);
        materialsApplicationHandleDetailDO.setMaterialApplicationNumber(materialsApplicationMaterialOrderDO.getItemRequisitionNumber());
        materialsApplicationHandleDetailDO.setUpdateTime(new Date());
        materialsApplicationHandleDetailDO.setCreateTime(new Date());
        materialsApplicationHandleDetailService.save(materialsApplicationHandleDetailDO);
    }

}
