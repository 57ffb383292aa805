/*
 * Shared Spring component for the supply module that reads and writes purchase orders, material
 * applications, warehouse in/out records, stock rows and material archives through injected
 * MyBatis-Plus services, and turns them into view objects. Most methods are lookups that match
 * rows by id, order number or material name. inStocks, autoGeneratePurchaseOrder and test write
 * rows, and getInWarehouseDetail updates archive prices while it reads. autoGeneratePurchaseOrder
 * saves a purchase order first; private helpers then find it again by its generated number to
 * attach logistics, detail and handling rows, and only then is a workflow process started for it.
 * Category trees from the item category service are walked recursively to attach materials and
 * stock counts at their leaf nodes.
 */
package com.ruoyi.util;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.cloud.commons.lang.StringUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.ruoyi.dto.supply.InventoryManagementListDTO;
import com.ruoyi.dto.supply.MaterialsApplicationDemandDetailDTO;
import com.ruoyi.dto.supply.OutWarehouseManagementDTO;
import com.ruoyi.dto.supply.OutWarehouseManagementDemandDetailDTO;
import com.ruoyi.dto.supply.PurchaseOrderDTO;
import com.ruoyi.dto.supply.PurchaseOrderDemandDetailDTO;
import com.ruoyi.entity.supply.EquipmentProfitLossMaterialListDO;
import com.ruoyi.entity.supply.InWarehouseManagementDetailDO;
import com.ruoyi.entity.supply.ItemCategoryDO;
import com.ruoyi.entity.supply.MaterialArchivesDO;
import com.ruoyi.entity.supply.MaterialCodeDo;
import com.ruoyi.entity.supply.MaterialsApplicationDemandDetailDO;
import com.ruoyi.entity.supply.MaterialsApplicationHandleDetailDO;
import com.ruoyi.entity.supply.MaterialsApplicationMaterialOrderDO;
import com.ruoyi.entity.supply.OutWarehouseManagementDO;
import com.ruoyi.entity.supply.OutWarehouseManagementDemandDetailDO;
import com.ruoyi.entity.supply.OutWarehouseManagementLogisticsInformationDO;
import com.ruoyi.entity.supply.PurchaseOrderDO;
import com.ruoyi.entity.supply.PurchaseOrderDemandDetailDO;
import com.ruoyi.entity.supply.PurchaseOrderLogisticsInformationDO;
import com.ruoyi.entity.supply.StockListDO;
import com.ruoyi.service.supply.EquipmentProfitLossMaterialListService;
import com.ruoyi.service.supply.ItemCategoryService;
import com.ruoyi.service.supply.KuaiDi100Service;
import com.ruoyi.service.supply.MaterialArchivesService;
import com.ruoyi.service.supply.MaterialCodeService;
import com.ruoyi.service.supply.MaterialsApplicationDemandDetailService;
import com.ruoyi.service.supply.MaterialsApplicationHandleDetailService;
import com.ruoyi.service.supply.MaterialsApplicationMaterialOrderService;
import com.ruoyi.service.supply.OutWarehouseManagementDemandDetailService;
import com.ruoyi.service.supply.OutWarehouseManagementLogisticsInformationService;
import com.ruoyi.service.supply.OutWarehouseManagementService;
import com.ruoyi.service.supply.PurchaseOrderDemandDetailService;
import com.ruoyi.service.supply.PurchaseOrderLogisticsInformationService;
import com.ruoyi.service.supply.PurchaseOrderService;
import com.ruoyi.service.supply.StockListService;
import com.ruoyi.service.workFlow.ProcessDTO;
import com.ruoyi.service.workFlow.ProcessEnum;
import com.ruoyi.service.workFlow.WorkFlowService;
import com.ruoyi.vo.supply.DistrictsVO;
import com.ruoyi.vo.supply.InWarehouseManagementDetailVO;
import com.ruoyi.vo.supply.InventoryManagementDetailVO;
import com.ruoyi.vo.supply.ItemCategoryVO;
import com.ruoyi.vo.supply.LogisticsTrackingVO;
import com.ruoyi.vo.supply.MaterialApplicationOrderUnderListVO;
import com.ruoyi.vo.supply.MaterialArchivesVO;
import com.ruoyi.vo.supply.MaterialNameListVO;
import com.ruoyi.vo.supply.OutWarehouseManagementDemandDetailVO;
import com.ruoyi.vo.supply.PaymentDetailsVO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 物采通用方法
 */
@Component
public class SupplyUtils {
    private static final Logger log = LoggerFactory.getLogger(SupplyUtils.class);
    @Resource
    private StockListService stockListService;
    @Resource
    private ItemCategoryService itemCategoryService;
    @Resource
    private PurchaseOrderService purchaseOrderService;
    @Resource
    private MaterialsApplicationMaterialOrderService materialsApplicationMaterialOrderService;
    @Resource
    private PurchaseOrderDemandDetailService purchaseOrderDemandDetailService;
    @Resource
    private MaterialsApplicationDemandDetailService materialsApplicationDemandDetailService;
    @Resource
    private OutWarehouseManagementService outWarehouseManagementService;
    @Resource
    private OutWarehouseManagementDemandDetailService outWarehouseManagementDemandDetailService;
    @Resource
    private MaterialArchivesService materialArchivesService;
    @Resource
    private PurchaseOrderLogisticsInformationService purchaseOrderLogisticsInformationService;
    @Resource
    private MaterialsApplicationHandleDetailService materialsApplicationHandleDetailService;
    @Resource
    private OutWarehouseManagementLogisticsInformationService outWarehouseManagementLogisticsInformationService;
    @Resource
    private KuaiDi100Service kuaiDi100Service;
    @Resource
    private EquipmentProfitLossMaterialListService equipmentProfitLossMaterialListService;
    @Resource
    private WorkFlowService workFlowService;
    @Resource
    private MaterialCodeService materialCodeService;



    /**
     * 跟据项目编号获取关联采购单信息
     * @param projectCode
     * @return
     */
    public List<PurchaseOrderDO> getLinkProjectPurchaseOrder(String projectCode) {
        // With a project code, returns that project's orders with purchase status 3 and status 0,
        // newest first. With a null or empty code, the project filter is replaced by purchase type
        // 3, which is the type autoGeneratePurchaseOrder assigns.
        LambdaQueryWrapper<PurchaseOrderDO> wrapper = new LambdaQueryWrapper<>();
        if (StringUtils.isNotEmpty(projectCode)) {
            // The isNotEmpty flag is always true inside this branch, so the project condition is
            // always applied here.
            wrapper.eq(ObjectUtil.isNotEmpty(projectCode), PurchaseOrderDO::getProjectCode, projectCode);
            wrapper.eq(PurchaseOrderDO::getPurchaseStatus,3);
            wrapper.orderByDesc(PurchaseOrderDO::getCreateTime);
            wrapper.eq(PurchaseOrderDO::getStatus, 0);
        } else {
            wrapper.eq(PurchaseOrderDO::getPurchaseStatus,3);
            wrapper.eq(PurchaseOrderDO::getStatus, 0);
            wrapper.eq(PurchaseOrderDO::getPurchaseType, 3);
            wrapper.orderByDesc(PurchaseOrderDO::getCreateTime);
        }
        List<PurchaseOrderDO> list = purchaseOrderService.list(wrapper);
        return list;
    }

    /**
     * 获取物料申请单单号
     * @return
     */
    public List<MaterialApplicationOrderUnderListVO> getMaterialApplicationOrder(){
        // An empty wrapper loads every material application order. BeanUtils copies properties
        // whose names and types match onto each view object and leaves the rest unset.
        List<MaterialsApplicationMaterialOrderDO> materialsApplicationMaterialOrderDOList = materialsApplicationMaterialOrderService.list(new LambdaQueryWrapper<>());
        List<MaterialApplicationOrderUnderListVO> materialApplicationOrderUnderListVOS = materialsApplicationMaterialOrderDOList.stream().map(m
                -> {
            MaterialApplicationOrderUnderListVO materialApplicationOrderUnderListVO = new MaterialApplicationOrderUnderListVO();
            BeanUtils.copyProperties(m,materialApplicationOrderUnderListVO);
            return materialApplicationOrderUnderListVO;
        }).collect(Collectors.toList());
        return materialApplicationOrderUnderListVOS;
    }

