// Stand-in for com.kaopiz.kprogresshud.KProgressHUD (KProgressHUD), written from the app's callers.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Busy indicator: a spinner on a rounded dark box in a small dialog. Back closes it.
 */
public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final GradientDrawable box = new GradientDrawable();

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout frame = new FrameLayout(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        frame.setPadding(padding, padding, padding, padding);
        box.setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
        box.setColor(Color.parseColor("#b0000000"));
        frame.setBackground(box);
        frame.addView(new ProgressBar(context));
        dialog.setContentView(frame);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** Only the spinning style exists. */
    public KProgressHUD setStyle(Style style) {
        // The style argument is ignored in this stub, unlike KProgressHUD, where setStyle picks
        // which indicator (spinner, pie, annular or bar) the box shows.
        return this;
    }

    public KProgressHUD setBackgroundColor(int color) {
        box.setColor(color);
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
