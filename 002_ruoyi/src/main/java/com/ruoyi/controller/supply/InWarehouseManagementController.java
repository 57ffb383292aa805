/*
 * REST endpoints under /inWarehouseManagement for inbound warehouse records: paging, detail
 * lookup, Excel export, print counting, workflow callbacks and unique-code import and collection.
 * They pass requests to InWarehouseManagementService, SupplyUtils, MaterialCodeService and
 * HandleInvoicingStatistics. Most JSON endpoints catch any exception and return R.fail with its
 * localized message, while the export endpoints write the file straight into the response and only
 * log failures. Adding a record first checks each enabled detail line's unique codes against its
 * quantity, its purchase count and codes already stored, then saves. For the "设备回收" inbound type
 * it then passes the quantities on to the invoicing statistics.
 */
package com.ruoyi.controller.supply;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.HandlelnvoicingDto;
import com.ruoyi.dto.supply.InWarehouseManagementDTO;
import com.ruoyi.dto.supply.InWarehouseManagementDetailDTO;
import com.ruoyi.dto.supply.ProjectInformationDTO;
import com.ruoyi.dto.supply.PurchaseOrderDTO;
import com.ruoyi.entity.supply.MaterialCodeDo;
import com.ruoyi.entity.supply.PurchaseOrderDO;
import com.ruoyi.handle.supply.HandleInvoicingStatistics;
import com.ruoyi.query.supply.InWarehouseManagementQuery;
import com.ruoyi.service.supply.InWarehouseManagementService;
import com.ruoyi.service.supply.MaterialCodeService;
import com.ruoyi.service.supply.PurchaseOrderService;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.SupplyUtils;
import com.ruoyi.vo.supply.InWarehouseManagementDetailVO;
import com.ruoyi.vo.supply.InWarehouseManagementVO;
import com.ruoyi.vo.supply.MaterialApplicationOrderUnderListVO;
import com.ruoyi.vo.contract.WorkFlowCallBackVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 *入库管理
 */
@RequestMapping("/inWarehouseManagement")
@RestController
@Api( tags = "入库管理")
public class InWarehouseManagementController {

    private static final Logger log = LoggerFactory.getLogger(InWarehouseManagementController.class);

    @Resource
    private InWarehouseManagementService inWarehouseManagementService;
    @Resource
    private SupplyUtils supplyUtils;
    @Resource
    private HandleInvoicingStatistics handleInvoicingStatistics;
    @Resource
    private PurchaseOrderService purchaseOrderService;
    @Resource
    private MaterialCodeService materialCodeService;

    /**
     * Returns one page of inbound records built by the service from the query's filters.
     */
    @ApiOperation("入库管理分页查询")
    @PostMapping("/pageQueryInWarehouseManagement")
    public R<PageResultVo<InWarehouseManagementVO>> pageQueryInWarehouseManagement(@RequestBody InWarehouseManagementQuery inWarehouseManagementQuery){
        try {
            PageResultVo<InWarehouseManagementVO> inWarehouseManagementVOPageResultVo = inWarehouseManagementService.pageQueryInWarehouseManagement(inWarehouseManagementQuery);
            return R.ok(inWarehouseManagementVOPageResultVo);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }

    }

    /**
     * Returns nothing because the service writes the workbook into the response itself; a failure
     * is only logged at info level, so no error body is sent.
     */
    @ApiOperation("入库管理：导出")
    @PostMapping("/exportInWarehouseManagement")
    public void exportInWarehouseManagement(@RequestBody InWarehouseManagementQuery inWarehouseManagementQuery, HttpServletResponse response){
        try {
            inWarehouseManagementService.exportInWarehouseManagement(inWarehouseManagementQuery, response);
        } catch (Exception e) {
            log.info("导出失败：{}", e.getLocalizedMessage());
        }
    }