    /**
     * 根据采购订单表id获取入库详情列表
     * @param id
     * @return
     */
    public List<InWarehouseManagementDetailVO> getInWarehouseDetail(Long id) {
        // Starts as an empty list, so a purchase order with no detail rows yields an empty result
        // rather than null.
        List<InWarehouseManagementDetailVO> inWarehouseManagementDetailVOList = new ArrayList<>();
        LambdaQueryWrapper<PurchaseOrderDemandDetailDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(ObjectUtil.isNotEmpty(id), PurchaseOrderDemandDetailDO::getMainId, id);
        List<PurchaseOrderDemandDetailDO> purchaseOrderDemandDetailDOList = purchaseOrderDemandDetailService.list(wrapper);
        if (ObjectUtil.isNotEmpty(purchaseOrderDemandDetailDOList)) {
            inWarehouseManagementDetailVOList = purchaseOrderDemandDetailDOList.stream().map(m -> {
                InWarehouseManagementDetailVO inWarehouseManagementDetailVO = new InWarehouseManagementDetailVO();
                    //修改物料档案中的单价
                MaterialArchivesDO byId = materialArchivesService.getById(m.getMaterialId());
                // Reading the details also writes: each row's purchase price is copied into its
                // material archive and saved, and getInventoryManagementDetailVO later prices that
                // material from it. The material id must resolve to an archive, because byId is
                // used without a check.
                byId.setPrice(m.getPrice());
                materialArchivesService.updateById(byId);
                // copyProperties runs before the explicit setters, so the name, specification and
                // one-code flag taken from the archive win over any same-named fields on the
                // detail row.
                BeanUtils.copyProperties(m, inWarehouseManagementDetailVO);
                inWarehouseManagementDetailVO.setMaterialName(byId.getMaterialName());
                inWarehouseManagementDetailVO.setMaterialSpecifications(byId.getMaterialSpecification());
                inWarehouseManagementDetailVO.setPurchaseCount(m.getPurchaseCount());
                inWarehouseManagementDetailVO.setPrice(m.getPrice());
                inWarehouseManagementDetailVO.setMaterialId(m.getMaterialId());
                inWarehouseManagementDetailVO.setOneYardPerObject(byId.getOneYardPerObject());
                // The total is filled only when both count and price are present; for example, a
                // price of 12.50 and a purchase count of 4 give 50.00. Otherwise totalPrice stays
                // unset.
                if (ObjectUtil.isNotEmpty(m.getPurchaseCount()) && ObjectUtil.isNotEmpty(m.getPrice())) {
                    inWarehouseManagementDetailVO.setTotalPrice(m.getPrice().multiply(new BigDecimal(m.getPurchaseCount())));
                }
                return inWarehouseManagementDetailVO;
            }).collect(Collectors.toList());
            }

        return inWarehouseManagementDetailVOList;
    }

    /**
     * 入库并更新库存清单
     * @param inWarehouseManagementDetailDTOList
     * @param projectCode
     */
    public void inStocks(List<InWarehouseManagementDetailDO> inWarehouseManagementDetailDTOList, String projectCode, PurchaseOrderDO purchaseOrderDO) {
        // Each received line either tops up the existing stock row of its material or creates one
        // from the material archive. In both cases, comma-separated unique codes on the line are
        // stored as one MaterialCodeDo per code, linked to the receipt line, the purchase order
        // and its material application. purchaseOrderDO must be non-null whenever a line carries
        // codes.
        for (InWarehouseManagementDetailDO inWarehouseManagementDetailDO : inWarehouseManagementDetailDTOList) {
            LambdaQueryWrapper<StockListDO> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(ObjectUtil.isNotEmpty(inWarehouseManagementDetailDO.getMaterialId()), StockListDO::getMaterialId, inWarehouseManagementDetailDO.getMaterialId());
            // getOne expects at most one stock row per material and throws if it finds more than
            // one.
            StockListDO stockListDO = stockListService.getOne(wrapper);
            // For an existing row, current stock grows by the actual received quantity, so 10 in
            // stock plus 4 received becomes 14. The row's project code is overwritten with this
            // receipt's project.
            if (ObjectUtil.isNotEmpty(stockListDO)) {
                //库存名单中该物料已存在
                //修改
                stockListDO.setCurrentStock(stockListDO.getCurrentStock() + inWarehouseManagementDetailDO.getActualWarehouseingQuantity());
                stockListDO.setProjectCode(projectCode);
                stockListService.updateById(stockListDO);
                //根据入库详情中的物料唯一码保存一码一物的唯一码信息
                if(StringUtils.isNotEmpty(inWarehouseManagementDetailDO.getUniqueCodeCollection())){
                    // split keeps each piece exactly as given, without trimming. Trailing empty
                    // pieces are dropped, so "a,b," gives two codes, while "a,,b" gives an empty
                    // middle code.
                    List<String> materialCode = Arrays.asList(inWarehouseManagementDetailDO.getUniqueCodeCollection().split(","));
                    List<MaterialCodeDo> materialCodeDoList = new ArrayList<>();
                    materialCode.forEach(code->{
                        MaterialCodeDo materialCodeDo = new MaterialCodeDo();
                        materialCodeDo.setMaterialCode(code);
                        materialCodeDo.setMaterialId(stockListDO.getMaterialId());
                        materialCodeDo.setCreateTime(new Date());
                        materialCodeDo.setRkId(String.valueOf(inWarehouseManagementDetailDO.getId()));
                        materialCodeDo.setProjectId(projectCode);
                        materialCodeDo.setCgId(String.valueOf(purchaseOrderDO.getId()));
                        materialCodeDo.setWzId(String.valueOf(purchaseOrderDO.getAssociatedMaterialApplicationOrderId()));
                        materialCodeDoList.add(materialCodeDo);
                    });
                    // All codes for the line are inserted in one batch call after the list is
                    // built.
                    materialCodeService.saveBatch(materialCodeDoList);
                }

            } else {
                //库存名单中该物料不存在，则新建一条数据
                //1.查询物料档案中该数据的物料类别，计量单位等等
                MaterialArchivesDO materialArchivesDO = materialArchivesService.getById(inWarehouseManagementDetailDO.getMaterialId());
                // For a new row, detail fields are copied first and then overwritten with the
                // archive's category, number, specification, unit, price and supplier. Current
                // stock starts at the received quantity.
                StockListDO stockList = new StockListDO();
                BeanUtils.copyProperties(inWarehouseManagementDetailDO, stockList);
                // When the material id has no archive, the line is skipped: no stock row and no
                // unique codes are written for it.
                if (ObjectUtil.isNotEmpty(materialArchivesDO)) {
                    stockList.setCurrentStock(inWarehouseManagementDetailDO.getActualWarehouseingQuantity());
                    stockList.setMaterialCategory(materialArchivesDO.getMaterialCategory());
                    stockList.setMaterialCategoryId(materialArchivesDO.getMaterialCategoryId());
                    stockList.setMaterialNumber(materialArchivesDO.getMaterialNumber());
                    stockList.setReferencePrice(materialArchivesDO.getReferencePrice());
                    stockList.setMaterialId(materialArchivesDO.getId());
                    stockList.setMaterialSpecification(materialArchivesDO.getMaterialSpecification());
                    stockList.setMaterialNumber(materialArchivesDO.getMaterialNumber());
                    stockList.setUnitMeasurement(materialArchivesDO.getUnitMeasurement());
                    stockList.setReferencePrice(materialArchivesDO.getReferencePrice());
                    stockList.setAssociatedSupplier(materialArchivesDO.getAssociatedSupplier());
                    stockList.setUpdateTime(new Date());
                    stockList.setCreateTime(new Date());
                    stockList.setIsDeleted(0);
                    stockList.setProjectCode(projectCode);
                    //保存
                    boolean save = stockListService.save(stockList);
                    //根据入库详情中的物料唯一码保存一码一物的唯一码信息
                    if(save&&StringUtils.isNotEmpty(inWarehouseManagementDetailDO.getUniqueCodeCollection())){
                        List<String> materialCode = Arrays.asList(inWarehouseManagementDetailDO.getUniqueCodeCollection().split(","));
                        List<MaterialCodeDo> materialCodeDoList = new ArrayList<>();
                        materialCode.forEach(code->{
                            MaterialCodeDo materialCodeDo = new MaterialCodeDo();
                            materialCodeDo.setMaterialCode(code);
                            materialCodeDo.setMaterialId(stockList.getMaterialId());
                            materialCodeDo.setCreateTime(new Date());
                            materialCodeDo.setRkId(String.valueOf(inWarehouseManagementDetailDO.getId()));
                            materialCodeDo.setProjectId(projectCode);
                            materialCodeDo.setCgId(String.valueOf(purchaseOrderDO.getId()));
                            materialCodeDo.setWzId(String.valueOf(purchaseOrderDO.getAssociatedMaterialApplicationOrderId()));
                            materialCodeDoList.add(materialCodeDo);
                        });
                        materialCodeService.saveBatch(materialCodeDoList);
                    }
                }

            }
        }

    }

