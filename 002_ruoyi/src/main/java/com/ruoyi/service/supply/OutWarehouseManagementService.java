/*
 * Declares the outbound warehouse service over OutWarehouseManagementDO. It covers paged listing,
 * detail, export, cancel, edit, print, stock-out, delivery, signing and a workflow callback. Most
 * write operations take an OutWarehouseManagementDTO. One method builds such a DTO from a material
 * application order entity and its demand detail rows, which links this service to the material
 * application entities.
 */
package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.dto.supply.OutWarehouseManagementDTO;
import com.ruoyi.entity.supply.MaterialsApplicationDemandDetailDO;
import com.ruoyi.entity.supply.MaterialsApplicationMaterialOrderDO;
import com.ruoyi.entity.supply.OutWarehouseManagementDO;
import com.ruoyi.query.supply.OutWarehouseManagementQuery;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.supply.OutWarehouseManagementVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 出库管理 服务类
 *
 */
public interface OutWarehouseManagementService extends IService<OutWarehouseManagementDO> {

    PageResultVo<OutWarehouseManagementVO> pageList(OutWarehouseManagementQuery query);

    OutWarehouseManagementVO queryDetail(Long materialsApplicationOrderId);

    void exportList(OutWarehouseManagementQuery query, HttpServletResponse response) throws IOException;

    Boolean cancelDelivery(Long materialsApplicationOrderId);

    void executiveEditor(OutWarehouseManagementDTO outWarehouseManagementDO);

    void clickToPrint(Long materialsApplicationOrderId);

    /**
     * Takes a whole MaterialsApplicationMaterialOrderDO plus a list of demand detail rows, and
     * returns an OutWarehouseManagementDTO derived from them.
     */
    OutWarehouseManagementDTO getMaterialApplicationRelationInformation(MaterialsApplicationMaterialOrderDO processInstanceId,List<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOList);

    /**
     * outOfStock returns a DTO while deliveryFromStorage returns nothing. Both may throw any
     * Exception, so callers must handle failure from either.
     */
    OutWarehouseManagementDTO outOfStock(OutWarehouseManagementDTO outWarehouseManagementDO) throws Exception;

    void deliveryFromStorage(OutWarehouseManagementDTO outWarehouseManagementDO) throws Exception;

    List<OutWarehouseManagementVO> getRelationProject();
    
    void executionBeenSigned(OutWarehouseManagementDTO outWarehouseManagementDO);

    void workFromCallBack(WorkFlowCallBackVO work);
}
