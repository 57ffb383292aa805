/*
 * Builds MyBatis-Plus query objects from a loose request map. getWrapper resolves each key of the
 * form field_SUFFIX to a column of the entity and adds the comparison named by the LogicOpEnum
 * suffix. getPage reads page number, size and sort order into a Page and writes that Page back
 * into the same map under "page". Both match names in underscore form through toUnderlineCase, and
 * the only shared state is the two fixed alias arrays used by the paging helpers.
 */
package com.ruoyi.mybatis;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.ReflectionKit;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WrapUtil {
    private static final Logger log = LoggerFactory.getLogger(WrapUtil.class);
    /**
     * Every alias is checked in array order, so when a map carries several, the last one present
     * wins.
     */
    private static final String[] pageKeySet = new String[]{"pageNo", "page", "current", "currentPage"};
    private static final String[] pageSizeKeySet = new String[]{"pageSize", "size", "limit"};



    /**
     * 参数键格式：字段名_条件（条件见 LogicOpEnum），无条件时按等于处理
     */
    public static <T> QueryWrapper<T> getWrapper(Map<String, Object> params, Class<T> clazz) {
        Set<String> keySet = params.keySet();
        // Fields marked exist=false are dropped, and a non-blank TableField value is used as the
        // column name as is; any other field becomes its underscore form, e.g. plannedStartTime
        // gives planned_start_time.
        List<String> fieldList = ReflectionKit.getFieldList(clazz).stream().map((f) -> {
            String fieldName = f.getName();
            TableField tField = f.getDeclaredAnnotation(TableField.class);
            if (tField != null) {
                if (!tField.exist()) {
                    return null;
                } else {
                    return StringUtils.defaultIfBlank(tField.value(), toUnderlineCase(fieldName));
                }
            } else {
                return toUnderlineCase(fieldName);
            }
        }).filter((p) -> {
            return p != null;
        }).collect(Collectors.toList());
        QueryWrapper<T> wrapper = new QueryWrapper();
        wrapper.setEntityClass(clazz);

        for (String key : keySet) {
            // Splits at the last underscore: createDate_GTE gives field createDate and condition
            // GTE, and a key with no underscore keeps the whole key with an empty condition. A
            // column such as create_date must therefore carry a suffix, as in create_date_EQ, to
            // be found.
            String fieldName = StringUtils.substringBeforeLast(key, "_");
            String condition = StringUtils.substringAfterLast(key, "_");
            String columnName = "";
            // A key that already names a column, such as create_date_GTE, is used directly;
            // otherwise createDate_GTE is converted to create_date.
            if (fieldList.contains(fieldName)) {
                columnName = fieldName;
            } else {
                columnName = toUnderlineCase(fieldName);
            }

            if (!fieldList.contains(columnName)) {
                continue;
            }
            Object paramValue = params.get(key);
            log.debug("{}==>{}=={}", fieldName, columnName, paramValue);

            // Each comparison gets isNotEmpty(paramValue) as its condition flag, so a null, empty
            // string, empty collection or empty array leaves that key out of the query.
            if (StringUtils.isEmpty(condition)) {
                ((QueryWrapper) wrapper).eq(ObjectUtils.isNotEmpty(paramValue), columnName, paramValue);
                continue;
            }
            // An unrecognised suffix matches no branch below, so that key adds nothing.
            if (LogicOpEnum.EQ.name().equals(condition) || ObjectUtils.isEmpty(condition)) {
                ((QueryWrapper) wrapper).eq(ObjectUtils.isNotEmpty(paramValue), columnName, paramValue);
                continue;
            }
            if (LogicOpEnum.LIKE.name().equals(condition)) {
                ((QueryWrapper) wrapper).like(ObjectUtils.isNotEmpty(paramValue), columnName, paramValue);
                continue;
            }
            if (LogicOpEnum.NE.name().equals(condition)) {
                ((QueryWrapper) wrapper).ne(ObjectUtils.isNotEmpty(paramValue), columnName, paramValue);
                continue;
            }
            if (LogicOpEnum.GT.name().equals(condition)) {
                ((QueryWrapper) wrapper).gt(ObjectUtils.isNotEmpty(paramValue), columnName, paramValue);
                continue;
            }
            if (LogicOpEnum.GTE.name().equals(condition)) {
                if (paramValue instanceof String) {
                }

                ((QueryWrapper) wrapper).ge(ObjectUtils.isNotEmpty(paramValue), columnName, paramValue);
                continue;
            }
            if (LogicOpEnum.LT.name().equals(condition)) {
                ((QueryWrapper) wrapper).lt(ObjectUtils.isNotEmpty(paramValue), columnName, paramValue);
                continue;
            }
            if (LogicOpEnum.LTE.name().equals(condition)) {
                ((QueryWrapper) wrapper).le(ObjectUtils.isNotEmpty(paramValue), columnName, paramValue);
                continue;
            }
            // A List gives its elements as the values, and a String is split on commas, so "1,2,3"
            // gives three values; any other type fails the String cast.
            if (LogicOpEnum.IN.name().equals(condition)) {
                if (paramValue instanceof List) {
                    wrapper.in(ObjectUtils.isNotEmpty(paramValue), columnName, ((List) paramValue).toArray());
                    continue;
                }

                wrapper.in(ObjectUtils.isNotEmpty(paramValue), columnName, StringUtils.split((String) paramValue, ","));
                continue;
            }
            if (LogicOpEnum.NI.name().equals(condition)) {
                if (paramValue instanceof List) {
                    wrapper.notIn(ObjectUtils.isNotEmpty(paramValue), columnName, ((List) paramValue).toArray());
                    continue;
                }

                wrapper.notIn(ObjectUtils.isNotEmpty(paramValue), columnName, StringUtils.split((String) paramValue, ","));
                continue;
            }
            // Here the value only switches the condition on: any non-empty value such as "1" adds
            // IS NULL, and an empty value adds nothing.
            if (LogicOpEnum.NULL.name().equals(condition)) {
                wrapper.isNull(ObjectUtils.isNotEmpty(paramValue), columnName);
                continue;
            }
            if (LogicOpEnum.NOTNULL.name().equals(condition)) {
                wrapper.isNotNull(ObjectUtils.isNotEmpty(paramValue), columnName);
                continue;
            }
            // BT takes the two bounds as a List or as a comma-separated String.
            if (LogicOpEnum.BT.name().equals(condition)) {
                Object[] range = paramValue instanceof List ? ((List) paramValue).toArray() : StringUtils.split((String) paramValue, ",");
                // BETWEEN has no emptiness flag; a null value splits to null and is skipped here,
                // and "1,5" gives between 1 and 5 while one or three values add nothing.
                if (range != null && range.length == 2) {
                    wrapper.between(columnName, range[0], range[1]);
                }
                continue;
            }
        }

        return wrapper;
    }

    public static <T> Page<T> getPage(Map<String, Object> params) {
        Long curPage = getCurrentPage(params);
        Long pageSize = getPageSize(params);
        Page<T> page = new Page(curPage, pageSize, true);
        // The page number is read above, before this put, because "page" is also one of the
        // page-number aliases and from here on holds the Page itself.
        params.put("page", page);
        String orderField = (String) params.get("orderField");
        String order = (String) params.get("order");
        // 排序字段只允许字母、数字和下划线
        if (StringUtils.isNotEmpty(orderField) && StringUtils.isNotEmpty(order) && orderField.matches("[A-Za-z0-9_]+")) {
            // Any order other than asc, with case ignored, sorts descending, so
            // orderField=createDate with order=ASC sorts by create_date ascending.
            return "asc".equalsIgnoreCase(order) ? page.addOrder(new OrderItem[]{OrderItem.asc(toUnderlineCase(orderField))}) : page.addOrder(new OrderItem[]{OrderItem.desc(toUnderlineCase(orderField))});
        } else {
            page.addOrder(new OrderItem[]{OrderItem.desc("create_date")});
            return page;
        }
    }

    /**
     * Starts at 1 and is overwritten for each alias present, so page=2 with current=3 gives 3; a
     * non-numeric value makes Long.parseLong throw NumberFormatException.
     */
    public static Long getCurrentPage(Map<String, Object> params) {
        Long curPage = 1L;
        String[] keys = pageKeySet;
        int keyCount = keys.length;

        for(int i = 0; i < keyCount; ++i) {
            String pk = keys[i];
            if (params.get(pk) != null) {
                curPage = Long.parseLong(String.valueOf(params.get(pk)));
                log.info("{}:{}", pk, curPage);
            }
        }
        return curPage;
    }

    /**
     * Same scheme as getCurrentPage with a default of 10; limit, checked last, wins over size and
     * pageSize.
     */
    public static Long getPageSize(Map<String, Object> params) {
        Long pageSize = 10L;
        String[] keys = pageSizeKeySet;
        int keyCount = keys.length;

        for(int i = 0; i < keyCount; ++i) {
            String pk = keys[i];
            if (params.get(pk) != null) {
                pageSize = Long.parseLong(String.valueOf(params.get(pk)));
                log.info("{}:{}", pk, pageSize);
            }
        }

        return pageSize;
    }

    /**
     * @Description:驼峰转换成下划线
     */
    public static String toUnderlineCase(String camelCaseStr) {
        if (camelCaseStr == null) {
            return null;
        }
        char[] charArray = camelCaseStr.toCharArray();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0, l = charArray.length; i < l; i++) {
            if (charArray[i] >= 65 && charArray[i] <= 90) {
                buffer.append("_").append(charArray[i] += 32);
            } else {
                buffer.append(charArray[i]);
            }
        }
        return buffer.toString();
    }
}
