// Stand-in for com.gyf.immersionbar.ImmersionBar (ImmersionBar), written from the app's callers.
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * System bar sizes for views that draw under the status and navigation bars.
 */
public class ImmersionBar {

    public static int getNavigationBarHeight(Activity activity) {
        return systemDimen(activity.getResources(), "navigation_bar_height");
    }

    /** Moves each title bar below the status bar: its top padding (and a fixed height) grow by it. */
    public static void setTitleBar(Activity activity, View... views) {
        int statusBarHeight = systemDimen(activity.getResources(), "status_bar_height");
        for (View view : views) {
            if (view == null) {
                continue;
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                view.setLayoutParams(lp);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    private static int systemDimen(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
