/*
 * Exposes REST endpoints under /inventoryManagement for stocktake records. They page, export, show
 * details, add, continue entry on a saved record, save edits, suggest a title and build an
 * inventory list from submitted content. Most handlers pass the request body to
 * InventoryManagementService or SupplyUtils and wrap the outcome in R, turning any exception into
 * R.fail with its localized message. Export instead writes to the servlet response and rethrows.
 * Before calling the service, add checks each enabled line's unique codes, and continueInput reads
 * the stored status so entry is only allowed while a record is in the 保存 state.
 */
package com.ruoyi.controller.supply;

import cn.hutool.core.util.ObjectUtil;

import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.supply.InventoryManagementDTO;
import com.ruoyi.dto.supply.InventoryManagementListDTO;
import com.ruoyi.handle.supply.HandleInvoicingStatistics;
import com.ruoyi.query.supply.InventoryManagementQuery;
import com.ruoyi.service.supply.InventoryManagementService;
import com.ruoyi.service.supply.MaterialCodeService;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.SupplyUtils;
import com.ruoyi.vo.supply.InventoryManagementDetailVO;
import com.ruoyi.vo.supply.InventoryManagementVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/inventoryManagement")
@RestController
@Api(tags={"盘点管理"})
public class InventoryManagementController {

    private static final Logger log = LoggerFactory.getLogger(InventoryManagementController.class);

    // Handles paging, detail, the status lookup through getById, add, continue-entry and save
    // operations for the handlers below.
    @Resource
    private InventoryManagementService inventoryManagementService;

    @Resource
    private HandleInvoicingStatistics handleInvoicingStatistics;

    @Resource
    private MaterialCodeService materialCodeService;

    @Resource
    private SupplyUtils supplyUtils;

    /**
     * 分页查询
     */
    @PostMapping("/pageList")
    @ApiOperation("盘点管理分页查询")
    public R<PageResultVo<InventoryManagementVO>> inventoryManagementPageList(@RequestBody InventoryManagementQuery inventoryManagementQuery) {
        try {
            // Paging and filter fields in the query are interpreted by the service; the controller
            // passes the body through unchanged.
            PageResultVo<InventoryManagementVO> inventoryManagementVOPageResultVo = inventoryManagementService.pageList(inventoryManagementQuery);
            return R.ok(inventoryManagementVOPageResultVo);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 导出
     */
    @PostMapping("/exportInventoryManagement")
    @ApiOperation("导出")
    public void exportInventoryManagement(@RequestBody InventoryManagementQuery inventoryManagementQuery, HttpServletResponse response) {
        try {
            // Export writes straight to the response, so there is no R wrapper; failures surface
            // as an unchecked RuntimeException rather than an R.fail body.
            inventoryManagementService.exportInventoryManagement(inventoryManagementQuery, response);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 查看详情
     */
    @PostMapping("/queryDetail")
    @ApiOperation("查看详情")
    public R<InventoryManagementVO> queryDetail(@RequestBody InventoryManagementDTO inventoryManagementDTO) {
        try {
            // A null or empty id is rejected here, so the service's queryDetail is only reached
            // with a value.
            if (ObjectUtil.isEmpty(inventoryManagementDTO.getId())){
                return R.fail("id不能为空");
            }
            InventoryManagementVO inventoryManagementVO = inventoryManagementService.queryDetail(inventoryManagementDTO.getId());
            return R.ok(inventoryManagementVO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 继续录入
     */
    @PostMapping("/continueInput")
    @ApiOperation("继续录入")
    public R<String> continueInput(@RequestBody InventoryManagementDTO inventoryManagementDTO) {
        try {
            if (ObjectUtil.isEmpty(inventoryManagementDTO.getId())){
                return R.fail("录入失败，ID不能为空");
            }
            // The decision uses the status stored for this id, not any status sent in the request
            // body.
            String inventoryStatusSel = inventoryManagementService.getById(inventoryManagementDTO.getId()).getInventoryStatus();
            // Only the exact stored status 保存 allows further entry; any other status gets the
            // failure reply and the service is not called.
            if (inventoryStatusSel.equals("保存")){
                inventoryManagementService.continueInput(inventoryManagementDTO);
                return R.ok("录入成功");
            }else{
                return R.fail("已完成状态不支持录入");
            }
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 新增盘点
     */
    @PostMapping("/add")
    @ApiOperation("新增盘点")
    public R<String> add(@RequestBody InventoryManagementDTO inventoryManagementDTO) {
        try {
            List<InventoryManagementListDTO> inventoryManagementListDTOS = inventoryManagementDTO.getInventoryManagementListDTOS();
            if (ObjectUtil.isNotEmpty(inventoryManagementListDTOS)){
                // Only lines whose one-thing-one-code flag is 启用 are checked; the filtered list is
                // held in a local variable, so the DTO passed to add still carries every line.
                inventoryManagementListDTOS = inventoryManagementListDTOS.stream().filter(f -> "启用".equals(f.getOneThingOneCode())).collect(Collectors.toList());

                for (InventoryManagementListDTO a : inventoryManagementListDTOS){
                    // Lines with a null or zero count skip the unique-code checks entirely.
                    if (ObjectUtil.isNotEmpty(a.getInventoryCount()) && (a.getInventoryCount() != 0)){
                        if (StringUtils.isNotEmpty(a.getUniqueCode())){
                            // Codes arrive as one comma-separated string. For count 3, "A1,A2,A2"
                            // fails the duplicate check (3 entries, 2 distinct), and "A1,A2"
                            // passes that check but fails the count check.
                            List<String> strings = Arrays.asList(a.getUniqueCode().split(","));
                            Set<String> set = new HashSet<>(strings);
                            if (strings.size() != set.size()){
                                return R.fail("新增盘点失败,唯一码存在重复数据");
                            }
                            if (a.getInventoryCount() != strings.size()){
                                return R.fail("新增盘点失败,盘点数量与唯一码采集数量不一致");
                            }
                        }else{
                            // A nonzero count with no codes at all is reported as a count
                            // mismatch.
                            return R.fail("新增盘点失败,盘点数量与唯一码采集数量不一致");
                        }
                    }
                }
            }
            // Validation is all-or-nothing: the first failing line returns before the service
            // saves anything.
            inventoryManagementService.add(inventoryManagementDTO);
            return R.ok("新增成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 保存修改盘点
     */
    @PostMapping("/preservation")
    @ApiOperation("保存修改盘点")
    public R<String> preservation(@RequestBody InventoryManagementDTO inventoryManagementDTO) {
        try {
            // No id or status check happens here; how the update is applied is left to the
            // service.
            inventoryManagementService.updatePreservation(inventoryManagementDTO);
            return R.ok("保存修改盘点成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 自动生成主题名称
     */
    @GetMapping("/autoGenerateNumber")
    @ApiOperation("自动生成主题名称")
    public R<String> autoGenerateNumber() {
        try {
            //获取当前系统时间
            Date date = new Date();
            //格式化日期
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return R.ok(simpleDateFormat.format(date) + "物资盘点");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 获取盘点列表
     */
    @PostMapping("/getInventoryList")
    @ApiOperation("获取盘点列表")
    public R<InventoryManagementDetailVO> getInventoryList(@RequestBody InventoryManagementDTO inventoryManagementDTO) {
        try {
            // Only the inventoryContent field of the body is used; SupplyUtils turns it into the
            // detail view.
            InventoryManagementDetailVO inventoryManagementListDTOS = supplyUtils.getInventoryList(inventoryManagementDTO.getInventoryContent());
            return R.ok(inventoryManagementListDTOS);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }
}
