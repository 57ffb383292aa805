/*
 * Exposes the purchase order endpoints: paged listing, Excel exports, template download and import
 * of demand details, application, approval, editing, detail view, workflow callbacks, and lookup
 * lists. Nearly all work is delegated to PurchaseOrderService, SupplyUtils or
 * MaterialsApplicationMaterialOrderService, and this class only adds light checks on ids, lists
 * and status. Every endpoint that returns R catches any Exception and answers
 * R.fail(e.getLocalizedMessage()) instead of letting it propagate. The four void endpoints write
 * straight to the HttpServletResponse instead. Of those, two rethrow failures, one only logs them
 * and one only prints them.
 */
package com.ruoyi.controller.supply;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.nacos.common.packagescan.resource.ClassPathResource;
import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.supply.MaterialsApplicationMaterialOrderDTO;
import com.ruoyi.dto.supply.ProjectInformationDTO;
import com.ruoyi.dto.supply.PurchaseOrderDTO;
import com.ruoyi.dto.supply.PurchaseOrderDemandDetailDTO;
import com.ruoyi.entity.supply.PurchaseOrderDO;
import com.ruoyi.entity.supply.PurchaseOrderDemandDetailDO;
import com.ruoyi.query.supply.PurchaseOrderQuery;
import com.ruoyi.service.supply.MaterialsApplicationMaterialOrderService;
import com.ruoyi.service.supply.PurchaseOrderService;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.SupplyUtils;
import com.ruoyi.vo.supply.PaymentDetailsVO;
import com.ruoyi.vo.supply.PurchaseOrderDemandExportDO;
import com.ruoyi.vo.supply.PurchaseOrderDemandTwoExportDO;
import com.ruoyi.vo.supply.PurchaseOrderVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.util.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RequestMapping("/purchaseOrder")
@RestController
@Api(tags = "采购订单")
public class PurchaseOrderController {

    /**
     * Only the two order export endpoints log through this logger.
     */
    private static final Logger log = LoggerFactory.getLogger(PurchaseOrderController.class);

    @Resource
    private PurchaseOrderService purchaseOrderService;

    /**
     * Used directly for demand-detail and payment lookups. It is also handed to the service as an
     * argument when importing a spreadsheet.
     */
    @Resource
    private SupplyUtils supplyUtils;

    @Resource
    private MaterialsApplicationMaterialOrderService materialsApplicationMaterialOrderService;

