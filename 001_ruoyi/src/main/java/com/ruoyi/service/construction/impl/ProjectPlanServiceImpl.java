/*
 * Manages construction project plans and their stage rows through MyBatis-Plus, and links each
 * plan to a workflow process. getPage and getList share one filter builder, and both turn
 * JSON-array name fields into comma-joined text for display. create inserts the plan, then its
 * stages, then starts a workflow process keyed by the plan id and stores the returned process id;
 * update replaces every stage row of a plan. On the workflow side, callBackUpdate pushes to-do
 * tasks to a computed receiver list for one task key, and callBack turns task and process
 * completion events into approval status codes on the plan whose id equals the event's business
 * key.
 */
package com.ruoyi.service.construction.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.dto.construction.ProjectPlanDetailsDTO;
import com.ruoyi.entity.construction.ProjectPlanEntity;
import com.ruoyi.entity.construction.ProjectPlanStageEntity;
import com.ruoyi.enums.ApprovalStatusEnum;
import com.ruoyi.mapper.construction.ProjectPlanMapper;
import com.ruoyi.query.construction.ProjectPlanQuery;
import com.ruoyi.service.construction.ProjectPlanService;
import com.ruoyi.service.construction.ProjectPlanStageService;
import com.ruoyi.service.workFlow.JsonRootDTO;
import com.ruoyi.service.workFlow.ProcessDTO;
import com.ruoyi.service.workFlow.ProcessEnum;
import com.ruoyi.service.workFlow.SystemService;
import com.ruoyi.service.workFlow.WorkFlowCallBackVO;
import com.ruoyi.service.workFlow.WorkFlowService;
import com.ruoyi.system.api.model.LoginUser;
import com.ruoyi.util.ChineseToPinyinUtils;
import com.ruoyi.util.DateUtils;
import com.ruoyi.util.DozerUtils;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.UserUtils;
import com.ruoyi.vo.construction.ProjectPlanDetailsVO;
import com.ruoyi.vo.construction.ProjectPlanExportVO;
import com.ruoyi.vo.construction.ProjectPlanPageVO;
import com.ruoyi.vo.construction.ProjectPlanStageVO;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ProjectPlanServiceImpl extends ServiceImpl<ProjectPlanMapper, ProjectPlanEntity> implements ProjectPlanService {


    /**
     * Reads, deletes and inserts the stage rows, which point at their plan through projectPlanId.
     */
    @Resource
    private ProjectPlanStageService projectPlanStageService;
    /**
     * Starts the plan's workflow process in create and pushes to-do tasks in callBackUpdate.
     */
    @Resource
    private WorkFlowService workFlowService;
    /**
     * Supplies the user ids of a role, which become to-do receivers in callBackUpdate.
     */
    @Resource
    private SystemService systemService;

    @Override
    public PageResultVo<ProjectPlanPageVO> getPage(ProjectPlanQuery projectQuery) {
        // Paging is applied to the entity query first, so pageNum and pageSize count plan rows and
        // the filters limit the total.
        LambdaQueryWrapper<ProjectPlanEntity> wrapper = getWrapperProject(projectQuery);
        Page<ProjectPlanEntity> page = this.page(new Page<>(projectQuery.getPageNum(), projectQuery.getPageSize()), wrapper);
        PageResultVo<ProjectPlanEntity> resultVo = new PageResultVo<>(page);
        PageResultVo<ProjectPlanPageVO> contractDTOPageResultVo = new PageResultVo<>();
        // otherEngineersName is held as a JSON array string, so ["A","B"] is shown as "A,B"; a
        // blank value is left untouched.
        List<ProjectPlanPageVO> contractDTOList = DozerUtils.mapList(resultVo.getData(), ProjectPlanPageVO.class);
        if (ObjectUtils.isNotEmpty(contractDTOList)) {
            contractDTOList.stream().forEach(f -> {
                if (StringUtils.isNotBlank(f.getOtherEngineersName())){
                    List<String> name = JSON.parseArray(f.getOtherEngineersName(), String.class);
                    String names = name.stream().collect(Collectors.joining(","));
                    f.setOtherEngineersName(names);
                }
            });
        }
        // A new result object is filled because its data list holds a different element type, so
        // the paging figures must be copied over one by one.
        contractDTOPageResultVo.setData(contractDTOList);
        contractDTOPageResultVo.setPageSize(resultVo.getPageSize());
        contractDTOPageResultVo.setPageNum(resultVo.getPageNum());
        contractDTOPageResultVo.setTotal(resultVo.getTotal());
        contractDTOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());
        return contractDTOPageResultVo;
    }

    /**
     * Each condition is added only when its query field is non-empty, and text fields match as
     * "contains". Date bounds get a time-of-day suffix: an end date gets 23:59:59, so rows
     * anywhere on that last day still match. Results are ordered newest first by createTime, and
     * getPage and getList both rely on that order.
     */
    private LambdaQueryWrapper getWrapperProject(ProjectPlanQuery projectQuery) {
        LambdaQueryWrapper<ProjectPlanEntity> wrapper = new LambdaQueryWrapper<ProjectPlanEntity>()
                .like(ObjectUtil.isNotEmpty(projectQuery.getPlanNumber()), ProjectPlanEntity::getPlanNumber, projectQuery.getPlanNumber())
                .like(ObjectUtil.isNotEmpty(projectQuery.getProjectName()), ProjectPlanEntity::getProjectName, projectQuery.getProjectName())
                .like(ObjectUtil.isNotEmpty(projectQuery.getBelongingBrand()), ProjectPlanEntity::getBelongingBrand, projectQuery.getBelongingBrand())
                .like(ObjectUtil.isNotEmpty(projectQuery.getCitys()), ProjectPlanEntity::getCitys, projectQuery.getCitys())
                .like(ObjectUtil.isNotEmpty(projectQuery.getProjectLeaderName()), ProjectPlanEntity::getProjectLeaderName, projectQuery.getProjectLeaderName())
                .like(ObjectUtil.isNotEmpty(projectQuery.getOtherEngineersName()), ProjectPlanEntity::getOtherEngineersName, projectQuery.getOtherEngineersName())
                .ge(ObjectUtil.isNotEmpty(projectQuery.getPlannedStartTime()), ProjectPlanEntity::getPlannedEntry, projectQuery.getPlannedStartTime() + " 00:0:00")
                .le(ObjectUtil.isNotEmpty(projectQuery.getPlannedEndTime()), ProjectPlanEntity::getPlannedEntry, projectQuery.getPlannedEndTime() + " 23:59:59")
                .ge(ObjectUtil.isNotEmpty(projectQuery.getCompletionStartTime()), ProjectPlanEntity::getPlannedCompletion, projectQuery.getCompletionStartTime() + " 00:0:00")
                .le(ObjectUtil.isNotEmpty(projectQuery.getCompletionEndTime()), ProjectPlanEntity::getPlannedCompletion, projectQuery.getCompletionEndTime() + " 23:59:59")
                .orderByDesc(ProjectPlanEntity::getCreateTime);
        return wrapper;
    }

    @Override
    public List<ProjectPlanExportVO> getList(ProjectPlanQuery projectQuery) {
        // Uses the same filters as getPage but without paging, so an export holds every matching
        // row in the same order.
        LambdaQueryWrapper wrapper = getWrapperProject(projectQuery);
        List<ProjectPlanEntity> contractEntityList = this.list(wrapper);
        List<ProjectPlanExportVO> projectPlanExportVOS = DozerUtils.mapList(contractEntityList, ProjectPlanExportVO.class);
        if (ObjectUtils.isNotEmpty(projectPlanExportVOS)) {
            for (int i = 0; i < projectPlanExportVOS.size(); i++) {
                // Number is the 1-based row position in the export, so the first row gets 1.
                projectPlanExportVOS.get(i).setNumber(i+1);
                // projectLeader is stored as a JSON array string and is flattened to comma-joined
                // names for the export.
                if (StringUtils.isNotBlank(projectPlanExportVOS.get(i).getProjectLeader())){
                    List<String> name = JSON.parseArray(projectPlanExportVOS.get(i).getProjectLeader(), String.class);
                    String names = name.stream().collect(Collectors.joining(","));
                    projectPlanExportVOS.get(i).setProjectLeader(names);
                }

            }
        }
        return projectPlanExportVOS;
    }
    @Override
    public ProjectPlanDetailsVO getDetails(Long id) {
        ProjectPlanEntity projectPlanEntity = this.getById(id);
        ProjectPlanDetailsVO detailsVO = DozerUtils.transfor(projectPlanEntity, ProjectPlanDetailsVO.class);
        // Stage rows are loaded separately by projectPlanId and attached to the details.
        List<ProjectPlanStageEntity> list = projectPlanStageService.lambdaQuery().eq(ProjectPlanStageEntity::getProjectPlanId, id).list();
        List<ProjectPlanStageVO> planStageVOS = DozerUtils.mapList(list, ProjectPlanStageVO.class);
        detailsVO.setPlanStageVOS(planStageVOS);
        return detailsVO;
    }
    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public Boolean create(ProjectPlanDetailsDTO projectPlanDetailsDTO) throws Exception {
        ProjectPlanEntity projectPlanEntity = DozerUtils.transfor(projectPlanDetailsDTO, ProjectPlanEntity.class);
        // The id is cleared so that save inserts a new row with a generated id and ignores any id
        // the client sent.
        projectPlanEntity.setId(null);
        LoginUser loginUser = UserUtils.getLoginUser();
        // The plan number is built before insertion. getNumber adds one to the mapper's count, so
        // the count is read before this plan's row exists.
        projectPlanEntity.setPlanNumber(getNumber(projectPlanDetailsDTO));
        projectPlanEntity.setCreateName(loginUser.getUsername());
        projectPlanEntity.setCreateId(loginUser.getUserid());
        projectPlanEntity.setCreateTime(new Date());
        // Every new plan starts at ApprovalStatusEnum.TWO. callBack later moves it on.
        projectPlanEntity.setApprovalStatus(ApprovalStatusEnum.TWO.getCode());
        // The plan must be saved first, because the stage rows and the workflow business key both
        // need its generated id.
        this.save(projectPlanEntity);
        List<ProjectPlanStageVO> planStageVOS = projectPlanDetailsDTO.getPlanStageVOS();
        if (ObjectUtils.isNotEmpty(planStageVOS)){
            List<ProjectPlanStageEntity> projectPlanStageEntities = DozerUtils.mapList(planStageVOS, ProjectPlanStageEntity.class);
            for (ProjectPlanStageEntity projectPlanStageEntity : projectPlanStageEntities) {
                // Each stage id is cleared so each stage becomes a new row tied to the new plan.
                projectPlanStageEntity.setId(null);
                projectPlanStageEntity.setCreateName(loginUser.getUsername());
                projectPlanStageEntity.setCreateId(loginUser.getUserid());
                projectPlanStageEntity.setCreateTime(new Date());
                projectPlanStageEntity.setProjectPlanId(projectPlanEntity.getId());
                projectPlanStageService.save(projectPlanStageEntity);
            }
        }
        ProcessDTO processDTO = new ProcessDTO();
        processDTO.setProcessInstanceName(projectPlanEntity.getTopicName());
        processDTO.setProjectName(projectPlanEntity.getProjectName());
        processDTO.setBusinessKey(projectPlanEntity.getId().toString());
        // The process starts only after all inserts, with the plan id as its business key.
        // callBack reads that key back to find the plan. Because the method rolls back on any
        // Exception, a failure here also undoes the plan and stage inserts.
        String processId = workFlowService.startProcess(ProcessEnum.plan, processDTO,projectPlanEntity.getId().toString());
        // The process id is stored with a second update only when one was returned. Otherwise the
        // plan is kept without a process id.
        if (ObjectUtils.isNotEmpty(processId)){
            projectPlanEntity.setProcessInstId(processId);
            this.updateById(projectPlanEntity);
        }
        return true;
    }
    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public Boolean update(ProjectPlanDetailsDTO projectPlanDetailsDTO) {
        // The DTO carries the plan id, which updateById uses to find the row to change.
        ProjectPlanEntity projectPlanEntity = DozerUtils.transfor(projectPlanDetailsDTO, ProjectPlanEntity.class);
        LoginUser loginUser = UserUtils.getLoginUser();
        projectPlanEntity.setUpdateName(loginUser.getUsername());
        projectPlanEntity.setUpdateId(loginUser.getUserid());
        projectPlanEntity.setUpdateTime(new Date());
        this.updateById(projectPlanEntity);
        // Stages are replaced rather than merged: all existing rows for the plan are deleted and
        // the DTO's stages are inserted again. An empty stage list therefore leaves the plan with
        // no stages. The transaction makes the delete and the reinsert commit or roll back
        // together.
        projectPlanStageService.remove(new LambdaQueryWrapper<ProjectPlanStageEntity>().eq(ProjectPlanStageEntity::getProjectPlanId,projectPlanEntity.getId()));
        List<ProjectPlanStageVO> planStageVOS = projectPlanDetailsDTO.getPlanStageVOS();
        if (ObjectUtils.isNotEmpty(planStageVOS)){
            List<ProjectPlanStageEntity> projectPlanStageEntities = DozerUtils.mapList(planStageVOS, ProjectPlanStageEntity.class);
            for (ProjectPlanStageEntity projectPlanStageEntity : projectPlanStageEntities) {
                projectPlanStageEntity.setId(null);
                projectPlanStageEntity.setCreateName(loginUser.getUsername());
                projectPlanStageEntity.setCreateId(loginUser.getUserid());
                projectPlanStageEntity.setCreateTime(new Date());
                projectPlanStageEntity.setProjectPlanId(projectPlanEntity.getId());
                projectPlanStageService.save(projectPlanStageEntity);
            }
        }
        return  true;
    }

    @Override
    public Boolean delete(Long id) {
        // Only the plan row is removed by id. This method issues no delete for stage rows.
        return this.removeById(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public Boolean callBackUpdate(ProjectPlanDetailsDTO projectPlanDetailsDTO) throws Exception {
        // Returns null rather than false when the DTO or its task key is missing, so callers can
        // tell "nothing to do" apart from a result.
        if (ObjectUtils.isEmpty(projectPlanDetailsDTO) || StringUtils.isEmpty(projectPlanDetailsDTO.getTaskKey())){
            return null;
        }
        String jiedian = projectPlanDetailsDTO.getTaskKey();
        LoginUser loginUser = UserUtils.getLoginUser();
        // Task keys Activity_0fkpom0 and Activity_1dui0n6 do nothing here, and neither does any
        // key not checked below. Only Activity_0r4aaw6 pushes to-do tasks, and every path that
        // gets past the null check returns true.
        if (!"Activity_0fkpom0".equals(jiedian) && !"Activity_1dui0n6".equals(jiedian)){
            if ("Activity_0r4aaw6".equals(jiedian)) {
                // Receivers are the users of role 119 plus the leaders and other engineers. The
                // leaders and engineers are parsed from JSON arrays, and a null parse result is
                // skipped. addAll writes into the list that getUserIdsByRoleId returns, so that
                // list must be modifiable.
                List<String> userIds = systemService.getUserIdsByRoleId(119);
                String projectLeader = projectPlanDetailsDTO.getProjectLeader();
                String otherEngineers = projectPlanDetailsDTO.getOtherEngineers();
                List<String> other = JSON.parseArray(otherEngineers, String.class);
                // projectLeader is stored as a JSON array of user ids, like otherEngineers.
                List<String> leaders = JSON.parseArray(projectLeader, String.class);
                if (leaders != null) {
                    userIds.addAll(leaders);
                }
                if (other != null) {
                    userIds.addAll(other);
                }
                if (ObjectUtil.isNotEmpty(userIds)) {
                    // Duplicates are removed so a user who is in the role and also a leader gets a
                    // single task. For example, [u1,u2] plus [u2] gives [u1,u2].
                    userIds = userIds.stream().distinct().collect(Collectors.toList());
                    JsonRootDTO jsonRootDTO = new JsonRootDTO();
                    jsonRootDTO.setName(projectPlanDetailsDTO.getTopicName());
                    jsonRootDTO.setProjectName(projectPlanDetailsDTO.getProjectName());
                    // The business key is the plan id, which matches the key that create used to
                    // start the process.
                    jsonRootDTO.setBusinessKey(projectPlanDetailsDTO.getId().toString());
                    jsonRootDTO.setSenderId(loginUser.getUserid().toString());
                    jsonRootDTO.setSenderName(loginUser.getUsername());
                    jsonRootDTO.setReceiverIds(userIds);
                    JSONObject jsonObject1 = workFlowService.pushUndoTask(ProcessEnum.plan, jsonRootDTO, projectPlanDetailsDTO.getId().toString());
                    System.out.println(jsonObject1.toJSONString());
                }
            }
        }
        return true;
    }

    @Override
    public void callBack(WorkFlowCallBackVO callBackVO) {
        String event = callBackVO.getEvent();
        // The update entity carries only the id and the new status. updateById writes the status
        // onto the plan whose id equals the business key.
        ProjectPlanEntity projectPlanEntity = new ProjectPlanEntity();
        projectPlanEntity.setId(callBackVO.getBody().getBusinessKey());
        switch (WorkFlowCallBackVO.EventEnum.of(event)) {
            case TASK_COMPLETED:
                WorkFlowCallBackVO.ProcessVariables processVariables = callBackVO.getBody().getProcessVariables();
                String fromUrl = processVariables.getFromUrl();
                if (StringUtils.isNotBlank(fromUrl)){
                    // The task key is read from the fromUrl query string. For example,
                    // "...?taskKey=Activity_1dui0n6&x=1" splits on "taskKey=" into a second part
                    // "Activity_1dui0n6&x=1", and splitting that on "&" leaves "Activity_1dui0n6".
                    String[] taskKey = fromUrl.split("taskKey=");
                    String jiedian = taskKey[1].split("&")[0];
                    // Completing this task always resets the status to TWO, with no check of
                    // approveStatus.
                    if ("Activity_0fkpom0".equals(jiedian)){
                        projectPlanEntity.setApprovalStatus(ApprovalStatusEnum.TWO.getCode());
                        this.updateById(projectPlanEntity);
                    } else if ("Activity_1dui0n6".equals(jiedian)) {
                        WorkFlowCallBackVO.TaskVariables taskVariables = callBackVO.getBody().getTaskVariables();
                        // An approveStatus of 2 sets FOUR and 1 sets TWO. Any other value leaves
                        // the status unchanged, and so does a task key not checked here.
                        if (2 == taskVariables.getApproveStatus()){
                            projectPlanEntity.setApprovalStatus(ApprovalStatusEnum.FOUR.getCode());
                            this.updateById(projectPlanEntity);
                        } else if (1 == taskVariables.getApproveStatus()) {
                            projectPlanEntity.setApprovalStatus(ApprovalStatusEnum.TWO.getCode());
                            this.updateById(projectPlanEntity);
                        }
                    } else if ("Activity_0r4aaw6".equals(jiedian)) {
                        WorkFlowCallBackVO.TaskVariables taskVariables = callBackVO.getBody().getTaskVariables();
                        if (2 == taskVariables.getApproveStatus()){
                            projectPlanEntity.setApprovalStatus(ApprovalStatusEnum.FOUR.getCode());
                            this.updateById(projectPlanEntity);
                        } else if (1 == taskVariables.getApproveStatus()) {
                            projectPlanEntity.setApprovalStatus(ApprovalStatusEnum.TWO.getCode());
                            this.updateById(projectPlanEntity);
                        }
                    }
                }
                break;
            case PROCESS_COMPLETED:
                // The status becomes THREE only when the whole process completes, never when a
                // single task does.
                projectPlanEntity.setApprovalStatus(ApprovalStatusEnum.THREE.getCode());
                this.updateById(projectPlanEntity);
                break;
            // Any other event is ignored and does not write to the plan.
            default:
                break;
        }
    }

    /**
     * Builds "SGJH", then the uppercase first letters of the brand, the child brand and the
     * project name, each only when it is not blank, then cityNo, then today's date as yyyyMMdd and
     * a 4-digit sequence. The sequence is the mapper's selectCountInToday value plus one, so a
     * count of 12 gives "0013". Values of 9999 or more widen it, so 9999 gives "10000".
     */
    public String getNumber(ProjectPlanDetailsDTO projectPlanDetailsDTO){
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("SGJH");
        if (StringUtils.isNotBlank(projectPlanDetailsDTO.getBelongingBrand())){
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterUpper(projectPlanDetailsDTO.getBelongingBrand()));
        }
        if (StringUtils.isNotBlank(projectPlanDetailsDTO.getChildBelongingBrand())){
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterUpper(projectPlanDetailsDTO.getChildBelongingBrand()));
        }
        if (StringUtils.isNotBlank(projectPlanDetailsDTO.getProjectName())){
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterUpper(projectPlanDetailsDTO.getProjectName()));
        }
        if (StringUtils.isNotBlank(projectPlanDetailsDTO.getCityNo())){
            stringBuffer.append(projectPlanDetailsDTO.getCityNo());
        }
        stringBuffer.append(DateUtils.getDateToString(DateTime.now(),"yyyyMMdd"));

        Integer count =  baseMapper.selectCountInToday();
        stringBuffer.append(String.format("%04d", count+1));
        return stringBuffer.toString();
    }


}
