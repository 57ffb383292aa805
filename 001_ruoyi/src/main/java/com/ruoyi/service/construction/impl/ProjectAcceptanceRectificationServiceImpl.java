/*
 * Manages acceptance rectification records and their child detail rows. The paged list and the
 * export list both build their filter with getWrapperProject. The details view loads the header
 * record and then its child rows. Create and update write the header first and then its children,
 * each inside one transaction. Create gives the record a generated number and the starting status,
 * update replaces every child row instead of merging, and submit runs the update path.
 */
package com.ruoyi.service.construction.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.dto.construction.ProjectAcceptanceRectificationDTO;
import com.ruoyi.entity.construction.ProjectAcceptanceRectificationChildEntity;
import com.ruoyi.entity.construction.ProjectAcceptanceRectificationEntity;
import com.ruoyi.entity.construction.ProjectPlanEntity;
import com.ruoyi.enums.ProjectAcceptanceRectificationStatusEnum;
import com.ruoyi.mapper.construction.ProjectAcceptanceRectificationMapper;
import com.ruoyi.query.construction.ProjectAcceptanceRectificationQuery;
import com.ruoyi.service.construction.ProjectAcceptanceRectificationChildService;
import com.ruoyi.service.construction.ProjectAcceptanceRectificationService;
import com.ruoyi.service.workFlow.WorkFlowCallBackVO;
import com.ruoyi.system.api.model.LoginUser;
import com.ruoyi.util.ChineseToPinyinUtils;
import com.ruoyi.util.DateUtils;
import com.ruoyi.util.DozerUtils;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.UserUtils;
import com.ruoyi.vo.construction.ProjectAcceptanceRectificationChildVO;
import com.ruoyi.vo.construction.ProjectAcceptanceRectificationDetailsVO;
import com.ruoyi.vo.construction.ProjectAcceptanceRectificationExportVO;
import com.ruoyi.vo.construction.ProjectAcceptanceRectificationPageVO;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * @desc 验收整改管理
 */
@Service
public class ProjectAcceptanceRectificationServiceImpl extends ServiceImpl<ProjectAcceptanceRectificationMapper, ProjectAcceptanceRectificationEntity> implements ProjectAcceptanceRectificationService {

    /**
     * Child-row service, used to load children for details, to save them on create, and to delete
     * and re-insert them on update.
     */
    @Resource
    private ProjectAcceptanceRectificationChildService projectAcceptanceRectificationChildService;

