// Stand-in for com.vector.update_app.HttpManager (UpdateAppManager), written from the app's callers.
package com.vector.update_app;

import java.io.File;

/**
 * The network side of an app update, given by the app (UpdateAppBean.setHttpManager).
 */
public interface HttpManager {

    /**
     * Downloads url into the folder path as fileName, reporting through callback (from any
     * thread).
     */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        /** progress runs from 0 to 1 of total bytes. */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);
    }
}
