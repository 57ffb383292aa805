package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.dto.supply.EquipmentAllocationDTO;
import com.ruoyi.entity.supply.EquipmentAllocationDO;
import com.ruoyi.query.supply.EquipmentAllocationQuery;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.supply.EquipmentAllocationVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 设备调拨申请接口
 */
public interface EquipmentAllocationService extends IService<EquipmentAllocationDO> {
    /**
     * 前端分页查询设备调拨申请
     *
     * @param query 查询参数
     * @return 分页的查询结果
     */
    PageResultVo<EquipmentAllocationVO> pageQueryEquipmentAllocation(EquipmentAllocationQuery query);

    /**
     * 新增设备调拨申请
     *
     * @param equipmentAllocationDTO 实体
     */
    void addEquipmentAllocation(EquipmentAllocationDTO equipmentAllocationDTO) throws Exception;

    /**
     * 更新调拨状态
     *
     * @param status            配置字段
     * @param id                明细Id
     */
    void updateEquipmentAllocationStatus(String status, Long id);

    /**
     * 查询调拨明细信息
     *
     * @param id 调拨信息ID
     * @return 调拨详情
     */
    EquipmentAllocationVO selectEquipmentAllocationDetail(Long id);

    /**
     * 导出Excel
     * @param query 查询条件
     * @param response 响应
     */
    void exportEquipmentAllocation(EquipmentAllocationQuery query, HttpServletResponse response) throws IOException;

    /**
     * 商务编辑
     * @param equipmentAllocationDTO
     */
    void executiveEditor(EquipmentAllocationDTO equipmentAllocationDTO);

    /**
     * 执行作废
     * @param equipmentAllocation
     */
    void cancelAllocation(EquipmentAllocationDO equipmentAllocation);

    /**
     * 执行结束
     * @param equipmentAllocation
     */
    void executionCompleted(EquipmentAllocationDTO equipmentAllocation);

    /**
     * 获取源项目下拉项
     *
     * @return
     */
    List<String> getInProjectList();

    /**
     * 获取目标项目下拉项
     * @return
     */
    List<String> getOutProjectList();

    /**
     * 工作流回调
     * @param callBack
     */
    void workFromCallBack(WorkFlowCallBackVO callBack);

    /**
     * 工作流前进人回调
     * @param callBack
     */
    void workFromCallBackKeeper(WorkFlowCallBackVO callBack);
}
