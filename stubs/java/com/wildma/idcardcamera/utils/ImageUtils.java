// Stand-in for com.wildma.idcardcamera.utils.ImageUtils (IDCardCamera), written from the app's callers.
package com.wildma.idcardcamera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * Picture helpers.
 */
public class ImageUtils {

    /** Turns a camera preview frame (NV21, width x height) into a Bitmap. */
    public static Bitmap getBitmapFromByte(byte[] bytes, int width, int height) {
        YuvImage image = new YuvImage(bytes, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, width, height), 100, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
