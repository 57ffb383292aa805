/*
 * Manages material archive records: paged search with supplier names filled in, adding, editing,
 * moving between categories, and Excel import, export and template download. Search filters by a
 * category together with all of its descendants, which it finds by walking the category tree
 * through ItemCategoryService. Each material number is built from the pinyin initials of up to two
 * category levels, a date string, and a four-digit sequence taken from a per-prefix count in the
 * mapper. Editing a material also copies its price, name, specification and unit into related
 * stock and invoicing statistics rows. Import checks every row first and only then numbers and
 * saves the rows one at a time.
 */
package com.ruoyi.service.supply.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.result.ExcelImportResult;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.nacos.common.packagescan.resource.ClassPathResource;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.dto.supply.MaterialArchivesDTO;
import com.ruoyi.entity.supply.InvoicingStatisticsDO;
import com.ruoyi.entity.supply.ItemCategoryDO;
import com.ruoyi.entity.supply.MaterialArchivesDO;
import com.ruoyi.entity.supply.StockListDO;
import com.ruoyi.entity.supply.SupplierArchiveDO;
import com.ruoyi.feign.SystemClient;
import com.ruoyi.handle.supply.HandleInvoicingStatistics;
import com.ruoyi.mapper.supply.MaterialArchivesMapper;
import com.ruoyi.mapper.supply.StockListMapper;
import com.ruoyi.mapper.supply.SupplierArchiveMapper;
import com.ruoyi.query.supply.MaterialArchivesQuery;
import com.ruoyi.service.supply.InvoicingStatisticsService;
import com.ruoyi.service.supply.ItemCategoryService;
import com.ruoyi.service.supply.MaterialArchivesService;
import com.ruoyi.util.ChinesePinyin;
import com.ruoyi.util.DateUtils;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.UserUtils;
import com.ruoyi.vo.supply.ItemCategoryVO;
import com.ruoyi.vo.supply.MaterialArchivesExportVO;
import com.ruoyi.vo.supply.MaterialArchivesImportVO;
import com.ruoyi.vo.supply.MaterialArchivesVO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.util.IOUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class MaterialArchivesServiceImpl extends ServiceImpl<MaterialArchivesMapper, MaterialArchivesDO> implements MaterialArchivesService {

    /**
     * Builds the filter with getWrapper, pages through the archive table, and copies each row into
     * a view object, adding the supplier name when the row has a supplier id. It runs one supplier
     * lookup per row, and the view keeps a null supplier name when the id matches no supplier. The
     * paging figures are copied over unchanged.
     */
    @Override
    public PageResultVo<MaterialArchivesVO> getMaterialArchivesListPage(MaterialArchivesQuery materialArchivesQuery) {
        LambdaQueryWrapper<MaterialArchivesDO> wrapper = getWrapper(materialArchivesQuery);

        Page<MaterialArchivesDO> page = page(new Page<MaterialArchivesDO>(materialArchivesQuery.getPageNum(), materialArchivesQuery.getPageSize()), wrapper);
        // Wrapping the MyBatis-Plus page gives the data list and the page number, size and totals
        // that are copied onto the view-typed result below.
        PageResultVo<MaterialArchivesDO> resultVo = new PageResultVo<>(page);
        PageResultVo<MaterialArchivesVO> materialArchivesVOPageResultVo = new PageResultVo<>();
        List<MaterialArchivesVO> materialArchivesVOList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(resultVo.getData())) {
            for (MaterialArchivesDO materialArchivesDO : resultVo.getData()) {
                MaterialArchivesVO materialArchivesVO = new MaterialArchivesVO();
                BeanUtils.copyProperties(materialArchivesDO, materialArchivesVO);
                if (StringUtils.isNotBlank(materialArchivesDO.getAssociatedSupplierId())) {
                    // 关联供应商名称
                    SupplierArchiveDO byId = supplierArchiveMapper.selectById(materialArchivesDO.getAssociatedSupplierId());
                    if (ObjectUtil.isNotEmpty(byId)) {
                        materialArchivesVO.setAssociatedSupplier(byId.getSupplierName());
                    }
                }
                materialArchivesVOList.add(materialArchivesVO);
            }
        }
        materialArchivesVOPageResultVo.setData(materialArchivesVOList);
        materialArchivesVOPageResultVo.setPageSize(resultVo.getPageSize());
        materialArchivesVOPageResultVo.setPageNum(resultVo.getPageNum());
        materialArchivesVOPageResultVo.setTotal(resultVo.getTotal());
        materialArchivesVOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());
        return materialArchivesVOPageResultVo;
    }

    /**
     * Moves every listed material to the category given in the DTO. Ids that match no row are
     * skipped. It returns false only when none of the ids matched, and then nothing is updated.
     * The id list must not be null, because it is iterated directly.
     */
    @Override
    public Boolean moveMaterials(MaterialArchivesDTO materialArchivesDTO) {
        List<MaterialArchivesDO> materialArchivesDOList = new ArrayList<>();
        // 被移动的物资的id
        for (Long id : materialArchivesDTO.getIds()) {
            MaterialArchivesDO materialArchivesDO = getById(id);
            if (ObjectUtil.isNotEmpty(materialArchivesDO)) {
                materialArchivesDO.setMaterialCategoryId(materialArchivesDTO.getMaterialCategoryId());
                materialArchivesDO.setMaterialCategory(materialArchivesDTO.getMaterialCategory());
                materialArchivesDOList.add(materialArchivesDO);
            }
        }

        // The batch update runs only when at least one material was found, so an all-unknown id
        // list makes no write.
        if (ObjectUtil.isNotEmpty(materialArchivesDOList)) {
            updateBatchById(materialArchivesDOList);
            return true;
        }
        return false;
    }


    @Resource
    private ItemCategoryService itemCategoryService;
    @Resource
    private HandleInvoicingStatistics handleInvoicingStatistics;
    @Resource
    private InvoicingStatisticsService invoicingStatisticsService;
    @Resource
    private StockListMapper stockListMapper;

    /**
     * The new row's number comes from the DTO's category id list, a JSON array of ids ordered from
     * the top level down, through getGenerateMaterialNumber.
     */
    @Override
    public void addMaterialArchives(MaterialArchivesDTO materialArchivesDTO) throws ParseException {
        MaterialArchivesDO materialArchivesDO = new MaterialArchivesDO();
        BeanUtils.copyProperties(materialArchivesDTO, materialArchivesDO);
        materialArchivesDO.setCreateTime(new Date());
        materialArchivesDO.setUpdateTime(new Date());
        // 自动创建物资编号
        materialArchivesDO.setMaterialNumber(getGenerateMaterialNumber(materialArchivesDTO.getMaterialCategoryIdList()));
        materialArchivesDO.setIsDeleted(0);

        if (ObjectUtil.isNotEmpty(materialArchivesDTO.getMaterialCategoryId())) {
            Long materialCategoryId = materialArchivesDTO.getMaterialCategoryId();
            materialArchivesDO.setMaterialCategoryId(materialCategoryId);
        }
        // The row is saved before the invoicing statistics are set up, so the handler receives the
        // entity as it was stored.
        save(materialArchivesDO);
        // 与出入库统计建立联系
        handleInvoicingStatistics.saveInvoicingStatisticsDO(materialArchivesDO);
    }

    /**
     * The id must match an existing row: Spring's BeanUtils.copyProperties rejects a null target.
     * It also copies null DTO values over the stored ones. The stock and statistics updates use
     * the merged values, and they run before the archive row itself is written.
     */
    @Override
    public void updateMaterialArchives(MaterialArchivesDTO materialArchivesDTO) throws ParseException {
        // 找到原来的记录
        MaterialArchivesDO materialArchivesDO = getById(materialArchivesDTO.getId());
        // 合并新的对象到原来的记录中
        BeanUtils.copyProperties(materialArchivesDTO, materialArchivesDO);
        materialArchivesDO.setUpdateTime(new Date());

        // 更新关联的入库记录中的单价，以及出入库统计中的规格型号、物资名称、计量单位
        UpdateWrapper<StockListDO> updateWrapper = new UpdateWrapper<>();
        // Every stock list row with this material_id gets the material's reference price.
        updateWrapper.set("reference_price", materialArchivesDO.getReferencePrice());
        updateWrapper.eq("material_id", materialArchivesDTO.getId()); // 根据物资的外键ID更新
        stockListMapper.update(null, updateWrapper);

        // The invoicing statistics rows for the material get its current specification, name and
        // unit, so they show what the archive now holds.
        UpdateWrapper<InvoicingStatisticsDO> updateWrappers = new UpdateWrapper<>();
        updateWrappers.set("specifications_models", materialArchivesDO.getMaterialSpecification());
        updateWrappers.set("item_name", materialArchivesDO.getMaterialName());
        updateWrappers.set("measure_unit", materialArchivesDO.getUnitMeasurement());
        updateWrappers.eq("material_id", materialArchivesDTO.getId()); // 根据物资的外键ID更新
        invoicingStatisticsService.update(null, updateWrappers);

        // 更新数据库中的记录
        updateById(materialArchivesDO);
    }

    /**
     * Exports every archive row, newest update first, into an XLSX workbook whose title and sheet
     * name are both the Chinese label for material archives. ExcelUtil.ExcelExport writes the
     * workbook to the response.
     */
    @Override
    public void exportMaterialArchives(HttpServletResponse response) throws IOException {
        List<MaterialArchivesExportVO> materialArchivesExportVOList = new ArrayList<>();
        List<MaterialArchivesDO> materialArchivesDOList = this.list(new LambdaQueryWrapper<MaterialArchivesDO>().orderByDesc(MaterialArchivesDO::getUpdateTime));
        if (ObjectUtil.isNotEmpty(materialArchivesDOList)) {

            for (MaterialArchivesDO materialArchivesDO : materialArchivesDOList) {
                MaterialArchivesExportVO materialArchivesExportVO = new MaterialArchivesExportVO();
                BeanUtils.copyProperties(materialArchivesDO, materialArchivesExportVO);
                materialArchivesExportVOList.add(materialArchivesExportVO);
            }
        }
        Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("物资档案", "物资档案", ExcelType.XSSF), MaterialArchivesExportVO.class, materialArchivesExportVOList);
        ExcelUtil.ExcelExport(response, workbook, "物资档案");
    }

    /**
     * Returns a status string: "true" when all rows are saved, otherwise a Chinese message for the
     * first problem it finds. All checks run in the first loop and all saves in the second, so a
     * file that fails a check saves no rows at all.
     */
    @Override
    public String importMaterialArchives(MultipartFile file) {
        ImportParams importParams = new ImportParams();
        // With verification on, EasyPOI puts rows that break the import VO's field rules into the
        // fail list, and a single such row rejects the whole file.
        importParams.setNeedVerify(true);
        ExcelImportResult<MaterialArchivesImportVO> importResult = null;
        try {
            // Any read or parse error is rethrown unchecked, so the caller gets an exception
            // instead of a status string.
            importResult = ExcelImportUtil.importExcelMore(file.getInputStream(), MaterialArchivesImportVO.class, importParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (ObjectUtil.isNotEmpty(importResult.getFailList())) {
            return "导入数据校验失败";
        }
        // 获取转换后的数组
        List<MaterialArchivesImportVO> materialArchivesImportVOList = importResult.getList();
        if (ObjectUtil.isNotEmpty(materialArchivesImportVOList)) {
            List<MaterialArchivesDO> materialArchivesDOList = new ArrayList<>();

            // The category tree is loaded once and then reused for every row's name lookup.
            List<ItemCategoryVO> searchMenu = itemCategoryService.getSearchMenu();

            // 首先判断导入文件的数据准确性
            for (MaterialArchivesImportVO materialArchivesImportVO : materialArchivesImportVOList) {
                // 物资名称
                if (ObjectUtil.isEmpty(materialArchivesImportVO.getMaterialName())) {
                    return "物资名称为空";
                }
                // 物资名称存在 不能>>
                if (materialArchivesImportVO.getMaterialName().contains(">>")) {
                    return "物资名称包含特殊字符：>>";
                }
                // 关联供应商
                if (ObjectUtil.isEmpty(materialArchivesImportVO.getAssociatedSupplier())) {
                    return "关联供应商为空";
                }
                // 物资类别
                if (ObjectUtil.isEmpty(materialArchivesImportVO.getMaterialCategory())) {
                    return "物资类别为空";
                }
                // 根据物资类别识别配置 id
                List<String> list = materialCategoryByName(materialArchivesImportVO.getMaterialCategory(), searchMenu);
                // 判断是否识别到了
                if (ObjectUtil.isEmpty(list)) {
                    return "物资类别错误，识别不到系统配置！";
                }

                MaterialArchivesDO materialArchivesDO = new MaterialArchivesDO();

                // The ids are stored as a JSON array, the same form that getGenerateMaterialNumber
                // and materialCategory read.
                materialArchivesDO.setMaterialCategoryIdList(JSON.toJSONString(list));
                //把字段的信息赋值给实体对象
                BeanUtils.copyProperties(materialArchivesImportVO, materialArchivesDO);
                materialArchivesDO.setUpdateTime(new Date());
                materialArchivesDO.setCreateTime(new Date());
                materialArchivesDO.setIsDeleted(0);
                // 根据物资类别名称查询id
                if (materialArchivesDO.getMaterialCategory().contains(">>")) {
                    // 分割字符
                    String[] split = materialArchivesDO.getMaterialCategory().split(">>");
                    if (split.length >= 1) {
                        // 获取最后一个
                        LambdaQueryWrapper<ItemCategoryDO> parentWrapper = new LambdaQueryWrapper<>();
                        parentWrapper.eq(ItemCategoryDO::getId, Long.valueOf(list.get(list.size() - 1)));
                        ItemCategoryDO itemCategoryDO = itemCategoryService.getOne(parentWrapper);
                        if (ObjectUtil.isNotEmpty(itemCategoryDO)) {
                            materialArchivesDO.setMaterialCategoryId(itemCategoryDO.getId());
                        }
                    }
                } else {
                    // 直接使用
                    LambdaQueryWrapper<ItemCategoryDO> parentWrapper = new LambdaQueryWrapper<>();
                    parentWrapper.eq(ItemCategoryDO::getId, Long.valueOf(list.get(list.size() - 1)));
                    ItemCategoryDO itemCategoryDO = itemCategoryService.getOne(parentWrapper);
                    if (ObjectUtil.isNotEmpty(itemCategoryDO)) {
                        materialArchivesDO.setMaterialCategoryId(itemCategoryDO.getId());
                    }
                }

                // 获取关联的供应商id
                LambdaQueryWrapper<SupplierArchiveDO> parentWrapper = new LambdaQueryWrapper<>();
                // The supplier is matched by exact name. If no supplier matches, the row is saved
                // without a supplier id.
                parentWrapper.eq(SupplierArchiveDO::getSupplierName, materialArchivesDO.getAssociatedSupplier());
                SupplierArchiveDO supplierArchiveDO = supplierArchiveMapper.selectOne(parentWrapper);
                if (ObjectUtil.isNotEmpty(supplierArchiveDO)) {
                    materialArchivesDO.setAssociatedSupplierId(supplierArchiveDO.getId().toString());
                }

                // 修改人
                materialArchivesDO.setUpdateName(UserUtils.getLoginUser().getUsername());
                materialArchivesDOList.add(materialArchivesDO);
            }
            // 生成物资编号
            for (MaterialArchivesDO materialArchivesDO : materialArchivesDOList) {
                materialArchivesDO.setMaterialNumber(getGenerateMaterialNumber1(materialArchivesDO.getMaterialCategory()));
                save(materialArchivesDO);
            }
        } else {
            // This is reached when the file was read but produced no rows.
            return "为获取到导入数据";
        }
        return "true";
    }

    @Autowired
    private SupplierArchiveMapper supplierArchiveMapper;
    @Autowired
    private SystemClient systemClient;

    /**
     * Reads the measurement_unit dictionary through the system client. When the response code is
     * 200, it collects each entry's non-null dictLabel. Any other code gives an empty list.
     */
    @Override
    public List<String> getUnitMeasure() {
        JSONObject resultJsonObj = systemClient.getListByType("measurement_unit");
        List<String> unitMeasureList = new ArrayList<>();
        if (resultJsonObj.getIntValue("code") == 200) {
            // 获取到data部分的内容
            JSONArray array = resultJsonObj.getJSONArray("data");
            List<JSONObject> jsonObjects = array.toJavaList(JSONObject.class);
            unitMeasureList = jsonObjects.stream().map(item -> item.getString("dictLabel"))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }
        return unitMeasureList;
    }

    /**
     * Streams the class-path resource named by fileName to the response. The download name is
     * always the fixed Chinese template name, whatever fileName is. A copy failure is only
     * printed, so the caller may receive a partial or empty body and no exception.
     */
    @Override
    public void downloadTemplate(HttpServletRequest request, HttpServletResponse response, String fileName) throws IOException {
        response.setContentType("application/vnd.ms-excel;charset=utf-8");
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode("物资档案导入模板.xls", "UTF-8"));

        InputStream input = null;
        OutputStream output = null;
        try {
            ClassPathResource classPathResource = new ClassPathResource(fileName);
            input = classPathResource.getInputStream();
            output = response.getOutputStream();
            IOUtils.copy(input, output);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in finally, even when the copy fails, and a failure to close
            // one does not stop the other from being closed.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A null id returns an empty view object without any query. Otherwise the id must exist,
     * because BeanUtils rejects a null source.
     */
    @Override
    public MaterialArchivesVO getMaterialArchiveDetail(Long id) {
        MaterialArchivesVO materialArchivesVO = new MaterialArchivesVO();
        if (ObjectUtil.isEmpty(id)) {
            return materialArchivesVO;
        }
        // 查询数据详情
        MaterialArchivesDO materialArchivesDO = getById(id);
        // 赋值对象属性
        BeanUtils.copyProperties(materialArchivesDO, materialArchivesVO);
        // 找到对应的供应商名称
        SupplierArchiveDO byId = supplierArchiveMapper.selectById(materialArchivesDO.getAssociatedSupplierId());
        if (ObjectUtil.isNotEmpty(byId)) {
            materialArchivesVO.setAssociatedSupplier(byId.getSupplierName());
        }
        materialArchivesVO.setMaterialCategoryId(materialArchivesDO.getMaterialCategoryId());
        materialArchivesVO.setAssociatedSupplierId(materialArchivesDO.getAssociatedSupplierId());
        // 物资类别存在父id和子id 的集合
        materialArchivesVO.setMaterialCategoryIdList(materialArchivesDO.getMaterialCategoryIdList());

        return materialArchivesVO;
    }

    /**
     * 搜索条件封装
     */
    public LambdaQueryWrapper getWrapper(MaterialArchivesQuery materialArchivesQuery) {
        // Filter rules for the category id: a blank value means no category filter, "0" means
        // every category, and any other value means that category and all of its descendants. A
        // value that is not numeric throws NumberFormatException. The name, number and
        // specification are each matched with LIKE only when they are non-empty.
        LambdaQueryWrapper<MaterialArchivesDO> wrapper = new LambdaQueryWrapper<>();
        // 获取物资分类id
        List<Long> materialIds = null;
        String materialId = materialArchivesQuery.getMaterialId();
        List<Long> materialIdss = new ArrayList<>();
        if (StringUtils.isNotBlank(materialId)) {
            // 如果为0 为全部
            if (materialId.equals("0")) {
                materialIds = getMaterialIds();
            } else {
                materialIdss.add(Long.valueOf(Long.parseLong(materialId)));
                materialIds = getMaterialId(materialIdss);
            }
        }

        // The in-condition is added only for a non-empty id list, so an empty category table means
        // no category filter at all.
        wrapper.in(ObjectUtil.isNotEmpty(materialIds), MaterialArchivesDO::getMaterialCategoryId, materialIds)
                // 物资名称
                .like(ObjectUtil.isNotEmpty(materialArchivesQuery.getMaterialName()), MaterialArchivesDO::getMaterialName, materialArchivesQuery.getMaterialName())
                // 物资编号
                .like(ObjectUtil.isNotEmpty(materialArchivesQuery.getMaterialNumber()), MaterialArchivesDO::getMaterialNumber, materialArchivesQuery.getMaterialNumber())
                // 物资规格
                .like(ObjectUtil.isNotEmpty(materialArchivesQuery.getMaterialSpecification()), MaterialArchivesDO::getMaterialSpecification, materialArchivesQuery.getMaterialSpecification())
                // 按id倒序
                .orderByDesc(MaterialArchivesDO::getId);
        return wrapper;
    }

    /**
     * 递归查找类别及其所有下级类别id
     */
    public List<Long> getMaterialId(List<Long> submenuIds) {
        // 查询每个子菜单对应的子下级
        LambdaQueryWrapper<ItemCategoryDO> wrapper = new LambdaQueryWrapper<ItemCategoryDO>().in(ItemCategoryDO::getParentId, submenuIds);
        List<ItemCategoryDO> submenuList = itemCategoryService.list(wrapper);

        // 如果下级存在，则递归查询下级
        if (!submenuList.isEmpty()) {
            List<Long> submenuId = submenuList.stream().map(ItemCategoryDO::getId).collect(Collectors.toList());
            List<Long> result = new ArrayList<>(submenuIds);
            result.addAll(getMaterialId(submenuId));
            return result;
        } else {
            return submenuIds;
        }
    }

    /**
     * 如果为0返回所有的id集合
     */
    public List<Long> getMaterialIds() {
        // An empty wrapper lists every category, which gives the ids used when the filter value is
        // "0".
        LambdaQueryWrapper<ItemCategoryDO> wrapper = new LambdaQueryWrapper<>();
        List<ItemCategoryDO> submenuList = itemCategoryService.list(wrapper);
        List<Long> submenuId = submenuList.stream().map(ItemCategoryDO::getId).collect(Collectors.toList());
        return submenuId;
    }

    /**
     * Removes hyphens, adds one and pads the result to four digits. Example: "0-12" becomes "012",
     * then 12, then 13, then "0013". A value that is not numeric after the hyphens are removed
     * throws NumberFormatException.
     */
    public String incrementString(String numberString) {
// 去除字符串中的中划线，然后将新字符串转换为数字
        int number = Integer.parseInt(numberString.replaceAll("-", ""));
// 加1
        number += 1;
        // 补零为四位
        return String.format("%04d", number);

    }

    /**
     * Regenerates the material number of every row from its stored category id list. The update
     * entity carries only the id and the number, and MyBatis-Plus skips null fields by default, so
     * other columns are left as they are.
     */
    @Override
    public void chulishuju() {
        List<MaterialArchivesDO> list = list();
        for (MaterialArchivesDO materialArchivesDO : list) {
            MaterialArchivesDO up = new MaterialArchivesDO();
            // 重新生成物资编号
            up.setId(materialArchivesDO.getId());
            up.setMaterialNumber(getGenerateMaterialNumber(materialArchivesDO.getMaterialCategoryIdList()));
            updateById(up);
        }
    }

    /**
     * 生成物资编号
     */
    public String getGenerateMaterialNumber(String materialCategoryIdList) {
        // 获取拼音首字母
        List<String> list = materialCategory(materialCategoryIdList);
        String type = "";
        if (list.size() >= 2) {
            type = ChinesePinyin.getFirstLetterUpper(list.get(0)) + "-" + ChinesePinyin.getFirstLetterUpper(list.get(1));
        } else {
            type = ChinesePinyin.getFirstLetterUpper(list.get(0));
        }
        // 生成前缀
        type = "YYWL-" + type + "-" + DateUtils.getDateToString(new Date());

        // The per-prefix count comes from the mapper, and the next sequence number is that count
        // plus one.
        Integer count = baseMapper.selectCountInToday(type);

        return type + String.format("%04d", count + 1);
    }

    /**
     * Does the same as getGenerateMaterialNumber, but takes the initials from a ">>"-separated
     * category path instead of an id list. Example: "A>>B>>C" uses only the initials of A and B.
     */
    public String getGenerateMaterialNumber1(String materialCategory) {

        String[] split = materialCategory.split(">>");

        String type = "";
        if (split.length >= 2) {
            type = ChinesePinyin.getFirstLetterUpper(split[0]) + "-" + ChinesePinyin.getFirstLetterUpper(split[1]);
        } else {
            type = ChinesePinyin.getFirstLetterUpper(split[0]);
        }
        type = "YYWL-" + type + "-" + DateUtils.getDateToString(new Date());
        // 获取当天所有的流水
        Integer count = baseMapper.selectCountInToday(type);
        return type + String.format("%04d", count + 1);
    }

    public List<String> materialCategory(String materialCategoryIdList) {
        // Resolves only the first two ids in the list. The first is looked up among the top-level
        // categories and the second among that category's children. The result holds one name per
        // level that was resolved.
        List<ItemCategoryVO> searchMenu = itemCategoryService.getSearchMenu();
        // 多级
        List<String> name = JSON.parseArray(materialCategoryIdList, String.class);
        if (name.size() >= 2) {
            for (ItemCategoryVO menu : searchMenu) {
                if (name.get(0).equals(menu.getId().toString())) {
                    List<ItemCategoryVO> authMenuList = menu.getAuthMenuList();
                    for (ItemCategoryVO itemCategoryVO : authMenuList) {
                        if (name.get(1).equals(itemCategoryVO.getId().toString())){
                            return Arrays.asList(menu.getMenuName(), itemCategoryVO.getMenuName());
                        }
                    }
                }
            }
        } else {
            for (ItemCategoryVO menu : searchMenu) {
                if (name.get(0).equals(menu.getId().toString())) {
                    return Arrays.asList(menu.getMenuName());
                }
            }
        }
        // 未找到对应的名字
        return Arrays.asList("", "");
    }

    // 通过物资类别名称获取  ID
    public List<String> materialCategoryByName(String materialCategoryName, List<ItemCategoryVO> searchMenu) {
        String[] split = materialCategoryName.split(">>");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            for (ItemCategoryVO menu : searchMenu) {
                if (split[i].equals(menu.getMenuName())) {
                    searchMenu = menu.getAuthMenuList();
                    ids.add(menu.getId().toString());
                    break;
                }
            }
            // When level i has no match, ids holds i entries or fewer. The whole lookup then fails
            // with an empty list, even if earlier levels matched.
            if (ids.size() <= i) {
                return new ArrayList<>();
            }
        }
        return ids;
    }
}
