package com.ruoyi.system.api.model;

import com.ruoyi.system.api.domain.SysUser;

import java.util.Set;

import lombok.Data;

/**
 * 用户信息 of the signed-in user.
 */
@Data
public class LoginUser {

    /**
     * HeaderFilter copies the Authorization header here unchanged and never sets roles.
     */
    private String token;

    private Long userid;

    private String username;

    private SysUser sysUser;

    /** 角色标识 (role keys) */
    private Set<String> roles;
}
