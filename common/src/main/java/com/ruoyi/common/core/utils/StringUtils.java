package com.ruoyi.common.core.utils;

/**
 * 字符串工具类, on commons-lang3.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
