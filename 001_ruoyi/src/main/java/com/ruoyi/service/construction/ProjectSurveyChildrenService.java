/*
 * Declares no methods, so ProjectSurveyChildrenEntity is handled only through inherited
 * MyBatis-Plus IService operations.
 */
package com.ruoyi.service.construction;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.construction.ProjectSurveyChildrenEntity;

public interface ProjectSurveyChildrenService extends IService<ProjectSurveyChildrenEntity> {

}
