/*
 * Manages purchase orders: paged listing and Excel export, submission with child rows and a
 * workflow start, approval and editing, and the workflow callbacks that move the order's status.
 * Listing and export share the filter built by getWrapper. Submission saves the order, then its
 * logistics and demand-detail rows, which find their parent by the generated purchase number and
 * store its id as main_id. It then starts a workflow process whose business key is the order id,
 * which the callbacks later pass to getById. The status codes 0 to 3 are shared by the export
 * labels, submission, initiation and both callbacks.
 */
package com.ruoyi.service.supply.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.result.ExcelImportResult;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.nacos.common.utils.StringUtils;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.supply.PurchaseOrderDTO;
import com.ruoyi.dto.supply.PurchaseOrderDemandDetailDTO;
import com.ruoyi.dto.supply.PurchaseOrderLogisticsInformationDTO;
import com.ruoyi.entity.supply.MaterialsApplicationHandleDetailDO;
import com.ruoyi.entity.supply.PurchaseOrderDO;
import com.ruoyi.entity.supply.PurchaseOrderDemandDetailDO;
import com.ruoyi.entity.supply.PurchaseOrderLogisticsInformationDO;
import com.ruoyi.mapper.supply.OutWarehouseManagementMapper;
import com.ruoyi.mapper.supply.PurchaseOrderMapper;
import com.ruoyi.query.supply.PurchaseOrderQuery;
import com.ruoyi.service.supply.MaterialsApplicationHandleDetailService;
import com.ruoyi.service.supply.OutWarehouseManagementService;
import com.ruoyi.service.supply.PurchaseOrderDemandDetailService;
import com.ruoyi.service.supply.PurchaseOrderLogisticsInformationService;
import com.ruoyi.service.supply.PurchaseOrderService;
import com.ruoyi.service.workFlow.ProcessDTO;
import com.ruoyi.service.workFlow.ProcessEnum;
import com.ruoyi.service.workFlow.WorkFlowService;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.SupplyUtils;
import com.ruoyi.util.ThemeUtils;
import com.ruoyi.util.UserUtils;
import com.ruoyi.vo.supply.MaterialNameListVO;
import com.ruoyi.vo.supply.PurchaseOrderExportVO;
import com.ruoyi.vo.supply.PurchaseOrderVO;
import com.ruoyi.vo.supply.RelatedPurchaseFormVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * Extends the MyBatis-Plus ServiceImpl, so the inherited page, list, getOne, save, getById and
 * updateById calls all act on PurchaseOrderDO through PurchaseOrderMapper, and baseMapper supplies
 * the daily count used for purchase numbers.
 */