    /**
     * 根据项目物资需求表的id和出库单编号获取采购订单详情里的信息
     *
     * @param associatedMaterialApplicationOrderId
     * @param outWarehouseNumber
     * @return
     */
    public List<PurchaseOrderDemandDetailDTO> getProjectMaterialDemandDetail(Long associatedMaterialApplicationOrderId, String outWarehouseNumber) {
        //根据出库单编号获取出库单
        LambdaQueryWrapper<OutWarehouseManagementDO> wrapper = new LambdaQueryWrapper<>();
        // Looks up the out-warehouse order by number, then pairs each application demand line with
        // each outbound line of the same material name and reports the quantity still outstanding.
        // The number must match exactly one order, because its id is read without a check.
        wrapper.eq(ObjectUtil.isNotEmpty(outWarehouseNumber), OutWarehouseManagementDO::getOutWarehouseNumber, outWarehouseNumber);
        OutWarehouseManagementDO outWarehouseManagementDO = outWarehouseManagementService.getOne(wrapper);
        //获取物资申请需求详情
        LambdaQueryWrapper<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
        materialsApplicationDemandDetailDOLambdaQueryWrapper.eq(ObjectUtil.isNotEmpty(associatedMaterialApplicationOrderId), MaterialsApplicationDemandDetailDO::getMainId,
            associatedMaterialApplicationOrderId);
        List<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOList = materialsApplicationDemandDetailService.list(materialsApplicationDemandDetailDOLambdaQueryWrapper);
        // Outbound lines are fetched by this order's id, so only the given out-warehouse order is
        // counted and other batches for the same application are not.
        Long mainId = outWarehouseManagementDO.getId();
        LambdaQueryWrapper<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
        outWarehouseManagementDemandDetailDOLambdaQueryWrapper.eq(ObjectUtil.isNotEmpty(mainId), OutWarehouseManagementDemandDetailDO::getMainId, mainId);
        List<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDOList = outWarehouseManagementDemandDetailService.list(outWarehouseManagementDemandDetailDOLambdaQueryWrapper);
        List<PurchaseOrderDemandDetailDTO> purchaseOrderDemandDetailDTOList = new ArrayList<>();
        // If either side has no lines, the result is an empty list.
        if (ObjectUtil.isNotEmpty(materialsApplicationDemandDetailDOList) && ObjectUtil.isNotEmpty(outWarehouseManagementDemandDetailDOList)) {
            for (MaterialsApplicationDemandDetailDO materialsApplicationDemandDetailDO : materialsApplicationDemandDetailDOList) {
                for (OutWarehouseManagementDemandDetailDO outWarehouseManagementDemandDetailDO : outWarehouseManagementDemandDetailDOList) {
                    // Matching is by name, not id, and the application line's name must be
                    // non-null. A name that occurs on several lines of either side produces one
                    // output row per pair.
                    if (materialsApplicationDemandDetailDO.getMaterialName().equals(outWarehouseManagementDemandDetailDO.getMaterialName())) {
                        PurchaseOrderDemandDetailDTO purchaseOrderDemandDetailDTO = new PurchaseOrderDemandDetailDTO();
                        //根据物料id获取库存表的数据
                        LambdaQueryWrapper<StockListDO> stockListDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
                        stockListDOLambdaQueryWrapper.eq(StockListDO::getMaterialId, materialsApplicationDemandDetailDO.getMaterialId());
                        // Stock must match exactly one row of the material, or getOne fails; a
                        // missing row throws on the next line.
                        StockListDO stockListDO = stockListService.getOne(stockListDOLambdaQueryWrapper);
                        purchaseOrderDemandDetailDTO.setMaterialName(stockListDO.getMaterialName());
                        purchaseOrderDemandDetailDTO.setSupplier(stockListDO.getAssociatedSupplier());
                        purchaseOrderDemandDetailDTO.setUnit(stockListDO.getUnitMeasurement());
                        // Remaining demand is the requested count minus the issued count; for
                        // example, 20 requested and 12 issued gives 8. No floor is applied, so
                        // issuing 25 against 20 gives -5.
                        purchaseOrderDemandDetailDTO.setDemandCount(materialsApplicationDemandDetailDO.getDemandCount() - outWarehouseManagementDemandDetailDO.getDeliveryFromStorageCount());
                        purchaseOrderDemandDetailDTOList.add(purchaseOrderDemandDetailDTO);
                    }
                }
            }
        }
        return purchaseOrderDemandDetailDTOList;
    }

    /**
     * 获取所有物料三级名录（包括物料档案中的信息和库存清单中的数量信息）
     * @return
     */
    public List<MaterialNameListVO> getThreeLevelMaterialNameList(){
        // Builds one MaterialNameListVO tree per top-level category. An empty category menu
        // returns an empty list without reading archives or stock.
        List<MaterialNameListVO> materialNameListVOList = new ArrayList<>();
        //获取三级名录列表
        List<ItemCategoryVO> searchMenuList = itemCategoryService.getSearchMenu();
        if(ObjectUtil.isEmpty(searchMenuList)){
            return materialNameListVOList;
        }
        //获取物料档案表的所有数据
        List<MaterialArchivesDO> materialArchivesDOList = materialArchivesService.list();
        //获取库存清单所有数据
        List<StockListDO> stockList = stockListService.list();
        // Archives and stock are each loaded once in full and handed to the recursive
        // getMaterialNameList, which filters them in memory at every leaf instead of querying per
        // node.
        for(ItemCategoryVO itemCategoryVO : searchMenuList){
            MaterialNameListVO materialNameListVO = new MaterialNameListVO();
            // The new VO is filled in place and also returned, so assigning the result is the same
            // as using the object that was passed in.
            materialNameListVO = getMaterialNameList(materialNameListVO,itemCategoryVO,materialArchivesDOList,stockList);
            materialNameListVOList.add(materialNameListVO);
        }
        return materialNameListVOList;
    }

    /**
     * 获取所有物料三级名录（右侧的展示的多级菜单）
     * @return
     */
    public List<ItemCategoryVO> getThreeLevelMaterialList(){
      //获取三级名录列表
      List<ItemCategoryVO> searchMenuList = itemCategoryService.getSearchMenu();
  // Returns the category tree exactly as the item category service builds it, without materials or
  // stock counts.
  return searchMenuList;
    }

    /**
     * Fills materialNameListVO in place from one category node and returns it. An inner node gets
     * one child VO per sub-category by recursion. A leaf node gets one child per archived material
     * whose category id equals the node id, together with that material's stock count.
     */
    private MaterialNameListVO getMaterialNameList(MaterialNameListVO materialNameListVO, ItemCategoryVO itemCategoryVO,
                                                   List<MaterialArchivesDO> materialArchivesDOLists, List<StockListDO> stockList){
        // Name and id are copied only when the node has a menu name; otherwise they stay null.
        if(ObjectUtil.isNotEmpty(itemCategoryVO.getMenuName())){
            materialNameListVO.setMaterialName(itemCategoryVO.getMenuName());
            materialNameListVO.setMaterialId(itemCategoryVO.getId());
        }
        if(ObjectUtil.isNotEmpty(itemCategoryVO.getAuthMenuList())){
            List<MaterialNameListVO> materialNameListVOList = new ArrayList<>();
            for(ItemCategoryVO categoryVO : itemCategoryVO.getAuthMenuList()){
               MaterialNameListVO materialNameList = new MaterialNameListVO();
                // The return value is ignored because the child object passed in is filled
                // directly.
                getMaterialNameList(materialNameList,categoryVO,materialArchivesDOLists,stockList);
                materialNameListVOList.add(materialNameList);
            }
            materialNameListVO.setMaterialNameListVOList(materialNameListVOList);
        }
        // A node counts as a leaf when its sub-category list is null or empty. A leaf with no
        // matching materials is left without a child list.
        if(ObjectUtil.isEmpty(itemCategoryVO.getAuthMenuList())){
            Long id = itemCategoryVO.getId();
            // id must be non-null here, since equals is called on it for each archive's category
            // id.
            List<MaterialArchivesDO> materialArchivesDOList = materialArchivesDOLists.stream()
                    .filter(f -> id.equals(f.getMaterialCategoryId())).collect(Collectors.toList());
            if(ObjectUtil.isNotEmpty(materialArchivesDOList)){
                List<MaterialNameListVO> materialNameListVOList = materialArchivesDOList.stream().map(m -> {
                    MaterialNameListVO materialNameListVO1 = new MaterialNameListVO();
                    materialNameListVO1.setMaterialId(m.getId());
                    materialNameListVO1.setMaterialName(m.getMaterialName());
                    materialNameListVO1.setMaterialSpecification(m.getMaterialSpecification());
                    materialNameListVO1.setUnitMeasurement(m.getUnitMeasurement());
                    // If several stock rows exist for the material, the first one is taken; no
                    // stock row gives a count of 0.
                    StockListDO stockListDO = stockList.stream()
                                    .filter(f -> m.getId().equals(f.getMaterialId())).findFirst().orElse(null);
                    if(ObjectUtil.isNotEmpty(stockListDO)){
                        materialNameListVO1.setCurrentCount(stockListDO.getCurrentStock());
                    }else{
                        materialNameListVO1.setCurrentCount(0L);
                    }
                    return materialNameListVO1;
                }).collect(Collectors.toList());

                materialNameListVO.setMaterialNameListVOList(materialNameListVOList);
            }
        }
        return materialNameListVO;
    }

    /**
     *  根据出库单编号获取出库详情
     * @param outWarehouseNumber
     * @return
     */
    public List<OutWarehouseManagementDemandDetailVO> getOutWarehouseDetail(String outWarehouseNumber){
        // Resolves the out-warehouse order by exact number and returns its detail lines copied
        // into view objects. The number must match one order, because its id is read directly.
        LambdaQueryWrapper<OutWarehouseManagementDO> outWarehouseManagementDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
        outWarehouseManagementDOLambdaQueryWrapper.eq(OutWarehouseManagementDO::getOutWarehouseNumber,outWarehouseNumber);
        OutWarehouseManagementDO warehouseManagementDO = outWarehouseManagementService.getOne(outWarehouseManagementDOLambdaQueryWrapper);
        Long mainId = warehouseManagementDO.getId();
        LambdaQueryWrapper<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDOLambdaQueryWrapper  = new LambdaQueryWrapper<>();
        outWarehouseManagementDemandDetailDOLambdaQueryWrapper.eq(OutWarehouseManagementDemandDetailDO::getMainId,mainId);
        List<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDOList = outWarehouseManagementDemandDetailService.list(outWarehouseManagementDemandDetailDOLambdaQueryWrapper);
        List<OutWarehouseManagementDemandDetailVO> outWarehouseManagementDemandDetailVOList = outWarehouseManagementDemandDetailDOList.stream().map(m -> {
            OutWarehouseManagementDemandDetailVO outWarehouseManagementDemandDetailVO = new OutWarehouseManagementDemandDetailVO();
            BeanUtils.copyProperties(m, outWarehouseManagementDemandDetailVO);
            return outWarehouseManagementDemandDetailVO;
        }).collect(Collectors.toList());
        return outWarehouseManagementDemandDetailVOList;
    }

