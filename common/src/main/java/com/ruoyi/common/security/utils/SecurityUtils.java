package com.ruoyi.common.security.utils;

import com.ruoyi.common.core.context.SecurityContextHolder;
import com.ruoyi.system.api.model.LoginUser;

/**
 * 权限获取工具类: the signed-in user and the caller's token of the current request.
 */
public class SecurityUtils {

    public static final String LOGIN_USER_KEY = "login_user";

    public static LoginUser getLoginUser() {
        // Null when the request had no user_id header, or on a thread HeaderFilter never filled.
        return SecurityContextHolder.get(LOGIN_USER_KEY, LoginUser.class);
    }

    public static String getToken() {
        LoginUser loginUser = getLoginUser();
        return loginUser == null ? null : loginUser.getToken();
    }
}
