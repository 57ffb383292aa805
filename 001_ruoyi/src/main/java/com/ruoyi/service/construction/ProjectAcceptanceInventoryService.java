/*
 * Gives callers the generic MyBatis-Plus save, query, update and remove operations for
 * ProjectAcceptanceInventoryEntity, and adds nothing of its own.
 */
package com.ruoyi.service.construction;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.construction.ProjectAcceptanceInventoryEntity;

public interface ProjectAcceptanceInventoryService extends IService<ProjectAcceptanceInventoryEntity> {

}
