/*
 * Serves the supplier archive endpoints under /supplierArchive: paging, status change, create,
 * edit, detail, name lookup, Excel import and export, and template download. Every handler
 * delegates to SupplierArchiveService, and most wrap the outcome in R, converting any exception
 * into R.fail with its localized message. The export writes straight to the response and only logs
 * a failure. Import and template download hand the uploaded file or the servlet request and
 * response through to the service.
 */
package com.ruoyi.controller.supply;

import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.supply.SupplierArchiveDTO;
import com.ruoyi.query.supply.SupplierArchiveQuery;
import com.ruoyi.service.supply.SupplierArchiveService;
import com.ruoyi.util.PageResultVo;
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
 * @ClassName SupplierArchiveController 供应商档案
 */
@RequestMapping("/supplierArchive")
@RestController
@Api(tags = "供应商档案")
public class SupplierArchiveController {

    private static final Logger log = LoggerFactory.getLogger(SupplierArchiveController.class);

    @Resource
    private SupplierArchiveService supplierArchiveService;

    @PostMapping("/pageList")
    @ApiOperation("分页查询")
    public R<PageResultVo<SupplierArchiveVO>> pageList(@RequestBody SupplierArchiveQuery supplierArchiveQuery){
        try {
            PageResultVo<SupplierArchiveVO> supplierArchiveVOPageResultVo = supplierArchiveService.pageList(supplierArchiveQuery);
            return R.ok(supplierArchiveVOPageResultVo);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * Mapped with PUT while the other write endpoints here use POST, so clients must send this
     * HTTP method.
     */
    @PutMapping("/updateStatus")
    @ApiOperation("启用、停用")
    public R<String> updateStatus(@RequestBody SupplierArchiveDTO supplierArchiveDTO){
        try {
            supplierArchiveService.updateStatus(supplierArchiveDTO);
            return R.ok("修改成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/add")
    @ApiOperation("新增")
    public R<String> add(@RequestBody SupplierArchiveDTO supplierArchiveDTO){
        try {
            supplierArchiveService.add(supplierArchiveDTO);
            return R.ok("新增成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/exportExcel")
    @ApiOperation("导出")
    public void exportExcel(@RequestBody SupplierArchiveQuery supplierArchiveQuery, HttpServletResponse response) {
        try {
            // The service writes the workbook to the response itself, so nothing is returned here,
            // and an exception is only logged and the request then ends normally.
            supplierArchiveService.exportExcel(supplierArchiveQuery, response);
        } catch (Exception e) {
            log.error("导出失败：{}", e);
        }
    }

    @PostMapping("/importExcel")
    @ApiOperation("导入")
    public R importExcel(MultipartFile file){
        try {
            String s = supplierArchiveService.importSupplierArchive(file);
            // As with stock updates, the literal "true" means success and R.ok carries that same
            // string, while any other returned string is an error message sent through R.fail.
            if (s.equals("true")) {
                return R.ok(s);
            }
            return R.fail(s);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 供应商名称
     */
    @GetMapping("/getSupplierNameList")
    @ApiOperation("获取供应商名称、地址、id")
    public R<List<SupplierArchiveVO>> getSupplierNameList(){
        try {
            // Takes no parameters, and per the operation each returned VO holds a supplier's name,
            // address and id.
            List<SupplierArchiveVO> supplerNameList = supplierArchiveService.getSupplierNameList();
            return R.ok(supplerNameList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }
    @PostMapping("/downloadTemplate")
    @ApiOperation("下载模板")
    public R downloadTemplate(HttpServletRequest request, HttpServletResponse response){
        try {
            // The template's file name is fixed here, and the service writes the download through
            // the response it is given.
            supplierArchiveService.downloadTemplate(request,response,"供应商档案导入模板.xls");
            return R.ok("下载成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/editor")
    @ApiOperation("编辑")
    public R editor(@RequestBody SupplierArchiveDTO supplierArchiveDTO){
        try {
            supplierArchiveService.editor(supplierArchiveDTO);
            return R.ok("success");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/queryDetail")
    @ApiOperation("查看详情")
    public R queryDetail(@RequestBody SupplierArchiveDTO supplierArchiveDTO){
        try {
            // The detail lookup also reads the DTO from the JSON body, so the client posts the
            // identifying fields and receives the service's result inside R.ok.
            return R.ok(supplierArchiveService.queryDetail(supplierArchiveDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

}
