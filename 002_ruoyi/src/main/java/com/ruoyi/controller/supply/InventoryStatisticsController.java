/*
 * Serves stocktake statistics under /inventoryStatistics from InventoryManagementListService: a
 * summary query, a list of distinct item names for selection, and an export. The query handler
 * fills in a default summary type. If either end of the time range is missing, it returns an empty
 * list, so the service is only asked for bounded ranges. The JSON handlers turn exceptions into
 * R.fail, while export only logs them.
 */
package com.ruoyi.controller.supply;

import cn.hutool.core.util.ObjectUtil;

import com.ruoyi.common.core.domain.R;
import com.ruoyi.entity.supply.InventoryManagementListDO;
import com.ruoyi.query.supply.InventoryStatisticsQuery;
import com.ruoyi.service.supply.InventoryManagementListService;
import com.ruoyi.vo.supply.InventoryStatisticsVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/inventoryStatistics")
@RestController
@Api(tags = {"盘点管理统计"})
public class InventoryStatisticsController {

    private static final Logger log = LoggerFactory.getLogger(InventoryStatisticsController.class);

    @Resource
    private InventoryManagementListService inventoryManagementListService;

    /**
     * 查询
     */
    @PostMapping("/query")
    @ApiOperation("查询")
    public R<List<InventoryStatisticsVO>> query(@RequestBody InventoryStatisticsQuery inventoryStatisticsQuery) {
        try {
            if (ObjectUtil.isEmpty(inventoryStatisticsQuery.getSummaryType())){
                // Grouping defaults to materialAndDate when the client sends none; the default is
                // written into the query object itself before it reaches the service.
                inventoryStatisticsQuery.setSummaryType("materialAndDate");
            }
            // Without both start and end time an empty list is returned as success instead of
            // querying every row.
            if (ObjectUtil.isEmpty(inventoryStatisticsQuery.getStartTime()) || ObjectUtil.isEmpty(inventoryStatisticsQuery.getEndTime())){
                List<InventoryStatisticsVO> inventoryStatisticsVOList = new ArrayList<>();
                return R.ok(inventoryStatisticsVOList);
            }
            List<InventoryStatisticsVO> inventoryStatisticsVO = inventoryManagementListService.query(inventoryStatisticsQuery);
            return R.ok(inventoryStatisticsVO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 物资选择
     */
    @GetMapping("/selectMaterial")
    @ApiOperation("物资选择")
    public R<List<String>> selectMaterial() {
        try {
            // Reads every stored stocktake line in order to collect item names.
            List<InventoryManagementListDO> inventoryManagementListDOS = inventoryManagementListService.list();
            if (!ObjectUtil.isNotEmpty(inventoryManagementListDOS)){
                return null;
            }
            // distinct keeps the first-seen order and removes repeats, so many lines for the same
            // item yield a single name.
            List<String> materialName = inventoryManagementListDOS.stream().map(m -> m.getItemName()).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
            return R.ok(materialName);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 导出
     */
    @PostMapping("/exportExcel")
    @ApiOperation("导出")
    public void exportExcel(@RequestBody InventoryStatisticsQuery inventoryStatisticsQuery, HttpServletResponse response) {
        try {
            // The file goes straight to the response. Exceptions are logged at info level and
            // swallowed, so the request ends without an error body.
            inventoryManagementListService.exportExcel(inventoryStatisticsQuery, response);
        } catch (Exception e) {
            e.getMessage();
            log.info("导出失败：{}", e.getLocalizedMessage());
        }
    }
}
