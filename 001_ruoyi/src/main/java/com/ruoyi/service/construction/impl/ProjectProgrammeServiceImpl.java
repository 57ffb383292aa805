/*
 * Manages programme records together with two child tables, entity lines and broadband lines, each
 * linked back to its parent by projectProgrammeId. Paged listing and export share one filter built
 * by getWrapperProject, and the details view reads the parent by id and then loads both child
 * tables. Create saves the parent first, so its generated id can be stamped on every child row and
 * used as the workflow business key; it then stores the returned process instance id. Update
 * rewrites the parent and replaces both child sets by deleting and reinserting them. Workflow
 * callbacks find the parent through the business key and write a new approval status code.
 */
package com.ruoyi.service.construction.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.dto.construction.ProjectProgrammeDTO;
import com.ruoyi.entity.construction.ProjectProgrammeBroadbandEntity;
import com.ruoyi.entity.construction.ProjectProgrammeEntity;
import com.ruoyi.entity.construction.ProjectProgrammeEntitysEntity;
import com.ruoyi.enums.ApprovalStatusEnum;
import com.ruoyi.mapper.construction.ProjectProgrammeMapper;
import com.ruoyi.query.construction.ProjectProgrammeQuery;
import com.ruoyi.service.construction.ProjectProgrammeBroadbandService;
import com.ruoyi.service.construction.ProjectProgrammeEntitysService;
import com.ruoyi.service.construction.ProjectProgrammeService;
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
import com.ruoyi.vo.construction.ProjectProgrammeBroadbandVO;
import com.ruoyi.vo.construction.ProjectProgrammeDetailsVO;
import com.ruoyi.vo.construction.ProjectProgrammeEntitysVO;
import com.ruoyi.vo.construction.ProjectProgrammeExportVO;
import com.ruoyi.vo.construction.ProjectProgrammePageVO;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service built on the MyBatis-Plus ServiceImpl, so this.page, list, getById, save,
 * updateById and removeById all act on the programme table through ProjectProgrammeMapper, which
 * is also reachable as baseMapper.
 */
@Service
public class ProjectProgrammeServiceImpl extends ServiceImpl<ProjectProgrammeMapper, ProjectProgrammeEntity> implements ProjectProgrammeService {

    /**
     * Child service for entity lines; its rows belong to a programme through projectProgrammeId.
     */
    @Resource
    private ProjectProgrammeEntitysService projectProgrammeEntitysService;
    /**
     * Used only by createProjectProgramme, to start the approval process.
     */
    @Resource
    private WorkFlowService workFlowService;
    /**
     * Child service for broadband lines, linked to a programme the same way as the entity lines.
     */
    @Resource
    private ProjectProgrammeBroadbandService projectProgrammeBroadbandService;

