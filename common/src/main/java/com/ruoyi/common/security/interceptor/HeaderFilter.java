/*
 * Builds a LoginUser from the user_id, username, dept_id and Authorization headers and puts it in
 * SecurityContextHolder under SecurityUtils.LOGIN_USER_KEY, where SecurityUtils.getLoginUser and
 * getToken read it for the rest of the chain. The entry is set before chain.doFilter and removed
 * in finally after it, so it lasts only for that request.
 */
package com.ruoyi.common.security.interceptor;

import com.ruoyi.common.core.context.SecurityContextHolder;
import com.ruoyi.common.security.utils.SecurityUtils;
import com.ruoyi.system.api.domain.SysUser;
import com.ruoyi.system.api.model.LoginUser;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Puts the user that the gateway signed in (headers user_id, username, dept_id and the token in
 * Authorization) into SecurityContextHolder under login_user for the request, and clears it after.
 */
@Component
public class HeaderFilter extends OncePerRequestFilter {

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        try {
            String userId = request.getHeader("user_id");
            // Without a user_id header no user is set. A user_id that is not a whole number makes
            // Long.valueOf throw NumberFormatException before the chain runs, though finally still
            // clears the holder.
            if (StringUtils.isNotBlank(userId)) {
                SysUser sysUser = new SysUser();
                sysUser.setUserId(Long.valueOf(userId));
                sysUser.setUserName(request.getHeader("username"));
                String deptId = request.getHeader("dept_id");
                // dept_id is optional: when it is blank or absent, deptId is null instead of the
                // request failing.
                sysUser.setDeptId(StringUtils.isNotBlank(deptId) ? Long.valueOf(deptId) : null);
                LoginUser loginUser = new LoginUser();
                loginUser.setUserid(sysUser.getUserId());
                loginUser.setUsername(sysUser.getUserName());
                loginUser.setToken(request.getHeader("Authorization"));
                loginUser.setSysUser(sysUser);
                SecurityContextHolder.set(SecurityUtils.LOGIN_USER_KEY, loginUser);
            }
            chain.doFilter(request, response);
        } finally {
            // Runs even when parsing or the chain throws, so values set for this request do not
            // stay in the holder for later ones.
            SecurityContextHolder.remove();
        }
    }
}
