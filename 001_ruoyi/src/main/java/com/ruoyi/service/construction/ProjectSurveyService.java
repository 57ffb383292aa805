package com.ruoyi.service.construction;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.dto.construction.ProjectSurveyDTO;
import com.ruoyi.entity.construction.ProjectSurveyEntity;
import com.ruoyi.query.construction.ProjectSurveyQuery;
import com.ruoyi.service.workFlow.WorkFlowCallBackVO;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.construction.ProjectSurveyDetailsVO;
import com.ruoyi.vo.construction.ProjectSurveyExportVO;
import com.ruoyi.vo.construction.ProjectSurveyPageVO;

import java.util.List;

/**
 * Service for project surveys on MyBatis-Plus IService. Create and callBackUpdate declare throws
 * Exception, while plain update does not, so failures reach callers differently on each path.
 * callBack takes workflow results as WorkFlowCallBackVO.
 */
public interface ProjectSurveyService extends IService<ProjectSurveyEntity> {

    /**
     * 根据查询条件获取信息分页信息
     *
     * @param query 查询条件
     * @return 返回信息
     */
    PageResultVo<ProjectSurveyPageVO> getProjectSurveyListPage(ProjectSurveyQuery query);

    /**
     * 根据查询条件获取信息列表
     *
     * @param query 查询条件
     * @return 返回信息
     */
    List<ProjectSurveyExportVO> getProjectSurveyList(ProjectSurveyQuery query);

    /**
     * 根据id获取信息
     *
     * @param id id
     * @return 返回信息
     */
    ProjectSurveyDetailsVO getProjectSurveyDTOById(Long id);

    /**
     * 创建
     *
     * @param projectSurveyDTO 数据
     * @return 返回真或假
     */
    Boolean createProjectSurvey(ProjectSurveyDTO projectSurveyDTO) throws Exception;

    /**
     * 修改
     *
     * @param projectSurveyDTO 数据
     * @return 返回真或假
     */
    Boolean updateProjectSurvey(ProjectSurveyDTO projectSurveyDTO);

    /**
     * 删除
     *
     * @param id id值
     * @return 返回是否成功
     */
    Boolean deleteProjectSurvey(Long id);

    /**
     * 回调修改数据
     *
     * @param projectSurveyDTO 数据
     * @return 返回真或假
     */
    Boolean callBackUpdate(ProjectSurveyDTO projectSurveyDTO) throws Exception;

    /**
     * 回调
     *
     * @param callBackVO 参数
     */
    void callBack(WorkFlowCallBackVO callBackVO);
}
