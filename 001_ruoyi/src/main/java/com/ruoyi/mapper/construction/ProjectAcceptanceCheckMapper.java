/*
 * MyBatis-Plus mapper for acceptance-check entities. It adds a no-argument Integer count and
 * getInventoryVO, which returns inventory view objects for one project code string.
 */
package com.ruoyi.mapper.construction;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.construction.ProjectAcceptanceCheckEntity;
import com.ruoyi.vo.construction.ProjectAcceptanceInventoryVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectAcceptanceCheckMapper extends BaseMapper<ProjectAcceptanceCheckEntity> {


    Integer selectCountInToday();

    List<ProjectAcceptanceInventoryVO> getInventoryVO(String projectCode);
}
