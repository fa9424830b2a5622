package com.zalbetro.ntocc.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zalbetro.ntocc.driver.service.OssService;
import com.zalbetro.ntocc.driver.service.bean2.ProgressPic;
import com.zalbetro.ntocc.driver.service.bean2.StsBean;
import com.zalbetro.ntocc.driver.ui.activity.UploadCameraSActivity;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.CameraPopupView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The photo step the upload screens share: the picture the camera screen or the album answers is
 * copied to a cache file, and once StsPresenter has the STS credentials it is put to OSS through
 * OssService.
 */
public class PhotoUpload {

    public interface Callback {
        void onUploaded(boolean uploaded);
    }

    /**
     * UploadCameraSActivity answers 17 with the JPEG bytes under "bitmap", the album RESULT_OK with
     * a uri; either is copied to getCacheDir()/name. Any other answer gives null, and so does a
     * picture that cannot be read, after the toast failMsg.
     */
    public static File readResult(Context context, int requestCode, int resultCode, Intent data,
                                  int cameraRequest, int fileRequest, String name, String failMsg) {
        if (data == null) {
            return null;
        }
        try {
            InputStream in = null;
            if (requestCode == cameraRequest && resultCode == 17 && data.getByteArrayExtra("bitmap") != null) {
                in = new ByteArrayInputStream(data.getByteArrayExtra("bitmap"));
            } else if (requestCode == fileRequest && resultCode == Activity.RESULT_OK && data.getData() != null) {
                in = context.getContentResolver().openInputStream(data.getData());
            }
            if (in == null) {
                return null;
            }
            File file = new File(context.getCacheDir(), name);
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, failMsg, Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * putObject blocks, so the upload runs off the main thread; callback hears on the main thread
     * whether it went through.
     */
    public static void upload(Context context, StsBean bean, String fileName, String filePath, Callback callback) {
        new Thread(() -> {
            OssService ossService = new OssService(context, bean.getAccessKeyId(), bean.getAccessKeySecret(),
                    bean.getEndpoint(), bean.getBucketName(), bean.getSecurityToken());
            ossService.initOSSClient();
            boolean uploaded = ossService.beginuploadList(context, fileName, filePath);
            new Handler(Looper.getMainLooper()).post(() -> callback.onUploaded(uploaded));
        }).start();
    }

    /**
     * For the photo grids of the order dialogs: the tile shows at 0% until the upload is through,
     * then at 100%; a failed one is taken out again with 上传失败.
     */
    public static void uploadToGrid(Activity activity, StsBean bean, String fileName, String filePath,
                                    List<ProgressPic> picList, RecyclerView.Adapter adapter) {
        ProgressPic pic = new ProgressPic();
        pic.setPic(fileName);
        pic.setProgress(0);
        picList.add(pic);
        adapter.notifyDataSetChanged();
        upload(activity.getApplicationContext(), bean, fileName, filePath, uploaded -> {
            if (uploaded) {
                pic.setProgress(100);
            } else {
                picList.remove(pic);
                Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * The grid's object keys joined with commas, or null with 图片上传中，请稍候 while one is still
     * uploading.
     */
    public static String uploadedPics(Context context, List<ProgressPic> picList) {
        StringBuilder urls = new StringBuilder();
        for (int i = 0; i < picList.size(); i++) {
            if (picList.get(i).getProgress() < 100) {
                Toast.makeText(context, "图片上传中，请稍候", Toast.LENGTH_SHORT).show();
                return null;
            }
            if (i > 0) {
                urls.append(",");
            }
            urls.append(picList.get(i).getPic());
        }
        return urls.toString();
    }

    /**
     * Public address of an uploaded object, built the way the OSS client addresses it: an IP
     * endpoint takes the bucket in the path, a domain one in front of the host.
     */
    public static String ossUrl(StsBean bean, String objectKey) {
        Uri uri = Uri.parse(bean.getEndpoint());
        if (uri.getHost().matches("[0-9.]+")) {
            return bean.getEndpoint() + "/" + bean.getBucketName() + "/" + objectKey;
        }
        return uri.getScheme() + "://" + bean.getBucketName() + "." + uri.getAuthority() + "/" + objectKey;
    }

    /**
     * The certification screens' picture choice: the camera screen is opened with take_type type
     * (it frames that card), the album with ACTION_PICK.
     */
    public static void showCamera(Activity activity, int type, int cameraRequest, int fileRequest) {
        final BasePopupView[] popupView = new BasePopupView[1];
        popupView[0] = new XPopup.Builder(activity).asCustom(new CameraPopupView(activity, new CameraPopupView.IButtonControl() {
            @Override
            public void camera() {
                popupView[0].dismiss();
                Intent intent = new Intent(activity, UploadCameraSActivity.class);
                intent.putExtra("take_type", type);
                activity.startActivityForResult(intent, cameraRequest);
            }

            @Override
            public void file() {
                popupView[0].dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                activity.startActivityForResult(intent, fileRequest);
            }

            @Override
            public void cancel() {
                popupView[0].dismiss();
            }
        }, type)).show();
    }
}
