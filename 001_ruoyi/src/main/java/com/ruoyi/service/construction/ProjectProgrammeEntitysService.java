/*
 * Empty MyBatis-Plus service interface, so all ProjectProgrammeEntitysEntity access uses inherited
 * IService methods.
 */
package com.ruoyi.service.construction;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.construction.ProjectProgrammeEntitysEntity;

public interface ProjectProgrammeEntitysService extends IService<ProjectProgrammeEntitysEntity> {

}
