/*
 * Exposes the completion-rectification endpoints under /acceptanceRectification, built in the same
 * pattern as the acceptance-check controller. Each handler forwards to
 * ProjectAcceptanceRectificationService. Except for export, results go out as R.ok and any
 * Exception as R.failed with its localized message. Update and submit differ mainly in the status
 * code they stamp on the DTO before delegating, ONE and TWO respectively, so any status a client
 * sends to either endpoint is overwritten.
 */
package com.ruoyi.controller.construction;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import com.baomidou.mybatisplus.extension.api.R;
import com.ruoyi.dto.construction.ProjectAcceptanceRectificationDTO;
import com.ruoyi.enums.ProjectAcceptanceRectificationStatusEnum;
import com.ruoyi.query.construction.ProjectAcceptanceRectificationQuery;
import com.ruoyi.service.construction.ProjectAcceptanceRectificationService;
import com.ruoyi.service.workFlow.WorkFlowCallBackVO;
import com.ruoyi.util.EnumUtils;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.construction.ProjectAcceptanceRectificationDetailsVO;
import com.ruoyi.vo.construction.ProjectAcceptanceRectificationExportVO;
import com.ruoyi.vo.construction.ProjectAcceptanceRectificationPageVO;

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
import org.springframework.web.bind.annotation.RestController;

@Api(value = "竣工整改", tags = "竣工整改")
@RequestMapping("/acceptanceRectification")
@RestController
public class ProjectAcceptanceRectificationController {
    private static final Logger log = LoggerFactory.getLogger(ProjectAcceptanceRectificationController.class);

    @Resource
    private ProjectAcceptanceRectificationService projectAcceptanceRectificationService;

    /**
     * Builds the option list from ProjectAcceptanceRectificationStatusEnum through
     * EnumUtils.enumToListMap, so the response follows the enum's constants with no change needed
     * here.
     */
    @GetMapping("/listStatus")
    @ApiOperation(value = "竣工整改-整改状态")
    public R<List<Map<String, Object>>> listStatus() {
        try {
            return R.ok(EnumUtils.enumToListMap(ProjectAcceptanceRectificationStatusEnum.class));
        } catch (Exception e) {
            e.printStackTrace();
            return R.failed(e.getLocalizedMessage());
        }
    }

    /**
     * The query comes as a JSON body, and the service's PageResultVo is wrapped unchanged.
     */
    @PostMapping("/getPage")
    @ApiOperation(value = "竣工整改列表页面")
    public R<PageResultVo<ProjectAcceptanceRectificationPageVO>> getPage(@RequestBody ProjectAcceptanceRectificationQuery projectAcceptanceRectificationQuery) {
        try {
            PageResultVo<ProjectAcceptanceRectificationPageVO> contractDTOListPage = projectAcceptanceRectificationService.getAcceptanceRectificationListPage(projectAcceptanceRectificationQuery);
            return R.ok(contractDTOListPage);
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    @PostMapping("/export")
    @ApiOperation(value = "导出竣工整改")
    public void export(@RequestBody ProjectAcceptanceRectificationQuery projectAcceptanceRectificationQuery, HttpServletResponse response) {
        try {
            List<ProjectAcceptanceRectificationExportVO> contractProjectList = projectAcceptanceRectificationService.getAcceptanceRectificationList(projectAcceptanceRectificationQuery);
            Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("竣工整改", "竣工整改", ExcelType.XSSF), ProjectAcceptanceRectificationExportVO.class, contractProjectList);
            ExcelUtil.ExcelExport(response, workbook, "竣工整改");
        } catch (IOException e) {
            e.printStackTrace();
            log.warn("导出失败 error:{}", e.getMessage());
        }
    }

    @GetMapping("getById")
    @ApiOperation(value = "竣工整改-详情")
    public R<ProjectAcceptanceRectificationDetailsVO> getById(Long id) {
        try {
            ProjectAcceptanceRectificationDetailsVO detailVo = projectAcceptanceRectificationService.getAcceptanceRectificationDTOById(id);
            return R.ok(detailVo);
        } catch (Exception e) {
            e.printStackTrace();
            return R.failed(e.getLocalizedMessage());
        }
    }

    @PostMapping("/create")
    @ApiOperation(value = "创建勘察信息")
    public R<String> create(@RequestBody ProjectAcceptanceRectificationDTO projectAcceptanceRectificationDTO) {
        try {
            return R.ok(projectAcceptanceRectificationService.createAcceptanceRectification(projectAcceptanceRectificationDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    @PostMapping("/update")
    @ApiOperation(value = "修改-竣工整改信息")
    public R<Boolean> update(@RequestBody ProjectAcceptanceRectificationDTO projectAcceptanceRectificationDTO) {
        try {
            // Overwrites any client-supplied status with ONE's code before saving, so this
            // endpoint never stores the TWO status.
            projectAcceptanceRectificationDTO.setStatus(ProjectAcceptanceRectificationStatusEnum.ONE.getCode());
            return R.ok(projectAcceptanceRectificationService.updateAcceptanceRectification(projectAcceptanceRectificationDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    @PostMapping("/submit")
    @ApiOperation(value = "提交-竣工整改信息")
    public R<Boolean> submit(@RequestBody ProjectAcceptanceRectificationDTO projectAcceptanceRectificationDTO) {
        try {
            // Marks the DTO with TWO's code before delegating, so the service's submit always
            // receives it in that state.
            projectAcceptanceRectificationDTO.setStatus(ProjectAcceptanceRectificationStatusEnum.TWO.getCode());
            return R.ok(projectAcceptanceRectificationService.submit(projectAcceptanceRectificationDTO));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    @DeleteMapping("/delete/{id}")
    @ApiOperation(value = "竣工整改信息-删除")
    public R<Boolean> delete(@PathVariable("id") Long id) {
        try {
            return R.ok(projectAcceptanceRectificationService.deleteAcceptanceRectification(id));
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

    @PostMapping("/callBack")
    @ApiOperation(value = "竣工整改列数据-工作流回调")
    public R<String> callBack(@RequestBody WorkFlowCallBackVO callBackVO) {
        try {
            projectAcceptanceRectificationService.callBack(callBackVO);
            return R.ok("success");
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }
}
