/*
 * Declares the 选用退还 (selection and return) operations on AdoptionReturnDO on top of MyBatis-Plus
 * CRUD: a paged query and an Excel export that take the same AdoptionReturnQuery, creation from an
 * AdoptionReturnDTO that reports its outcome as an R<String>, detail and item-list lookups by id,
 * and two workflow callbacks, one for the selection step and one for the return step.
 */
package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.supply.AdoptionReturnDTO;
import com.ruoyi.entity.supply.AdoptionReturnDO;
import com.ruoyi.query.supply.AdoptionReturnQuery;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.supply.AdoptionReturnVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * Both callbacks take a WorkFlowCallBackVO, but only workFromCallBackReturn declares a checked
 * Exception, as does addAdoptionReturn; export writes straight to the servlet response and can
 * throw IOException.
 */
public interface AdoptionReturnService extends IService<AdoptionReturnDO> {

    /**
     * 分页查询
     *
     * @param adoptionReturnQuery
     * @return
     */
    PageResultVo<AdoptionReturnVO> queryPageAdoptionReturn(AdoptionReturnQuery adoptionReturnQuery);

    /**
     * 新增选用退还信息
     *
     * @param adoptionReturnDTO
     */
    R<String> addAdoptionReturn(AdoptionReturnDTO adoptionReturnDTO) throws Exception;

    /**
     * 查询选用退还订单详情
     *
     * @param id
     * @return
     */
    AdoptionReturnVO selectAdoptionReturnDetail(Long id);

    /**
     * 查询选用退还货物列表
     *
     * @param id
     * @return
     */
    AdoptionReturnVO selectAdoptionReturnItemList(Long id);

    /**
     * 获取退还查询查询页面
     *
     * @param findByUserId
     * @return
     */
    AdoptionReturnVO getAdoptionReturnItemList(Long findByUserId);

    /**
     * 导出选用退还信息
     *
     * @param adoptionReturnQuery
     * @param resp
     */
    void exportAdoptionReturn(AdoptionReturnQuery adoptionReturnQuery, HttpServletResponse resp) throws IOException;

    /**
     * 工作流前进人回调选用信息
     *
     * @param callBack
     */
    void workFromCallBack(WorkFlowCallBackVO callBack);

    /**
     * 工作流前进人回调退还信息
     *
     * @param callBack
     */
    void workFromCallBackReturn(WorkFlowCallBackVO callBack) throws Exception;
}
