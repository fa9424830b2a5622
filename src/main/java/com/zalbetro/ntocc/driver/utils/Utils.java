package com.zalbetro.ntocc.driver.utils;

import android.util.DisplayMetrics;
import android.view.Window;

/**
 * Screen size helper for sizing popups.
 */
public class Utils {

    /**
     * @return {width, height} of the window's display in pixels
     */
    public static Integer[] getWidthAndHeight(Window window) {
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new Integer[]{metrics.widthPixels, metrics.heightPixels};
    }
}
