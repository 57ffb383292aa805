/*
 * Declares stock list operations over StockListDO: paged listing, export, stock counts by material
 * code or by a Long project key, material names per project, a per-material detail, a bulk count
 * update and a String-returning update.
 */
package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.dto.supply.OutWarehouseManagementDemandDetailDTO;
import com.ruoyi.entity.supply.StockListDO;
import com.ruoyi.query.supply.StockListQuery;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.supply.StockExportVO;
import com.ruoyi.vo.supply.StockListVO;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 库存清单 服务类
 * </p>
 *
 */
public interface StockListService extends IService<StockListDO> {
    PageResultVo<StockListVO> getStockListVoPage(StockListQuery stockListQuery);

    /**
     * Takes the servlet response yet also returns the exported rows as a List, and declares no
     * IOException.
     */
    List<StockExportVO> exportStock(StockListQuery stockListQuery, HttpServletResponse response);

    Long getMaterialStockCount(String materialCode);

    List<String> getMaterialName(Long projectInformationId);

    StockListVO getDemandDetail(String materialCode);

    /**
     * Takes outbound demand detail DTOs, which ties stock counts to outbound handling.
     */
    void updateStockCount(List<OutWarehouseManagementDemandDetailDTO> detailDTOList);

    String updates(StockListDO stockList);

    Long getStockCount(Long projectName);

}
