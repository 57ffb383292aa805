/*
 * Exposes the material-archive records over HTTP under /materialArchives, handing each request to
 * MaterialArchivesService, or to SupplierArchiveService for the supplier list. Most endpoints run
 * the service call inside a try block and turn the outcome into an R envelope: R.ok with the data
 * or a fixed success text, or R.fail with the exception's localized message. Create and update
 * reject names containing ">>" before the service sees them. Export, template download and import
 * move spreadsheet data through the servlet response or an uploaded multipart file. The controller
 * keeps no state beyond its two injected services.
 */
package com.ruoyi.controller.supply;

import cn.hutool.core.util.ObjectUtil;

import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.supply.MaterialArchivesDTO;
import com.ruoyi.entity.supply.MaterialArchivesDO;
import com.ruoyi.query.supply.MaterialArchivesQuery;
import com.ruoyi.service.supply.MaterialArchivesService;
import com.ruoyi.service.supply.SupplierArchiveService;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.supply.MaterialArchivesVO;
import com.ruoyi.vo.supply.SupplierArchiveVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 物资档案 前端控制器
 */
@RequestMapping("/materialArchives")
@RestController
@Api(tags = "物资档案")
public class MaterialArchivesController {
    /**
     * Used only by the export endpoint, which logs its failures because it has no R envelope to
     * return them in.
     */
    private static final Logger log = LoggerFactory.getLogger(MaterialArchivesController.class);

    @Resource
    private MaterialArchivesService materialArchivesService;

    @Resource
    private SupplierArchiveService supplierArchiveService;

    @PostMapping("/getMaterialArchivesList")
    @ApiOperation(value = "物资档案列表显示")
    public R<PageResultVo<MaterialArchivesVO>> getMaterialArchivesList(@RequestBody MaterialArchivesQuery materialArchivesQuery){
        try {
            // The query object is passed on unchanged, so paging and filtering are decided
            // entirely by the service.
            PageResultVo<MaterialArchivesVO> materialArchivesListPage = materialArchivesService.getMaterialArchivesListPage(materialArchivesQuery);
            return R.ok(materialArchivesListPage);
        }catch (Exception e){
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getMaterialArchiveDetail")
    @ApiOperation(value = "物资档案详情")
    public R<MaterialArchivesVO> getMaterialArchiveDetail(@RequestBody MaterialArchivesDTO materialArchivesDTO){
        try {
            // Only the id field of the request body is used for the lookup; the other DTO fields
            // are ignored here.
            MaterialArchivesVO materialArchivesVO = materialArchivesService.getMaterialArchiveDetail(materialArchivesDTO.getId());
            return R.ok(materialArchivesVO);
        }catch (Exception e){
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/batchMoveMaterials")
    @ApiOperation(value = "批量移动物资")
    public R<String> batchMoveMaterials(@RequestBody MaterialArchivesDTO materialArchivesDTO){
        try {
            Boolean flag = materialArchivesService.moveMaterials(materialArchivesDTO);
            // flag is a boxed Boolean, so a null result would throw on unboxing and end in the
            // catch branch as R.fail.
            if (flag) {
                return R.ok("移动成功");
            }else {
                return R.fail("移动失败");
            }
        }catch (Exception e){
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/addMaterialArchives")
    @ApiOperation(value = "新增物资档案")
    public R<String> addMaterialArchives(@RequestBody MaterialArchivesDTO materialArchivesDTO){
        try {
            // Names containing ">>" are refused before anything is saved; a null name throws
            // NullPointerException here, which the catch below returns as R.fail.
            if (materialArchivesDTO.getMaterialName().contains(">>")){
                return R.fail("物资名称包含特殊字符：>>");
            }
            materialArchivesService.addMaterialArchives(materialArchivesDTO);
            return R.ok("新增成功");
        }catch (Exception e){
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PutMapping("/updateMaterialArchives")
    @ApiOperation(value = "更新物资档案")
    public R<String> updateMaterialArchives(@RequestBody MaterialArchivesDTO materialArchivesDTO){
        try {
            // ObjectUtil.isEmpty treats null as empty, so an update without an id is refused
            // before the name check runs.
            if (ObjectUtil.isEmpty(materialArchivesDTO.getId())){
                return R.fail("id不能为空");
            }
            // Same ">>" rule as on create, so a name cannot gain the sequence through an update.
            if (materialArchivesDTO.getMaterialName().contains(">>")){
                return R.fail("物资名称包含特殊字符：>>");
            }
            materialArchivesService.updateMaterialArchives(materialArchivesDTO);
            return R.ok("更新成功");
        }catch (Exception e){
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/exportMaterialArchives")
    @ApiOperation(value = "导出物资档案")
    public void exportMaterialArchives(HttpServletResponse response){
        try {
            // Any failure is only logged, so the client gets no R.fail body from this endpoint.
            materialArchivesService.exportMaterialArchives(response);
        }catch (Exception e){
            e.getMessage();
            log.info("导出失败 error:{}", e.getLocalizedMessage());
        }
    }

    @PostMapping("/importMaterialArchives")
    @ApiOperation(value = "导入物资档案")
    public R importMaterialArchives(MultipartFile file){
        try {
            // The service signals success with the literal string "true"; any other string is
            // treated as an error text and sent back as the failure message.
            String importResult = materialArchivesService.importMaterialArchives(file);
            if (importResult.equals("true")) {
                return R.ok("导入成功");
            }else {
                return R.fail(importResult);
            }
        }catch (Exception e){
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getUnitMeasure")
    @ApiOperation(value = "获取计量单位")
    public R getUnitMeasure(){
        try {
            // The list is returned as-is inside R.ok, with no filtering or sorting here.
            List<String> unitMeasureList = materialArchivesService.getUnitMeasure();
            return R.ok(unitMeasureList);
        }catch (Exception e){
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getSupplier")
    @ApiOperation(value = "获取关联供应商")
    public R<List<SupplierArchiveVO>> getSupplier(){
        try {
            List<SupplierArchiveVO> supplierNameList = supplierArchiveService.getSupplier();
            return R.ok(supplierNameList);
        }catch (Exception e){
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/downloadTemplate")
    @ApiOperation(value = "下载模板")
    public R downloadTemplate(HttpServletRequest request, HttpServletResponse response){
        try {
            // The template file name is fixed here; the service writes into the given response,
            // and R.ok is returned only once that call completes without throwing.
            materialArchivesService.downloadTemplate(request,response,"物资档案导入模板.xls");
            return R.ok("下载成功");
        }catch (Exception e){
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @GetMapping("/getId")
    @ApiOperation(value = "下载模板")
    public String getId(String id){
        // Unlike the other endpoints there is no try block, so any exception from the lookup or
        // the getter reaches Spring's own error handling.
        MaterialArchivesDO byId = materialArchivesService.getById(id);
        return byId.getOneYardPerObject();
    }

    @GetMapping("/chulishuju")
    @ApiOperation(value = "下载模板")
    public void chulishuju(){
         // Takes no input and returns nothing; any exception from the service propagates uncaught.
         materialArchivesService.chulishuju();
    }

}
