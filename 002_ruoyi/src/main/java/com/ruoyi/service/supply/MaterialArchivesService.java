package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.dto.supply.MaterialArchivesDTO;
import com.ruoyi.entity.supply.MaterialArchivesDO;
import com.ruoyi.query.supply.MaterialArchivesQuery;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.supply.MaterialArchivesVO;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * 物料档案 服务类
 */
public interface MaterialArchivesService extends IService<MaterialArchivesDO> {


    /**
     * 物料档案列表查询
     * @param query
     * @return
     */
    PageResultVo<MaterialArchivesVO> getMaterialArchivesListPage(MaterialArchivesQuery query);

    /**
     * 批量改变物料分类
     *
     * @param materialArchivesDTO
     * @return
     */
    Boolean moveMaterials(MaterialArchivesDTO materialArchivesDTO);

    /**
     * 新增物料档案
     *
     * @param materialArchivesDTO
     */
    void addMaterialArchives(MaterialArchivesDTO materialArchivesDTO) throws ParseException;

    /**
     * 修改物料档案
     *
     * @param materialArchivesDTO
     */
    void updateMaterialArchives(MaterialArchivesDTO materialArchivesDTO) throws ParseException;

    /**
     * 导出物料档案
     *
     * @param response
     */
    void exportMaterialArchives(HttpServletResponse response) throws IOException;

    /**
     * 导入物料档案
     *
     * @param file
     * @return
     */
    String importMaterialArchives(MultipartFile file);

    /**
     * 获取单位
     *
     * @return
     */
    List<String> getUnitMeasure();

    /**
     * 下载文件
     *
     * @param request
     * @param response
     * @param fileName
     */
    void downloadTemplate(HttpServletRequest request, HttpServletResponse response, String fileName) throws IOException;

    /**
     * 获取物料档案明细
     *
     * @param id
     * @return
     */
    MaterialArchivesVO getMaterialArchiveDetail(Long id);

    /**
     * 处理物料档案数据
     */
    void chulishuju();

}
