/*
 * Displays a page bundled in the assets in a WebView, starts its video elements after loading, and
 * passes the device location from the Tencent location SDK into the page through its setCoords
 * JavaScript function. initEventAndData installs the WebViewClient, then initWebView enables
 * JavaScript, loads the page and starts location updates. Each good fix in onLocationChanged
 * becomes a JSON argument to setCoords. The back button and back key step back through web history
 * before closing the screen, and onDestroy stops updates before tearing down the WebView.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;

public class WebGuideAvtivity extends BaseMvpActivity implements TencentLocationListener {
    private static final long loopTime = 500;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.title)
    TextView title;
    private KProgressHUD dialog;
    int i = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webshow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData() {
        // The client is installed before the first loadUrl so the first onPageFinished is caught.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page and calls play on each video element;
                // setMediaPlaybackRequiresUserGesture(false) in initWebView lets this start
                // without a tap.
                mWebView.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('video'); for(var i=0;i<videos.length;i++){videos[i].play();}})()");
            }
        });
        initWebView("file:///android_asset/deploy/index.html");
    }

    @OnClick(R.id.black)
    public void OnClickMeth(View view) {
        switch (view.getId()) {
            case R.id.black:
                // With history available the button goes back one page; otherwise it closes the
                // screen.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
        }
    }

    private void initWebView(String url) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.loadUrl(url);
        // Location updates start as soon as loading begins, not after the page has finished.
        startSingleLocation();
    }

    private TencentLocationManager mLocationManager = null;

    protected void startSingleLocation() {
        // Removes any earlier registration first, so repeated calls do not add this listener
        // twice.
        stopLocation();
        // The privacy flag is set before getInstance is called.
        TencentLocationManager.setUserAgreePrivacy(true);
        if (mLocationManager == null) {
            try {
                mLocationManager = TencentLocationManager.getInstance(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TencentLocationRequest request = TencentLocationRequest.create();
        // Asks for a fix every 2000 ms.
        request.setInterval(2 * 1000);
        // 请求级别
        request.setRequestLevel(3);
        request.setAllowGPS(true);
        request.setAllowDirection(true);
        // 定位模式
        request.setLocMode(10);
        request.setGpsFirst(true);
        // This activity is the listener, so each update arrives in onLocationChanged on this
        // instance.
        mLocationManager.requestLocationUpdates(request, this);
    }


    @Override
    public void onLocationChanged(TencentLocation location, int error, String reson) {
        // Only non-null fixes with ERROR_OK reach the page; every other update is dropped without
        // notice.
        if (location != null) {
            if (error == TencentLocation.ERROR_OK) {
                try {
                    double longitude = location.getLongitude();
                    double latitude = location.getLatitude();
                    logD("longitude:" + longitude + "latitude" + latitude);

                    // For a longitude of 116.4 and a latitude of 39.9 the script is
                    // javascript:setCoords({"longitude":116.4,"latitude":39.9}), with the key
                    // order depending on the JSON object.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("longitude", longitude);
                    jsonObject.put("latitude", latitude);
                    String script = "javascript:setCoords(" + jsonObject.toString() + ")";
                    mWebView.evaluateJavascript(script, null);

                } catch (Exception e) {
                }
            }
        }
    }


    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * 停止定位
     */
    void stopLocation() {
        // The manager is null until startSingleLocation has obtained it.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //退回返回上一网页的操作
        if (keyCode == event.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads every requested URL in the same view and returns true so the navigation stays inside
     * the WebView.
     */
    class webViewClient extends WebViewClient {
        //重写shouldOverrideUrlLoading方法
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // Updates are removed first so no location callback reaches the WebView after it is
        // destroyed and nulled.
        stopLocation();
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    private void initProgressDialog() {
        // Creates the HUD only once.
        if (dialog == null) {
            dialog = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {
        // Shows the HUD only if it has been created and is not already showing.
        if (dialog == null) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgressDialog() {
    }
}
