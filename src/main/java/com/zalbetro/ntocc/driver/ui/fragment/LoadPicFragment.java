/*
 * Shows one of up to three load attachments from loadBean, chosen by state: 0, 1 or 2 picks the
 * first, second or third entry. newInstance puts state and the list straight into fields and not
 * into arguments. initEventAndData writes the total to all and the 1-based position to now. An
 * entry with data type 1 is loaded into img with Glide; any other type loads a local HTML asset
 * into the WebView and, 500 ms later, passes the entry's data to the page's setData function.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.service.bean2.OrderFile;

import org.json.JSONObject;

import java.util.List;

public class LoadPicFragment extends BaseMvpFragment {

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.now)
    TextView now;

    private int state = 0;
    private List<OrderFile.LoadBean> loadBean = null;
    private Handler mHandler = new Handler();

    public static LoadPicFragment newInstance(int state, List<OrderFile.LoadBean> loadBean) {
        LoadPicFragment fragment = new LoadPicFragment();
        fragment.state = state;
        fragment.loadBean = loadBean;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_load_pic;
    }

    @BindView(R.id.all)
    TextView all;

    @Override
    protected void initEventAndData() {
        // This line needs a non-null loadBean and runs before the state checks, so a list of 3
        // shows "/3" even when the chosen entry is missing; a state other than 0, 1 or 2 fills in
        // only this total.
        all.setText("/" + loadBean.size());
        if (state == 0) {
            // With an empty list the method returns here, leaving now unset and both views as the
            // layout declared them.
            if (loadBean.size() < 1) {
                return;
            }
            now.setText("1");
            //1 為 圖片
            if (loadBean.get(0).getDataType() == 1) {
                mWebView.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(loadBean.get(0).getData()).into(img);
            } else {
                mWebView.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                // JavaScript must be on for the later javascript: URL to reach setData, and the
                // asset page is loaded first so that the function exists.
                mWebView.getSettings().setBuiltInZoomControls(true);
                mWebView.setWebChromeClient(new WebChromeClient());
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.loadUrl("file:///android_asset/insetApp.html");

                // The fixed 500 ms wait gives the asset page time to load before setData is
                // called; mHandler posts to the Looper of the thread that built the fragment.
                mHandler.postDelayed(() -> {
                    String url = loadBean.get(0).getData();
                    // pass the value as an escaped JS string literal
                    mWebView.loadUrl("javascript:setData(" + JSONObject.quote(String.valueOf(url)) + ")");
                }, 500);
            }
        } else if (state == 1) {
            // State 1 needs at least two entries, and state 2 below needs three; with fewer, only
            // the total is filled in.
            if (loadBean.size() < 2) {
                return;
            }
            now.setText("2");
            //1 為 圖片
            if (loadBean.get(1).getDataType() == 1) {
                mWebView.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(loadBean.get(1).getData()).into(img);
            } else {
                mWebView.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                mWebView.getSettings().setBuiltInZoomControls(true);
                mWebView.setWebChromeClient(new WebChromeClient());
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.loadUrl("file:///android_asset/insetApp.html");

                mHandler.postDelayed(() -> {
                    String url = loadBean.get(1).getData();
                    // String.valueOf turns null data into the text null, so quote gives "null" and
                    // setData gets that string rather than the call failing.
                    mWebView.loadUrl("javascript:setData(" + JSONObject.quote(String.valueOf(url)) + ")");
                }, 500);
            }
        } else if (state == 2) {
            if (loadBean.size() < 3) {
                return;
            }
            now.setText("3");
            //1 為 圖片
            if (loadBean.get(2).getDataType() == 1) {
                mWebView.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(loadBean.get(2).getData()).into(img);
            } else {
                mWebView.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                mWebView.getSettings().setBuiltInZoomControls(true);
                mWebView.setWebChromeClient(new WebChromeClient());
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.loadUrl("file:///android_asset/insetApp.html");

                mHandler.postDelayed(() -> {
                    String url = loadBean.get(2).getData();
                    mWebView.loadUrl("javascript:setData(" + JSONObject.quote(String.valueOf(url)) + ")");
                }, 500);
            }
        }
    }
}
