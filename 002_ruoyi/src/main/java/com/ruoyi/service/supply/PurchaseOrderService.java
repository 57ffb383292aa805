/*
 * Declares the purchase order service over PurchaseOrderDO. It covers paged listing and export,
 * application, approval, editing, detail lookup, an initiating step, a Long-to-String listing,
 * related-form lookup and workflow callbacks. Its file import has the same MultipartFile and
 * SupplyUtils parameters as the one on the material application demand detail service.
 */
package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.supply.PurchaseOrderDTO;
import com.ruoyi.entity.supply.PurchaseOrderDO;
import com.ruoyi.query.supply.PurchaseOrderQuery;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.SupplyUtils;
import com.ruoyi.vo.supply.PurchaseOrderVO;
import com.ruoyi.vo.supply.RelatedPurchaseFormVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * 采购单表 服务类
 *
 */
public interface PurchaseOrderService extends IService<PurchaseOrderDO> {

    //采购单列表
    PageResultVo<PurchaseOrderVO> getPurchaseOrderPageQuery(PurchaseOrderQuery purchaseOrderQuery);

    void exportPurchaseOrder(PurchaseOrderQuery purchaseOrderQuery,HttpServletResponse response) throws IOException;

    /**
     * purchaseApplication may throw any Exception, unlike the approval and editor methods, which
     * declare none.
     */
    void purchaseApplication(PurchaseOrderDTO purchaseOrderDTO) throws Exception;

    void executiveApproval(PurchaseOrderDTO purchaseOrderDTO);

    PurchaseOrderVO getDetail(Long purchaseOrderId);

    void executiveEditor(PurchaseOrderDTO purchaseOrderDTO);

    void initiatingOperation(Long purchaseOrderId);

    Map<Long, String> getPurchaseList();

    List<RelatedPurchaseFormVO> getRelatedPurchaseFormList();

    /**
     * Both callbacks take the same WorkFlowCallBackVO type and return void. The caller chooses
     * which one runs, because overloading cannot tell them apart.
     */
    void workFromCallBack(WorkFlowCallBackVO work);

    void workFromCallBackTwo(WorkFlowCallBackVO work);

    R importMaterialsApplication(MultipartFile file, SupplyUtils supplyUtils);

}
