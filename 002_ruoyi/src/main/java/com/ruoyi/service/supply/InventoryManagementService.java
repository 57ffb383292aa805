package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.dto.supply.InventoryManagementDTO;
import com.ruoyi.entity.supply.InventoryManagementDO;
import com.ruoyi.query.supply.InventoryManagementQuery;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.supply.InventoryManagementVO;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * 库存管理业务
 */
public interface InventoryManagementService extends IService<InventoryManagementDO> {

    /**
     * 库存管理分页查询
     *
     * @param query 查询参数
     * @return
     */
    PageResultVo<InventoryManagementVO> pageList(InventoryManagementQuery query);

    /**
     * 库存管理表单导出数据
     *
     * @param query 查询参数
     * @param response 导出流
     */
    void exportInventoryManagement(InventoryManagementQuery query, HttpServletResponse response) throws IOException;

    /**
     * 库存管理点击查看详情
     *
     * @param id inventoryManagement ID
     * @return InventoryManagement
     */
    InventoryManagementVO queryDetail(Long id);

    /**
     * 继续填写
     *
     * @param inventoryManagementDTO InventoryManagement 实体
     */
    void continueInput(InventoryManagementDTO inventoryManagementDTO);

    /**
     * 库存管理新增
     *
     * @param inventoryManagementDTO InventoryManagement 实体
     */
    void add(InventoryManagementDTO inventoryManagementDTO);

    /**
     * 保存库存
     *
     * @param inventoryManagementDTO 库存管理实体
     */
    void updatePreservation(InventoryManagementDTO inventoryManagementDTO);
}
