/*
 * Exposes the equipment profit-and-loss HTTP endpoints, and each one delegates to
 * EquipmentProfitLossService, InWarehouseManagementService or MaterialCodeService. Endpoints that
 * return data wrap the service result in R.ok and turn any exception into R.fail with its
 * localized message, so callers get a failure body rather than an error status. The two export
 * endpoints write a workbook straight to the servlet response and only log failures. Before add
 * and update hand the DTO to the service, they check each enabled material line's comma-separated
 * unique codes against the material code table.
 */
package com.ruoyi.controller.supply;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.supply.EquipmentProfitLossDTO;
import com.ruoyi.dto.supply.EquipmentProfitLossMaterialListDTO;
import com.ruoyi.entity.supply.EquipmentProfitLossMaterialListDO;
import com.ruoyi.entity.supply.MaterialCodeDo;
import com.ruoyi.handle.supply.HandleInvoicingStatistics;
import com.ruoyi.query.supply.EquipmentProfitLossQuery;
import com.ruoyi.service.supply.EquipmentProfitLossService;
import com.ruoyi.service.supply.InWarehouseManagementService;
import com.ruoyi.service.supply.MaterialCodeService;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.supply.EquipmentProfitLossVO;
import com.ruoyi.vo.supply.InWarehouseManagementVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备损益
 */
@RequestMapping("/equipmentProfitLoss")
@RestController
@Api(tags = "设备损益")
public class EquipmentProfitLossController {
    /**
     * Used only by the two export endpoints, which cannot return an R body and so record failures
     * here instead.
     */
    private final static Logger log = LoggerFactory.getLogger(EquipmentProfitLossController.class);

    @Resource
    private EquipmentProfitLossService equipmentProfitLossService;
    @Resource
    private MaterialCodeService materialCodeService;
    @Resource
    private InWarehouseManagementService inWarehouseManagementService;

    @Resource
    private HandleInvoicingStatistics handleInvoicingStatistics;

