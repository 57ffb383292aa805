/*
 * Serves the POST endpoints behind "/adoptionReturn" for requisition-and-return records. Paging,
 * creation, detail views, export and both workflow callbacks pass straight to
 * AdoptionReturnService. A few endpoints tie several services together: one starts the return
 * workflow for a single item, one marks the parent record returned once every item is returned,
 * and one turns an item into an equipment profit/loss record built from stock data. Every endpoint
 * except export catches any exception and answers R.fail with the exception's localized message,
 * so callers always get an R envelope rather than an error status.
 */
package com.ruoyi.controller.supply;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.supply.AdoptionReturnDTO;
import com.ruoyi.dto.supply.AdoptionReturnItemListDTO;
import com.ruoyi.entity.supply.AdoptionReturnDO;
import com.ruoyi.entity.supply.AdoptionReturnItemListDO;
import com.ruoyi.entity.supply.EquipmentProfitLossDO;
import com.ruoyi.entity.supply.EquipmentProfitLossMaterialListDO;
import com.ruoyi.entity.supply.StockListDO;
import com.ruoyi.enums.supply.AdoptionReturnStatusEnum;
import com.ruoyi.handle.supply.HandleInvoicingStatistics;
import com.ruoyi.query.supply.AdoptionReturnQuery;
import com.ruoyi.service.supply.AdoptionReturnItemListService;
import com.ruoyi.service.supply.AdoptionReturnService;
import com.ruoyi.service.supply.EquipmentProfitLossMaterialListService;
import com.ruoyi.service.supply.EquipmentProfitLossService;
import com.ruoyi.service.supply.MaterialCodeService;
import com.ruoyi.service.supply.StockListService;
import com.ruoyi.service.workFlow.ProcessDTO;
import com.ruoyi.service.workFlow.ProcessEnum;
import com.ruoyi.service.workFlow.WorkFlowService;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.SupplyUtils;
import com.ruoyi.vo.supply.AdoptionReturnVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 领用归还控制层
 *
 */
@RequestMapping("/adoptionReturn")
@RestController
@Api(tags = "领用归还")
public class AdoptionReturnController {

    /**
     * Used only by the export endpoint, which has no R result to carry a failure message.
     */
    private static final Logger log = LoggerFactory.getLogger(AdoptionReturnController.class);

    @Resource
    private AdoptionReturnService adoptionReturnService;
    @Resource
    private SupplyUtils supplyUtils;


    @Resource
    private EquipmentProfitLossService equipmentProfitLossService;

    @Resource
    private EquipmentProfitLossMaterialListService equipmentProfitLossMaterialListService;

    @Resource
    private MaterialCodeService materialCodeService;

    @Resource
    private StockListService stockListService;
    @Resource
    private AdoptionReturnItemListService adoptionReturnItemListService;





    @Resource
    private HandleInvoicingStatistics handleInvoicingStatistics;


    @Resource
    private WorkFlowService workFlowService;



