package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.dto.supply.EquipmentProfitLossMaterialListDTO;
import com.ruoyi.dto.supply.InWarehouseManagementDTO;
import com.ruoyi.entity.supply.InWarehouseManagementDO;
import com.ruoyi.entity.supply.InWarehouseManagementDetailDO;
import com.ruoyi.query.supply.InWarehouseManagementQuery;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.supply.InWarehouseManagementVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * Inbound warehouse records, whose line items are kept in InWarehouseManagementDetailService;
 * status follows the workflow callback.
 */
public interface InWarehouseManagementService extends IService<InWarehouseManagementDO> {

    /**
     * 分页查询
     * @param inWarehouseManagementQuery 查询条件
     * @return 根据条件查询
     */
    PageResultVo<InWarehouseManagementVO> pageQueryInWarehouseManagement(InWarehouseManagementQuery inWarehouseManagementQuery);

    /**
     * 表格导出
     * @param inWarehouseManagementQuery
     * @param response
     */
    void exportInWarehouseManagement(InWarehouseManagementQuery inWarehouseManagementQuery,HttpServletResponse response) throws IOException;

    /**
     * 新增入库管理
     * @param inWarehouseManagementDTO
     */
    void addInWarehouseManagement(InWarehouseManagementDTO inWarehouseManagementDTO) throws Exception;

    /**
     * 程序点击打印修改打印状态
     * @param itemIds
     */
    void clickToPrint(List<Long> itemIds);

    /**
     * 获取经手人
     * @return
     */
    List<String> getTheHandlers();

    /**
     * 查看物料详情
     * @param id
     * @return
     */
    InWarehouseManagementVO selectDetail(Long id);

    /**
     * 查询入库物料
     * @param id
     * @return
     */
    List<EquipmentProfitLossMaterialListDTO> getMaterialList(Long id);

    /**
     * 获取入库管理页面数据
     * @return
     */
    List<InWarehouseManagementVO> getInWarehouseManagementOrder();

    /**
     * processInstanceId 查询单个入库管理处理 DO
     *
     * @param processInstanceId 流程实例 ID
     * @return 返回处理后的 DO
     */
    InWarehouseManagementDO getInWarehouseProjectHandleDTOByProcessInstanceId(String processInstanceId);

    /**
     * 出入库选用编辑
     *
     * @param inWarehouseProjectHandleDO 输入查询参数
     * @return 返回处理后的明细列表
     */
    List<InWarehouseManagementDetailDO> getInWarehouseDetail(InWarehouseManagementDTO inWarehouseProjectHandleDO);

    /**
     * 下载导入模板
     * @param request
     * @param response
     * @param fileName
     * @throws UnsupportedEncodingException
     */
    void downloadTemplate(HttpServletRequest request, HttpServletResponse response, String fileName) throws UnsupportedEncodingException;

    /**
     * 导入文件数据
     *
     * @param file
     * @return
     */
    List<String> importStock(MultipartFile file);

    /**
     * 工作流成功回调
     * @param callBack
     */
    void workFromCallBack(WorkFlowCallBackVO callBack);
}
