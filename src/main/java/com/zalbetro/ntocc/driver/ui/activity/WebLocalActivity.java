/*
 * Shows a document fetched by number inside a local HTML page. The intent's state picks the title:
 * 1 is the user agreement, 2 the privacy policy, 3 the personal information list, 4 the
 * third-party SDK sharing list, and any other value leaves the title empty. ContentPresenter
 * fetches the content. On success onGetContentSuccess configures the WebView, loads
 * contentApp.html from the assets, and passes the text to the page's setData once loading has
 * finished.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.Content;
import com.zalbetro.ntocc.driver.service.contract2.ContentContract;
import com.zalbetro.ntocc.driver.service.presenter2.ContentPresenter;

import org.json.JSONObject;

public class WebLocalActivity extends BaseMvpActivity implements ContentContract.View {

    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    WebView mWebView;
    private ContentPresenter contentPresenter;

    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_local;
    }

    @Override
    protected void initEventAndData() {


        Intent intent = getIntent();
        String number = intent.getStringExtra("Bundle_WEB_Number");
        // A missing state extra falls back to -1, which gives an empty title.
        int state = intent.getIntExtra("Bundle_WEB_State", -1);
        if (state == 1) {
            title.setText("用户协议");
        } else if (state == 2) {
            title.setText("隐私政策");
        } else if (state == 3) {
            title.setText("个人信息清单");
        } else if (state == 4) {
            title.setText("第三方SDK共享清单");
        } else {
            title.setText("");
        }

        contentPresenter = new ContentPresenter(this);
        contentPresenter.attachView(this);
        contentPresenter.initData();
        // The number is passed on as given; a missing extra sends null to the presenter.
        contentPresenter.getContent(number);

    }

    @OnClick(R.id.black)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onGetContentSuccess(Content content) {
        // The WebView is configured only when the content arrives, just before the page is loaded.
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Content is pushed from a page-finished callback, so setData is defined on the page by then.
        // 页面加载完成后传入内容
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The content object is captured by the client, so each finished load passes the
                // same text; for example a"b becomes setData("a\"b").
                String data = content.getContent();
                // 作为转义后的字符串字面量传入，避免内容被当作脚本执行
                view.evaluateJavascript("setData(" + JSONObject.quote(data) + ")", null);
            }
        });
        mWebView.loadUrl("file:///android_asset/contentApp.html");//加载本地文件
    }
}
