/*
 * Plain MyBatis mapper, not a BaseMapper, for project progress statistics. One query lists
 * projects from a filter object. The others fetch exit reasons, volumes, contracts, materials and
 * invoicing rows for a list of project codes.
 */
package com.ruoyi.mapper.construction;

import com.ruoyi.query.construction.ProjectProgressStatisticsQuery;
import com.ruoyi.vo.construction.ContractVO;
import com.ruoyi.vo.construction.InvoicingVO;
import com.ruoyi.vo.construction.MaterialVO;
import com.ruoyi.vo.construction.ProjectInformationExportVO;
import com.ruoyi.vo.construction.VolumeVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProjectProgressStatisticsMapper {

    List<ProjectInformationExportVO> getProjectList(ProjectProgressStatisticsQuery exportQuery);

    /**
     * Each list argument is bound under the name projectCodes, which is the name the mapped SQL
     * uses to refer to it.
     */
    List<ProjectInformationExportVO> getExitReason(@Param("projectCodes") List<String> projectCodes);

    List<VolumeVO> selectVolume(@Param("projectCodes") List<String> projectCodes);

    List<ContractVO> selectContract(@Param("projectCodes") List<String> projectCodes);

    List<MaterialVO> selectMaterial(@Param("projectCodes") List<String> projectCodes);

    List<InvoicingVO> selectInvoicing(@Param("projectCodes") List<String> projectCodes);
}
