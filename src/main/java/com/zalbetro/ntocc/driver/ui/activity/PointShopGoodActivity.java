/*
 * Shows a points-shop product's detail screen from the serialized product that the launching
 * intent carries under "Bundle_Point_Product". It fills in the points, exchange count and name,
 * loads an image carousel from the product's URL list, and opens the product's detail page in a
 * web view, keyed by its number. If the extra is missing, the activity finishes before any view is
 * filled. The exchange button passes the same product object on, under the same key, to
 * PointShopGoodPayActivity, and the return icon closes the screen.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.PointProductList;
import com.zalbetro.ntocc.driver.ui.adapter.GlideImageLoader;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.youth.banner.Banner;

import java.util.List;

/***
 * 积分商品详情
 */
public class PointShopGoodActivity extends BaseMvpActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.saleAmount)
    TextView saleAmount;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.go_pay)
    Button goPay;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.toolbar_return)
    ImageView toolbarReturn;
    /**
     * Set only in initWebView; it holds the web view's settings object that the steps there
     * configure.
     */
    WebSettings webSettings = null;
    /**
     * Null until initEventAndData reads the intent; the exchange click forwards this object, so it
     * is only meaningful after that read succeeded.
     */
    private PointProductList.ListBean pointProduct = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_shop_good;
    }

    @Override
    protected void initEventAndData() {
        // The extra must be a PointProductList.ListBean; any other serializable stored under this
        // key makes the cast throw.
        pointProduct = (PointProductList.ListBean) getIntent().getSerializableExtra("Bundle_Point_Product");
        if (pointProduct == null) {
            finish();
            return;
        }
        // The concatenation turns the numeric value into text, so setText shows the number instead
        // of resolving it as a resource id.
        point.setText(pointProduct.getPoint() + "");
        saleAmount.setText(pointProduct.getSaleAmount() + "已兑换");
        name.setText(pointProduct.getName());

        // 积分商品详情
        initWebView("https://www.shop.example/site/app/score-detail?number=" + pointProduct.getNumber());

        // The carousel takes the product's URL list as is, one page per URL.
        initBanner(pointProduct.getUrls());
    }

    @OnClick({R.id.go_pay, R.id.toolbar_return})
    public void onViewClicked(View view) {
        // Only the two ids bound in the @OnClick annotation reach this switch.
        switch (view.getId()) {
            case R.id.go_pay:
                // 跳转兑换页面
                Bundle bundle = new Bundle();
                // The key must match the one PointShopGoodPayActivity reads, or that screen
                // finishes at once.
                bundle.putSerializable("Bundle_Point_Product", pointProduct);
                GlobalUtil.startActivity(PointShopGoodActivity.this, PointShopGoodPayActivity.class, bundle);
                break;
            case R.id.toolbar_return:
                finish();
                break;
        }
    }

    /**
     * The Glide loader is installed before the images are set, so each URL is fetched through it
     * when start builds the pages.
     */
    private void initBanner(List<String> urls) {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(urls);
        //设置轮播时间
        banner.setDelayTime(10000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Turns on JavaScript, DOM storage and wide-viewport overview mode, so the page can run its
     * scripts and scale itself to the screen width. It also installs a client that handles
     * certificate errors, then loads the given URL.
     */
    private void initWebView(String url) {
        webSettings = webView.getSettings();
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许使用js脚本
        webSettings.setJavaScriptEnabled(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //设置是否显示缩放按钮，默认false
        webSettings.setBuiltInZoomControls(false);
        //设置此属性，可任意比例缩放
        webSettings.setUseWideViewPort(true);
        //设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true);
        //设置是否允许缓存,提升网页加速度
        webSettings.setAppCacheEnabled(true);
        //开启DOM存储
        webSettings.setDomStorageEnabled(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // Lets page audio or video start without a tap from the user.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Only the SSL callback is overridden; every other WebViewClient callback keeps its
        // default behaviour.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load whenever the certificate check fails, so the detail
                // area stays empty and no content is shown.
                handler.cancel();
            }
        });
        // Loaded last so that every setting above applies to the first request.
        webView.loadUrl(url);
    }
}
