package com.ruoyi.service.construction;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.dto.construction.ProjectConstructionLogsDTO;
import com.ruoyi.entity.construction.ProjectConstructionLogsEntity;
import com.ruoyi.query.construction.ProjectConstructionLogsQuery;
import com.ruoyi.service.workFlow.WorkFlowCallBackVO;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.construction.ProjectConstructionLogsDetailsVO;
import com.ruoyi.vo.construction.ProjectConstructionLogsExportVO;
import com.ruoyi.vo.construction.ProjectConstructionLogsPageVO;

import java.util.List;

/**
 * Service for construction logs on MyBatis-Plus IService. Both create and update declare throws
 * Exception, so callers must handle checked failures on either path. The export list is unpaged,
 * and callBack receives workflow results through WorkFlowCallBackVO.
 */
public interface ProjectConstructionLogsService extends IService<ProjectConstructionLogsEntity> {

    /**
     * 分页列表
     *
     * @param query 条件
     * @return 返回值
     */
    PageResultVo<ProjectConstructionLogsPageVO> getPage(ProjectConstructionLogsQuery query);

    /**
     * 列表
     *
     * @param query 条件
     * @return 返回值
     */
    List<ProjectConstructionLogsExportVO> getList(ProjectConstructionLogsQuery query);

    /**
     * 根据id获取详情信息
     *
     * @param id 获取前端传输的id
     * @return 返回信息
     */
    ProjectConstructionLogsDetailsVO getDetails(Long id);

    /**
     * 创建日志
     *
     * @param constructionLogsDTO 日志信息
     * @return 是否成功
     */
    Boolean create(ProjectConstructionLogsDTO constructionLogsDTO) throws Exception;

    /**
     * 修改日志
     *
     * @param constructionLogsDTO 日志信息
     * @return 是否成功
     */
    Boolean update(ProjectConstructionLogsDTO constructionLogsDTO) throws Exception;

    /**
     * 删除
     *
     * @param id id值
     * @return 返回是否成功
     */
    Boolean delete(Long id);

    /**
     * 回调
     *
     * @param callBackVO 参数
     */
    void callBack(WorkFlowCallBackVO callBackVO);
}
