/*
 * Turns an uploaded Excel sheet of material demand rows into unsaved demand-detail records, and
 * also offers two count lookups. Each row's material path is resolved against the three-level
 * material tree that SupplyUtils supplies. The import checks the sheet with easypoi, then rejects
 * duplicate or blank names and missing quantities. It stops at the first bad row with a failure
 * result that names that row. On success the built records are returned inside R.ok for the caller
 * to use.
 */
package com.ruoyi.service.supply.impl;

import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.afterturn.easypoi.excel.entity.result.ExcelImportResult;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.cloud.commons.lang.StringUtils;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.common.core.domain.R;
import com.ruoyi.entity.supply.MaterialsApplicationDemandDetailDO;
import com.ruoyi.entity.supply.MaterialsApplicationDemandImport;
import com.ruoyi.mapper.supply.MaterialsApplicationDemandDetailMapper;
import com.ruoyi.service.supply.MaterialsApplicationDemandDetailService;
import com.ruoyi.util.SupplyUtils;
import com.ruoyi.vo.supply.MaterialNameListVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 物资需求申请需求明细记录(MaterialsApplicationDemandDetail)应用接口层
 */
@Service
public class MaterialsApplicationDemandDetailServiceImpl extends ServiceImpl<MaterialsApplicationDemandDetailMapper, MaterialsApplicationDemandDetailDO> implements MaterialsApplicationDemandDetailService {

    @Override
    public Long getMaterialsApplicationDemandCount(Long id) {
        // Reads the demand count straight from the detail row with this primary key.
        MaterialsApplicationDemandDetailDO materialsApplicationDemandDetailDO = this.getById(id);
        return materialsApplicationDemandDetailDO.getDemandCount();
    }

    @Override
    public Long getMaterialsApplicationDeliveredCount(Long materialId) {
        // The delivered total comes from the mapper's own query for the material id.
        return this.baseMapper.querydeliveredCount(materialId);
    }

    @Override
    public R importMaterialsApplication(MultipartFile file, SupplyUtils supplyUtils) {
        ImportParams importParams = new ImportParams();
        // With verification on, easypoi checks each row against the validation rules of the import
        // class, and any failing row flags the whole result.
        importParams.setNeedVerify(true);
        ExcelImportResult<MaterialsApplicationDemandImport> importResult;
        try {
            // Read or parse errors are rethrown unchecked, so they surface as an exception rather
            // than as an R failure.
            importResult = ExcelImportUtil.importExcelMore(file.getInputStream(), MaterialsApplicationDemandImport.class, importParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // A single failing row rejects the whole file, and nothing is built.
        if (importResult.isVerifyFail()) {
            return R.fail("存在校验不通过的数据");
        }
        List<MaterialsApplicationDemandImport> demandImportList = importResult.getList();
        List<MaterialsApplicationDemandDetailDO> list = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(demandImportList)) {
            List<MaterialNameListVO> materialNameListVOList = supplyUtils.getThreeLevelMaterialNameList();
            // Counting distinct full names detects duplicates: three rows with two distinct names
            // give 2 != 3, and the import fails. This check runs before the blank-name check
            // below.
            long count = demandImportList.stream().map(MaterialsApplicationDemandImport::getMaterialName).distinct().count();
            if (count != demandImportList.size()) {
                return R.fail("存在物资名称重复");
            }
            for (int i = 0; i < demandImportList.size(); i++) {
                MaterialsApplicationDemandDetailDO detailDO = new MaterialsApplicationDemandDetailDO();
                MaterialsApplicationDemandImport demandImport = demandImportList.get(i);
                if (StringUtils.isBlank(demandImport.getMaterialName())) {
                    // i + 2 maps the list index to the sheet row, so index 0 is reported as row 2.
                    return R.fail("第" + (i + 2) + "行物资名称无数据");
                }
                // A name such as A>>B>>C is a path down the tree: A is looked up among the
                // top-level entries, B among A's children, and C among B's children.
                String[] materialName = demandImport.getMaterialName().split(">>");
                List<String> materialNames = Arrays.asList(materialName);
                List<MaterialNameListVO> materialList = materialNameListVOList;
                List<String> list1 = new ArrayList<>();
                for (int j = 0; j < materialNames.size(); j++) {
                    int finalJ = j;
                    // Takes the first entry at the current level whose name equals this segment
                    // exactly.
                    MaterialNameListVO materialNameListVO = materialList.stream().filter(f -> materialNames.get(finalJ).equals(f.getMaterialName())).findFirst().orElse(null);
                    if (ObjectUtil.isEmpty(materialNameListVO)) {
                        return R.fail("第" + (i + 2) + "行物资名称未配置系统数据");
                    }
                    // Ids are collected in path order, so for A>>B>>C with ids 1, 5 and 9 the
                    // level field becomes the JSON array ["1","5","9"].
                    list1.add(materialNameListVO.getMaterialId().toString());
                    // Descends so that the next segment is matched only against this node's
                    // children.
                    materialList = materialNameListVO.getMaterialNameListVOList();
                    // Only the last segment's node supplies the id, specification, unit and
                    // inventory count, while the stored name keeps the full >> path.
                    if (j == materialNames.size() - 1) {
                        detailDO.setMaterialId(materialNameListVO.getMaterialId());
                        detailDO.setMaterialName(demandImport.getMaterialName());
                        detailDO.setMaterialIdLevel(JSON.toJSONString(list1));
                        detailDO.setMaterialSpecification(materialNameListVO.getMaterialSpecification());
                        detailDO.setUnit(materialNameListVO.getUnitMeasurement());
                        detailDO.setInventoryCount(materialNameListVO.getCurrentCount());
                    }
                }
                // The quantity check comes after the path walk, so a row with both a bad name and
                // no quantity reports the name error.
                if (demandImport.getDemandCount() == null) {
                    return R.fail("第" + (i + 2) + "行需求量无数据");
                }
                detailDO.setDemandCount(demandImport.getDemandCount());
                detailDO.setRemark(demandImport.getRemark());
                list.add(detailDO);
            }
            return R.ok(list);
        }
        // Reached when the sheet passed verification but yielded no rows.
        return R.fail("导入失败");
    }
}
