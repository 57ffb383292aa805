/*
 * Keeps equipment allocation records: a header row plus detail rows linked to it by mainId, with
 * paging, Excel export, edits and status changes. Creating a record first generates a WZDB- number
 * and saves the header. It then finds the header again by that number to attach the details, and
 * starts one of two workflow processes chosen by the login user's roles, storing the returned
 * process instance id. Workflow callbacks find the header by the business key, which is the header
 * id, and rewrite its status text. Status is stored as enum message text or literal Chinese
 * strings, so filters and comparisons match on that text.
 */
package com.ruoyi.service.supply.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.dto.supply.EquipmentAllocationDTO;
import com.ruoyi.dto.supply.EquipmentAllocationDetailDTO;
import com.ruoyi.entity.supply.EquipmentAllocationDO;
import com.ruoyi.entity.supply.EquipmentAllocationDetailDO;
import com.ruoyi.entity.supply.InWarehouseManagementDO;
import com.ruoyi.enums.supply.EquipmentAllocationStatusEnum;
import com.ruoyi.feign.SystemClient;
import com.ruoyi.mapper.supply.EquipmentAllocationMapper;
import com.ruoyi.query.supply.EquipmentAllocationQuery;
import com.ruoyi.service.supply.EquipmentAllocationDetailService;
import com.ruoyi.service.supply.EquipmentAllocationService;
import com.ruoyi.service.supply.InWarehouseManagementService;
import com.ruoyi.service.supply.StockListService;
import com.ruoyi.service.workFlow.ProcessDTO;
import com.ruoyi.service.workFlow.ProcessEnum;
import com.ruoyi.service.workFlow.WorkFlowService;
import com.ruoyi.system.api.model.LoginUser;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.ThemeUtils;
import com.ruoyi.util.UserUtils;
import com.ruoyi.vo.supply.EquipmentAllocationExportVO;
import com.ruoyi.vo.supply.EquipmentAllocationVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 设备调拨Service实现
 */
