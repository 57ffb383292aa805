/*
 * Exposes HTTP endpoints for project progress statistics, all backed by
 * ProjectProgressStatisticsService. One GET endpoint returns an option list taken from one of two
 * enums, chosen by a type flag. Four POST endpoints return paged rows of project information,
 * apartment, business and sales statistics, wrapped in R.ok, and turn any exception into R.failed
 * with the exception's localized message. Four export endpoints reuse those same service calls,
 * force page one with a 99999-row page size so that one call fetches every match, and write an
 * XSSF workbook into the servlet response; they catch only IOException and log it.
 */
package com.ruoyi.controller.construction;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import com.baomidou.mybatisplus.extension.api.R;
import com.ruoyi.enums.ProjectStageStatusEnum;
import com.ruoyi.enums.ProjectStatusEnum;
import com.ruoyi.query.construction.ProjectProgressStatisticsQuery;
import com.ruoyi.service.construction.ProjectProgressStatisticsService;
import com.ruoyi.util.EnumUtils;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.construction.ApartmentExportVO;
import com.ruoyi.vo.construction.BusinessExportVO;
import com.ruoyi.vo.construction.ProjectInformationExportVO;
import com.ruoyi.vo.construction.SalesExportVO;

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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 项目进度统计
 */
@Api(value = "项目进度统计", tags = {"项目进度统计"})
@RequestMapping("/progressStatistics")
@RestController
public class ProjectProgressStatisticsController {

    // Used only by the export endpoints, to warn when writing the workbook fails.
    private static final Logger log = LoggerFactory.getLogger(ProjectProgressStatisticsController.class);

    // Injected by @Resource; every endpoint in this controller delegates its data work to this
    // service.
    @Resource
    private ProjectProgressStatisticsService projectProgressStatisticsService;

    // Reads type from a plain request parameter, so it may be absent and arrive as null.
    @GetMapping("/listStatus")
    @ApiOperation("项目进度统计-项目阶段")
    public R<List<Map<String, Object>>> listStatus(Integer type) {
        try {
            // Unboxing compares the value, so type=1 returns ProjectStatusEnum entries and any
            // other number (2, 0, -5) falls through to ProjectStageStatusEnum. A null type throws
            // NullPointerException here, which the catch below turns into R.failed.
            if (type == 1) {
                return R.ok(EnumUtils.enumToListMap(ProjectStatusEnum.class));
            }
            return R.ok(EnumUtils.enumToListMap(ProjectStageStatusEnum.class));
        } catch (Exception e) {
            e.printStackTrace();
            return R.failed(e.getLocalizedMessage());
        }
    }

