/*
 * REST endpoints for transferring equipment between projects: paged listing, creation, status
 * change, detail lookup, export, cancellation, completion by a project leader, editing, and two
 * workflow callbacks. Each handler hands the work to EquipmentAllocationService, apart from the
 * detail-list lookup, which goes to SupplyUtils. All handlers except export wrap the result in
 * R.ok and turn any exception into R.fail carrying the exception's localized message, so callers
 * receive a failure body rather than an HTTP error. The controller itself checks only a few
 * preconditions: a non-empty detail list, a non-null id, the cancellable status, and leader
 * membership. Everything else is left to the service.
 */
package com.ruoyi.controller.supply;

import cn.hutool.core.util.ObjectUtil;

import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.supply.EquipmentAllocationDTO;
import com.ruoyi.entity.supply.EquipmentAllocationDO;
import com.ruoyi.query.supply.EquipmentAllocationQuery;
import com.ruoyi.service.supply.EquipmentAllocationService;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.SupplyUtils;
import com.ruoyi.util.UserUtils;
import com.ruoyi.vo.supply.EquipmentAllocationVO;
import com.ruoyi.vo.supply.ItemCategoryVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 设备调拨 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/equipmentAllocation")
@Api(tags = "设备调拨")
public class EquipmentAllocationController {

    /**
     * Only the export handler uses this logger, because it has no response body in which to report
     * a failure.
     */
    private static final Logger log = LoggerFactory.getLogger(EquipmentAllocationController.class);

    @Resource
    private EquipmentAllocationService equipmentAllocationService;

    /**
     * Used only by getEquipmentAllocationDetail, to look up items by the outgoing project's code.
     */
    @Resource
    private SupplyUtils supplyUtils;

