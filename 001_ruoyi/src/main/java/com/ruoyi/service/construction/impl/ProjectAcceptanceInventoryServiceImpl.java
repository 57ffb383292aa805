package com.ruoyi.service.construction.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.entity.construction.ProjectAcceptanceInventoryEntity;
import com.ruoyi.mapper.construction.ProjectAcceptanceInventoryMapper;
import com.ruoyi.service.construction.ProjectAcceptanceInventoryService;

import org.springframework.stereotype.Service;

/**
 * @desc 工程验收清单
 */
@Service
public class ProjectAcceptanceInventoryServiceImpl extends ServiceImpl<ProjectAcceptanceInventoryMapper, ProjectAcceptanceInventoryEntity> implements ProjectAcceptanceInventoryService {

}
