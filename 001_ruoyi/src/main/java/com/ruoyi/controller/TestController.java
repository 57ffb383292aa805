/*
 * Serves one GET endpoint, /test/ceshi, whose body is a success R wrapping a fixed string.
 */
package com.ruoyi.controller;

import com.baomidou.mybatisplus.extension.api.R;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api("测试")
@RequestMapping("/test")
@RestController
public class TestController {

    private static final Logger log = LoggerFactory.getLogger(TestController.class);

    @GetMapping("/ceshi")
    @ApiOperation(value = "测试")
    public R<String> getPersonCode() {
        // Any exception is turned into a failed R carrying its localized message instead of
        // propagating to Spring, so the caller always gets an R body.
        try {
            return R.ok("1111111111");
        } catch (Exception e) {
            e.getMessage();
            return R.failed(e.getLocalizedMessage());
        }
    }

}
