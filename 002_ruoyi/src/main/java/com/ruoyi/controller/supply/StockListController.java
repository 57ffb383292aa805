/*
 * Exposes the stock endpoints under /stockList: paging, editing, Excel export and per-material
 * lookups. Each handler delegates to the injected StockListService. All but the export wrap the
 * result in R and turn any exception into R.fail, carrying either the exception's localized
 * message or a fixed text. The export instead builds an XSSF workbook from the service's rows and
 * streams it through ExcelUtil onto the HTTP response, rethrowing failures unchecked.
 */
package com.ruoyi.controller.supply;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import com.ruoyi.common.core.domain.R;
import com.ruoyi.entity.supply.StockListDO;
import com.ruoyi.query.supply.StockListQuery;
import com.ruoyi.service.supply.StockListService;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.supply.StockExportVO;
import com.ruoyi.vo.supply.StockListVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName StockListController
 */
@RequestMapping("/stockList")
@RestController
@Api(tags = "库存管理")
public class StockListController {

    private static final Logger log = LoggerFactory.getLogger(StockListController.class);

    @Resource
    private StockListService stockListService;

    @PostMapping("/getStockListVoPage")
    @ApiOperation("库存列表显示")
    public R<PageResultVo<StockListVO>> getStockListVoPage(@RequestBody StockListQuery stockListQuery) {
        try {
            // The query, bound from the JSON request body, carries the filters and paging handed
            // to the service, and the page it returns goes back unchanged inside R.ok.
            PageResultVo<StockListVO> stockListVoPage = stockListService.getStockListVoPage(stockListQuery);
           return R.ok(stockListVoPage);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/updates")
    @ApiOperation("修改库存数据")
    public R updates(@RequestBody StockListDO stockListDO) {
        try {
            String updates = stockListService.updates(stockListDO);
            // The service reports success with the literal string "true" and anything else is
            // treated as an explanation. A return of "true" yields R.ok("修改成功"), while any other
            // text reaches the client as the failure message.
            if (updates.equals("true") ) {
                return R.ok("修改成功");
            }
            return R.fail(updates);
        } catch (Exception e) {
            e.getMessage();
            // Unlike the other handlers, an exception here is reported with a fixed failure text
            // rather than the exception's own message.
            return R.fail("修改失败");
        }
    }

    @PostMapping("/exportStock")
    @ApiOperation("库存导出")
    public void exportStock(@RequestBody StockListQuery stockListQuery , HttpServletResponse response){
        try {
            // The response is handed to the service as well as to ExcelUtil below, and the service
            // returns the rows to be written.
            List<StockExportVO> stockExportVOS = stockListService.exportStock(stockListQuery, response);
            // The same text is used for the title and the sheet name, XSSF selects the xlsx
            // format, and easypoi takes the columns from StockExportVO's annotations.
            Workbook workbook = ExcelExportUtil.exportExcel(
                    new ExportParams("库存列表", "库存列表", ExcelType.XSSF), StockExportVO.class, stockExportVOS);
            ExcelUtil.ExcelExport(response, workbook, "库存列表");
        } catch (Exception e) {
            // The method returns void, so a failure cannot be reported through R, and wrapping it
            // unchecked lets it propagate to Spring's error handling.
            throw new RuntimeException(e);
        }
    }

    @PostMapping("/getMaterialStockCount")
    @ApiOperation("获取物资库存数量")
    public R getMaterialStockCount(@RequestParam String  materialName){
        try {
            Long stockCount = stockListService.getMaterialStockCount(materialName);
            return R.ok(stockCount);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getMaterialName")
    @ApiOperation("根据物资类别id获取物资名称")
    public R getMaterialName(@RequestParam Long  materialTypeId){
        try {
            return R.ok(stockListService.getMaterialName(materialTypeId));
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @PostMapping("/getDemandDetail")
    @ApiOperation("获取需求明细")
    public R getDemandDetail(@RequestParam String materialName){
        try {
            StockListVO stockListVO = stockListService.getDemandDetail(materialName);
            return R.ok(stockListVO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }
}
