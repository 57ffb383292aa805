/*
 * Converts between dates and strings, using fixed patterns or one the caller gives.
 */
package com.ruoyi.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * 日期工具类
 *
 */
public class DateUtils {

    // 获取LocalDateTime和字符串转换的format
    public static DateTimeFormatter getDateTimeFormatter() {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return formatter;
    }

    // 将String类型按照指定格式转换为LocalDateTime类型
    public static LocalDateTime patternLocalDateTime(String strTime) {
        // Input must match yyyy-MM-dd HH:mm:ss exactly, with two-digit fields; anything else
        // throws DateTimeParseException.
        LocalDateTime localDateTime = LocalDateTime.parse(strTime, DateUtils.getDateTimeFormatter());
        return localDateTime;
    }

    // 将Date格式化为字符串（yyyyMMdd）
    public static String getDateToString(Date date) {
        // A new SimpleDateFormat is built on each call, because instances are not thread-safe and
        // must not be shared.
        DateFormat dateformat = new SimpleDateFormat("yyyyMMdd");
        String strdate = dateformat.format(date);
        System.out.println(strdate);
        return strdate;
    }

    // 将Date按照指定格式转换为字符串，如 yyyyMMdd、yyyy-MM-dd
    public static String getDateToString(Date date, String pattern) {
        // An invalid pattern throws IllegalArgumentException from the SimpleDateFormat
        // constructor.
        return new SimpleDateFormat(pattern).format(date);
    }

}
