/*
 * Exposes construction-plan records under /projectPlan, each handler forwarding to the injected
 * ProjectPlanService and keeping no state of its own beyond that service and a logger. Query,
 * detail, create, update, delete and both workflow handlers return a MyBatis-Plus R: service
 * output wrapped by R.ok, or R.failed with the exception's localized message when the service
 * throws. Export writes an xlsx workbook to the servlet response instead of returning a value. Of
 * the two workflow endpoints, callBackUpdate changes plan data and reports the service's Boolean,
 * while callBack forwards a WorkFlowCallBackVO and answers with the literal success.
 */
package com.ruoyi.controller.construction;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import com.baomidou.mybatisplus.extension.api.R;
import com.ruoyi.dto.construction.ProjectPlanDetailsDTO;
import com.ruoyi.query.construction.ProjectPlanQuery;
import com.ruoyi.service.construction.ProjectPlanService;
import com.ruoyi.service.workFlow.WorkFlowCallBackVO;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.construction.ProjectPlanDetailsVO;
import com.ruoyi.vo.construction.ProjectPlanExportVO;
import com.ruoyi.vo.construction.ProjectPlanPageVO;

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
 * 施工计划(ProjectPlan)表控制层
 */
@Api(value = "施工计划", tags = "施工计划")
@RequestMapping("/projectPlan")
@RestController
public class ProjectPlanController
{
    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(ProjectPlanController.class);

    /**
     * 服务对象
     */
    @Resource
    private ProjectPlanService projectPlanService;

    /**
     * The query object is read from the request body, so paging and filter fields must be sent as
     * JSON, not as URL parameters.
     */
    @PostMapping("/getPage")
    @ApiOperation(value = "施工计划列表页面")
    public R<PageResultVo<ProjectPlanPageVO>> getPage(@RequestBody ProjectPlanQuery projectPlanQuery)
    {
        try
        {
            PageResultVo<ProjectPlanPageVO> contractDTOListPage = projectPlanService.getPage(projectPlanQuery);
            return R.ok(contractDTOListPage);
        }
        catch (Exception e)
        {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * Export takes the same ProjectPlanQuery as the page endpoint but receives a plain List from
     * getList, which is rendered in full into one sheet.
     */
    @PostMapping("/export")
    @ApiOperation("导出施工计划")
    public void export(@RequestBody ProjectPlanQuery projectPlanQuery, HttpServletResponse response)
    {
        try
        {
            List<ProjectPlanExportVO> contractProjectList = projectPlanService.getList(projectPlanQuery);
            Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("施工计划", "施工计划", ExcelType.XSSF), ProjectPlanExportVO.class, contractProjectList);
            // The workbook, response and base name are handed to ExcelUtil.ExcelExport; this
            // handler returns void, so the client gets only what that call writes.
            ExcelUtil.ExcelExport(response, workbook, "施工计划");
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // An IOException is logged at warn level and not reported back to the caller in an R
            // result.
            log.warn("导出失败 error:{}", e.getMessage());
        }
    }

    /**
     * Spring resolves the slash-less mapping as /projectPlan/getById and binds id from the query
     * string; a missing id is passed to getDetails as null.
     */
    @GetMapping("getById")
    @ApiOperation(value = "施工计划-详情")
    public R<ProjectPlanDetailsVO> getById(Long id)
    {
        try
        {
            ProjectPlanDetailsVO detailVo = projectPlanService.getDetails(id);
            return R.ok(detailVo);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 创建施工计划信息
     *
     * @return 创建结果
     */
    @PostMapping(value = "/create")
    @ApiOperation(value = "创建勘察信息")
    public R<Boolean> create(@RequestBody ProjectPlanDetailsDTO projectPlanDetailsDTO) {
        try {
            // Create and update both take ProjectPlanDetailsDTO; the Boolean from the service is
            // returned as data even when false.
            return R.ok(projectPlanService.create(projectPlanDetailsDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 编辑施工计划信息
     *
     * @return 编辑结果
     */
    @PostMapping(value = "/update")
    @ApiOperation(value = "修改施工计划信息")
    public R<Boolean> update(@RequestBody ProjectPlanDetailsDTO projectPlanDetailsDTO) {
        try {
            return R.ok(projectPlanService.update(projectPlanDetailsDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 删除施工计划信息
     *
     * @param id 主键
     * @return 删除结果
     */
    @DeleteMapping(value = "/delete/{id}")
    @ApiOperation(value = "施工计划信息-删除")
    public R<Boolean> delete(@PathVariable("id") Long id) {
        try {
            // Conversion of the {id} segment to Long happens before the try block, so a
            // non-numeric id is rejected by Spring rather than by this catch.
            return R.ok(projectPlanService.delete(id));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 施工计划列表数据-工作流修改数据
     *
     */
    @PostMapping("/callBackUpdate")
    @ApiOperation(value = "施工计划列数据-工作流程修改数据")
    public R<Boolean> callBackUpdate(@RequestBody ProjectPlanDetailsDTO projectPlanDetailsDTO) {
        try {
            // Unlike callBack, this path returns whatever Boolean callBackUpdate yields, letting
            // the workflow side see a false outcome.
            return R.ok(projectPlanService.callBackUpdate(projectPlanDetailsDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * 施工计划列表数据-工作流回调
     *
     */
    @PostMapping("/callBack")
    @ApiOperation(value = "施工计划列数据-工作流回调")
    public R<String> callBack(@RequestBody WorkFlowCallBackVO callBackVO)
    {
        try
        {
            projectPlanService.callBack(callBackVO);
            return R.ok("success");
        }
        catch (Exception e)
        {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }
}
