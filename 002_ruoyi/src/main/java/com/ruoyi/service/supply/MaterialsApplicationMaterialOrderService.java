/*
 * Declares the material application order service on top of the generic IService CRUD for
 * MaterialsApplicationMaterialOrderDO. It covers creation, detail and paged queries, export,
 * cancel, edit, approval, related-form lookups, progress updates and a workflow callback. Lookups
 * take an order id, a MaterialApplicationQuery or a process instance id string, so an order can be
 * reached by its key or through the workflow side.
 */
package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.supply.MaterialsApplicationMaterialOrderDTO;
import com.ruoyi.dto.supply.ProjectInformationDTO;
import com.ruoyi.entity.supply.MaterialsApplicationMaterialOrderDO;
import com.ruoyi.query.supply.MaterialApplicationQuery;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.supply.MaterialsApplicationDetailVO;
import com.ruoyi.vo.supply.RelatedMaterialApplicationFormVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 物料申请单 服务类
 *
 */
public interface MaterialsApplicationMaterialOrderService extends IService<MaterialsApplicationMaterialOrderDO> {

    /**
     * The signature allows any Exception, so callers must catch failures as well as read the
     * returned R.
     */
    R addMaterialsApplication(MaterialsApplicationMaterialOrderDTO materialsApplicationMaterialOrderDTO) throws Exception;

    MaterialsApplicationDetailVO getMaterialsApplicationDetail(Long materialsApplicationOrderId);

    MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO(MaterialApplicationQuery query);

    MaterialsApplicationDetailVO getMaterialsApplicationDetailNew(Long materialsApplicationOrderId);

    PageResultVo<MaterialsApplicationDetailVO> getMaterialsApplicationListPage(MaterialApplicationQuery materialApplicationQuery);

    /**
     * Writes its output straight into the given response and returns nothing. An IOException from
     * that stream reaches the caller.
     */
    void exportMaterialsApplicationList(MaterialApplicationQuery query, HttpServletResponse response) throws IOException;

    List<String> getApplicationDepartment();

    void cancelApplication(Long materialsApplicationOrderId);

    List<String> getLinkProject();

    /**
     * Resolves an order by a workflow process instance id string rather than by the numeric order
     * id.
     */
    MaterialsApplicationMaterialOrderDO getMaterialApplicationProjectHandleDTOByProcessInstanceId(String processInstanceId);

    void executiveApproval(MaterialsApplicationMaterialOrderDTO query);

    void edtiorMaterialsApplication(MaterialsApplicationMaterialOrderDTO query);

    List<RelatedMaterialApplicationFormVO> getRelatedMaterialApplicationFormList(MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO);

    /**
     * Returns void, so any effect of the callback shows only through changed state.
     */
    void workFromCallBack(WorkFlowCallBackVO work);

    void updateCurrentProgress(Long materialsApplicationOrderId, String processInstanceId);

    List<MaterialsApplicationMaterialOrderDTO> getRelationMaterialApplication(ProjectInformationDTO projectInformationDTO);

}
