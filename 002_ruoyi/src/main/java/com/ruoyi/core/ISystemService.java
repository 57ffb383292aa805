package com.ruoyi.core;

import com.alibaba.fastjson.JSONObject;

public interface ISystemService {

    /**
     * 根据角色获取所用用户
     *
     * @param roleId 角色id
     * @return 用户信息
     */
    JSONObject getUserByRoleId(String roleId);


    /**
     * Returns users filtered by department and role.
     */
    JSONObject getUserList(String deptId, String roleId);

}
