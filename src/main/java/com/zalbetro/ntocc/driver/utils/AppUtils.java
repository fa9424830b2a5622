/*
 * Converts between dp and pixels using the display density, and reads the screen's width and
 * height in pixels from the default display.
 */
package com.zalbetro.ntocc.driver.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {
    public static int dp2px(Context context, float dpValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
            // density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            // If reading the density throws, for example because the context is null, the input is
            // returned truncated, as if the density were 1.
            return (int) dpValue;
        }

    }

    public static int px2dp(Context context, float pxValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            // Rounds the same way. For example, 28 px at density 2.75 gives about 10.18 + 0.5 =
            // 10.68, which becomes 10.
            return (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            return (int) pxValue;
        }
    }

    /**
     * 获取手机屏幕的宽度
     */
    public static int getPhoneWidthPixels(Context context) {
        //屏幕宽度
        int screenWidth = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Without a window manager the metrics are never filled, so the width returned is 0.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        screenWidth = displayMetrics.widthPixels;
        return screenWidth;
    }

    /**
     * 获取手机屏幕的高度
     */
    public static int getPhoneHeightPixels(Context context) {
        //屏幕高度
        int screenHeight = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // As with the width, a missing window manager leaves heightPixels at 0.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        screenHeight = displayMetrics.heightPixels;

        return screenHeight;
    }


}