    /**
     * 采购订单列表分页显示
     */
    @PostMapping("/getPurchaseOrderPageQuery")
    @ApiOperation(value = "采购订单列表分页显示")
    public R<PageResultVo<PurchaseOrderVO>> getPurchaseOrderPageQuery(@RequestBody PurchaseOrderQuery purchaseOrderQuery) {
        // Paging and filtering both happen inside the service. This method only passes on its
        // result or turns an exception into R.fail.
        try {
            PageResultVo<PurchaseOrderVO> purchaseOrderVOList = purchaseOrderService.getPurchaseOrderPageQuery(purchaseOrderQuery);
            return R.ok(purchaseOrderVOList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 导出采购订单
     */
    @PostMapping("/exportPurchaseOrder")
    @ApiOperation(value = "导出采购订单")
    public void exportPurchaseOrder(@RequestBody PurchaseOrderQuery purchaseOrderQuery, HttpServletResponse response) {
        // The service writes the file into the response itself. Failures are logged at info level
        // and swallowed, so this method sends no error payload of its own.
        try {
            purchaseOrderService.exportPurchaseOrder(purchaseOrderQuery, response);
        } catch (Exception e) {
            log.info("导出失败 error:{}", e.getMessage());
        }
    }

    /**
     * 导出物资明细
     */
    @PostMapping("/getDetailExport/{type}")
    @ApiOperation(value = "导出物资明细")
    public void getDetailExport(@RequestBody PurchaseOrderDTO purchaseOrderDTO, HttpServletResponse response, @PathVariable("type") Integer type) {
        try {
            // The order is reloaded through getDetail so that its saved demand detail list is
            // available for export.
            PurchaseOrderVO purchaseOrderVO = purchaseOrderService.getDetail(purchaseOrderDTO.getId());
            List<PurchaseOrderDemandDetailDO> purchaseOrderDemandDetailDOList = purchaseOrderVO.getPurchaseOrderDemandDetailDOList();
            Workbook workbook;
            // The path type chooses the row shape. 1 gives PurchaseOrderDemandExportDO and 2
            // exports PurchaseOrderDemandDetailDO as is. Any other value, such as 3 or 0, falls
            // through to PurchaseOrderDemandTwoExportDO.
            if (type == 1) {
                // Serialising to JSON and parsing back copies properties by matching name into the
                // export class. Source properties the export class lacks are dropped, and export
                // properties with no source value keep their defaults.
                List<PurchaseOrderDemandExportDO> purchaseOrderDemandExportDOS = JSON.parseArray(JSON.toJSONString(purchaseOrderDemandDetailDOList), PurchaseOrderDemandExportDO.class);
                workbook = ExcelExportUtil.exportExcel(
                        new ExportParams(), PurchaseOrderDemandExportDO.class, purchaseOrderDemandExportDOS);
            } else if (type == 2) {
                workbook = ExcelExportUtil.exportExcel(
                        new ExportParams(), PurchaseOrderDemandDetailDO.class, purchaseOrderDemandDetailDOList);
            } else {
                List<PurchaseOrderDemandTwoExportDO> purchaseOrderDemandExportDOS = JSON.parseArray(JSON.toJSONString(purchaseOrderDemandDetailDOList), PurchaseOrderDemandTwoExportDO.class);
                workbook = ExcelExportUtil.exportExcel(
                        new ExportParams(), PurchaseOrderDemandTwoExportDO.class, purchaseOrderDemandExportDOS);
            }
            // All three row shapes are written under the same name, "需求明细".
            ExcelUtil.ExcelExport(response, workbook, "需求明细");
        } catch (Exception e) {
            log.error("导出物资明细失败", e);
            // Unlike the R-returning endpoints, a failure here is logged and rethrown, so it
            // reaches the framework's error handling instead of producing an R.fail body.
            throw new RuntimeException(e);
        }
    }

    /**
     * 新增-物资申请明细导出
     */
    @PostMapping("/getDetailExportByAdd/{type}")
    @ApiOperation(value = "新增-物资申请明细导出")
    public void selcetExportMaterialsApplicationListByAdd(@RequestBody List<PurchaseOrderDemandDetailDO> purchaseOrderDemandDetailDOList, HttpServletResponse response, @PathVariable("type") Integer type) {
        // Works like getDetailExport, but the rows come from the request body instead of a saved
        // order. There are only two shapes: 1 gives the export class, and any other value exports
        // the rows unchanged. Failures are rethrown without logging.
        try {
            Workbook workbook;
            if (type == 1) {
                List<PurchaseOrderDemandExportDO> purchaseOrderDemandExportDOS = JSON.parseArray(JSON.toJSONString(purchaseOrderDemandDetailDOList), PurchaseOrderDemandExportDO.class);
                workbook = ExcelExportUtil.exportExcel(
                        new ExportParams(), PurchaseOrderDemandExportDO.class, purchaseOrderDemandExportDOS);
            } else {
                workbook = ExcelExportUtil.exportExcel(
                        new ExportParams(), PurchaseOrderDemandDetailDO.class, purchaseOrderDemandDetailDOList);
            }
            ExcelUtil.ExcelExport(response, workbook, "需求明细");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 物资申请明细上传解析
     */
    @PostMapping("/importMaterialsApplication/{type}")
    @ApiOperation(value = "新增-导入物资申请明细")
    public R importMaterialsApplication(MultipartFile file, @PathVariable("type") Integer type) {
        try {
            // The service parses the uploaded file with the SupplyUtils bean and builds the full
            // response, which is returned unchanged.
            return purchaseOrderService.importMaterialsApplication(file, supplyUtils);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }
    
    /**
     * 物资申请明细模版下载
     */
    @PostMapping("/downloadTemplate/{type}")
    @ApiOperation(value = "新增-物资申请明细模版下载")
    public void downloadTemplate(HttpServletRequest request,HttpServletResponse response, @PathVariable("type") Integer type) throws Exception {
        // The headers are set before the try block, so they are already on the response even if
        // the template cannot be opened. The file name is URL-encoded as UTF-8 so the Chinese
        // characters survive in the header.
        response.setContentType("application/vnd.ms-excel;charset=utf-8");
        response.setHeader("Content-Disposition","attachment;filename=" + URLEncoder.encode("采购订单-需求明细模版.xls", "UTF-8"));
        InputStream input = null;
        OutputStream output = null;
        try {
            ClassPathResource resource;
            // Type 1 selects template 1. Every other value selects template 2, even though the
            // download name stays the same.
            if (type == 1) {
                resource = new ClassPathResource("采购订单-需求明细模版1.xls");
            } else {
                resource = new ClassPathResource("采购订单-需求明细模版2.xls");
            }
            input = resource.getInputStream();
            output = response.getOutputStream();
            // The template bytes are streamed straight from the classpath resource to the response
            // without being buffered in full.
            IOUtils.copy(input, output);
        } catch (IOException e) {
            // An IOException is printed and not rethrown, so the method returns normally.
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try block, so a failed close on one still lets the
            // other close. The null checks cover a failure that happens before a stream was
            // opened.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 采购申请
     */
    @PostMapping("/purchaseApplication")
    @ApiOperation(value = "采购申请")
    public R<String> purchaseApplication(@RequestBody PurchaseOrderDTO purchaseOrderDTO) {
        try {
            // ObjectUtil.isEmpty is true for both a null list and an empty list, so either one is
            // rejected before the service is called.
            if (ObjectUtil.isEmpty(purchaseOrderDTO.getPurchaseOrderDemandDetailDTOList())) {
                return R.fail("需求明细不能为空");
            }
            purchaseOrderService.purchaseApplication(purchaseOrderDTO);
            return R.ok("申请成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 执行审批
     */
    @PostMapping("/executiveApproval")
    @ApiOperation(value = "执行审批")
    public R<String> executiveApproval(@RequestBody PurchaseOrderDTO purchaseOrderDTO) {
        try {
            if (ObjectUtil.isEmpty(purchaseOrderDTO.getId())) {
                return R.fail("id不能为空");
            }
            // The order is looked up only to confirm it exists. The service receives the DTO, not
            // the loaded entity.
            if (ObjectUtil.isEmpty(purchaseOrderService.getById(purchaseOrderDTO.getId()))) {
                return R.fail("该采购订单不存在");
            }
            purchaseOrderService.executiveApproval(purchaseOrderDTO);
            return R.ok("审批成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 查看详情
     */
    @PostMapping("/getDetail")
    @ApiOperation(value = "查看详情")
    public R<PurchaseOrderVO> getDetail(@RequestBody PurchaseOrderDTO purchaseOrderDTO) {
        try {
            if (ObjectUtil.isEmpty(purchaseOrderDTO.getId())) {
                return R.fail("id不能为空");
            }
            PurchaseOrderDO purchaseOrderDO = purchaseOrderService.getById(purchaseOrderDTO.getId());
            if (ObjectUtil.isEmpty(purchaseOrderDO)) {
                return R.fail("该采购订单不存在");
            }
            // Orders in the states 审批中, 待采购 or 已驳回 are refused here. Because equals is called on
            // getPurchaseStatus(), a null status throws, and the catch turns that into R.fail.
            if (purchaseOrderDO.getPurchaseStatus().equals("审批中") || purchaseOrderDO.getPurchaseStatus().equals("待采购") || purchaseOrderDO.getPurchaseStatus().equals("已驳回")) {
                return R.fail("此状态下的采购订单不支持查看详情");
            }
            // The order is fetched again through getDetail rather than reusing purchaseOrderDO,
            // because that call returns the view object that carries the demand detail list.
            PurchaseOrderVO purchaseOrderVO = purchaseOrderService.getDetail(purchaseOrderDTO.getId());
            return R.ok(purchaseOrderVO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 编辑
     */
    @PostMapping("/executiveEditor")
    @ApiOperation(value = "编辑")
    public R<String> executiveEditor(@RequestBody PurchaseOrderDTO purchaseOrderDTO) {
        try {
            if (ObjectUtil.isEmpty(purchaseOrderDTO.getId())) {
                return R.fail("id不能为空");
            }
            // Only the id's presence is checked here. Whether the order exists is left to the
            // service.
            purchaseOrderService.executiveEditor(purchaseOrderDTO);
            return R.ok("编辑成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 工作流编辑
     */
    @PostMapping("/callBackEditor")
    @ApiOperation(value = "工作流编辑")
    public R<String> callBackEditor(@RequestBody PurchaseOrderDTO purchaseOrderDTO) {
        try {
            if (ObjectUtil.isEmpty(purchaseOrderDTO.getId())) {
                return R.fail("id不能为空");
            }
            // A fresh object holding only the id, the engineer id and name, the enclosures and a
            // new updateTime is passed to updateById. No other request fields are copied, and the
            // order's existence is not checked first.
            PurchaseOrderDO purchaseOrderDO = new PurchaseOrderDO();
            purchaseOrderDO.setId(purchaseOrderDTO.getId());
            purchaseOrderDO.setEngineerId(purchaseOrderDTO.getEngineerId());
            purchaseOrderDO.setEngineerName(purchaseOrderDTO.getEngineerName());
            purchaseOrderDO.setEnclosures(purchaseOrderDTO.getEnclosures());
            purchaseOrderDO.setUpdateTime(new Date());
            purchaseOrderService.updateById(purchaseOrderDO);
            return R.ok("编辑成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 获取关联物资申请单信息
     */
    @PostMapping("/getRelationMaterialApplication")
    @ApiOperation(value = "获取关联物资申请单信息")
    public R<List<MaterialsApplicationMaterialOrderDTO>> getRelationMaterialApplication(@RequestBody ProjectInformationDTO projectInformationDTO) {
        try {
            // The project DTO is passed to the materials application service unchanged, with no
            // validation here.
            List<MaterialsApplicationMaterialOrderDTO> materialsApplicationMaterialOrderDTOList = materialsApplicationMaterialOrderService.getRelationMaterialApplication(projectInformationDTO);
            return R.ok(materialsApplicationMaterialOrderDTOList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 发起
     */
    @PostMapping("/initiatingOperation")
    @ApiOperation(value = "发起")
    public R<String> initiatingOperation(@RequestParam Long id) {
        // The id comes from a required request parameter, not from the JSON body. If it is
        // missing, the framework rejects the request before this method runs, so this catch never
        // sees that case.
        try {
            purchaseOrderService.initiatingOperation(id);
            return R.ok("发起成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 获取项目物资需求明细
     */
    @PostMapping("/getProjectMaterialDemandDetail")
    @ApiOperation(value = "获取项目物资需求明细")
    public R<List<PurchaseOrderDemandDetailDTO>> getProjectMaterialDemandDetail(@RequestParam Long associatedMaterialApplicationOrderId, @RequestParam String outWarehouseNumber) {
        try {
            // Both request parameters are required, and both go to SupplyUtils as received.
            List<PurchaseOrderDemandDetailDTO> purchaseOrderDemandDetailDTO = supplyUtils.getProjectMaterialDemandDetail(associatedMaterialApplicationOrderId, outWarehouseNumber);
            return R.ok(purchaseOrderDemandDetailDTO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 获取采购订单下拉列表
     */
    @GetMapping("/getPurchaseNameList")
    @ApiOperation(value = "获取采购订单下拉列表")
    public R<Map<Long, String>> getPurchaseNameList() {
        try {
            // The map pairs each order's Long key with a display string and is returned as the
            // service built it.
            Map<Long, String> purchaseName = purchaseOrderService.getPurchaseList();
            return R.ok(purchaseName);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 获取付款明细
     */
    @PostMapping("/getPaymentDetails")
    @ApiOperation(value = "获取付款明细")
    public R<List<PaymentDetailsVO>> getPaymentDetails(@RequestBody PurchaseOrderDTO purchaseOrderDTO) {
        try {
            // The id is taken from the body without a null or existence check and passed straight
            // to SupplyUtils.
            List<PaymentDetailsVO> purchaseOrderDemandDetailDTOList = supplyUtils.getPaymentDetails(purchaseOrderDTO.getId());
            return R.ok(purchaseOrderDemandDetailDTOList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }


    /**
     * 获取部门列表
     */
    @GetMapping("/getPurchaseOrderDepartment")
    @ApiOperation(value = "获取部门列表")
    public R<List<String>> getPurchaseOrderDepartment() {
        try {
            // Every order is loaded, and departments are then de-duplicated in memory. distinct
            // keeps first-seen order, and because nulls are not filtered, a null department can
            // appear as one entry.
            List<PurchaseOrderDO> purchaseOrderDOList = purchaseOrderService.list();
            List<String> departmanetList = purchaseOrderDOList.stream()
                    .map(PurchaseOrderDO::getDepartment).distinct().collect(Collectors.toList());
            return R.ok(departmanetList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 获取采购订单关联项目
     */
    @GetMapping("/getPurchaseOrderProject")
    @ApiOperation(value = "获取采购订单关联项目")
    public R<List<String>> getPurchaseOrderProject() {
        try {
            List<PurchaseOrderDO> purchaseOrderDOList = purchaseOrderService.list();
            // Null and empty project names are removed before de-duplication. For example, names
            // A, null, "", A, B produce [A, B].
            List<String> linkProject = purchaseOrderDOList.stream()
                    .filter(s -> s.getProjectName() != null && !s.getProjectName().isEmpty())
                    .map(PurchaseOrderDO::getProjectName).distinct().collect(Collectors.toList());
            return R.ok(linkProject);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 采购订单-工作流回调
     *
     */
    @PostMapping("/callBack")
    @ApiOperation("采购订单-工作流回调")
    public R<String> workFromCallBack(@RequestBody WorkFlowCallBackVO vo){
        try {
            // This is the workflow engine's callback for the order. Any failure prints a stack
            // trace and is reported as R.fail instead of being thrown.
            purchaseOrderService.workFromCallBack(vo);
            return R.ok("操作成功!");
        }catch (Exception e){
            e.printStackTrace();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 采购订单-工作流回调
     */
    @PostMapping("/callBackTwo")
    @ApiOperation("采购订单-工作流回调")
    public R<String> workFromCallBackTwo(@RequestBody WorkFlowCallBackVO vo){
        try {
            // This second callback route uses the same wrapping as the first but calls
            // workFromCallBackTwo on the service.
            purchaseOrderService.workFromCallBackTwo(vo);
            return R.ok("操作成功!");
        }catch (Exception e){
            e.printStackTrace();
            return R.fail(e.getLocalizedMessage());
        }
    }
}
