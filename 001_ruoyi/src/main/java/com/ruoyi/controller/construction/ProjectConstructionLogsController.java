/*
 * Serves construction-log records over HTTP, every handler delegating to the injected
 * ProjectConstructionLogsService, the only shared state besides the logger. JSON handlers wrap
 * service output in MyBatis-Plus R: a normal return becomes R.ok, and any exception from the
 * service call becomes R.failed carrying its localized message, so clients see a result object
 * rather than an HTTP error. Export instead streams an Excel workbook through the servlet
 * response. The workflow callback forwards WorkFlowCallBackVO to the service and replies with the
 * fixed text success.
 */
package com.ruoyi.controller.construction;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import com.baomidou.mybatisplus.extension.api.R;
import com.ruoyi.dto.construction.ProjectConstructionLogsDTO;
import com.ruoyi.query.construction.ProjectConstructionLogsQuery;
import com.ruoyi.service.construction.ProjectConstructionLogsService;
import com.ruoyi.service.workFlow.WorkFlowCallBackVO;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.construction.ProjectConstructionLogsDetailsVO;
import com.ruoyi.vo.construction.ProjectConstructionLogsExportVO;
import com.ruoyi.vo.construction.ProjectConstructionLogsPageVO;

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
 * 施工日志(ProjectConstructionLogs)表控制层
 */
@Api(value = "施工日志", tags = "施工日志")
@RequestMapping("/projectConstructionLogs")
@RestController
public class ProjectConstructionLogsController
{
    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(ProjectConstructionLogsController.class);

    /**
     * 服务对象
     */
    @Resource
    private ProjectConstructionLogsService projectConstructionLogsService;


    /**
     * Paging criteria arrive as a JSON body, hence POST; the service assembles the PageResultVo
     * and this handler only wraps it.
     */
    @PostMapping("/getPage")
    @ApiOperation(value = "施工日志列表页面")
    public R<PageResultVo<ProjectConstructionLogsPageVO>> getPage(@RequestBody ProjectConstructionLogsQuery projectConstructionLogsQuery)
    {
        try
        {
            PageResultVo<ProjectConstructionLogsPageVO> contractDTOListPage = projectConstructionLogsService.getPage(projectConstructionLogsQuery);
            return R.ok(contractDTOListPage);
        }
        catch (Exception e)
        {
            e.getMessage();
            // getLocalizedMessage falls back to getMessage, so an exception without a message
            // gives a failure result whose message is null.
            return R.failed(e.getLocalizedMessage());
        }
    }

    @PostMapping("/export")
    @ApiOperation("导出施工日志")
    public void export(@RequestBody ProjectConstructionLogsQuery projectConstructionLogsQuery, HttpServletResponse response)
    {
        // Only IOException is caught here; a runtime exception from the service or from building
        // the workbook leaves the handler for Spring's error handling.
        try
        {
            List<ProjectConstructionLogsExportVO> contractProjectList = projectConstructionLogsService.getList(projectConstructionLogsQuery);
            // ExportParams takes title, sheet name and format in that order; XSSF selects xlsx,
            // and the columns come from ProjectConstructionLogsExportVO.
            Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("施工日志", "施工日志", ExcelType.XSSF), ProjectConstructionLogsExportVO.class, contractProjectList);
            ExcelUtil.ExcelExport(response, workbook, "施工日志");
        }
        catch (IOException e)
        {
            e.printStackTrace();
            log.warn("导出失败 error:{}", e.getMessage());
        }
    }

    /**
     * The query parameter id has no annotation, so Spring treats it as optional and a request
     * without it reaches getDetails as null.
     */
    @GetMapping("getById")
    @ApiOperation(value = "施工日志-详情")
    public R<ProjectConstructionLogsDetailsVO> getById(Long id)
    {
        try
        {
            ProjectConstructionLogsDetailsVO detailVo = projectConstructionLogsService.getDetails(id);
            return R.ok(detailVo);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 创建施工日志信息
     *
     * @return 创建结果
     */
    @PostMapping(value = "/create")
    @ApiOperation(value = "创建勘察信息")
    public R<Boolean> create(@RequestBody ProjectConstructionLogsDTO projectConstructionLogsDTO) {
        try {
            // The service's Boolean becomes the data of a success result, so a false outcome still
            // arrives as R.ok(false); callers must read the data, not only the result code.
            return R.ok(projectConstructionLogsService.create(projectConstructionLogsDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 编辑施工日志信息
     *
     * @return 编辑结果
     */
    @PostMapping(value = "/update")
    @ApiOperation(value = "修改施工日志信息")
    public R<Boolean> update(@RequestBody ProjectConstructionLogsDTO projectConstructionLogsDTO) {
        try {
            return R.ok(projectConstructionLogsService.update(projectConstructionLogsDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 删除施工日志信息
     *
     * @param id 主键
     * @return 删除结果
     */
    @DeleteMapping(value = "/delete/{id}")
    @ApiOperation(value = "施工日志信息-删除")
    public R<Boolean> delete(@PathVariable("id") Long id) {
        // A path segment that is not a number fails conversion to Long before this method runs, so
        // the catch below never sees it.
        try {
            return R.ok(projectConstructionLogsService.delete(id));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 施工日志列表数据-工作流回调
     *
     */
    @PostMapping("/callBack")
    @ApiOperation(value = "施工日志列数据-工作流回调")
    public R<String> workFromCallBackProjectSurvey(@RequestBody WorkFlowCallBackVO callBackVO)
    {
        try
        {
            // The callback's effect is not checked; returning without an exception is what
            // produces the success reply.
            projectConstructionLogsService.callBack(callBackVO);
            return R.ok("success");
        }
        catch (Exception e)
        {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }
}
