/*
 * Shows a titled web page passed in by the launching intent. initEventAndData reads the url and
 * name extras, sets the title and passes the URL to initWebView, which configures the WebView and
 * starts loading. Back, from the on-screen control or the hardware key, walks the page history
 * before leaving, and onDestroy releases the WebView.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;

public class WebOneLoginActivity extends BaseMvpActivity{

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.title)
    TextView title;

    WebSettings webSettings;

    private KProgressHUD dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        // Either extra may be absent; a null name leaves the title empty.
        String url = intent.getStringExtra("url");
        String name = intent.getStringExtra("name");
        title.setText(name);
        initWebView(url);
    }

    @OnClick({R.id.black})
    public void OnClickMeth(View view) {
        // With history, back returns to the previous page; otherwise the activity finishes.
        switch (view.getId()){
            case R.id.black:
                if(mWebView.canGoBack()){
                    mWebView.goBack();
                }else{
                    finish();
                }
                break;
        }
    }

    class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    private void initWebView(String url) {
        webSettings = mWebView.getSettings();
        // 如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);

        //自适应屏幕

        webSettings.setUseWideViewPort(true);

        // A wide viewport together with overview mode opens pages zoomed out to the screen width.
        webSettings.setLoadWithOverviewMode(true);

        // 设置是否开启缓存
        webSettings.setAppCacheEnabled(true);

        //设置本地存储
        webSettings.setDomStorageEnabled(true);


        // LOAD_NO_CACHE sends every load to the network even though app cache is enabled above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        // 允许播放媒体时不需要用户手动点击
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        mWebView.loadUrl(url);
        // Installing a WebViewClient keeps link navigation inside this WebView instead of handing
        // links to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时中止加载
                handler.cancel();
            }
        });
    }
    /**
     * Builds the spinner once; showProgressDialog returns early until it exists.
     */
    private void initProgressDialog() {
        if (dialog == null) {
            dialog = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {
        if (dialog == null) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgressDialog() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webshow;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key moves back through page history first and passes the event on only
        // when there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is emptied and destroyed before super.onDestroy, and the field is nulled so
        // the destroyed view is not used again.
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }
}
