package com.ruoyi.service.construction;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.dto.construction.ProjectPlanDetailsDTO;
import com.ruoyi.entity.construction.ProjectPlanEntity;
import com.ruoyi.query.construction.ProjectPlanQuery;
import com.ruoyi.service.workFlow.WorkFlowCallBackVO;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.construction.ProjectPlanDetailsVO;
import com.ruoyi.vo.construction.ProjectPlanExportVO;
import com.ruoyi.vo.construction.ProjectPlanPageVO;

import java.util.List;

/**
 * Service for construction plans on MyBatis-Plus IService. Create and callBackUpdate declare
 * throws Exception, while plain update does not, so the two update paths differ in how failures
 * reach callers. callBack takes workflow results as WorkFlowCallBackVO.
 */
public interface ProjectPlanService extends IService<ProjectPlanEntity> {

    /**
     * 分页
     *
     * @param query 查询条件
     * @return 返回结果
     */
    PageResultVo<ProjectPlanPageVO> getPage(ProjectPlanQuery query);

    /**
     * 列表
     *
     * @param query 查询条件
     * @return 返回结果
     */
    List<ProjectPlanExportVO> getList(ProjectPlanQuery query);

    /**
     * 根据id获取详情信息
     *
     * @param id 传输的id
     * @return 返回信息
     */
    ProjectPlanDetailsVO getDetails(Long id);

    /**
     * 创建施工计划
     *
     * @param planDetailsDTO 施工计划
     * @return 返回true或false
     */
    Boolean create(ProjectPlanDetailsDTO planDetailsDTO) throws Exception;

    /**
     * 修改施工计划
     *
     * @param planDetailsDTO 施工计划
     * @return 返回true或false
     */
    Boolean update(ProjectPlanDetailsDTO planDetailsDTO);

    /**
     * 删除
     *
     * @param id id值
     * @return 返回是否成功
     */
    Boolean delete(Long id);

    /**
     * 回调修改
     *
     * @param planDetailsDTO 参数
     * @return 返回值
     */
    Boolean callBackUpdate(ProjectPlanDetailsDTO planDetailsDTO) throws Exception;

    /**
     * 回调
     *
     * @param callBackVO 参数
     */
    void callBack(WorkFlowCallBackVO callBackVO);
}
