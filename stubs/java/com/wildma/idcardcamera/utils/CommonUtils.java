// Stand-in for com.wildma.idcardcamera.utils.CommonUtils (IDCardCamera), written from the app's callers.
package com.wildma.idcardcamera.utils;

/**
 * Click helpers.
 */
public class CommonUtils {

    private static long lastClickTime;

    /** true when this click comes within 500 ms of the previous one. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
