/*
 * Shows open freight plans on a Tencent map, with a ViewPager of plan cards kept in step with a
 * single highlight marker. On setup, the activity works out a position from saved preferences and
 * asks the presenter for a list of plans near it. The result arrives in onGetNewProductSuccess,
 * which adds one marker per plan that has not ended and fills items. Because items is shared by
 * the pager, the marker click handler and the page-change handler, index i always means the same
 * plan in all three. Selecting a page or tapping a plan marker moves the highlight marker and the
 * camera to that plan's start point.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.NewProduct;
import com.zalbetro.ntocc.driver.service.contract2.NewProductListContract;
import com.zalbetro.ntocc.driver.service.presenter2.NewProductListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.MyPagerAdapter;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialogNew;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.thirdUtils.WXLoginUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductMapActivity extends BaseMvpActivity implements NewProductListContract.View{
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llCustomer)
    LinearLayout llCustomer;
    @BindView(R.id.llOpenCustomer)
    LinearLayout llOpenCustomer;
    @BindView(R.id.imgCloseCustomer)
    ImageView imgCloseCustomer;
    private TencentMap mTencentMap;
    private UiSettings mUiSettings;
    private Marker mMarker;
    private int initialY;
    /**
     * Plans that are still open, in the same order as the pager pages; marker clicks and page
     * changes both index into it.
     */
    List<NewProduct.ListBean> items=new ArrayList<>();
    NewProductListPresenter newProductListPresenter=null;
    /**
     * Boxed so that null can mean no known position; the camera is moved to this point only when
     * both values are non-null.
     */
    Double lat=null;
    Double lng=null;
    Context context=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData() {
        context=this;
        // The presenter is attached to this activity before the request goes out; results come
        // back through onGetNewProductSuccess or onError.
        newProductListPresenter=new NewProductListPresenter(this);
        newProductListPresenter.attachView(this);
        newProductListPresenter.initData();
        // A saved last-location city takes priority over the device location. For example, with no
        // city saved, a lat of "30.5" and a lon of "114.3" give lat=30.5 and lng=114.3. If no city
        // is saved and either coordinate is missing, both stay null and the request is sent
        // without a position.
        if (MySharedPreferences.getLastLocationCity() == null){
            if (MySharedPreferences.getLocationLat() == null || MySharedPreferences.getLocationLon() == null){
                lng=null;
                lat=null;
            }else{
                lng=Double.valueOf(MySharedPreferences.getLocationLon());
                lat=Double.valueOf(MySharedPreferences.getLocationLat());
            }
        }else{
            lng= Double.valueOf(MySharedPreferences.getLastLocationLon());
            lat= Double.valueOf(MySharedPreferences.getLastLocationLat());
        }
        // lat and lng may be null here, in which case the request carries no position.
        newProductListPresenter.getNewProductList(MySharedPreferences.getToken(),"2",null,null,null,null,1,100,lat,lng,3,null,null,null,null,null,null);
        // mTencentMap must be set before any result is handled, because onGetNewProductSuccess
        // adds markers to it and moves its camera.
        initMap();
        llOpenCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A confirmation dialog runs first. The callback acts only when isCancel is false,
                // and it dismisses the dialog in either case.
                new CommomDialogNew(ProductMapActivity.this, R.style.CommomDialog, "即将跳转到微信客服，是否继续", (dialog, isCancel) -> {
                    if (!isCancel){
                        // The installed WeChat's supported API level must reach this minimum
                        // before a customer-service request is sent. Below it, nothing is sent and
                        // the dialog simply closes.
                        if (WXLoginUtil.api.getWXAppSupportAPI() >= 671090490) {
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            req.corpId = "YOUR_CORP_ID"; // 企业ID
                            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服链接
                            WXLoginUtil.api.sendReq(req);
                        }
                    }
                    dialog.dismiss();
                }).setTitle("提示").setPositiveButton("取消").setNegativeButton("继续").show();
            }
        });
        imgCloseCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE removes the customer panel from the layout as well as hiding it, so the
                // space it took is freed.
                llCustomer.setVisibility(View.GONE);
            }
        });
    }

    private void initMap() {
        mTencentMap = mapView.getMap();
        mTencentMap.setMapType(1000);
    }

    /**
     * Keeps exactly one highlight marker: the previous one is removed before a new one is added at
     * the given point. The anchor (0.5, 1.0) puts the bottom centre of the icon on the coordinate.
     */
    private void addMarkersToMap(LatLng LatLng1) {
        if (mMarker != null) {
            mMarker.remove();
        }
        mMarker = mTencentMap.addMarker(new MarkerOptions(LatLng1)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_select))
                .anchor(0.5f, 1.0f)
                .infoWindowEnable(false)
        );
        // This marker click listener is set again on every highlight move. The newest listener is
        // the one in effect, and all of them read the same items list.
        mTencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers carry the plan number as title; show the matching page
                for (int i=0;i<items.size();i++){
                    // The highlight marker has no title, so only the plan markers can match here.
                    if (items.get(i).getPlanNumber().equals(marker.getTitle())){
                        viewPager.setCurrentItem(i);
                    }
                }
                return false;
            }
        });
        mMarker.setClickable(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_map;
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            mapView.onStart();
        }catch (Exception e){

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            mapView.onResume();
        }catch (Exception e){

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            mapView.onPause();
        }catch (Exception e){

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            mapView.onStop();
        }catch (Exception e){

        }
    }

    @Override
    protected void onDestroy() {
        // destroyItem() on every live page cancels its timer.
        if (viewPager != null && viewPager.getAdapter() != null)
            viewPager.setAdapter(null);
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
    }
    /**
     * Bound to the black view by ProductMapActivity_ViewBinding; a tap closes this screen.
     */
    @OnClick(R.id.black)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onGetNewProductSuccess(NewProduct product) {
        for (int i=0;i<product.getList().size();i++){
            // Only plans whose end time is later than the current time, parsed from
            // DateUtil.getTime(), get a marker and a page. For example, with three plans where the
            // second has ended, items holds two entries and page 1 shows the third plan.
            if (product.getList().get(i).getPlanEndTime() > Integer.parseInt(DateUtil.getTime())){
                // Each plan marker carries its plan number as title, which the marker click
                // handler matches against items.
                mTencentMap.addMarker(new com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions(new LatLng(product.getList().get(i).getStartLat(),
                        product.getList().get(i).getStartLng()))
                .title(product.getList().get(i).getPlanNumber())
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.product_img))
                .anchor(0.5f, 1.0f)
                .infoWindowEnable(false)).setClickable(true);
                items.add(product.getList().get(i));
            }
        }
        // With no open plans, no pager is set up, and the camera centres on the saved position at
        // zoom 14 if one is known.
        if (items.size()<=0){
            if (lat != null && lng != null) {
                mTencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng),
                        14, 0, 0)));
            }
        }else{
            MyPagerAdapter adapter=new MyPagerAdapter(this,items);
            viewPager.setAdapter(adapter);
            // Up to three pages on each side of the current page stay created, and adjacent pages
            // are spaced 20 px apart.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setPageMargin(20);
            // Page 0 is shown first, so the highlight marker and the camera start on the first
            // plan.
            addMarkersToMap(new LatLng(items.get(0).getStartLat(),items.get(0).getStartLng()));
            mTencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(items.get(0).getStartLat(),items.get(0).getStartLng()),
                    14, 0, 0)));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    Log.d("ProductMapActivity", "onPageSelected: "+position);
                   LatLng lng=new LatLng(items.get(position).getStartLat(),items.get(position).getStartLng());
                   addMarkersToMap(lng);
                    mTencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(items.get(position).getStartLat(),items.get(position).getStartLng()),
                            14, 0, 0)));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    @Override
    public void onError() {

    }
}