@Service
public class PurchaseOrderServiceImpl extends ServiceImpl<PurchaseOrderMapper, PurchaseOrderDO>
        implements PurchaseOrderService {

    /**
     * Logistics rows point to their order through main_id; they are inserted on submission and
     * deleted and reinserted on edit.
     */
    @Resource
    private PurchaseOrderLogisticsInformationService purchaseOrderLogisticsInformationService;

    /**
     * Demand-detail rows use the same main_id link and the same insert-on-submit, replace-on-edit
     * pattern as logistics rows.
     */
    @Resource
    private PurchaseOrderDemandDetailService purchaseOrderDemandDetailService;

    /**
     * Receives one handle-detail record per approval call when the order is linked to a material
     * application.
     */
    @Resource
    private MaterialsApplicationHandleDetailService materialsApplicationHandleDetailService;

    @Resource
    private OutWarehouseManagementMapper outWarehouseManagementMapper;

    @Resource
    private OutWarehouseManagementService outWarehouseManagementService;

    /**
     * Starts the approval process on submission; the returned process instance id is stored on the
     * order.
     */
    @Resource
    private WorkFlowService workFlowService;


    /**
     * 获取采购订单列表
     *
     * @param purchaseOrderQuery
     * @return
     */
    @Override
    public PageResultVo<PurchaseOrderVO> getPurchaseOrderPageQuery(PurchaseOrderQuery purchaseOrderQuery) {
        // The same filter drives the export, so the list and the export select the same rows in
        // the same order, newest first.
        LambdaQueryWrapper<PurchaseOrderDO> wrapper = getWrapper(purchaseOrderQuery);
        // page() runs a count query and a limited query for the requested page, filling both the
        // records and the totals.
        Page<PurchaseOrderDO> page = page(new Page<>(purchaseOrderQuery.getPageNum(), purchaseOrderQuery.getPageSize()), wrapper);
        // Wrapping the MyBatis-Plus page gives access to its data and page counters, which are
        // copied onto the VO result below.
        PageResultVo<PurchaseOrderDO> resultVo = new PageResultVo<>(page);
        PageResultVo<PurchaseOrderVO> purchaseOrderVOPageResultVo = new PageResultVo<>();
        List<PurchaseOrderVO> purchaseOrderVOList = new ArrayList<>();
        // An empty page leaves the VO list empty, but the totals and page numbers are still
        // copied, so callers always get the counters.
        if (ObjectUtil.isNotEmpty(resultVo.getData())) {
            for (PurchaseOrderDO purchaseOrderDO : resultVo.getData()) {
                PurchaseOrderVO purchaseOrderVO = new PurchaseOrderVO();
                // Only properties with matching names and compatible types are copied from the
                // entity to the VO.
                BeanUtils.copyProperties(purchaseOrderDO, purchaseOrderVO);
                purchaseOrderVOList.add(purchaseOrderVO);
            }
        }
        // The VO result starts empty, so every page counter has to be copied across explicitly or
        // the client would see a result without paging data.
        purchaseOrderVOPageResultVo.setData(purchaseOrderVOList);
        purchaseOrderVOPageResultVo.setPageSize(resultVo.getPageSize());
        purchaseOrderVOPageResultVo.setPageNum(resultVo.getPageNum());
        purchaseOrderVOPageResultVo.setTotal(resultVo.getTotal());
        purchaseOrderVOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());
        return purchaseOrderVOPageResultVo;
    }

    /**
     * 导出采购订单
     *
     * @param purchaseOrderQuery
     * @param response
     * @throws IOException
     */
    @Override
    public void exportPurchaseOrder(PurchaseOrderQuery purchaseOrderQuery, HttpServletResponse response) throws IOException {
        // No paging here: every row matching the filter is exported.
        LambdaQueryWrapper<PurchaseOrderDO> wrapper = getWrapper(purchaseOrderQuery);
        List<PurchaseOrderDO> purchaseOrderDOList = list(wrapper);
        List<PurchaseOrderExportVO> purchaseOrderExportVOList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(purchaseOrderDOList)) {
            purchaseOrderExportVOList = purchaseOrderDOList.stream().map(m -> {
                PurchaseOrderExportVO purchaseOrderExportVO = new PurchaseOrderExportVO();
                // Spring copyProperties skips properties whose types do not match, so the integer
                // status and type on the entity are not copied onto the export VO's text fields
                // and are set from the code tables below instead.
                BeanUtils.copyProperties(m, purchaseOrderExportVO);
                // Status codes 0 to 3 each map to a fixed label; any other code gets no label from
                // this chain.
                if (m.getPurchaseStatus() == 0) {
                    purchaseOrderExportVO.setPurchaseStatus("待采购");
                }
                if (m.getPurchaseStatus() == 1) {
                    purchaseOrderExportVO.setPurchaseStatus("审批中");
                }
                if (m.getPurchaseStatus() == 2) {
                    purchaseOrderExportVO.setPurchaseStatus("采购中");
                }
                if (m.getPurchaseStatus() == 3) {
                    purchaseOrderExportVO.setPurchaseStatus("已完成");
                }
                // Type codes 0 to 3 map to labels in the same way; code 2 is also the type that
                // purchaseApplication sends to the broadband process.
                if (m.getPurchaseType() == 0) {
                    purchaseOrderExportVO.setPurchaseType("办公用品");
                }
                if (m.getPurchaseType() == 1) {
                    purchaseOrderExportVO.setPurchaseType("市场活动");
                }
                if (m.getPurchaseType() == 2) {
                    purchaseOrderExportVO.setPurchaseType("宽带采购");
                }
                if (m.getPurchaseType() == 3) {
                    purchaseOrderExportVO.setPurchaseType("项目采购");
                }
                return purchaseOrderExportVO;
            }).collect(Collectors.toList());
        }
        // ExcelType.XSSF produces an .xlsx workbook; the same text is used as both title and sheet
        // name, with columns taken from the annotations on PurchaseOrderExportVO.
        Workbook workbook = ExcelExportUtil.exportExcel(
                new ExportParams("采购订单", "采购订单", ExcelType.XSSF), PurchaseOrderExportVO.class, purchaseOrderExportVOList);
        // The workbook goes to the response under the given file name, so nothing else should be
        // written to the response afterwards.
        ExcelUtil.ExcelExport(response, workbook, "采购订单");
    }

    /**
     * 采购申请提交
     *
     * @param purchaseOrderDTO
     */
    @Override
    public void purchaseApplication(PurchaseOrderDTO purchaseOrderDTO) throws Exception {
        // Client fields are copied first and the server-side fields set below override them, so
        // the client cannot choose its own creator, number or status.
        PurchaseOrderDO purchaseOrderDO = new PurchaseOrderDO();
        BeanUtils.copyProperties(purchaseOrderDTO, purchaseOrderDO);
        purchaseOrderDO.setCreateTime(new Date());
        purchaseOrderDO.setUpdateTime(new Date());
        // Purchaser and creator are both the logged-in user, whatever the DTO contained.
        purchaseOrderDO.setPurchaser(UserUtils.getLoginUser().getUsername());
        purchaseOrderDO.setCreateName(UserUtils.getLoginUser().getUsername());
        // The number is generated before saving because the child-row helpers use it to look up
        // the saved order and learn its id.
        String generatePurchaseNumber = getGeneratePurchaseNumber();
        purchaseOrderDO.setPurchaseNumber(generatePurchaseNumber);
        // A new order starts undeleted with status 0, the same status that initiatingOperation and
        // the callbacks' reset nodes set.
        purchaseOrderDO.setIsDeleted(0);
        purchaseOrderDO.setPurchaseStatus(0);

        // 生成主题名称
        ThemeUtils themeUtils = new ThemeUtils();
        // The generated subject name is also used as the workflow instance name and is what the
        // dropdown and related-form lists show.
        String themeName = themeUtils.getThemeName("采购申请");
        purchaseOrderDO.setSubjectName(themeName);

        // The insert must come before the workflow start, because the saved order's id becomes the
        // process business key.
        save(purchaseOrderDO);

        // 物流信息
        addPurchaseOrderLogisticsInformation(purchaseOrderDTO.getPurchaseOrderLogisticsInformationDTOList(), generatePurchaseNumber);

        // 需求明细
        addPurchaseOrderDemandDetail(purchaseOrderDTO.getPurchaseOrderDemandDetailDTOList(), generatePurchaseNumber);

        //调用流程
        if(purchaseOrderDO.getPurchaseType() == 2){//采购类型为2---调用宽带流程
            // Type 2 starts the broadband requisition process; every other type starts the general
            // requisition process. In both cases the business key is the order id, which lets the
            // callbacks find the order with getById.
            ProcessDTO processDTO = new ProcessDTO();
            Map<String, Object> stringStringHashMap = new HashMap<>();
            // Only the broadband process receives form data, a single entry "type" with value 0.
            stringStringHashMap.put("type",0);
            processDTO.setFormData(stringStringHashMap);
            processDTO.setProcessInstanceName(themeName);
            processDTO.setProjectName(purchaseOrderDO.getProjectName());
            processDTO.setBusinessKey(purchaseOrderDO.getId().toString());
            // The order id is passed both in the DTO's business key and as a separate argument to
            // startProcess.
            String processId = workFlowService.startProcess(ProcessEnum.purchasing_requisition_broadband,processDTO,purchaseOrderDO.getId().toString());
            System.out.println(processId);
            // The process id is written back with a second update only when one was returned;
            // otherwise the order stays saved without a process instance id.
            if(ObjectUtil.isNotEmpty(processId)) {
                purchaseOrderDO.setProcessInstId(processId);
                updateById(purchaseOrderDO);
            }
        }else{
            // General requisition branch: the same naming and business key, but no form data.
            ProcessDTO processDTO = new ProcessDTO();
            processDTO.setProcessInstanceName(themeName);
            processDTO.setProjectName(purchaseOrderDO.getProjectName());
            processDTO.setBusinessKey(purchaseOrderDO.getId().toString());
            // Same pattern as the broadband branch: start the process, then store a non-empty
            // returned id on the order.
            String processId = workFlowService.startProcess(ProcessEnum.purchasing_requisition,processDTO,purchaseOrderDO.getId().toString());
            System.out.println(processId);
            if(ObjectUtil.isNotEmpty(processId)) {
                purchaseOrderDO.setProcessInstId(processId);
                updateById(purchaseOrderDO);
            }
        }
    }

    /**
     * 主管审批
     *
     * @param purchaseOrderDTO
     */
    @Override
    public void executiveApproval(PurchaseOrderDTO purchaseOrderDTO) {
        // Status and reject reason come straight from the DTO, so the caller decides the resulting
        // status code.
        PurchaseOrderDO purchaseOrderDO = getById(purchaseOrderDTO.getId());
        purchaseOrderDO.setPurchaseStatus(purchaseOrderDTO.getPurchaseStatus());
        purchaseOrderDO.setUpdateTime(new Date());
        purchaseOrderDO.setRejectReason(purchaseOrderDTO.getRejectReason());
        // The order is saved before the handle record below, so the status change is stored even
        // if no application is linked.
        updateById(purchaseOrderDO);

        // 如果关联了物料申请单，则生成处理明细
        if (ObjectUtil.isNotEmpty(purchaseOrderDO.getAssociatedMaterialApplicationOrderId())) {
            // Only orders linked to a material application add a handle-detail record, keyed by
            // that application's id and carrying this purchase number. Each call adds a new record
            // rather than updating an earlier one.
            MaterialsApplicationHandleDetailDO materialsApplicationHandleDetailDO = new MaterialsApplicationHandleDetailDO();
            materialsApplicationHandleDetailDO.setMainId(purchaseOrderDO.getAssociatedMaterialApplicationOrderId());
            materialsApplicationHandleDetailDO.setPurchaseNumber(purchaseOrderDO.getPurchaseNumber());
            materialsApplicationHandleDetailDO.setHandleTime(new Date());
            materialsApplicationHandleDetailDO.setHandleInformation("采购订单已提交，采购人：哒哒;");
            materialsApplicationHandleDetailDO.setCreateTime(new Date());
            materialsApplicationHandleDetailDO.setUpdateTime(new Date());
            materialsApplicationHandleDetailDO.setIsDeleted(0);
            materialsApplicationHandleDetailService.save(materialsApplicationHandleDetailDO);
        }
    }

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    @Override
    public PurchaseOrderVO getDetail(Long id) {
        PurchaseOrderVO purchaseOrderVO = new PurchaseOrderVO();
        // 首先查询主表
        PurchaseOrderDO purchaseOrderDO = this.getById(id);
        // Main-order fields are copied first; the two child lists are then loaded by main_id equal
        // to this order's id and attached.
        BeanUtils.copyProperties(purchaseOrderDO, purchaseOrderVO);
        // 然后查询关联表
        List<PurchaseOrderLogisticsInformationDO> purchaseOrderLogisticsInformationDOList = getPurchaseOrderLogisticsInformation(id);
        // Logistics and demand-detail rows are loaded with two separate queries, each keyed on the
        // same order id.
        purchaseOrderVO.setPurchaseOrderLogisticsInformationDOList(purchaseOrderLogisticsInformationDOList);
        List<PurchaseOrderDemandDetailDO> purchaseOrderDemandDetailDOList = getPurchaseOrderDemandDetail(id);
        purchaseOrderVO.setPurchaseOrderDemandDetailDOList(purchaseOrderDemandDetailDOList);
        return purchaseOrderVO;
    }

    /**
     * 编辑采购订单
     *
     * @param purchaseOrderDTO
     */
    @Override
    public void executiveEditor(PurchaseOrderDTO purchaseOrderDTO) {
        // Every DTO property with a matching name overwrites the loaded value, so what the DTO
        // carries decides which columns change on update.
        PurchaseOrderDO purchaseOrderDO = this.getById(purchaseOrderDTO.getId());
        BeanUtils.copyProperties(purchaseOrderDTO, purchaseOrderDO);
        purchaseOrderDO.setUpdateTime(new Date());
        // The main row is updated before the child lists are replaced.
        updateById(purchaseOrderDO);
        // 编辑物流：先删除，后新增
        if (ObjectUtil.isNotEmpty(purchaseOrderDTO.getPurchaseOrderLogisticsInformationDTOList())) {
            // Child rows are replaced only when the DTO brings a non-empty list; a null or empty
            // list leaves the existing rows as they are, so this method cannot clear them all.
            editorPurchaseOrderLogisticsInformation(purchaseOrderDTO.getPurchaseOrderLogisticsInformationDTOList(), purchaseOrderDTO.getId());
        }
        if (ObjectUtil.isNotEmpty(purchaseOrderDTO.getPurchaseOrderDemandDetailDTOList())) {
            // Demand details follow the same replace-when-present rule as logistics rows.
            editorPurchaseOrderDemandDetail(purchaseOrderDTO.getPurchaseOrderDemandDetailDTOList(), purchaseOrderDTO.getId());
        }
    }

    /**
     * 发起
     *
     * @param id
     */
    @Override
    public void initiatingOperation(Long id) {
        // Resets the order to status 0 and refreshes its update time; no workflow call is made
        // here.
        PurchaseOrderDO purchaseOrderDO = this.getById(id);
        purchaseOrderDO.setPurchaseStatus(0);
        purchaseOrderDO.setUpdateTime(new Date());
        updateById(purchaseOrderDO);
    }

    /**
     * 下拉获取
     *
     * @return
     */
    @Override
    public Map<Long, String> getPurchaseList() {
        // Loads every order with no filter or paging.
        List<PurchaseOrderDO> purchaseOrderDOList = list();

        // With no orders at all the result is null rather than an empty map. Otherwise orders
        // without a subject name are dropped, and the merge function keeps the first name if an id
        // repeats, so toMap never throws on duplicate keys.
        if(ObjectUtil.isEmpty(purchaseOrderDOList)){
            return null;
        }
       // 获取主题名称
        Map<Long, String> purchaseNameList = purchaseOrderDOList.stream()
                .filter(purchaseOrderDO -> purchaseOrderDO.getSubjectName() != null && !purchaseOrderDO.getSubjectName().isEmpty())
                .collect(Collectors.toMap(
                        PurchaseOrderDO::getId,
                        PurchaseOrderDO::getSubjectName,
                        (existing, replacement) -> existing
                ));
        return purchaseNameList;
    }

    /**
     * 获取关联表单列表
     *
     * @return
     */
    @Override
    public List<RelatedPurchaseFormVO> getRelatedPurchaseFormList() {
        // Every order, newest first, reduced to id, subject name and purchase number for
        // association pickers; there is no filter or paging.
        List<PurchaseOrderDO> purchaseOrderDOList = list(new LambdaQueryWrapper<PurchaseOrderDO>().orderByDesc(PurchaseOrderDO::getCreateTime));
        List<RelatedPurchaseFormVO> relatedPurchaseFormVOList = purchaseOrderDOList.stream().map(m -> {
            RelatedPurchaseFormVO relatedPurchaseFormVO = new RelatedPurchaseFormVO();
            relatedPurchaseFormVO.setAssociatedPurchaseOrdersId(m.getId());
            relatedPurchaseFormVO.setAssociatedPurchaseOrders(m.getSubjectName());
            relatedPurchaseFormVO.setPurchaseNumber(m.getPurchaseNumber());
            return relatedPurchaseFormVO;
        }).collect(Collectors.toList());

        return relatedPurchaseFormVOList;
    }

    /**
     * 工作流回调
     * @param callBackVO
     */
    @Override
    public void workFromCallBack(WorkFlowCallBackVO callBackVO) {
        // The event name decides which branch runs below; the business key is the order id set
        // when the process was started.
        String event = callBackVO.getEvent();

        String businessKey = callBackVO.getBody().getBusinessKey();

        // getById receives the business key as a string and looks the order up by it.
        PurchaseOrderDO purchaseOrder = getById(businessKey);

        // Only task completion and process completion change the order; every other event falls to
        // default and nothing is saved.
        WorkFlowCallBackVO.EventEnum e = WorkFlowCallBackVO.EventEnum.of(event);
        switch (e) {
            case TASK_COMPLETED:
                Map<String, Object> taskVariables = callBackVO.getBody().getTaskVariables();
                // approveStatus must be present in the task variables, because toString is called
                // on it directly.
                String approveStatus = taskVariables.get("approveStatus").toString();

                //审批状态为2时，按目标节点设置采购状态
                if(approveStatus.equals("2")){
                    // When approveStatus is "2", the target node key picks the status: one key
                    // sets 0 and another sets 1. Any other key leaves the status unchanged,
                    // although the row is still updated.
                    String targetNode = (String) taskVariables.get("targetNode");

                    if(targetNode.toString().equals("Activity_0onlffm")){
                        purchaseOrder.setPurchaseStatus(0);
                    }
                    if(targetNode.toString().equals("Activity_1szw46j")){
                        purchaseOrder.setPurchaseStatus(1);
                    }

                    updateById(purchaseOrder);
                }else{
                    // Any other approval result moves the status up by one per completed task; for
                    // example, an order at 1 becomes 2. The long is cast back to int before
                    // saving.
                    long status = purchaseOrder.getPurchaseStatus().intValue() + 1;
                    purchaseOrder.setPurchaseStatus((int)status);

                    updateById(purchaseOrder);
                }
                break;
            // Process completion always sets status 3, the code the export labels as the last
            // state.
            case PROCESS_COMPLETED:
                //流程完成
                purchaseOrder.setPurchaseStatus(3);
                updateById(purchaseOrder);
                break;
            default:
                break;
        }
    }

    /**
     * 工作流回调
     * @param callBackVO
     */
    @Override
    public void workFromCallBackTwo(WorkFlowCallBackVO callBackVO) {
        // Same event handling as workFromCallBack, but with a larger node table, and in the
        // non-"2" branch the status is taken from the current node's key instead of being
        // incremented.
        String event = callBackVO.getEvent();

        String businessKey = callBackVO.getBody().getBusinessKey();

        PurchaseOrderDO purchaseOrder = getById(businessKey);

        WorkFlowCallBackVO.EventEnum e = WorkFlowCallBackVO.EventEnum.of(event);
        switch (e) {
            case TASK_COMPLETED:
                Map<String, Object> taskVariables = callBackVO.getBody().getTaskVariables();
                // As above, approveStatus must exist in the task variables.
                String approveStatus = taskVariables.get("approveStatus").toString();

                //审批状态为2时，按目标节点设置采购状态
                if(approveStatus.equals("2")){
                    // When approveStatus is "2", eight distinct node keys map to status 0, 1 or 2.
                    // At most one key can match, and an unmatched key leaves the status unchanged.
                    String targetNode = (String) taskVariables.get("targetNode");

                    if(targetNode.toString().equals("Activity_1grnf27")){
                        purchaseOrder.setPurchaseStatus(0);
                    }
                    if(targetNode.toString().equals("Activity_1873bl3")){
                        purchaseOrder.setPurchaseStatus(1);
                    }
                    if(targetNode.toString().equals("Activity_14t41qp")){
                        purchaseOrder.setPurchaseStatus(1);
                    }
                    if(targetNode.toString().equals("Activity_040d77q")){
                        purchaseOrder.setPurchaseStatus(1);
                    }
                    if(targetNode.toString().equals("Activity_11fqrtm")){
                        purchaseOrder.setPurchaseStatus(2);
                    }
                    if(targetNode.toString().equals("Activity_1xgddrb")){
                        purchaseOrder.setPurchaseStatus(2);
                    }
                    if(targetNode.toString().equals("Activity_0ck3jvy")){
                        purchaseOrder.setPurchaseStatus(2);
                    }
                    if(targetNode.toString().equals("Activity_1gnpvd6")){
                        purchaseOrder.setPurchaseStatus(2);
                    }

                    updateById(purchaseOrder);
                }else{
                    // 从表单地址中取当前节点的 taskKey
                    String fromUrl = String.valueOf(callBackVO.getBody().getProcessVariables().get("fromUrl"));
                    // A missing fromUrl becomes the text "null" through String.valueOf, which has
                    // no "taskKey=" and so skips the lookup, leaving the status as it was.
                    if(StringUtils.isNotBlank(fromUrl) && fromUrl.contains("taskKey="))
                    {
                        // Worked example: for a fromUrl ending in "?taskKey=Activity_11fqrtm&x=1",
                        // splitting on "taskKey=" gives "Activity_11fqrtm&x=1" as the second part,
                        // and splitting that on "&" gives "Activity_11fqrtm", which sets status 2.
                        String[] taskKey = fromUrl.split("taskKey=");
                        String jiedian =taskKey[1].split("&")[0];
                        // This is the same key-to-status table as the "2" branch above, applied to
                        // the node key read from the form address.
                        if(jiedian.equals("Activity_1grnf27")){
                            purchaseOrder.setPurchaseStatus(0);
                        }
                        if(jiedian.equals("Activity_1873bl3")){
                            purchaseOrder.setPurchaseStatus(1);
                        }
                        if(jiedian.equals("Activity_14t41qp")){
                            purchaseOrder.setPurchaseStatus(1);
                        }
                        if(jiedian.equals("Activity_040d77q")){
                            purchaseOrder.setPurchaseStatus(1);
                        }
                        if(jiedian.equals("Activity_11fqrtm")){
                            purchaseOrder.setPurchaseStatus(2);
                        }
                        if(jiedian.equals("Activity_1xgddrb")){
                            purchaseOrder.setPurchaseStatus(2);
                        }
                        if(jiedian.equals("Activity_0ck3jvy")){
                            purchaseOrder.setPurchaseStatus(2);
                        }
                        if(jiedian.equals("Activity_1gnpvd6")){
                            purchaseOrder.setPurchaseStatus(2);
                        }
                    }

                    // The order is saved even when no key matched, in which case only unchanged
                    // values are written.
                    updateById(purchaseOrder);
                }
                break;
            // As in the other callback, process completion forces status 3.
            case PROCESS_COMPLETED:
                //流程完成
                purchaseOrder.setPurchaseStatus(3);
                updateById(purchaseOrder);
                break;
            default:
                break;
        }
    }

    /**
     * 需求明细编辑
     *
     * @param purchaseOrderDemandDetailDTOList
     * @param id
     */
    private void editorPurchaseOrderDemandDetail(List<PurchaseOrderDemandDetailDTO> purchaseOrderDemandDetailDTOList, Long id) {
        // Replacement is delete-all-then-insert on main_id, so old row ids are not kept and every
        // row is inserted again.
        purchaseOrderDemandDetailService.remove(new QueryWrapper<PurchaseOrderDemandDetailDO>().eq("main_id", id));
        List<PurchaseOrderDemandDetailDO> purchaseOrderLogisticsInformationDOList = purchaseOrderDemandDetailDTOList.stream().map(m -> {
            PurchaseOrderDemandDetailDO purchaseOrderDemandDetailDO = new PurchaseOrderDemandDetailDO();
            BeanUtils.copyProperties(m, purchaseOrderDemandDetailDO);
            // Only the create time is set, and main_id is forced to this order's id whatever the
            // DTO carried.
            purchaseOrderDemandDetailDO.setCreateTime(new Date());
            purchaseOrderDemandDetailDO.setMainId(id);
            return purchaseOrderDemandDetailDO;
        }).collect(Collectors.toList());
        // An empty mapped list still runs the delete above, so any existing rows are gone.
        purchaseOrderDemandDetailService.saveBatch(purchaseOrderLogisticsInformationDOList);
    }

    /**
     * 物流信息编辑
     *
     * @param purchaseOrderLogisticsInformationDTOList
     * @param id
     */
    private void editorPurchaseOrderLogisticsInformation(List<PurchaseOrderLogisticsInformationDTO> purchaseOrderLogisticsInformationDTOList, Long id) {
        // Same delete-then-insert replacement as demand details, keyed on the main_id column.
        purchaseOrderLogisticsInformationService.remove(new QueryWrapper<PurchaseOrderLogisticsInformationDO>().eq("main_id", id));
        List<PurchaseOrderLogisticsInformationDO> purchaseOrderLogisticsInformationDOList = purchaseOrderLogisticsInformationDTOList.stream().map(m -> {
            PurchaseOrderLogisticsInformationDO purchaseOrderLogisticsInformationDO = new PurchaseOrderLogisticsInformationDO();
            BeanUtils.copyProperties(m, purchaseOrderLogisticsInformationDO);
            purchaseOrderLogisticsInformationDO.setCreateTime(new Date());
            // The order id overrides any main_id the DTO carried.
            purchaseOrderLogisticsInformationDO.setMainId(id);
            return purchaseOrderLogisticsInformationDO;
        }).collect(Collectors.toList());
        purchaseOrderLogisticsInformationService.saveBatch(purchaseOrderLogisticsInformationDOList);
    }

    /**
     * 需求明细
     *
     * @param id
     * @return
     */
    private List<PurchaseOrderDemandDetailDO> getPurchaseOrderDemandDetail(Long id) {
        // Returns every demand-detail row whose main_id is the given order id.
        LambdaQueryWrapper<PurchaseOrderDemandDetailDO> wrapper = new LambdaQueryWrapper<PurchaseOrderDemandDetailDO>()
                .eq(PurchaseOrderDemandDetailDO::getMainId, id);
        return purchaseOrderDemandDetailService.list(wrapper);
    }

    /**
     * 物流信息
     *
     * @param id
     * @return
     */
    private List<PurchaseOrderLogisticsInformationDO> getPurchaseOrderLogisticsInformation(Long id) {
        // Returns every logistics row whose main_id is the given order id.
        LambdaQueryWrapper<PurchaseOrderLogisticsInformationDO> wrapper = new LambdaQueryWrapper<PurchaseOrderLogisticsInformationDO>()
                .eq(PurchaseOrderLogisticsInformationDO::getMainId, id);
        return purchaseOrderLogisticsInformationService.list(wrapper);
    }

    /**
     * 构造筛选条件
     *
     * @param purchaseOrderQuery
     * @return
     */
    private LambdaQueryWrapper getWrapper(PurchaseOrderQuery purchaseOrderQuery) {
        // Each condition is added only when its query value is not empty. Hutool treats a numeric
        // 0 as not empty, so status 0 and type 0 still filter. The date bounds are inclusive,
        // purchaser and number match by substring, the associated-project value is compared to
        // projectName exactly, and results are ordered by create time, newest first.
        LambdaQueryWrapper<PurchaseOrderDO> wrapper = new LambdaQueryWrapper<PurchaseOrderDO>()
                .ge(ObjectUtil.isNotEmpty(purchaseOrderQuery.getPurchaseStartDate()), PurchaseOrderDO::getPurchaseDate, purchaseOrderQuery.getPurchaseStartDate())
                .le(ObjectUtil.isNotEmpty(purchaseOrderQuery.getPurchaseEndDate()), PurchaseOrderDO::getPurchaseDate, purchaseOrderQuery.getPurchaseEndDate())
                .in(ObjectUtil.isNotEmpty(purchaseOrderQuery.getIds()), PurchaseOrderDO::getId, purchaseOrderQuery.getIds())
                .like(ObjectUtil.isNotEmpty(purchaseOrderQuery.getPurchaser()), PurchaseOrderDO::getPurchaser, purchaseOrderQuery.getPurchaser())
                .like(ObjectUtil.isNotEmpty(purchaseOrderQuery.getPurchaseNumber()), PurchaseOrderDO::getPurchaseNumber, purchaseOrderQuery.getPurchaseNumber())
                .eq(ObjectUtil.isNotEmpty(purchaseOrderQuery.getPurchaseType()), PurchaseOrderDO::getPurchaseType, purchaseOrderQuery.getPurchaseType())
                .eq(ObjectUtil.isNotEmpty(purchaseOrderQuery.getPurchaseStatus()), PurchaseOrderDO::getPurchaseStatus, purchaseOrderQuery.getPurchaseStatus())
                .eq(ObjectUtil.isNotEmpty(purchaseOrderQuery.getAssociatedProjects()), PurchaseOrderDO::getProjectName, purchaseOrderQuery.getAssociatedProjects())
                .eq(ObjectUtil.isNotEmpty(purchaseOrderQuery.getPurchaseStatus()), PurchaseOrderDO::getPurchaseStatus, purchaseOrderQuery.getPurchaseStatus())
                .orderByDesc(PurchaseOrderDO::getCreateTime);
        return wrapper;
    }

    /**
     * 新增物流信息
     *
     * @param purchaseOrderLogisticsInformationDTO
     * @param purchaseNumber
     */
    private void addPurchaseOrderLogisticsInformation(List<PurchaseOrderLogisticsInformationDTO> purchaseOrderLogisticsInformationDTO, String purchaseNumber) {
        // Looks up the order just saved by its purchase number to get its id; getOne expects that
        // number to match a single row.
        LambdaQueryWrapper<PurchaseOrderDO> wrapper = new LambdaQueryWrapper<PurchaseOrderDO>()
                .eq(ObjectUtil.isNotEmpty(purchaseNumber), PurchaseOrderDO::getPurchaseNumber, purchaseNumber);
        PurchaseOrderDO purchaseOrderDO = getOne(wrapper);
        // When the order is not found, main_id stays unset on each row instead of failing.
        List<PurchaseOrderLogisticsInformationDO> purchaseOrderLogisticsInformationDOList = purchaseOrderLogisticsInformationDTO.stream().map(m -> {
            PurchaseOrderLogisticsInformationDO purchaseOrderLogisticsInformationDO = new PurchaseOrderLogisticsInformationDO();
            BeanUtils.copyProperties(m, purchaseOrderLogisticsInformationDO);
            purchaseOrderLogisticsInformationDO.setCreateTime(new Date());
            purchaseOrderLogisticsInformationDO.setUpdateTime(new Date());
            purchaseOrderLogisticsInformationDO.setIsDeleted(0);
            if (ObjectUtil.isNotEmpty(purchaseOrderDO)) {
                purchaseOrderLogisticsInformationDO.setMainId(purchaseOrderDO.getId());
            }
            return purchaseOrderLogisticsInformationDO;
        }).collect(Collectors.toList());
        // All rows are inserted in one batch after mapping.
        purchaseOrderLogisticsInformationService.saveBatch(purchaseOrderLogisticsInformationDOList);
    }

    /**
     * 新增需求明细
     *
     * @param purchaseOrderDemandDetailDTOList
     * @param purchaseNumber
     */
    private void addPurchaseOrderDemandDetail(List<PurchaseOrderDemandDetailDTO> purchaseOrderDemandDetailDTOList, String purchaseNumber) {
        // Same parent lookup by purchase number as for logistics rows.
        LambdaQueryWrapper<PurchaseOrderDO> wrapper = new LambdaQueryWrapper<PurchaseOrderDO>()
                .eq(ObjectUtil.isNotEmpty(purchaseNumber), PurchaseOrderDO::getPurchaseNumber, purchaseNumber);
        PurchaseOrderDO purchaseOrderDO = getOne(wrapper);
        // Each demand row is marked undeleted, stamped with create and update times, and linked to
        // the found order's id when there is one.
        List<PurchaseOrderDemandDetailDO> purchaseOrderDemandDetailDOList = purchaseOrderDemandDetailDTOList.stream().map(m -> {
            PurchaseOrderDemandDetailDO purchaseOrderDemandDetailDO = new PurchaseOrderDemandDetailDO();
            BeanUtils.copyProperties(m, purchaseOrderDemandDetailDO);
            purchaseOrderDemandDetailDO.setIsDeleted(0);
            purchaseOrderDemandDetailDO.setCreateTime(new Date());
            purchaseOrderDemandDetailDO.setUpdateTime(new Date());
            if (ObjectUtil.isNotEmpty(purchaseOrderDO)) {
                purchaseOrderDemandDetailDO.setMainId(purchaseOrderDO.getId());
            }
            return purchaseOrderDemandDetailDO;
        }).collect(Collectors.toList());
        // All demand rows are inserted in one batch.
        purchaseOrderDemandDetailService.saveBatch(purchaseOrderDemandDetailDOList);
    }

    // 方法用于将字符串转换为数字并加1
    public String incrementString(String numberString) {
        // 去掉"-"后转为数字
        int number = Integer.parseInt(numberString.replaceAll("-", ""));
        // 将数字加1
        number++;

        // 格式化为至少三位的数字字符串
        return String.format("%03d", number);
    }

    // 方法用于生成采购单号，格式：CGDD-日期-当日序号
    public String getGeneratePurchaseNumber() {
        // The mapper count plus one becomes the daily sequence, zero-padded to three digits; for
        // example, a count of 4 gives "CGDD-yyyy-MM-dd-005" with today's date. Counts of 999 or
        // more give four or more digits.
        Integer count = baseMapper.selectCountInToday();
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return "CGDD-" + (dateFormat.format(new Date())) + "-" + String.format("%03d", (count + 1));
    }

    /**
     * 导入需求明细
     *
     * @param file
     * @return
     */
    @Override
    public R importMaterialsApplication(MultipartFile file, SupplyUtils supplyUtils) {
        // With verification on, easypoi checks each row against the entity's validation
        // annotations; getList then returns only the rows that passed.
        ImportParams importParams = new ImportParams();
        importParams.setNeedVerify(true);
        ExcelImportResult<PurchaseOrderDemandDetailDO> importResult;
        try {
            importResult = ExcelImportUtil.importExcelMore(file.getInputStream(), PurchaseOrderDemandDetailDO.class, importParams);
        } catch (Exception e) {
            // Any read or parse error is rethrown unchecked instead of being returned as a failure
            // result.
            throw new RuntimeException(e);
        }
        List<PurchaseOrderDemandDetailDO> demandImportList = importResult.getList();
        List<PurchaseOrderDemandDetailDO> list = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(demandImportList)) {
            // The three-level material tree is fetched once per import and reused for every row.
            List<MaterialNameListVO> materialNameListVOList = supplyUtils.getThreeLevelMaterialNameList();
            //验证是否存在重复的物资名称
            long count = demandImportList.stream()
                    .map(PurchaseOrderDemandDetailDO::getMaterialName)
                    .distinct()
                    .count();
            // Duplicate names are caught before any row is resolved; for example, five rows with
            // four distinct names fail the whole import.
            if (count != demandImportList.size()) {
                return R.fail("存在物资名称重复");
            }
            // Rows are reported as i + 2, so the first data row is reported as row 2.
            for (int i = 0; i < demandImportList.size(); i++) {
                PurchaseOrderDemandDetailDO detailDO = new PurchaseOrderDemandDetailDO();
                PurchaseOrderDemandDetailDO demandImport = demandImportList.get(i);
                if (com.alibaba.cloud.commons.lang.StringUtils.isBlank(demandImport.getMaterialName())) {
                    // A blank material name stops the import at that row, and no rows are
                    // returned.
                    return R.fail("第" + (i + 2) + "行物资名称无数据");
                }
                // The material name is a path split on ">>". Each segment is matched at the
                // current tree level, and the walk then moves into that node's children; for
                // "A>>B>>C", A is searched at the top level, B among A's children and C among B's.
                String[] materialName = demandImport.getMaterialName().split(">>");
                List<String> materialNames = Arrays.asList(materialName);
                List<MaterialNameListVO> materialList = materialNameListVOList;
                List<String> ids = new ArrayList<>();
                for (int j = 0; j < materialNames.size(); j++) {
                    int finalJ = j;
                    MaterialNameListVO materialNameListVO = materialList.stream()
                            .filter(f -> materialNames.get(finalJ).equals(f.getMaterialName()))
                            .findFirst().orElse(null);
                    // A segment with no match at its level fails the whole import with that row
                    // number.
                    if (ObjectUtil.isEmpty(materialNameListVO)) {
                        return R.fail("第" + (i + 2) + "行物资名称未配置系统数据");
                    }
                    // ids collects each level's material id in order; after the last segment it is
                    // stored as a JSON array of strings, next to the leaf's id and unit and the
                    // full original path.
                    ids.add(materialNameListVO.getMaterialId().toString());
                    materialList = materialNameListVO.getMaterialNameListVOList();
                    if (j == materialNames.size() - 1) {
                        detailDO.setMaterialId(materialNameListVO.getMaterialId());
                        detailDO.setMaterialIdLevel(JSON.toJSONString(ids));
                        detailDO.setMaterialName(demandImport.getMaterialName());
                        detailDO.setUnit(materialNameListVO.getUnitMeasurement());
                    }
                }
                // Quantities, price, supplier and remark are copied from the imported row; every
                // other field of the new row is left unset.
                detailDO.setDemandCount(demandImport.getDemandCount());
                detailDO.setPurchaseCount(demandImport.getPurchaseCount());
                detailDO.setPrice(demandImport.getPrice());
                detailDO.setSupplier(demandImport.getSupplier());
                detailDO.setRemark(demandImport.getRemark());
                list.add(detailDO);
            }
            // The built rows are returned to the caller without being saved.
            return R.ok(list);
        }
        // When no rows pass verification, the result is a plain import failure.
        return R.fail("导入失败");
    }

}
