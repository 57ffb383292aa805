/*
 * Exposes MyBatis-Plus CRUD operations for ProjectProgrammeEntitysEntity rows through
 * ProjectProgrammeEntitysMapper. It adds no methods of its own, so every operation is inherited
 * from ServiceImpl.
 */
package com.ruoyi.service.construction.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.construction.ProjectProgrammeEntitysEntity;
import com.ruoyi.mapper.construction.ProjectProgrammeEntitysMapper;
import com.ruoyi.service.construction.ProjectProgrammeEntitysService;

import org.springframework.stereotype.Service;

@Service
public class ProjectProgrammeEntitysServiceImpl extends ServiceImpl<ProjectProgrammeEntitysMapper, ProjectProgrammeEntitysEntity> implements ProjectProgrammeEntitysService {
}