    /***
     * 自动生成采购申请单
     * @param outWarehouseManagementDTO
     */
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public void autoGeneratePurchaseOrder(OutWarehouseManagementDTO outWarehouseManagementDTO) throws Exception {
        // Creates a purchase order from an out-warehouse request and fills it from the linked
        // material application. It then saves the order with its logistics placeholder, detail
        // lines and a handling record, starts a purchasing workflow and stores the process id on
        // the order. Rollback on any exception covers all of these writes only when the method is
        // called through the Spring proxy.
        PurchaseOrderDO purchaseOrderDO = new PurchaseOrderDO();
        purchaseOrderDO.setPurchaser(outWarehouseManagementDTO.getSuppliesApplicants());
        purchaseOrderDO.setDepartment(outWarehouseManagementDTO.getDepartment());
        purchaseOrderDO.setPurchaseDate(new Date());
        purchaseOrderDO.setPurchaseType(3);
        // The project name set here is replaced further down by the material application's project
        // name.
        purchaseOrderDO.setProjectName(outWarehouseManagementDTO.getAssociatedProjects());
        //获取物料申请单信息
        LambdaQueryWrapper<MaterialsApplicationMaterialOrderDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(MaterialsApplicationMaterialOrderDO::getId, outWarehouseManagementDTO.getRelatedMaterialApplicationFormId());
        // The linked material application must exist, because its fields are read without a null
        // check.
        MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO = materialsApplicationMaterialOrderService.getOne(wrapper);
        purchaseOrderDO.setAssociatedMaterialApplicationOrderId(outWarehouseManagementDTO.getRelatedMaterialApplicationFormId());
        purchaseOrderDO.setMaterialNumber(materialsApplicationMaterialOrderDO.getItemRequisitionNumber());
        // Status 1 is set here, whereas getLinkProjectPurchaseOrder lists only status 3, so a
        // generated order does not appear there while its status stays 1.
        purchaseOrderDO.setPurchaseStatus(1);
        purchaseOrderDO.setProjectName(materialsApplicationMaterialOrderDO.getProjectName());
        purchaseOrderDO.setProjectCode(materialsApplicationMaterialOrderDO.getProjectCode());
        purchaseOrderDO.setCity(outWarehouseManagementDTO.getCity());
        purchaseOrderDO.setBrand(outWarehouseManagementDTO.getBrand());
        purchaseOrderDO.setRoomsOrShopsCount(outWarehouseManagementDTO.getRoomStoreCount());
        purchaseOrderDO.setDemandDate(outWarehouseManagementDTO.getRequestDate());
        purchaseOrderDO.setMaterialCategories(materialsApplicationMaterialOrderDO.getApplicationMaterialCategory());
        purchaseOrderDO.setMaterialUsage(materialsApplicationMaterialOrderDO.getMaterialUsage());
        purchaseOrderDO.setRecipient(materialsApplicationMaterialOrderDO.getRecipient());
        purchaseOrderDO.setAddress(materialsApplicationMaterialOrderDO.getAddress());
        purchaseOrderDO.setAddressDetail(materialsApplicationMaterialOrderDO.getAddressDetail());
        purchaseOrderDO.setCreateTime(new Date());
        purchaseOrderDO.setUpdateTime(new Date());
        purchaseOrderDO.setIsDeleted(0);
        // The number is computed before the insert from the newest existing order. The helpers
        // below also use it as the key to find this order again.
        String purchaseNumber = getPurchaseNumber();
        purchaseOrderDO.setPurchaseNumber(purchaseNumber);
        purchaseOrderDO.setSubjectName(ThemeUtils.getThemeName("实体物资采购"));
        //先保存采购单，后续按单号查询并使用其id
        purchaseOrderService.save(purchaseOrderDO);
        //保存该采购的物流信息
        savePurchaseOrderLogisticsInformation(purchaseNumber);
        //保存采购申请单详情
        savePurchaseDetail(purchaseNumber, outWarehouseManagementDTO);
        // 启动流程实例
        ProcessDTO processDTO = new ProcessDTO();
        // The workflow uses the saved order id as its business key, which is why the process is
        // started only after the order and its lines are stored.
        processDTO.setProcessInstanceName(purchaseOrderDO.getSubjectName());
        processDTO.setProjectName(purchaseOrderDO.getProjectName());
        processDTO.setBusinessKey(purchaseOrderDO.getId().toString());
        String processId = workFlowService.startProcess(ProcessEnum.purchasing_requisition, processDTO,purchaseOrderDO.getId().toString());
        System.out.println(processId);
        // The returned process instance id is written back with a second update of the same order.
        purchaseOrderDO.setProcessInstId(processId);
        purchaseOrderService.updateById(purchaseOrderDO);
    }

    /**
     * 保存采购详情信息
     *
     * @param purchaseNumber
     * @param outWarehouseManagementDTO
     */
    private void savePurchaseDetail(String purchaseNumber, OutWarehouseManagementDTO outWarehouseManagementDTO) {
        // Finds the order just saved by its purchase number and turns each outbound demand line of
        // the request into a purchase detail line bound to that order id. The lines are inserted
        // in one batch, and then a handling record is written.
        LambdaQueryWrapper<PurchaseOrderDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(ObjectUtil.isNotEmpty(purchaseNumber), PurchaseOrderDO::getPurchaseNumber, purchaseNumber);
        // The number must identify exactly one order; getOne throws if several share it.
        PurchaseOrderDO purchaseOrderDO = purchaseOrderService.getOne(wrapper);
        List<OutWarehouseManagementDemandDetailDTO> outWarehouseManagementDemandDetailDTOList = outWarehouseManagementDTO.getOutWarehouseManagementDemandDetailDTOList();
        List<PurchaseOrderDemandDetailDO> purchaseOrderDemandDetailDOList = outWarehouseManagementDemandDetailDTOList.stream().map(m -> {
            PurchaseOrderDemandDetailDO purchaseOrderDemandDetailDO = new PurchaseOrderDemandDetailDO();
            purchaseOrderDemandDetailDO.setMainId(purchaseOrderDO.getId());
            purchaseOrderDemandDetailDO.setMaterialName(m.getMaterialName());
            purchaseOrderDemandDetailDO.setDemandCount(m.getDemandCount());
            purchaseOrderDemandDetailDO.setUnit(m.getUnit());
            //根据物料名称查询供应商
            LambdaQueryWrapper<MaterialArchivesDO> materialArchivesDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
            materialArchivesDOLambdaQueryWrapper.eq(MaterialArchivesDO::getMaterialName, m.getMaterialName());
            List<MaterialArchivesDO> materialArchivesDOList = materialArchivesService.list(materialArchivesDOLambdaQueryWrapper);
            if (ObjectUtil.isNotEmpty(materialArchivesDOList)) {
                // Among same-named archives, the supplier is taken from whichever row the query
                // returns first. It is left unset when no archive has that name.
                MaterialArchivesDO materialArchivesDO = materialArchivesDOList.get(0);
                purchaseOrderDemandDetailDO.setSupplier(materialArchivesDO.getAssociatedSupplier());
            }
            purchaseOrderDemandDetailDO.setRemark(m.getRemark());
            purchaseOrderDemandDetailDO.setCreateTime(new Date());
            purchaseOrderDemandDetailDO.setUpdateTime(new Date());
            purchaseOrderDemandDetailDO.setIsDeleted(0);
            return purchaseOrderDemandDetailDO;
        }).collect(Collectors.toList());
        purchaseOrderDemandDetailService.saveBatch(purchaseOrderDemandDetailDOList);
        //记录物料申请单处理信息
        setMaterialsApplicationHandlePurchaseReviewed(outWarehouseManagementDTO);
    }

    /**
     * 保存物料申请单的处理记录
     *
     * @param outWarehouseManagementDTO
     */
    private void setMaterialsApplicationHandlePurchaseReviewed(OutWarehouseManagementDTO outWarehouseManagementDTO) {
        // Appends a handling record to the material application, stating that a purchase order was
        // generated automatically and is awaiting review. The application must exist, because its
        // requisition number is copied.
        MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO = materialsApplicationMaterialOrderService.getById(outWarehouseManagementDTO.getRelatedMaterialApplicationFormId());
        MaterialsApplicationHandleDetailDO materialsApplicationHandleDetailDO = new MaterialsApplicationHandleDetailDO();
        materialsApplicationHandleDetailDO.setMainId(outWarehouseManagementDTO.getRelatedMaterialApplicationFormId());
        materialsApplicationHandleDetailDO.setHandleTime(new Date());
        materialsApplicationHandleDetailDO.setHandleInformation("自动生成采购订单，当前待审核");
        materialsApplicationHandleDetailDO.setMaterialApplicationNumber(materialsApplicationMaterialOrderDO.getItemRequisitionNumber());
        materialsApplicationHandleDetailDO.setCreateTime(new Date());
        materialsApplicationHandleDetailDO.setUpdateTime(new Date());
        materialsApplicationHandleDetailDO.setIsDeleted(0);
        materialsApplicationHandleDetailService.save(materialsApplicationHandleDetailDO);
    }

