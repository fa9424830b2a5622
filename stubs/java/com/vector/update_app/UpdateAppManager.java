// Stand-in for com.vector.update_app.UpdateAppManager (UpdateAppManager), written from the app's callers.
package com.vector.update_app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.service.DownloadService;

import java.io.File;

/**
 * Downloads an update file through the bean's HttpManager and reports on the main thread.
 */
public class UpdateAppManager {

    /**
     * Downloads bean's apkFileUrl into its targetPath, named after the URL's last path segment.
     */
    public static void download(Context context, UpdateAppBean bean,
                                final DownloadService.DownloadCallback callback) {
        String url = bean.getApkFileUrl();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        int query = fileName.indexOf('?');
        if (query >= 0) {
            fileName = fileName.substring(0, query);
        }
        if (fileName.isEmpty()) {
            fileName = context.getPackageName() + ".apk";
        }
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        // This stub hands the download straight to the bean's HttpManager, with no service and no
        // progress notification. The library's download binds its DownloadService, which runs the
        // download and shows the notification.
        bean.getHttpManager().download(url, bean.getTargetPath(), fileName, new HttpManager.FileCallback() {
            private boolean maxSent;

            @Override
            public void onProgress(final float progress, final long total) {
                main.post(() -> {
                    if (!maxSent) {
                        maxSent = true;
                        callback.setMax(total);
                    }
                    callback.onProgress(progress, total);
                });
            }

            @Override
            public void onError(final String error) {
                main.post(() -> callback.onError(error));
            }

            @Override
            public void onResponse(final File file) {
                main.post(() -> {
                    if (!callback.onFinish(file)) {
                        callback.onInstallAppAndAppOnForeground(file);
                    }
                });
            }
        });
    }
}