    /*
     * 分页查询领用列表
     *
     */
    @PostMapping("/queryPageAdoptionReturn")
    @ApiOperation("分页查询领用列表")
    public R<PageResultVo<AdoptionReturnVO>> queryPageAdoptionReturn(@RequestBody AdoptionReturnQuery adoptionReturnQuery) {
        // The service builds the whole page, and its result is wrapped unchanged.
        try {
            PageResultVo<AdoptionReturnVO> adoptionReturnVOPageResultVo = adoptionReturnService.queryPageAdoptionReturn(adoptionReturnQuery);
            return R.ok(adoptionReturnVOPageResultVo);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /*
     * 新建领用
     *
     */
    @PostMapping("/addAdoptionReturn")
    @ApiOperation("新建领用")
    public R<String> addAdoptionReturn(@RequestBody AdoptionReturnDTO adoptionReturnDTO) {
        try {
            // The service decides success or failure and builds the R itself, so its result is
            // returned as is; only thrown exceptions are mapped here.
            return adoptionReturnService.addAdoptionReturn(adoptionReturnDTO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }





    /**
     * 修改子表归还
     */
    @PostMapping("/updateAdoptionReturnItemList")
    @ApiOperation("修改子表归还")
    public R<String> updateAdoptionReturnItemList(@RequestBody AdoptionReturnItemListDTO adoptionReturnItemListDTO) {
        try {
            // The request carries the item (child row) id, and the parent is found through that
            // row's mainId.
            AdoptionReturnItemListDO adoptionReturnItemListDO = adoptionReturnItemListService.getById(adoptionReturnItemListDTO.getId());
            // 修改主表状态为未完成
            Long id = adoptionReturnItemListDO.getMainId();
            AdoptionReturnDO adoptionReturnDO = adoptionReturnService.getById(id);
            // Status 1 is the value the inline comments call "unfinished"; the parent is saved at
            // once, before the workflow is started.
            adoptionReturnDO.setStatus(1);
            adoptionReturnService.updateById(adoptionReturnDO);

            // 修改子表状态为未完成
            adoptionReturnItemListDO.setStatus(1);
            // 发起工作流
            ProcessDTO processDTO = new ProcessDTO();
            // The business key and the start call both use the item id, so the workflow instance
            // is linked to this child row rather than to the parent.
            processDTO.setProcessInstanceName("归还流程");
            processDTO.setProjectName(adoptionReturnDO.getProjectName());
            processDTO.setBusinessKey(adoptionReturnItemListDTO.getId().toString());
            String processId = workFlowService.startProcess(ProcessEnum.construction_return, processDTO, adoptionReturnItemListDTO.getId().toString());
            System.out.println(processId);
            // The item's status 1 and its process instance id go into one updateById call, made
            // only after startProcess has returned an id.
            adoptionReturnItemListDO.setProcessInstId(processId);
            adoptionReturnItemListService.updateById(adoptionReturnItemListDO);
            return R.ok("true");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }






    /**
     * 归还物品
     */
    @PostMapping("/returnItem")
    @ApiOperation("归还物品")
    public R<String> returnItem(@RequestBody AdoptionReturnItemListDTO adoptionReturnItemListDTO) {
        try {
            LambdaQueryWrapper<AdoptionReturnDO> wrapper = new LambdaQueryWrapper<>();
            // The id in the item-list DTO is matched against the parent table's id, so callers
            // must send the parent record id to this endpoint.
            wrapper.eq(AdoptionReturnDO::getId, adoptionReturnItemListDTO.getId());
            AdoptionReturnDO adoptionReturnDO = adoptionReturnService.getOne(wrapper);
            if (ObjectUtil.isNotEmpty(adoptionReturnDO)){
                // 查出主表下的全部子表
                LambdaQueryWrapper<AdoptionReturnItemListDO> wrapper1 = new LambdaQueryWrapper<>();
                wrapper1.eq(AdoptionReturnItemListDO::getMainId, adoptionReturnDO.getId());
                List<AdoptionReturnItemListDO> adoptionReturnItemListDOS = adoptionReturnItemListService.list(wrapper1);
                // Items are only read here; their returnStatus values are expected to have been
                // set elsewhere beforehand.
                int totalCount = adoptionReturnItemListDOS.size();
                // An item counts as returned only when returnStatus is non-null and equals 0. For
                // example, items with statuses 0, 0 and null give 2 of 3, so the parent is left
                // unchanged.
                int returnedCount = adoptionReturnItemListDOS.stream().filter(f -> null != f.getReturnStatus() && f.getReturnStatus().equals(0)).collect(Collectors.toList()).size();
                // 当所有都是已归还的状态，主表状态为归还完毕，正常状态不变
                if (totalCount == returnedCount){
                    adoptionReturnDO.setReturnStatus(AdoptionReturnStatusEnum.returned.getMsg());
                    adoptionReturnDO.setUpdateTime(new Date());
                    adoptionReturnService.updateById(adoptionReturnDO);
                }
            }
            // The same success text is returned when no parent matches the id.
            return R.ok("归还成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }




    @PostMapping("/clickProfitAndLoss")
    @ApiOperation("点击损益")
    public R<String> clickProfitAndLoss(@RequestBody AdoptionReturnItemListDTO adoptionReturnItemListDTO) {
        try {
            // 查询子表数据并将其状态改为未完成
            AdoptionReturnItemListDO byId = adoptionReturnItemListService.getById(adoptionReturnItemListDTO.getId());
            byId.setStatus(1);
            adoptionReturnItemListService.updateById(byId);
            // The parent detail supplies the header fields: subject name, applicants as the
            // handler, and department.
            AdoptionReturnVO adoptionReturnVO = adoptionReturnService.selectAdoptionReturnDetail(byId.getMainId());
            List<AdoptionReturnItemListDO> adoptionReturnItemListVOList = new ArrayList<>();
            // A single-item list, so exactly one material line and one item are passed to the
            // profit/loss service.
            adoptionReturnItemListVOList.add(byId);

            // 生成多个损益材料列表
            // 损益管理新增一条数据
            if (ObjectUtil.isNotEmpty(adoptionReturnVO)) {
                EquipmentProfitLossDO equipmentProfitLossDO = new EquipmentProfitLossDO();
                equipmentProfitLossDO.setSubjectName(adoptionReturnVO.getSubjectName());
                equipmentProfitLossDO.setLossProfitType("调单损益");
                // SBSY-年-月-日-三码
                String generateEquipmentProfitLossNumber = getGenerateEquipmentProfitLossNumber();
                equipmentProfitLossDO.setNumber(generateEquipmentProfitLossNumber);
                equipmentProfitLossDO.setCreateTime(new Date());
                equipmentProfitLossDO.setAttn(adoptionReturnVO.getApplicants());
                equipmentProfitLossDO.setDepartment(adoptionReturnVO.getDepartment());
                List<EquipmentProfitLossMaterialListDO> equipmentProfitLossMaterialListDOList = new ArrayList<>();
                adoptionReturnItemListVOList.forEach(itemDO->{
                    //库存去查出对应的信息
                    StockListDO one = stockListService.getOne(new LambdaQueryWrapper<StockListDO>()
                            .eq(StockListDO::getMaterialId, itemDO.getMaterialId())
                    );
                    EquipmentProfitLossMaterialListDO equipmentProfitLossMaterialListDO = new EquipmentProfitLossMaterialListDO();
                    // Copies the same-named properties of the stock row that matches the item's
                    // material id. This includes its id, which is cleared further down.
                    BeanUtils.copyProperties(one,equipmentProfitLossMaterialListDO);
                    // The loss/profit quantity is the item's requisitioned count, not a quantity
                    // read from stock.
                    equipmentProfitLossMaterialListDO.setLossProfitQuantity(itemDO.getAdoptionCount());
                    equipmentProfitLossMaterialListDO.setCreateTime(new Date());
                    equipmentProfitLossMaterialListDO.setUpdateTime(new Date());
                    // mainId is set to the requisition record's id, not to the profit/loss header
                    // id, which is not known yet.
                    equipmentProfitLossMaterialListDO.setMainId(adoptionReturnVO.getId());
                    equipmentProfitLossMaterialListDO.setIsDeleted(0);
                    // The id copied from the stock row is cleared so that the line is stored as a
                    // new row.
                    equipmentProfitLossMaterialListDO.setId(null);
                    equipmentProfitLossMaterialListDOList.add(equipmentProfitLossMaterialListDO);
                });

                // The service receives the header, the material lines and the source item together
                // and does all persisting of profit/loss data.
                equipmentProfitLossService.clickProfitAndLoss(equipmentProfitLossDO,equipmentProfitLossMaterialListDOList,adoptionReturnItemListVOList);
            }
            // Returned even when the parent detail was empty and no profit/loss record was built.
            return R.ok("生成损益成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }



    /*
     * 查看详情
     *
     */
    @PostMapping("/queryAdoptionReturnDetail")
    @ApiOperation("查看详情")
    public R<AdoptionReturnVO> queryAdoptionReturnDetail(@RequestBody AdoptionReturnDTO adoptionReturnDTO) {
        try {
            // An empty id is rejected before any query runs, and the same check guards the two
            // item-detail endpoints below.
            if (ObjectUtil.isEmpty(adoptionReturnDTO.getId())) {
                return R.fail("id不能为空");
            }
            AdoptionReturnVO adoptionReturnVO = adoptionReturnService.selectAdoptionReturnDetail(adoptionReturnDTO.getId());
            return R.ok(adoptionReturnVO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /*
     * 查看子归还详情
     *
     */
    @PostMapping("/getAdoptionReturnItemList")
    @ApiOperation("查看子归还详情")
    public R<AdoptionReturnVO> getAdoptionReturnItemList(@RequestBody AdoptionReturnDTO adoptionReturnDTO) {
        try {
            if (ObjectUtil.isEmpty(adoptionReturnDTO.getId())) {
                return R.fail("id不能为空");
            }
            // Delegates the item-level view for the given parent id to the service.
            AdoptionReturnVO adoptionReturnItemList = adoptionReturnService.getAdoptionReturnItemList(adoptionReturnDTO.getId());
            return R.ok(adoptionReturnItemList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }


    /*
     * 子归还详情
     *
     */
    @PostMapping("/selectAdoptionReturnItemList")
    @ApiOperation("子归还详情")
    public R<AdoptionReturnVO> selectAdoptionReturnItemList(@RequestBody AdoptionReturnDTO adoptionReturnDTO) {
        try {
            if (ObjectUtil.isEmpty(adoptionReturnDTO.getId())) {
                return R.fail("id不能为空");
            }
            // Delegates to the service's item-list detail query for the same id.
            AdoptionReturnVO adoptionReturnVO = adoptionReturnService.selectAdoptionReturnItemList(adoptionReturnDTO.getId());
            return R.ok(adoptionReturnVO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /*
     * 导出
     *
     */
    @PostMapping("/exportAdoptionReturn")
    @ApiOperation("导出")
    public void exportAdoptionReturn(@RequestBody AdoptionReturnQuery adoptionReturnQuery, HttpServletResponse response) {
        try {
            // The service writes the file straight into the servlet response; this method returns
            // nothing itself.
            adoptionReturnService.exportAdoptionReturn(adoptionReturnQuery, response);
        } catch (Exception e) {
            // On failure only a log line is written, and the client gets whatever was already
            // written to the response.
            log.info("导出失败:{}", e.getLocalizedMessage());
        }
    }



    /**
     * 领用-工作流回调
     */
    @PostMapping("/callBack")
    @ApiOperation("领用-工作流回调")
    public R<String> workFromCallBack(@RequestBody WorkFlowCallBackVO vo) {
        try {
            // All handling of the workflow callback payload for the requisition flow happens in
            // the service.
            adoptionReturnService.workFromCallBack(vo);
            return R.ok("操作成功!");
        } catch (Exception e) {
            e.printStackTrace();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 归还-工作流回调
     */
    @PostMapping("/callBackReturn")
    @ApiOperation("归还-工作流回调")
    public R<String> workFromCallBackReturn(@RequestBody WorkFlowCallBackVO vo) {
        try {
            // Same as the requisition callback, but routed to the service's return-flow handler.
            adoptionReturnService.workFromCallBackReturn(vo);
            return R.ok("操作成功!");
        } catch (Exception e) {
            e.printStackTrace();
            return R.fail(e.getLocalizedMessage());
        }
    }




    /**
     * Builds the next profit/loss number from the most recently created record whose number
     * contains "SBSY-". The date part is always today, but the three-digit counter continues from
     * that latest record whatever its date, so it does not restart each day.
     */
    public String getGenerateEquipmentProfitLossNumber(){
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        LambdaQueryWrapper<EquipmentProfitLossDO> wrapper = new LambdaQueryWrapper<>();
        // A "like" match finds numbers containing "SBSY-" anywhere, not only at the start.
        wrapper.like(EquipmentProfitLossDO::getNumber, "SBSY-");
        // Sorting by creation time descending puts the newest record first, which is the one the
        // counter continues from.
        wrapper.orderByDesc(EquipmentProfitLossDO::getCreateTime);
        // With no matching records the counter starts at 001. Otherwise the same query runs a
        // second time to read the first row.
        if (ObjectUtil.isEmpty(equipmentProfitLossService.list(wrapper))){
            return "SBSY-"+simpleDateFormat.format(date)+"-001";
        }else {
            String recentEquipmentProfitLossNumber = equipmentProfitLossService.list(wrapper).get(0).getNumber();
            // Takes the last three characters of the latest number; for "SBSY-...-007" this gives
            // "007".
            String substring = recentEquipmentProfitLossNumber.substring(recentEquipmentProfitLossNumber.length() - 3);
            String threeNumber = incrementString(substring);
            // The new counter is joined to today's date, e.g. "007" becomes "SBSY-<today>-008".
            return "SBSY-"+simpleDateFormat.format(date)+"-"+threeNumber;
        }
    }

    /**
     * Removes any '-' characters, parses the rest as an int, adds one and pads to at least three
     * digits. For example "007" gives "008", and "999" gives "1000" because %03d only sets a
     * minimum width; input that is not numeric throws NumberFormatException.
     */
    public String incrementString(String numberString) {
        // Parse the input string as an integer
        int number = Integer.parseInt(numberString.replaceAll("-", ""));
        // Increment the number by 1
        number++;
        // Format the incremented number as a three-digit string with leading zeros
        String incrementedNumberString = String.format("%03d", number);
        return incrementedNumberString;
    }


}
