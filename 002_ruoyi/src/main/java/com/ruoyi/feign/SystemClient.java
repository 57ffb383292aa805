/*
 * Declares a Feign client for the service registered as "system", exposing user and dictionary
 * reads as GET calls whose responses come back as raw JSONObject for callers to unpack.
 */
package com.ruoyi.feign;

import com.alibaba.fastjson.JSONObject;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "system",path = "")
public interface SystemClient {


    @GetMapping("/user/getUserByRoleId")
    JSONObject getUserByRoleId(@RequestParam("roleId") String roleId);

    @GetMapping("/user/getUserList")
    JSONObject getUserList(@RequestParam("deptId")String deptId,@RequestParam("roleId") String roleId);

    /**
     * Shares the /user/{id} path with getUserById, which sends a Long instead of a String.
     */
    @GetMapping("/user/{userId}")
    JSONObject getUser(@PathVariable("userId") String userId);

    @GetMapping("/dict/data/type/{type}")
    JSONObject getListByType(@PathVariable("type") String type);

    @ApiOperation(value = "根据id查人详情")
    @GetMapping("/user/{id}")
    JSONObject getUserById(@PathVariable("id") Long id);
}
