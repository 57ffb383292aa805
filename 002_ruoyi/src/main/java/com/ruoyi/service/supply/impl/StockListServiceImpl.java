/*
 * Serves the stock list through paged and export queries that share one filter. It looks up a
 * stock row by material name or by material id. It lowers stock after outbound deliveries, and it
 * edits a stock row while copying its editable fields onto the matching material archive through
 * MaterialArchivesService. Reads and writes of stock rows go through the MyBatis-Plus base
 * service. Single-row lookups use getOne and expect at most one row per material name or id.
 */
package com.ruoyi.service.supply.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.dto.supply.OutWarehouseManagementDemandDetailDTO;
import com.ruoyi.entity.supply.MaterialArchivesDO;
import com.ruoyi.entity.supply.StockListDO;
import com.ruoyi.mapper.supply.StockListMapper;
import com.ruoyi.query.supply.StockListQuery;
import com.ruoyi.service.supply.MaterialArchivesService;
import com.ruoyi.service.supply.StockListService;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.supply.StockExportVO;
import com.ruoyi.vo.supply.StockListVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 库存清单表(StockList)应用接口层
 */
@Service
public class StockListServiceImpl extends ServiceImpl<StockListMapper, StockListDO> implements StockListService {

    @Resource
    private MaterialArchivesService materialArchivesService;

