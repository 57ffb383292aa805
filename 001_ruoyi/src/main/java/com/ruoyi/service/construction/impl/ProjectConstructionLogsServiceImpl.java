/*
 * Stores construction log records through MyBatis-Plus and serves paged, exported, single-record
 * and mutating access to them. The page and export queries share one filter builder, map entities
 * to view objects, and replace the stored project type code with a display label. Creating a log
 * assigns a generated number and creator data, then saves the row to obtain its id. It may then
 * push a workflow undo task keyed by that id before updating the row again. The workflow service
 * later calls back, and a process-completed event sets that record's approval status.
 */
package com.ruoyi.service.construction.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.dto.construction.ProjectConstructionLogsDTO;
import com.ruoyi.entity.construction.ProjectConstructionLogsEntity;
import com.ruoyi.enums.ApprovalStatusEnum;
import com.ruoyi.mapper.construction.ProjectConstructionLogsMapper;
import com.ruoyi.query.construction.ProjectConstructionLogsQuery;
import com.ruoyi.service.construction.ProjectConstructionLogsService;
import com.ruoyi.service.workFlow.JsonRootDTO;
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
import com.ruoyi.vo.construction.ProjectConstructionLogsDetailsVO;
import com.ruoyi.vo.construction.ProjectConstructionLogsExportVO;
import com.ruoyi.vo.construction.ProjectConstructionLogsPageVO;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class ProjectConstructionLogsServiceImpl extends ServiceImpl<ProjectConstructionLogsMapper, ProjectConstructionLogsEntity> implements ProjectConstructionLogsService {

    /**
     * Supplies the receiver user ids, looked up by role, for workflow tasks pushed on create.
     */
    @Resource
    private SystemService systemService;

    /**
     * Pushes the undo task whose business key is the new log id; callBack later receives that key
     * back.
     */
    @Resource
    private WorkFlowService workFlowService;

    @Override
    public PageResultVo<ProjectConstructionLogsPageVO> getPage(ProjectConstructionLogsQuery projectConstructionLogsQuery) {
        // page() runs a count plus a paged select using the shared filters, so this list and
        // getList filter and order rows the same way.
        LambdaQueryWrapper wrapper = getWrapperProject(projectConstructionLogsQuery);
        Page page = page(new Page<ProjectConstructionLogsEntity>(projectConstructionLogsQuery.getPageNum(), projectConstructionLogsQuery.getPageSize()), wrapper);
        // The raw page is wrapped only to read its data and totals; a second result object is
        // filled by hand because mapping changes the element type.
        PageResultVo<ProjectConstructionLogsEntity> resultVo = new PageResultVo<>(page);
        PageResultVo<ProjectConstructionLogsPageVO> contractDTOPageResultVo = new PageResultVo<>();
        List<ProjectConstructionLogsPageVO> contractDTOList = DozerUtils.mapList(resultVo.getData(), ProjectConstructionLogsPageVO.class);
        if (ObjectUtil.isNotEmpty(contractDTOList)) {
            contractDTOList.forEach(f -> {
                // Blank project types stay as they are, "gy" becomes the first label, and any
                // other non-blank code, for example "sx", becomes the second label.
                if (StringUtils.isNotBlank(f.getProjectType())) {
                    if ("gy".equals(f.getProjectType())) {
                        f.setProjectType("公寓");
                    } else {
                        f.setProjectType("商写");
                    }
                }
            });
        }
        contractDTOPageResultVo.setData(contractDTOList);
        contractDTOPageResultVo.setPageSize(resultVo.getPageSize());
        contractDTOPageResultVo.setPageNum(resultVo.getPageNum());
        contractDTOPageResultVo.setTotal(resultVo.getTotal());
        contractDTOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());
        return contractDTOPageResultVo;
    }


    /**
     * Each condition is added only when its query value is non-empty, so an empty query matches
     * every row, newest first. Text fields use substring matching. The start and end dates are
     * concatenated with time-of-day text, so both bounds are compared as strings against
     * createTime.
     */
    private LambdaQueryWrapper getWrapperProject(ProjectConstructionLogsQuery projectConstructionLogsQuery) {
        LambdaQueryWrapper<ProjectConstructionLogsEntity> wrapper = new LambdaQueryWrapper<ProjectConstructionLogsEntity>()
                .like(ObjectUtil.isNotEmpty(projectConstructionLogsQuery.getProjectNumber()), ProjectConstructionLogsEntity::getProjectNumber, projectConstructionLogsQuery.getProjectNumber())
                .like(ObjectUtil.isNotEmpty(projectConstructionLogsQuery.getProjectName()), ProjectConstructionLogsEntity::getProjectName, projectConstructionLogsQuery.getProjectName())
                .like(ObjectUtil.isNotEmpty(projectConstructionLogsQuery.getProjectType()), ProjectConstructionLogsEntity::getProjectType, projectConstructionLogsQuery.getProjectType())
                .like(ObjectUtil.isNotEmpty(projectConstructionLogsQuery.getIsAcceptance()), ProjectConstructionLogsEntity::getIsAcceptance, projectConstructionLogsQuery.getIsAcceptance())
                .like(ObjectUtil.isNotEmpty(projectConstructionLogsQuery.getIsCoordinate()), ProjectConstructionLogsEntity::getIsCoordinate, projectConstructionLogsQuery.getIsCoordinate())
                .like(ObjectUtil.isNotEmpty(projectConstructionLogsQuery.getCreateName()), ProjectConstructionLogsEntity::getCreateName, projectConstructionLogsQuery.getCreateName())
                .ge(ObjectUtil.isNotEmpty(projectConstructionLogsQuery.getStartTime()), ProjectConstructionLogsEntity::getCreateTime, projectConstructionLogsQuery.getStartTime() + " 00:0:00")
                .le(ObjectUtil.isNotEmpty(projectConstructionLogsQuery.getEndTime()), ProjectConstructionLogsEntity::getCreateTime, projectConstructionLogsQuery.getEndTime() + " 23:59:59")
                .orderByDesc(ProjectConstructionLogsEntity::getCreateTime);
        return wrapper;
    }


    @Override
    public List<ProjectConstructionLogsExportVO> getList(ProjectConstructionLogsQuery projectConstructionLogsQuery) {
        LambdaQueryWrapper wrapper = getWrapperProject(projectConstructionLogsQuery);
        // Runs without paging, so the export contains every matching row.
        List<ProjectConstructionLogsEntity> contractEntityList = list(wrapper);
        List<ProjectConstructionLogsExportVO> projectConstructionLogsExportVOS = DozerUtils.mapList(contractEntityList, ProjectConstructionLogsExportVO.class);
        if (ObjectUtil.isNotEmpty(projectConstructionLogsExportVOS)) {
            for (int i = 0; i < projectConstructionLogsExportVOS.size(); i++) {
                // Number is the 1-based position in the export, following createTime descending
                // order: the row at index 0 gets 1 and index 4 gets 5.
                projectConstructionLogsExportVOS.get(i).setNumber(i + 1);
                if (StringUtils.isNotBlank(projectConstructionLogsExportVOS.get(i).getProjectType())) {
                    if ("gy".equals(projectConstructionLogsExportVOS.get(i).getProjectType())) {
                        projectConstructionLogsExportVOS.get(i).setProjectType("公寓");
                    } else {
                        projectConstructionLogsExportVOS.get(i).setProjectType("商写");
                    }
                }
            }
        }
        return projectConstructionLogsExportVOS;
    }


    @Override
    public ProjectConstructionLogsDetailsVO getDetails(Long id) {
        // getById yields null when no row has this id.
        ProjectConstructionLogsEntity logsEntity = getById(id);
        ProjectConstructionLogsDetailsVO detailsVO = DozerUtils.transfor(logsEntity, ProjectConstructionLogsDetailsVO.class);
        return detailsVO;
    }


    @Override
    public Boolean create(ProjectConstructionLogsDTO projectConstructionLogsDTO) throws Exception {
        ProjectConstructionLogsEntity logsEntity = DozerUtils.transfor(projectConstructionLogsDTO, ProjectConstructionLogsEntity.class);
        // Clearing the id makes save insert a new row with a generated id, whatever id the client
        // sent.
        logsEntity.setId(null);
        // The number is built before the insert, so today's count does not yet include this row.
        logsEntity.setProjectNumber(getNumber(projectConstructionLogsDTO));
        LoginUser loginUser = UserUtils.getLoginUser();
        logsEntity.setCreateName(loginUser.getUsername());
        logsEntity.setCreateId(loginUser.getUserid());
        logsEntity.setCreateTime(new Date());
        //保存
        save(logsEntity);
        //推送工作流
        if (StringUtils.isNotBlank(projectConstructionLogsDTO.getIsAcceptance()) && "是".equals(projectConstructionLogsDTO.getIsAcceptance())) {
            // The task is pushed only when isAcceptance equals "是". If role 113 has no users, no
            // task is sent, but the row stays saved.
            List<String> receiverIds = systemService.getUserIdsByRoleId(113);
            if (ObjectUtil.isNotEmpty(receiverIds)) {
                JsonRootDTO jsonRootDTO = new JsonRootDTO();
                jsonRootDTO.setName(logsEntity.getTopicName());
                jsonRootDTO.setProjectName(logsEntity.getProjectName());
                // The id exists only after save has run, which is why the push must come after the
                // insert.
                jsonRootDTO.setBusinessKey(logsEntity.getId().toString());
                jsonRootDTO.setSenderId(loginUser.getUserid().toString());
                jsonRootDTO.setSenderName(loginUser.getUsername());
                jsonRootDTO.setReceiverIds(receiverIds);
                // The process type selects the log workflow; the returned JSON is printed to
                // standard output.
                JSONObject jsonObject1 = workFlowService.pushUndoTask(ProcessEnum.log, jsonRootDTO, logsEntity.getId().toString());
                System.out.println(jsonObject1.toJSONString());
            }
        }
        // The boolean that create returns comes from this second write, not from the save.
        return updateById(logsEntity);
    }


    @Override
    public Boolean update(ProjectConstructionLogsDTO projectConstructionLogsDTO) throws Exception {
        // The id comes from the DTO, and updateById matches on it. Under MyBatis-Plus's default
        // field strategy, null DTO fields leave their columns unchanged.
        ProjectConstructionLogsEntity logsEntity = DozerUtils.transfor(projectConstructionLogsDTO, ProjectConstructionLogsEntity.class);
        LoginUser loginUser = UserUtils.getLoginUser();
        logsEntity.setUpdateName(loginUser.getUsername());
        logsEntity.setUpdateId(loginUser.getUserid());
        // Only the update audit fields are set here; creator fields and the project number keep
        // whatever the DTO maps.
        logsEntity.setUpdateTime(new Date());
        return updateById(logsEntity);
    }


    @Override
    public Boolean delete(Long id) {
        // Returns whether removeById reported removing a row for this id.
        return removeById(id);
    }

    @Override
    public void callBack(WorkFlowCallBackVO callBackVO) {
        String event = callBackVO.getEvent();
        // A fresh entity that carries only the id and status lets updateById change just the
        // approval status, without reading the row first.
        ProjectConstructionLogsEntity logsEntity = new ProjectConstructionLogsEntity();
        logsEntity.setId(callBackVO.getBody().getBusinessKey());
        // Only PROCESS_COMPLETED changes data; every other event is ignored.
        switch (WorkFlowCallBackVO.EventEnum.of(event)) {

            //流程审批结束
            case PROCESS_COMPLETED:
                logsEntity.setApprovalStatus(ApprovalStatusEnum.THREE.getCode());
                updateById(logsEntity);
                break;

            default:
                break;
        }
    }

    /**
     * Builds "SGRZ" followed by brand initials in upper case, child-brand initials in lower case,
     * project-name initials in upper case, the city code, the current date as yyyyMMdd, and a
     * four-digit sequence. Blank parts are skipped. For example, project name initials "AB", city
     * code "01" and a count of 2 give "SGRZAB01", then the date, then "0003".
     */
    public String getNumber(ProjectConstructionLogsDTO projectConstructionLogsDTO) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("SGRZ");  //施工日志code编码
        if (StringUtils.isNotBlank(projectConstructionLogsDTO.getBelongingBrand())) {
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterUpper(projectConstructionLogsDTO.getBelongingBrand()));  //所属品牌拼音首字母(大写)
        }
        if (StringUtils.isNotBlank(projectConstructionLogsDTO.getChildBelongingBrand())) {
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterLower(projectConstructionLogsDTO.getChildBelongingBrand()));  //子品牌
        }
        if (StringUtils.isNotBlank(projectConstructionLogsDTO.getProjectName())) {
            stringBuffer.append(ChineseToPinyinUtils.getFirstLetterUpper(projectConstructionLogsDTO.getProjectName()));  //项目名称
        }
        if(StringUtils.isNotBlank(projectConstructionLogsDTO.getCityNo())){
            stringBuffer.append(projectConstructionLogsDTO.getCityNo());  //行政城市
        }
        stringBuffer.append(DateUtils.getDateToString(DateTime.now(), "yyyyMMdd"));
        //当日流水号累计，4位流水号，如：0001,0002,0003...
        Integer count = baseMapper.selectCountInToday();
        // The sequence is the count from selectCountInToday plus one, zero-padded to four digits,
        // so a count of 9 yields "0010". A count of 9999 or more produces five digits.
        stringBuffer.append(String.format("%04d", count + 1));
        return stringBuffer.toString();
    }
}
