/*
 * Exposes HTTP endpoints for material applications: creating, editing, cancelling and approving
 * them, paged listing and detail lookup, Excel export and import, template download, and lookups
 * of materials, warehouse records, purchase details and logistics. Each endpoint does at most a
 * small input check and then delegates to one of four injected beans, so the business rules live
 * in those services rather than here. Endpoints that return JSON catch every exception and pass
 * its localized message to R.fail. File endpoints write straight to the HttpServletResponse and
 * rethrow failures wrapped in RuntimeException. The controller holds no state of its own beyond
 * the injected beans.
 */
package com.ruoyi.controller.supply;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.nacos.common.packagescan.resource.ClassPathResource;
import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.supply.InWarehouseManagementDTO;
import com.ruoyi.dto.supply.MaterialsApplicationDemandDetailDTO;
import com.ruoyi.dto.supply.MaterialsApplicationMaterialOrderDTO;
import com.ruoyi.dto.supply.PurchaseOrderDTO;
import com.ruoyi.entity.supply.InWarehouseManagementDetailDO;
import com.ruoyi.entity.supply.MaterialsApplicationDemandDetailDO;
import com.ruoyi.entity.supply.MaterialsApplicationMaterialOrderDO;
import com.ruoyi.entity.supply.PurchaseOrderDemandDetailDO;
import com.ruoyi.query.supply.MaterialApplicationQuery;
import com.ruoyi.service.supply.InWarehouseManagementService;
import com.ruoyi.service.supply.MaterialsApplicationDemandDetailService;
import com.ruoyi.service.supply.MaterialsApplicationMaterialOrderService;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.SupplyUtils;
import com.ruoyi.vo.supply.ItemCategoryVO;
import com.ruoyi.vo.supply.LogisticsTrackingVO;
import com.ruoyi.vo.supply.MaterialArchivesVO;
import com.ruoyi.vo.supply.MaterialNameListVO;
import com.ruoyi.vo.supply.MaterialsApplicationDetailVO;
import com.ruoyi.vo.supply.OutWarehouseManagementDemandDetailVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.util.IOUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Every route below is relative to this base path; all are POST except getLinkProject and test,
 * which are GET.
 */
@RequestMapping("/materialsApplicationMaterialOrder")
@RestController
@Api(tags = "物资申请")
@Slf4j
public class MaterialsApplicationMaterialOrderController {

    /**
     * Handles the application orders themselves: create, edit, cancel, approve, detail, paging,
     * list export and the workflow callback.
     */
    @Resource
    private MaterialsApplicationMaterialOrderService materialsApplicationMaterialOrderService;

    /**
     * Works on individual demand-detail rows; it is used only for the Excel import and the demand
     * count.
     */
    @Resource
    private MaterialsApplicationDemandDetailService materialsApplicationDemandDetailService;

    /**
     * A shared helper that backs most of the lookup endpoints; it is also handed to the import
     * service as an argument.
     */
    @Resource
    private SupplyUtils supplyUtils;

    /**
     * Used only by getInWarehouseDetail.
     */
    @Resource
    private InWarehouseManagementService inWarehouseManagementService;