    /**
     * 保存该采购的物流信息
     *
     * @param purchaseNumber
     */
    private void savePurchaseOrderLogisticsInformation(String purchaseNumber) {
        // Creates a logistics row with no tracking data for the order found by purchase number.
        // getLogisticsInformation later reads this table by the order id.
        LambdaQueryWrapper<PurchaseOrderDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(ObjectUtil.isNotEmpty(purchaseNumber),PurchaseOrderDO::getPurchaseNumber, purchaseNumber);
        PurchaseOrderDO purchaseOrderDO = purchaseOrderService.getOne(wrapper);
        PurchaseOrderLogisticsInformationDO purchaseOrderLogisticsInformationDO = new PurchaseOrderLogisticsInformationDO();
        purchaseOrderLogisticsInformationDO.setMainId(purchaseOrderDO.getId());
        purchaseOrderLogisticsInformationDO.setIsDeleted(0);
        purchaseOrderLogisticsInformationDO.setUpdateTime(new Date());
        purchaseOrderLogisticsInformationDO.setCreateTime(new Date());
        purchaseOrderLogisticsInformationService.save(purchaseOrderLogisticsInformationDO);
    }

    /**
     * 把数字编号加一
     *
     * @param numberString
     * @return
     */
    public String incrementString(String numberString) {
        // 将字符串转换为整数
        int number = Integer.parseInt(numberString.replaceAll("-", ""));
        // 加一
        number++;
        // 格式化为四位数的字符串
        return String.format("%04d", number);
    }

    /**
     * 把数字编号加一
     *
     * @param numberString
     * @return
     */
    public String incrementPurchaseString(String numberString) {
        // 将字符串转换为整数
        int number = Integer.parseInt(numberString.replaceAll("-", ""));
        // 加一
        number++;
        // 格式化为三位数的字符串
        return String.format("%03d", number);
    }

    /**
     * 获取采购订单单号
     */
    public String getPurchaseNumber() {
        // Derives the next order number from the newest order, by creation time, whose number
        // contains "CGDD-". Its last three characters are incremented, padded to three digits and
        // prefixed with today's date. For example, a newest number ending in "-007" yields "CGDD-"
        // plus today's date plus "-008". With no such order, the result ends in "-001".
        LambdaQueryWrapper<PurchaseOrderDO> wrapper = new LambdaQueryWrapper<PurchaseOrderDO>()
            .like(PurchaseOrderDO::getPurchaseNumber, "CGDD-")
            .orderByDesc(PurchaseOrderDO::getCreateTime);
        Date date = new Date();
        // SimpleDateFormat is created on each call, so no formatter instance is shared between
        // threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        purchaseOrderService.list(wrapper);
        if (ObjectUtil.isEmpty(purchaseOrderService.list(wrapper))) {
            return "CGDD-" + dateFormat.format(date) + "-001";
        }
        String recentPurchaseNumber = purchaseOrderService.list(wrapper).get(0).getPurchaseNumber();
        // The sequence continues from the newest order even when that order is from another day.
        // After 999 the formatted value grows to four digits ("999" becomes "1000"), and the next
        // call reads its last three characters "000" and returns "001".
        String substring = recentPurchaseNumber.substring(recentPurchaseNumber.length() - 3);
        String fourNumber = this.incrementPurchaseString(substring);
        return "CGDD-" + dateFormat.format(date) + "-" + fourNumber;
    }

    /**
     * 根据物料档案id获取规格 ,单位/计量 和库存数
     */
    public MaterialArchivesVO getMaterialSpecificationAndUnitAndCount(MaterialsApplicationDemandDetailDTO materialsApplicationDemandDetailDTO) {
        // Resolves one material either by id or, when the id is empty, by exact name. It returns
        // the specification, unit, reference price, one-code flag, a category-prefixed name and
        // the current stock. Only the id path also fills the delivered count from the application
        // service.
        if (ObjectUtil.isNotEmpty(materialsApplicationDemandDetailDTO.getMaterialId())) {
            //物料id不为空
            MaterialArchivesDO materialArchivesDO = materialArchivesService.getById(materialsApplicationDemandDetailDTO.getMaterialId());
            // An id with no archive returns an empty VO rather than null.
            if (ObjectUtil.isEmpty(materialArchivesDO)) {
                return new MaterialArchivesVO();
            }
            MaterialArchivesVO materialArchivesVO = new MaterialArchivesVO();
            if (ObjectUtil.isNotEmpty(materialArchivesDO.getMaterialSpecification())) {
                materialArchivesVO.setMaterialSpecification(materialArchivesDO.getMaterialSpecification());
            }
            if (ObjectUtil.isNotEmpty(materialArchivesDO.getUnitMeasurement())) {
                materialArchivesVO.setUnitMeasurement(materialArchivesDO.getUnitMeasurement());
            }
            if (ObjectUtil.isNotEmpty(materialArchivesDO.getReferencePrice())) {
                materialArchivesVO.setReferencePrice(materialArchivesDO.getReferencePrice());
            }
            if(ObjectUtil.isNotEmpty(materialArchivesDO.getOneYardPerObject())){
                materialArchivesVO.setOneYardPerObject(materialArchivesDO.getOneYardPerObject());
            }
            // The display name becomes the category path joined by ">>" followed by the material
            // name, e.g. "Tools>>Drills>>Hammer drill". A blank category list gives just ">>Hammer
            // drill".
            if(ObjectUtil.isNotEmpty(materialArchivesDO.getMaterialName())){
                //在物料名称前拼接物资类别，格式：类别>>类别>>物料名称
                materialArchivesVO.setMaterialName(getMaterialCategory(materialArchivesDO.getMaterialCategoryIdList()) + ">>" + materialArchivesDO.getMaterialName());
            }
            //获取库存信息
            LambdaQueryWrapper<StockListDO> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(StockListDO::getMaterialId, materialsApplicationDemandDetailDTO.getMaterialId());
            // At most one stock row per material is expected here; no row reports 0 on hand.
            StockListDO stockListDO = stockListService.getOne(wrapper);
            if (ObjectUtil.isNotEmpty(stockListDO)) {
                //取库存清单中的当前库存数
                materialArchivesVO.setCurrentCount(stockListDO.getCurrentStock());
            }else{
                materialArchivesVO.setCurrentCount(0L);
            }
            // The delivered count comes from the application detail service for this material id.
            Long materialsApplicationDeliveredCount = materialsApplicationDemandDetailService.getMaterialsApplicationDeliveredCount(materialsApplicationDemandDetailDTO.getMaterialId());
            materialArchivesVO.setDeliveredCount(materialsApplicationDeliveredCount);
            return materialArchivesVO;
        }
        //如果物料id为空，根据物料名称来查询，（可能会出现重名情况，存在数据错误，采取第一个数据）
        LambdaQueryWrapper<MaterialArchivesDO> materialArchivesDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
        // When matching by name, the first of possibly several same-named archives is used.
        materialArchivesDOLambdaQueryWrapper.eq(MaterialArchivesDO::getMaterialName, materialsApplicationDemandDetailDTO.getMaterialName());
        List<MaterialArchivesDO> materialArchivesDOList = materialArchivesService.list(materialArchivesDOLambdaQueryWrapper);
        LambdaQueryWrapper<StockListDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(StockListDO::getMaterialName, materialsApplicationDemandDetailDTO.getMaterialName());
        // Stock is matched by material name here, and getOne throws if more than one stock row has
        // that name.
        StockListDO stockListDO = stockListService.getOne(wrapper);
        if (ObjectUtil.isNotEmpty(materialArchivesDOList)) {
            MaterialArchivesDO materialArchivesDO = materialArchivesDOList.get(0);
            MaterialArchivesVO materialArchivesVO = new MaterialArchivesVO();
            materialArchivesVO.setMaterialSpecification(materialArchivesDO.getMaterialSpecification());
            materialArchivesVO.setMaterialName(getMaterialCategory(materialArchivesDO.getMaterialCategoryIdList()) + ">>" + materialArchivesDO.getMaterialName());
            materialArchivesVO.setUnitMeasurement(materialArchivesDO.getUnitMeasurement());
            materialArchivesVO.setReferencePrice(materialArchivesDO.getReferencePrice());
            materialArchivesVO.setOneYardPerObject(materialArchivesDO.getOneYardPerObject());
            //取库存清单中的当前库存数
            if (ObjectUtil.isNotEmpty(stockListDO)) {
                materialArchivesVO.setCurrentCount(stockListDO.getCurrentStock());
            } else {
                materialArchivesVO.setCurrentCount(0L);
            }
            return materialArchivesVO;
        }
        // No archive with that name gives an empty VO.
        return new MaterialArchivesVO();
    }