    /**
     * Runs one page query with the shared filter, maps the entities to page VOs, fills in each
     * status label, and copies the paging counters into a new result object.
     */
    @Override
    public PageResultVo<ProjectAcceptanceRectificationPageVO> getAcceptanceRectificationListPage(ProjectAcceptanceRectificationQuery projectAcceptanceRectificationQuery) {
        LambdaQueryWrapper wrapper = this.getWrapperProject(projectAcceptanceRectificationQuery);
        // pageNum and pageSize come straight from the query object, so paging follows whatever the
        // caller sends.
        Page<ProjectAcceptanceRectificationEntity> page = new Page<>(projectAcceptanceRectificationQuery.getPageNum(), projectAcceptanceRectificationQuery.getPageSize());
        Page contractEntityPage = (Page) this.page(page, wrapper);
        PageResultVo<ProjectPlanEntity> resultVo = new PageResultVo<>(contractEntityPage);
        PageResultVo<ProjectAcceptanceRectificationPageVO> contractDTOPageResultVo = new PageResultVo<>();
        List<ProjectAcceptanceRectificationPageVO> contractDTOList = DozerUtils.mapList(resultVo.getData(), ProjectAcceptanceRectificationPageVO.class);
        // The status label is looked up from the numeric status through
        // ProjectAcceptanceRectificationStatusEnum.getName, so each row shows the same label text
        // as the export.
        if (ObjectUtils.isNotEmpty(contractDTOList)) {
            contractDTOList.stream().forEach(f -> f.setStatusString(ProjectAcceptanceRectificationStatusEnum.getName(f.getStatus())));
        }
        // A second PageResultVo is built because the mapped VO list has a different element type
        // from the page's entities, so every counter is copied over by hand.
        contractDTOPageResultVo.setData(contractDTOList);
        contractDTOPageResultVo.setPageSize(resultVo.getPageSize());
        contractDTOPageResultVo.setPageNum(resultVo.getPageNum());
        contractDTOPageResultVo.setTotal(resultVo.getTotal());
        contractDTOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());
        return contractDTOPageResultVo;
    }

    private LambdaQueryWrapper getWrapperProject(ProjectAcceptanceRectificationQuery projectAcceptanceRectificationQuery) {
        // Each filter is added only when its query field is non-empty, so an empty query returns
        // every record, newest created first. The end date gets 23:59:59 appended so that records
        // from the whole end day are included.
        LambdaQueryWrapper<ProjectAcceptanceRectificationEntity> wrapper = new LambdaQueryWrapper<ProjectAcceptanceRectificationEntity>().like(ObjectUtil.isNotEmpty(projectAcceptanceRectificationQuery.getAcceptanceRectificationNumber()), ProjectAcceptanceRectificationEntity::getAcceptanceRectificationNumber, projectAcceptanceRectificationQuery.getAcceptanceRectificationNumber())
                .like(ObjectUtil.isNotEmpty(projectAcceptanceRectificationQuery.getProjectName()), ProjectAcceptanceRectificationEntity::getProjectName, projectAcceptanceRectificationQuery.getProjectName())
                .like(ObjectUtil.isNotEmpty(projectAcceptanceRectificationQuery.getRectificationPersonnelName()), ProjectAcceptanceRectificationEntity::getRectificationPersonnelName, projectAcceptanceRectificationQuery.getRectificationPersonnelName())
                .like(ObjectUtil.isNotEmpty(projectAcceptanceRectificationQuery.getStatus()), ProjectAcceptanceRectificationEntity::getStatus, projectAcceptanceRectificationQuery.getStatus())
                .ge(ObjectUtil.isNotEmpty(projectAcceptanceRectificationQuery.getStartTime()), ProjectAcceptanceRectificationEntity::getRectificationTime, projectAcceptanceRectificationQuery.getStartTime() + " 00:0:00")
                .le(ObjectUtil.isNotEmpty(projectAcceptanceRectificationQuery.getEndTime()), ProjectAcceptanceRectificationEntity::getRectificationTime, projectAcceptanceRectificationQuery.getEndTime() + " 23:59:59")
                .orderByDesc(ProjectAcceptanceRectificationEntity::getCreateTime);
        return wrapper;
    }

    /**
     * Returns all matching rows with no paging, in the same order as the paged list, for export.
     */
    @Override
    public List<ProjectAcceptanceRectificationExportVO> getAcceptanceRectificationList(ProjectAcceptanceRectificationQuery projectAcceptanceRectificationQuery) {
        LambdaQueryWrapper wrapperProject = this.getWrapperProject(projectAcceptanceRectificationQuery);
        List<ProjectPlanEntity> contractEntityList = this.list(wrapperProject);
        List<ProjectAcceptanceRectificationExportVO> exportVOS = DozerUtils.mapList(contractEntityList, ProjectAcceptanceRectificationExportVO.class);
        if (ObjectUtils.isNotEmpty(exportVOS)) {
            // Row numbers start at 1 and follow the query order, so the newest record is number 1.
            for (int i = 0; i < exportVOS.size(); i++) {
                exportVOS.get(i).setNumber(i + 1);
                exportVOS.get(i).setStatusString(ProjectAcceptanceRectificationStatusEnum.getName(exportVOS.get(i).getStatus()));
            }
        }
        return exportVOS;
    }

    /**
     * Builds the details view from the header row found by id, plus every child row whose
     * acceptanceRectificationId equals that id.
     */
    @Override
    public ProjectAcceptanceRectificationDetailsVO getAcceptanceRectificationDTOById(Long id) {
        ProjectAcceptanceRectificationEntity projectPlanEntity = this.getById(id);
        ProjectAcceptanceRectificationDetailsVO detailsVO = DozerUtils.transfor(projectPlanEntity, ProjectAcceptanceRectificationDetailsVO.class);
        // Child rows are fetched by the id that was passed in, not by the id of the loaded entity.
        List<ProjectAcceptanceRectificationChildEntity> list = projectAcceptanceRectificationChildService.lambdaQuery().eq(ProjectAcceptanceRectificationChildEntity::getAcceptanceRectificationId, id).list();
        List<ProjectAcceptanceRectificationChildVO> rectificationChildVOS = DozerUtils.mapList(list, ProjectAcceptanceRectificationChildVO.class);
        detailsVO.setRectificationChildVOS(rectificationChildVOS);
        return detailsVO;
    }

    /**
     * Any exception rolls back both the header insert and every child insert.
     */
    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public String createAcceptanceRectification(ProjectAcceptanceRectificationDTO projectAcceptanceRectificationDTO) {
        ProjectAcceptanceRectificationEntity rectificationEntity = DozerUtils.transfor(projectAcceptanceRectificationDTO, ProjectAcceptanceRectificationEntity.class);
        // Clearing the id makes save insert a new row with a generated key, even if the DTO
        // carried an id.
        rectificationEntity.setId(null);
        // The number is built before the insert, so the count in getNumber does not yet include
        // this record.
        rectificationEntity.setAcceptanceRectificationNumber(this.getNumber(projectAcceptanceRectificationDTO));
        LoginUser loginUser = UserUtils.getLoginUser();
        rectificationEntity.setCreateName(loginUser.getUsername());
        rectificationEntity.setCreateId(loginUser.getUserid());
        rectificationEntity.setCreateTime(new Date());
        // A new record always starts at the ZERO status code, whatever status the DTO holds.
        rectificationEntity.setStatus(ProjectAcceptanceRectificationStatusEnum.ZERO.getCode());
        // The header must be saved first, because the save fills in the generated id that each
        // child row is then linked to.
        this.save(rectificationEntity);
        // 保存 子模块数据
        List<ProjectAcceptanceRectificationChildVO> rectificationChildVOS = projectAcceptanceRectificationDTO.getRectificationChildVOS();
        // A null or empty child list saves only the header.
        if (ObjectUtils.isNotEmpty(rectificationChildVOS)) {
            List<ProjectAcceptanceRectificationChildEntity> rectificationChildEntities = DozerUtils.mapList(rectificationChildVOS, ProjectAcceptanceRectificationChildEntity.class);
            for (ProjectAcceptanceRectificationChildEntity rectificationChildEntity : rectificationChildEntities) {
                rectificationChildEntity.setId(null);
                rectificationChildEntity.setCreateName(loginUser.getUsername());
                rectificationChildEntity.setCreateId(loginUser.getUserid());
                rectificationChildEntity.setCreateTime(new Date());
                // Links the child to the header id that was generated by the save above.
                rectificationChildEntity.setAcceptanceRectificationId(rectificationEntity.getId());
                projectAcceptanceRectificationChildService.save(rectificationChildEntity);
            }
        }
        // The caller receives the generated number, not the database id.
        return rectificationEntity.getAcceptanceRectificationNumber();
    }

    /**
     * Updates the header by id, then swaps out its whole child set, all in one transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public Boolean updateAcceptanceRectification(ProjectAcceptanceRectificationDTO projectAcceptanceRectificationDTO) {
        // The id, status and other header fields come from the DTO as mapped.
        ProjectAcceptanceRectificationEntity rectificationEntity = DozerUtils.transfor(projectAcceptanceRectificationDTO, ProjectAcceptanceRectificationEntity.class);
        LoginUser loginUser = UserUtils.getLoginUser();
        rectificationEntity.setUpdateName(loginUser.getUsername());
        rectificationEntity.setUpdateId(loginUser.getUserid());
        rectificationEntity.setUpdateTime(new Date());
        // The rectification time is reset to now on every update, so it records the last save and
        // not the first.
        rectificationEntity.setRectificationTime(new Date());
        // The child delete below uses this entity's id, so the DTO must carry the header id.
        this.updateById(rectificationEntity);
        // 先删除 后新增
        projectAcceptanceRectificationChildService.remove(new LambdaQueryWrapper<ProjectAcceptanceRectificationChildEntity>().eq(ProjectAcceptanceRectificationChildEntity::getAcceptanceRectificationId, rectificationEntity.getId()));
        // 保存 子模块数据
        List<ProjectAcceptanceRectificationChildVO> rectificationChildVOS = projectAcceptanceRectificationDTO.getRectificationChildVOS();
        // If the new child list is empty, the header ends up with no children, because the delete
        // above already ran.
        if (ObjectUtils.isNotEmpty(rectificationChildVOS)) {
            List<ProjectAcceptanceRectificationChildEntity> rectificationChildEntities = DozerUtils.mapList(rectificationChildVOS, ProjectAcceptanceRectificationChildEntity.class);
            for (ProjectAcceptanceRectificationChildEntity rectificationChildEntity : rectificationChildEntities) {
                // Re-inserted children get new ids and the current user as creator, so child ids
                // and creator fields do not last across updates.
                rectificationChildEntity.setId(null);
                rectificationChildEntity.setCreateName(loginUser.getUsername());
                rectificationChildEntity.setCreateId(loginUser.getUserid());
                rectificationChildEntity.setCreateTime(new Date());
                rectificationChildEntity.setAcceptanceRectificationId(rectificationEntity.getId());
                projectAcceptanceRectificationChildService.save(rectificationChildEntity);
            }
        }
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public Boolean submit(ProjectAcceptanceRectificationDTO projectAcceptanceRectificationDTO) {
        // The call goes through this, not the Spring proxy, so the update runs inside the
        // transaction opened for submit itself. The result is the update's outcome.
        return updateAcceptanceRectification(projectAcceptanceRectificationDTO);
    }

    /**
     * Deletes only the header row by id; child rows are not removed here.
     */
    @Override
    public Boolean deleteAcceptanceRectification(Long id) {
        return this.removeById(id);
    }

    /**
     * Every event reaches the default branch, so the callback changes no record.
     */
    @Override
    public void callBack(WorkFlowCallBackVO callBackVO) {
        String event = callBackVO.getEvent();
        switch (WorkFlowCallBackVO.EventEnum.of(event)) {
            default:
                break;
        }
    }

    /**
     * Builds a code in this order: prefix JGZG, then the brand initials in upper case, the
     * sub-brand initials in lower case, the project initials in upper case, the city code, today's
     * yyyyMMdd and a 4-digit sequence. Blank parts are skipped. For example, brand initials AB,
     * sub-brand c, project XM, city 021 and a count of 6 give JGZGABcXM021<yyyyMMdd>0007.
     */
    public String getNumber(ProjectAcceptanceRectificationDTO projectAcceptanceRectificationDTO) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("JGZG");
        if (StringUtils.isNotBlank(projectAcceptanceRectificationDTO.getBelongingBrand())) {
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterUpper(projectAcceptanceRectificationDTO.getBelongingBrand()));//品牌
        }
        if (StringUtils.isNotBlank(projectAcceptanceRectificationDTO.getChildBelongingBrand())) {
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterLower(projectAcceptanceRectificationDTO.getChildBelongingBrand()));//子品牌
        }
        if (StringUtils.isNotBlank(projectAcceptanceRectificationDTO.getProjectName())) {
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterUpper(projectAcceptanceRectificationDTO.getProjectName()));//项目
        }
        if (StringUtils.isNotBlank(projectAcceptanceRectificationDTO.getCityNo())) {
            stringBuffer.append(projectAcceptanceRectificationDTO.getCityNo());//城市简码
        }
        stringBuffer.append(DateUtils.getDateToString(DateTime.now(), "yyyyMMdd"));//今天日期 年月日
        // The sequence is today's row count plus one. The count locks today's rows, so a concurrent
        // creation waits for this one's insert.
        Integer count = this.baseMapper.selectCountInToday();
        // %04d pads to at least four digits: a count of 6 gives 0007, and a count of 9999 gives
        // the five-digit 10000.
        stringBuffer.append(String.format("%04d", count + 1));
        return stringBuffer.toString();
    }

}
