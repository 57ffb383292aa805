package com.ruoyi.dto;

import lombok.Data;

/**
 * Department and role filter of a user lookup in the system service.
 */
@Data
public class SysUser {

    /**
     * Department id to filter by, kept as text, not a number.
     */
    private String deptId;

    private String roleId;
}
