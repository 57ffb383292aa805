/*
 * Adds an inventory statistics query and its Excel export to MyBatis-Plus CRUD over
 * InventoryManagementListDO.
 */
package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.supply.InventoryManagementListDO;
import com.ruoyi.query.supply.InventoryStatisticsQuery;
import com.ruoyi.vo.supply.InventoryStatisticsVO;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface InventoryManagementListService extends IService<InventoryManagementListDO> {

    /**
     * Returns InventoryStatisticsVO rows as a plain list, not a PageResultVo page.
     */
    List<InventoryStatisticsVO> query(InventoryStatisticsQuery inventoryStatisticsQuery);

    /**
     * Takes the same query type and writes to the response, so it can throw IOException.
     */
    void exportExcel(InventoryStatisticsQuery query, HttpServletResponse response) throws IOException;
}
