/*
 * Declares a Feign client for the service registered as system. It exposes two GET calls, each
 * returning the raw JSON body as a fastjson JSONObject that callers must unpack themselves.
 */
package com.ruoyi.feignClientApi;

import com.alibaba.fastjson.JSONObject;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "system")
public interface SystemClient {
    /**
     * Sends pageNum, pageSize and roleId as query parameters, so results come back one page at a
     * time and callers page through larger role memberships.
     */
    @ApiOperation(value = "根据角色id查人")
    @GetMapping("/role/authUser/allocatedList")
    JSONObject getUserIdsByRoleId(@RequestParam(value = "pageNum")
                                              Integer pageNum,
                                      @RequestParam(value = "pageSize")
                                              Integer pageSize,
                                      @RequestParam(value = "roleId")
                                              Integer roleId);

    /**
     * Puts the user id into the URL path rather than the query string.
     */
    @ApiOperation(value = "根据id查人详情")
    @GetMapping("/user/{id}")
    JSONObject getUserById(@PathVariable("id") Long userId);
}
