package com.ruoyi.service.construction;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.dto.construction.ProjectProgrammeDTO;
import com.ruoyi.entity.construction.ProjectProgrammeEntity;
import com.ruoyi.query.construction.ProjectProgrammeQuery;
import com.ruoyi.service.workFlow.WorkFlowCallBackVO;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.construction.ProjectProgrammeDetailsVO;
import com.ruoyi.vo.construction.ProjectProgrammeEntitysVO;
import com.ruoyi.vo.construction.ProjectProgrammeExportVO;
import com.ruoyi.vo.construction.ProjectProgrammePageVO;

import java.util.List;

/**
 * Service for project programmes on MyBatis-Plus IService. Besides paging, export listing and
 * details, it loads related rows by master record id. Create and callBackUpdate declare throws
 * Exception, but plain update does not. callBack receives workflow results through
 * WorkFlowCallBackVO.
 */
public interface ProjectProgrammeService extends IService<ProjectProgrammeEntity> {

    /**
     * 分页列表
     *
     * @param query 条件
     * @return 返回值
     */
    PageResultVo<ProjectProgrammePageVO> getProjectProgrammeListPage(ProjectProgrammeQuery query);

    /**
     * 列表
     *
     * @param query 条件
     * @return 返回值
     */
    List<ProjectProgrammeExportVO> getProjectProgrammeList(ProjectProgrammeQuery query);

    /**
     * 根据id获取详情信息
     *
     * @param id 获取前端传输的id
     * @return 返回信息
     */
    ProjectProgrammeDetailsVO getProjectProgrammeById(Long id);


    /**
     * 根据主表id获取关联信息
     *
     * @param id 获取前端传输的id
     * @return 返回信息
     */
    List<ProjectProgrammeEntitysVO> getProjectProgrammeEntitysVO(Long id);

    /**
     * 创建
     *
     * @param programmeDTO 数据
     * @return 返回值
     */
    Boolean createProjectProgramme(ProjectProgrammeDTO programmeDTO) throws Exception;

    /**
     * 修改
     *
     * @param programmeDTO 数据
     * @return 返回值
     */
    Boolean updateProjectProgramme(ProjectProgrammeDTO programmeDTO);

    /**
     * 删除
     *
     * @param id id值
     * @return 返回是否成功
     */
    Boolean deleteProjectProgramme(Long id);

    /**
     * 回调修改
     *
     * @param programmeDTO 数据
     * @return 返回值
     */
    Boolean callBackUpdate(ProjectProgrammeDTO programmeDTO) throws Exception;

    /**
     * 回调
     *
     * @param callBackVO 参数
     */
    void callBack(WorkFlowCallBackVO callBackVO);
}
