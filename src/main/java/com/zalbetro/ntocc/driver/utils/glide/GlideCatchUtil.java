/*
 * Measures and clears Glide's on-disk image cache through a lazily created singleton that has no
 * fields of its own. The size comes from walking the default cache directory under the app's cache
 * dir and formatting the byte total. Clearing runs Glide's call on a new thread and blocks until
 * that thread ends.
 */
package com.zalbetro.ntocc.driver.utils.glide;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.zalbetro.ntocc.driver.CommonUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of Glide's image disk cache, for the settings screen.
 */
public class GlideCatchUtil {

    private static GlideCatchUtil instance;

    public static synchronized GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    /**
     * 图片磁盘缓存大小，如 "1.25MB"
     */
    public String getCacheSize() {
        // Only the default directory name is measured, so a cache that Glide keeps elsewhere would
        // read as "0KB".
        File dir = new File(CommonUtils.getContext().getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        return getFormatSize(getFolderSize(dir));
    }

    /**
     * 清除图片磁盘缓存。Glide clears its disk cache only off the main thread, so this waits for a
     * worker thread to do it.
     *
     * @return true when the cache was cleared
     */
    public boolean cleanCatchDisk() {
        final boolean[] done = {false};
        Thread worker = new Thread(() -> {
            Glide.get(CommonUtils.getContext()).clearDiskCache();
            done[0] = true;
        });
        worker.start();
        try {
            // The caller stays blocked for the whole clear, and join makes the worker's write to
            // done visible here. If clearDiskCache throws, the flag stays false.
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        return done[0];
    }

    private long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for a missing directory or a plain file, and either counts as 0.
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes shows "0KB". For example, 1,310,720 bytes is 1280 KB, which is
        // 1.25 MB, printed as "1.25MB" after half-up rounding.
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
