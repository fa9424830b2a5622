/*
 * Static, stateless checks: a precompiled regex for mobile numbers, and one emptiness test that
 * covers strings, collections and maps.
 */
package com.zalbetro.ntocc.driver.utils;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * String and emptiness checks.
 */
public class StringUtil {

    /**
     * Eleven digits, starting with 1 and then a digit from 3 to 9: "13800000000" matches and
     * "12800000000" does not. Null is rejected before the matcher runs.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为11位手机号
     */
    public static boolean isMobileNumber(String value) {
        return value != null && MOBILE.matcher(value).matches();
    }

    /**
     * null、空字符串、空集合或空 Map 时为 true
     */
    public static boolean isNullOrEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Whitespace-only text such as " " has length 1, so it is not empty here, and arrays fall
        // through to false.
        return false;
    }
}
