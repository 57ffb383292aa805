/*
 * Keeps per-thread key/value pairs in a map that ThreadLocal creates on first use. remove() drops
 * the whole map, so a reused thread starts empty.
 */
package com.ruoyi.common.core.context;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前线程的用户信息: values the request filter stores for the current request's thread.
 */
public class SecurityContextHolder {

    private static final ThreadLocal<Map<String, Object>> THREAD_LOCAL = ThreadLocal.withInitial(HashMap::new);

    public static void set(String key, Object value) {
        THREAD_LOCAL.get().put(key, value);
    }

    public static <T> T get(String key, Class<T> clazz) {
        // A missing key yields null; a value of another type makes cast throw ClassCastException.
        return clazz.cast(THREAD_LOCAL.get().get(key));
    }

    public static void remove() {
        THREAD_LOCAL.remove();
    }
}
