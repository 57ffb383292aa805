/*
 * Implements ISystemService by forwarding both user lookups to the injected SystemClient and
 * returning its JSONObject unchanged. getUserByRoleId passes the role id straight through, and
 * getUserList passes the department and role ids as separate arguments.
 */
package com.ruoyi.core.impl;

import com.alibaba.fastjson.JSONObject;
import com.ruoyi.core.ISystemService;
import com.ruoyi.dto.SysUser;
import com.ruoyi.feign.SystemClient;
import com.ruoyi.system.api.RemoteUserService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SystemServiceImpl implements ISystemService {

    private static final Logger log = LoggerFactory.getLogger(SystemServiceImpl.class);

    /**
     * Both methods depend on this autowired client and add no logic of their own around its calls.
     */
    @Autowired
    private SystemClient systemClient;

    private RemoteUserService remoteUserService;


    @Override
    public JSONObject getUserByRoleId(String roleId) {
        return systemClient.getUserByRoleId(roleId);
    }

    @Override
    public JSONObject getUserList(String deptId, String roleId) {
        SysUser user = new SysUser();
        user.setDeptId(deptId);
        user.setRoleId(roleId);
        return systemClient.getUserList(deptId, roleId);
    }
}
