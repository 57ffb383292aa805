/*
 * Gives static access to the current login user. At startup the Spring-injected system client is
 * copied into a static field so static methods can call it. Each lookup refreshes the user's
 * display name from that service.
 */
package com.ruoyi.util;

import com.alibaba.fastjson.JSONObject;
import com.ruoyi.common.core.context.SecurityContextHolder;
import com.ruoyi.common.security.utils.SecurityUtils;
import com.ruoyi.feign.SystemClient;
import com.ruoyi.system.api.model.LoginUser;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Component;

@Component
public class UserUtils {

    @Resource
    private SystemClient systemClient;
    private static SystemClient organizationService;

    @PostConstruct
    public void init() {
        // Until this runs the static field is null, so an earlier lookup fails inside the try and
        // returns the context user with its name unchanged.
        organizationService = systemClient;
    }

    /*获取当前登陆用户*/
    public static LoginUser getLoginUser() {
        LoginUser login = null;
        try {
            login = SecurityContextHolder.get("login_user", LoginUser.class);
            if(ObjectUtils.isNotEmpty(login)){
                JSONObject jsonObject = organizationService.getUser(login.getUserid().toString());
                JSONObject data = jsonObject.getJSONObject("data");
                String nickName = data.getString("nickName");
                // Overwrites the username on the context's own user object with the nickname from
                // the service.
                login.setUsername(nickName);
                return login;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return login;
    }

    public static Long getLongUserId() {
        // 0 is the result when neither source has a user.
        Long startUserId = 0L;
        if (SecurityUtils.getLoginUser() != null) {
            startUserId = SecurityUtils.getLoginUser().getUserid();
        }else {
            LoginUser loginUser = UserUtils.getLoginUser();
            if (loginUser != null) {
                startUserId = loginUser.getUserid();
            }
        }
        return startUserId;
    }
}