    /**
     * 分页查询
     */
    @PostMapping("/pageList")
    @ApiOperation(value = "分页查询")
    public R<PageResultVo<EquipmentProfitLossVO>> pageList(@RequestBody EquipmentProfitLossQuery equipmentProfitLossQuery) {
        // The service builds the page from the query. Any exception becomes R.fail with its
        // localized message instead of propagating.
        try {
            PageResultVo<EquipmentProfitLossVO> equipmentProfitLossVOPageResultVo = equipmentProfitLossService.pageList(equipmentProfitLossQuery);
            return R.ok(equipmentProfitLossVOPageResultVo);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 获取经办人列表
     */
    @GetMapping("/getAttnList")
    @ApiOperation(value = "获取经办人列表")
    public R<List<String>> getAttnList() {
        try {
            List<String> attnList = equipmentProfitLossService.getAttnList();
            return R.ok(attnList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 导出
     *
     * @param equipmentProfitLossQuery
     * @param response
     */
    @PostMapping("/exportExcel")
    @ApiOperation(value = "导出")
    public void exportExcel(@RequestBody EquipmentProfitLossQuery equipmentProfitLossQuery, HttpServletResponse response) {
        // The service writes the file into the response itself. A failure is only logged as JSON,
        // so no failure body is produced here for the client.
        try {
            equipmentProfitLossService.exportExcel(equipmentProfitLossQuery, response);
        } catch (Exception e) {
            log.error("导出失败:{}", JSON.toJSON(e));
        }
    }

    /**
     * 物资导出
     *
     * @param equipmentProfitLossDTO
     * @param response
     */
    @PostMapping("/getMaterialListExcel")
    @ApiOperation(value = "物资导出")
    public void getMaterialListExcel(@RequestBody EquipmentProfitLossDTO equipmentProfitLossDTO, HttpServletResponse response) {
        // Exports the material lines of one record, loaded by id through the same service call the
        // detail endpoint uses.
        try {
        EquipmentProfitLossVO equipmentProfitLossVO = equipmentProfitLossService.queryDetail(equipmentProfitLossDTO.getId());
        // The exported rows are the material-list entities held on the detail view object, laid
        // out by the annotations of EquipmentProfitLossMaterialListDO.
        List<EquipmentProfitLossMaterialListDO> equipmentProfitLossMaterialListDOList = equipmentProfitLossVO.getEquipmentProfitLossMaterialListDOList();
        //注释三个参数,表格名,标签名,导出的版本格式
        Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("关联入库单:物资", "关联入库单:物资", ExcelType.XSSF), EquipmentProfitLossMaterialListDO.class, equipmentProfitLossMaterialListDOList);
        //生成excel表格包含标题和时间后缀
        Date date = new Date();
        // The file name ends with the server's current date at day precision, so two exports on
        // the same day get the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ExcelUtil.ExcelExport(response, workbook, "关联入库单:物资-" + dateFormat.format(date));
        } catch (Exception e) {
            log.error("导出失败:{}", JSON.toJSON(e));
        }
    }

    /**
     * 查询详情
     *
     * @param equipmentProfitLossDTO
     * @return
     */
    @PostMapping("/queryDetail")
    @ApiOperation(value = "查看详情")
    public R<EquipmentProfitLossVO> queryDetail(@RequestBody EquipmentProfitLossDTO equipmentProfitLossDTO) {
        try {
            // Returns the full record for the given id. The material export above calls this same
            // service method.
            EquipmentProfitLossVO equipmentProfitLossVO = equipmentProfitLossService.queryDetail(equipmentProfitLossDTO.getId());
            return R.ok(equipmentProfitLossVO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 查看子损益详情
     *
     * @param equipmentProfitLossDTO
     * @return
     */
    @PostMapping("/getEquipmentProfitLossMaterialListDOs")
    @ApiOperation(value = "查看子损益详情")
    public R<EquipmentProfitLossVO> getEquipmentProfitLossMaterialListDOs(@RequestBody EquipmentProfitLossDTO equipmentProfitLossDTO) {
        try {
            // Uses the service's getEquipmentProfitLossVO rather than queryDetail, although it is
            // also looked up only by the DTO id.
            EquipmentProfitLossVO equipmentProfitLossVO = equipmentProfitLossService.getEquipmentProfitLossVO(equipmentProfitLossDTO.getId());
            return R.ok(equipmentProfitLossVO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 新增损益
     *
     * @param equipmentProfitLossDTO
     * @return
     */
    @PostMapping("/add")
    @ApiOperation(value = "新增损益")
    public R<String> add(@RequestBody EquipmentProfitLossDTO equipmentProfitLossDTO) {
        try {
            // Validation runs only when the request carries material lines. A null or empty list
            // goes straight to the service add.
            List<EquipmentProfitLossMaterialListDTO> equipmentProfitLossMaterialListDTOList = equipmentProfitLossDTO.getEquipmentProfitLossMaterialListDTOList();
            if (ObjectUtil.isNotEmpty(equipmentProfitLossMaterialListDTOList)){
                // Only lines whose oneYardPerObject is exactly "启用" are validated, and a null
                // value is filtered out as well. The reassignment affects only this loop: the DTO
                // passed to the service still holds every line, including the unchecked ones.
                equipmentProfitLossMaterialListDTOList = equipmentProfitLossMaterialListDTOList.stream().filter(f -> "启用".equals(f.getOneYardPerObject())).collect(Collectors.toList());
                for (EquipmentProfitLossMaterialListDTO materialListDTO : equipmentProfitLossMaterialListDTOList) {
                    // An empty unique-code collection is rejected only when the actual warehousing
                    // quantity is non-zero. With a quantity of 0, an empty collection skips the
                    // line.
                    if (StringUtils.isEmpty(materialListDTO.getUniqueCodeCollection()) && materialListDTO.getActualWarehouseingQuantity() != 0) {
                        // Lines are checked in request order, and the first failing line ends the
                        // whole request before anything is saved.
                        return R.fail("新增损益失败,唯一码采集数据为空");
                    } else if (StringUtils.isEmpty(materialListDTO.getUniqueCodeCollection())) {
                        continue;
                    } else {
                        // Codes are comma-separated with no trimming, so "A, B" yields "A" and "
                        // B". Splitting a non-null string never gives an empty array; for example,
                        // "" gives [""]. A null or empty collection does not reach this split.
                        List<String> strings = Arrays.asList(materialListDTO.getUniqueCodeCollection().split(","));
                        // Loads the material code rows whose code is one of the submitted codes,
                        // so materialCode holds the subset that already exists.
                        List<MaterialCodeDo> materialCodes = materialCodeService.list(new QueryWrapper<MaterialCodeDo>().in("material_code", strings));
                        List<String> materialCode = materialCodes.stream().map(m -> m.getMaterialCode()).collect(Collectors.toList());
                        // Catches the comma-only case described above, where the split leaves no
                        // codes even though the raw string was non-empty.
                        if (ObjectUtil.isEmpty(strings)) {
                            return R.fail("新增损益失败,唯一码采集数据为空");
                        }
                        // The set removes repeats, so a size difference means a duplicate. For
                        // example, "A,B,A" gives 3 strings but a set of 2 and is rejected.
                        Set<String> set = new HashSet<>(strings);//去重后的
                        if (strings.size() != set.size()) {
                            return R.fail("新增损益失败,唯一码存在重复数据");
                        } else if (materialListDTO.getLossProfitQuantity() != strings.size()) {
                            return R.fail("新增损益失败,损益数量与采集唯一码数量不一致");
                        } else {
                            //关联入库单且为"损"时,已登记的唯一码必须全部存在;其余情况唯一码不得已存在
                            if ("yes".equals(equipmentProfitLossDTO.getIsRelated()) && "损".equals(materialListDTO.getLossProfitWay())) {
                                // containsAll is a quick pass. When it fails, the loop reports the
                                // first submitted code absent from the table. For example, with
                                // codes [A, B, C] and existing [A, C], the message names B.
                                if (!materialCode.containsAll(strings)) {
                                    for (String uniqueCode : strings) {
                                        if (!materialCode.contains(uniqueCode)) {
                                            return R.fail("新增损益失败，物资名称：" + materialListDTO.getMaterialName() + ",唯一采集码：" + uniqueCode + ",不存在");
                                        }
                                    }
                                }

                            } else {
                                // In every other case, any submitted code found in the table is a
                                // failure. The message lists all found codes in List form, for
                                // example "[A, C]".
                                if (ObjectUtil.isNotEmpty(materialCode)) {
                                    return R.fail("新增损益失败，物资名称：" + materialListDTO.getMaterialName() + ",唯一采集码：" + materialCode + "已存在");
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when every enabled line passed or was skipped. Persistence is entirely
            // up to the service.
            equipmentProfitLossService.add(equipmentProfitLossDTO);
            return R.ok("新增成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 驳回修改损益
     *
     * @param equipmentProfitLossDTO
     * @return
     */
    @PostMapping("/update")
    @ApiOperation(value = "驳回修改损益")
    public R<String> update(@RequestBody EquipmentProfitLossDTO equipmentProfitLossDTO) {
        try {
            // Applies exactly the same line filter and unique-code rules as add before calling the
            // service update.
            List<EquipmentProfitLossMaterialListDTO> equipmentProfitLossMaterialListDTOList = equipmentProfitLossDTO.getEquipmentProfitLossMaterialListDTOList();
            if (ObjectUtil.isNotEmpty(equipmentProfitLossMaterialListDTOList)){
                equipmentProfitLossMaterialListDTOList = equipmentProfitLossMaterialListDTOList.stream().filter(f -> "启用".equals(f.getOneYardPerObject())).collect(Collectors.toList());
                for (EquipmentProfitLossMaterialListDTO materialListDTO : equipmentProfitLossMaterialListDTOList) {
                    if (StringUtils.isEmpty(materialListDTO.getUniqueCodeCollection()) && materialListDTO.getActualWarehouseingQuantity() != 0) {
                        // The failure texts here and the success text below reuse add's "新增"
                        // wording, so clients cannot tell from the message which endpoint failed.
                        return R.fail("新增损益失败,唯一码采集数据为空");
                    } else if (StringUtils.isEmpty(materialListDTO.getUniqueCodeCollection())) {
                        continue;
                    } else {
                        // The same rules apply as in add: comma split, no trimming, and a null
                        // or empty collection is skipped above.
                        List<String> strings = Arrays.asList(materialListDTO.getUniqueCodeCollection().split(","));
                        List<MaterialCodeDo> materialCodes = materialCodeService.list(new QueryWrapper<MaterialCodeDo>().in("material_code", strings));
                        List<String> materialCode = materialCodes.stream().map(m -> m.getMaterialCode()).collect(Collectors.toList());
                        // As in add, this check only triggers for a comma-only collection that
                        // splits to nothing.
                        if (ObjectUtil.isEmpty(strings)) {
                            return R.fail("新增损益失败,唯一码采集数据为空");
                        }
                        Set<String> set = new HashSet<>(strings);//去重后的
                        if (strings.size() != set.size()) {
                            return R.fail("新增损益失败,唯一码存在重复数据");
                        } else if (materialListDTO.getLossProfitQuantity() != strings.size()) {
                            return R.fail("新增损益失败,损益数量与采集唯一码数量不一致");
                        } else {
                            //关联入库单且为"损"时,已登记的唯一码必须全部存在;其余情况唯一码不得已存在
                            if ("yes".equals(equipmentProfitLossDTO.getIsRelated()) && "损".equals(materialListDTO.getLossProfitWay())) {
                                // For a related inbound order and a loss line, every code must
                                // already exist, and the first missing one in input order is
                                // reported.
                                if (!materialCode.containsAll(strings)) {
                                    for (String uniqueCode : strings) {
                                        if (!materialCode.contains(uniqueCode)) {
                                            return R.fail("新增损益失败，物资名称：" + materialListDTO.getMaterialName() + ",唯一采集码：" + uniqueCode + ",不存在");
                                        }
                                    }
                                }

                            } else {
                                // Otherwise any code already in the table rejects the update,
                                // listing all matches.
                                if (ObjectUtil.isNotEmpty(materialCode)) {
                                    return R.fail("新增损益失败，物资名称：" + materialListDTO.getMaterialName() + ",唯一采集码：" + materialCode + "已存在");
                                }
                            }
                        }
                    }
                }
            }
            // Called only after all enabled lines pass validation. The DTO still carries its
            // unfiltered material list.
            equipmentProfitLossService.update(equipmentProfitLossDTO);
            return R.ok("新增成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 获取近2个月的入库单
     */
    @GetMapping("/getInWarehouseManagementOrder")
    @ApiOperation(value = "获取近2个月的入库单")
    public R<List<InWarehouseManagementVO>> getInWarehouseManagementOrder() {
        try {
            // Takes no parameters, so which inbound orders are returned is decided entirely inside
            // InWarehouseManagementService.
            List<InWarehouseManagementVO> inWarehouseManagementOrder = inWarehouseManagementService.getInWarehouseManagementOrder();
            return R.ok(inWarehouseManagementOrder);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 关联入库单：根据入库单Id获取物资列表:物资名称、物资规格、采购量、实际入库量、单价、总价
     */
    @PostMapping("/getMaterialList")
    @ApiOperation(value = "关联入库单：根据入库单Id获取物资列表:物资名称、物资规格、采购量、实际入库量、单价、总价")
    public R<List<EquipmentProfitLossMaterialListDTO>> getMaterialList(@RequestBody EquipmentProfitLossDTO equipmentProfitLossDTO) {
        try {
            // The material lines come from the inbound order whose id is in the DTO's
            // inWarehouseOrderID. The record id is not used here.
            List<EquipmentProfitLossMaterialListDTO> equipmentProfitLossMaterialListDTOList = inWarehouseManagementService.getMaterialList(equipmentProfitLossDTO.getInWarehouseOrderID());
            return R.ok(equipmentProfitLossMaterialListDTOList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 工作流回调
     *
     * @param vo
     * @return
     */
    @PostMapping("/callBack")
    @ApiOperation(value = "设备损益-工作流回调")
    public R<String> workFromCallBack(@RequestBody WorkFlowCallBackVO vo) {
        try {
            // Success is reported only after the service handles the workflow callback without
            // throwing. An exception is printed and returned as R.fail.
            equipmentProfitLossService.workFromCallBack(vo);
        } catch (Exception e) {
            e.printStackTrace();
            return R.fail(e.getLocalizedMessage());
        }
        return R.ok("操作成功!");
    }

    @PostMapping("/callBacktwo")
    @ApiOperation(value = "设备损益-工作流回调")
    public R<String> workFromCallBacktwo(@RequestBody WorkFlowCallBackVO vo) {
        try {
            // Has the same shape and API label as callBack but goes to the service's
            // workFromCallBacktwo, so the two paths differ only in what that service method does.
            equipmentProfitLossService.workFromCallBacktwo(vo);
        } catch (Exception e) {
            e.printStackTrace();
            return R.fail(e.getLocalizedMessage());
        }
        return R.ok("操作成功!");
    }
}
