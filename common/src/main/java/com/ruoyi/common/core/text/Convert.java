package com.ruoyi.common.core.text;

/**
 * 类型转换器: the conversions come from hutool's Convert (toInt, toLong, toBool, toStr ... with defaults).
 */
public class Convert extends cn.hutool.core.convert.Convert {
}
