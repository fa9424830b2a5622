// Stand-in for com.luck.picture.lib.tools.PictureFileUtils (PictureSelector), written from the app's callers.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/**
 * Files of the picture selector.
 */
public class PictureFileUtils {

    /** Deletes the files the selector keeps in its folder of the app's external cache. */
    public static void deleteCacheDirFile(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            return;
        }
        File[] files = new File(cacheDir, "PictureSelector").listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
