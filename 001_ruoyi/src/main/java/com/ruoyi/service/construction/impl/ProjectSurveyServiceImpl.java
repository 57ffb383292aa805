/*
 * Backs the project survey screens: filtered and paged listing, numbered export rows, detail
 * lookup, and create, update and delete of a survey header with its child rows. Creation stamps
 * the creator, generates the topic name and survey number, saves the header and then its children,
 * and finally starts a workflow process keyed by the new id. The workflow engine later reports
 * progress through callBack, which rewrites the approval status of the survey named by the
 * business key. Child rows are linked to their header through the project survey id, so every
 * write path saves the header before touching children.
 */
package com.ruoyi.service.construction.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.dto.construction.ProjectSurveyDTO;
import com.ruoyi.entity.construction.ProjectSurveyChildrenEntity;
import com.ruoyi.entity.construction.ProjectSurveyEntity;
import com.ruoyi.enums.ApprovalStatusEnum;
import com.ruoyi.mapper.construction.ProjectSurveyMapper;
import com.ruoyi.query.construction.ProjectSurveyQuery;
import com.ruoyi.service.construction.ProjectSurveyChildrenService;
import com.ruoyi.service.construction.ProjectSurveyService;
import com.ruoyi.service.workFlow.ProcessDTO;
import com.ruoyi.service.workFlow.ProcessEnum;
import com.ruoyi.service.workFlow.WorkFlowCallBackVO;
import com.ruoyi.service.workFlow.WorkFlowService;
import com.ruoyi.system.api.model.LoginUser;
import com.ruoyi.util.ChineseToPinyinUtils;
import com.ruoyi.util.DateUtils;
import com.ruoyi.util.DozerUtils;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.UserUtils;
import com.ruoyi.vo.construction.ProjectSurveyChildrenVO;
import com.ruoyi.vo.construction.ProjectSurveyDetailsVO;
import com.ruoyi.vo.construction.ProjectSurveyExportVO;
import com.ruoyi.vo.construction.ProjectSurveyPageVO;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Header rows go through the inherited MyBatis-Plus ServiceImpl methods (page, list, save,
 * updateById, removeById), while child rows and the workflow go through the two injected services
 * below.
 */
@Service
public class ProjectSurveyServiceImpl extends ServiceImpl<ProjectSurveyMapper, ProjectSurveyEntity> implements ProjectSurveyService {

    /**
     * Reads and writes the child rows that hang off a survey through their project survey id.
     */
    @Resource
    private ProjectSurveyChildrenService projectSurveyChildrenService;

    /**
     * Starts the approval process for a new survey and returns the process instance id.
     */
    @Resource
    private WorkFlowService workFlowService;

