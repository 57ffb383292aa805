/*
 * Declares nothing itself for ProjectAcceptanceScoreModelEntity; every operation comes from
 * MyBatis-Plus IService.
 */
package com.ruoyi.service.construction;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.construction.ProjectAcceptanceScoreModelEntity;

public interface ProjectAcceptanceScoreModelService extends IService<ProjectAcceptanceScoreModelEntity> {

}
