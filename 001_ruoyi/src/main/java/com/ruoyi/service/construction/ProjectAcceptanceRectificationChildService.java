/*
 * Declares no methods, so ProjectAcceptanceRectificationChildEntity persistence relies on the
 * single-row and batch operations inherited from IService.
 */
package com.ruoyi.service.construction;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.construction.ProjectAcceptanceRectificationChildEntity;

public interface ProjectAcceptanceRectificationChildService extends IService<ProjectAcceptanceRectificationChildEntity> {

}
