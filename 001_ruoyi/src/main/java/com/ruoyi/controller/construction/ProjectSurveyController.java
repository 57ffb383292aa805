/*
 * Exposes HTTP endpoints for project survey records, each delegating to ProjectSurveyService: a
 * paged list, an Excel export, lookup by id, create, update, delete, a workflow-driven update and
 * a workflow callback. The JSON endpoints wrap the service result in R.ok and convert any
 * exception into R.failed with the exception's localized message, so callers see failures in the
 * response body rather than as an HTTP error status. The export endpoint instead calls a separate
 * unpaged list method and writes an XSSF workbook straight into the servlet response.
 */
package com.ruoyi.controller.construction;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import com.baomidou.mybatisplus.extension.api.R;
import com.ruoyi.dto.construction.ProjectSurveyDTO;
import com.ruoyi.query.construction.ProjectSurveyQuery;
import com.ruoyi.service.construction.ProjectSurveyService;
import com.ruoyi.service.workFlow.WorkFlowCallBackVO;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.construction.ProjectSurveyDetailsVO;
import com.ruoyi.vo.construction.ProjectSurveyExportVO;
import com.ruoyi.vo.construction.ProjectSurveyPageVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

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
import org.springframework.web.bind.annotation.RestController;

/**
 * 项目勘察
 */
@Api(value = "项目勘察", tags = {"项目勘察"})
@RequestMapping("/projectSurvey")
@RestController
public class ProjectSurveyController {

    // Used only by export, to warn when writing the workbook fails.
    private static final Logger log = LoggerFactory.getLogger(ProjectSurveyController.class);

    // Injected by @Resource; the single collaborator all endpoints call.
    @Resource
    private ProjectSurveyService projectSurveyService;

    // The query body carries both the filters and the paging; the service returns one page.
    @PostMapping("/getPage")
    @ApiOperation("项目勘察列表页面")
    public R<PageResultVo<ProjectSurveyPageVO>> getPage(@RequestBody ProjectSurveyQuery projectSurveyQuery) {
        try {
            PageResultVo<ProjectSurveyPageVO> contractDTOListPage = projectSurveyService.getProjectSurveyListPage(projectSurveyQuery);
            return R.ok(contractDTOListPage);
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    @PostMapping("/export")
    @ApiOperation("导出项目勘察")
    public void export(@RequestBody ProjectSurveyQuery projectSurveyQuery, HttpServletResponse response) {
        try {
            // Unlike the progress statistics exports, this uses a list method instead of the paged
            // one and does not touch the query's paging fields, so the sheet holds whatever rows
            // the service returns.
            List<ProjectSurveyExportVO> contractProjectList = projectSurveyService.getProjectSurveyList(projectSurveyQuery);
            //按照指定的样式生成对象
            Workbook workbook = ExcelExportUtil.exportExcel(
                    new ExportParams("项目勘察", "项目勘察", ExcelType.XSSF),
                    ProjectSurveyExportVO.class, contractProjectList);
            ExcelUtil.ExcelExport(response, workbook, "项目勘察");
        } catch (IOException e) {
            e.printStackTrace();
            log.warn("导出失败 error:{}", e.getMessage());
        }
    }

    // Without an annotation, Spring binds id as an optional request parameter, so a call without
    // id passes null to the service.
    @GetMapping(value = "getById")
    @ApiOperation(value = "项目勘察-详情")
    public R<ProjectSurveyDetailsVO> getById(Long id) {
        try {
            ProjectSurveyDetailsVO detailVo = projectSurveyService.getProjectSurveyDTOById(id);
            return R.ok(detailVo);
        } catch (Exception e) {
            e.printStackTrace();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 创建勘察信息
     *
     * @param projectSurveyDTO projectSurveyDTO
     * @return 创建结果
     */
    @PostMapping(value = "/create")
    @ApiOperation(value = "创建勘察信息")
    public R<Boolean> create(@RequestBody ProjectSurveyDTO projectSurveyDTO) {
        try {
            // The Boolean from the service is passed through unchanged, so a false result still
            // arrives inside R.ok.
            return R.ok(projectSurveyService.createProjectSurvey(projectSurveyDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 修改勘察信息
     *
     * @param projectSurveyDTO projectSurveyDTO
     * @return 修改结果
     */
    @PostMapping(value = "/update")
    @ApiOperation("修改项目勘察信息")
    public R<Boolean> update(@RequestBody ProjectSurveyDTO projectSurveyDTO) {
        try {
            // Same wrapping as create: the service's Boolean is returned as is.
            return R.ok(projectSurveyService.updateProjectSurvey(projectSurveyDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 删除勘察信息
     *
     * @param id 勘察id
     * @return 删除结果
     */
    @DeleteMapping(value = "/delete/{id}")
    @ApiOperation("项目勘察信息-删除")
    public R<Boolean> delete(@PathVariable("id") Long id) {
        try {
            // Here the id comes from the URL path, not from a query parameter as in getById.
            return R.ok(projectSurveyService.deleteProjectSurvey(id));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    // Kept apart from update so that changes made by the workflow go through their own service
    // method, callBackUpdate.
    @PostMapping(value = "/callBackUpdate")
    @ApiOperation(value = "项目勘察信息-工作流程修改数据")
    public R<Boolean> callBackUpdate(@RequestBody ProjectSurveyDTO projectSurveyDTO) {
        try {
            return R.ok(projectSurveyService.callBackUpdate(projectSurveyDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 工作流程回调
     */
    @PostMapping(value = "/callBack")
    @ApiOperation(value = "项目勘察列数据-工作流回调")
    public R<String> callBack(@RequestBody WorkFlowCallBackVO callBackVO) {
        try {
            // Returns the fixed text "success" only when the service finishes without throwing;
            // any exception yields R.failed instead.
            projectSurveyService.callBack(callBackVO);
            return R.ok("success");
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

}
