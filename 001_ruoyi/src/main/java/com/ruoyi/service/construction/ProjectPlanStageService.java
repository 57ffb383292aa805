/*
 * Exposes inherited MyBatis-Plus CRUD for ProjectPlanStageEntity and declares no methods.
 */
package com.ruoyi.service.construction;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.construction.ProjectPlanStageEntity;

public interface ProjectPlanStageService extends IService<ProjectPlanStageEntity> {

}
