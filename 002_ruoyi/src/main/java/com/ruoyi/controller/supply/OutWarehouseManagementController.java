/*
 * Handles outbound-warehouse requests: creating out-of-stock, full and partial deliveries,
 * listing, viewing, editing, cancelling, signing, printing, exporting and workflow callbacks. Each
 * handler checks its input locally, then hands the work to OutWarehouseManagementService or a
 * related supply service. The two delivery endpoints check each row's unique codes before anything
 * is saved. Creating a record can also update the linked material application's progress text, and
 * the out-of-stock path also generates a purchase order. The fields are injected beans and are
 * only read, so handlers share no mutable state.
 */
package com.ruoyi.controller.supply;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.supply.MaterialsApplicationMaterialOrderDTO;
import com.ruoyi.dto.supply.OutWarehouseManagementDTO;
import com.ruoyi.dto.supply.OutWarehouseManagementDemandDetailDTO;
import com.ruoyi.entity.supply.MaterialCodeDo;
import com.ruoyi.entity.supply.MaterialsApplicationDemandDetailDO;
import com.ruoyi.entity.supply.MaterialsApplicationMaterialOrderDO;
import com.ruoyi.entity.supply.OutWarehouseManagementDO;
import com.ruoyi.entity.supply.PurchaseOrderLogisticsInformationDO;
import com.ruoyi.query.supply.OutWarehouseManagementQuery;
import com.ruoyi.service.supply.MaterialArchivesService;
import com.ruoyi.service.supply.MaterialCodeService;
import com.ruoyi.service.supply.MaterialsApplicationDemandDetailService;
import com.ruoyi.service.supply.MaterialsApplicationMaterialOrderService;
import com.ruoyi.service.supply.OutWarehouseManagementService;
import com.ruoyi.service.supply.PurchaseOrderLogisticsInformationService;
import com.ruoyi.service.supply.PurchaseOrderService;
import com.ruoyi.service.supply.StockListService;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.SupplyUtils;
import com.ruoyi.util.UserUtils;
import com.ruoyi.vo.supply.OutWarehouseManagementDemandDetailVO;
import com.ruoyi.vo.supply.OutWarehouseManagementLogisticsInformationVO;
import com.ruoyi.vo.supply.OutWarehouseManagementVO;
import com.ruoyi.vo.supply.RelatedMaterialApplicationFormVO;
import com.ruoyi.vo.supply.RelatedPurchaseFormVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Most handlers catch any exception and return R.fail with its localized message. The two Excel
 * exports instead rethrow it wrapped in RuntimeException, because they write to the HTTP response
 * and return nothing. getOrderLogisticsInformation has no try block, so its exceptions reach
 * Spring's own handling.
 */
@RequestMapping("/outWarehouseManagement")
@RestController
@Api(tags = "出库管理")
public class OutWarehouseManagementController {

    private static final Logger log = LoggerFactory.getLogger(OutWarehouseManagementController.class);

    /**
     * The main outbound service. Saving, querying, exporting, cancelling, editing, signing,
     * printing and workflow callbacks are all delegated to it.
     */
    @Resource
    private OutWarehouseManagementService outWarehouseManagementService;

    @Resource
    private PurchaseOrderLogisticsInformationService purchaseOrderLogisticsInformationService;

    /**
     * Used to update a linked application's progress text after a save, and to load application
     * orders for the dropdown and for prefilling.
     */
    @Resource
    private MaterialsApplicationMaterialOrderService materialsApplicationMaterialOrderService;

    @Resource
    private MaterialsApplicationDemandDetailService materialsApplicationDemandDetailService;

    /**
     * Used only by outOfStock, to build a purchase order from the saved outbound data.
     */
    @Resource
    private SupplyUtils supplyUtils;

    @Resource
    private MaterialArchivesService materialArchivesService;

    @Resource
    private PurchaseOrderService purchaseOrderService;

    /**
     * Looked up by the delivery endpoints to confirm that every collected unique code exists in
     * the material code table.
     */
    @Resource
    private MaterialCodeService materialCodeService;

    @Resource
    private StockListService stockListService;

