// Stand-in for com.wildma.idcardcamera.camera.CameraPreview (IDCardCamera), written from the app's callers.
package com.wildma.idcardcamera.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Camera preview on a SurfaceView. onStart opens the back camera (front after switchChange)
 * through CameraUtils and shows its frames; onStop releases it. focus, the torch and the switch
 * between cameras act on the open camera.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean surfaceReady;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void onStart() {
        if (CameraUtils.getCamera() == null) {
            CameraUtils.openCamera(cameraId);
        }
        startPreview();
    }

    public void onStop() {
        CameraUtils.releaseCamera();
    }

    private void startPreview() {
        Camera camera = CameraUtils.getCamera();
        if (camera == null) {
            return;
        }
        try {
            if (surfaceReady) {
                camera.setPreviewDisplay(getHolder());
            }
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void focus() {
        Camera camera = CameraUtils.getCamera();
        if (camera != null) {
            camera.autoFocus(null);
        }
    }

    /** Turns the torch on when it is off, off when it is on. */
    public void switchFlashLight() {
        Camera camera = CameraUtils.getCamera();
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        boolean on = Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
    }

    /** Swaps between the back and the front camera. */
    public void switchChange() {
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        CameraUtils.openCamera(cameraId);
        startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
