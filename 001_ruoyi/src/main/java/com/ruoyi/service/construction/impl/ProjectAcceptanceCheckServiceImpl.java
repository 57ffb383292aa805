/*
 * Manages acceptance-check records and carries them through a multi-step workflow process. Paged
 * listing and export share one filter builder. The detail view is assembled from stage, inventory,
 * score and rectification rows: the first three are linked to a check by projectAcceptanceId, and
 * the rectification is linked by its rectification number. Creation saves the check first so that
 * its generated id can link the child rows and serve as the workflow business key. Workflow
 * callbacks then arrive through callBack and callBackUpdate, keyed by task key, and advance the
 * check status or write scores and rectification records.
 */
package com.ruoyi.service.construction.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.dto.construction.ProjectAcceptanceCheckDTO;
import com.ruoyi.dto.construction.ProjectAcceptanceRectificationDTO;
import com.ruoyi.entity.construction.ProjectAcceptanceCheckEntity;
import com.ruoyi.entity.construction.ProjectAcceptanceInventoryEntity;
import com.ruoyi.entity.construction.ProjectAcceptanceRectificationChildEntity;
import com.ruoyi.entity.construction.ProjectAcceptanceRectificationEntity;
import com.ruoyi.entity.construction.ProjectAcceptanceScoreEntity;
import com.ruoyi.entity.construction.ProjectAcceptanceScoreModelEntity;
import com.ruoyi.entity.construction.ProjectAcceptanceStageEntity;
import com.ruoyi.enums.ProjectAcceptanceCheckStatusEnum;
import com.ruoyi.enums.ProjectAcceptanceRectificationStatusEnum;
import com.ruoyi.mapper.construction.ProjectAcceptanceCheckMapper;
import com.ruoyi.query.construction.ProjectAcceptanceCheckQuery;
import com.ruoyi.service.construction.ProjectAcceptanceCheckService;
import com.ruoyi.service.construction.ProjectAcceptanceInventoryService;
import com.ruoyi.service.construction.ProjectAcceptanceRectificationChildService;
import com.ruoyi.service.construction.ProjectAcceptanceRectificationService;
import com.ruoyi.service.construction.ProjectAcceptanceScoreModelService;
import com.ruoyi.service.construction.ProjectAcceptanceScoreService;
import com.ruoyi.service.construction.ProjectAcceptanceStageService;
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
import com.ruoyi.vo.construction.ProjectAcceptanceCheckDetailsVO;
import com.ruoyi.vo.construction.ProjectAcceptanceCheckExportVO;
import com.ruoyi.vo.construction.ProjectAcceptanceCheckPageVO;
import com.ruoyi.vo.construction.ProjectAcceptanceInventoryVO;
import com.ruoyi.vo.construction.ProjectAcceptanceRectificationChildVO;
import com.ruoyi.vo.construction.ProjectAcceptanceRectificationDetailsVO;
import com.ruoyi.vo.construction.ProjectAcceptanceScoreVO;
import com.ruoyi.vo.construction.ProjectAcceptanceStageVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Extends the MyBatis-Plus ServiceImpl, so this.page, list, getById, save, updateById and
 * removeById all act on the check table through ProjectAcceptanceCheckMapper. baseMapper also
 * supplies the two custom queries getInventoryVO and selectCountInToday.
 */
@Service
public class ProjectAcceptanceCheckServiceImpl extends ServiceImpl<ProjectAcceptanceCheckMapper, ProjectAcceptanceCheckEntity> implements ProjectAcceptanceCheckService {


    /**
     * Read only by getScoreModel, which returns every model row in the score VO shape.
     */
    @Resource
    private ProjectAcceptanceScoreModelService projectAcceptanceScoreModelService;

    /**
     * Score rows for a check, matched by projectAcceptanceId and replaced as a whole in the
     * Activity_02dgtca callback branch.
     */
    @Resource
    private ProjectAcceptanceScoreService projectAcceptanceScoreService;

    /**
     * Stage rows for a check; update paths delete every row for the check and then insert the
     * submitted list.
     */
    @Resource
    private ProjectAcceptanceStageService projectAcceptanceStageService;

    /**
     * Inventory rows for a check, handled with the same delete-then-insert replacement as the
     * stage rows.
     */
    @Resource
    private ProjectAcceptanceInventoryService projectAcceptanceInventoryService;

    /**
     * Rectification records, which every lookup here finds by acceptanceRectificationNumber rather
     * than by the check id.
     */
    @Resource
    private ProjectAcceptanceRectificationService projectAcceptanceRectificationService;

    /**
     * Rectification child rows, matched by acceptanceRectificationId to the rectification record's
     * id.
     */
    @Resource
    private ProjectAcceptanceRectificationChildService projectAcceptanceRectificationChildService;

    /**
     * Starts the workflow process on creation and forwards process-variable updates.
     */
    @Resource
    private WorkFlowService workFlowService;