    @PostMapping("/materialsApplication")
    @ApiOperation("实物物资申请")
    public R materialsApplication(@RequestBody MaterialsApplicationMaterialOrderDTO materialsApplicationMaterialOrderDTO) {
        try {
            // Hutool's isEmpty is true for a null object, so a missing body is rejected here
            // before any field is read.
            if (ObjectUtil.isEmpty(materialsApplicationMaterialOrderDTO)) {
                return R.fail("申请信息不能为空");
            }
            // An application with a null or empty demand-detail list is refused before anything is
            // saved, so the service is never called without detail rows.
            if (ObjectUtil.isEmpty(materialsApplicationMaterialOrderDTO.getDemandDetailDTOList())) {
                return R.fail("需求明细不能为空");
            }
            // The service builds the response itself, so its success or failure result is passed
            // through unchanged.
            return materialsApplicationMaterialOrderService.addMaterialsApplication(materialsApplicationMaterialOrderDTO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getApplicationDepartment")
    @ApiOperation("获取申请部门信息")
    public R<List<String>> getApplicationDepartment() {
        try {
            // The service may return repeated department names; they are collapsed below so the
            // caller gets each name once.
            List<String> applicationDepartmentList = materialsApplicationMaterialOrderService.getApplicationDepartment();
            // The size check is implied by isNotEmpty. A null or empty list falls through to an ok
            // result with null data rather than an empty list.
            if (ObjectUtil.isNotEmpty(applicationDepartmentList) && applicationDepartmentList.size() > 0) {
                //去重
                List<String> collect = applicationDepartmentList.stream().distinct().collect(Collectors.toList());
                return R.ok(collect);
            }
            return R.ok(null);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }


    @PostMapping("/getMaterialsApplicationDetail")
    @ApiOperation("实物物资申请详情")
    public R<MaterialsApplicationDetailVO> getMaterialsApplicationDetail(@RequestBody MaterialsApplicationMaterialOrderDTO materialsApplicationMaterialOrderDTO) {
        try {
            // Only the id is read from the body; isEmpty treats a null id as missing, and the
            // request then fails without a service call.
            if (ObjectUtil.isEmpty(materialsApplicationMaterialOrderDTO.getId())) {
                return R.fail("物资id不能为空");
            }
            MaterialsApplicationDetailVO materialsApplicationDetailVO = materialsApplicationMaterialOrderService.getMaterialsApplicationDetail(materialsApplicationMaterialOrderDTO.getId());
            return R.ok(materialsApplicationDetailVO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getMaterialsApplicationDetailNew")
    @ApiOperation("实物物资申请详情2")
    public R<MaterialsApplicationDetailVO> getMaterialsApplicationDetailNew(@RequestBody MaterialsApplicationMaterialOrderDTO materialsApplicationMaterialOrderDTO) {
        try {
            if (ObjectUtil.isEmpty(materialsApplicationMaterialOrderDTO.getId())) {
                return R.fail("物资id不能为空");
            }
            // Same check and response shape as getMaterialsApplicationDetail, but it reads through
            // the service's alternative detail query. The export endpoint below also uses this
            // query.
            MaterialsApplicationDetailVO materialsApplicationDetailVO = materialsApplicationMaterialOrderService.getMaterialsApplicationDetailNew(materialsApplicationMaterialOrderDTO.getId());
            return R.ok(materialsApplicationDetailVO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/selcetExportMaterialsApplicationList")
    @ApiOperation("物资申请明细导出")
    public void selcetExportMaterialsApplicationList(@RequestBody MaterialsApplicationMaterialOrderDTO materialsApplicationMaterialOrderDTO, HttpServletResponse response) {
        try {
            // The id is passed on without a check. The detail rows come from the same query as
            // getMaterialsApplicationDetailNew, so the export matches what that endpoint shows.
            MaterialsApplicationDetailVO materialsApplicationDetailVO = materialsApplicationMaterialOrderService.getMaterialsApplicationDetailNew(materialsApplicationMaterialOrderDTO.getId());
            List<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOList = materialsApplicationDetailVO.getMaterialsApplicationDemandDetailDOList();
            //根据materialsApplicationDemandDetailDOList来导出Excel
            Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams(), MaterialsApplicationDemandDetailDO.class, materialsApplicationDemandDetailDOList);
            Date date = new Date();
            // A new formatter is created on each call, so no SimpleDateFormat instance is shared
            // between concurrent requests.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The file name is the fixed prefix plus today's date in yyyy-MM-dd form.
            ExcelUtil.ExcelExport(response, workbook, "实物物资申请-" + dateFormat.format(date));
        } catch (Exception e) {
            // The response body is the binary file, so there is no R result to fill; the failure
            // is rethrown for the framework to handle.
            throw new RuntimeException(e);
        }
    }

    @PostMapping("/selcetExportMaterialsApplicationListByAdd")
    @ApiOperation("新增-物资申请明细导出")
    public void selcetExportMaterialsApplicationListByAdd(@RequestBody List<MaterialsApplicationDemandDetailDO> materialsApplicationMaterialOrderDTO, HttpServletResponse response) {
        try {
            // Exports the rows exactly as the client posted them, such as unsaved rows from the
            // create form. Nothing is read from the database.
            Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams(), MaterialsApplicationDemandDetailDO.class, materialsApplicationMaterialOrderDTO);

            Date date = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            ExcelUtil.ExcelExport(response, workbook, "实物物资申请-" + dateFormat.format(date));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @PostMapping("/importMaterialsApplication")
    @ApiOperation("新增-导入物资申请明细")
    public R importMaterialsApplication(MultipartFile file) {
        try {
            // The multipart part must be named file, because the parameter has no annotation and
            // is bound by name. The helper bean is passed along so the import can use its lookups.
            return materialsApplicationDemandDetailService.importMaterialsApplication(file, supplyUtils);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/downloadTemplate")
    @ApiOperation("新增-物资申请模版下载")
    public void downloadTemplate(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Headers are set before the template is opened, so they are already on the response even
        // if reading the template fails.
        response.setContentType("application/vnd.ms-excel;charset=utf-8");
        // The file name is URL-encoded as UTF-8 so the non-ASCII name can travel in the
        // Content-Disposition header.
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode("物资申请-需求明细模版.xls", "UTF-8"));
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // The template is read from a file bundled on the classpath under exactly this name;
            // renaming the resource breaks the download.
            ClassPathResource classPathResource = new ClassPathResource("物资申请-需求明细模版.xls");
            inputStream = classPathResource.getInputStream();
            outputStream = response.getOutputStream();
            // The template bytes are copied unchanged to the servlet output stream.
            IOUtils.copy(inputStream, outputStream);

        } catch (IOException e) {
            // An IOException is only printed and not rethrown, so the client gets whatever was
            // written before the failure, with no error body.
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing the output does not stop
            // the input from being closed.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @PostMapping("/getMaterialsApplicationListPage")
    @ApiOperation("实物物资列表分页查询")
    public R<PageResultVo<MaterialsApplicationDetailVO>> getMaterialsApplicationListPage(@RequestBody MaterialApplicationQuery materialApplicationQuery) {
        try {
            // Paging and filter fields come from MaterialApplicationQuery; the page wrapper is
            // returned as the service builds it.
            PageResultVo<MaterialsApplicationDetailVO> materialsApplicationDetailVO = materialsApplicationMaterialOrderService.getMaterialsApplicationListPage(materialApplicationQuery);
            return R.ok(materialsApplicationDetailVO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/materialsApplicationMaterialOrderDOs")
    @ApiOperation("获取最新的收件人信息")
    public R<MaterialsApplicationMaterialOrderDO> materialsApplicationMaterialOrderDOs(@RequestBody MaterialApplicationQuery materialApplicationQuery) {
        try {
            // Despite the route name, a single order record is returned, which the service chooses
            // from the query. The endpoint is described as giving the latest recipient details.
            MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO = materialsApplicationMaterialOrderService.materialsApplicationMaterialOrderDO(materialApplicationQuery);
            return R.ok(materialsApplicationMaterialOrderDO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/exportMaterialsApplicationList")
    @ApiOperation("实物物资列表导出")
    public void exportMaterialsApplicationList(@RequestBody MaterialApplicationQuery materialApplicationQuery, HttpServletResponse response) {
        try {
            // The service writes the file to the response itself. Exceptions are wrapped and
            // rethrown, as in the other export endpoints.
            materialsApplicationMaterialOrderService.exportMaterialsApplicationList(materialApplicationQuery, response);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @PostMapping("/getSubjectName")
    @ApiOperation("自动获取主题名称")
    public R getSubjectName(@RequestParam String projectName) {
        try {
            // No service call: the subject is just today's date joined to the project name, so for
            // project Bridge the result has the form yyyy-MM-dd-Bridge.
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // A blank project name still gives a result, ending in a trailing hyphen.
            return R.ok(simpleDateFormat.format(date) + "-" + projectName);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }


    @PostMapping("/getMaterialsApplicationDemandCount")
    @ApiOperation("获取物资申请单需求数量")
    public R getMaterialsApplicationDemandCount(@RequestParam Long id) {
        try {
            // The id is not checked here; the count comes straight from the demand-detail service.
            Long count = materialsApplicationDemandDetailService.getMaterialsApplicationDemandCount(id);
            return R.ok(count);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getMaterialNameList")
    @ApiOperation("获取物资名称下拉列表")
    public R<List<MaterialNameListVO>> getMaterialNameList() {
        try {
            // getMaterialNameList and getMaterialList differ only in the helper call and the
            // element type, MaterialNameListVO versus ItemCategoryVO.
            List<MaterialNameListVO> materialNameListVOList = supplyUtils.getThreeLevelMaterialNameList();
            return R.ok(materialNameListVOList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getMaterialList")
    @ApiOperation("获取物资下拉列表")
    public R<List<ItemCategoryVO>> getMaterialList() {
        try {
            List<ItemCategoryVO> materialNameListVOList = supplyUtils.getThreeLevelMaterialList();
            return R.ok(materialNameListVOList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }


    @PostMapping("/cancelApplication")
    @ApiOperation("取消申请")
    public R cancelApplication(@RequestBody MaterialsApplicationMaterialOrderDTO materialsApplicationMaterialOrderDTO) {
        try {
            // The id is the only field read, and it is required.
            if (ObjectUtil.isEmpty(materialsApplicationMaterialOrderDTO.getId())) {
                return R.fail("id不能为空");
            }
            materialsApplicationMaterialOrderService.cancelApplication(materialsApplicationMaterialOrderDTO.getId());
            // On success the data is the fixed text 取消成功 rather than anything from the service.
            return R.ok("取消成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @GetMapping("/getLinkProject")
    @ApiOperation("获取关联项目")
    public R<List<String>> getLinkProject() {
        try {
            // A GET endpoint with no parameters, so the service decides which projects to return.
            List<String> linkProjectList = materialsApplicationMaterialOrderService.getLinkProject();
            return R.ok(linkProjectList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/executiveApproval")
    @ApiOperation("审批")
    public R<String> executiveApproval(@RequestBody MaterialsApplicationMaterialOrderDTO materialsApplicationMaterialOrderDTO) {
        try {
            // Only the id is checked here; the whole DTO goes to the service, which reads whatever
            // other approval fields it needs.
            if (ObjectUtil.isEmpty(materialsApplicationMaterialOrderDTO.getId())) {
                return R.fail("id为空!");
            }
            materialsApplicationMaterialOrderService.executiveApproval(materialsApplicationMaterialOrderDTO);
            return R.ok("success");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getOutWarehouseDetail")
    @ApiOperation("获取出库明细")
    public R<List<OutWarehouseManagementDemandDetailVO>> getOutWarehouseDetail(@RequestParam String outWarehouseNumber) {
        try {
            // isEmpty also rejects an empty string, so a blank outbound number fails before the
            // lookup.
            if (ObjectUtil.isEmpty(outWarehouseNumber)) {
                return R.fail("出库单号不能为空！");
            }
            List<OutWarehouseManagementDemandDetailVO> outWarehouseManagementDemandDetailVOList = supplyUtils.getOutWarehouseDetail(outWarehouseNumber);
            return R.ok(outWarehouseManagementDemandDetailVOList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getMaterialSpecificationAndUnit")
    @ApiOperation("获取物资规格、单位、当前数量、单价,出库量、是否一物一码")
    public R<MaterialArchivesVO> getMaterialSpecificationAndUnit(@RequestBody MaterialsApplicationDemandDetailDTO materialsApplicationDemandDetailDTO) {
        try {
            // The whole DTO goes to the helper, which returns specification, unit, current
            // quantity, unit price, outbound quantity and the one-item-one-code flag together.
            MaterialArchivesVO materialArchivesVO = supplyUtils.getMaterialSpecificationAndUnitAndCount(materialsApplicationDemandDetailDTO);
            return R.ok(materialArchivesVO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/edtiorMaterialsApplication")
    @ApiOperation("编辑实物物资申请")
    public R<String> edtiorMaterialsApplication(@RequestBody MaterialsApplicationMaterialOrderDTO materialsApplicationMaterialOrderDTO) {
        try {
            // No fields are checked here before delegating, unlike create, so any validation of an
            // edit happens in the service.
            materialsApplicationMaterialOrderService.edtiorMaterialsApplication(materialsApplicationMaterialOrderDTO);
            return R.ok("success");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getPurchaseDetail")
    @ApiOperation("获取采购订单明细")
    public R<List<PurchaseOrderDemandDetailDO>> getPurchaseDetail(@RequestBody PurchaseOrderDTO purchaseOrderDTO) {
        try {
            // The purchase-order DTO is passed through unchanged to the helper.
            List<PurchaseOrderDemandDetailDO> purchaseOrderDemandDetailDOList = supplyUtils.getPurchaseDetail(purchaseOrderDTO);
            return R.ok(purchaseOrderDemandDetailDOList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }


    @PostMapping("/getInWarehouseDetail")
    @ApiOperation("获取入库明细")
    public R<List<InWarehouseManagementDetailDO>> getInWarehouseDetail(@RequestBody InWarehouseManagementDTO inWarehouseManagementDTO) {
        try {
            // Unlike the other lookups, this one goes through the inbound-warehouse service rather
            // than the helper.
            List<InWarehouseManagementDetailDO> inWarehouseManagementDetailDOList = inWarehouseManagementService.getInWarehouseDetail(inWarehouseManagementDTO);

            return R.ok(inWarehouseManagementDetailDOList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getLogisticsInformation")
    @ApiOperation("获取物流信息")
    public R<List<LogisticsTrackingVO>> getLogisticsInformation(@RequestBody MaterialsApplicationMaterialOrderDTO materialsApplicationMaterialOrderDTO) {
        try {
            // Only the purchase-or-outbound number is taken from the DTO; one field can carry
            // either kind of number for the tracking lookup.
            List<LogisticsTrackingVO> logisticsTrackingVOList = supplyUtils.getLogisticsInformation(materialsApplicationMaterialOrderDTO.getPurchaseOrOutWarehouseNumber());
            return R.ok(logisticsTrackingVOList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * Called by the workflow system with the outcome of an approval; the service applies the
     * result to the application.
     */
    @PostMapping("/callBack")
    @ApiOperation("物资申请-工作流回调")
    public R<String> workFromCallBack(@RequestBody WorkFlowCallBackVO vo) {
        try {
            materialsApplicationMaterialOrderService.workFromCallBack(vo);
            return R.ok("操作成功!");
        } catch (Exception e) {
            // Here the stack trace is printed before the failure is returned, which the other JSON
            // endpoints do not do.
            e.printStackTrace();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @GetMapping("/test")
    @ApiOperation("获取物资规格、单位、当前数量、单价,出库量、是否一物一码")
    public R<MaterialArchivesVO> test() {
        try {
            // Runs the helper's test routine and returns an ok result with no data, although the
            // declared type suggests a MaterialArchivesVO.
            supplyUtils.test();
            return R.ok();
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }
}
