/*
 * Exposes MyBatis-Plus CRUD operations for ProjectProgrammeBroadbandEntity rows through
 * ProjectProgrammeBroadbandMapper. It adds no methods of its own, so every operation is inherited
 * from ServiceImpl.
 */
package com.ruoyi.service.construction.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.construction.ProjectProgrammeBroadbandEntity;
import com.ruoyi.mapper.construction.ProjectProgrammeBroadbandMapper;
import com.ruoyi.service.construction.ProjectProgrammeBroadbandService;

import org.springframework.stereotype.Service;

@Service
public class ProjectProgrammeBroadbandServiceImpl extends ServiceImpl<ProjectProgrammeBroadbandMapper, ProjectProgrammeBroadbandEntity> implements ProjectProgrammeBroadbandService {
}