    /**
     * Runs the shared filter for one page, maps the entity rows to page VOs, fills in display
     * fields and copies the paging counters over by hand. Only the row list goes through
     * DozerUtils, so the paging metadata has to be carried over explicitly.
     */
    @Override
    public PageResultVo<ProjectAcceptanceCheckPageVO> getAcceptanceCheckListPage(ProjectAcceptanceCheckQuery projectAcceptanceCheckQuery) {

        LambdaQueryWrapper wrapper = this.getWrapperProject(projectAcceptanceCheckQuery);
        // pageNum and pageSize go straight into the MyBatis-Plus Page; for example, pageNum 2 with
        // pageSize 10 returns rows 11 to 20 in the wrapper's newest-first order.
        Page page = (Page) this.page(new Page<>(projectAcceptanceCheckQuery.getPageNum(), projectAcceptanceCheckQuery.getPageSize()), wrapper);

        PageResultVo<ProjectAcceptanceCheckEntity> resultVo = new PageResultVo<>(page);

        // A second result object is needed because the mapped VO list cannot reuse the
        // entity-typed result; the five setters below fill it from resultVo.
        PageResultVo<ProjectAcceptanceCheckPageVO> pageResultVo = new PageResultVo<>();
        List<ProjectAcceptanceCheckPageVO> list = DozerUtils.mapList(resultVo.getData(), ProjectAcceptanceCheckPageVO.class);

        if (ObjectUtils.isNotEmpty(list)) {
            list.stream().forEach(f -> {
                // The readable status text comes from the enum lookup on the stored status code.
                f.setStatusString(ProjectAcceptanceCheckStatusEnum.getName(f.getStatus()));
                // A blank rectification number is shown as "无", the same word the types filter
                // uses to select rows whose number is null.
                if (StringUtils.isBlank(f.getAcceptanceRectificationNumber())) {
                    f.setAcceptanceRectificationNumber("无");
                }

            });
        }

        pageResultVo.setData(list);
        pageResultVo.setPageSize(resultVo.getPageSize());
        pageResultVo.setPageNum(resultVo.getPageNum());
        pageResultVo.setTotal(resultVo.getTotal());
        pageResultVo.setTotalPageNum(resultVo.getTotalPageNum());

        return pageResultVo;
    }

    /**
     * Each clause is added only when its leading condition is true, so empty query fields add no
     * SQL. Number, project name and topic use LIKE matching. Create time is bounded from the start
     * of startTime to 23:59:59 of endTime by appending fixed time-of-day text to the submitted day
     * strings. A types value of "有" keeps only rows with a rectification number, "无" keeps only
     * rows without one, and any other value adds neither clause. Both the page and the export use
     * this builder, so they return the same rows.
     */
    private LambdaQueryWrapper getWrapperProject(ProjectAcceptanceCheckQuery projectAcceptanceCheckQuery) {
        LambdaQueryWrapper<ProjectAcceptanceCheckEntity> wrapper = new LambdaQueryWrapper<ProjectAcceptanceCheckEntity>()
                .like(ObjectUtil.isNotEmpty(projectAcceptanceCheckQuery.getAcceptanceNumber()), ProjectAcceptanceCheckEntity::getAcceptanceNumber, projectAcceptanceCheckQuery.getAcceptanceNumber())
                .like(ObjectUtil.isNotEmpty(projectAcceptanceCheckQuery.getProjectName()), ProjectAcceptanceCheckEntity::getProjectName, projectAcceptanceCheckQuery.getProjectName())
                .like(ObjectUtil.isNotEmpty(projectAcceptanceCheckQuery.getTopicName()), ProjectAcceptanceCheckEntity::getTopicName, projectAcceptanceCheckQuery.getTopicName())
                .ge(ObjectUtil.isNotEmpty(projectAcceptanceCheckQuery.getStartTime()), ProjectAcceptanceCheckEntity::getCreateTime, projectAcceptanceCheckQuery.getStartTime() + " 00:0:00")
                .le(ObjectUtil.isNotEmpty(projectAcceptanceCheckQuery.getEndTime()), ProjectAcceptanceCheckEntity::getCreateTime, projectAcceptanceCheckQuery.getEndTime() + " 23:59:59")
                .isNotNull(ObjectUtil.isNotEmpty(projectAcceptanceCheckQuery.getTypes()) && "有".equals(projectAcceptanceCheckQuery.getTypes()), ProjectAcceptanceCheckEntity::getAcceptanceRectificationNumber)
                .isNull(ObjectUtil.isNotEmpty(projectAcceptanceCheckQuery.getTypes()) && "无".equals(projectAcceptanceCheckQuery.getTypes()), ProjectAcceptanceCheckEntity::getAcceptanceRectificationNumber)
                .orderByDesc(ProjectAcceptanceCheckEntity::getCreateTime);
        return wrapper;
    }

    /**
     * Applies the same filter as the paged list but with no paging, so it returns every match as
     * export rows. The result is empty, not null, when nothing matches.
     */
    @Override
    public List<ProjectAcceptanceCheckExportVO> getAcceptanceCheckList(ProjectAcceptanceCheckQuery projectAcceptanceCheckQuery) {
        LambdaQueryWrapper wrapper = this.getWrapperProject(projectAcceptanceCheckQuery);
        List<ProjectAcceptanceCheckEntity> list = this.list(wrapper);
        List<ProjectAcceptanceCheckExportVO> exportVOS = new ArrayList<ProjectAcceptanceCheckExportVO>();
        if (ObjectUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                ProjectAcceptanceCheckExportVO exportVO = DozerUtils.transfor(list.get(i), ProjectAcceptanceCheckExportVO.class);
                // The status text is taken from the entity's status code, which gives the same
                // text as the paged list.
                exportVO.setStatusString(ProjectAcceptanceCheckStatusEnum.getName(list.get(i).getStatus()));
                if (StringUtils.isBlank(exportVO.getAcceptanceRectificationNumber())) {
                    exportVO.setAcceptanceRectificationNumber("无");
                }
                // Number is the 1-based position in the newest-first result; for example, the
                // third row gets 3.
                exportVO.setNumber(i + 1);
                exportVOS.add(exportVO);
            }
        }

