/*
 * Asks for runtime permissions and reports the result to a listener. requestPermissions calls
 * onPermissionGranted at once when nothing is missing. Otherwise it stores the listener and
 * request code in static fields and asks the system for the missing permissions only. The screen
 * must forward its onRequestPermissionsResult here; that method matches the code, clears the
 * stored state and calls back once.
 */
package com.zalbetro.ntocc.driver.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission request with a callback. requestPermissions answers at once when all are
 * granted; otherwise it asks the system, and the screen forwards its onRequestPermissionsResult
 * here so the listener hears the outcome.
 */
public class DynamicPermissionUtils {

    /**
     * Only one request is held at a time: a second request made before the answer replaces the
     * first listener.
     */
    private static OnPermissionListener mListener;
    private static int mRequestCode = -1;

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, OnPermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        mListener = listener;
        mRequestCode = requestCode;
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mListener == null || requestCode != mRequestCode) {
            return;
        }
        OnPermissionListener listener = mListener;
        mListener = null;
        mRequestCode = -1;
        // An empty result array, which the system gives when the request is interrupted, counts as
        // denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
