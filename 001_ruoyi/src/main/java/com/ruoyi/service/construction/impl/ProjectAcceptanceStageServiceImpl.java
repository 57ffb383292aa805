/*
 * Provides the standard MyBatis-Plus CRUD operations for acceptance stage entities through the
 * inherited ServiceImpl, using ProjectAcceptanceStageMapper, with no methods of its own.
 */
package com.ruoyi.service.construction.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.construction.ProjectAcceptanceStageEntity;
import com.ruoyi.mapper.construction.ProjectAcceptanceStageMapper;
import com.ruoyi.service.construction.ProjectAcceptanceStageService;

import org.springframework.stereotype.Service;

@Service
public class ProjectAcceptanceStageServiceImpl extends ServiceImpl<ProjectAcceptanceStageMapper, ProjectAcceptanceStageEntity> implements ProjectAcceptanceStageService {

}
