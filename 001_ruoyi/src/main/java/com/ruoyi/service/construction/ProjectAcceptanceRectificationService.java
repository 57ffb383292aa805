package com.ruoyi.service.construction;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.dto.construction.ProjectAcceptanceRectificationDTO;
import com.ruoyi.entity.construction.ProjectAcceptanceRectificationEntity;
import com.ruoyi.query.construction.ProjectAcceptanceRectificationQuery;
import com.ruoyi.service.workFlow.WorkFlowCallBackVO;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.construction.ProjectAcceptanceRectificationDetailsVO;
import com.ruoyi.vo.construction.ProjectAcceptanceRectificationExportVO;
import com.ruoyi.vo.construction.ProjectAcceptanceRectificationPageVO;

import java.util.List;

/**
 * Service for acceptance rectifications, extending MyBatis-Plus IService for generic CRUD. Unlike
 * the other services here, create returns a String rather than a Boolean, and a separate submit
 * step exists alongside update. A workflow callback entry point is declared through
 * WorkFlowCallBackVO.
 */
public interface ProjectAcceptanceRectificationService extends IService<ProjectAcceptanceRectificationEntity> {

    /**
     * 分页列表
     *
     * @param query 查询条件
     * @return 返回结果
     */
    PageResultVo<ProjectAcceptanceRectificationPageVO> getAcceptanceRectificationListPage(ProjectAcceptanceRectificationQuery query);

    /**
     * 列表
     *
     * @param query 查询条件
     * @return 返回结果
     */
    List<ProjectAcceptanceRectificationExportVO> getAcceptanceRectificationList(ProjectAcceptanceRectificationQuery query);

    /**
     * 详情
     *
     * @param id id
     * @return 返回结果
     */
    ProjectAcceptanceRectificationDetailsVO getAcceptanceRectificationDTOById(Long id);

    /**
     * 创建
     *
     * @param acceptanceRectificationDTO 参数
     * @return 结果
     */
    String createAcceptanceRectification(ProjectAcceptanceRectificationDTO acceptanceRectificationDTO);

    /**
     * 修改
     *
     * @param acceptanceRectificationDTO 参数
     * @return true
     */
    Boolean updateAcceptanceRectification(ProjectAcceptanceRectificationDTO acceptanceRectificationDTO);

    /**
     * 删除
     *
     * @param id id
     * @return true
     */
    Boolean deleteAcceptanceRectification(Long id);

    /**
     * 回调
     *
     * @param callBackVO 参数
     */
    void callBack(WorkFlowCallBackVO callBackVO);

    /**
     * 提交
     * @param acceptanceRectificationDTO 参数
     * @return 结果
     */
    Boolean submit(ProjectAcceptanceRectificationDTO acceptanceRectificationDTO);
}
