/*
 * ProjectProgrammeBroadbandEntity is read and written only through operations inherited from
 * IService, because the interface body is empty.
 */
package com.ruoyi.service.construction;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.construction.ProjectProgrammeBroadbandEntity;

public interface ProjectProgrammeBroadbandService extends IService<ProjectProgrammeBroadbandEntity> {

}
