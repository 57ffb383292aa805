/*
 * Manages supplier archive records on top of the MyBatis-Plus generic service. Filtered paging and
 * Excel export share one query builder. Adding a record and importing from Excel both assign a
 * generated supplier number before saving. The number generator reads existing numbers and a daily
 * count through the mapper, so each number depends on the rows already stored when it is called.
 * Import checks every row first and only then saves them one by one, while the template download
 * streams a classpath file to the servlet response after checking its name.
 */
package com.ruoyi.service.supply.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.result.ExcelImportResult;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.nacos.common.packagescan.resource.ClassPathResource;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.dto.supply.SupplierArchiveDTO;
import com.ruoyi.entity.supply.SupplierArchiveDO;
import com.ruoyi.mapper.supply.SupplierArchiveMapper;
import com.ruoyi.query.supply.SupplierArchiveQuery;
import com.ruoyi.service.supply.SupplierArchiveService;
import com.ruoyi.util.ExcelUtil;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.util.SupplyUtils;
import com.ruoyi.vo.supply.SupplierArchiveVO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.util.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * Reads and writes SupplierArchiveDO rows through the inherited page, list, getById, save and
 * updateById methods, which act on the SupplierArchiveMapper given as the generic parameter.
 */
@Service
public class SupplierArchiveServiceImpl extends ServiceImpl<SupplierArchiveMapper, SupplierArchiveDO> implements SupplierArchiveService {

    private static final Logger log = LoggerFactory.getLogger(SupplierArchiveServiceImpl.class);
    @Resource
    private SupplyUtils supplyUtils;

    /**
     * Runs the shared filter as one page query and copies each entity into a VO by matching
     * property names. The paging fields are copied across unchanged, so an empty page still
     * reports its total and page counts.
     */
    @Override
    public PageResultVo<SupplierArchiveVO> pageList(SupplierArchiveQuery supplierArchiveQuery) {
        LambdaQueryWrapper<SupplierArchiveDO> wrapper = getWrapper(supplierArchiveQuery);
        Page page = page(new Page(supplierArchiveQuery.getPageNum(), supplierArchiveQuery.getPageSize()), wrapper);
        PageResultVo<SupplierArchiveDO> resultVo = new PageResultVo<>(page);
        PageResultVo<SupplierArchiveVO> supplierArchiveVOPageResultVo = new PageResultVo<>();
        List<SupplierArchiveVO> supplierArchiveVOList = new ArrayList<>();
        // With no rows on the page, the result keeps an empty list instead of null.
        if (ObjectUtil.isNotEmpty(resultVo.getData())){
            for (SupplierArchiveDO supplierArchiveDO : resultVo.getData()) {
                SupplierArchiveVO supplierArchiveVO = new SupplierArchiveVO();
                BeanUtils.copyProperties(supplierArchiveDO, supplierArchiveVO);
                supplierArchiveVOList.add(supplierArchiveVO);
            }
        }
        supplierArchiveVOPageResultVo.setData(supplierArchiveVOList);
        supplierArchiveVOPageResultVo.setPageSize(resultVo.getPageSize());
        supplierArchiveVOPageResultVo.setPageNum(resultVo.getPageNum());
        supplierArchiveVOPageResultVo.setTotal(resultVo.getTotal());
        supplierArchiveVOPageResultVo.setTotalPageNum(resultVo.getTotalPageNum());
        return supplierArchiveVOPageResultVo;
    }

    /**
     * Any exception from the lookup or the update is logged and swallowed, so the caller cannot
     * tell a failed update from a missing id. An unknown id is silently ignored.
     */
    @Override
    public void updateStatus(SupplierArchiveDTO supplierArchiveDTO) {
        try {
            SupplierArchiveDO supplierArchiveDO = getById(supplierArchiveDTO.getId());
            if (ObjectUtil.isNotEmpty(supplierArchiveDO)){
                supplierArchiveDO.setStatus(supplierArchiveDTO.getStatus());
                updateById(supplierArchiveDO);
            }
        } catch (Exception e) {
            log.info("修改失败：{}", e);
        }
    }

