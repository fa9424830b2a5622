// Stand-in for com.vector.update_app.service.DownloadService (UpdateAppManager), written from the app's callers.
package com.vector.update_app.service;

import java.io.File;

/**
 * Holds the callback of an update download (the download itself runs in UpdateAppManager).
 */
public class DownloadService {

    /** All calls come on the main thread. */
    public interface DownloadCallback {
        void onStart();

        /** progress runs from 0 to 1 of totalSize bytes. */
        void onProgress(float progress, long totalSize);

        /** The size of the file, once, before the first onProgress. */
        void setMax(long totalSize);

        /**
         * The file is downloaded. Return true when the file is taken care of; false leaves it to
         * onInstallAppAndAppOnForeground.
         */
        boolean onFinish(File file);

        void onError(String msg);

        boolean onInstallAppAndAppOnForeground(File file);
    }
}