    @Override
    public PageResultVo<StockListVO> getStockListVoPage(StockListQuery stockListQuery) {
        // Uses the same filter as the export, so a page and an export of one query show the same
        // rows in the same order.
        LambdaQueryWrapper wrapper = this.getWrapper(stockListQuery);

        // pageNum and pageSize go straight into the MyBatis-Plus page.
        Page page = this.page(new Page(stockListQuery.getPageNum(), stockListQuery.getPageSize()),
                wrapper);
        PageResultVo<StockListDO> resultVo = new PageResultVo<>(page);

        PageResultVo<StockListVO> stockListVOPageResultVo = new PageResultVo<>();
        List<StockListVO> stockListVOList = new ArrayList<>();
        // Each DO is copied to a VO by matching property names, and an empty page leaves an empty
        // data list.
        if (ObjectUtil.isNotEmpty(resultVo.getData())) {
            for (StockListDO stockListDO : resultVo.getData()) {
                StockListVO stockListVO = new StockListVO();
                BeanUtils.copyProperties(stockListDO, stockListVO);
                stockListVO.setReferencePrice(stockListDO.getReferencePrice());
                stockListVOList.add(stockListVO);
            }
        }

        // Paging totals are copied from the DO result, so the VO page reports the same counts as
        // the query.
        stockListVOPageResultVo.setData(stockListVOList);
        stockListVOPageResultVo.setPageSize(resultVo.getPageSize());
        stockListVOPageResultVo.setPageNum(resultVo.getPageNum());
        stockListVOPageResultVo.setTotal(resultVo.getTotal());
        stockListVOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());
        return stockListVOPageResultVo;
    }

    @Override
    public List<StockExportVO> exportStock(StockListQuery stockListQuery, HttpServletResponse response) {
        LambdaQueryWrapper<StockListDO> wrapper = this.getWrapper(stockListQuery);
        // Loads every matching row with no paging.
        List<StockListDO> stockListDOList = this.list(wrapper);
        List<StockExportVO> stockListExport = new ArrayList<>();
        // No matching rows gives an empty list, not null.
        if (ObjectUtil.isNotEmpty(stockListDOList)) {
            stockListExport = stockListDOList.stream().map(m -> {
                StockExportVO stockExportVO = new StockExportVO();
                BeanUtils.copyProperties(m, stockExportVO);
                return stockExportVO;
            }).collect(Collectors.toList());
        }
        return stockListExport;
    }

    @Override
    public Long getMaterialStockCount(String materialName) {
        // Matches the exact material name; getOne expects at most one row, and no row gives null.
        LambdaQueryWrapper<StockListDO> stockListDOLambdaQueryWrapper = new LambdaQueryWrapper<StockListDO>()
                .eq(StockListDO::getMaterialName, materialName);
        StockListDO stockListDO = this.getOne(stockListDOLambdaQueryWrapper);
        // Null means no stock row has this name, which is distinct from a stock of zero.
        Long currentMaterialStockCount = stockListDO == null ? null : stockListDO.getCurrentStock();
        return currentMaterialStockCount;
    }

    @Override
    public List<String> getMaterialName(Long materialTypeId) {
        LambdaQueryWrapper<StockListDO> wrapper = new LambdaQueryWrapper<StockListDO>()
                .eq(StockListDO::getMaterialCategoryId, materialTypeId);
        // Gives one name per matching stock row in query order, and a category with no rows gives
        // an empty list.
        List<String> materialName = this.list(wrapper).stream()
                .map(m -> m.getMaterialName()).collect(Collectors.toList());
        return materialName;
    }

    @Override
    public StockListVO getDemandDetail(String materialName) {
        // Takes the third hyphen-separated part as the material name, so X-Y-Z-W gives Z. A value
        // with fewer than three parts throws ArrayIndexOutOfBoundsException.
        String name = materialName.split("-")[2];
        LambdaQueryWrapper<StockListDO> wrapper = new LambdaQueryWrapper<StockListDO>()
                .eq(StockListDO::getMaterialName, name);
        StockListDO stockListDO = this.getOne(wrapper);
        StockListVO stockListVO = new StockListVO();
        // With no matching row, an empty VO is returned rather than null.
        if (stockListDO != null) {
            BeanUtils.copyProperties(stockListDO, stockListVO);
        }
        return stockListVO;
    }

    /**
     * Each condition is added only when its query field is non-empty, so an empty query matches
     * every row. Id and category match exactly, number and name match by substring, and rows come
     * newest created first.
     */
    private LambdaQueryWrapper getWrapper(StockListQuery stockListQuery) {
        LambdaQueryWrapper<StockListDO> wrapper = new LambdaQueryWrapper<StockListDO>()
                .eq(ObjectUtil.isNotEmpty(stockListQuery.getId()), StockListDO::getId, stockListQuery.getId())
                .eq(ObjectUtil.isNotEmpty(stockListQuery.getMaterialCategoryId()), StockListDO::getMaterialCategoryId,
                        stockListQuery.getMaterialCategoryId())
                .like(ObjectUtil.isNotEmpty(stockListQuery.getMaterialNumber()), StockListDO::getMaterialNumber,
                        stockListQuery.getMaterialNumber())
                .like(ObjectUtil.isNotEmpty(stockListQuery.getMaterialName()), StockListDO::getMaterialName,
                        stockListQuery.getMaterialName())
                .orderByDesc(StockListDO::getCreateTime);
        return wrapper;
    }

    /**
     * Strips hyphens, parses the rest as an int, adds one and pads to at least four digits: 0012
     * gives 0013, and 12-34 gives 1235. Non-numeric input throws NumberFormatException, and
     * results over four digits are not cut.
     */
    public String incrementString(String numberString) {
        // 将字符串转换为整数，忽略连字符
        int number = Integer.parseInt(numberString.replaceAll("-", ""));
        // 对数字进行递增
        number++;
        // 将递增后的数字转换为四位字符串，不足时左边补零
        return String.format("%04d", number);
    }

    @Override
    public void updateStockCount(List<OutWarehouseManagementDemandDetailDTO> outWarehouseManagementDemandDetailDTOList) {
        // A null or empty list returns before any query or update.
        if (ObjectUtil.isEmpty(outWarehouseManagementDemandDetailDTOList)) {
            return;
        }
        List<StockListDO> stockListDOList = new ArrayList<>();
        for (OutWarehouseManagementDemandDetailDTO outWarehouseManagementDemandDetailDTO : outWarehouseManagementDemandDetailDTOList) {
            LambdaQueryWrapper<StockListDO> wrapper = new LambdaQueryWrapper<StockListDO>()
                    .eq(StockListDO::getMaterialId, outWarehouseManagementDemandDetailDTO.getMaterialId());

            // Expects at most one stock row per material id. If the same material appears twice in
            // the list, later subtractions apply to the row already loaded for it.
            StockListDO stockListDO = stockListDOList.stream()
                    .filter(s -> ObjectUtil.equals(s.getMaterialId(), outWarehouseManagementDemandDetailDTO.getMaterialId()))
                    .findFirst().orElse(null);
            boolean loaded = stockListDO != null;
            if (!loaded) {
                // This is the first time this material appears, so its row is read from the
                // database.
                stockListDO = this.getOne(wrapper);
            }
            if (ObjectUtil.isNotEmpty(stockListDO)) {
                Long currentStock = stockListDO.getCurrentStock();
                // Subtracts the outbound quantity: stock of 10 with two lines of 3 and 4 for the
                // same material ends at 3. A material with no stock row is skipped.
                stockListDO.setCurrentStock(currentStock - outWarehouseManagementDemandDetailDTO.getDeliveryFromStorageCount());
                stockListDO.setUpdateTime(new Date());
                if (!loaded) {
                    // Each row is collected once, so the batch holds one entry per material.
                    stockListDOList.add(stockListDO);
                }
            }
        }
        // All changed rows are written in one batch after the loop.
        this.updateBatchById(stockListDOList);
    }

    /**
     * Copies each non-null editable field onto the material archive, then updates the stock row
     * itself. The archive is left untouched when getById returns null for the material id.
     */
    @Override
    public String updates(StockListDO stockListDO) {
        // The archive is found by the stock row's material id, not by the stock row's own id.
        MaterialArchivesDO byId = materialArchivesService.getById(stockListDO.getMaterialId());
        if (byId != null) {
       // A null field means unchanged, so a partial edit does not clear archive values.
       if (stockListDO.getMaterialName()!=null){
           byId.setMaterialName(stockListDO.getMaterialName());
       }
       if (stockListDO.getMaterialNumber()!=null){
           byId.setMaterialNumber(stockListDO.getMaterialNumber());
       }
       if (stockListDO.getReferencePrice()!=null){
           byId.setReferencePrice(stockListDO.getReferencePrice());
       }
        if (stockListDO.getUnitMeasurement()!=null){
            byId.setUnitMeasurement(stockListDO.getUnitMeasurement());
        }
        if (stockListDO.getAssociatedSupplier()!=null){
            byId.setAssociatedSupplier(stockListDO.getAssociatedSupplier());
        }
        byId.setUpdateTime(new Date());
            materialArchivesService.updateById(byId);
        }

            // The stock row is updated whether or not an archive was found.
            stockListDO.setUpdateTime(new Date());
                boolean b = this.updateById(stockListDO);
                // The caller gets the literal string true on success, and a failure message
                // otherwise.
                if(b){
                    return "true";
                }
                return "修改失败";
    }

    /**
     * Expects at most one stock row per material id. A material without one has a count of 0.
     */
    @Override
    public Long getStockCount(Long materialId) {
        LambdaQueryWrapper<StockListDO> wrapper = new LambdaQueryWrapper<StockListDO>()
                .eq(StockListDO::getMaterialId, materialId);
        StockListDO stockListDO = this.getOne(wrapper);
        return stockListDO == null ? 0L : stockListDO.getCurrentStock();
    }
}
