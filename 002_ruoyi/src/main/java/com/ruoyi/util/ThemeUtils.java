package com.ruoyi.util;

import com.ruoyi.system.api.model.LoginUser;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 表单主题名称：用户名 + yyyy-MM-dd + 发起 + 业务名称，如 "张三2024-03-05发起盘点申请"
 */
public class ThemeUtils {

    public static String getThemeName(String business) {
        LoginUser loginUser = UserUtils.getLoginUser();
        String username = loginUser == null ? "" : loginUser.getUsername();
        return username + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "发起" + business;
    }
}