    /**
     * 获取物料类别
     *
     * @return
     */
    public String getMaterialCategory(String materialCategoryIdList) {
        // Expects a JSON array of category ids, such as ["3","17"]. Blank input returns an empty
        // string before any parsing.
        if (StringUtils.isBlank(materialCategoryIdList)) {
            return "";
        }
        List<String> list = JSON.parseArray(materialCategoryIdList, String.class);
        // The in query returns categories in whatever order the database yields, and that order is
        // used for the join.
        List<ItemCategoryDO> searchMenuList = itemCategoryService.list(new LambdaQueryWrapper<ItemCategoryDO>()
                .in(ItemCategoryDO::getId, list));
        if (ObjectUtil.isNotEmpty(searchMenuList)) {
            // Names are joined with ">>", so categories named Tools and Drills give
            // "Tools>>Drills". Ids with no category are left out, and no match at all gives "".
            return searchMenuList.stream().map(ItemCategoryDO::getMenuName).collect(Collectors.joining(">>"));
        }
        return "";
    }

    /**
     * 根据采购单据id获取采购单号和物料单号
     *
     * @param purchaseOrderId
     * @return
     */
    public PurchaseOrderDTO getPurchaseNumberNew(Long purchaseOrderId) {
        // Copies only the purchase number and the linked application id from the order. The id
        // must exist, because the order is read without a null check.
        PurchaseOrderDO purchaseOrderDO = purchaseOrderService.getById(purchaseOrderId);
        PurchaseOrderDTO purchaseOrderDTO = new PurchaseOrderDTO();
        purchaseOrderDTO.setAssociatedMaterialApplicationOrderId(purchaseOrderDO.getAssociatedMaterialApplicationOrderId());
        purchaseOrderDTO.setPurchaseNumber(purchaseOrderDO.getPurchaseNumber());
        return purchaseOrderDTO;
    }

    /**
     * 获取采购详情表的数据，并补充实际领用数和规格
     *
     * @param purchaseOrderDTO
     * @return
     */
    public List<PurchaseOrderDemandDetailDO> getPurchaseDetail(PurchaseOrderDTO purchaseOrderDTO) {
        //根据采购单号去查询采购订单的id和物料申请id,以及采购详情
        LambdaQueryWrapper<PurchaseOrderDO> wrapper = new LambdaQueryWrapper<>();
        // Loads a purchase order's detail lines by purchase number and enriches each one with two
        // values: the total delivered across every out-warehouse order of the same material
        // application, and the specification from that application's demand line of the same name.
        // The detail objects are modified and returned, not copied.
        wrapper.eq(PurchaseOrderDO::getPurchaseNumber, purchaseOrderDTO.getPurchaseNumber());
        PurchaseOrderDO purchaseOrderDO = purchaseOrderService.getOne(wrapper);
        Long mainId = purchaseOrderDO.getId();
        Long associatedMaterialApplicationOrderId = purchaseOrderDO.getAssociatedMaterialApplicationOrderId();
        LambdaQueryWrapper<PurchaseOrderDemandDetailDO> wrapper1 = new LambdaQueryWrapper<>();
        wrapper1.eq(PurchaseOrderDemandDetailDO::getMainId, mainId);
        //获取采购详情
        List<PurchaseOrderDemandDetailDO> purchaseOrderDemandDetailDOList = purchaseOrderDemandDetailService.list(wrapper1);
        //根据物料单id获取出库单id（分批出库时有多个出库单）
        LambdaQueryWrapper<OutWarehouseManagementDO> outWarehouseManagementDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
        outWarehouseManagementDOLambdaQueryWrapper.eq(OutWarehouseManagementDO::getRelatedMaterialApplicationFormId, associatedMaterialApplicationOrderId);
        List<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDOList = new ArrayList<>();
        // An application can be issued in several batches, so the detail lines of all its
        // out-warehouse orders are gathered into one list.
        for (OutWarehouseManagementDO warehouseManagementDO : outWarehouseManagementService.list(outWarehouseManagementDOLambdaQueryWrapper)) {
            Long id = warehouseManagementDO.getId();
            //根据出库单id获取实际领用数
            LambdaQueryWrapper<OutWarehouseManagementDemandDetailDO> outWarehouseManagementDemandDetailDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
            outWarehouseManagementDemandDetailDOLambdaQueryWrapper.eq(OutWarehouseManagementDemandDetailDO::getMainId, id);
            outWarehouseManagementDemandDetailDOList.addAll(outWarehouseManagementDemandDetailService.list(outWarehouseManagementDemandDetailDOLambdaQueryWrapper));
        }
        //根据物料单id获取物料申请详情,以获取规格
        MaterialsApplicationMaterialOrderDO materialsApplicationMaterialOrderDO = materialsApplicationMaterialOrderService.getById(associatedMaterialApplicationOrderId);
        // The linked application must exist, because its id is read without a check.
        Long materialsApplicationId = materialsApplicationMaterialOrderDO.getId();
        LambdaQueryWrapper<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
        materialsApplicationDemandDetailDOLambdaQueryWrapper.eq(MaterialsApplicationDemandDetailDO::getMainId, materialsApplicationId);
        List<MaterialsApplicationDemandDetailDO> materialsApplicationDemandDetailDOList = materialsApplicationDemandDetailService.list(materialsApplicationDemandDetailDOLambdaQueryWrapper);
        List<PurchaseOrderDemandDetailDO> resultPurchaseOrderDemandDetailDOList = new ArrayList<>();
        for (PurchaseOrderDemandDetailDO purchaseOrderDemandDetailDO : purchaseOrderDemandDetailDOList) {
            // null means no outbound line matched, and in that case the field is left untouched. A
            // match with zero delivered yields 0.
            Long deliveredCount = null;
            for (OutWarehouseManagementDemandDetailDO outWarehouseManagementDemandDetailDO : outWarehouseManagementDemandDetailDOList) {
                //物料名称相同时设置实际领用数，各出库单的领用数相加
                if (purchaseOrderDemandDetailDO.getMaterialName().equals(outWarehouseManagementDemandDetailDO.getMaterialName())) {
                    // Counts from every batch add up: 3 delivered on one out-warehouse order and 5
                    // on another give 8 for that material. Each matching line's delivered count
                    // must be non-null.
                    deliveredCount = (deliveredCount == null ? 0 : deliveredCount) + outWarehouseManagementDemandDetailDO.getDeliveredCount();
                }
            }
            if (deliveredCount != null) {
                purchaseOrderDemandDetailDO.setDeliveredCount(deliveredCount);
            }
            for (MaterialsApplicationDemandDetailDO materialsApplicationDemandDetailDO : materialsApplicationDemandDetailDOList) {
                //物料名称相同时设置规格
                if (materialsApplicationDemandDetailDO.getMaterialName().equals(purchaseOrderDemandDetailDO.getMaterialName())) {
                    purchaseOrderDemandDetailDO.setMaterialSpecifications(materialsApplicationDemandDetailDO.getMaterialSpecification());
                    // Only the first same-named application line supplies the specification.
                    break;
                }
            }
            resultPurchaseOrderDemandDetailDOList.add(purchaseOrderDemandDetailDO);
        }
        return resultPurchaseOrderDemandDetailDOList;
    }


    /**
     * 根据三级名录选择对应的盘点列表 ,内容不填写的话默认查询所有物料档案数据
     *
     * @param inventoryContent
     * @return
     */
    public InventoryManagementDetailVO getInventoryList(String inventoryContent) {
        // A null or empty content selects every archived material; otherwise the content is
        // matched as a material category id. In either case, no materials gives an empty detail VO
        // whose list and totals are unset.
        if (StringUtils.isEmpty(inventoryContent)) {
            //获取物料档案所有数据
            List<MaterialArchivesDO> materialArchivesDOList = materialArchivesService.list();
            if (ObjectUtil.isEmpty(materialArchivesDOList)) {
                return new InventoryManagementDetailVO();
            }
            InventoryManagementDetailVO inventoryManagementDetailVO = getInventoryManagementDetailVO(materialArchivesDOList);

            return inventoryManagementDetailVO;
        }
        //根据物料类别id获取该三级分类下的所有物料数据
        LambdaQueryWrapper<MaterialArchivesDO> materialArchivesDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
        materialArchivesDOLambdaQueryWrapper.eq(MaterialArchivesDO::getMaterialCategoryId, inventoryContent);
        List<MaterialArchivesDO> materialArchivesDOList = materialArchivesService.list(materialArchivesDOLambdaQueryWrapper);
        if (ObjectUtil.isEmpty(materialArchivesDOList)) {
            return new InventoryManagementDetailVO();
        }
        InventoryManagementDetailVO inventoryManagementDetailVO = getInventoryManagementDetailVO(materialArchivesDOList);
        return inventoryManagementDetailVO;
    }

