/*
 * Hosts a web page in a WebView and lets that page start QR scanning through a JavaScript bridge
 * named zhongcheyun. The page calls scanCode with an appId and the names of a success function and
 * a fail function. Those values are stored in fields, the camera permission is requested, and the
 * scanner activity is started for a result. onActivityResult sends the scanned text and the appId
 * to ScanCodePresenter. The presenter's answer arrives in onScanCodeSuccess or onScanCodeFail,
 * which either open a screen, load a page, or call the stored page function by evaluating script.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.ml.scan.HmsScan;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.ScanCodeBean;
import com.zalbetro.ntocc.driver.service.contract2.ScanCodeContract;
import com.zalbetro.ntocc.driver.service.presenter2.ScanCodePresenter;
import com.zalbetro.ntocc.driver.ui.widget.PermissionDialog;
import com.zalbetro.ntocc.driver.utils.DynamicPermissionUtils;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.SnackBarUtil;

import java.util.Iterator;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class WebModuleAvtivity extends BaseMvpActivity implements ScanCodeContract.View {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_title_img)
    ImageView right_title_img;
    @BindView(R.id.left_title_img)
    ImageView left_title_img;

    private KProgressHUD dialog;

    /**
     * Page that the refresh icon reloads; it starts as the launching intent's URL and is replaced
     * when a type-2 scan result loads a new page.
     */
    String url = "";

    /**
     * Created and attached in onCreate; its scan answers come back through the
     * ScanCodeContract.View methods below.
     */
    ScanCodePresenter scanCodePresenter = null;

    /**
     * These three are set by the page's scanCode call and stay null until then. mAppId decides
     * whether a scan is sent to the server, and the two names select the page functions that
     * receive results.
     */
    String mAppId = null;
    String mSuccessMethod = null;
    String mFailMethod = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching this activity as the view is what routes onScanCodeSuccess and onScanCodeFail
        // here.
        scanCodePresenter = new ScanCodePresenter(this);
        scanCodePresenter.attachView(this);
        scanCodePresenter.initData();
    }

    @Override
    protected void initEventAndData() {
        // The left icon becomes a close button and the right one a refresh button; both are
        // handled in OnClickMeth.
        left_title_img.setVisibility(View.VISIBLE);
        left_title_img.setImageDrawable(getResources().getDrawable(R.mipmap.close_black));
        right_title_img.setVisibility(View.VISIBLE);
        right_title_img.setImageDrawable(getResources().getDrawable(R.mipmap.refresh));

        // Kept in a field so the refresh button can reload it later.
        url = getIntent().getStringExtra("Bundle_WEB_URL");
        initWebView(url);
    }

    @OnClick({R.id.black,R.id.right_title_img,R.id.left_title_img})
    public void OnClickMeth(View view) {
        // The back control walks the web history first and leaves only when there is none. The
        // close icon leaves at once. Refresh reloads the url field, which may be a page opened by
        // a scan result rather than the intent's URL.
        switch (view.getId()) {
            case R.id.black:
                if(mWebView.canGoBack()){
                    mWebView.goBack();
                }else{
                    finish();
                }
                break;
            case R.id.left_title_img:
                finish();
                break;
            case R.id.right_title_img:
                mWebView.loadUrl(url);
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

    private void initWebView(String mUrl) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);

        //自定义屏幕缩放
        webSettings.setSupportZoom(true);
        // A wide viewport together with overview mode opens a page wider than the screen zoomed
        // out to fit its width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebView reports progress from 0 to 100, while Activity.setProgress expects 0 to
                // 10000, so 50 percent becomes 5000.
                WebModuleAvtivity.this.setProgress(newProgress * 100);
            }
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Allows location for the requesting origin, but the decision is not retained, so
                // later requests are answered here again.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        // The bridge is registered before loadUrl because objects added with
        // addJavascriptInterface only reach pages loaded afterwards; the page calls them as
        // window.zhongcheyun.
        mWebView.addJavascriptInterface(new MyJavaScriptInterface(WebModuleAvtivity.this), "zhongcheyun");
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * Request code that ties the scanner started from scanCode to the result handled in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN_TWO = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webshow;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the camera answer so the scanCode listener opens the scanner or the dialog.
        DynamicPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //接收二维扫码结果
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SCAN_TWO) {
            // The scanner returns an HmsScan under SCAN_RESULT, and originalValue holds the text
            // read from the code.
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                Log.d("lxb", "onActivityResult: " + obj.originalValue);
                final String result = obj.originalValue;
                // A non-empty scan goes to the server only when the page supplied an appId.
                // Without an appId, or for an empty scan, the fail function receives code -1 and a
                // message instead.
                if(!result.isEmpty()){
                    if (mAppId != null && !mAppId.isEmpty()) {
                        // The server's answer comes back in onScanCodeSuccess or onScanCodeFail.
                        scanCodePresenter.scanCode(MySharedPreferences.getToken(),"2",result,mAppId);
                    } else {
                        if (mFailMethod != null && mFailMethod != "") {
                            String callFuncStr = "-1";
                            String callMsgStr = "appId不能为空";

                            // For a fail name of app.onFail this builds
                            // window["app"]["onFail"]("-1", "...") and quotes each argument as a
                            // JSON string.
                            String statement = "javascript:" + jsCallback(mFailMethod) + "("
                                    + JSONObject.toJSONString(callFuncStr) + ", " + JSONObject.toJSONString(callMsgStr) + ")";
                            mWebView.evaluateJavascript(statement,null);//4.4以后
                        }
                    }
                }else {
                    if (mFailMethod != null && mFailMethod != "") {
                        String callFuncStr = "-1";
                        String callMsgStr = "扫描失败";

                        String statement = "javascript:" + jsCallback(mFailMethod) + "("
                                + JSONObject.toJSONString(callFuncStr) + ", " + JSONObject.toJSONString(callMsgStr) + ")";
                        mWebView.evaluateJavascript(statement,null);//4.4以后
                    }
                }
            }
        }
    }

    @Override
    public void onScanCodeSuccess(ScanCodeBean t) {
        //type： 1 表示跳转原生页面，2 表示跳转 H5 页面，3 表示扫码成功后在原webviews 中回调
        //toUrl：当跳转 type 为 1 时候，toUrl 表示原生页面跳转编
        //当跳转 type 为 2 时候，toUrl 表示需要跳转的 h5 页面 url
        //extraData：表示需要传递的数据，如果有多个 key 可以用&拼接
        if(t != null){
            // For type 1, only the toUrl values planCode and planCodeTemp open a screen. Any other
            // value, a missing toUrl or null extraData does nothing.
            if(t.getToType() == 1){//跳转原生页面
                if(t.getToUrl() != null && t.getToUrl() != ""){
                    if(t.getExtraData() != null){
                        JSONObject object = null;
                        String planNumber = null;
                        try {
                            // The extra data is serialized to JSON and parsed back so it can be
                            // read as a map. If parsing fails, the exception is only printed and
                            // planNumber stays null, as it also does when no planNumber key
                            // exists.
                            object = JSONObject.parseObject(JSONObject.toJSONString(t.getExtraData()));
                            Iterator it = object.entrySet().iterator();
                            while(it.hasNext()){
                                Map.Entry<String,Object> entry = (Map.Entry) it.next();
                                String key = entry.getKey();
                                Object value = entry.getValue();
                                if(key.equals("planNumber")){
                                    planNumber = value.toString();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //1 跳转发车预约
                        if("planCode".equals(t.getToUrl())){
                            Bundle mBundle = new Bundle();
                            // Both screens receive the plan number under the same extra key.
                            mBundle.putString("Bundle_Prodect_Number",planNumber);
                            GlobalUtil.startActivity(this,ProductDetailActivity.class,mBundle);
                        }else if("planCodeTemp".equals(t.getToUrl())){//2跳转临时发车预约
                            Bundle mBundle = new Bundle();
                            mBundle.putString("Bundle_Prodect_Number",planNumber);
                            GlobalUtil.startActivity(this,ProductDetailShowActivity.class,mBundle);
                        }
                    }
                }
            }else if(t.getToType() == 2){//H5 页面
                if(t.getToUrl() != null && !t.getToUrl().isEmpty()){
                    String tempUrl = t.getToUrl();
                    if(t.getExtraData() != null && t.getExtraData() != ""){
                        JSONObject object = null;
                        try {
                            object = JSONObject.parseObject(JSONObject.toJSONString(t.getExtraData()));

                            Iterator it = object.entrySet().iterator();
                            while(it.hasNext()){
                                Map.Entry<String,Object> entry = (Map.Entry) it.next();
                                String key = entry.getKey();
                                Object value = entry.getValue();
                                // Each entry is appended as key=value, with ? before the first one
                                // when the URL has no query and & otherwise. For example, toUrl p
                                // with {a:1,b:2} becomes p?a=1&b=2, in the map's iteration order.
                                if(tempUrl.contains("?")){
                                    tempUrl = tempUrl + "&" + key + "=" + value;
                                }else {
                                    tempUrl = tempUrl + "?" + key + "=" + value;
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    logD(tempUrl);
                    // Storing the new URL makes the refresh button reload this page instead of the
                    // original one.
                    url = tempUrl;
                    mWebView.loadUrl(tempUrl);
                }
            }else if(t.getToType() == 3){
                if(t.getToUrl() != null && !t.getToUrl().isEmpty()){
                    String tempUrl = t.getToUrl();
                    if(t.getExtraData() != null && t.getExtraData() != ""){
                        JSONObject object = null;
                        try {
                            object = JSONObject.parseObject(JSONObject.toJSONString(t.getExtraData()));
                            Iterator it = object.entrySet().iterator();
                            while(it.hasNext()){
                                Map.Entry<String,Object> entry = (Map.Entry) it.next();
                                String key = entry.getKey();
                                Object value = entry.getValue();
                                if(tempUrl.contains("?")){
                                    tempUrl = tempUrl + "&" + key + "=" + value;
                                }else {
                                    tempUrl = tempUrl + "?" + key + "=" + value;
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Type 3 does not navigate; the built URL is handed to the page's success
                    // function as its single string argument.
                    if (mSuccessMethod != null && mSuccessMethod != "") {
                        String statement = "javascript:" + jsCallback(mSuccessMethod) + "("
                                + JSONObject.toJSONString(tempUrl) + ")";
                        mWebView.evaluateJavascript(statement,null);//4.4以后
                    }
                }else {//返回错误信息
                    // For type 3, an empty or missing toUrl is reported through the fail function
                    // with code -1.
                    if (mFailMethod != null && mFailMethod != "") {
                        String callFuncStr = "-1";
                        String callMsgStr = "跳转地址为空";

                        String statement = "javascript:" + jsCallback(mFailMethod) + "("
                                + JSONObject.toJSONString(callFuncStr) + ", " + JSONObject.toJSONString(callMsgStr) + ")";
                        mWebView.evaluateJavascript(statement,null);//4.4以后
                    }
                }
            }
        }
    }

    /**
     * Reports the failure to the page's fail function as (toType, merchantNo), both quoted as JSON
     * strings; a null toType becomes the text null through string concatenation.
     */
    @Override
    public void onScanCodeFail(String msg, Integer toType, String merchantNo) {
        if (mFailMethod != null && mFailMethod != "") {
            String callFuncStr = toType+"";
            String callMsgStr = merchantNo;

            String statement = "javascript:" + jsCallback(mFailMethod) + "("
                    + JSONObject.toJSONString(callFuncStr) + ", " + JSONObject.toJSONString(callMsgStr) + ")";
            mWebView.evaluateJavascript(statement,null);//4.4以后
        }
    }

    /**
     * Turns a dotted function name into a bracketed lookup from window, so app.scan becomes
     * window["app"]["scan"]. Each part is quoted as a JSON string, so a name is always read as a
     * property key and never as script.
     */
    private String jsCallback(String name) {
        StringBuilder sb = new StringBuilder("window");
        for (String part : name.split("\\.")) {
            sb.append('[').append(JSONObject.toJSONString(part)).append(']');
        }
        return sb.toString();
    }

    /**
     * Creates the spinner once; showProgressDialog returns early until this has run.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps through the web history before the default back handling gets the
        // event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The cache, disk files included, is cleared and the WebView destroyed before
        // super.onDestroy. The field is then nulled so the destroyed view is not used again.
        mWebView.clearCache(true);
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    /**
     * js 交互
     */
    public class MyJavaScriptInterface {

        private Context mContext;

        public MyJavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * Stores the appId and callback names for onActivityResult and the presenter callbacks,
         * then requests the camera. If granted, the scanner starts for REQUEST_CODE_SCAN_TWO; if
         * denied, PermissionDialog opens with type 3. A second call before a scan ends replaces
         * the stored names.
         */
        @JavascriptInterface
        public void scanCode(String appId,String success,String fail){
            WebModuleAvtivity.this.mAppId = appId;
            WebModuleAvtivity.this.mSuccessMethod = success;
            WebModuleAvtivity.this.mFailMethod = fail;
            String[] perms = new String[]{Manifest.permission.CAMERA};
            // The explanation snackbar appears only while the camera permission is not yet held,
            // just before the request.
            if (!EasyPermissions.hasPermissions(getApplication(), perms)) {
                SnackBarUtil.show(WebModuleAvtivity.this, title, 0, "相机权限使用说明", "为您提供扫码、拍照、录视频等功能。");
            }
            DynamicPermissionUtils.requestPermissions(WebModuleAvtivity.this, new String[]{Manifest.permission.CAMERA}, 1, new DynamicPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Intent intent = new Intent(WebModuleAvtivity.this, DefinedActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SCAN_TWO);
                }
                @Override
                public void onPermissionDenied() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Bundle_Dialog_Type", 3);
                    GlobalUtil.startActivity(WebModuleAvtivity.this, PermissionDialog.class, bundle);
                }
            });
        }

        @JavascriptInterface
        public void close(){
            // Lets the page close this screen.
            finish();
        }

    }
}