@Service
public class EquipmentAllocationServiceImpl extends ServiceImpl<EquipmentAllocationMapper, EquipmentAllocationDO>
        implements EquipmentAllocationService {

    private static final Logger log = LoggerFactory.getLogger(EquipmentAllocationServiceImpl.class);

    /**
     * Reads and writes detail rows; every detail written here carries the header id in mainId.
     */
    @Resource
    private EquipmentAllocationDetailService equipmentAllocationDetailService;

    @Resource
    private EquipmentAllocationMapper equipmentAllocationMapper;

    /**
     * Used only to find the newest WZRK- inbound number when building the next one.
     */
    @Resource
    private InWarehouseManagementService inWarehouseManagementService;

    /**
     * Starts approval processes; the id it returns is stored on the header as processInstId.
     */
    @Resource
    private WorkFlowService workFlowService;

    @Resource
    private StockListService stockListService;
    @Resource
    private SystemClient systemClient;

    /**
     * Runs one page query with the shared filters, then copies each header into a VO by matching
     * property names. Page size, page number, total and page count come from the database page,
     * not from the converted list.
     */
    @Override
    public PageResultVo<EquipmentAllocationVO> pageQueryEquipmentAllocation(EquipmentAllocationQuery equipmentAllocationQuery) {
        LambdaQueryWrapper wrapper = getWrapper(equipmentAllocationQuery);
        // For example, pageNum 2 and pageSize 10 ask for the second block of ten headers, newest
        // created first, after the optional filters in getWrapper.
        Page page = page(new Page(equipmentAllocationQuery.getPageNum(), equipmentAllocationQuery.getPageSize()), wrapper);
        PageResultVo<EquipmentAllocationDO> resultVo = new PageResultVo(page);
        PageResultVo<EquipmentAllocationVO> equipmentAllocationVOPageResultVo = new PageResultVo<>();
        List<EquipmentAllocationVO> equipmentAllocationVOList = new ArrayList<>();

        // An empty page still returns an empty list as data, never null.
        if (ObjectUtil.isNotEmpty(resultVo.getData())) {
            for (EquipmentAllocationDO equipmentAllocationDO : resultVo.getData()) {
                EquipmentAllocationVO equipmentAllocationVO = new EquipmentAllocationVO();
                BeanUtils.copyProperties(equipmentAllocationDO, equipmentAllocationVO);
                equipmentAllocationVOList.add(equipmentAllocationVO);
            }
        }
        equipmentAllocationVOPageResultVo.setData(equipmentAllocationVOList);
        equipmentAllocationVOPageResultVo.setPageSize(resultVo.getPageSize());
        equipmentAllocationVOPageResultVo.setPageNum(resultVo.getPageNum());
        equipmentAllocationVOPageResultVo.setTotal(resultVo.getTotal());
        equipmentAllocationVOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());

        return equipmentAllocationVOPageResultVo;
    }

    /**
     * Steps run in a fixed order: build and save the header, save the details, then start the
     * process. Each later step needs what the step before it stored.
     */
    @Override
    public void addEquipmentAllocation(EquipmentAllocationDTO equipmentAllocationDTO) throws Exception {
        EquipmentAllocationDO equipmentAllocationDO = new EquipmentAllocationDO();
        BeanUtils.copyProperties(equipmentAllocationDTO, equipmentAllocationDO);

        //表属性
        equipmentAllocationDO.setCreateTime(new Date());
        equipmentAllocationDO.setUpdateTime(new Date());

        //转换成带有时分的时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();//标准的时间格式
        String parseDate = format.format(date);//转换成String
        // The format-then-parse round trip drops seconds and milliseconds, so a time of
        // 10:15:42.318 is stored as 10:15:00.000.
        equipmentAllocationDO.setTransferDate(format.parse(parseDate));

        // New records start in the in-review status, stored as the enum's message text rather than
        // its code.
        equipmentAllocationDO.setAllocationStatus(EquipmentAllocationStatusEnum.inReview.getMsg());
        // The number must be set before save() because saveEquipmentAllocationDetail later finds
        // this header by it.
        String allocationNumber = getGenerateAllocationNumber();
        equipmentAllocationDO.setAllocationNumber(allocationNumber);

        equipmentAllocationDO.setIsDeleted(0);

        equipmentAllocationDO.setInProjectLeader(equipmentAllocationDTO.getTransfereeApplicants());
        // The roles decide both the subject name below and which process is started after saving.
        Set<String> roles = UserUtils.getLoginUser().getRoles();
        // 判断若是工程主管、仓库主管设置不同的主题名称
        if (ObjectUtil.isNotEmpty(roles)) {
            //工程主管登录
            if (roles.contains("gczg")) {
                // Only "gczg" gets the approval subject. The "ckzg" branch, the other-roles branch
                // and the no-roles branch all set the same keeper subject name.
                equipmentAllocationDO.setSubjectName(ThemeUtils.getThemeName("设备调拨审批"));
            } else if (roles.contains("ckzg")) {
                //仓库主管登录
                equipmentAllocationDO.setSubjectName(ThemeUtils.getThemeName("仓库管理员设备调拨"));
            } else {
                //除工程主管、仓库主管之外的用户登录
                equipmentAllocationDO.setSubjectName(ThemeUtils.getThemeName("仓库管理员设备调拨"));
            }
        } else {
            //没有角色时使用仓库主管的主题名称
            equipmentAllocationDO.setSubjectName(ThemeUtils.getThemeName("仓库管理员设备调拨"));
        }
        // The steps below call getId() on this object, so they depend on save() writing the
        // generated id back into it.
        save(equipmentAllocationDO);

        // 主表保存之后保存从表
        List<EquipmentAllocationDetailDTO> equipmentAllocationDetailDTOList = equipmentAllocationDTO.getEquipmentAllocationDetailDTOList();
        // Details go in after the header so the lookup by allocation number can find the header's
        // id.
        saveEquipmentAllocationDetail(equipmentAllocationDetailDTOList, allocationNumber);

        //根据登录用户角色启动不同的流程
        if (ObjectUtil.isNotEmpty(roles)) {
            // A user who has roles but not "gczg" starts the keeper_construction process, matching
            // the subject name set above.
            if (roles.contains("gczg")) {
                //启动 construction 流程
                ProcessDTO processDTO = new ProcessDTO();
                // The process instance name is the subject name, the project is the outgoing
                // project and the business key is the header id. The callbacks later load the
                // header by that business key.
                processDTO.setProcessInstanceName(equipmentAllocationDO.getSubjectName());
                processDTO.setProjectName(equipmentAllocationDO.getOutProject());//调出项目
                processDTO.setBusinessKey(equipmentAllocationDO.getId().toString());
                String processId = workFlowService.startProcess(ProcessEnum.construction, processDTO, equipmentAllocationDO.getId().toString());
                System.out.println(processId);
                // An empty process id leaves processInstId unset and skips the second write.
                if (ObjectUtil.isNotEmpty(processId)) {
                    equipmentAllocationDO.setProcessInstId(processId);
                    updateById(equipmentAllocationDO);
                }
            } else {
                //启动 keeper_construction 流程
                ProcessDTO processDTO = new ProcessDTO();
                processDTO.setProcessInstanceName(equipmentAllocationDO.getSubjectName());
                processDTO.setProjectName(equipmentAllocationDO.getOutProject());//调出项目
                processDTO.setBusinessKey(equipmentAllocationDO.getId().toString());
                String processId = workFlowService.startProcess(ProcessEnum.keeper_construction, processDTO, equipmentAllocationDO.getId().toString());
                System.out.println(processId);
                if (ObjectUtil.isNotEmpty(processId)) {
                    equipmentAllocationDO.setProcessInstId(processId);
                    updateById(equipmentAllocationDO);
                }
            }
        } else {
            //启动 keeper_construction 流程
            ProcessDTO processDTO = new ProcessDTO();
            processDTO.setProcessInstanceName(equipmentAllocationDO.getSubjectName());
            processDTO.setProjectName(equipmentAllocationDO.getOutProject());//调出项目
            processDTO.setBusinessKey(equipmentAllocationDO.getId().toString());
            String processId = workFlowService.startProcess(ProcessEnum.keeper_construction, processDTO, equipmentAllocationDO.getId().toString());
            System.out.println(processId);
            if (ObjectUtil.isNotEmpty(processId)) {
                equipmentAllocationDO.setProcessInstId(processId);
                updateById(equipmentAllocationDO);
            }
        }
    }

    /**
     * Maps a status code to its stored message text. A code that matches none of the five enum
     * codes leaves the status as it was, but updateTime is still refreshed and saved. A null
     * status throws at the first equals call, and an unknown id throws once the null record is
     * used.
     */
    @Override
    public void updateEquipmentAllocationStatus(String status, Long id) {
        EquipmentAllocationDO equipmentAllocationDO = getById(id);
        if (status.equals(EquipmentAllocationStatusEnum.canceled.getCode())) {
            equipmentAllocationDO.setAllocationStatus(EquipmentAllocationStatusEnum.canceled.getMsg());
        }
        if (status.equals(EquipmentAllocationStatusEnum.completed.getCode())) {
            equipmentAllocationDO.setAllocationStatus(EquipmentAllocationStatusEnum.completed.getMsg());
        }
        if (status.equals(EquipmentAllocationStatusEnum.rejected.getCode())) {
            equipmentAllocationDO.setAllocationStatus(EquipmentAllocationStatusEnum.rejected.getMsg());
        }
        if (status.equals(EquipmentAllocationStatusEnum.transfer.getCode())) {
            equipmentAllocationDO.setAllocationStatus(EquipmentAllocationStatusEnum.transfer.getMsg());
        }
        if (status.equals(EquipmentAllocationStatusEnum.inReview.getCode())) {
            equipmentAllocationDO.setAllocationStatus(EquipmentAllocationStatusEnum.inReview.getMsg());
        }
        equipmentAllocationDO.setUpdateTime(new Date());
        updateById(equipmentAllocationDO);
    }

    /**
     * Returns the header copied into a VO, plus its detail rows converted to DTOs. An id with no
     * record throws, because Spring's BeanUtils.copyProperties rejects a null source.
     */
    @Override
    public EquipmentAllocationVO selectEquipmentAllocationDetail(Long id) {
        EquipmentAllocationVO equipmentAllocationVO = new EquipmentAllocationVO();
        EquipmentAllocationDO equipmentAllocationDO = getById(id);
        BeanUtils.copyProperties(equipmentAllocationDO, equipmentAllocationVO);
        // 根据表单明细mainId去查从表
        LambdaQueryWrapper<EquipmentAllocationDetailDO> wrapper = new LambdaQueryWrapper<>();
        // Details belong to a header through mainId, which holds the header id.
        wrapper.eq(EquipmentAllocationDetailDO::getMainId, id);
        List<EquipmentAllocationDetailDO> equipmentAllocationDetailDOList = equipmentAllocationDetailService.list(wrapper);
        // A header with no detail rows returns the header data without a detail list.
        if (ObjectUtil.isNotEmpty(equipmentAllocationDetailDOList)) {
            // 转换成DTO
            List<EquipmentAllocationDetailDTO> equipmentAllocationDetailDTOList = equipmentAllocationDetailDOList.stream().map(
                    m -> {
                        EquipmentAllocationDetailDTO equipmentAllocationDetailDTO = new EquipmentAllocationDetailDTO();
                        BeanUtils.copyProperties(m, equipmentAllocationDetailDTO);
                        return equipmentAllocationDetailDTO;
                    }
            ).collect(Collectors.toList());
            equipmentAllocationVO.setEquipmentAllocationDetailDTOList(equipmentAllocationDetailDTOList);
            return equipmentAllocationVO;
        } else {
            // Callers get the header fields whenever there are no details.
            return equipmentAllocationVO;
        }
    }

    /**
     * Uses the same filters as the paged query, including the optional id list, but loads every
     * match with no paging. With no matches, the workbook still has the title and column headers
     * and no data rows.
     */
    @Override
    public void exportEquipmentAllocation(EquipmentAllocationQuery equipmentAllocationQuery, HttpServletResponse response) throws IOException {
        //查询所有的数据，不分页
        LambdaQueryWrapper<EquipmentAllocationDO> wrapper = getWrapper(equipmentAllocationQuery);
        List<EquipmentAllocationDO> equipmentAllocationDOList = list(wrapper);
        List<EquipmentAllocationExportVO> equipmentAllocationExportVOList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(equipmentAllocationDOList)) {
            equipmentAllocationExportVOList = equipmentAllocationDOList.stream().map(
                    equipmentAllocationDO -> {
                        EquipmentAllocationExportVO equipmentAllocationExportVO = new EquipmentAllocationExportVO();
                        BeanUtils.copyProperties(equipmentAllocationDO, equipmentAllocationExportVO);
                        return equipmentAllocationExportVO;
                    }
            ).collect(Collectors.toList());
        }
        //利用poi完成导出
        Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("设备调拨", "设备调拨", ExcelType.XSSF), EquipmentAllocationExportVO.class, equipmentAllocationExportVOList);
        //文件名称，按照“设备调拨-年月日”的格式导出
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The download name is the fixed prefix followed by the current day in yyyy-MM-dd form.
        ExcelUtil.ExcelExport(response, workbook, "设备调拨-" + dateFormat.format(date));
    }

    /**
     * Overwrites the loaded header with the DTO and puts it back into review. It then upserts the
     * given details under the same header id. Detail rows left out of the DTO list are neither
     * deleted nor changed, and a null detail list throws when it is streamed.
     */
    @Override
    public void executiveEditor(EquipmentAllocationDTO equipmentAllocationDTO) {
        Long id = equipmentAllocationDTO.getId();
        EquipmentAllocationDO equipmentAllocationDO = getById(id);
        // Spring's copyProperties also copies null values, so any field left null in the DTO
        // clears the stored value.
        BeanUtils.copyProperties(equipmentAllocationDTO, equipmentAllocationDO);
        equipmentAllocationDO.setUpdateTime(new Date());
        // Editing always moves the record back to in-review, whatever status it had before.
        equipmentAllocationDO.setAllocationStatus(EquipmentAllocationStatusEnum.inReview.getMsg());//设备调拨执行编辑后，改变其状态为审核中
        updateById(equipmentAllocationDO);
        //从表的保存
        //获取从表的集合
        List<EquipmentAllocationDetailDTO> equipmentAllocationDetailDTOList = equipmentAllocationDTO.getEquipmentAllocationDetailDTOList();
        //转换成DO集合
        List<EquipmentAllocationDetailDO> equipmentAllocationDetailDOList = equipmentAllocationDetailDTOList.stream().map(
                m -> {
                    EquipmentAllocationDetailDO equipmentAllocationDetailDO = new EquipmentAllocationDetailDO();
                    BeanUtils.copyProperties(m, equipmentAllocationDetailDO);
                    equipmentAllocationDetailDO.setUpdateTime(new Date());
                    // Only updateTime and mainId are set here. Rows with an id are updated by
                    // saveOrUpdateBatch, and rows without one are inserted.
                    equipmentAllocationDetailDO.setMainId(id);
                    return equipmentAllocationDetailDO;
                }
        ).collect(Collectors.toList());
        //保存
        equipmentAllocationDetailService.saveOrUpdateBatch(equipmentAllocationDetailDOList);
    }

    /**
     * Writes the caller's object by its id, so the caller must supply the id. The literal "已取消" is
     * the text the completed-process check in workFromCallBack compares against.
     */
    @Override
    public void cancelAllocation(EquipmentAllocationDO equipmentAllocationDO) {
        equipmentAllocationDO.setAllocationStatus("已取消");
        equipmentAllocationDO.setUpdateTime(new Date());
        updateById(equipmentAllocationDO);
    }

    /**
     * Only the id is taken from the DTO; the stored record is reloaded and marked with the literal
     * "已完成".
     */
    @Override
    public void executionCompleted(EquipmentAllocationDTO equipmentAllocationDTO) {
        EquipmentAllocationDO equipmentAllocationDO = getById(equipmentAllocationDTO.getId());
        equipmentAllocationDO.setAllocationStatus("已完成");
        equipmentAllocationDO.setUpdateTime(new Date());
        updateById(equipmentAllocationDO);
    }

    /**
     * Returns the incoming project of every header, one entry per record, with duplicates and
     * nulls kept, in the order list() returns them.
     */
    @Override
    public List<String> getInProjectList() {
        List<EquipmentAllocationDO> equipmentAllocationDOList = list();
        List<String> inProjectList = equipmentAllocationDOList.stream().map(
                m -> {
                    return m.getInProject();
                }
        ).collect(Collectors.toList());
        return inProjectList;
    }

    /**
     * Same as getInProjectList but for the outgoing project: one entry per record, duplicates and
     * nulls kept.
     */
    @Override
    public List<String> getOutProjectList() {
        List<EquipmentAllocationDO> equipmentAllocationDOList = list();
        List<String> outProjectList = equipmentAllocationDOList.stream().map(
                m -> {
                    return m.getOutProject();
                }
        ).collect(Collectors.toList());
        return outProjectList;
    }

    /**
     * Handles events from the process started for "gczg" users' records, looked up by the business
     * key. If no header has that id, the first status setter throws.
     */
    @Override
    public void workFromCallBack(WorkFlowCallBackVO callBackVO) {

        String event = callBackVO.getEvent();
        EquipmentAllocationDO byId = getById(callBackVO.getBody().getBusinessKey());
        // EnMapper labels the switch so the cancelled check can leave it directly.
        // PROCESS_COMPLETED: a record already "已取消" stays cancelled, anything else becomes "调拨中".
        // PROCESS_CANCELLED: the record becomes "已取消".
        EnMapper:
        switch (WorkFlowCallBackVO.EventEnum.of(event)) {
            // The login user is only printed. The start event always puts the record back into
            // review.
            case PROCESS_STARTED:
                // 流程开始后，状态更新为审核中
                LoginUser loginUser = UserUtils.getLoginUser();
                System.out.println(loginUser);
                byId.setAllocationStatus("审核中");
                updateById(byId);
                break;
            case PROCESS_CANCELLED:
                byId.setAllocationStatus("已取消");
                updateById(byId);
                break;
            case PROCESS_COMPLETED:
                // 流程结束后，未取消的调拨状态更新为调拨中
                // Compares against the literal "已取消" set by cancelAllocation and by approveStatus
                // 4. If that text changes in one place and not the other, a cancelled allocation
                // is overwritten with "调拨中" when the process ends. A null status throws here.
                if (byId.getAllocationStatus().equals("已取消")) {
                    break EnMapper;
                }
                byId.setAllocationStatus("调拨中");
                updateById(byId);
                break;
            case TASK_COMPLETED:
                // 获取流程变量
                Map<String, Object> taskVariables = callBackVO.getBody().getTaskVariables();
                // A null variable map throws here, while an empty map changes nothing.
                // approveStatus 2 sets in-review and 4 sets cancelled, and any other value leaves
                // the status as it is. A missing approveStatus throws when it is unboxed for the
                // comparison, and a value that is not an Integer fails the cast.
                if (taskVariables.size() > 0) {
                    Integer approveStatus = (Integer) taskVariables.get("approveStatus");
                    if (2 == approveStatus) {
                        byId.setAllocationStatus("审核中");
                        updateById(byId);
                    } else if (4 == approveStatus) {
                        byId.setAllocationStatus("已取消");
                        updateById(byId);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds the next WZRK- inbound number from the most recently created inbound record whose
     * number contains "WZRK-". The date part is always today's date. The counter carries on from
     * the last three characters, so "…-041" yields today's date plus "-042".
     */
    public String getInWarehouseManagementNumber() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        LambdaQueryWrapper<InWarehouseManagementDO> wrappers = new LambdaQueryWrapper<>();
        wrappers.like(InWarehouseManagementDO::getInWarehouseNumber, "WZRK-");
        wrappers.orderByDesc(InWarehouseManagementDO::getCreateTime);
        List<InWarehouseManagementDO> inWarehouseManagementDOList = inWarehouseManagementService.list(wrappers);
        if (ObjectUtil.isEmpty(inWarehouseManagementDOList)) {
            return "WZRK-" + simpleDateFormat.format(date) + "-001";
        } else {
            // 获取最近的编号
            String recentInWarehouseNumber = inWarehouseManagementService.list(wrappers).get(0).getInWarehouseNumber();
            // 截取编号最后三位
            String substring = recentInWarehouseNumber.substring(recentInWarehouseNumber.length() - 3);
            // 生成最后三位编号
            String threeNumber = incrementString(substring);
            return "WZRK-" + simpleDateFormat.format(date) + "-" + threeNumber;
        }

    }

    /**
     * Keeper-process events: only the start event and task approval value 2 change the record,
     * both setting in-review. Process completion and cancellation leave the status as it is, and
     * this handler has no path that cancels a record.
     */
    @Override
    public void workFromCallBackKeeper(WorkFlowCallBackVO callBackVO) {
        String event = callBackVO.getEvent();
        EquipmentAllocationDO byId = getById(callBackVO.getBody().getBusinessKey());
        switch (WorkFlowCallBackVO.EventEnum.of(event)) {
            case PROCESS_STARTED:
                // 流程开始后，状态更新为审核中
                LoginUser loginUser = UserUtils.getLoginUser();
                System.out.println(loginUser);
                byId.setAllocationStatus("审核中");
                updateById(byId);
                break;
            case PROCESS_COMPLETED:
            case PROCESS_CANCELLED:
                break;
            case TASK_COMPLETED:
                // 获取流程变量
                Map<String, Object> taskVariables = callBackVO.getBody().getTaskVariables();
                // Same variable rules as workFromCallBack: a null map or a missing approveStatus
                // throws, and values other than 2 are ignored here.
                if (taskVariables.size() > 0) {
                    Integer approveStatus = (Integer) taskVariables.get("approveStatus");
                    if (2 == approveStatus) {
                        byId.setAllocationStatus("审核中");
                        updateById(byId);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each condition is added only when its query value is non-empty. Allocation number, applicant
     * and subject use substring matching. Projects and status must match exactly, and the transfer
     * date range includes both ends. Results are always newest created first.
     */
    private LambdaQueryWrapper getWrapper(EquipmentAllocationQuery equipmentAllocationQuery) {
        LambdaQueryWrapper<EquipmentAllocationDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(ObjectUtil.isNotEmpty(equipmentAllocationQuery.getIds()), EquipmentAllocationDO::getId, equipmentAllocationQuery.getIds())
                .like(ObjectUtil.isNotEmpty(equipmentAllocationQuery.getAllocationNumber()), EquipmentAllocationDO::getAllocationNumber, equipmentAllocationQuery.getAllocationNumber())
                .like(ObjectUtil.isNotEmpty(equipmentAllocationQuery.getTransfereeApplicants()), EquipmentAllocationDO::getTransfereeApplicants, equipmentAllocationQuery.getTransfereeApplicants())
                .like(ObjectUtil.isNotEmpty(equipmentAllocationQuery.getSubjectName()), EquipmentAllocationDO::getSubjectName, equipmentAllocationQuery.getSubjectName())
                .eq(ObjectUtil.isNotEmpty(equipmentAllocationQuery.getOutProject()), EquipmentAllocationDO::getOutProject, equipmentAllocationQuery.getOutProject())
                .eq(ObjectUtil.isNotEmpty(equipmentAllocationQuery.getInProject()), EquipmentAllocationDO::getInProject, equipmentAllocationQuery.getInProject())
                .ge(ObjectUtil.isNotEmpty(equipmentAllocationQuery.getTransferStartDate()), EquipmentAllocationDO::getTransferDate, equipmentAllocationQuery.getTransferStartDate())
                .le(ObjectUtil.isNotEmpty(equipmentAllocationQuery.getTransferEndDate()), EquipmentAllocationDO::getTransferDate, equipmentAllocationQuery.getTransferEndDate())
                .eq(ObjectUtil.isNotEmpty(equipmentAllocationQuery.getAllocationStatus()), EquipmentAllocationDO::getAllocationStatus, equipmentAllocationQuery.getAllocationStatus())
                .orderByDesc(EquipmentAllocationDO::getCreateTime);
        return wrapper;
    }

    /**
     * Takes the most recently created header whose number contains "WZDB-" and increments its last
     * three characters. It then attaches them to today's date, so a latest "…-007" gives today's
     * date plus "-008". The counter does not restart when the date changes, and with no prior
     * numbers the result ends in "-001".
     */
    public String getGenerateAllocationNumber() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        LambdaQueryWrapper<EquipmentAllocationDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.like(EquipmentAllocationDO::getAllocationNumber, "WZDB-")
                .orderByDesc(EquipmentAllocationDO::getCreateTime);
        if (ObjectUtil.isEmpty(list(wrapper))) {
            return "WZDB-" + simpleDateFormat.format(date) + "-001";
        } else {
            // 获取最近的编号
            String recentAllocationNumber = list(wrapper).get(0).getAllocationNumber();
            // 截取编号最后三位
            String substring = recentAllocationNumber.substring(recentAllocationNumber.length() - 3);
            // 生成最后三位编号
            String threeNumber = incrementString(substring);
            return "WZDB-" + simpleDateFormat.format(date) + "-" + threeNumber;
        }
    }

    /**
     * Strips hyphens, parses the rest as an int, adds one and pads it to three digits. For
     * example, "009" becomes 9, then 10, then "010". "999" becomes "1000", which is four
     * characters, and any non-digit character makes parseInt throw NumberFormatException.
     */
    public String incrementString(String numberString) {
        // 去掉"-"后解析为数字
        int number = Integer.parseInt(numberString.replaceAll("-", ""));
        number++;
        // 将叠加后的数字格式化为3位数字字符串
        return String.format("%03d", number);
    }

    /**
     * Finds the header id through the allocation number, then inserts every detail as a new row
     * with isDeleted 0, fresh timestamps and that mainId. An empty number drops the filter, so
     * getOne would match all headers. A null detail list throws when it is streamed.
     */
    private void saveEquipmentAllocationDetail(List<EquipmentAllocationDetailDTO> equipmentAllocationDetailDTOList,
                                               String allocationNumber) {
        //根据设备调拨编号查询主表，获取主表的主键id
        LambdaQueryWrapper<EquipmentAllocationDO> wrapper = new LambdaQueryWrapper<EquipmentAllocationDO>()
                .eq(ObjectUtil.isNotEmpty(allocationNumber), EquipmentAllocationDO::getAllocationNumber, allocationNumber);
        // getOne expects exactly one header with this number. If the header is not found, the
        // getId() call below throws.
        EquipmentAllocationDO equipmentAllocationDO = getOne(wrapper);
        Long mainId = equipmentAllocationDO.getId();
        List<EquipmentAllocationDetailDO> equipmentAllocationDetailDOList = equipmentAllocationDetailDTOList.stream().map(
                m -> {
                    EquipmentAllocationDetailDO equipmentAllocationDetailDO = new EquipmentAllocationDetailDO();
                    BeanUtils.copyProperties(m, equipmentAllocationDetailDO);
                    equipmentAllocationDetailDO.setIsDeleted(0);
                    equipmentAllocationDetailDO.setCreateTime(new Date());
                    equipmentAllocationDetailDO.setUpdateTime(new Date());
                    equipmentAllocationDetailDO.setMainId(mainId);
                    return equipmentAllocationDetailDO;
                }
        ).collect(Collectors.toList());
        equipmentAllocationDetailService.saveBatch(equipmentAllocationDetailDOList);
    }

}
