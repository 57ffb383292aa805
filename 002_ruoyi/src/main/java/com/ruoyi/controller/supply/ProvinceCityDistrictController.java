/*
 * Serves province/city/district data from MapUtyils.getDistricts() over two GET endpoints. One
 * returns the array unchanged. The other nests the same array under a single root node named "全国"
 * (nationwide), so callers also get a whole-country level above the provinces.
 */
package com.ruoyi.controller.supply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ruoyi.common.core.domain.R;
import com.ruoyi.util.MapUtyils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/provinceCityDistrict")
@RestController
@Api(tags = "获取省市区")
public class ProvinceCityDistrictController {

    private static final Logger log = LoggerFactory.getLogger(ProvinceCityDistrictController.class);

    /**
     * 获取省市区
     */
    @GetMapping("/getProvinceCityDistrict")
    @ApiOperation(value = "获取省市区")
    public  R getProvinceCityDistrict() {
        // The district array is passed to R.ok exactly as MapUtyils.getDistricts() returns it,
        // with no filtering or wrapping.
        return R.ok(MapUtyils.getDistricts());
    }

    /**
     * 获取省市区+包含全国
     */
    @GetMapping("/getProvinceCityDistrictAndNationwide")
    @ApiOperation(value = "获取省市区包含全国")
    public  R getProvinceCityDistrictAndNationwide() {
        JSONArray jsonArray = MapUtyils.getDistricts();
        // The root node uses the keys code, districts, level and name. The whole array goes under
        // "districts", level is "0", and code is "000000". Level and code are stored as strings,
        // not numbers.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code","000000");
        jsonObject.put("districts",jsonArray);
        jsonObject.put("level","0");
        jsonObject.put("name","全国");
        return R.ok(jsonObject);
    }
}
