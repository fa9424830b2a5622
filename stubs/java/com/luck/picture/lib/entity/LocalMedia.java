// Stand-in for com.luck.picture.lib.entity.LocalMedia (PictureSelector), written from the app's callers.
package com.luck.picture.lib.entity;

/**
 * One picture, video or audio: its path or URL and its kind (PictureConfig.TYPE_*).
 */
public class LocalMedia {

    private final String path;
    private final int pictureType;

    /** duration and mimeType are not kept: nothing reads them. */
    public LocalMedia(String path, long duration, int pictureType, String mimeType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public int getPictureType() {
        return pictureType;
    }
}
