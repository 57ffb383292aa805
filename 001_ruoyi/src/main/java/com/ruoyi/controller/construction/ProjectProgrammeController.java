/*
 * Handles technical-programme records under /projectProgramme by passing each request to the
 * injected ProjectProgrammeService, whose methods carry entity-specific names such as
 * getProjectProgrammeListPage and createProjectProgramme. Every JSON handler returns a
 * MyBatis-Plus R, built with R.ok from the service result or with R.failed and the exception's
 * localized message when the service call throws. Export bypasses R and writes an xlsx workbook
 * through the servlet response. The workflow side has two entry points: callBackUpdate writes
 * changed programme data and returns the service's Boolean, and callBack forwards a
 * WorkFlowCallBackVO and replies with the fixed string success.
 */
package com.ruoyi.controller.construction;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import com.baomidou.mybatisplus.extension.api.R;
import com.ruoyi.dto.construction.ProjectProgrammeDTO;
import com.ruoyi.query.construction.ProjectProgrammeQuery;
import com.ruoyi.service.construction.ProjectProgrammeService;
import com.ruoyi.service.workFlow.WorkFlowCallBackVO;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.construction.ProjectProgrammeDetailsVO;
import com.ruoyi.vo.construction.ProjectProgrammeExportVO;
import com.ruoyi.vo.construction.ProjectProgrammePageVO;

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
 * 技术方案(ProjectProgramme)表控制层
 */
@Api(value = "技术方案", tags = "技术方案")
@RequestMapping("/projectProgramme")
@RestController
public class ProjectProgrammeController
{
    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(ProjectProgrammeController.class);

    /**
     * 服务对象
     */
    @Resource
    private ProjectProgrammeService projectProgrammeService;

    /**
     * The query arrives as the JSON request body; the PageResultVo is produced by the service and
     * passed through without change.
     */
    @PostMapping("/getPage")
    @ApiOperation(value = "技术方案列表页面")
    public R<PageResultVo<ProjectProgrammePageVO>> getPage(@RequestBody ProjectProgrammeQuery projectProgrammeQuery)
    {
        try
        {
            PageResultVo<ProjectProgrammePageVO> contractDTOListPage = projectProgrammeService.getProjectProgrammeListPage(projectProgrammeQuery);
            return R.ok(contractDTOListPage);
        }
        catch (Exception e)
        {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    @PostMapping("/export")
    @ApiOperation("导出技术方案")
    public void export(@RequestBody ProjectProgrammeQuery projectProgrammeQuery, HttpServletResponse response)
    {
        // Only IOException is handled; other exceptions thrown during export escape to Spring's
        // error handling instead of being logged here.
        try
        {
            // Export uses the list method rather than the page method, so it receives a plain List
            // of export rows built from the same query type.
            List<ProjectProgrammeExportVO> contractProjectList = projectProgrammeService.getProjectProgrammeList(projectProgrammeQuery);
            // The title and sheet name are both the literal label; XSSF produces an xlsx workbook
            // whose columns follow ProjectProgrammeExportVO.
            Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("技术方案", "技术方案", ExcelType.XSSF), ProjectProgrammeExportVO.class, contractProjectList);
            ExcelUtil.ExcelExport(response, workbook, "技术方案");
        }
        catch (IOException e)
        {
            e.printStackTrace();
            log.warn("导出失败 error:{}", e.getMessage());
        }
    }

    /**
     * id is bound from the query string without annotation, so Spring makes it optional and a call
     * without it hands null to getProjectProgrammeById.
     */
    @GetMapping("getById")
    @ApiOperation(value = "技术方案-详情")
    public R<ProjectProgrammeDetailsVO> getById(Long id)
    {
        try
        {
            ProjectProgrammeDetailsVO detailVo = projectProgrammeService.getProjectProgrammeById(id);
            return R.ok(detailVo);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 创建技术方案
     *
     * @return 创建结果
     */
    @PostMapping(value = "/create")
    @ApiOperation(value = "创建技术方案")
    public R<Boolean> create(@RequestBody ProjectProgrammeDTO projectProgrammeDTO) {
        try {
            // A false result from createProjectProgramme is still sent as R.ok(false), so callers
            // must check the data as well as the result code.
            return R.ok(projectProgrammeService.createProjectProgramme(projectProgrammeDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 编辑技术方案
     *
     * @return 编辑结果
     */
    @PostMapping(value = "/update")
    @ApiOperation(value = "修改技术方案")
    public R<Boolean> update(@RequestBody ProjectProgrammeDTO projectProgrammeDTO) {
        try {
            return R.ok(projectProgrammeService.updateProjectProgramme(projectProgrammeDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 删除技术方案
     *
     * @param id 主键
     * @return 删除结果
     */
    @DeleteMapping(value = "/delete/{id}")
    @ApiOperation(value = "技术方案-删除")
    public R<Boolean> delete(@PathVariable("id") Long id) {
        try {
            // The {id} path segment is converted to Long before the method body runs, so a bad
            // value is rejected by Spring and not by this catch.
            return R.ok(projectProgrammeService.deleteProjectProgramme(id));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    @PostMapping("/callBackUpdate")
    @ApiOperation(value = "技术方案-工作流程修改数据")
    public R<Boolean> callBackUpdate(@RequestBody ProjectProgrammeDTO projectProgrammeDTO) {
        try {
            // Shares the ProjectProgrammeDTO body type with create and update, and reports the
            // service's Boolean rather than a fixed reply.
            return R.ok(projectProgrammeService.callBackUpdate(projectProgrammeDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }


    /**
     * 技术方案-工作流回调
     *
     */
    @PostMapping("/callBack")
    @ApiOperation(value = "技术方案-工作流回调")
    public R<String> callBack(@RequestBody WorkFlowCallBackVO callBackVO)
    {
        try
        {
            // The reply does not depend on what callBack did, only on whether it threw; success is
            // sent whenever it returns normally.
            projectProgrammeService.callBack(callBackVO);
            return R.ok("success");
        }
        catch (Exception e)
        {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }
}