    /**
     * The DTO's properties are copied first, so the timestamps, status, deleted flag and supplier
     * number set afterwards override whatever the DTO carried.
     */
    @Override
    public void add(SupplierArchiveDTO supplierArchiveDTO) {
        SupplierArchiveDO supplierArchiveDO = new SupplierArchiveDO();
        BeanUtils.copyProperties(supplierArchiveDTO,supplierArchiveDO);
        supplierArchiveDO.setCreateTime(new Date());
        supplierArchiveDO.setUpdateTime(new Date());
        //启用状态
        supplierArchiveDO.setStatus(0);
        supplierArchiveDO.setIsDeleted(0);
        // The number is computed from the DTO's city before save, so it only sees rows that were
        // already stored.
        supplierArchiveDO.setSupplierNumber(getSupplierArchiveNumber(supplierArchiveDTO.getCity()));
        save(supplierArchiveDO);
    }

    /**
     * Uses the same filters as pageList but without paging, so every matching row is written to
     * one XSSF sheet.
     */
    @Override
    public void exportExcel(SupplierArchiveQuery supplierArchiveQuery, HttpServletResponse response) throws IOException {
        LambdaQueryWrapper<SupplierArchiveDO> wrapper = getWrapper(supplierArchiveQuery);
        List<SupplierArchiveDO> supplierArchiveDOList = list(wrapper);
        List<SupplierArchiveVO> supplierArchiveVOList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(supplierArchiveDOList)){
            supplierArchiveVOList = supplierArchiveDOList.stream().map(supplierArchiveDO -> {
                SupplierArchiveVO supplierArchiveVO = new SupplierArchiveVO();
                BeanUtils.copyProperties(supplierArchiveDO, supplierArchiveVO);
                return supplierArchiveVO;
            }).collect(Collectors.toList());
        }
        Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("供应商档案", "供应商档案", ExcelType.XSSF),
                SupplierArchiveVO.class, supplierArchiveVOList);
        Date date =new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The download name is the sheet title plus today's date in yyyy-MM-dd form.
        ExcelUtil.ExcelExport(response, workbook, "供应商档案-" + dateFormat.format(date));
    }

    /**
     * Returns every row without any filter. Only id, name and detail address are filled in each
     * VO.
     */
    @Override
    public List<SupplierArchiveVO> getSupplierNameList() {
        //只需要id，详细地址，供应商名称
        List<SupplierArchiveDO> supplierArchiveDOList = list();
        if (ObjectUtil.isEmpty(supplierArchiveDOList)) return new ArrayList<>();
        List<SupplierArchiveVO> supplierNameList = supplierArchiveDOList.stream().map(m -> {
            Long id = m.getId();
            String supplierName = m.getSupplierName();
            String detailAddress = m.getDetailAddress();
            SupplierArchiveVO supplierArchiveVO = new SupplierArchiveVO();
            supplierArchiveVO.setId(id);
            supplierArchiveVO.setSupplierName(supplierName);
            supplierArchiveVO.setDetailAddress(detailAddress);
            return supplierArchiveVO;
        }).collect(Collectors.toList());

        return supplierNameList;
    }

    /**
     * Returns a status string instead of throwing. It returns "true" on success, or a message on
     * an unreadable file or on the first invalid row.
     */
    @Override
    public String importSupplierArchive(MultipartFile file) {
        ImportParams importParams = new ImportParams();
        // needVerify turns on easypoi's bean validation while reading rows into SupplierArchiveVO.
        importParams.setNeedVerify(true);
        ExcelImportResult<SupplierArchiveVO> importResult;

        try {
            // 使用Apache POI读取Excel文件
            importResult = ExcelImportUtil.importExcelMore(file.getInputStream(), SupplierArchiveVO.class, importParams);

        } catch (Exception e) {
            return "导入失败，表格格式不对";
        }

        List<SupplierArchiveVO> supplierArchiveVOList = importResult.getList();
        List<SupplierArchiveDO> supplierArchiveDOList = new ArrayList<>();
        // Checks all rows before anything is saved, so one bad row rejects the whole file with
        // nothing written. A row passes only with a non-empty name and a type of exactly 实物 or 虚拟.
        for (SupplierArchiveVO supplierArchiveVO : supplierArchiveVOList) {
            if (StringUtils.isEmpty(supplierArchiveVO.getSupplierName())){
                return "供应商名称不能为空";
            }
            if (StringUtils.isEmpty(supplierArchiveVO.getSupplierType())){
                return "供应商类型不能为空";
            }else{
                SupplierArchiveDO supplierArchiveDO = new SupplierArchiveDO();
                BeanUtils.copyProperties(supplierArchiveVO, supplierArchiveDO);

                String supplierType = supplierArchiveDO.getSupplierType();
                if (supplierType.equals("实物") || supplierType.equals("虚拟")){
                    supplierArchiveDO.setStatus(0);
                    supplierArchiveDOList.add(supplierArchiveDO);
                }else {
                    return "供应商类型不是实物和虚拟";
                }
            }
        }

        // Numbers are generated per row between saves, so each call sees the rows saved by earlier
        // iterations of this loop.
        for (SupplierArchiveDO supplierArchiveDO : supplierArchiveDOList) {
            String supplierArchiveNumber = getSupplierArchiveNumber(supplierArchiveDO.getCity());
            supplierArchiveDO.setSupplierNumber(supplierArchiveNumber);
            supplierArchiveDO.setCreateTime(new Date());
            supplierArchiveDO.setUpdateTime(new Date());
            supplierArchiveDO.setIsDeleted(0);
            save(supplierArchiveDO);
        }
        return "true";
    }

    /**
     * The attachment name sent to the browser is fixed, whatever fileName names. Only fileName
     * picks the classpath file that is streamed.
     */
    @Override
    public void downloadTemplate(HttpServletRequest request, HttpServletResponse response, String fileName) throws UnsupportedEncodingException {
        response.setContentType("application/vnd.ms-excel;charset=utf-8");
        // 设置下载文件名
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode("供应商档案导入模板.xls", "UTF-8"));
        InputStream input = null;
        OutputStream output = null;
        // A rejected name or a read failure ends up in the catch below. It is printed and not
        // rethrown, so the response keeps its headers but gets no file body.
        try {
            if (!isExcelTemplate(fileName)) {
                throw new IOException("不支持的模板文件：" + fileName);
            }
            ClassPathResource classPathResource = new ClassPathResource(fileName);
            input = classPathResource.getInputStream();
            // 输出文件
            output = response.getOutputStream();
            IOUtils.copy(input, output);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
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
     * Rejects blank names and any name containing "..", then requires an .xls or .xlsx ending in
     * any case. For example, "tpl/A.XLSX" passes, while "../a.xls" and "a.csv" fail.
     */
    private static boolean isExcelTemplate(String fileName) {
        if (StringUtils.isBlank(fileName) || fileName.contains("..")) {
            return false;
        }
        return StringUtils.endsWithIgnoreCase(fileName, ".xls") || StringUtils.endsWithIgnoreCase(fileName, ".xlsx");
    }

    /**
     * Only rows with status 0 are returned, with just id and name filled in.
     */
    @Override
    public List<SupplierArchiveVO> getSupplier() {
        List<SupplierArchiveDO> supplierArchiveDOList = list(new LambdaQueryWrapper<SupplierArchiveDO>().eq(SupplierArchiveDO::getStatus, 0));
        //通过supplierName去重
        supplierArchiveDOList = supplierArchiveDOList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(SupplierArchiveDO::getSupplierName))), ArrayList::new));
        List<SupplierArchiveVO> supplierArchiveVOList = supplierArchiveDOList.stream().map(m -> {
            SupplierArchiveVO supplierArchiveVO = new SupplierArchiveVO();
            supplierArchiveVO.setId(m.getId());
            supplierArchiveVO.setSupplierName(m.getSupplierName());
            return supplierArchiveVO;
        }).collect(Collectors.toList());
        return supplierArchiveVOList;
    }

    /**
     * copyProperties copies every matching property, nulls included, so a field left null in the
     * DTO clears the stored value. The row's id also comes from the DTO.
     */
    @Override
    public void editor(SupplierArchiveDTO supplierArchiveDTO) {
        SupplierArchiveDO supplierArchiveDO = getById(supplierArchiveDTO.getId());
        BeanUtils.copyProperties(supplierArchiveDTO, supplierArchiveDO);
        supplierArchiveDO.setUpdateTime(new Date());
        updateById(supplierArchiveDO);
    }

    /**
     * Returns the entity itself, not a VO. getById gives null when the id has no row.
     */
    @Override
    public SupplierArchiveDO queryDetail(SupplierArchiveDTO supplierArchiveDTO) {
        return getById(supplierArchiveDTO.getId());
    }

    /**
     * Each condition is added only when its query field is non-empty. Name, number, contact person
     * and address use a LIKE match, while city must match exactly. Results are ordered newest id
     * first.
     */
    public LambdaQueryWrapper<SupplierArchiveDO> getWrapper(SupplierArchiveQuery supplierArchiveQuery){
        LambdaQueryWrapper<SupplierArchiveDO> supplierArchiveDOLambdaQueryWrapper = new LambdaQueryWrapper<SupplierArchiveDO>()
                .like(ObjectUtil.isNotEmpty(supplierArchiveQuery.getSupplierName()), SupplierArchiveDO::getSupplierName, supplierArchiveQuery.getSupplierName())
                .like(ObjectUtil.isNotEmpty(supplierArchiveQuery.getSupplierNumber()), SupplierArchiveDO::getSupplierNumber, supplierArchiveQuery.getSupplierNumber())
                .eq(ObjectUtil.isNotEmpty(supplierArchiveQuery.getCity()), SupplierArchiveDO::getCity, supplierArchiveQuery.getCity())
                .like(ObjectUtil.isNotEmpty(supplierArchiveQuery.getContactPerson()), SupplierArchiveDO::getContactPerson, supplierArchiveQuery.getContactPerson())
                .like(ObjectUtil.isNotEmpty(supplierArchiveQuery.getDetailAddress()), SupplierArchiveDO::getDetailAddress, supplierArchiveQuery.getDetailAddress())
                .orderByDesc(SupplierArchiveDO::getId);
        return supplierArchiveDOLambdaQueryWrapper;
    }

    /**
     * The number shape depends on the city. With no city it is "YYGYS-" plus today's date as
     * yyyyMMdd plus the 4-digit count of today's rows plus one, e.g. 6 rows on 2024-01-02 gives
     * "YYGYS-202401020007". With a city and at least one existing "YYGYS-" number it is
     * "YYGYS-<cityCode>-202401020007". With a city and no "YYGYS-" number anywhere it is
     * "YYGYS-<cityCode>-001", which has three digits, not four.
     */
    public String getSupplierArchiveNumber(String city) {
        // This query only serves the emptiness check in the city branch below, so its ordering
        // does not change the outcome.
        LambdaQueryWrapper<SupplierArchiveDO> wrapper = new LambdaQueryWrapper<SupplierArchiveDO>()
                .like(SupplierArchiveDO::getSupplierNumber, "YYGYS-")
                .orderByDesc(SupplierArchiveDO::getCreateTime);
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (ObjectUtil.isEmpty(city)) {
            Integer count = baseMapper.selectCountInToday();
            // %04d pads the incremented count to at least four digits. For example, a count of 6
            // gives 0007. A count of 9999 gives 10000, which makes the suffix five digits long.
            return "YYGYS-" + today + String.format("%04d", count + 1);
        } else {
            String cityCode = supplyUtils.getCityCode(city);
            // Loads every row whose number contains "YYGYS-" just to check whether any exists. A
            // non-empty result switches to the dated form.
            if (ObjectUtil.isEmpty(list(wrapper))) {
                return "YYGYS-" + cityCode + "-001";
            } else {
                Integer count = baseMapper.selectCountInToday();
                return "YYGYS-" + cityCode + "-" + today + String.format("%04d", count + 1);
            }
        }
    }

    /**
     * Removes every hyphen, parses the rest as an int, adds one and pads the result to four
     * digits. For example, "00-12" becomes 12, then "0013". Input that is not digits after hyphens
     * are removed throws NumberFormatException.
     */
    public String incrementString(String numberString) {
        int number = Integer.parseInt(numberString.replaceAll("-", ""));
        number++; // 将数字递增
        return String.format("%04d", number); // 使用String.format()格式化成字符串，保持四位数
    }
}
