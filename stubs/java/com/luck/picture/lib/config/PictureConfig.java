// Stand-in for com.luck.picture.lib.config.PictureConfig (PictureSelector), written from the app's callers.
package com.luck.picture.lib.config;

/**
 * Media kinds of a LocalMedia.
 */
public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
}
