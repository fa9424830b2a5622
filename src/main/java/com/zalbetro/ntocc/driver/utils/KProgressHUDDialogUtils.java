/*
 * Shows one spinning progress overlay at a time through a static KProgressHUD kept between calls;
 * cancel dismisses it and drops the reference.
 */
package com.zalbetro.ntocc.driver.utils;

import android.content.Context;
import android.graphics.Color;

import com.kaopiz.kprogresshud.KProgressHUD;

public class KProgressHUDDialogUtils {
    private static KProgressHUD kProgressHUD;

    private KProgressHUDDialogUtils() {
        throw new UnsupportedOperationException(
                "cannot be instantiated");
    }

    /**
     * Because cancel runs first and clears the field, each call builds a new HUD with this
     * context. Any exception from show is swallowed.
     */
    public static void showProgressDialog(Context context) {
        cancel();

        if (kProgressHUD == null) {
            kProgressHUD = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setBackgroundColor(Color.parseColor("#99999999"));
        }
        try {
            kProgressHUD.show();
        } catch (Exception e) {

        }
    }

    public static void cancel() {
        if (kProgressHUD != null) {
            kProgressHUD.dismiss();
            kProgressHUD = null;
        }
    }

}
