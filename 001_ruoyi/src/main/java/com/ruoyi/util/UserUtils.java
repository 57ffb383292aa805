/*
 * Fetches the current request's login user from the security context and replaces its username
 * with the nickname returned by the system client. Spring injects the client into an instance
 * field, and init copies it into a static field, so the static getLoginUser depends on this bean
 * having been initialized first.
 */
package com.ruoyi.util;

import com.alibaba.fastjson.JSONObject;
import com.ruoyi.common.core.context.SecurityContextHolder;
import com.ruoyi.feignClientApi.SystemClient;
import com.ruoyi.system.api.model.LoginUser;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Component;

@Component
public class UserUtils {

    @Resource
    private SystemClient systemClient;
    /**
     * Static copy of the injected client, null until init runs.
     */
    private static SystemClient organizationService ;

    @PostConstruct
    public void init() {
        organizationService = systemClient;
    }

    public static LoginUser getLoginUser() {
        // 未登录时返回 null，查询失败时返回上下文中的用户
        LoginUser login = null;
        try {
            LoginUser loginUser = SecurityContextHolder.get("login_user", LoginUser.class);
            login = loginUser;
            if (ObjectUtils.isNotEmpty(loginUser)) {
                // Any exception here, such as a response without a data object, goes to the catch,
                // which returns the context user with its username unchanged.
                JSONObject jsonObject = organizationService.getUserById(loginUser.getUserid());
                JSONObject data = jsonObject.getJSONObject("data");
                String nickName = data.getString("nickName");
                loginUser.setUsername(nickName);
                return loginUser;
            }
            return login;
        }catch(Exception e){
            e.printStackTrace();
        }
        return login;
    }
}
