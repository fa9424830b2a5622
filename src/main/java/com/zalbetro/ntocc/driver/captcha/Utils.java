package com.zalbetro.ntocc.driver.captcha;

import android.content.Context;

/**
 * Size conversion for the captcha views.
 */
public class Utils {

    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
