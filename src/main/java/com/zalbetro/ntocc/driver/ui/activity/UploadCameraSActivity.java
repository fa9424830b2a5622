/*
 * Runs a portrait camera screen that captures one preview frame and hands it back to the caller as
 * JPEG bytes. onCreate checks the camera permission and either requests it or calls init(), which
 * wires up the preview and the click handling. The permission callback also ends in either init()
 * or finish(). A capture grabs the next preview frame, rotates it according to cameraPosition,
 * compresses it on a worker thread and returns it with result code 17. Start and stop are
 * forwarded to the preview only once init() has created it.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.ui.widget.PermissionDialog;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.SnackBarUtil;
import com.wildma.idcardcamera.camera.CameraPreview;
import com.wildma.idcardcamera.camera.CameraUtils;
import com.wildma.idcardcamera.utils.CommonUtils;
import com.wildma.idcardcamera.utils.ImageUtils;
import com.wildma.idcardcamera.utils.PermissionUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import pub.devrel.easypermissions.EasyPermissions;

public class UploadCameraSActivity extends BaseMvpActivity implements View.OnClickListener {
  private CameraPreview mCameraPreview;
  private ImageView mIvCameraFlash;
  private View mLlCameraOption;
  private int mType;
  /**
   * Limits each permission callback to launching at most one PermissionDialog. It is cleared after
   * the first permanent denial and set back to true at the end of the callback.
   */
  private boolean isToast = true;
  RelativeLayout rl;
  String[] perm = {Manifest.permission.CAMERA};
  String[] perm1 = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

  @Override
  protected int getLayoutId() {
    return R.layout.activity_upload_cameras;
  }

  @Override
  protected void initEventAndData() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setStatusBarColor(getResources().getColor(R.color.black));
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    rl = (RelativeLayout) findViewById(R.id.rl);
    //判断权限
    if (!EasyPermissions.hasPermissions(this, perm)) {
      // Without camera permission, a SnackBar explains its use and a request with code 18 starts.
      // In that case init() runs only from onRequestPermissionsResult, once the user has answered.
      SnackBarUtil.show(this, rl, 0, "相机权限使用说明", "为您提供扫码、拍照、录视频等功能。");
      PermissionUtils.checkPermissionFirst(this, 18, new String[]{Manifest.permission.CAMERA});
    } else {
      init();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // A result of -1 is PackageManager.PERMISSION_DENIED. Any denied entry finishes the activity,
    // and init() runs only when every entry is granted. If the system will no longer show a
    // rationale, the denial is treated as permanent and a PermissionDialog opens, with type 3 for
    // the camera and 4 for any other permission.
    boolean hasPermissionDismiss = false;
    for (int i = 0; i < permissions.length; i++) {
      if (grantResults[i] == -1) {
        hasPermissionDismiss = true;
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
          if (isToast)
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
              Bundle bundle = new Bundle();
              bundle.putInt("Bundle_Dialog_Type", 3);
              GlobalUtil.startActivity(this, PermissionDialog.class, bundle);
            } else {
              Bundle bundle = new Bundle();
              bundle.putInt("Bundle_Dialog_Type", 4);
              GlobalUtil.startActivity(this, PermissionDialog.class, bundle);
            }
          isToast = false;
        }
      }
    }
    isToast = true;
    if (hasPermissionDismiss) {
      Log.d("onRequestPermission", "onRequestPermissionsResult: 有权限不允许");
      finish();
    } else {
      Log.d("onRequestPermission", "onRequestPermissionsResult: 允许所有权限");
      init();
    }
  }

  /**
   * Starts at 1 and flips between 1 and 0 on each switchChange() tap. takePhoto() rotates the
   * frame by 90 degrees when it is 1 and by -90 otherwise.
   */
  private int cameraPosition = 1;
  private void init() {

    mType = getIntent().getIntExtra("take_type", 0);

    //强制为竖屏
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    //设置布局
    initView();

    //设置监听
    initListener();
  }

  private static final Random RANDOM = new Random();


  /**
   * 获取相机预览
   */
  private void initView() {
    mCameraPreview = (CameraPreview) findViewById(R.id.camera_preview);
    mLlCameraOption = findViewById(R.id.ll_camera_option);
    mIvCameraFlash = (ImageView) findViewById(R.id.iv_camera_flash);
    // Shows the preview 500 ms after setup. The Handler is created on the main thread, so the
    // runnable already runs there and runOnUiThread executes its body directly.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            mCameraPreview.setVisibility(View.VISIBLE);
          }
        });
      }
    }, 500);

  }

  /**
   * 设置监听
   */
  private void initListener() {
    mCameraPreview.setOnClickListener(this);
    mIvCameraFlash.setOnClickListener(this);
    findViewById(R.id.iv_camera_close).setOnClickListener(this);
    findViewById(R.id.back).setOnClickListener(this);
    findViewById(R.id.iv_camera_take).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.camera_preview://对焦
        mCameraPreview.focus();
        break;
      case R.id.iv_camera_close:
        mCameraPreview.switchChange();
      if (cameraPosition == 1)
          cameraPosition=0;
        else
          cameraPosition=1;
        break;
      case R.id.back:
        finish();
        break;
      case R.id.iv_camera_take://拍照
        // A capture starts only when CommonUtils.isFastClick reports that the tap was not a rapid
        // repeat.
        if (!CommonUtils.isFastClick()) {
          takePhoto();
        }
        break;
      case R.id.iv_camera_flash://打开或关闭闪光灯
        if (CameraUtils.hasFlash(this)) {
          mCameraPreview.switchFlashLight();
        } else {
          Toast.makeText(this, R.string.no_flash, Toast.LENGTH_SHORT).show();
        }
        break;
      default:
        break;
    }
  }

  private void takePhoto() {
    // Disables refocus taps on the preview during a capture. The one-shot callback receives only
    // the next frame, and the preview is then stopped so the image on screen stays frozen while
    // the worker converts it.
    mCameraPreview.setEnabled(false);
    //获取照相的数据
    CameraUtils.getCamera().setOneShotPreviewCallback(new Camera.PreviewCallback() {
      @Override
      public void onPreviewFrame(final byte[] bytes, final Camera camera) {
        //相机参数
        final Camera.Size size = camera.getParameters().getPreviewSize();
        camera.stopPreview();

        // Decoding, rotation and JPEG compression at quality 60 run off the main thread. The
        // decode uses the preview size that was read before the preview was stopped.
        new Thread(new Runnable() {
          @Override
          public void run() {
            Bitmap bitmap;
            int width = size.width;
            int height = size.height;
           switch (cameraPosition){
             case 1:
               bitmap= rotateToDegrees(ImageUtils.getBitmapFromByte(bytes, width, height),90);
               break;
             default:
               bitmap= rotateToDegrees(ImageUtils.getBitmapFromByte(bytes, width, height),-90);
               break;
           }
                //写入相关信息
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);

                // The JPEG bytes go back under the extra "bitmap" with result code 17, and the
                // activity closes right after.
                Intent intent = new Intent();
                intent.putExtra("bitmap", baos.toByteArray());
                setResult(17, intent);
                finish();
          }
        }).start();
      }
    });
  }
  /**
   * Writes the bitmap at JPEG quality 100 into the app cache directory under "zcy", a number from
   * getTimeStamp() and ".jpg". It returns the absolute path, or null if any I/O step throws.
   */
  private String saveBitmapToInternalStorage(Bitmap bitmapImage) {
    try {
      File cacheDirectory = getApplicationContext().getCacheDir();

      // Create the cache directory if missing
      if (!cacheDirectory.exists())
        cacheDirectory.mkdirs();

      File dest = new File(cacheDirectory, "zcy" + getTimeStamp() + ".jpg");
      FileOutputStream fos = new FileOutputStream(dest);
      bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      fos.close();
      return dest.getAbsolutePath();
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }
  /**
   * Splits a decimal coordinate into whole degrees, whole minutes and seconds scaled by 10000,
   * each written as a fraction. For example, 12.5 gives 12 degrees, then 0.5 × 60 = 30 minutes
   * with nothing left over, so the result is "12/1,30/1,0/10000". Minutes and seconds are made
   * positive, so -12.5 gives "-12/1,30/1,0/10000".
   */
  public String decimalToDMS(double coord) {
    String output, degrees, minutes, seconds;

    double mod = coord % 1;
    int intPart = (int)coord;

    degrees = String.valueOf(intPart);

    coord = mod * 60;
    mod = coord % 1;
    intPart = (int)coord;
    if (intPart < 0) {
      // Convert number to positive if it's negative.
      intPart *= -1;
    }

    minutes = String.valueOf(intPart);

    coord = mod * 60;
    // Truncating after scaling by 10000 keeps four decimal places of seconds, matching the 10000
    // denominator written below.
    intPart = (int)(coord * 10000);
    if (intPart < 0) {
      // Convert number to positive if it's negative.
      intPart *= -1;
    }

    seconds = String.valueOf(intPart);

    // Concatenate all values to the resulting string.
    String DELIMITER = "/";
    String ONE = "1";
    String TEN_THOUSAND = "10000";
    String COMMA = ",";

    output = degrees + DELIMITER + ONE + COMMA + minutes + DELIMITER + ONE + COMMA + seconds +
        DELIMITER + TEN_THOUSAND;
    return output;
  }
  /**
   * 按指定角度旋转照片
   *
   * @param bitmap 需要旋转的照片
   * @param degree 旋转角度
   * @return 旋转后的照片
   */
  public static Bitmap rotateToDegrees(Bitmap bitmap, int degree) {
    // With a ±90-degree matrix, createBitmap swaps the width and height, so a 1280x720 frame comes
    // out as a 720x1280 portrait bitmap. Filtering is enabled for the resampling.
    Bitmap returnBm = null;
    // create a matrix object
    Matrix matrix = new Matrix();
    matrix.reset();
    // setup rotation degree
    matrix.setRotate(degree);
    // rotate the Bitmap
    returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    return returnBm;
  }
  //生成文件名用的随机数（0到9998）
  private static int getTimeStamp() {
    // The return in finally replaces the try block's value, so the time is read but the random
    // number is what comes back.
    try {
      return (int) System.currentTimeMillis();
    } finally {
      return RANDOM.nextInt(9999);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // mCameraPreview stays null until init() runs, which happens only once camera permission is
    // held, so the lifecycle is forwarded only from then on.
    if (mCameraPreview != null) {
      mCameraPreview.onStart();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (mCameraPreview != null) {
      mCameraPreview.onStop();
    }
  }
}
