package com.zalbetro.ntocc.driver.utils;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

/**
 * Banner that tells the user why a permission is asked for, shown while the system request is up.
 */
public class SnackBarUtil {

    /**
     * @param activity the screen asking
     * @param view     a view of that screen to anchor the bar
     * @param duration Snackbar.LENGTH_* (0 is LENGTH_LONG)
     * @param title    first line, e.g. "相机权限使用说明"
     * @param text     explanation
     */
    public static void show(Activity activity, View view, int duration, String title, String text) {
        if (activity == null || activity.isFinishing() || view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, title + "\n" + text, duration);
        TextView textView = snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        if (textView != null) {
            textView.setMaxLines(4);
        }
        snackbar.show();
    }
}