    /**
     * 获取盘点详情通用方法
     *
     * @param materialArchivesDOList
     * @return
     */
    public InventoryManagementDetailVO getInventoryManagementDetailVO(List<MaterialArchivesDO> materialArchivesDOList) {
        // Builds one inventory row per archived material, holding its unit price, current stock
        // and the net loss from its profit/loss records. It then sums stock, net loss quantity and
        // net loss amount over all rows into the returned VO. Each material issues its own stock
        // and profit/loss queries.
        List<InventoryManagementListDTO> inventoryManagementListDTOS = materialArchivesDOList.stream().map(m -> {
            InventoryManagementListDTO inventoryManagementListDTO = new InventoryManagementListDTO();
            inventoryManagementListDTO.setOneThingOneCode(m.getOneYardPerObject());
            //单价采用物料档案中设置的单价,如果没有设置单价的话,则选用参考单价
            if(ObjectUtil.isNotEmpty(m.getPrice())){
                inventoryManagementListDTO.setPrice(m.getPrice());
            }else{
                inventoryManagementListDTO.setPrice(m.getReferencePrice());
            }
            inventoryManagementListDTO.setMaterialSpecifications(m.getMaterialSpecification());
            inventoryManagementListDTO.setItemName(m.getMaterialName());
            inventoryManagementListDTO.setMaterialId(m.getId());
            LambdaQueryWrapper<StockListDO> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(StockListDO::getMaterialId,m.getId());
            // getOne expects at most one stock row per material. With none, the stock count stays
            // null here and is set to 0 further down.
            StockListDO stockListDO = stockListService.getOne(wrapper);
            if (ObjectUtil.isNotEmpty(stockListDO)) {
                inventoryManagementListDTO.setStockCount(stockListDO.getCurrentStock());
            }
            //汇总盘盈和盘亏数量
            LambdaQueryWrapper<EquipmentProfitLossMaterialListDO> equipmentProfitLossMaterialListDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
            equipmentProfitLossMaterialListDOLambdaQueryWrapper.eq(EquipmentProfitLossMaterialListDO::getMaterialId, m.getId());
            List<EquipmentProfitLossMaterialListDO> equipmentProfitLossMaterialListDOList = equipmentProfitLossMaterialListService.list(equipmentProfitLossMaterialListDOLambdaQueryWrapper);
            Long totalProfitQuantity = 0L;
            Long totalLossQuantity = 0L;
            if (ObjectUtil.isNotEmpty(equipmentProfitLossMaterialListDOList)) {
                for (EquipmentProfitLossMaterialListDO equipmentProfitLossMaterialListDO : equipmentProfitLossMaterialListDOList) {
                    // Only records whose way is exactly "损" add to loss, and only those exactly
                    // "益" add to gain; any other or empty value is ignored. Each counted quantity
                    // must be non-null.
                    if (StringUtils.isNotEmpty(equipmentProfitLossMaterialListDO.getLossProfitWay())) {
                        if (equipmentProfitLossMaterialListDO.getLossProfitWay().equals("损")) {
                            totalLossQuantity += equipmentProfitLossMaterialListDO.getLossProfitQuantity();
                        }
                        if (equipmentProfitLossMaterialListDO.getLossProfitWay().equals("益")) {
                            totalProfitQuantity += equipmentProfitLossMaterialListDO.getLossProfitQuantity();
                        }
                    }
                }
                //盈亏量 = 亏 - 盈
                inventoryManagementListDTO.setProfitLossVolume(totalLossQuantity - totalProfitQuantity);
                // The amount prices the net loss at the reference price, not at the unit price
                // chosen above. For example, losses of 5 and 2 against a gain of 3 give a volume
                // of 4, and a reference price of 2.50 gives 10.00. The reference price must be set
                // whenever records exist.
                inventoryManagementListDTO.setProfitLossAmount(m.getReferencePrice().multiply(new BigDecimal(totalLossQuantity- totalProfitQuantity)));
            } else {
                //盈亏均为 0
                inventoryManagementListDTO.setProfitLossVolume(0L);
                // Materials without any profit/loss record report zero for both volume and amount.
                inventoryManagementListDTO.setProfitLossAmount(new BigDecimal(0));
            }
            return inventoryManagementListDTO;
        }).collect(Collectors.toList());
        //定义变量给下面遍历使用
        Long totalProfitLossVolume = 0L;
        BigDecimal totalProfitLossAmount = new BigDecimal(0);
        Long totalStockCount = 0L;
        // Unset amount, stock and volume are defaulted to zero on the row itself before being
        // added, so the returned rows and the totals agree.
        for (InventoryManagementListDTO inventoryManagementListDTO : inventoryManagementListDTOS) {
            //将金额，库存数量和盈亏量进行判空操作
            if (ObjectUtil.isEmpty(inventoryManagementListDTO.getProfitLossAmount())) {
                inventoryManagementListDTO.setProfitLossAmount(new BigDecimal(0));
            }
            if (ObjectUtil.isEmpty(inventoryManagementListDTO.getStockCount())) {
                inventoryManagementListDTO.setStockCount(0L);
            }
            if (ObjectUtil.isEmpty(inventoryManagementListDTO.getProfitLossVolume())) {
                inventoryManagementListDTO.setProfitLossVolume(0L);
            }
            //计算合计值
            if (ObjectUtil.isNotEmpty(inventoryManagementListDTO.getProfitLossAmount())) {
                totalProfitLossAmount = totalProfitLossAmount.add(inventoryManagementListDTO.getProfitLossAmount());
            }
            if (ObjectUtil.isNotEmpty(inventoryManagementListDTO.getProfitLossVolume())) {
                totalProfitLossVolume += inventoryManagementListDTO.getProfitLossVolume();
            }
            if (ObjectUtil.isNotEmpty(inventoryManagementListDTO.getStockCount())) {
                totalStockCount += inventoryManagementListDTO.getStockCount();
            }
        }
        InventoryManagementDetailVO inventoryManagementDetailVO = new InventoryManagementDetailVO();
        inventoryManagementDetailVO.setInventoryManagementListDTOList(inventoryManagementListDTOS);
        inventoryManagementDetailVO.setTotalProfitLossVolume(totalProfitLossVolume);
        inventoryManagementDetailVO.setTotalStockCount(totalStockCount);
        inventoryManagementDetailVO.setTotalProfitLossAmount(totalProfitLossAmount);
        return inventoryManagementDetailVO;
    }

