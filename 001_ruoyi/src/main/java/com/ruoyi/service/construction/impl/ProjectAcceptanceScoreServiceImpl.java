package com.ruoyi.service.construction.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.construction.ProjectAcceptanceScoreEntity;
import com.ruoyi.mapper.construction.ProjectAcceptanceScoreMapper;
import com.ruoyi.service.construction.ProjectAcceptanceScoreService;

import org.springframework.stereotype.Service;

/**
 * @desc 工程进场验收评分
 */
@Service
public class ProjectAcceptanceScoreServiceImpl extends ServiceImpl<ProjectAcceptanceScoreMapper, ProjectAcceptanceScoreEntity> implements ProjectAcceptanceScoreService {

}
