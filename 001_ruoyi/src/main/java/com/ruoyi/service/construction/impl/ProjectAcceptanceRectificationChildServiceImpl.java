package com.ruoyi.service.construction.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.construction.ProjectAcceptanceRectificationChildEntity;
import com.ruoyi.mapper.construction.ProjectAcceptanceRectificationChildMapper;
import com.ruoyi.service.construction.ProjectAcceptanceRectificationChildService;

import org.springframework.stereotype.Service;

/**
 * @desc 验收整改明细
 */
@Service
public class ProjectAcceptanceRectificationChildServiceImpl extends ServiceImpl<ProjectAcceptanceRectificationChildMapper, ProjectAcceptanceRectificationChildEntity> implements ProjectAcceptanceRectificationChildService {

}
