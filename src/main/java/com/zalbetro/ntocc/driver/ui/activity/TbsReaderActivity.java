/*
 * Opens only when the "fileUrl" extra is present and closes at once otherwise. The downloaded body
 * is written into the cache and then shown in a WebView created at that moment. Any error hides
 * the progress bar and shows the presenter's message.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.contract.DownFileContract;
import com.zalbetro.ntocc.driver.service.presenter.DownFilePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Document preview: downloads the file named by the extra "fileUrl" (resolved by HttpMethods
 * against the file host) through DownFilePresenter, stores it in the cache as "fileName" and shows
 * it in a WebView inside li_root. The progress bar shows while the download runs.
 */
public class TbsReaderActivity extends BaseMvpActivity implements DownFileContract.View {

    @BindView(R.id.li_root)
    FrameLayout li_root;
    @BindView(R.id.pb_app_update)
    BGAProgressBar pb_app_update;

    private DownFilePresenter downFilePresenter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tbs_reader;
    }

    @Override
    protected void initEventAndData() {
        String fileUrl = getIntent().getStringExtra("fileUrl");
        String fileName = getIntent().getStringExtra("fileName");
        // Without a url there is nothing to show, so the screen closes before any presenter is set
        // up.
        if (fileUrl == null) {
            finish();
            return;
        }
        downFilePresenter = new DownFilePresenter(this);
        downFilePresenter.attachView(this);
        downFilePresenter.initData();
        pb_app_update.setVisibility(View.VISIBLE);
        // If no name is given, the url itself serves as the cache file name.
        downFilePresenter.downFile(fileUrl, fileName == null ? fileUrl : fileName);
    }

    @Override
    public void onDownFileSuccess(ResponseBody responseBody, String type) {
        pb_app_update.setVisibility(View.GONE);
        // The second callback argument names the file inside the cache directory; an earlier file
        // with that name is overwritten.
        File file = new File(getCacheDir(), type);
        try {
            // The whole body is read into memory and written in one call. The stream and the body
            // are closed in finally blocks on success and on failure alike.
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(responseBody.bytes());
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            toast("文件打开失败");
            // A failed write shows a message and adds no WebView.
            return;
        } finally {
            responseBody.close();
        }
        WebView webView = new WebView(this);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        li_root.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl("file://" + file.getAbsolutePath());
    }

    @Override
    public void onError(String msg) {
        // Ends the progress display on a failed download and shows the reason.
        pb_app_update.setVisibility(View.GONE);
        toast(msg);
    }
}
