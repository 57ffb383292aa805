package com.ruoyi.util;

import com.ruoyi.common.core.text.Convert;

import io.swagger.annotations.ApiModel;

import java.util.HashMap;

/**
 * A map of request values with typed getters. Each getter passes a fallback to Convert: null for
 * numbers, false for booleans, "" for strings.
 */
@ApiModel(value = "请求参数",description = "ReqParam公共请求参数")
public class ReqParam extends HashMap<String, Object > {

    /**
     * 获取Integer值<br>
     *
     * @param paramKey  KEY
     * @return Integer
     */
    public Integer getInt(String paramKey){
        return Convert.toInt(get(paramKey), null);
    }

    /**
     * 获取Long值<br>
     *
     * @param paramKey  KEY
     * @return Long
     */
    public Long getLong(String paramKey){
        return Convert.toLong(get(paramKey), null);
    }

    /**
     * 获取Boolean值<br>
     *
     * @param paramKey  KEY
     * @return Boolean
     */
    public Boolean getBool(String paramKey){
        // Unlike the numeric getters, this never returns null and falls back to false.
        return Convert.toBool(get(paramKey), false);
    }

    /**
     * 获取Float值<br>
     *
     * @param paramKey  KEY
     * @return Float
     */
    public Float getFloat(String paramKey){
        return Convert.toFloat(get(paramKey), null);
    }

    /**
     * 获取Double值<br>
     *
     * @param paramKey  KEY
     * @return Double
     */
    public Double getDouble(String paramKey){
        return Convert.toDouble(get(paramKey), null);
    }

    /**
     * 获取STRING值<br>
     *
     * @param paramKey  KEY
     * @return String
     */
    public String getStr(String paramKey){
        // Falls back to "" instead of null.
        return Convert.toStr(get(paramKey), "");
    }

}
