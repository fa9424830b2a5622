/*
 * Uploads local files and byte arrays to an OSS bucket using temporary STS credentials. The
 * constructor only stores the settings. initOSSClient must run before any upload method, since
 * each of them calls putObject on the client it creates. The uploads are synchronous. beginupload
 * and byteUpload log the outcome and post a failure toast to the main thread, while
 * beginuploadList reports success as a boolean and only logs failures.
 */
package com.zalbetro.ntocc.driver.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class OssService {
    public static final String TAG = "lxb";

    /**
     * Null until initOSSClient runs; every upload method calls putObject on it directly.
     */
    private OSS oss;
    private Context context;
    private String endpoint;
    private String bucketName;
    private String accessKeyId;
    private String accessKeySecret;
    private String stsToken;

    /**
     * Only stores the values; no client or network connection is created here.
     */
    public OssService(Context context, String accessKeyId, String accessKeySecret, String endpoint, String bucketName, String stsToken) {
        this.context = context;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.stsToken = stsToken;
    }

    public void initOSSClient() {
        // The key pair and token are fixed into the provider here and the fields have no setters,
        // so other credentials need a new OssService followed by initOSSClient.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(context, endpoint, credentialProvider, conf);
    }

    /**
     * putObject blocks until the upload finishes, so call this off the main thread; failures show
     * a toast, posted to the main thread, and return nothing.
     */
    public void beginupload(Context context, String img_name, String filePath) {
        // Rejects a null or empty object key before any network work, showing this toast directly
        // instead of posting it to the main looper.
        if (img_name == null || img_name.equals("")) {
            Toast.makeText(context, "文件名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Building the request sends nothing, so the empty path check below still returns before
        // any upload starts.
        PutObjectRequest put = new PutObjectRequest(bucketName, img_name, filePath);

        if (filePath == null || filePath.equals("")) {
            Log.d(TAG, "请选择图片....");
            return;
        }

        Log.d(TAG, "正在上传中....");

        try {
            // Blocks until OSS answers; on success the ETag and request id are logged for tracing.
            PutObjectResult putResult = oss.putObject(put);

            Log.d(TAG, "PutObjectUploadSuccess");
            Log.d(TAG, "ETag" + putResult.getETag());
            Log.d(TAG, "RequestId" + putResult.getRequestId());
        } catch (ClientException e) {
            Log.e(TAG, "UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。" + e.getMessage());
            e.printStackTrace();
            // Toast needs a looper thread, so the failure message is posted through a main-looper
            // Handler because this method is meant to run on a worker thread.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show());

        } catch (ServiceException e) {
            // ServiceException means OSS itself replied with an error; the code, request id and
            // host id logged here identify the failed request on the server side.
            Log.e(TAG, "UploadFailure：表示在OSS服务端发生错误");
            Log.e(TAG, "ErrorCode" + e.getErrorCode());
            Log.e(TAG, "RequestId" + e.getRequestId());
            Log.e(TAG, "HostId" + e.getHostId());
            Log.e(TAG, "RawMessage" + e.getRawMessage());
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show());
        }

    }

    /**
     * Same steps as beginupload, but returns true only when putObject completes and false for an
     * empty name, an empty path or either caught exception; upload failures are logged without a
     * toast.
     */
    public boolean beginuploadList(Context context, String img_name, String filePath) {
        if (img_name == null || img_name.equals("")) {
            Toast.makeText(context, "文件名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        PutObjectRequest put = new PutObjectRequest(bucketName, img_name, filePath);

        if (filePath == null || filePath.equals("")) {
            Log.d(TAG, "请选择图片....");
            return false;
        }
        Log.d(TAG, "正在上传中....");

        try {
            PutObjectResult putResult = oss.putObject(put);

            Log.d(TAG, "PutObjectUploadSuccess");
            Log.d(TAG, "ETag" + putResult.getETag());
            Log.d(TAG, "RequestId" + putResult.getRequestId());
            return true;
        } catch (ClientException e) {
            Log.e(TAG, "UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。" + e.getMessage());
            e.printStackTrace();

        } catch (ServiceException e) {
            Log.e(TAG, "UploadFailure：表示在OSS服务端发生错误");
            Log.e(TAG, "ErrorCode" + e.getErrorCode());
            Log.e(TAG, "RequestId" + e.getRequestId());
            Log.e(TAG, "HostId" + e.getHostId());
            Log.e(TAG, "RawMessage" + e.getRawMessage());

        }
        // Reached only after a caught exception, since the success path returns inside the try
        // block.
        return false;
    }


    /**
     * Sends the byte array as the object content under img_name; unlike the file variants, it
     * checks neither argument before building the request.
     */
    public void byteUpload(Context context, String img_name, byte[] filePath) {
        PutObjectRequest put = new PutObjectRequest(bucketName, img_name, filePath);

        try {
            PutObjectResult putResult = oss.putObject(put);

            Log.d("PutObject", "UploadSuccess");

            Log.d("ETag", putResult.getETag());
            Log.d("RequestId", putResult.getRequestId());
        } catch (ClientException e) {
            // 本地异常如网络异常等
            e.printStackTrace();
            Log.e(TAG, "UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。" + e.getMessage());
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show());
        } catch (ServiceException e) {
            // 服务异常
            Log.e(TAG, "UploadFailure：表示在OSS服务端发生错误");
            Log.e(TAG, "ErrorCode" + e.getErrorCode());
            Log.e(TAG, "RequestId" + e.getRequestId());
            Log.e(TAG, "HostId" + e.getHostId());
            Log.e(TAG, "RawMessage" + e.getRawMessage());
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show());
        }
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        // Replaces any listener set earlier; null is stored as given.
        this.progressCallback = progressCallback;
    }

    public ProgressCallback getProgressCallback() {
        return progressCallback;
    }

    private ProgressCallback progressCallback;

    public interface ProgressCallback {
        void onProgressCallback(double progress);
    }
}