    /**
     * Each check returns on the first failing detail line before anything is saved, so a rejected
     * request persists nothing.
     */
    @ApiOperation("新增入库")
    @PostMapping("/addInWarehouseManagement")
    public R<String> addInWarehouseManagement(@RequestBody InWarehouseManagementDTO inWarehouseManagementDTO){
        try {
            List<InWarehouseManagementDetailDTO> inWarehouseManagementDetailDTOLists = inWarehouseManagementDTO.getInWarehouseManagementDetailDTOList();
            // A null or empty detail list skips every check and goes straight to the save.
            if (ObjectUtil.isNotEmpty(inWarehouseManagementDetailDTOLists)){
                //判断短码的数量和入库量是否相等
                inWarehouseManagementDetailDTOLists = inWarehouseManagementDetailDTOLists.stream().filter(f -> "启用".equals(f.getOneYardPerObject())).collect(Collectors.toList());
                for (InWarehouseManagementDetailDTO inWarehouseManagementDetailDTO : inWarehouseManagementDetailDTOLists) {
                    if (StringUtils.isEmpty(inWarehouseManagementDetailDTO.getUniqueCodeCollection())){
                        return R.fail("新增入库失败,唯一码采集数据为空");
                    }
                    // String.split drops trailing empty strings, so "A1,A2," gives two codes,
                    // while "A1,,A2" gives three, one of them empty.
                    List<String> list = Arrays.asList(inWarehouseManagementDetailDTO.getUniqueCodeCollection().split(","));
                    // Catches input made only of commas: ",," splits into an empty array, so it
                    // fails here even though the string itself was not empty.
                    if(ObjectUtil.isEmpty(list)){
                        return R.fail("新增入库失败,唯一码采集数据为空");
                    }
                    // Duplicates are found by comparing sizes: "A1,A2,A2" gives a list of 3 but a
                    // set of 2, so the request is rejected.
                    Set<String> set = new HashSet<>(list);
                    if(list.size() != set.size()){
                        return R.fail("新增入库失败,唯一码采集存在重复数据");
                    }
                    // The quantity must equal the number of codes, so with 3 codes only a quantity
                    // of 3 passes; a null quantity throws here and ends in the outer catch.
                    long nums= inWarehouseManagementDetailDTO.getActualWarehouseingQuantity().longValue();
                    if(nums != list.size()){
                        return R.fail("新增入库失败,实际入库数与唯一码采集数量不一致");
                    }
                    //判断材料唯一码是否已经导入
                    List<MaterialCodeDo> materialCode = materialCodeService.list(new QueryWrapper<MaterialCodeDo>().in("material_code", list));
                    if (ObjectUtil.isNotEmpty(materialCode)){
                        String codes=materialCode.stream().map(MaterialCodeDo::getMaterialCode).collect(Collectors.joining(","));
                        return R.fail("新增入库失败，物资名称："+inWarehouseManagementDetailDTO.getMaterialName()+",唯一采集码："+codes+",已存在");
                    }
                    // The purchase limit is checked only when a purchase count is present; a
                    // quantity equal to it passes, one above it fails.
                    if(null !=  inWarehouseManagementDetailDTO.getPurchaseCount()){
                        if (inWarehouseManagementDetailDTO.getPurchaseCount() < inWarehouseManagementDetailDTO.getActualWarehouseingQuantity()) {
                            return R.fail("入库量大于采购量，入库失败");
                        }
                    }
                }
            }
            // Reached only after every enabled line has passed, or when there were no lines.
            inWarehouseManagementService.addInWarehouseManagement(inWarehouseManagementDTO);
            if (inWarehouseManagementDTO.getInWarehouseType().equals("设备回收")){
                // A failure in the statistics update is printed and swallowed, so the add still
                // reports success once the record is saved.
                try {
                    List<HandlelnvoicingDto> list = new ArrayList<>();
                    List<InWarehouseManagementDetailDTO> inWarehouseManagementDetailDTOList = inWarehouseManagementDTO.getInWarehouseManagementDetailDTOList();
                    // Each detail line, including lines not enabled, becomes one entry carrying
                    // its quantity, its material id and the fixed type 6.
                    if (inWarehouseManagementDetailDTOList.size()>0){
                        inWarehouseManagementDTO.getInWarehouseManagementDetailDTOList().forEach(a->{
                            HandlelnvoicingDto dto = new HandlelnvoicingDto();
                            dto.setCount(a.getActualWarehouseingQuantity());
                            dto.setMaterialId(a.getMaterialId());
                            dto.setType(6);
                            list.add(dto);
                        });
                        handleInvoicingStatistics.updateOutWarehouseDataHandle(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return R.ok("新增成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }

    }



    /**
     * Logs the project name, but the order lookup uses only the project code.
     */
    @ApiOperation("获取关联项目下的采购订单列表")
    @PostMapping("/getLinkProjectPurchaseOrder")
    public R<List<PurchaseOrderDO>> getLinkProjectPurchaseOrder(@RequestBody ProjectInformationDTO projectInformationDTO){
        try {
            log.info("项目名称:{}", projectInformationDTO.getProjectName());
            List<PurchaseOrderDO> purchaseOrderUnderListVOList=  supplyUtils.getLinkProjectPurchaseOrder(projectInformationDTO.getProjectCode());
            return R.ok(purchaseOrderUnderListVOList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }

    }



    /**
     * Takes no input and returns whatever list SupplyUtils builds.
     */
    @ApiOperation("获取物资申请单列表")
    @PostMapping("/getMaterialApplicationOrder")
    public R<List<MaterialApplicationOrderUnderListVO>> getMaterialApplicationOrder(){
        try {
            List<MaterialApplicationOrderUnderListVO>  materialApplicationOrderUnderListVOList= supplyUtils.getMaterialApplicationOrder();
            return R.ok(materialApplicationOrderUnderListVOList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }

    }

    @ApiOperation("获取入库明细")
    @PostMapping("/getInWarehouseDetail")
    public R<List<InWarehouseManagementDetailVO>> getInWarehouseDetail(@RequestBody PurchaseOrderDTO purchaseOrderDTO){
        try {
            // An empty purchase order id returns null instead of an R wrapper, so the client gets
            // no result object.
            if (ObjectUtil.isEmpty(purchaseOrderDTO.getId())){
                log.info("采购订单id不能为空");
                return null;
            }
            List<InWarehouseManagementDetailVO> inWarehouseManagementDetailVOList= supplyUtils.getInWarehouseDetail(purchaseOrderDTO.getId());
            return R.ok(inWarehouseManagementDetailVOList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }

    }

    /**
     * Loads the record through selectDetail and exports its detail lines with easypoi as an XSSF
     * workbook titled "入库管理：入库明细" on a sheet "入库明细".
     */
    @ApiOperation("入库管理：入库明细导出")
    @PostMapping("/exportGetInWarehouseDetail")
    public void exportGetInWarehouseDetail(@RequestBody InWarehouseManagementDTO inWarehouseManagementDTO, HttpServletResponse response){
        try {
            InWarehouseManagementVO inWarehouseManagementVO = inWarehouseManagementService.selectDetail(inWarehouseManagementDTO.getId());
            List<InWarehouseManagementDetailVO> inWarehouseManagementDetailVOList=inWarehouseManagementVO.getInWarehouseManagementDetailVOList();
            Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("入库管理：入库明细", "入库明细", ExcelType.XSSF), InWarehouseManagementDetailVO.class, inWarehouseManagementDetailVOList);
            //文件名
            Date date = new Date();
            // The file name is "入库明细-" followed by the current day in yyyy-MM-dd form.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            ExcelUtil.ExcelExport(response,workbook,"入库明细-"+dateFormat.format(date));
        } catch (Exception e) {
            log.info("导出失败：{}", e.getLocalizedMessage());
        }
    }


    /**
     * Passes the selected record ids to the service, which raises their print count.
     */
    @ApiOperation("点击打印增加打印次数")
    @PostMapping("/clickToPrint")
    public R<String> clickToPrint(@RequestBody InWarehouseManagementDTO inWarehouseManagementDTO ){
        try {
            inWarehouseManagementService.clickToPrint(inWarehouseManagementDTO.getIds());
            return R.ok("成功");
        } catch (Exception e) {
            e.getMessage();
            return R.ok(e.getLocalizedMessage());
        }

    }

    /**
     * Returns the names the service collects for the handler drop-down.
     */
    @ApiOperation("获取经办人下拉列表")
    @PostMapping("/getTheHandlers")
    public R<List<String>> getTheHandlers(){
        try {
            List<String> attnNameList= inWarehouseManagementService.getTheHandlers();
            return R.ok(attnNameList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }

    }

    /**
     * Returns one record with its detail lines, looked up by the DTO's id.
     */
    @ApiOperation("查看详情")
    @PostMapping("/selectDetail")
    public R<InWarehouseManagementVO> selectDetail(@RequestBody InWarehouseManagementDTO inWarehouseManagementDTO){
        try {
            InWarehouseManagementVO  inWarehouseManagementVO= inWarehouseManagementService.selectDetail(inWarehouseManagementDTO.getId());
            return R.ok(inWarehouseManagementVO);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }

    }

    /**
     * Hands the workflow callback payload to the service, which applies it to the inbound record.
     */
    @PostMapping(value = "/callBack")
    @ApiOperation(value = "入库管理-工作流回调")
    public R<String> workFromCallBack(@RequestBody WorkFlowCallBackVO vo) {
        try {
            inWarehouseManagementService.workFromCallBack(vo);
            return R.ok("操作成功!");
        } catch (Exception e) {
            e.printStackTrace();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * The service writes the named template file into the response; the R value is returned after
     * that.
     */
    @PostMapping(value = "/downloadTemplate")
    @ApiOperation(value = "下载模板")
    public R downloadTemplate(HttpServletRequest request, HttpServletResponse response) {
        try {
            inWarehouseManagementService.downloadTemplate(request,response,"唯一码采集导入模板.xls");
            return R.ok("下载成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * The service parses the uploaded file into a list of codes; the whole list is rejected if any
     * code repeats, e.g. 5 codes with only 4 distinct.
     */
    @PostMapping("/uniqueCodeStock")
    @ApiOperation("唯一码导入")
    public R<List<String>> uniqueCodeStock(MultipartFile file) {
        try {
            List<String> uniqueCodeList = inWarehouseManagementService.importStock(file);
            Set<String> uniqueSet = new HashSet<>(uniqueCodeList);
            // Comparing sizes needs no pairwise search: a set smaller than the list proves at
            // least one repeat.
            if (uniqueSet.size() < uniqueCodeList.size()) {
                return R.fail("唯一码不能重复！");
            }
            return R.ok(uniqueCodeList);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * Keeps only the last 12 characters of a scanned code.
     */
    @GetMapping("/uniqueCodeCollection")
    @ApiOperation("唯一码采集")
    public R<String> uniqueCodeCollection(@RequestParam String uniqueCode) {
        try {
            int length = uniqueCode.length();
            // A 20-character input returns characters 8 to 19, and a 12-character input comes back
            // whole; anything shorter gives a negative start index, so substring throws and the
            // catch returns R.fail.
            return R.ok(uniqueCode.substring(length - 12));
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }


}
