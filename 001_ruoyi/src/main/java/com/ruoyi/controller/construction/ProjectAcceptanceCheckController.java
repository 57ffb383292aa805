/*
 * Exposes the completion-acceptance REST endpoints under /acceptanceCheck, and each handler
 * forwards straight to the injected ProjectAcceptanceCheckService while keeping no state of its
 * own. Except for export, each handler wraps the service result in R.ok and turns any Exception
 * into R.failed with the localized message, so callers see errors in the response body. Export
 * instead streams a spreadsheet built by easypoi into the servlet response. callBack,
 * callBackUpdate and setProcessVariables pass workflow callback data and process variables on to
 * the same service.
 */
package com.ruoyi.controller.construction;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import com.baomidou.mybatisplus.extension.api.R;
import com.ruoyi.dto.construction.ProjectAcceptanceCheckDTO;
import com.ruoyi.query.construction.ProjectAcceptanceCheckQuery;
import com.ruoyi.service.construction.ProjectAcceptanceCheckService;
import com.ruoyi.service.workFlow.WorkFlowCallBackVO;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.construction.ProjectAcceptanceCheckDetailsVO;
import com.ruoyi.vo.construction.ProjectAcceptanceCheckExportVO;
import com.ruoyi.vo.construction.ProjectAcceptanceCheckPageVO;
import com.ruoyi.vo.construction.ProjectAcceptanceInventoryVO;
import com.ruoyi.vo.construction.ProjectAcceptanceScoreVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "竣工验收", tags = "竣工验收")
@RequestMapping("/acceptanceCheck")
@RestController
public class ProjectAcceptanceCheckController {
    /**
     * Used only by export, to warn when building or writing the workbook throws an IOException.
     */
    private static final Logger log = LoggerFactory.getLogger(ProjectAcceptanceCheckController.class);

    /**
     * The controller's only collaborator; every endpoint delegates to it.
     */
    @Resource
    private ProjectAcceptanceCheckService projectAcceptanceCheckService;

