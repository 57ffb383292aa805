package com.ruoyi.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Enum helpers for option lists.
 */
public class EnumUtils {

    /**
     * One map per constant, in declaration order, holding the enum's own instance fields by name
     * (for example {code=0, name=勘察中}).
     */
    public static List<Map<String, Object>> enumToListMap(Class<? extends Enum<?>> enumClass) throws IllegalAccessException {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Enum<?> constant : enumClass.getEnumConstants()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Field field : enumClass.getDeclaredFields()) {
                if (!field.isEnumConstant() && !field.isSynthetic() && !Modifier.isStatic(field.getModifiers())) {
                    // Enum fields are usually private, and field.get would throw
                    // IllegalAccessException without this call.
                    field.setAccessible(true);
                    map.put(field.getName(), field.get(constant));
                }
            }
            // Keeps only instance fields. Without this filter, the constants, synthetic fields
            // such as the values array, and statics would appear as keys in every map.
            list.add(map);
        }
        return list;
    }
}
