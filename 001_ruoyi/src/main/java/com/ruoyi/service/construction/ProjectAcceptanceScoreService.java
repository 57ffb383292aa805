/*
 * Inherits MyBatis-Plus IService CRUD for ProjectAcceptanceScoreEntity without declaring any
 * further method.
 */
package com.ruoyi.service.construction;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.construction.ProjectAcceptanceScoreEntity;

public interface ProjectAcceptanceScoreService extends IService<ProjectAcceptanceScoreEntity> {

}