    /**
     * The query arrives as a JSON body on a POST, so filters and paging fields travel in one
     * object; the PageResultVo from the service is wrapped unchanged.
     */
    @PostMapping("/getPage")
    @ApiOperation(value = "竣工验收列表页面")
    public R<PageResultVo<ProjectAcceptanceCheckPageVO>> getPage(@RequestBody ProjectAcceptanceCheckQuery projectAcceptanceCheckQuery) {
        try {
            PageResultVo<ProjectAcceptanceCheckPageVO> contractDTOListPage = projectAcceptanceCheckService.getAcceptanceCheckListPage(projectAcceptanceCheckQuery);
            return R.ok(contractDTOListPage);
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * Returns void because the workbook is written into the response, so no R body is produced
     * here even when something goes wrong.
     */
    @PostMapping("/export")
    @ApiOperation(value = "导出竣工验收")
    public void export(@RequestBody ProjectAcceptanceCheckQuery projectAcceptanceCheckQuery, HttpServletResponse response) {
        try {
            // Takes the same query type as getPage, but the service returns a plain List of export
            // rows rather than a PageResultVo.
            List<ProjectAcceptanceCheckExportVO> contractProjectList = projectAcceptanceCheckService.getAcceptanceCheckList(projectAcceptanceCheckQuery);
            // Builds an XSSF (.xlsx) workbook whose title and sheet name are both 竣工验收, with
            // columns taken from the field mapping of ProjectAcceptanceCheckExportVO.
            Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("竣工验收", "竣工验收", ExcelType.XSSF), ProjectAcceptanceCheckExportVO.class, contractProjectList);
            // Hands the workbook, the response and 竣工验收 as the name argument to ExcelUtil, which
            // writes the output.
            ExcelUtil.ExcelExport(response, workbook, "竣工验收");
        } catch (IOException e) {
            e.printStackTrace();
            log.warn("导出失败 error:{}", e.getMessage());
        }
    }

    /**
     * With no annotation, Spring binds id from the request parameter named id and leaves it null
     * when the parameter is absent; that null goes to the service as it is.
     */
    @GetMapping("getById")
    @ApiOperation(value = "竣工验收-详情")
    public R<ProjectAcceptanceCheckDetailsVO> getById(Long id) {
        try {
            ProjectAcceptanceCheckDetailsVO detailVo = projectAcceptanceCheckService.getAcceptanceCheckDTOById(id);
            return R.ok(detailVo);
        } catch (Exception e) {
            e.printStackTrace();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * projectCode is likewise an optional query parameter, and the service's list is wrapped
     * directly.
     */
    @GetMapping("getInventoryVO")
    @ApiOperation(value = "竣工验收-获取竣工盘点")
    public R<List<ProjectAcceptanceInventoryVO>> getInventoryVO(String projectCode) {
        try {
            return R.ok(projectAcceptanceCheckService.getInventoryVO(projectCode));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * A false result from the service still arrives inside R.ok as a successful response; only an
     * exception produces R.failed.
     */
    @PostMapping("/create")
    @ApiOperation(value = "创建竣工验收")
    public R<Boolean> create(@RequestBody ProjectAcceptanceCheckDTO projectAcceptanceCheckDTO) {
        try {
            return R.ok(projectAcceptanceCheckService.createAcceptanceCheck(projectAcceptanceCheckDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * Same contract as create: the service's Boolean is wrapped in R.ok, and only an exception
     * gives R.failed.
     */
    @PostMapping("/update")
    @ApiOperation(value = "修改竣工验收信息")
    public R<Boolean> update(@RequestBody ProjectAcceptanceCheckDTO projectAcceptanceCheckDTO) {
        try {
            return R.ok(projectAcceptanceCheckService.updateAcceptanceCheck(projectAcceptanceCheckDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * Unlike getById, the id comes from the URL path, so a request without it does not match this
     * mapping.
     */
    @DeleteMapping("/delete/{id}")
    @ApiOperation(value = "竣工验收信息-删除")
    public R<Boolean> delete(@PathVariable("id") Long id) {
        try {
            return R.ok(projectAcceptanceCheckService.deleteAcceptanceCheck(id));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * Kept separate from update: it delegates to the service's callBackUpdate, the path the
     * workflow uses to write record data back.
     */
    @PostMapping("/callBackUpdate")
    @ApiOperation(value = "竣工验收列数据-工作流程修改数据")
    public R<Boolean> callBackUpdate(@RequestBody ProjectAcceptanceCheckDTO projectAcceptanceCheckDTO) {
        try {
            return R.ok(projectAcceptanceCheckService.callBackUpdate(projectAcceptanceCheckDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * processInstanceId is a required query parameter, and the body map is passed to the service
     * unchanged; on success the reply is the fixed text 成功.
     */
    @PostMapping("/setProcessVariables")
    @ApiOperation(value = "竣工验收列数据-是否整改-修改网关状态")
    public R<String> setProcessVariables(@RequestParam("processInstanceId") String processInstanceId, @RequestBody Map<String, Object> map) {
        try {
            projectAcceptanceCheckService.setProcessVariables(processInstanceId, map);
            return R.ok("成功");
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * Entry point for workflow callbacks; it answers "success" once the service returns without
     * throwing.
     */
    @PostMapping("/callBack")
    @ApiOperation(value = "竣工验收列数据-工作流回调")
    public R<String> callBack(@RequestBody WorkFlowCallBackVO callBackVO) {
        try {
            projectAcceptanceCheckService.callBack(callBackVO);
            return R.ok("success");
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * Takes no input and returns the score-sheet template list supplied by the service.
     */
    @GetMapping("getScoreModel")
    @ApiOperation(value = "获取-考核评分表-模版")
    public R<List<ProjectAcceptanceScoreVO>> getScoreModel() {
        try {
            List<ProjectAcceptanceScoreVO> list = projectAcceptanceCheckService.getScoreModel();
            return R.ok(list);
        } catch (Exception e) {
            e.printStackTrace();
            return R.failed(e.getLocalizedMessage());
        }
    }
}