    @PostMapping("/outOfStock")
    @ApiOperation("新增出库：无货")
    public R<String> outOfStock(@RequestBody OutWarehouseManagementDTO outWarehouseManagementDTO) {
        // The steps run in order: save the out-of-stock task, update the linked application's
        // progress, then generate the purchase order. The service's return value replaces the
        // request DTO, so both later steps read what the save produced. An exception at any step
        // skips the remaining steps and becomes R.fail.
        try {
            // 保存无货出库任务
            outWarehouseManagementDTO = outWarehouseManagementService.outOfStock(outWarehouseManagementDTO);
            // 若关联物资申请单【出库信息 -> 关联物资申请单】，则更新关联申请单当前进度状态【无货（采购中）】
            if(ObjectUtil.isNotEmpty(outWarehouseManagementDTO.getRelatedMaterialApplicationFormId())){
                materialsApplicationMaterialOrderService.updateCurrentProgress(outWarehouseManagementDTO.getRelatedMaterialApplicationFormId(), "无货（采购中）");
            }
            // 根据出库信息生成采购订单
            supplyUtils.autoGeneratePurchaseOrder(outWarehouseManagementDTO);
            return R.ok("自动生成采购订单成功！");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/deliveryFromStorage")
    @ApiOperation("新增出库：出库")
    public R<String> deliveryFromStorage(@RequestBody OutWarehouseManagementDTO outWarehouseManagementDTO){

        // Validation runs on a filtered copy of the detail rows; the service still receives the
        // full DTO. The first failing row returns at once, so nothing is saved unless every
        // checked row passes.
        try {
            // 先检查唯一码采集数据是否有重复
            List<OutWarehouseManagementDemandDetailDTO> outWarehouseManagementDemandDetailDTOList = outWarehouseManagementDTO.getOutWarehouseManagementDemandDetailDTOList();
            if(ObjectUtil.isNotEmpty(outWarehouseManagementDemandDetailDTOList)) {
                // 过滤出库存数量不为0，并且一物一码的数据
                outWarehouseManagementDemandDetailDTOList = outWarehouseManagementDemandDetailDTOList.stream().filter(x -> ObjectUtil.isNotEmpty(x.getInventoryCount()) && x.getInventoryCount() != 0)
                        .filter(x -> "启用".equals(x.getOneYardPerObject())).collect(Collectors.toList());
                for(OutWarehouseManagementDemandDetailDTO outWarehouseManagementDemandDetailDTO : outWarehouseManagementDemandDetailDTOList) {
                    if(StringUtils.isEmpty(outWarehouseManagementDemandDetailDTO.getUniqueCodeCollection())) {
                        return R.fail("新增出库失败,唯一码采集数据为空");
                    }
                    // String.split drops trailing empty parts. "A1,A2," gives [A1, A2], while ","
                    // gives an empty array, so the check below catches a string made only of
                    // commas.
                    List<String> strings = Arrays.asList(outWarehouseManagementDemandDetailDTO.getUniqueCodeCollection().split(","));

                    if(ObjectUtil.isEmpty(strings)) {
                        return R.fail("新增出库失败,唯一码采集数据为空");
                    }
                    // A set shorter than the list means a repeated code. For example, "A1,A2,A2"
                    // gives a list of 3 and a set of 2, and is rejected.
                    Set<String> set = new HashSet<>(strings);
                    if (strings.size() != set.size()) {
                        return R.fail("新增出库失败,唯一码存在重复数据");
                    }
                    // The delivery count must equal the number of collected codes. For example, a
                    // count of 3 with "A1,A2" is rejected.
                    if(outWarehouseManagementDemandDetailDTO.getDeliveryFromStorageCount() != strings.size()) {
                        return R.fail("新增出库失败,出库数量与唯一码采集数量不一致");
                    }
                    // 新增出库时校验{本次出库采集唯一码}
                    // 1、在物资档案-物资编码管理中校验唯一码是否存在
                    List<MaterialCodeDo> materialCode = materialCodeService.list(new QueryWrapper<MaterialCodeDo>().in("material_code", strings));
                    List<String> materialCodes = materialCode.stream().map(m -> m.getMaterialCode()).collect(Collectors.toList());
                    List<String> collect1 = strings.stream().filter(x -> !materialCodes.contains(x)).collect(Collectors.toList());
                    if(ObjectUtil.isNotEmpty(collect1)) {
                        String collect = collect1.stream().collect(Collectors.joining(","));
                        return R.fail("新增出库失败，物资名称：" + outWarehouseManagementDemandDetailDTO.getMaterialName() + ",唯一采集码：" + collect + ",不存在");
                    }
                }
            }

            // Reached only when there are no detail rows or every checked row passed.
            outWarehouseManagementService.deliveryFromStorage(outWarehouseManagementDTO);
            return R.ok("success");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @GetMapping("/getRelationProject")
    @ApiOperation("获取关联项目")
    public R<List<OutWarehouseManagementVO>> getRelationProject(){

        try {
            // 查询关联项目
            List<OutWarehouseManagementVO> projectNameList = outWarehouseManagementService.getRelationProject();
            return R.ok(projectNameList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/partialDeliveryWarehouse")
    @ApiOperation("新增出库：部分出库")
    public R<String> partialDeliveryWarehouse(@RequestBody OutWarehouseManagementDTO outWarehouseManagementDTO) {

        // Runs the same unique-code checks as deliveryFromStorage and saves through the same
        // service method. It differs only in the progress text set afterwards.
        try {
            List<OutWarehouseManagementDemandDetailDTO> outWarehouseManagementDemandDetailDTOList = outWarehouseManagementDTO.getOutWarehouseManagementDemandDetailDTOList();
            if(ObjectUtil.isNotEmpty(outWarehouseManagementDemandDetailDTOList)) {
                // 过滤出库存数量不为0，并且一物一码的数据
                outWarehouseManagementDemandDetailDTOList = outWarehouseManagementDemandDetailDTOList.stream().filter(x -> ObjectUtil.isNotEmpty(x.getInventoryCount()) && x.getInventoryCount() != 0)
                        .filter(x -> "启用".equals(x.getOneYardPerObject())).collect(Collectors.toList());
                for(OutWarehouseManagementDemandDetailDTO outWarehouseManagementDemandDetailDTO : outWarehouseManagementDemandDetailDTOList) {
                    if(StringUtils.isEmpty(outWarehouseManagementDemandDetailDTO.getUniqueCodeCollection())) {
                        return R.fail("新增出库失败,唯一码采集数据为空");
                    }
                    List<String> strings = Arrays.asList(outWarehouseManagementDemandDetailDTO.getUniqueCodeCollection().split(","));

                    if(ObjectUtil.isEmpty(strings)) {
                        return R.fail("新增出库失败,唯一码采集数据为空");
                    }
                    Set<String> set = new HashSet<>(strings);
                    if (strings.size() != set.size()) {
                        return R.fail("新增出库失败,唯一码存在重复数据");
                    }
                    if(outWarehouseManagementDemandDetailDTO.getDeliveryFromStorageCount() != strings.size()) {
                        return R.fail("新增出库失败,出库数量与唯一码采集数量不一致");
                    }
                    // 新增出库时校验{本次出库采集唯一码}
                    // 1、在物资档案-物资编码管理中校验唯一码是否存在
                    List<MaterialCodeDo> materialCode = materialCodeService.list(new QueryWrapper<MaterialCodeDo>().in("material_code", strings));
                    List<String> materialCodes = materialCode.stream().map(m -> m.getMaterialCode()).collect(Collectors.toList());
                    List<String> collect1 = strings.stream().filter(x -> !materialCodes.contains(x)).collect(Collectors.toList());
                    if(ObjectUtil.isNotEmpty(collect1)) {
                        String collect = collect1.stream().collect(Collectors.joining(","));
                        return R.fail("新增出库失败，物资名称：" + outWarehouseManagementDemandDetailDTO.getMaterialName() + ",唯一采集码：" + collect + ",不存在");
                    }
                }
            }

            // 新增出库任务
            outWarehouseManagementService.deliveryFromStorage(outWarehouseManagementDTO);
            // 若关联物资申请单【出库信息 -> 关联物资申请单】，则更新关联申请单当前进度状态【部分出库（采购中）】
            if(ObjectUtil.isNotEmpty(outWarehouseManagementDTO.getRelatedMaterialApplicationFormId())){
                // The linked application is marked as partially delivered, with purchasing in
                // progress.
                materialsApplicationMaterialOrderService.updateCurrentProgress(outWarehouseManagementDTO.getRelatedMaterialApplicationFormId(), "部分出库（采购中）");
            }
            return R.ok("success");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getRelatedMaterialApplicationFormList")
    @ApiOperation("关联物资申请单下拉列表以及相关申请单信息")
    public R<List<RelatedMaterialApplicationFormVO>> getRelatedMaterialApplicationFormList(@RequestBody MaterialsApplicationMaterialOrderDO materialOrderDO) {
        try {
            // 获取关联物资申请单 下拉框
            List<RelatedMaterialApplicationFormVO> relatedMaterialApplicationFormVOList = materialsApplicationMaterialOrderService.getRelatedMaterialApplicationFormList(materialOrderDO);

            return R.ok(relatedMaterialApplicationFormVOList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/exportRelatedMaterialApplicationFormList")
    @ApiOperation("导出出库需求明细")
    public void exportRelatedMaterialApplicationFormList(@RequestBody OutWarehouseManagementQuery outWarehouseManagementQuery, HttpServletResponse response) {
        try {
            // 获取出库管理信息
            OutWarehouseManagementVO outWarehouseManagementVO = outWarehouseManagementService.queryDetail(outWarehouseManagementQuery.getId());
            // 获取出库需求明细
            List<OutWarehouseManagementDemandDetailVO> outWarehouseManagementDemandDetailVOList = outWarehouseManagementVO.getOutWarehouseManagementDemandDetailVOList();

            // EasyPOI uses "出库需求明细" as both the sheet title and the sheet name. XSSF produces an
            // .xlsx workbook.
            ExportParams exportParams = new ExportParams("出库需求明细", "出库需求明细", ExcelType.XSSF);
            Workbook workbook = ExcelExportUtil.exportExcel(exportParams, OutWarehouseManagementDemandDetailVO.class, outWarehouseManagementDemandDetailVOList);
            Date date = new Date();
            // A new formatter is made on each call, because SimpleDateFormat is not thread-safe.
            // The file name ends with the current date as yyyy-MM-dd.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            ExcelUtil.ExcelExport(response, workbook, "出库需求明细-" + dateFormat.format(date));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @PostMapping("/getRelatedPurchaseFormList")
    @ApiOperation("关联采购单下拉列表")
    public R<List<RelatedPurchaseFormVO>> getRelatedPurchaseFormList() {

        try {
            // 查询所有采购单名称
            List<RelatedPurchaseFormVO> relatedPurchaseFormList = purchaseOrderService.getRelatedPurchaseFormList();
            return R.ok(relatedPurchaseFormList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getOrderLogisticsInformation")
    @ApiOperation("获取关联采购订单物流信息")
    public R<List<OutWarehouseManagementLogisticsInformationVO>> getOrderLogisticsInformation(@RequestBody OutWarehouseManagementDTO outWarehouseManagementDTO){

        LambdaQueryWrapper<PurchaseOrderLogisticsInformationDO> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // The mainId condition is added only when the associated purchase order id is non-empty.
        lambdaQueryWrapper.eq(ObjectUtil.isNotEmpty(outWarehouseManagementDTO.getAssociatedPurchaseOrdersId()),PurchaseOrderLogisticsInformationDO::getMainId,outWarehouseManagementDTO.getAssociatedPurchaseOrdersId());
        List<PurchaseOrderLogisticsInformationDO> logisticsInformationDOList = purchaseOrderLogisticsInformationService.list(lambdaQueryWrapper);
        List<OutWarehouseManagementLogisticsInformationVO> purchaseOrderLogisticsInformationVOS = logisticsInformationDOList.stream().map(m -> {
            OutWarehouseManagementLogisticsInformationVO outWarehouseManagementLogisticsInformationVO = new OutWarehouseManagementLogisticsInformationVO();
            // Spring's BeanUtils copies properties whose names and types match from each logistics
            // row into a new view object.
            BeanUtils.copyProperties(m, outWarehouseManagementLogisticsInformationVO);
            return outWarehouseManagementLogisticsInformationVO;
        }).collect(Collectors.toList());

        return R.ok(purchaseOrderLogisticsInformationVOS);
    }

    @PostMapping("/pageList")
    @ApiOperation("分页查询出库列表")
    public R<PageResultVo<OutWarehouseManagementVO>> pageList(@RequestBody OutWarehouseManagementQuery outWarehouseManagementQuery) {
        try {
            // Paging and filtering are carried entirely by the query object and applied in the
            // service.
            PageResultVo<OutWarehouseManagementVO> outWarehouseManagementVOPageResultVo = outWarehouseManagementService.pageList(outWarehouseManagementQuery);
            return R.ok(outWarehouseManagementVOPageResultVo);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/queryDetail")
    @ApiOperation("查看详情")
    public R<OutWarehouseManagementVO> queryDetail(@RequestBody OutWarehouseManagementDTO outWarehouseManagementDTO){
        try{
            // Rejects a missing id before any lookup.
            if(ObjectUtil.isEmpty(outWarehouseManagementDTO.getId())) {
                return R.fail("id不能为空");
            }
            OutWarehouseManagementVO outWarehouseManagementVO = outWarehouseManagementService.queryDetail(outWarehouseManagementDTO.getId());
            return R.ok(outWarehouseManagementVO);
        }catch (Exception e){
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getDeliveryDate")
    @ApiOperation("获取发货日期")
    public R getDeliveryDate(){
        try {
            // Returns the server's current time as "yyyy-MM-dd HH:mm:ss", in the JVM's default
            // time zone, for the client to use as the delivery date.
            Date deliveryDate = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return R.ok(simpleDateFormat.format(deliveryDate));
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/exportList")
    @ApiOperation("导出")
    public void exportList(@RequestBody OutWarehouseManagementQuery outWarehouseManagementQuery, HttpServletResponse response)  {
        try {
            // The service writes the export straight into the response. A failure is rethrown
            // because no R body can be returned here.
            outWarehouseManagementService.exportList(outWarehouseManagementQuery, response);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @PostMapping("/cancelDelivery")
    @ApiOperation("取消出库")
    public R cancelDelivery(@RequestBody OutWarehouseManagementDTO outWarehouseManagementDTO) {
        try {
            // The service's Boolean result is turned into a success or failure message.
            Boolean isSuccess = outWarehouseManagementService.cancelDelivery(outWarehouseManagementDTO.getId());
            if(isSuccess) {
                return R.ok("取消成功");
            } else {
                return R.fail("取消失败");
            }
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/executiveEditor")
    @ApiOperation("编辑")
    public R<String> executiveEditor(@RequestBody OutWarehouseManagementDTO outWarehouseManagementDTO){

        try {
            // 根据id获取数据
            OutWarehouseManagementDO outWarehouseManagementDO = outWarehouseManagementService.getById(outWarehouseManagementDTO.getId());
            if(outWarehouseManagementDO.getOutWarehouseStatus().equals("已取消") || outWarehouseManagementDO.getOutWarehouseStatus().equals("已驳回")){
                outWarehouseManagementService.executiveEditor(outWarehouseManagementDTO);
                return R.ok("编辑成功");
            }else{
                return R.fail("该状态不支持编辑");
            }
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }

    }

    @PostMapping("/haveBeenSigned")
    @ApiOperation("项目负责人执行已签收操作")
    public R haveBeenSigned(@RequestBody OutWarehouseManagementDTO outWarehouseManagementDTO){

        try {
            // Signing requires the stored status to be "已出库" and the logged-in username to appear
            // in the comma-separated projectLeader field.
            OutWarehouseManagementDO outWarehouseManagementDO = outWarehouseManagementService.getById(outWarehouseManagementDTO.getId());
            if(!outWarehouseManagementDO.getOutWarehouseStatus().equals("已出库")){
                return R.fail("状态不是已出库，签收失败");
            }
            // The username must match one list entry exactly. For example, projectLeader "u1,u2"
            // allows user "u2" but not "u" or "u1,u2".
            if(ObjectUtil.isEmpty(outWarehouseManagementDO.getProjectLeader()) || !Arrays.asList(outWarehouseManagementDO.getProjectLeader().split(",")).contains(UserUtils.getLoginUser().getUsername())){
                return R.fail("只有项目负责人才能执行签收操作");
            }
            // The status is set on the loaded entity, and updateById writes the entity back.
            outWarehouseManagementDO.setOutWarehouseStatus("已签收");
            outWarehouseManagementService.updateById(outWarehouseManagementDO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }

        // Reached only when the try block completes; every rejection returns earlier.
        return R.ok("签收成功");
    }

    @ApiOperation("点击打印增加打印次数")
    @PostMapping("/clickToPrint")
    public R clickToPrint(@RequestBody OutWarehouseManagementDO outWarehouseManagementDTO){

        try {
            // Only the id from the request body is used; the service changes the print count for
            // that record.
            outWarehouseManagementService.clickToPrint(outWarehouseManagementDTO.getId());
            return R.ok("成功");
        } catch (Exception e) {
            e.getMessage();
            return R.ok(e.getLocalizedMessage());
        }
    }

    @ApiOperation("根据物资申请单带出相关信息以及需求明细(需求量、单位、备注、物资名称)")
    @PostMapping("/getMaterialApplicationRelationInformation")
    public R<OutWarehouseManagementDTO> getMaterialApplicationRelationInformation(@RequestBody MaterialsApplicationMaterialOrderDTO materialsApplicationMaterialOrderDTO){
        try {
            // Loads the application order by id and its demand detail rows by mainId. The service
            // then combines both into an outbound DTO that prefills a new outbound form.
            MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO = materialsApplicationMaterialOrderService.getById(materialsApplicationMaterialOrderDTO.getId());
            LambdaQueryWrapper<MaterialsApplicationDemandDetailDO> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            // As with the logistics query, the mainId filter is added only when the request id is
            // non-empty.
            lambdaQueryWrapper.eq(ObjectUtil.isNotEmpty(materialsApplicationMaterialOrderDTO.getId()),MaterialsApplicationDemandDetailDO::getMainId,materialsApplicationMaterialOrderDTO.getId());
            List<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOList = materialsApplicationDemandDetailService.list(lambdaQueryWrapper);

            OutWarehouseManagementDTO outWarehouseManagementDTO = outWarehouseManagementService.getMaterialApplicationRelationInformation(materialsApplicationMaterialOrderDO, materialsApplicationDemandDetailDOList);
            return R.ok(outWarehouseManagementDTO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @ApiOperation("项目负责人点击已签收")
    @PostMapping("/executionBeenSigned")
    public R<String> executionBeenSigned(@RequestBody OutWarehouseManagementDTO outWarehouseManagementDTO){
        try {
            OutWarehouseManagementDO outWarehouseManagementDO = outWarehouseManagementService.getById(outWarehouseManagementDTO.getId());
            // Uses the same project-leader membership check as haveBeenSigned but does not check
            // status. The DTO is passed to the service as sent.
            if(ObjectUtil.isNotEmpty(outWarehouseManagementDO.getProjectLeader()) && Arrays.asList(outWarehouseManagementDO.getProjectLeader().split(",")).contains(UserUtils.getLoginUser().getUsername())){
                outWarehouseManagementService.executionBeenSigned(outWarehouseManagementDTO);
                return R.ok("成功");
            } else {
                return R.fail("只有项目负责人才能执行已完成操作");
            }
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }

    }

    @PostMapping("/workFromCallBack")
    @ApiOperation(value = "出库管理-工作流回调")
    public R<String> workFromCallBack(@RequestBody WorkFlowCallBackVO vo) {
        try {
            // The callback payload goes unchanged to the service. On failure the stack trace is
            // printed and the message is returned in R.fail.
            outWarehouseManagementService.workFromCallBack(vo);
            return R.ok("操作成功!");
        } catch (Exception e) {
            e.printStackTrace();
            return R.fail(e.getLocalizedMessage());
        }
    }

}