    /**
     * 根据采购订单编号或者出库单编号获取物流信息
     *
     * @param purchaseOrOutWarehouseNumber
     * @return
     */
    public List<LogisticsTrackingVO> getLogisticsInformation(String purchaseOrOutWarehouseNumber) {
        //如果是出库单
        if (purchaseOrOutWarehouseNumber.contains("WZCK")) {
            // The kind of order is chosen by substring. A number containing "WZCK" is treated as
            // an out-warehouse number and is checked first; one containing "CGDD" is treated as a
            // purchase number; anything else returns null.
            LambdaQueryWrapper<OutWarehouseManagementDO> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(OutWarehouseManagementDO::getOutWarehouseNumber, purchaseOrOutWarehouseNumber);
            OutWarehouseManagementDO warehouseManagementDO = outWarehouseManagementService.getOne(wrapper);
            // The number must match an out-warehouse order. If that order has no logistics rows,
            // this branch returns an empty list.
            Long mainId = warehouseManagementDO.getId();
            LambdaQueryWrapper<OutWarehouseManagementLogisticsInformationDO> managementLogisticsInformationDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
            managementLogisticsInformationDOLambdaQueryWrapper.eq(OutWarehouseManagementLogisticsInformationDO::getMainId, mainId);
            List<OutWarehouseManagementLogisticsInformationDO> outWarehouseManagementLogisticsInformationDOList = outWarehouseManagementLogisticsInformationService.list(managementLogisticsInformationDOLambdaQueryWrapper);
            List<LogisticsTrackingVO> logisticsTrackingVOList = outWarehouseManagementLogisticsInformationDOList.stream().map(m -> {
                LogisticsTrackingVO logisticsTrackingVO = new LogisticsTrackingVO();
                String trackingNumber = m.getTrackingNumber();
                logisticsTrackingVO.setTrackingNumber(trackingNumber);
                //远程调用api
                try {
                    // Each tracking number triggers one remote call, and the "data" field of the
                    // JSON reply is parsed as an array. Any failure is rethrown unchecked, which
                    // aborts the whole list rather than skipping that parcel.
                    String order = kuaiDi100Service.findOrder(trackingNumber);
                    JSONObject jsonObject = JSON.parseObject(order);
                    String data = jsonObject.getString("data");
                    logisticsTrackingVO.setLogisticsInformation(JSON.parseArray(data));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return logisticsTrackingVO;
            }).collect(Collectors.toList());
            return logisticsTrackingVOList;
        }
        if (purchaseOrOutWarehouseNumber.contains("CGDD")) {
            LambdaQueryWrapper<PurchaseOrderDO> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(PurchaseOrderDO::getPurchaseNumber, purchaseOrOutWarehouseNumber);
            PurchaseOrderDO purchaseOrderDO = purchaseOrderService.getOne(wrapper);
            Long mainId = purchaseOrderDO.getId();
            LambdaQueryWrapper<PurchaseOrderLogisticsInformationDO> purchaseOrderLogisticsInformationDOLambdaQueryWrapper = new LambdaQueryWrapper<>();
            purchaseOrderLogisticsInformationDOLambdaQueryWrapper.eq(PurchaseOrderLogisticsInformationDO::getMainId, mainId);
            List<PurchaseOrderLogisticsInformationDO> logisticsInformationDOList = purchaseOrderLogisticsInformationService.list(purchaseOrderLogisticsInformationDOLambdaQueryWrapper);
            // Unlike the out-warehouse branch, no logistics rows gives null rather than an empty
            // list.
            if(ObjectUtil.isEmpty(logisticsInformationDOList)){
                return null;
            }
            List<LogisticsTrackingVO> logisticsTrackingVOList = logisticsInformationDOList.stream().map(m -> {
                LogisticsTrackingVO logisticsTrackingVO = new LogisticsTrackingVO();
                String trackingNumber = m.getTrackingNumber();
                logisticsTrackingVO.setTrackingNumber(trackingNumber);
                try {
                    String order = kuaiDi100Service.findOrder(trackingNumber);
                    JSONObject jsonObject = JSON.parseObject(order);
                    String data = jsonObject.getString("data");
                    logisticsTrackingVO.setLogisticsInformation(JSON.parseArray(data));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return logisticsTrackingVO;
            }).collect(Collectors.toList());
            return logisticsTrackingVOList;
        }
        return null;
    }

    /**
     * 根据采购订单的id获取付款信息
     *
     * @param id
     * @return
     */
    public List<PaymentDetailsVO> getPaymentDetails(Long id) {
        // Produces one payment row per detail line of the purchase order, combining the order's
        // purchaser, date and usage with the line's name and purchase count. Returns null when the
        // order has no lines or does not exist.
        LambdaQueryWrapper<PurchaseOrderDemandDetailDO> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PurchaseOrderDemandDetailDO::getMainId, id);
        List<PurchaseOrderDemandDetailDO> purchaseOrderDemandDetailDOList = purchaseOrderDemandDetailService.list(wrapper);
        if(ObjectUtil.isEmpty(purchaseOrderDemandDetailDOList)){
            return null;
        }
        PurchaseOrderDO purchaseOrderDO = purchaseOrderService.getById(id);
        if (ObjectUtil.isNotEmpty(purchaseOrderDO)) {
            List<PaymentDetailsVO> paymentDetailsVOList = purchaseOrderDemandDetailDOList.stream().map(m -> {
                PaymentDetailsVO paymentDetailsVO = new PaymentDetailsVO();
                paymentDetailsVO.setUser(purchaseOrderDO.getPurchaser());
                paymentDetailsVO.setPaymentDate(purchaseOrderDO.getPurchaseDate());
                paymentDetailsVO.setPurpose(purchaseOrderDO.getMaterialUsage());
                paymentDetailsVO.setReimbursementContent(m.getMaterialName());
                paymentDetailsVO.setQuantity(m.getPurchaseCount());
                MaterialArchivesDO materialArchivesDO = materialArchivesService.getById(m.getMaterialId());
                // Price and total come from the archive's reference price; for example, 8.00 times
                // a count of 5 gives 40.00. Lines whose archive is missing keep price and total
                // unset. purchaseCount must be non-null for the total.
                if (ObjectUtil.isNotEmpty(materialArchivesDO)) {
                    paymentDetailsVO.setPrice(materialArchivesDO.getReferencePrice());
                    paymentDetailsVO.setTotalPrice(materialArchivesDO.getReferencePrice().multiply(new BigDecimal(m.getPurchaseCount())));
                }
                return paymentDetailsVO;
            }).collect(Collectors.toList());
            return paymentDetailsVOList;
        }
        return null;
    }

    /**
     * Looks up an area code by city name among the districts returned by MapUtyils.getDistricts,
     * which are wrapped as the children of a new root DistrictsVO. Returns null when no node
     * matches.
     */
    public String getCityCode(String city) {
        JSONArray body = MapUtyils.getDistricts();
        DistrictsVO districtsVO = new DistrictsVO();
        districtsVO.setDistricts(body.toJavaList(DistrictsVO.class));
        // replace removes every "-", so "A-B" is searched as "AB". A name without hyphens is
        // searched unchanged.
        if (city.contains("-")) {
            String replace = city.replace("-", "");
            String code = findAreaCode(districtsVO, replace);
            return code;
        } else {
            String code = findAreaCode(districtsVO, city);
            return code;
        }

    }

    /**
     * Depth-first search that returns the code of the first node whose name contains the target. A
     * node is checked before its children, and children are checked in list order. The root built
     * in getCityCode has no name, so the search starts with its children. Containment, not
     * equality, decides the match, so a short target can hit an earlier, broader name.
     */
    public String findAreaCode(DistrictsVO districtsVO, String targetCityName) {
        if (ObjectUtil.isNotEmpty(districtsVO.getName()) && districtsVO.getName().contains(targetCityName)) {
            return districtsVO.getCode();
        } else {
            for (DistrictsVO districts : districtsVO.getDistricts()) {
                String areaCode = findAreaCode(districts, targetCityName);
                if (areaCode != null) {
                    return areaCode;
                }
            }
        }
        return null;
    }

    /**
     * Returns the category tree in which each leaf's children are replaced by materials whose
     * one-code flag is "启用", each carrying its stock rows for the given project. An empty menu is
     * returned as it is.
     */
    public List<ItemCategoryVO> getEquipmentAllocationDetail(String outProjectCode) {
        //取出所有内容
        List<ItemCategoryVO> searchMenuList = itemCategoryService.getSearchMenu();
        if(ObjectUtil.isEmpty(searchMenuList)){
            return searchMenuList;
        }
        List<ItemCategoryVO> listItemCategoryVO = getListItemCategoryVO(searchMenuList,outProjectCode);
        return  listItemCategoryVO;
    }
    /**
     * Walks the tree recursively, mutates it in place and returns the same list. getAuthMenuList
     * must be non-null on every node, because size() is called on it.
     */
    private List<ItemCategoryVO> getListItemCategoryVO(List<ItemCategoryVO> itemCategoryVO, String outProjectCode){
        itemCategoryVO.forEach(category->{
            if(category.getAuthMenuList().size()>0){
                getListItemCategoryVO(category.getAuthMenuList(),outProjectCode);
            }else{
                //末级类别下挂上启用一码一物的物料及其在该项目下的库存
                List<ItemCategoryVO> itemCategoryVOList = new ArrayList<>();
                LambdaQueryWrapper<MaterialArchivesDO> lambdaQueryWrapper = new LambdaQueryWrapper<>();
                lambdaQueryWrapper.eq(MaterialArchivesDO::getMaterialCategoryId,category.getId());
                lambdaQueryWrapper.eq(MaterialArchivesDO::getOneYardPerObject,"启用");
                List<MaterialArchivesDO> list = materialArchivesService.list(lambdaQueryWrapper);
                list.forEach(material->{
                    LambdaQueryWrapper<StockListDO> stockListWrapper = new LambdaQueryWrapper<>();
                    stockListWrapper.eq(StockListDO::getProjectCode,outProjectCode);
                    stockListWrapper.eq(StockListDO::getMaterialId,material.getId());
                    // A material with no stock in the project still appears, with an empty stock
                    // list.
                    List<StockListDO> stockListDOList = stockListService.list(stockListWrapper);
                    ItemCategoryVO itemCategorys = new ItemCategoryVO();
                    itemCategorys.setId(material.getId());
                    itemCategorys.setMenuName(material.getMaterialName());
                    itemCategorys.setParentId(material.getMaterialCategoryId());
                    itemCategorys.setAterialArchivesDOList(stockListDOList);
                    itemCategoryVOList.add(itemCategorys);
                    // The same list object is assigned on every iteration, so after the loop the
                    // leaf holds all its materials. A leaf with no matching materials keeps its
                    // original empty child list.
                    category.setAuthMenuList(itemCategoryVOList);
                });
            }
        });

        return itemCategoryVO;
    }

    /**
     * Rewrites the material name of each purchase detail line that has a material id as the
     * category path plus ">>" plus the archive's material name, printing each new name. Names are
     * rebuilt from the archive rather than from the current value, so a second run gives the same
     * result.
     */
    public void test() {
        List<PurchaseOrderDemandDetailDO> list1 = purchaseOrderDemandDetailService.list();
        for (PurchaseOrderDemandDetailDO purchaseOrderDemandDetailDO : list1) {
            if(ObjectUtil.isEmpty(purchaseOrderDemandDetailDO.getMaterialId())){
                continue;
            }
            //查询物料档案表
            MaterialArchivesDO byId = materialArchivesService.getById(purchaseOrderDemandDetailDO.getMaterialId());
            if(ObjectUtil.isNotEmpty(byId)){
                // getMaterialCategory returns "" for a blank category list, which gives a name
                // starting with ">>".
                String materialCategory = this.getMaterialCategory(byId.getMaterialCategoryIdList());
                System.out.println(materialCategory+"-"+byId.getMaterialName());
                // A fresh object with only id and name set is used, so updateById, under
                // MyBatis-Plus's default null-skipping update strategy, writes only the name
                // column.
                PurchaseOrderDemandDetailDO dos = new PurchaseOrderDemandDetailDO();
                dos.setId(purchaseOrderDemandDetailDO.getId());
                dos.setMaterialName(materialCategory + ">>" + byId.getMaterialName());
                purchaseOrderDemandDetailService.updateById(dos);
            }
        }
    }
}
