package com.ruoyi.service.construction;

import com.ruoyi.query.construction.ProjectProgressStatisticsQuery;
import com.ruoyi.util.PageResultVo;
import com.ruoyi.vo.construction.ApartmentExportVO;
import com.ruoyi.vo.construction.BusinessExportVO;
import com.ruoyi.vo.construction.ProjectInformationExportVO;
import com.ruoyi.vo.construction.SalesExportVO;

/**
 * Read-only progress statistics with no IService base, so no generic CRUD. All four reports take
 * the same ProjectProgressStatisticsQuery and return paged export rows, each with its own row
 * type.
 */
public interface ProjectProgressStatisticsService {

    /**
     * 项目信息进度总表
     *
     * @param query 查询
     * @return 返回值
     */
    PageResultVo<ProjectInformationExportVO> projectInformation(ProjectProgressStatisticsQuery query);

    /**
     * 公区房节点办理进度
     *
     * @param query 查询
     * @return 返回值
     */
    PageResultVo<ApartmentExportVO> apartment(ProjectProgressStatisticsQuery query);

    /**
     * 公区营业节点办理进度
     *
     * @param query 查询
     * @return 返回值
     */
    PageResultVo<BusinessExportVO> business(ProjectProgressStatisticsQuery query);

    /**
     * 销售区节点办理进度
     *
     * @param query 查询
     * @return 返回值
     */
    PageResultVo<SalesExportVO> sales(ProjectProgressStatisticsQuery query);
}
