/*
 * Spring service that gives the survey children table the generic MyBatis-Plus create, read,
 * update and delete methods through its mapper, and adds no methods of its own.
 */
package com.ruoyi.service.construction.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.construction.ProjectSurveyChildrenEntity;
import com.ruoyi.mapper.construction.ProjectSurveyChildrenMapper;
import com.ruoyi.service.construction.ProjectSurveyChildrenService;

import org.springframework.stereotype.Service;

@Service
public class ProjectSurveyChildrenServiceImpl extends ServiceImpl<ProjectSurveyChildrenMapper, ProjectSurveyChildrenEntity> implements ProjectSurveyChildrenService {
}