    @Override
    public PageResultVo<ProjectProgrammePageVO> getProjectProgrammeListPage(ProjectProgrammeQuery projectProgrammeQuery) {
        LambdaQueryWrapper wrapper = getWrapperProject(projectProgrammeQuery);
        // Runs a count query and a select for the requested page; pageNum and pageSize come
        // straight from the query object.
        Page page    = (Page) this.page(new Page(projectProgrammeQuery.getPageNum(), projectProgrammeQuery.getPageSize()), wrapper);
        // Wraps the MyBatis-Plus page so its data, totals and page counts can be copied field by
        // field into a result typed for page VOs.
        PageResultVo<ProjectProgrammeEntity> resultVo    = new PageResultVo<>(page);
        PageResultVo<ProjectProgrammePageVO> contractDTOPageResultVo = new PageResultVo<>();
        // Dozer maps each entity to a page VO and keeps the order of the page.
        List<ProjectProgrammePageVO> contractDTOList = DozerUtils.mapList(resultVo.getData(), ProjectProgrammePageVO.class);
        contractDTOPageResultVo.setData(contractDTOList);
        contractDTOPageResultVo.setPageSize(resultVo.getPageSize());
        contractDTOPageResultVo.setPageNum(resultVo.getPageNum());
        contractDTOPageResultVo.setTotal(resultVo.getTotal());
        contractDTOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());
        return contractDTOPageResultVo;
    }

    /**
     * Each condition is added only when its query value is not empty, so a query with no fields
     * set matches every row. The three name fields use LIKE (contains) matching. Start and end are
     * date strings with a time of day appended, so the range covers the whole of both days: the
     * end date is extended to 23:59:59, so rows created late on that day still match. Rows always
     * come back newest first by createTime.
     */
    private LambdaQueryWrapper getWrapperProject(ProjectProgrammeQuery projectProgrammeQuery) {
        LambdaQueryWrapper<ProjectProgrammeEntity> wrapper = new LambdaQueryWrapper<ProjectProgrammeEntity>()
                .like(ObjectUtil.isNotEmpty(projectProgrammeQuery.getProgrammeNumber()), ProjectProgrammeEntity::getProgrammeNumber, projectProgrammeQuery.getProgrammeNumber())
                .like(ObjectUtil.isNotEmpty(projectProgrammeQuery.getTopicName()), ProjectProgrammeEntity::getTopicName, projectProgrammeQuery.getTopicName())
                .like(ObjectUtil.isNotEmpty(projectProgrammeQuery.getProjectName()), ProjectProgrammeEntity::getProjectName, projectProgrammeQuery.getProjectName())
                .ge(ObjectUtil.isNotEmpty(projectProgrammeQuery.getStartTime()), ProjectProgrammeEntity::getCreateTime, projectProgrammeQuery.getStartTime()+" 00:0:00")
                .le(ObjectUtil.isNotEmpty(projectProgrammeQuery.getEndTime()), ProjectProgrammeEntity::getCreateTime, projectProgrammeQuery.getEndTime()+" 23:59:59")
                .orderByDesc(ProjectProgrammeEntity::getCreateTime);
        return wrapper;
    }

    @Override
    public List<ProjectProgrammeExportVO> getProjectProgrammeList(ProjectProgrammeQuery projectProgrammeQuery) {
        LambdaQueryWrapper wrapper = getWrapperProject(projectProgrammeQuery);
        // No paging here: every row that matches the filter is loaded for export.
        List<ProjectProgrammeEntity>contractEntityList = this.list(wrapper);
        List<ProjectProgrammeExportVO> projectProgrammeExportVOS = DozerUtils.mapList(contractEntityList, ProjectProgrammeExportVO.class);
        // Numbers rows from 1 in the newest-first order of the filter, so the first row gets 1 and
        // the tenth gets 10; an empty result is returned as it is.
        if (ObjectUtil.isNotEmpty(projectProgrammeExportVOS)){
            for (int i = 0; i <projectProgrammeExportVOS.size() ; i++) {
                projectProgrammeExportVOS.get(i).setNumber(i+1);
            }
        }
        return projectProgrammeExportVOS;
    }

    @Override
    public ProjectProgrammeDetailsVO getProjectProgrammeById(Long id) {
        ProjectProgrammeEntity projectProgrammeEntity = this.getById(id);
        ProjectProgrammeDetailsVO detailsVO = DozerUtils.transfor(projectProgrammeEntity, ProjectProgrammeDetailsVO.class);
        // Child rows are looked up with the id argument itself, not with a value read from the
        // loaded parent.
        List<ProjectProgrammeEntitysEntity> list = projectProgrammeEntitysService.lambdaQuery()
                .eq(ProjectProgrammeEntitysEntity::getProjectProgrammeId, id).list();
        List<ProjectProgrammeEntitysVO> entitysVOList = DozerUtils.mapList(list, ProjectProgrammeEntitysVO.class);
        detailsVO.setEntitysVOList(entitysVOList);

        // Broadband lines are loaded the same way and attached beside the entity lines.
        List<ProjectProgrammeBroadbandEntity> broadbandEntityList = projectProgrammeBroadbandService.lambdaQuery()
                .eq(ProjectProgrammeBroadbandEntity::getProjectProgrammeId, id).list();
        List<ProjectProgrammeBroadbandVO> broadbandVOS = DozerUtils.mapList(broadbandEntityList, ProjectProgrammeBroadbandVO.class);
        detailsVO.setBroadbandVOS(broadbandVOS);
        return detailsVO;
    }

    @Override
    public List<ProjectProgrammeEntitysVO> getProjectProgrammeEntitysVO(Long id) {
        ProjectProgrammeEntity projectProgrammeEntity = this.getById(id);
        ProjectProgrammeDetailsVO detailsVO = DozerUtils.transfor(projectProgrammeEntity, ProjectProgrammeDetailsVO.class);
        // Returns the same entity lines that getProjectProgrammeById attaches, without the
        // broadband lines.
        List<ProjectProgrammeEntitysEntity> list = projectProgrammeEntitysService.lambdaQuery()
                .eq(ProjectProgrammeEntitysEntity::getProjectProgrammeId, id).list();
        List<ProjectProgrammeEntitysVO> entitysVOList = DozerUtils.mapList(list, ProjectProgrammeEntitysVO.class);
        return entitysVOList;
    }

    /**
     * Runs in one transaction that rolls back on any exception, so a failed child save or a
     * failure while starting the workflow also undoes the parent insert.
     */
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    @Override
    public Boolean createProjectProgramme(ProjectProgrammeDTO projectProgrammeDTO) throws Exception {
        ProjectProgrammeEntity projectProgrammeEntity = DozerUtils.transfor(projectProgrammeDTO, ProjectProgrammeEntity.class);
        // Clears any id copied from the DTO, so save inserts a new row and gets a newly generated
        // id.
        projectProgrammeEntity.setId(null);
        LoginUser loginUser = UserUtils.getLoginUser();
        // The number is built before the save; getNumber appends a sequence taken from a mapper
        // count query.
        projectProgrammeEntity.setProgrammeNumber(getNumber(projectProgrammeDTO));
        projectProgrammeEntity.setCreateName(loginUser.getUsername());
        projectProgrammeEntity.setCreateId(loginUser.getUserid());
        projectProgrammeEntity.setCreateTime(new Date());
        // New programmes start at status code TWO, the same code the callback writes when the
        // first workflow task completes.
        projectProgrammeEntity.setApprovalStatus(ApprovalStatusEnum.TWO.getCode());
        // After save the generated id is present on projectProgrammeEntity; the child links and
        // the business key below depend on it.
        this.save(projectProgrammeEntity);

        List<ProjectProgrammeEntitysVO> entitysVOList = projectProgrammeDTO.getEntitysVOList();
        if (ObjectUtils.isNotEmpty(entitysVOList)) {
            List<ProjectProgrammeEntitysEntity> projectProgrammeEntitysEntities = DozerUtils.mapList(entitysVOList, ProjectProgrammeEntitysEntity.class);
            for (ProjectProgrammeEntitysEntity projectProgrammeEntitysEntity : projectProgrammeEntitysEntities) {
                // Clears copied ids so each line is inserted as a new row, then stamps the creator
                // and the parent link.
                projectProgrammeEntitysEntity.setId(null);
                projectProgrammeEntitysEntity.setCreateName(loginUser.getUsername());
                projectProgrammeEntitysEntity.setCreateId(loginUser.getUserid());
                projectProgrammeEntitysEntity.setCreateTime(new Date());
                projectProgrammeEntitysEntity.setProjectProgrammeId(projectProgrammeEntity.getId());
                projectProgrammeEntitysService.save(projectProgrammeEntitysEntity);
            }
        }

        List<ProjectProgrammeBroadbandVO> broadbandVOS = projectProgrammeDTO.getBroadbandVOS();
        if (ObjectUtils.isNotEmpty(broadbandVOS)) {
            List<ProjectProgrammeBroadbandEntity> projectProgrammeBroadbandEntities = DozerUtils.mapList(broadbandVOS, ProjectProgrammeBroadbandEntity.class);
            for (ProjectProgrammeBroadbandEntity projectProgrammeBroadbandEntity : projectProgrammeBroadbandEntities) {
                // Same stamping as for entity lines: new id, creator, creation time and parent id.
                projectProgrammeBroadbandEntity.setId(null);
                projectProgrammeBroadbandEntity.setCreateName(loginUser.getUsername());
                projectProgrammeBroadbandEntity.setCreateId(loginUser.getUserid());
                projectProgrammeBroadbandEntity.setCreateTime(new Date());
                projectProgrammeBroadbandEntity.setProjectProgrammeId(projectProgrammeEntity.getId());
                projectProgrammeBroadbandService.save(projectProgrammeBroadbandEntity);
            }
        }

        // The process starts only after every row is saved; the programme id is the business key,
        // which callBack reads back to find the row.
        ProcessDTO processDTO = new ProcessDTO();
        processDTO.setProcessInstanceName(projectProgrammeEntity.getTopicName());
        processDTO.setProjectName(projectProgrammeEntity.getProjectName());
        processDTO.setBusinessKey(projectProgrammeEntity.getId().toString());
        String processId = workFlowService.startProcess(ProcessEnum.programme, processDTO,projectProgrammeEntity.getId().toString());
        // The process instance id is stored only when the workflow returns a non-empty one.
        if (ObjectUtils.isNotEmpty(processId)) {
            projectProgrammeEntity.setProcessInstId(processId);
            this.updateById(projectProgrammeEntity);
        }
        return true;
    }

    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    @Override
    public Boolean updateProjectProgramme(ProjectProgrammeDTO projectProgrammeDTO) {
        // Fields the client must not change are set to null; updateById skips null fields by
        // default, so these columns keep their stored values.
        ProjectProgrammeEntity  projectProgrammeEntity = DozerUtils.transfor(projectProgrammeDTO, ProjectProgrammeEntity.class);
        projectProgrammeEntity.setApprovalStatus(null);
        projectProgrammeEntity.setProcessInstId(null);
        projectProgrammeEntity.setProgrammeNumber(null);
        projectProgrammeEntity.setCreateName(null);
        projectProgrammeEntity.setCreateId(null);
        projectProgrammeEntity.setCreateTime(null);
        LoginUser loginUser = UserUtils.getLoginUser();
        projectProgrammeEntity.setUpdateName(loginUser.getUsername());
        projectProgrammeEntity.setUpdateId(loginUser.getUserid());
        projectProgrammeEntity.setUpdateTime(new Date());
        // The DTO must carry the programme id, because it drives this update and both child
        // replacements below.
        this.updateById(projectProgrammeEntity);
        // Entity lines are replaced wholesale: every existing row for this programme is deleted
        // and the DTO list is inserted fresh, so a null or empty list leaves the programme with no
        // entity lines.
        projectProgrammeEntitysService.remove(new LambdaQueryWrapper<ProjectProgrammeEntitysEntity>()
                .eq(ProjectProgrammeEntitysEntity::getProjectProgrammeId,projectProgrammeEntity.getId()));
        List<ProjectProgrammeEntitysVO> entitysVOList = projectProgrammeDTO.getEntitysVOList();
        if (ObjectUtils.isNotEmpty(entitysVOList)) {
            List<ProjectProgrammeEntitysEntity> projectProgrammeEntitysEntities = DozerUtils.mapList(entitysVOList, ProjectProgrammeEntitysEntity.class);
            for (ProjectProgrammeEntitysEntity projectProgrammeEntitysEntity : projectProgrammeEntitysEntities) {
                // Reinserted lines get new ids and a new createTime, even when they match rows
                // just deleted.
                projectProgrammeEntitysEntity.setId(null);
                projectProgrammeEntitysEntity.setCreateName(loginUser.getUsername());
                projectProgrammeEntitysEntity.setCreateId(loginUser.getUserid());
                projectProgrammeEntitysEntity.setCreateTime(new Date());
                projectProgrammeEntitysEntity.setProjectProgrammeId(projectProgrammeEntity.getId());
                projectProgrammeEntitysService.save(projectProgrammeEntitysEntity);
            }
        }

        // Broadband lines are replaced the same way: delete all for the parent, then reinsert from
        // the DTO.
        projectProgrammeBroadbandService.remove(new LambdaQueryWrapper<ProjectProgrammeBroadbandEntity>()
                .eq(ProjectProgrammeBroadbandEntity::getProjectProgrammeId,projectProgrammeEntity.getId()));
        List<ProjectProgrammeBroadbandVO> broadbandVOS = projectProgrammeDTO.getBroadbandVOS();
        if (ObjectUtils.isNotEmpty(broadbandVOS)) {
            List<ProjectProgrammeBroadbandEntity> projectProgrammeBroadbandEntities = DozerUtils.mapList(broadbandVOS, ProjectProgrammeBroadbandEntity.class);
            for (ProjectProgrammeBroadbandEntity projectProgrammeBroadbandEntity : projectProgrammeBroadbandEntities) {
                projectProgrammeBroadbandEntity.setId(null);
                projectProgrammeBroadbandEntity.setCreateName(loginUser.getUsername());
                projectProgrammeBroadbandEntity.setCreateId(loginUser.getUserid());
                projectProgrammeBroadbandEntity.setCreateTime(new Date());
                projectProgrammeBroadbandEntity.setProjectProgrammeId(projectProgrammeEntity.getId());
                projectProgrammeBroadbandService.save(projectProgrammeBroadbandEntity);
            }
        }
        return true;
    }

    @Override
    public Boolean deleteProjectProgramme(Long id) {
        // Removes the parent row by id and returns the result of removeById; this method does not
        // touch the child rows.
        return this.removeById(id);
    }

    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    @Override
    public Boolean callBackUpdate(ProjectProgrammeDTO projectProgrammeDTO) throws Exception {
        // Returns null, not false, when the DTO is empty or carries no taskKey.
        if(ObjectUtils.isEmpty(projectProgrammeDTO)|| StringUtils.isEmpty(projectProgrammeDTO.getTaskKey())){
            return null;
        }
        String jiedian =projectProgrammeDTO.getTaskKey();
        LoginUser loginUser = UserUtils.getLoginUser();
        if ("Activity_0fkpom0".equals(jiedian)){//申请人
        }else if("Activity_0r4aaw6".equals(jiedian)){
        }
        return true;
    }

    @Override
    public void callBack(WorkFlowCallBackVO callBackVO) {
        // Only the id from the business key and the approval status are set, so each updateById
        // below changes just that status column.
        String event = callBackVO.getEvent();
        ProjectProgrammeEntity projectProgrammeEntity =  new ProjectProgrammeEntity();
        projectProgrammeEntity.setId(callBackVO.getBody().getBusinessKey());
        switch (WorkFlowCallBackVO.EventEnum.of(event)){
            case PROCESS_COMPLETED:
                // Process completion writes status THREE.
                projectProgrammeEntity.setApprovalStatus(ApprovalStatusEnum.THREE.getCode());
                this.updateById(projectProgrammeEntity);
                break;
            case TASK_COMPLETED:
                WorkFlowCallBackVO.ProcessVariables processVariables = callBackVO.getBody().getProcessVariables();
                String fromUrl = processVariables.getFromUrl();
                if(StringUtils.isNotBlank(fromUrl)){
                    // Takes the text after taskKey= up to the next &; for example, a fromUrl
                    // ending in ?a=1&taskKey=Activity_x&b=2 yields Activity_x.
                    String[] taskKey = fromUrl.split("taskKey=");
                    String jiedian = taskKey[1].split("&")[0];
                    // Completing this task always sets status TWO.
                    if ("Activity_0fkpom0".equals(jiedian)){//申请人
                        projectProgrammeEntity.setApprovalStatus(ApprovalStatusEnum.TWO.getCode());
                        this.updateById(projectProgrammeEntity);
                    }else if("Activity_0r4aaw6".equals(jiedian)){//计划专业管理员
                        WorkFlowCallBackVO.TaskVariables taskVariables = callBackVO.getBody().getTaskVariables();
                        // For this task, approveStatus 2 sets FOUR and 1 sets TWO; any other value
                        // leaves the row unchanged.
                        if (2 == taskVariables.getApproveStatus()){
                            projectProgrammeEntity.setApprovalStatus(ApprovalStatusEnum.FOUR.getCode());
                            this.updateById(projectProgrammeEntity);
                        }else if (1 == taskVariables.getApproveStatus()){
                            projectProgrammeEntity.setApprovalStatus(ApprovalStatusEnum.TWO.getCode());
                            this.updateById(projectProgrammeEntity);
                        }
                    }
                }
                break;
            // Any other event changes nothing.
            default:
                break;
        }
    }

    /**
     * Builds the programme number from the fixed prefix JSFA, then the pinyin initials of brand
     * (upper case), sub-brand (lower case) and project name (upper case). Each of these is added
     * only when it is not blank. After them come the city code as given, the current date as
     * yyyyMMdd, and a four-digit sequence.
     */
    public String getNumber(ProjectProgrammeDTO projectProgrammeDTO){
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("JSFA");
        if(StringUtils.isNotBlank(projectProgrammeDTO.getBelongingBrand())){//所属品牌
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterUpper(projectProgrammeDTO.getBelongingBrand()));
        }
        if(StringUtils.isNotBlank(projectProgrammeDTO.getChildBelongingBrand())){//子品牌
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterLower(projectProgrammeDTO.getChildBelongingBrand()));
        }
        if(StringUtils.isNotBlank(projectProgrammeDTO.getProjectName())){//项目名称
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterUpper(projectProgrammeDTO.getProjectName()));
        }
        if(StringUtils.isNotBlank(projectProgrammeDTO.getCityNo())){//市编码
            stringBuffer.append(projectProgrammeDTO.getCityNo());
        }
        //系统时间
        String toString = DateUtils.getDateToString(DateTime.now(), "yyyyMMdd");
        stringBuffer.append(toString);
        // The sequence comes from the mapper count plus one, so two creates that read the same
        // count would get the same suffix.
        Integer count = baseMapper.selectCountInToday();
        // %04d pads to four digits: a count of 6 gives 0007, and a count of 9999 gives 10000,
        // which is five digits.
        stringBuffer.append(String.format("%04d", (count+1)));
        return stringBuffer.toString();
    }

}
