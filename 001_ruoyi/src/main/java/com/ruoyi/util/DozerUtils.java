package com.ruoyi.util;

import cn.hutool.core.bean.BeanUtil;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Copies objects into another class by matching property names (hutool bean copy).
 */
public class DozerUtils {

    /**
     * Copies one object into a new instance of the given class; a null source gives null.
     */
    public static <T> T transfor(Object source, Class<T> targetClass) {
        // Target properties with no same-named source property keep their defaults.
        return BeanUtil.copyProperties(source, targetClass);
    }

    /**
     * Copies each element of the list into a new instance of the given class.
     */
    public static <T> List<T> mapList(List<?> sourceList, Class<T> targetClass) {
        // A null list throws NullPointerException, and an empty list gives an empty list.
        return sourceList.stream().map(s -> transfor(s, targetClass)).collect(Collectors.toList());
    }
}
