package com.ruoyi.service.construction.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.construction.ProjectAcceptanceScoreModelEntity;
import com.ruoyi.mapper.construction.ProjectAcceptanceScoreModelMapper;
import com.ruoyi.service.construction.ProjectAcceptanceScoreModelService;

import org.springframework.stereotype.Service;

/**
 * @desc 项目进场验收评分模型
 */
@Service
public class ProjectAcceptanceScoreModelServiceImpl extends ServiceImpl<ProjectAcceptanceScoreModelMapper, ProjectAcceptanceScoreModelEntity> implements ProjectAcceptanceScoreModelService {

}
