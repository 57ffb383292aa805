/*
 * Looks up the users holding a role through the remote system client and returns, as strings, the
 * ids of those whose status is "0". A response code other than "200" becomes an exception carrying
 * the response's msg. A successful response with no rows, or with no matching users, yields an
 * empty mutable list.
 */
package com.ruoyi.service.workFlow.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ruoyi.feignClientApi.SystemClient;
import com.ruoyi.feignClientApi.UserInfo;
import com.ruoyi.service.workFlow.SystemService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SystemServiceImpl implements SystemService {
    @Resource
    private SystemClient systemClient;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<String> getUserIdsByRoleId(Integer roleId) throws Exception {
        // Requests page 1 with a page size of 9999, so only the first 9999 users of the role are
        // ever seen.
        JSONObject jsonObject = this.systemClient.getUserIdsByRoleId(1, 9999, roleId);
        if (Objects.equals("200",jsonObject.getString("code"))){
            JSONArray rows = jsonObject.getJSONArray("rows");
            List<UserInfo> userInfos = JSON.parseArray(JSON.toJSONString(rows), UserInfo.class);
            if (ObjectUtil.isNotEmpty(userInfos)){
                // Example: rows with userId 5 and status "0", and userId 6 and status "1", leave
                // [5], which is returned as ["5"].
                List<Long> collect = userInfos.stream().filter(f -> "0".equals(f.getStatus())).map(UserInfo::getUserId).collect(Collectors.toList());
                if (ObjectUtil.isNotEmpty(collect)){
                    return collect.stream().map(Objects::toString).collect(Collectors.toList());
                }
                return new ArrayList<>();
            }
            return new ArrayList<>();
        }else {
            throw new Exception(jsonObject.getString("msg"));
        }
    }
}