    @Override
    public PageResultVo<ProjectSurveyPageVO> getProjectSurveyListPage(ProjectSurveyQuery projectSurveyQuery) {
        // The same filter builder feeds both this page query and the export list, so the two
        // always agree on which rows match.
        LambdaQueryWrapper wrapper = getWrapperProject(projectSurveyQuery);
        Page<ProjectSurveyEntity> page = (Page<ProjectSurveyEntity>) page(new Page<ProjectSurveyEntity>(projectSurveyQuery.getPageNum(), projectSurveyQuery.getPageSize()), wrapper);
        PageResultVo<ProjectSurveyEntity> resultVo = new PageResultVo<>(page);
        // Dozer maps only the row list, so the paging figures are copied field by field from the
        // entity page into the result of the view type.
        PageResultVo<ProjectSurveyPageVO> contractDTOPageResultVo = new PageResultVo<>();
        List<ProjectSurveyPageVO> contractDTOList = DozerUtils.mapList(resultVo.getData(), ProjectSurveyPageVO.class);
        contractDTOPageResultVo.setData(contractDTOList);
        contractDTOPageResultVo.setPageSize(resultVo.getPageSize());
        contractDTOPageResultVo.setPageNum(resultVo.getPageNum());
        contractDTOPageResultVo.setTotal(resultVo.getTotal());
        contractDTOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());
        return contractDTOPageResultVo;
    }

    /**
     * Each condition is added only when its query field is non-empty, so an empty query matches
     * every row; the four text filters are contains matches, the two time fields bound the create
     * time, and rows come back newest first.
     */
    private LambdaQueryWrapper getWrapperProject(ProjectSurveyQuery projectSurveyQuery){
        LambdaQueryWrapper<ProjectSurveyEntity> wrapper = new LambdaQueryWrapper<ProjectSurveyEntity>()
                .like(ObjectUtil.isNotEmpty(projectSurveyQuery.getSurveyNumber()), ProjectSurveyEntity::getSurveyNumber, projectSurveyQuery.getSurveyNumber())
                .like(ObjectUtil.isNotEmpty(projectSurveyQuery.getTopicName()), ProjectSurveyEntity::getTopicName, projectSurveyQuery.getTopicName())
                .like(ObjectUtil.isNotEmpty(projectSurveyQuery.getProjectName()), ProjectSurveyEntity::getProjectName, projectSurveyQuery.getProjectName())
                .like(ObjectUtil.isNotEmpty(projectSurveyQuery.getConstructionType()), ProjectSurveyEntity::getConstructionType, projectSurveyQuery.getConstructionType())
                .ge(ObjectUtil.isNotEmpty(projectSurveyQuery.getStartTime()), ProjectSurveyEntity::getCreateTime, projectSurveyQuery.getStartTime() + " 00:0:00")
                .le(ObjectUtil.isNotEmpty(projectSurveyQuery.getEndTime()), ProjectSurveyEntity::getCreateTime, projectSurveyQuery.getEndTime()+ " 23:59:59")
                .orderByDesc(ProjectSurveyEntity::getCreateTime);
        return wrapper;
    }

    @Override
    public List<ProjectSurveyExportVO> getProjectSurveyList(ProjectSurveyQuery projectSurveyQuery) {
        LambdaQueryWrapper wrapper = getWrapperProject(projectSurveyQuery);
        List<ProjectSurveyEntity> contractEntityList = list(wrapper);
        List<ProjectSurveyExportVO> projectSurveyExportVOS = DozerUtils.mapList(contractEntityList, ProjectSurveyExportVO.class);
        // Numbers the export rows from 1 in the order the query returned them, newest first, so
        // the third row gets 3; an empty result skips the loop and returns the empty list.
        if(ObjectUtil.isNotEmpty(projectSurveyExportVOS)){
            for (int i=0;i<projectSurveyExportVOS.size();i++) {
                projectSurveyExportVOS.get(i).setNumber(i+1);
            }
        }

        return projectSurveyExportVOS;
    }

    @Override
    public ProjectSurveyDetailsVO getProjectSurveyDTOById(Long id) {
        ProjectSurveyEntity projectSurveyEntity = getById(id);
        ProjectSurveyDetailsVO detailsVO = DozerUtils.transfor(projectSurveyEntity, ProjectSurveyDetailsVO.class);

        // Child rows are loaded by the same id that was used for the header and attached to the
        // details view.
        List<ProjectSurveyChildrenEntity> list =  projectSurveyChildrenService.lambdaQuery().eq(ProjectSurveyChildrenEntity::getProjectSurveyId, id).list();
        List<ProjectSurveyChildrenVO> projectSurveyChildrenVOS = DozerUtils.mapList(list, ProjectSurveyChildrenVO.class);

        detailsVO.setChildrenVOS(projectSurveyChildrenVOS);
        return detailsVO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public Boolean createProjectSurvey(ProjectSurveyDTO projectSurveyDTO) throws Exception {
        ProjectSurveyEntity projectSurveyEntity = DozerUtils.transfor(projectSurveyDTO, ProjectSurveyEntity.class);
        LoginUser loginUser = UserUtils.getLoginUser();
        // The id is cleared so the insert always creates a new row whatever the caller sent, and
        // the topic name, number, creator fields and approval status are all set here rather than
        // taken from the DTO.
        projectSurveyEntity.setId(null);
        projectSurveyEntity.setTopicName(getTopicName(loginUser));
        projectSurveyEntity.setSurveyNumber(getNumber(projectSurveyDTO));
        projectSurveyEntity.setCreateName(loginUser.getUsername());
        projectSurveyEntity.setCreateId(loginUser.getUserid());
        projectSurveyEntity.setCreateTime(new Date());
        projectSurveyEntity.setApprovalStatus(ApprovalStatusEnum.TWO.getCode());
        // After save the generated id is on the entity; the child links, the business key and the
        // process start below all read it, so this insert must come first.
        save(projectSurveyEntity);
        List<ProjectSurveyChildrenVO> childrenVOS = projectSurveyDTO.getChildrenVOS();
        if(ObjectUtils.isNotEmpty(childrenVOS)){
            List<ProjectSurveyChildrenEntity> projectSurveyChildrenEntities = DozerUtils.mapList(childrenVOS, ProjectSurveyChildrenEntity.class);
            for (ProjectSurveyChildrenEntity projectSurveyChildrenEntity : projectSurveyChildrenEntities) {
                // Each child is inserted as a new row owned by the header just saved, with the
                // current user and time as its creator.
                projectSurveyChildrenEntity.setId(null);
                projectSurveyChildrenEntity.setCreateName(loginUser.getUsername());
                projectSurveyChildrenEntity.setCreateId(loginUser.getUserid());
                projectSurveyChildrenEntity.setCreateTime(new Date());
                projectSurveyChildrenEntity.setProjectSurveyId(projectSurveyEntity.getId());
                projectSurveyChildrenService.save(projectSurveyChildrenEntity);
            }
        }

        ProcessDTO processDTO = new ProcessDTO();
        processDTO.setProcessInstanceName(projectSurveyEntity.getTopicName());
        processDTO.setProjectName(projectSurveyEntity.getProjectName());
        processDTO.setBusinessKey(projectSurveyEntity.getId().toString());
       // Runs inside the same transaction, so an exception from starting the process rolls back
       // the header and child inserts made above.
       String processId =  workFlowService.startProcess(ProcessEnum.survey ,processDTO, projectSurveyEntity.getId().toString());

       // The process instance id is written back in a second update only when one came back;
       // otherwise the survey stays without a process id.
       if(ObjectUtils.isNotEmpty(processId)){
           projectSurveyEntity.setProcessInstId(processId);
           updateById(projectSurveyEntity);
       }

        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public Boolean updateProjectSurvey(ProjectSurveyDTO projectSurveyDTO) {
        ProjectSurveyEntity projectSurveyEntity = DozerUtils.transfor(projectSurveyDTO, ProjectSurveyEntity.class);
        LoginUser loginUser = UserUtils.getLoginUser();
        // 审批状态、流程实例及创建信息由系统维护，不随编辑提交更新
        projectSurveyEntity.setApprovalStatus(null);
        projectSurveyEntity.setProcessInstId(null);
        projectSurveyEntity.setCreateName(null);
        projectSurveyEntity.setCreateId(null);
        projectSurveyEntity.setCreateTime(null);
        projectSurveyEntity.setUpdateName(loginUser.getUsername());
        projectSurveyEntity.setUpdateId(loginUser.getUserid());
        projectSurveyEntity.setUpdateTime(new Date());
        updateById(projectSurveyEntity);

        // 先删除子表数据，再重新添加
        projectSurveyChildrenService.remove(new LambdaQueryWrapper<ProjectSurveyChildrenEntity>().eq(ProjectSurveyChildrenEntity::getProjectSurveyId, projectSurveyEntity.getId()));
        List<ProjectSurveyChildrenVO> childrenVOS = projectSurveyDTO.getChildrenVOS();

        if(ObjectUtils.isNotEmpty(childrenVOS)){
            List<ProjectSurveyChildrenEntity> projectSurveyChildrenEntities = DozerUtils.mapList(childrenVOS, ProjectSurveyChildrenEntity.class);
            for (ProjectSurveyChildrenEntity projectSurveyChildrenEntity : projectSurveyChildrenEntities) {
                projectSurveyChildrenEntity.setId(null);
                projectSurveyChildrenEntity.setCreateName(loginUser.getUsername());
                projectSurveyChildrenEntity.setCreateId(loginUser.getUserid());
                projectSurveyChildrenEntity.setCreateTime(new Date());
                projectSurveyChildrenEntity.setProjectSurveyId(projectSurveyEntity.getId());
                projectSurveyChildrenService.save(projectSurveyChildrenEntity);
            }
        }

        return true;
    }

    @Override
    public Boolean deleteProjectSurvey(Long id) {
        // Removes only the header row by id.
        return removeById(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public Boolean callBackUpdate(ProjectSurveyDTO projectSurveyDTO) throws Exception {

        // Returns true when a DTO with a non-empty task key is given and null otherwise; the two
        // node checks below contain no statements, so the call changes no stored data.
        if(!ObjectUtils.isEmpty(projectSurveyDTO) && !StringUtils.isEmpty(projectSurveyDTO.getTaskKey())){
            String jiedian = projectSurveyDTO.getTaskKey();
            UserUtils.getLoginUser();
            // 项目经理审批
            if("Activity_0fkpom0".equals(jiedian)){

            }

            // 部门领导审批
            if("Activity_0r4aaw6".equals(jiedian)){

            }

            return true;
        }
        return null;
    }

    @Override
    public void callBack(WorkFlowCallBackVO callBackVO) {
        String event = callBackVO.getEvent();
        // A fresh entity carrying only the business key as id and a new status is enough for
        // updateById, because the other fields stay null and are not written under the default
        // update strategy.
        ProjectSurveyEntity projectSurveyEntity = new ProjectSurveyEntity();
        projectSurveyEntity.setId(callBackVO.getBody().getBusinessKey());
        // 节点完成情况
        switch (WorkFlowCallBackVO.EventEnum.of(event)) {

            case TASK_COMPLETED :
                // 获取业务变量
                WorkFlowCallBackVO.ProcessVariables processVariables = callBackVO.getBody().getProcessVariables();
                String fromUrl = processVariables.getFromUrl();
                if (StringUtils.isNotBlank(fromUrl)) {
                    // The task key is read from the form URL, which must contain taskKey=; the
                    // value runs up to the next ampersand, so a URL ending in ?taskKey=N1&x=1
                    // yields N1.
                    String[] taskKey = fromUrl.split("taskKey=");
                    String jiedian = taskKey[1].split("&")[0];
                    // 项目经理审批
                    if("Activity_0fkpom0".equals(jiedian)){
                        projectSurveyEntity.setApprovalStatus(ApprovalStatusEnum.TWO.getCode());
                        updateById(projectSurveyEntity);
                    }

                    // 部门领导审批
                    if("Activity_0r4aaw6".equals(jiedian)){
                        // 获取任务变量
                        WorkFlowCallBackVO.TaskVariables taskVariables = callBackVO.getBody().getTaskVariables();
                        // 审批状态 1：通过/2：驳回
                        if(2 == taskVariables.getApproveStatus()){
                            projectSurveyEntity.setApprovalStatus(ApprovalStatusEnum.FOUR.getCode());
                            updateById(projectSurveyEntity);
                        }else if(1 == taskVariables.getApproveStatus()){
                            projectSurveyEntity.setApprovalStatus(ApprovalStatusEnum.TWO.getCode());
                            updateById(projectSurveyEntity);
                        }
                    }

                }
                break;
            case PROCESS_COMPLETED :
                // Completion of the whole process sets the final approval status regardless of
                // which node ran last.
                projectSurveyEntity.setApprovalStatus(ApprovalStatusEnum.THREE.getCode());
                updateById(projectSurveyEntity);
                break;
            default:
                break;
        }
    }

    /**
     * 生成单号
     * XMKC + 品牌首字母(大写) + 二级品牌首字母(小写) + 项目名称首字母(大写) + 城市编码 + yyyyMMdd + 4位当日流水号
     *
     * @return 项目勘察单号
     */
    public String getNumber(ProjectSurveyDTO projectSurveyDTO){
        StringBuilder stringBuffer = new StringBuilder();
        // Parts are appended in the order of the doc comment above and a blank brand, sub-brand,
        // project name or city code is skipped, so the prefix can be shorter than the full
        // pattern.
        stringBuffer.append("XMKC");

        if(StringUtils.isNotBlank(projectSurveyDTO.getBelongingBrand())){
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterUpper(projectSurveyDTO.getBelongingBrand()));
        }

        if(StringUtils.isNotBlank(projectSurveyDTO.getChildBelongingBrand())){
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterLower(projectSurveyDTO.getChildBelongingBrand()));
        }

        if(StringUtils.isNotBlank(projectSurveyDTO.getProjectName())){
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterUpper(projectSurveyDTO.getProjectName()));
        }

        if(StringUtils.isNotBlank(projectSurveyDTO.getCityNo())){
            stringBuffer.append(projectSurveyDTO.getCityNo());
        }

        stringBuffer.append(DateUtils.getDateToString(DateTime.now(),"yyyyMMdd"));
        // The sequence is the count returned by selectCountInToday plus one, padded to four
        // digits: a count of 12 gives 0013, and 9999 or more gives a five-digit suffix.
        Integer count = baseMapper.selectCountInToday();
        stringBuffer.append(String.format("%04d",count + 1));
        return stringBuffer.toString();
    }

    /**
     * 主题名称
     * 用户名 + yyyy-MM-dd + 发起项目勘察
     *
     * @return 项目勘察主题名称
     */
    public String getTopicName(LoginUser loginUser){
        StringBuilder stringBuffer = new StringBuilder();
        // The parts are joined with no separator, so user admin gives admin, then the date in
        // yyyy-MM-dd, then the fixed suffix.
        stringBuffer.append(loginUser.getUsername());
        stringBuffer.append(DateUtils.getDateToString(DateTime.now(),"yyyy-MM-dd"));
        stringBuffer.append("发起项目勘察");
        return stringBuffer.toString();
    }
}
