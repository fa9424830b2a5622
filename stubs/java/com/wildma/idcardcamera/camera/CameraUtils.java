// Stand-in for com.wildma.idcardcamera.camera.CameraUtils (IDCardCamera), written from the app's callers.
package com.wildma.idcardcamera.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * Holds the camera that CameraPreview opened.
 */
public class CameraUtils {

    private static Camera camera;

    /** Opens the camera with the given id, closing the one open before. */
    public static Camera openCamera(int cameraId) {
        releaseCamera();
        camera = Camera.open(cameraId);
        return camera;
    }

    public static Camera getCamera() {
        return camera;
    }

    public static void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public static boolean hasFlash(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}
