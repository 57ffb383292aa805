package com.ruoyi.system.api.domain;

import lombok.Data;

/**
 * 用户对象 of the system service.
 */
@Data
public class SysUser {

    private Long userId;

    /**
     * Null for users built by HeaderFilter when no dept_id header came.
     */
    private Long deptId;

    private String userName;
}