        return exportVOS;
    }


    /**
     * Builds the full detail view for one check. Stage, inventory and score lists are loaded by
     * projectAcceptanceId and may be empty. The rectification block is added only when the check
     * carries a rectification number.
     */
    @Override
    public ProjectAcceptanceCheckDetailsVO getAcceptanceCheckDTOById(Long id) {
        ProjectAcceptanceCheckEntity acceptanceCheckEntity = this.getById(id);

        ProjectAcceptanceCheckDetailsVO detailsVO = DozerUtils.transfor(acceptanceCheckEntity, ProjectAcceptanceCheckDetailsVO.class);

        // The status text is resolved from the mapped VO's own status code.
        detailsVO.setStatusString(ProjectAcceptanceCheckStatusEnum.getName(detailsVO.getStatus()));

        List<ProjectAcceptanceStageEntity> acceptanceStageEntities = projectAcceptanceStageService.lambdaQuery().eq(ProjectAcceptanceStageEntity::getProjectAcceptanceId, id).list();

        detailsVO.setAcceptanceStageVOS(DozerUtils.mapList(acceptanceStageEntities, ProjectAcceptanceStageVO.class));

        List<ProjectAcceptanceInventoryEntity> acceptanceInventoryEntities = projectAcceptanceInventoryService.lambdaQuery().eq(ProjectAcceptanceInventoryEntity::getProjectAcceptanceId, id).list();

        detailsVO.setAcceptanceInventoryVOS(DozerUtils.mapList(acceptanceInventoryEntities, ProjectAcceptanceInventoryVO.class));

        List<ProjectAcceptanceScoreEntity> acceptanceScoreEntities = projectAcceptanceScoreService.lambdaQuery().eq(ProjectAcceptanceScoreEntity::getProjectAcceptanceId, id).list();

        detailsVO.setAcceptanceScoreVOS(DozerUtils.mapList(acceptanceScoreEntities, ProjectAcceptanceScoreVO.class));


        String acceptanceRectificationNumber = detailsVO.getAcceptanceRectificationNumber();

        // The rectification is looked up by number and expected to match exactly one row; that
        // row's id then selects its child rows.
        if (StringUtils.isNotBlank(acceptanceRectificationNumber)) {
            ProjectAcceptanceRectificationEntity rectificationEntity = projectAcceptanceRectificationService.lambdaQuery().eq(ProjectAcceptanceRectificationEntity::getAcceptanceRectificationNumber, acceptanceRectificationNumber).one();

            ProjectAcceptanceRectificationDetailsVO rectificationDetailsVO = DozerUtils.transfor(rectificationEntity, ProjectAcceptanceRectificationDetailsVO.class);

            List<ProjectAcceptanceRectificationChildEntity> list = projectAcceptanceRectificationChildService.lambdaQuery().eq(ProjectAcceptanceRectificationChildEntity::getAcceptanceRectificationId, rectificationEntity.getId()).list();

            List<ProjectAcceptanceRectificationChildVO> rectificationChildVOS = DozerUtils.mapList(list, ProjectAcceptanceRectificationChildVO.class);

            // The child rows are attached to the rectification VO, which is then nested into the
            // check detail.
            rectificationDetailsVO.setRectificationChildVOS(rectificationChildVOS);

            detailsVO.setRectificationDetailsVO(rectificationDetailsVO);
        }

        return detailsVO;
    }

    /**
     * Runs in one transaction that rolls back on any exception. The order of steps matters: the
     * check is inserted first so that it has a generated id; the stage and inventory rows are then
     * inserted with that id; the process is started with the id as business key; and finally the
     * returned process instance id is written back. The method returns true whenever no exception
     * is thrown.
     */
    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public Boolean createAcceptanceCheck(ProjectAcceptanceCheckDTO projectAcceptanceCheckDTO) throws Exception {
        ProjectAcceptanceCheckEntity acceptanceCheckEntity = DozerUtils.transfor(projectAcceptanceCheckDTO, ProjectAcceptanceCheckEntity.class);
        // The id is cleared so the insert always creates a new row with a generated id instead of
        // using one copied from the DTO.
        acceptanceCheckEntity.setId(null);
        LoginUser loginUser = UserUtils.getLoginUser();
        // The number is built before this row is saved, so the count query inside getNumber runs
        // before the new check exists.
        acceptanceCheckEntity.setAcceptanceNumber(this.getNumber(projectAcceptanceCheckDTO));
        acceptanceCheckEntity.setCreateName(loginUser.getUsername());
        acceptanceCheckEntity.setCreateId(loginUser.getUserid());
        acceptanceCheckEntity.setCreateTime(new Date());
        // Every new check starts at status ZERO; later statuses are set only by callBack.
        acceptanceCheckEntity.setStatus(ProjectAcceptanceCheckStatusEnum.ZERO.getCode());
        // After save, MyBatis-Plus writes the generated id back into acceptanceCheckEntity, and
        // the child rows and the business key below read it from there.
        this.save(acceptanceCheckEntity);

        List<ProjectAcceptanceStageVO> acceptanceStageVOS = projectAcceptanceCheckDTO.getAcceptanceStageVOS();
        if (ObjectUtils.isNotEmpty(acceptanceStageVOS)) {

            List<ProjectAcceptanceStageEntity> projectPlanStageEntities = DozerUtils.mapList(acceptanceStageVOS, ProjectAcceptanceStageEntity.class);
            for (ProjectAcceptanceStageEntity projectPlanStageEntity : projectPlanStageEntities) {
                // Child ids are cleared so each submitted stage is inserted as a new row, linked
                // to the new check through projectAcceptanceId.
                projectPlanStageEntity.setId(null);
                projectPlanStageEntity.setCreateName(loginUser.getUsername());
                projectPlanStageEntity.setCreateId(loginUser.getUserid());
                projectPlanStageEntity.setCreateTime(new Date());
                projectPlanStageEntity.setProjectAcceptanceId(acceptanceCheckEntity.getId());
                projectAcceptanceStageService.save(projectPlanStageEntity);
            }

        }

        List<ProjectAcceptanceInventoryVO> acceptanceInventoryVOS = projectAcceptanceCheckDTO.getAcceptanceInventoryVOS();
        if (ObjectUtils.isNotEmpty(acceptanceInventoryVOS)) {
            List<ProjectAcceptanceInventoryEntity> projectPlanStageEntities = DozerUtils.mapList(acceptanceInventoryVOS, ProjectAcceptanceInventoryEntity.class);
            for (ProjectAcceptanceInventoryEntity projectPlanStageEntity : projectPlanStageEntities) {
                // Inventory rows get the same treatment: new ids, creator fields and a link to the
                // new check.
                projectPlanStageEntity.setId(null);
                projectPlanStageEntity.setCreateName(loginUser.getUsername());
                projectPlanStageEntity.setCreateId(loginUser.getUserid());
                projectPlanStageEntity.setCreateTime(new Date());
                projectPlanStageEntity.setProjectAcceptanceId(acceptanceCheckEntity.getId());
                projectAcceptanceInventoryService.save(projectPlanStageEntity);
            }

        }

        // The process form data carries only the creator's user id. The instance name is the
        // topic, and the check id is used both as business key and as the third argument to
        // startProcess.
        ProcessDTO processDTO = new ProcessDTO();
        Map<String, Object> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("createId", loginUser.getUserid());
        processDTO.setFormData(stringStringHashMap);
        processDTO.setProcessInstanceName(acceptanceCheckEntity.getTopicName());
        processDTO.setProjectName(acceptanceCheckEntity.getProjectName());
        processDTO.setBusinessKey(acceptanceCheckEntity.getId().toString());

        // callBack later receives this same business key as the id of the check to update.
        String processId = workFlowService.startProcess(ProcessEnum.check, processDTO, acceptanceCheckEntity.getId().toString());

        // The process instance id is stored only when startProcess returns a non-empty value;
        // otherwise the check keeps no instance id.
        if (ObjectUtils.isNotEmpty(processId)) {
            acceptanceCheckEntity.setProcessInstId(processId);
            this.updateById(acceptanceCheckEntity);
        }

        return true;
    }

    /**
     * Overwrites the check from the DTO, which must carry the check id, and stamps the updater
     * fields. It then replaces the stage and inventory lists by deleting every existing row for
     * the check and inserting the submitted ones. The method returns true whenever no exception is
     * thrown.
     */
    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public Boolean updateAcceptanceCheck(ProjectAcceptanceCheckDTO projectAcceptanceCheckDTO) {
        ProjectAcceptanceCheckEntity acceptanceCheckEntity = DozerUtils.transfor(projectAcceptanceCheckDTO, ProjectAcceptanceCheckEntity.class);
        LoginUser loginUser = UserUtils.getLoginUser();
        acceptanceCheckEntity.setUpdateName(loginUser.getUsername());
        acceptanceCheckEntity.setUpdateId(loginUser.getUserid());
        acceptanceCheckEntity.setUpdateTime(new Date());
        this.updateById(acceptanceCheckEntity);

        List<ProjectAcceptanceStageVO> acceptanceStageVOS = projectAcceptanceCheckDTO.getAcceptanceStageVOS();
        // The delete runs before the emptiness check, so submitting no stages leaves the check
        // with no stage rows at all.
        projectAcceptanceStageService.remove(new LambdaQueryWrapper<ProjectAcceptanceStageEntity>().eq(ProjectAcceptanceStageEntity::getProjectAcceptanceId, acceptanceCheckEntity.getId()));
        if (ObjectUtils.isNotEmpty(acceptanceStageVOS)) {

            List<ProjectAcceptanceStageEntity> projectPlanStageEntities = DozerUtils.mapList(acceptanceStageVOS, ProjectAcceptanceStageEntity.class);
            for (ProjectAcceptanceStageEntity projectPlanStageEntity : projectPlanStageEntities) {
                projectPlanStageEntity.setUpdateName(loginUser.getUsername());
                projectPlanStageEntity.setUpdateId(loginUser.getUserid());
                projectPlanStageEntity.setUpdateTime(new Date());
                // Each new stage row is linked to the id taken from the DTO.
                projectPlanStageEntity.setProjectAcceptanceId(acceptanceCheckEntity.getId());
                projectAcceptanceStageService.save(projectPlanStageEntity);
            }

        }
        // Inventory rows are cleared the same way and for the same reason: an empty or missing
        // list leaves none.
        projectAcceptanceInventoryService.remove(new LambdaQueryWrapper<ProjectAcceptanceInventoryEntity>().eq(ProjectAcceptanceInventoryEntity::getProjectAcceptanceId, acceptanceCheckEntity.getId()));

        List<ProjectAcceptanceInventoryVO> acceptanceInventoryVOS = projectAcceptanceCheckDTO.getAcceptanceInventoryVOS();
        if (ObjectUtils.isNotEmpty(acceptanceInventoryVOS)) {
            List<ProjectAcceptanceInventoryEntity> projectPlanStageEntities = DozerUtils.mapList(acceptanceInventoryVOS, ProjectAcceptanceInventoryEntity.class);
            for (ProjectAcceptanceInventoryEntity projectPlanStageEntity : projectPlanStageEntities) {
                projectPlanStageEntity.setUpdateName(loginUser.getUsername());
                projectPlanStageEntity.setUpdateId(loginUser.getUserid());
                projectPlanStageEntity.setUpdateTime(new Date());
                projectPlanStageEntity.setProjectAcceptanceId(acceptanceCheckEntity.getId());
                projectAcceptanceInventoryService.save(projectPlanStageEntity);
            }

        }

        return true;
    }

    /**
     * Dispatches on the DTO's taskKey. Activity_0fkpom0 repeats the updateAcceptanceCheck
     * replacement of the check, stages and inventory. Activity_0mwi7an forwards the rectification
     * details with status ONE. Every other listed key does nothing. It returns null when the DTO
     * or its taskKey is empty, and true otherwise, including for keys that match no branch.
     */
    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public Boolean callBackUpdate(ProjectAcceptanceCheckDTO projectAcceptanceCheckDTO) {
        if (!ObjectUtils.isEmpty(projectAcceptanceCheckDTO)) {
            if (!StringUtils.isEmpty(projectAcceptanceCheckDTO.getTaskKey())) {
                String jiedian = projectAcceptanceCheckDTO.getTaskKey();
                // The converted entity is used only by the Activity_0fkpom0 branch.
                ProjectAcceptanceCheckEntity acceptanceCheckEntity = DozerUtils.transfor(projectAcceptanceCheckDTO, ProjectAcceptanceCheckEntity.class);
                LoginUser loginUser = UserUtils.getLoginUser();
                if ("Activity_0fkpom0".equals(jiedian)) {

                    acceptanceCheckEntity.setUpdateName(loginUser.getUsername());
                    acceptanceCheckEntity.setUpdateId(loginUser.getUserid());
                    acceptanceCheckEntity.setUpdateTime(new Date());
                    this.updateById(acceptanceCheckEntity);

                    List<ProjectAcceptanceStageVO> acceptanceStageVOS = projectAcceptanceCheckDTO.getAcceptanceStageVOS();
                    // Stages are replaced by deleting all rows for the check and inserting the
                    // submitted list, as in updateAcceptanceCheck.
                    projectAcceptanceStageService.remove(new LambdaQueryWrapper<ProjectAcceptanceStageEntity>().eq(ProjectAcceptanceStageEntity::getProjectAcceptanceId, acceptanceCheckEntity.getId()));
                    if (ObjectUtils.isNotEmpty(acceptanceStageVOS)) {

                        List<ProjectAcceptanceStageEntity> projectPlanStageEntities = DozerUtils.mapList(acceptanceStageVOS, ProjectAcceptanceStageEntity.class);
                        for (ProjectAcceptanceStageEntity projectPlanStageEntity : projectPlanStageEntities) {
                            projectPlanStageEntity.setUpdateName(loginUser.getUsername());
                            projectPlanStageEntity.setUpdateId(loginUser.getUserid());
                            projectPlanStageEntity.setUpdateTime(new Date());
                            projectPlanStageEntity.setProjectAcceptanceId(acceptanceCheckEntity.getId());
                            projectAcceptanceStageService.save(projectPlanStageEntity);
                        }

                    }
                    // Inventory rows are replaced the same way.
                    projectAcceptanceInventoryService.remove(new LambdaQueryWrapper<ProjectAcceptanceInventoryEntity>().eq(ProjectAcceptanceInventoryEntity::getProjectAcceptanceId, acceptanceCheckEntity.getId()));

                    List<ProjectAcceptanceInventoryVO> acceptanceInventoryVOS = projectAcceptanceCheckDTO.getAcceptanceInventoryVOS();
                    if (ObjectUtils.isNotEmpty(acceptanceInventoryVOS)) {
                        List<ProjectAcceptanceInventoryEntity> projectPlanStageEntities = DozerUtils.mapList(acceptanceInventoryVOS, ProjectAcceptanceInventoryEntity.class);
                        for (ProjectAcceptanceInventoryEntity projectPlanStageEntity : projectPlanStageEntities) {
                            projectPlanStageEntity.setUpdateName(loginUser.getUsername());
                            projectPlanStageEntity.setUpdateId(loginUser.getUserid());
                            projectPlanStageEntity.setUpdateTime(new Date());
                            projectPlanStageEntity.setProjectAcceptanceId(acceptanceCheckEntity.getId());
                            projectAcceptanceInventoryService.save(projectPlanStageEntity);
                        }

                    }

                } else if ("Activity_0r15fd4".equals(jiedian)) {

                } else if ("Activity_1ayaqq5".equals(jiedian)) {

                } else if ("Activity_02dgtca".equals(jiedian)) {

                } else if ("Activity_0ajjtvy".equals(jiedian)) {

                } else if ("Activity_05uhac1".equals(jiedian)) {

                } else if ("Activity_0mwi7an".equals(jiedian)) {
                    // The rectification details nested in the DTO are converted to a rectification
                    // DTO, forced to status ONE, and handed to the rectification service for
                    // updating.
                    ProjectAcceptanceRectificationDetailsVO rectificationDetailsVO = projectAcceptanceCheckDTO.getRectificationDetailsVO();
                    ProjectAcceptanceRectificationDTO projectAcceptanceRectificationDTO = DozerUtils.transfor(rectificationDetailsVO, ProjectAcceptanceRectificationDTO.class);
                    projectAcceptanceRectificationDTO.setStatus(ProjectAcceptanceRectificationStatusEnum.ONE.getCode());
                    projectAcceptanceRectificationService.updateAcceptanceRectification(projectAcceptanceRectificationDTO);
                } else if ("Activity_0tajesc".equals(jiedian)) {

                } else if ("Activity_1j8rmck".equals(jiedian)) {

                } else if ("vActivity_1dccm46".equals(jiedian)) {

                }
                // Reached for any non-empty taskKey, whether or not a branch matched.
                return true;
            }
        }
        return null;
    }

    /**
     * Removes only the check row with this id; stage, inventory and score rows are not touched by
     * this method.
     */
    @Override
    public Boolean deleteAcceptanceCheck(Long id) {
        return this.removeById(id);
    }

    /**
     * Handles workflow events for a check. It starts from a fresh entity that carries only the
     * business key as id, so each updateById below writes just the fields its branch sets. Only
     * TASK_COMPLETED and PROCESS_COMPLETED have cases; any other event leaves the switch without
     * changes.
     */
    @Override
    public void callBack(WorkFlowCallBackVO callBackVO) {

        String event = callBackVO.getEvent();

        ProjectAcceptanceCheckEntity acceptanceCheckEntity = new ProjectAcceptanceCheckEntity();

        acceptanceCheckEntity.setId(callBackVO.getBody().getBusinessKey());

        switch (WorkFlowCallBackVO.EventEnum.of(event)) {

            // task部分
            case TASK_COMPLETED:
                // The completed task is identified from the process variables' fromUrl, not from a
                // task field in the body.
                WorkFlowCallBackVO.ProcessVariables processVariables = callBackVO.getBody().getProcessVariables();
                String fromUrl = processVariables.getFromUrl();
                if (StringUtils.isNotBlank(fromUrl)) {
                    // The task key is the text after "taskKey=" up to the next "&"; for example,
                    // "a=1&taskKey=Activity_1ayaqq5&b=2" gives "Activity_1ayaqq5". A non-blank
                    // fromUrl must contain "taskKey=", or taskKey[1] is out of bounds.
                    String[] taskKey = fromUrl.split("taskKey=");
                    String jiedian = taskKey[1].split("&")[0];
                    // Each task key maps to one status update on the check or on its rectification
                    // record; a key that matches no branch causes no change.
                    if ("Activity_0fkpom0".equals(jiedian)) {
                        acceptanceCheckEntity.setStatus(ProjectAcceptanceCheckStatusEnum.ZERO.getCode());
                        this.updateById(acceptanceCheckEntity);
                    } else if ("Activity_0r15fd4".equals(jiedian)) {
                        WorkFlowCallBackVO.TaskVariables taskVariables = callBackVO.getBody().getTaskVariables();
                        // An approveStatus of 2 gives status ONE and 1 gives TWO; any other value
                        // sets no status before the update.
                        if (2 == taskVariables.getApproveStatus()) {
                            acceptanceCheckEntity.setStatus(ProjectAcceptanceCheckStatusEnum.ONE.getCode());
                        } else if (1 == taskVariables.getApproveStatus()) {
                            acceptanceCheckEntity.setStatus(ProjectAcceptanceCheckStatusEnum.TWO.getCode());
                        }
                        this.updateById(acceptanceCheckEntity);
                    } else if ("Activity_1ayaqq5".equals(jiedian)) {
                        acceptanceCheckEntity.setStatus(ProjectAcceptanceCheckStatusEnum.THREE.getCode());
                        this.updateById(acceptanceCheckEntity);
                    } else if ("Activity_02dgtca".equals(jiedian)) {
                        // This branch takes the check id from the form data instead of the
                        // business key, records the scoring personnel, and sets status FOUR.
                        ProjectAcceptanceCheckDTO projectAcceptanceCheckDTO = processVariables.getFormData();
                        acceptanceCheckEntity.setId(projectAcceptanceCheckDTO.getId());
                        acceptanceCheckEntity.setScoringPersonnelId(projectAcceptanceCheckDTO.getScoringPersonnelId());
                        acceptanceCheckEntity.setScoringPersonnelName(projectAcceptanceCheckDTO.getScoringPersonnelName());
                        acceptanceCheckEntity.setStatus(ProjectAcceptanceCheckStatusEnum.FOUR.getCode());
                        this.updateById(acceptanceCheckEntity);
                        // Scores are replaced as a whole: every score row for the check is
                        // deleted, then the submitted list is inserted.
                        projectAcceptanceScoreService.remove(new LambdaQueryWrapper<ProjectAcceptanceScoreEntity>().eq(ProjectAcceptanceScoreEntity::getProjectAcceptanceId, acceptanceCheckEntity.getId()));

                        List<ProjectAcceptanceScoreVO> acceptanceScoreVOS = projectAcceptanceCheckDTO.getAcceptanceScoreVOS();
                        if (ObjectUtils.isNotEmpty(acceptanceScoreVOS)) {

                            List<ProjectAcceptanceScoreEntity> projectPlanStageEntities = DozerUtils.mapList(acceptanceScoreVOS, ProjectAcceptanceScoreEntity.class);
                            for (ProjectAcceptanceScoreEntity projectPlanStageEntity : projectPlanStageEntities) {
                                // Score rows get only an update time and the link to the check.
                                projectPlanStageEntity.setUpdateTime(new Date());
                                projectPlanStageEntity.setProjectAcceptanceId(acceptanceCheckEntity.getId());
                                projectAcceptanceScoreService.save(projectPlanStageEntity);
                            }

                        }


                    } else if ("Activity_0ajjtvy".equals(jiedian)) {
                        ProjectAcceptanceCheckDTO projectAcceptanceCheckDTO = processVariables.getFormData();
                        String comments = projectAcceptanceCheckDTO.getComments();

                        // The stored comments are overwritten only when the form supplies
                        // non-blank text; blank input keeps the old value.
                        if (StringUtils.isNotBlank(comments)) {
                            acceptanceCheckEntity.setComments(comments);
                        }

                        acceptanceCheckEntity.setStatus(ProjectAcceptanceCheckStatusEnum.FIVE.getCode());
                        this.updateById(acceptanceCheckEntity);


                    } else if ("Activity_05uhac1".equals(jiedian)) {
                        ProjectAcceptanceCheckDTO projectAcceptanceCheckDTO = processVariables.getFormData();
                        String isRectification = projectAcceptanceCheckDTO.getIsRectification();
                        // Only isRectification "0" creates a rectification record. The check's
                        // creator becomes the rectification person and the scoring personnel
                        // become the inspector. Status SIX is set in every case.
                        if ("0".equals(isRectification)) {
                            acceptanceCheckEntity.setIsRectification(isRectification);

                            ProjectAcceptanceRectificationDetailsVO rectificationDetailsVO = projectAcceptanceCheckDTO.getRectificationDetailsVO();
                            ProjectAcceptanceRectificationDTO projectAcceptanceRectificationDTO = DozerUtils.transfor(rectificationDetailsVO, ProjectAcceptanceRectificationDTO.class);
                            projectAcceptanceRectificationDTO.setProjectCode(projectAcceptanceCheckDTO.getProjectCode());
                            projectAcceptanceRectificationDTO.setProjectName(projectAcceptanceCheckDTO.getProjectName());
                            // createId must be present in the form data, because toString is
                            // called on it directly.
                            projectAcceptanceRectificationDTO.setRectificationPersonnelId(projectAcceptanceCheckDTO.getCreateId().toString());
                            projectAcceptanceRectificationDTO.setRectificationPersonnelName(projectAcceptanceCheckDTO.getCreateName());
                            projectAcceptanceRectificationDTO.setInspectPersonnelId(projectAcceptanceCheckDTO.getScoringPersonnelId());
                            projectAcceptanceRectificationDTO.setInspectPersonnelName(projectAcceptanceCheckDTO.getScoringPersonnelName());

                            String acceptanceRectification = projectAcceptanceRectificationService.createAcceptanceRectification(projectAcceptanceRectificationDTO);

                            // The number returned by the rectification service is stored on the
                            // check, which moves it from the "无" filter to the "有" filter.
                            acceptanceCheckEntity.setAcceptanceRectificationNumber(acceptanceRectification);
                        }

                        acceptanceCheckEntity.setStatus(ProjectAcceptanceCheckStatusEnum.SIX.getCode());
                        this.updateById(acceptanceCheckEntity);

                    } else if ("Activity_0mwi7an".equals(jiedian)) {
                        ProjectAcceptanceCheckDTO projectAcceptanceCheckDTO = processVariables.getFormData();
                        String acceptanceRectificationNumber = projectAcceptanceCheckDTO.getAcceptanceRectificationNumber();

                        // The rectification is found by the number in the form data; only its id
                        // and the new status TWO are written.
                        ProjectAcceptanceRectificationEntity rectificationEntity = projectAcceptanceRectificationService.lambdaQuery().eq(ProjectAcceptanceRectificationEntity::getAcceptanceRectificationNumber, acceptanceRectificationNumber).one();

                        ProjectAcceptanceRectificationEntity rectificationVO = new ProjectAcceptanceRectificationEntity();
                        rectificationVO.setId(rectificationEntity.getId());
                        rectificationVO.setStatus(ProjectAcceptanceRectificationStatusEnum.TWO.getCode());
                        projectAcceptanceRectificationService.updateById(rectificationVO);

                    } else if ("Activity_0tajesc".equals(jiedian)) {
                        WorkFlowCallBackVO.TaskVariables taskVariables = callBackVO.getBody().getTaskVariables();
                        // On approveStatus 2 the rectification gets status THREE, the current time
                        // as rectification time, and the task comment as reasons. On 1 nothing is
                        // written.
                        if (2 == taskVariables.getApproveStatus()) {
                            ProjectAcceptanceCheckDTO projectAcceptanceCheckDTO = processVariables.getFormData();
                            String acceptanceRectificationNumber = projectAcceptanceCheckDTO.getAcceptanceRectificationNumber();

                            ProjectAcceptanceRectificationEntity rectificationEntity = projectAcceptanceRectificationService.lambdaQuery().eq(ProjectAcceptanceRectificationEntity::getAcceptanceRectificationNumber, acceptanceRectificationNumber).one();

                            ProjectAcceptanceRectificationEntity rectificationVO = new ProjectAcceptanceRectificationEntity();
                            rectificationVO.setId(rectificationEntity.getId());
                            rectificationVO.setRectificationTime(new Date());
                            rectificationVO.setStatus(ProjectAcceptanceRectificationStatusEnum.THREE.getCode());
                            rectificationVO.setReasons(callBackVO.getBody().getTaskComment());
                            projectAcceptanceRectificationService.updateById(rectificationVO);

                        } else if (1 == taskVariables.getApproveStatus()) {


                        }
                    } else if ("Activity_1j8rmck".equals(jiedian)) {
                        WorkFlowCallBackVO.TaskVariables taskVariables = callBackVO.getBody().getTaskVariables();
                        // Same as the Activity_0tajesc approval but without setting a
                        // rectification time; approveStatus 1 again writes nothing.
                        if (2 == taskVariables.getApproveStatus()) {
                            ProjectAcceptanceCheckDTO projectAcceptanceCheckDTO = processVariables.getFormData();
                            String acceptanceRectificationNumber = projectAcceptanceCheckDTO.getAcceptanceRectificationNumber();

                            ProjectAcceptanceRectificationEntity rectificationEntity = projectAcceptanceRectificationService.lambdaQuery().eq(ProjectAcceptanceRectificationEntity::getAcceptanceRectificationNumber, acceptanceRectificationNumber).one();

                            ProjectAcceptanceRectificationEntity rectificationVO = new ProjectAcceptanceRectificationEntity();
                            rectificationVO.setId(rectificationEntity.getId());
                            rectificationVO.setStatus(ProjectAcceptanceRectificationStatusEnum.THREE.getCode());
                            rectificationVO.setReasons(callBackVO.getBody().getTaskComment());
                            projectAcceptanceRectificationService.updateById(rectificationVO);

                        } else if (1 == taskVariables.getApproveStatus()) {


                        }
                    } else if ("vActivity_1dccm46".equals(jiedian)) {
                        WorkFlowCallBackVO.TaskVariables taskVariables = callBackVO.getBody().getTaskVariables();
                        // Identical handling for "vActivity_1dccm46": approveStatus 2 sets status
                        // THREE and the reasons from the task comment.
                        if (2 == taskVariables.getApproveStatus()) {
                            ProjectAcceptanceCheckDTO projectAcceptanceCheckDTO = processVariables.getFormData();
                            String acceptanceRectificationNumber = projectAcceptanceCheckDTO.getAcceptanceRectificationNumber();

                            ProjectAcceptanceRectificationEntity rectificationEntity = projectAcceptanceRectificationService.lambdaQuery().eq(ProjectAcceptanceRectificationEntity::getAcceptanceRectificationNumber, acceptanceRectificationNumber).one();

                            ProjectAcceptanceRectificationEntity rectificationVO = new ProjectAcceptanceRectificationEntity();
                            rectificationVO.setId(rectificationEntity.getId());
                            rectificationVO.setStatus(ProjectAcceptanceRectificationStatusEnum.THREE.getCode());
                            rectificationVO.setReasons(callBackVO.getBody().getTaskComment());
                            projectAcceptanceRectificationService.updateById(rectificationVO);

                        } else if (1 == taskVariables.getApproveStatus()) {


                        }
                    }
                }
                break;
            // Process completion always sets the check to status TEN first. It then closes the
            // linked rectification with status FOUR and the task comment.
            case PROCESS_COMPLETED:
                acceptanceCheckEntity.setStatus(ProjectAcceptanceCheckStatusEnum.TEN.getCode());
                this.updateById(acceptanceCheckEntity);
                WorkFlowCallBackVO.ProcessVariables processCompletedVariables = callBackVO.getBody().getProcessVariables();
                ProjectAcceptanceCheckDTO projectAcceptanceCheckDTO = processCompletedVariables.getFormData();
                String acceptanceRectificationNumber = projectAcceptanceCheckDTO.getAcceptanceRectificationNumber();

                ProjectAcceptanceRectificationEntity rectificationEntity = projectAcceptanceRectificationService.lambdaQuery().eq(ProjectAcceptanceRectificationEntity::getAcceptanceRectificationNumber, acceptanceRectificationNumber).one();

                // When no rectification row matches the form's number, for example for a check
                // that never entered rectification, only the check status changes.
                if (rectificationEntity != null) {
                    ProjectAcceptanceRectificationEntity rectificationVO = new ProjectAcceptanceRectificationEntity();
                    rectificationVO.setId(rectificationEntity.getId());
                    rectificationVO.setStatus(ProjectAcceptanceRectificationStatusEnum.FOUR.getCode());
                    rectificationVO.setReasons(callBackVO.getBody().getTaskComment());
                    projectAcceptanceRectificationService.updateById(rectificationVO);
                }

                break;
        }
    }

    /**
     * Delegates to the mapper's custom inventory query for one project code.
     */
    @Override
    public List<ProjectAcceptanceInventoryVO> getInventoryVO(String projectCode) {
        return this.baseMapper.getInventoryVO(projectCode);
    }

    /**
     * Passes the variables straight to the workflow service for the given process instance and
     * returns its JSON reply unchanged.
     */
    @Override
    public JSONObject setProcessVariables(String processInstanceId, Map<String, Object> map) {
        return workFlowService.setProcessVariables(processInstanceId, map);
    }

    /**
     * Maps every score model row into the same score VO type that the Activity_02dgtca branch
     * later saves as score rows.
     */
    @Override
    public List<ProjectAcceptanceScoreVO> getScoreModel() {
        List<ProjectAcceptanceScoreModelEntity> list = projectAcceptanceScoreModelService.list();
        return DozerUtils.mapList(list, ProjectAcceptanceScoreVO.class);

    }

    /**
     * Builds the acceptance number from the fixed prefix "JGYS", then the first letters of the
     * brand in upper case, the sub-brand in lower case and the project name in upper case, then
     * the city number, the current day as yyyyMMdd and a sequence suffix. Blank parts are skipped,
     * so the number is shorter when fields are missing.
     */
    public String getNumber(ProjectAcceptanceCheckDTO projectAcceptanceCheckDTO) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("JGYS");

        if (StringUtils.isNotBlank(projectAcceptanceCheckDTO.getBelongingBrand())) {
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterUpper(projectAcceptanceCheckDTO.getBelongingBrand()));
        }

        if (StringUtils.isNotBlank(projectAcceptanceCheckDTO.getChildBelongingBrand())) {
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterLower(projectAcceptanceCheckDTO.getChildBelongingBrand()));
        }

        if (StringUtils.isNotBlank(projectAcceptanceCheckDTO.getProjectName())) {
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterUpper(projectAcceptanceCheckDTO.getProjectName()));
        }

        if (StringUtils.isNotBlank(projectAcceptanceCheckDTO.getCityNo())) {
            stringBuffer.append(projectAcceptanceCheckDTO.getCityNo());
        }
        stringBuffer.append(DateUtils.getDateToString(DateTime.now(), "yyyyMMdd"));

        // The count is taken before the new check is saved, so a result of 0 gives the suffix 0001
        // and a result of 4 gives 0005.
        Integer count = this.baseMapper.selectCountInToday();

        // %04d sets a minimum width of four, not a maximum: a count of 9999 gives the five-digit
        // suffix 10000.
        stringBuffer.append(String.format("%04d", count + 1));
        return stringBuffer.toString();
    }
}
