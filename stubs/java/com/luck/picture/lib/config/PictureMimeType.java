// Stand-in for com.luck.picture.lib.config.PictureMimeType (PictureSelector), written from the app's callers.
package com.luck.picture.lib.config;

/**
 * Media kind helpers.
 */
public final class PictureMimeType {

    /** The kind to open a media as: video and audio stay, anything else is a picture. */
    public static int pictureToVideo(int pictureType) {
        if (pictureType == PictureConfig.TYPE_VIDEO || pictureType == PictureConfig.TYPE_AUDIO) {
            return pictureType;
        }
        return PictureConfig.TYPE_IMAGE;
    }
}
