/*
 * Only the generic IService operations are available for ProjectAcceptanceStageEntity, since no
 * custom methods are declared.
 */
package com.ruoyi.service.construction;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.construction.ProjectAcceptanceStageEntity;

public interface ProjectAcceptanceStageService extends IService<ProjectAcceptanceStageEntity> {

}