    // Paging is whatever pageNum and pageSize the client puts in the query body; the same service
    // call backs projectInformationExport.
    @PostMapping("/projectInformation")
    @ApiOperation("项目进度统计-项目基本信息")
    public R<PageResultVo<ProjectInformationExportVO>> projectInformation(@RequestBody ProjectProgressStatisticsQuery projectAcceptanceCheckQuery) {
        try {
            PageResultVo<ProjectInformationExportVO> contractDTOListPage = projectProgressStatisticsService.projectInformation(projectAcceptanceCheckQuery);
            return R.ok(contractDTOListPage);
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    // Same pattern as projectInformation, backed by the service's apartment method;
    // apartmentExport reuses that call.
    @PostMapping("/apartment")
    @ApiOperation("项目进度统计-公寓项目统计")
    public R<PageResultVo<ApartmentExportVO>> apartment(@RequestBody ProjectProgressStatisticsQuery projectAcceptanceCheckQuery) {
        try {
            PageResultVo<ApartmentExportVO> contractDTOListPage = projectProgressStatisticsService.apartment(projectAcceptanceCheckQuery);
            return R.ok(contractDTOListPage);
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    // Same pattern, backed by the service's business method; businessExport reuses that call.
    @PostMapping("/business")
    @ApiOperation("项目进度统计-商写项目统计")
    public R<PageResultVo<BusinessExportVO>> business(@RequestBody ProjectProgressStatisticsQuery projectAcceptanceCheckQuery) {
        try {
            PageResultVo<BusinessExportVO> contractDTOListPage = projectProgressStatisticsService.business(projectAcceptanceCheckQuery);
            return R.ok(contractDTOListPage);
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    // Same pattern, backed by the service's sales method; salesExport reuses that call.
    @PostMapping("/sales")
    @ApiOperation("项目进度统计-销售对象统计")
    public R<PageResultVo<SalesExportVO>> sales(@RequestBody ProjectProgressStatisticsQuery projectAcceptanceCheckQuery) {
        try {
            PageResultVo<SalesExportVO> contractDTOListPage = projectProgressStatisticsService.sales(projectAcceptanceCheckQuery);
            return R.ok(contractDTOListPage);
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }


    /**
     * 导出项目基本信息
     */
    @PostMapping("/projectInformationExport")
    @ApiOperation("项目进度统计-项目基本信息-导出")
    public void projectInformationExport(@RequestBody ProjectProgressStatisticsQuery projectAcceptanceCheckQuery, HttpServletResponse response) {
        try {
            // Overwrites the client's paging on the request object so the paged service returns
            // everything in one page. With 250 matching rows, page 1 of size 99999 yields all 250;
            // past 99999 matches only the first 99999 rows are exported.
            projectAcceptanceCheckQuery.setPageNum(1);
            projectAcceptanceCheckQuery.setPageSize(99999);
            PageResultVo<ProjectInformationExportVO> contractDTOListPage = projectProgressStatisticsService.projectInformation(projectAcceptanceCheckQuery);
            List<ProjectInformationExportVO> data = contractDTOListPage.getData();
            //按照指定的样式生成对象
            Workbook workbook = ExcelExportUtil.exportExcel(
                    new ExportParams("项目基本信息", "项目基本信息", ExcelType.XSSF),
                    ProjectInformationExportVO.class, data);
            // ExcelUtil receives the response, the filled workbook and the name, and writes the
            // workbook into the response body.
            ExcelUtil.ExcelExport(response, workbook, "项目基本信息");
        } catch (IOException e) {
            e.printStackTrace();
            log.warn("导出失败 error:{}", e.getMessage());
        }
    }

    /**
     * 导出公寓项目统计
     */
    @PostMapping("/apartmentExport")
    @ApiOperation("项目进度统计-公寓项目统计-导出")
    public void apartmentExport(@RequestBody ProjectProgressStatisticsQuery projectAcceptanceCheckQuery, HttpServletResponse response) {
        try {
            // Forces a single full page, as in projectInformationExport, so the sheet holds every
            // matching apartment row up to 99999.
            projectAcceptanceCheckQuery.setPageNum(1);
            projectAcceptanceCheckQuery.setPageSize(99999);
            PageResultVo<ApartmentExportVO> contractDTOListPage = projectProgressStatisticsService.apartment(projectAcceptanceCheckQuery);
            List<ApartmentExportVO> data = contractDTOListPage.getData();
            //按照指定的样式生成对象
            Workbook workbook = ExcelExportUtil.exportExcel(
                    new ExportParams("公寓项目统计", "公寓项目统计", ExcelType.XSSF),
                    ApartmentExportVO.class, data);
            ExcelUtil.ExcelExport(response, workbook, "公寓项目统计");
        } catch (IOException e) {
            e.printStackTrace();
            log.warn("导出失败 error:{}", e.getMessage());
        }
    }

    /**
     * 导出商写项目统计
     */
    @PostMapping("/businessExport")
    @ApiOperation("项目进度统计-商写项目统计-导出")
    public void businessExport(@RequestBody ProjectProgressStatisticsQuery projectAcceptanceCheckQuery, HttpServletResponse response) {
        try {
            // Forces a single full page so the sheet holds every matching business row up to
            // 99999.
            projectAcceptanceCheckQuery.setPageNum(1);
            projectAcceptanceCheckQuery.setPageSize(99999);
            PageResultVo<BusinessExportVO> contractDTOListPage = projectProgressStatisticsService.business(projectAcceptanceCheckQuery);
            List<BusinessExportVO> data = contractDTOListPage.getData();
            //按照指定的样式生成对象
            Workbook workbook = ExcelExportUtil.exportExcel(
                    new ExportParams("商写项目统计", "商写项目统计", ExcelType.XSSF),
                    BusinessExportVO.class, data);
            ExcelUtil.ExcelExport(response, workbook, "商写项目统计");
        } catch (IOException e) {
            e.printStackTrace();
            log.warn("导出失败 error:{}", e.getMessage());
        }
    }


    /**
     * 导出销售对象统计
     */
    @PostMapping("/salesExport")
    @ApiOperation("项目进度统计-销售对象统计-导出")
    public void salesExport(@RequestBody ProjectProgressStatisticsQuery projectAcceptanceCheckQuery, HttpServletResponse response) {
        try {
            // Forces a single full page so the sheet holds every matching sales row up to 99999.
            projectAcceptanceCheckQuery.setPageNum(1);
            projectAcceptanceCheckQuery.setPageSize(99999);
            PageResultVo<SalesExportVO> contractDTOListPage = projectProgressStatisticsService.sales(projectAcceptanceCheckQuery);
            List<SalesExportVO> data = contractDTOListPage.getData();
            //按照指定的样式生成对象
            Workbook workbook = ExcelExportUtil.exportExcel(
                    new ExportParams("销售对象统计", "销售对象统计", ExcelType.XSSF),
                    SalesExportVO.class, data);
            ExcelUtil.ExcelExport(response, workbook, "销售对象统计");
        } catch (IOException e) {
            // Failures are only printed and logged; the client gets no error body.
            e.printStackTrace();
            log.warn("导出失败 error:{}", e.getMessage());
        }
    }
}
