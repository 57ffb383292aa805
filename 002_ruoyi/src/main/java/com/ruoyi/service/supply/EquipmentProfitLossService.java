/*
 * Declares equipment profit-and-loss operations on EquipmentProfitLossDO beyond MyBatis-Plus CRUD.
 * These are paged listing and two Excel exports, one for the records and one for their material
 * lists, all driven by an EquipmentProfitLossQuery. It also covers id lookups that return either a
 * view object or a single material-list row, create and update from an EquipmentProfitLossDTO, and
 * two workflow callbacks. clickProfitAndLoss alone spans three record types, taking the header,
 * its material rows and AdoptionReturnItemListDO rows together.
 */
package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.dto.supply.EquipmentProfitLossDTO;
import com.ruoyi.entity.supply.AdoptionReturnItemListDO;
import com.ruoyi.entity.supply.EquipmentProfitLossDO;
import com.ruoyi.entity.supply.EquipmentProfitLossMaterialListDO;
import com.ruoyi.query.supply.EquipmentProfitLossQuery;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.supply.EquipmentProfitLossVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * queryDetail and getEquipmentProfitLossVO share the same Long id to VO signature; their docs tie
 * the first to the material list and the second to the detail view. add and clickProfitAndLoss
 * throw checked Exception, while update does not.
 */
public interface EquipmentProfitLossService extends IService<EquipmentProfitLossDO> {

    /**
     * 设备盈亏列表
     *
     * @param query
     * @return
     */
    PageResultVo<EquipmentProfitLossVO> pageList(EquipmentProfitLossQuery query);

    /**
     *获取归属人 下拉项
     * @return
     */
    List<String> getAttnList();

    /**
     * 导出Excel
     * @param query
     * @param response
     */
    void exportExcel(EquipmentProfitLossQuery query, HttpServletResponse response) throws IOException;

    /**
     * 物料列表导出
     *
     * @param query
     * @param response
     */
    void getMaterialListExcel(EquipmentProfitLossQuery query, HttpServletResponse response) throws IOException;

    /**
     * 查看物料列表
     *
     * @param id
     * @return
     */
    EquipmentProfitLossVO queryDetail(Long id);

    /**
     * 查看详情
     *
     * @param id
     * @return
     */
    EquipmentProfitLossVO getEquipmentProfitLossVO(Long id);

    /**
     * 查看详情
     *
     * @param id
     * @return
     */
    EquipmentProfitLossMaterialListDO getEquipmentProfitLossMaterialListDO(Long id);

    /**
     * 新增
     * @param equipmentProfitLoss
     */
    void add(EquipmentProfitLossDTO equipmentProfitLoss) throws Exception;

    /**
     * 点亏
     * @param equipmentProfitLoss
     */
    void clickProfitAndLoss(EquipmentProfitLossDO equipmentProfitLoss, List<EquipmentProfitLossMaterialListDO> equipmentProfitLossMaterialListDOList, List<AdoptionReturnItemListDO> adoptionReturnItemListDOList) throws Exception;

    /**
     * 工作流成功回调
     *
     * @param callBack
     */
    void workFromCallBack(WorkFlowCallBackVO callBack);

    /**
     * 工作流财务前进人回调
     *
     * @param callBack
     */
    void workFromCallBacktwo(WorkFlowCallBackVO callBack);

    /**
     * 更新
     *
     * @param equipmentProfitLoss
     */
    void update(EquipmentProfitLossDTO equipmentProfitLoss);


}
