/*
 * Declares the supplier archive service over SupplierArchiveDO. It covers paged listing, status
 * change, add, edit, detail lookup, export, file import, template download and two queries
 * returning SupplierArchiveVO lists. Changes go in as SupplierArchiveDTO, while queryDetail
 * returns the entity type rather than a VO.
 */
package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.dto.supply.SupplierArchiveDTO;
import com.ruoyi.entity.supply.SupplierArchiveDO;
import com.ruoyi.query.supply.SupplierArchiveQuery;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.supply.SupplierArchiveVO;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * 供应商档案表 服务类
 *
 */
public interface SupplierArchiveService extends IService<SupplierArchiveDO> {

    PageResultVo<SupplierArchiveVO> pageList(SupplierArchiveQuery supplierArchiveQuery);

    void updateStatus(SupplierArchiveDTO supplierArchiveDTO);

    void add(SupplierArchiveDTO supplierArchiveDTO);

    void exportExcel(SupplierArchiveQuery query, HttpServletResponse response) throws IOException;

    List<SupplierArchiveVO> getSupplierNameList();

    /**
     * Reports the import outcome as a returned String. No checked exception is declared.
     */
    String importSupplierArchive(MultipartFile file);

    /**
     * Takes the request, the response and a filename. UnsupportedEncodingException is the only
     * checked exception it declares.
     */
    void downloadTemplate(HttpServletRequest request, HttpServletResponse response, String filename) throws UnsupportedEncodingException;

    List<SupplierArchiveVO> getSupplier();

    void editor(SupplierArchiveDTO supplierArchiveDTO);

    SupplierArchiveDO queryDetail(SupplierArchiveDTO supplierArchiveDTO);
}
