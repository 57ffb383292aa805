/*
 * Provides the stage-row service that ProjectPlanServiceImpl uses to query, delete and insert a
 * plan's stages, all through inherited MyBatis-Plus CRUD methods.
 */
package com.ruoyi.service.construction.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.construction.ProjectPlanStageEntity;
import com.ruoyi.mapper.construction.ProjectPlanStageMapper;
import com.ruoyi.service.construction.ProjectPlanStageService;

import org.springframework.stereotype.Service;

@Service
public class ProjectPlanStageServiceImpl extends ServiceImpl<ProjectPlanStageMapper, ProjectPlanStageEntity> implements ProjectPlanStageService {
}
