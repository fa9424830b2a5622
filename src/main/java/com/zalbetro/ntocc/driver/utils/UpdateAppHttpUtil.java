/*
 * Implements the update library's download hook. One shared OkHttp client fetches the URL
 * asynchronously, streams the body into path/fileName in 8 KB chunks, and reports progress, the
 * finished file or an error through the supplied FileCallback. Every callback runs on OkHttp's
 * worker thread, not the main thread.
 */
package com.zalbetro.ntocc.driver.utils;

import android.support.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the app update file with OkHttp for the update dialog, reporting progress as it
 * writes.
 */
public class UpdateAppHttpUtil implements HttpManager {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        final File file = new File(path, fileName);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError(e.toString());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Closing the body here releases the connection on every path, including the early
                // error return.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status such as 404 reports "下载失败: 404" and writes nothing.
                    if (!response.isSuccessful() || body == null) {
                        callback.onError("下载失败: " + response.code());
                        return;
                    }
                    // contentLength() returns -1 when the server sends no length, and that turns
                    // off the progress reports below.
                    long total = body.contentLength();
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    // FileOutputStream replaces any existing file with the same name; it does not
                    // append.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long written = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            written += read;
                            // Progress is a fraction from 0 to 1: 4096 of 8192 bytes written gives
                            // 0.5, passed along with the total size.
                            if (total > 0) {
                                callback.onProgress((float) written / total, total);
                            }
                        }
                    }
                    // This runs only after the stream block has closed the output, so the file is
                    // fully written when it is handed over.
                    callback.onResponse(file);
                } catch (IOException e) {
                    callback.onError(e.toString());
                }
            }
        });
    }
}
