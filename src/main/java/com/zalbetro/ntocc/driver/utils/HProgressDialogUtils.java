package com.zalbetro.ntocc.driver.utils;

import android.app.ProgressDialog;

/**
 * Holder of a horizontal download progress dialog for the app update; cancel() closes it if one
 * is showing. The update screen now draws its own progress bar and shows no such dialog, so
 * cancel() usually finds nothing to close.
 */
public class HProgressDialogUtils {

    private static ProgressDialog sHorizontalProgressDialog;

    private HProgressDialogUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void cancel() {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.dismiss();
            sHorizontalProgressDialog = null;
        }
    }
}
