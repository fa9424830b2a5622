/*
 * Starts an app update download with a dialog title, content and download URL through
 * AllenVersionChecker, chosen by an integer type. Both handled types run a download-only mission
 * that re-downloads and reports cancellation to the caller's listener.
 */
package com.zalbetro.ntocc.driver.utils;

import android.content.Context;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public class AppUpdate {

    public static void upApp(Context context, String mName, String content, String downloadUrl, OnCancelListener onCancelListener, int type) {
        // Type 2 differs from type 1 only in adding a ForceUpdateListener, whose callback is
        // empty. Any type other than 1 or 2 starts nothing.
        if (type == 2) {
            AllenVersionChecker
                    .getInstance()
                    .downloadOnly(
                            UIData.create()
                                    .setDownloadUrl(downloadUrl)
                                    .setTitle(mName).setContent(content)
                    )
                    .setForceRedownload(true)
                    .setOnCancelListener(onCancelListener)
                    .setForceUpdateListener(new ForceUpdateListener() {
                        @Override
                        public void onShouldForceUpdate() {
                        }
                    }).executeMission(context);
        } else if (type == 1) {
            AllenVersionChecker
                    .getInstance()
                    .downloadOnly(
                            UIData.create()
                                    .setDownloadUrl(downloadUrl)
                                    .setTitle(mName).setContent(content)
                    )
                    .setForceRedownload(true)
                    .setOnCancelListener(onCancelListener)
                    .executeMission(context);
        }
    }
}
