package com.ruoyi.service.construction;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.dto.construction.ProjectAcceptanceCheckDTO;
import com.ruoyi.entity.construction.ProjectAcceptanceCheckEntity;
import com.ruoyi.query.construction.ProjectAcceptanceCheckQuery;
import com.ruoyi.service.workFlow.WorkFlowCallBackVO;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.construction.ProjectAcceptanceCheckDetailsVO;
import com.ruoyi.vo.construction.ProjectAcceptanceCheckExportVO;
import com.ruoyi.vo.construction.ProjectAcceptanceCheckPageVO;
import com.ruoyi.vo.construction.ProjectAcceptanceInventoryVO;
import com.ruoyi.vo.construction.ProjectAcceptanceScoreVO;

import java.util.List;
import java.util.Map;

/**
 * Service for acceptance checks, built on MyBatis-Plus IService, so generic CRUD for
 * ProjectAcceptanceCheckEntity comes with it. The list method returns export rows without paging,
 * unlike the paged list. Creation and callback flows tie records to a workflow, and
 * setProcessVariables returns a JSONObject built from the given process key and variable map.
 */
public interface ProjectAcceptanceCheckService extends IService<ProjectAcceptanceCheckEntity> {

    /**
     * 分页列表
     *
     * @param query 条件
     * @return 返回值
     */
    PageResultVo<ProjectAcceptanceCheckPageVO> getAcceptanceCheckListPage(ProjectAcceptanceCheckQuery query);

    /**
     * 列表
     *
     * @param query 条件
     * @return 返回值
     */
    List<ProjectAcceptanceCheckExportVO> getAcceptanceCheckList(ProjectAcceptanceCheckQuery query);

    /**
     * 根据id获取详情信息
     *
     * @param id 获取前端传输的id
     * @return 返回信息
     */
    ProjectAcceptanceCheckDetailsVO getAcceptanceCheckDTOById(Long id);

    /**
     * 创建
     *
     * @param acceptanceCheckDTO 数据
     * @return 返回值
     */
    Boolean createAcceptanceCheck(ProjectAcceptanceCheckDTO acceptanceCheckDTO) throws Exception;

    /**
     * 修改
     *
     * @param acceptanceCheckDTO 数据
     * @return 返回值
     */
    Boolean updateAcceptanceCheck(ProjectAcceptanceCheckDTO acceptanceCheckDTO);


    /**
     * 回调修改
     *
     * @param acceptanceCheckDTO 数据
     * @return 返回值
     */
    Boolean callBackUpdate(ProjectAcceptanceCheckDTO acceptanceCheckDTO);

    /**
     * 删除
     *
     * @param id id值
     * @return 返回是否成功
     */
    Boolean deleteAcceptanceCheck(Long id);

    /**
     * 获取验房成绩
     * @return  返回值
     */
    List<ProjectAcceptanceScoreVO> getScoreModel();

    /**
     * 回调
     * @param callBackVO 参数
     */
    void callBack(WorkFlowCallBackVO callBackVO);

    /**
     * 获取验房清单
     * @param projectId 参数
     * @return 返回值
     */
    List<ProjectAcceptanceInventoryVO> getInventoryVO(String projectId);

    /**
     * 设置流程变量
     *
     * @param processKey       流程key
     * @param processVariables 参数
     * @return 返回值
     */
    JSONObject setProcessVariables(String processKey, Map<String, Object> processVariables);
}