    @PostMapping("/pageQueryEquipmentAllocation")
    @ApiOperation("分页查询设备调拨列表")
    public R<PageResultVo<EquipmentAllocationVO>> pageQueryEquipmentAllocation(@RequestBody EquipmentAllocationQuery equipmentAllocationQuery) {
        try {
            PageResultVo<EquipmentAllocationVO> equipmentAllocationDOPageResultVo = equipmentAllocationService.pageQueryEquipmentAllocation(equipmentAllocationQuery);
            return R.ok(equipmentAllocationDOPageResultVo);
        } catch (Exception e) {
            e.getMessage();
            // Any failure, including a service validation error, comes back as R.fail with the
            // exception's localized message as its text.
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/addEquipmentAllocation")
    @ApiOperation("新增设备调拨")
    public R<String> addEquipmentAllocation(@RequestBody EquipmentAllocationDTO equipmentAllocationDTO) {
        try {
            // ObjectUtil.isEmpty is true for both a null list and an empty list, so an allocation
            // with no detail rows is rejected before the service is called.
            if (ObjectUtil.isEmpty(equipmentAllocationDTO.getEquipmentAllocationDetailDTOList())) {
                return R.fail("调拨明细不能为空！");
            }
            equipmentAllocationService.addEquipmentAllocation(equipmentAllocationDTO);
            return R.ok("新增成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PutMapping("/updateEquipmentAllocationStatus")
    @ApiOperation("修改设备调拨状态")
    public R<String> updateEquipmentAllocationStatus(@RequestParam String status,
                                                     @RequestParam Long id) {
        try {
            // On a Long, ObjectUtil.isEmpty is true only for null. The status string is passed
            // through to the service without any check here.
            if (ObjectUtil.isEmpty(id)) {
                return R.fail("修改失败，id不能为空");
            }
            equipmentAllocationService.updateEquipmentAllocationStatus(status, id);
            return R.ok("修改成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/selectEquipmentAllocationDetail")
    @ApiOperation("查看详情")
    public R<EquipmentAllocationVO> selectEquipmentAllocationDetail(@RequestBody EquipmentAllocationDTO equipmentAllocationDTO) {
        try {
            if (ObjectUtil.isEmpty(equipmentAllocationDTO.getId())) {
                return R.fail("查看失败，id不能为空");
            }
            // Only the id is read from the request body; the other DTO fields are ignored by this
            // endpoint.
            EquipmentAllocationVO equipmentAllocationVO = equipmentAllocationService.selectEquipmentAllocationDetail(equipmentAllocationDTO.getId());
            return R.ok(equipmentAllocationVO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/exportEquipmentAllocation")
    @ApiOperation("导出")
    public void exportEquipmentAllocation(@RequestBody EquipmentAllocationQuery equipmentAllocationQuery, HttpServletResponse response) {
        try {
            equipmentAllocationService.exportEquipmentAllocation(equipmentAllocationQuery, response);
        } catch (Exception e) {
            // A failure is only logged at info level. The client receives whatever had been
            // written to the response before the exception, with no R failure body.
            log.info("导出失败：{}", e.getLocalizedMessage());
        }
    }

    @PostMapping("/cancelAllocation")
    @ApiOperation("取消调拨")
    public R<String> cancelAllocation(@RequestBody EquipmentAllocationDTO equipmentAllocationDTO) {
        try {
            // If getById yields null, the dereference on the next line throws, and the catch
            // returns that as R.fail instead of the status message.
            EquipmentAllocationDO equipmentAllocationDO = equipmentAllocationService.getById(equipmentAllocationDTO.getId());
            // Cancellation is allowed only while the stored status equals the literal "审核中"
            // exactly. Any other value, such as a different status string, gets the "not
            // supported" failure.
            if (equipmentAllocationDO.getAllocationStatus().equals("审核中")) {
                equipmentAllocationService.cancelAllocation(equipmentAllocationDO);
                return R.ok("取消成功");
            }
            return R.fail("该状态不支持取消调拨");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/executionCompleted")
    @ApiOperation("项目负责人点击已完成")
    public R<String> executionCompleted(@RequestBody EquipmentAllocationDTO equipmentAllocationDTO) {
        try {
            EquipmentAllocationDO equipmentAllocationDO = equipmentAllocationService.getById(equipmentAllocationDTO.getId());
            // The in-project leader field holds comma-separated usernames, and the login username
            // must match one entry exactly. For example, with "u1,u2" the user u2 passes, but "
            // u2" with a leading space would not match. A blank field rejects everyone.
            if (ObjectUtil.isNotEmpty(equipmentAllocationDO.getInProjectLeader()) && Arrays.asList(equipmentAllocationDO.getInProjectLeader().split(",")).contains(UserUtils.getLoginUser().getUsername())) {
                // The original DTO is passed on, not the loaded record; the record is used only
                // for the permission check.
                equipmentAllocationService.executionCompleted(equipmentAllocationDTO);
                return R.ok("成功");
            }
            return R.fail("只有项目负责人才能执行已完成操作");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/executiveEditor")
    @ApiOperation("编辑")
    public R<String> executiveEditor(@RequestBody EquipmentAllocationDTO equipmentAllocationDTO) {
        try {
            EquipmentAllocationDO equipmentAllocationDO = equipmentAllocationService.getById(equipmentAllocationDTO.getId());
            // The service receives the request DTO as it is. The record loaded just above is not
            // passed to it.
            equipmentAllocationService.executiveEditor(equipmentAllocationDTO);
            return R.ok("编辑成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getEquipmentAllocationDetail")
    @ApiOperation("获取调拨明细")
    public R<List<ItemCategoryVO>> getEquipmentAllocationDetail(@RequestBody EquipmentAllocationDTO equipmentAllocationDTO) {
        try {
            // Only outProjectCode is taken from the body, so the returned item categories are
            // those of the project the equipment leaves.
            List<ItemCategoryVO> equipmentAllocationDetail = supplyUtils.getEquipmentAllocationDetail(equipmentAllocationDTO.getOutProjectCode());
            return R.ok(equipmentAllocationDetail);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @GetMapping("/getInProjectList")
    @ApiOperation("获取调入项目列表")
    public R getInProjectList() {
        try {
            List<String> inProjectList = equipmentAllocationService.getInProjectList();
            return R.ok(inProjectList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @GetMapping("/getOutProjectList")
    @ApiOperation("获取调出项目列表")
    public R getOutProjectList() {
        try {
            List<String> outProjectList = equipmentAllocationService.getOutProjectList();
            return R.ok(outProjectList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/callBack")
    @ApiOperation("设备调拨-工作流回调")
    public R<String> workFromCallBack(@RequestBody WorkFlowCallBackVO vo) {
        try {
            equipmentAllocationService.workFromCallBack(vo);
            return R.ok("操作成功!");
        } catch (Exception e) {
            e.printStackTrace();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/callBackKeeper")
    @ApiOperation("设备调拨-工作流回调")
    public R<String> workFromCallBackKeeper(@RequestBody WorkFlowCallBackVO vo) {
        try {
            equipmentAllocationService.workFromCallBackKeeper(vo);
            return R.ok("操作成功!");
        } catch (Exception e) {
            e.printStackTrace();
            return R.fail(e.getLocalizedMessage());
        }
    }


}
