/*
 * Shows an order's loading and unloading points on a Tencent map together with the driver's live
 * position, and lets the driver call contacts, open a navigation app or confirm arrival.
 * initEventAndData reads the order number, asks the presenter for the order detail and starts
 * location updates. The presenter replies through onGetTranslateOrderDetailSuccess, which fills
 * the text views, stores translateOrderDetail and draws markers and optional fence circles.
 * Location fixes arrive in onLocationChanged and reach the map through the listener the map passes
 * to activate. The phone, map and arrive handlers stay inactive until the detail has arrived, and
 * the fence values it sets drive the arrival check.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrderDetail;
import com.zalbetro.ntocc.driver.service.contract2.TranslateOrderDetailContract;
import com.zalbetro.ntocc.driver.service.presenter2.TranslateOrderDetailPresenter;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MapPopupView;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.ui.widget.UnloadVehiclerDialog;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.NavigationUtil;

/**
 * @description: 货物见装/卸车两个导航界面  使用腾讯地图
 */
public class OrderMapActivity extends BaseMvpActivity implements TranslateOrderDetailContract.View, TencentLocationListener, LocationSource {

    /**
     * Created in initEventAndData; stays null when the intent carries no order number.
     */
    TranslateOrderDetailPresenter translateOrderDetailPresenter = null;
    @BindView(R.id.map)
    MapView               mMapView;
    @BindView(R.id.llUpDown)
    LinearLayout          llUpDown;
    @BindView(R.id.upDown)
    ImageView             upDown;
    @BindView(R.id.upDownText)
    TextView              upDownText;
    @BindView(R.id.llHide)
    LinearLayout          llHide;
    @BindView(R.id.startAddr)
    TextView              startAddr;
    @BindView(R.id.bulk_start_land)
    TextView              bulkStartLand;
    @BindView(R.id.llStartPhone)
    LinearLayout          llStartPhone;
    @BindView(R.id.bulk_startContact)
    TextView              bulkStartContact;
    @BindView(R.id.llStartMap)
    LinearLayout          llStartMap;
    @BindView(R.id.startAddrImage)
    ImageView             startAddrImage;
    @BindView(R.id.llStartAddr)
    LinearLayout          llStartAddr;
    @BindView(R.id.endAddr)
    TextView              endAddr;
    @BindView(R.id.bulk_end_land)
    TextView              bulkEndLand;
    @BindView(R.id.llEndPhone)
    LinearLayout          llEndPhone;
    @BindView(R.id.bulk_endContact)
    TextView              bulkEndContact;
    @BindView(R.id.llEndMap)
    LinearLayout          llEndMap;
    @BindView(R.id.endAddrImage)
    ImageView             endAddrImage;
    @BindView(R.id.llEndAddr)
    LinearLayout          llEndAddr;
    /**
     * Copies of the order's coordinates, filled on a successful detail load and null before it.
     */
    Double               startLat        = null;
    Double               startLng        = null;
    Double               endLat          = null;
    Double               endLng          = null;
    Context              context         = null;
    String               orderNumber     = null;
    private TencentMap          mTencentMap;
    /**
     * A single Location reused for every fix forwarded to the map; the provider name is only a
     * label.
     */
    private Location            location;
    /**
     * Set by activate and cleared by deactivate; fixes are forwarded only while it is non-null.
     */
    private OnLocationChangedListener locationChangedListener;
    private TencentLocationManager       mLocationManager;
    private TencentLocationRequest       mTencentLocationRequest;
    /**
     * Only the value 1 enables the loading fence; it comes from getIsStartFence.
     */
    int isStartOpen = 0;
    /**
     * Fence radius, compared with distances in metres; the 2500 default stays when the order has
     * no fence.
     */
    long             startDistance     = 2500;
    LatLng           startLatLng       = null;
    Circle           startCircle       = null;
    /**
     * Each addMarkers call overwrites this, so after a detail load it refers to the unloading
     * marker.
     */
    Marker           marker            = null;
    int isEndOpen = 0;
    /**
     * Used both for the drawn unloading circle and for the arrive distance check.
     */
    long                    endDistance = 2500;
    LatLng                  endLatLng   = null;
    Circle                  endCircle   = null;
    MapPopupView            mMapPpupView     = null;
    private TranslateOrderDetail translateOrderDetail;
    /**
     * Time of the last "press again to exit" prompt, shared by the back key and the black button.
     */
    private long exitTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_map;
    }

    @Override
    protected void initEventAndData() {
        context = this;
        // The key must match the one the detail click uses when it reopens this screen.
        orderNumber = getIntent().getStringExtra("Bundle_Order_Number");
        // Without an order number the screen closes before the presenter and the location manager
        // exist, so onDestroy must tolerate a null mLocationManager.
        if (orderNumber == null) {
            toast("获取数据错误!");
            finish();
            return;
        }
        translateOrderDetailPresenter = new TranslateOrderDetailPresenter(this);
        // The view is attached before the request is sent so that the response can be delivered to
        // this activity.
        translateOrderDetailPresenter.attachView(this);
        translateOrderDetailPresenter.initData();
        translateOrderDetailPresenter.translateOrderDetail(
                orderNumber,
                MySharedPreferences.getToken(),
                "2");

        initMap();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The map is fetched from the view only once.
        if (mTencentMap == null) {
            mTencentMap = mMapView.getMap();
        }
        try {
            location = new Location("LongPressLocationProvider");
            //定位初始化
            mLocationManager = TencentLocationManager.getInstance(this);
            mTencentLocationRequest = TencentLocationRequest.create();
            // Asks for a fix every 2000 ms with GPS allowed.
            mTencentLocationRequest.setInterval(2000).setAllowGPS(true);
            mTencentLocationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
            mLocationManager.requestLocationUpdates(mTencentLocationRequest, this);
            //设置我的位置样式
            MyLocationStyle style = new MyLocationStyle().strokeWidth(0);
            mTencentMap.setMyLocationStyle(style);
            //位置源，处理监听我的位置改变的回调
            mTencentMap.setLocationSource(this);
            mTencentMap.setMyLocationEnabled(true);
        } catch (Exception e) {
            // Any failure while setting up location is only logged, and the map then shows no live
            // position.
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {

    }
    @Override
    public void onGetTranslateOrderDetailNoPermission() {

    }

    @Override
    public void onGetTranslateOrderDetailSuccess(TranslateOrderDetail translateOrderDetail) {
        this.translateOrderDetail = translateOrderDetail;

        // City and county names are joined with no separator.
        startAddr.setText(translateOrderDetail.getStartCityName() + translateOrderDetail.getStartCountyName());
        endAddr.setText(translateOrderDetail.getEndCityName() + translateOrderDetail.getEndCountyName());
        bulkStartLand.setText(translateOrderDetail.getStartAddr());
        bulkEndLand.setText(translateOrderDetail.getEndAddr());
        // The contact name and phone are separated by two spaces.
        bulkStartContact.setText(translateOrderDetail.getStartContacter() + "  " + translateOrderDetail.getStartPhone());
        bulkEndContact.setText(translateOrderDetail.getEndContacter() + "  " + translateOrderDetail.getEndPhone());
        startLat = translateOrderDetail.getStartLat();
        startLng = translateOrderDetail.getStartLng();
        endLat = translateOrderDetail.getEndLat();
        endLng = translateOrderDetail.getEndLng();
        isStartOpen = translateOrderDetail.getIsStartFence();
        startLatLng = new LatLng(translateOrderDetail.getStartLat(), translateOrderDetail.getStartLng());
        addMarkersToMap(startLatLng);
        //有围栏设置
        if (isStartOpen == 1) {
            startDistance = translateOrderDetail.getStartFenceRadius();
            drawCircle(startLatLng);
        }

        isEndOpen = translateOrderDetail.getIsEndFence();
        endLatLng = new LatLng(translateOrderDetail.getEndLat(), translateOrderDetail.getEndLng());
        addMarkersToMap1(endLatLng);
        //有围栏设置
        if (isEndOpen == 1) {
            endDistance = translateOrderDetail.getEndFenceRadius();
            drawCircle1(endLatLng);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Failed fixes, and fixes that arrive while the map has not activated the source, are
        // dropped.
        if ((i == TencentLocation.ERROR_OK) && (this.locationChangedListener != null)) {
            location.setLatitude(tencentLocation.getLatitude());
            location.setLongitude(tencentLocation.getLongitude());
            location.setAccuracy(tencentLocation.getAccuracy());
            // A failure to set the bearing is ignored so that the position is still delivered.
            try {
                location.setBearing((float) tencentLocation.getDirection());
            } catch (Exception e) {
            }
            this.locationChangedListener.onLocationChanged(location);
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.locationChangedListener = onLocationChangedListener;
        // Callbacks for this registration run on the looper of the thread that calls activate.
        // Return code 0 and any code outside 1 to 3 show no message.
        int error = mLocationManager.requestLocationUpdates(mTencentLocationRequest, this, Looper.myLooper());
        switch (error) {
            case 1:
                Toast.makeText(this, "设备缺少使用腾讯定位服务需要的基本条件", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(this, "manifest 中配置的 key 不正确", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(this, "自动加载libtencentloc.so失败", Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
    }

    @Override
    public void deactivate() {
        // The manager is nulled here, which is why onDestroy checks it before removing updates.
        mLocationManager.removeUpdates(this);
        mLocationManager = null;
        mTencentLocationRequest = null;
        locationChangedListener = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        if (mMapView != null) {
            // Lets the map view release its resources before the reference is dropped.
            mMapView.onDestroy();
            mMapView = null;
        }
    }

    @OnClick({R.id.llUpDown, R.id.black, R.id.detail, R.id.llStartPhone, R.id.llStartMap, R.id.llEndPhone, R.id.llEndMap, R.id.arrive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llUpDown:
                // Toggles the details panel and flips the arrow icon and label to show the next
                // action.
                if (llHide.getVisibility() == View.VISIBLE) {
                    llHide.setVisibility(View.GONE);
                    upDown.setImageResource(R.mipmap.up_blue);
                    upDownText.setText("向上弹出");
                } else {
                    llHide.setVisibility(View.VISIBLE);
                    upDown.setImageResource(R.mipmap.down_blue);
                    upDownText.setText("向下收起");
                }
                break;
            case R.id.black:
                // A second tap within 2000 ms exits. For example, a tap at t shows the prompt;
                // another at t+1500 finishes the screen, while one at t+2500 prompts again and
                // restarts the window.
                if (System.currentTimeMillis() - exitTime > 2000) {  // 判断距离上次是否超过两秒
                    toast("再按一次退出驾驶模式");
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
                break;
            case R.id.detail:
                // Opens this same activity again for the same order number, then finishes the
                // current instance.
                Bundle bundle = new Bundle();
                bundle.putString("Bundle_Order_Number", orderNumber);
                GlobalUtil.startActivity(this, OrderMapActivity.class, bundle);
                finish();
                break;
            case R.id.llStartPhone:
                // Returns quietly until the detail has loaded, since the dialog needs the contact
                // phone.
                if (translateOrderDetail == null) break;
                new CommomDialog(this, R.style.CommomDialog, "拨打该电话吗？", (dialog, confirm) -> {
                    if (confirm) {
                        // An empty phone number shows a toast instead of dialing.
                        if(!TextUtils.isEmpty(translateOrderDetail.getStartPhone())){
                            callPhone(translateOrderDetail.getStartPhone());
                        }else{
                            Toast.makeText(this,"未获取到手机号！",Toast.LENGTH_SHORT).show();
                        }

                    }
                    dialog.dismiss();
                }).setTitle("提示").setPositiveButton("拨打").setNegativeButton("取消").show();
                break;
            case R.id.llStartMap:
                if (translateOrderDetail == null) break;
                // The popup carries the loading point and address to whichever navigation app the
                // driver picks.
                showMapPopupView(translateOrderDetail.getStartLat(), translateOrderDetail.getStartLng(), translateOrderDetail.getStartAddr());
                break;
            case R.id.llEndPhone:
                if (translateOrderDetail == null) break;
                new CommomDialog(this, R.style.CommomDialog, "拨打该电话吗？", (dialog, confirm) -> {
                    if (confirm) {
                        if(!TextUtils.isEmpty(translateOrderDetail.getEndPhone())){
                            callPhone(translateOrderDetail.getEndPhone());
                        }else{
                            Toast.makeText(this,"未获取到手机号！",Toast.LENGTH_SHORT).show();
                        }
                    }
                    dialog.dismiss();
                }).setTitle("提示").setPositiveButton("拨打").setNegativeButton("取消").show();
                break;
            case R.id.llEndMap:
                if (translateOrderDetail == null) break;
                showMapPopupView(translateOrderDetail.getEndLat(), translateOrderDetail.getEndLng(), translateOrderDetail.getEndAddr());
                break;
            case R.id.arrive:
                if (translateOrderDetail == null) break;
                // The check runs only when the unloading fence is enabled; otherwise arrival can
                // be confirmed from anywhere. It uses the position saved in preferences, not this
                // screen's live fix. Example: with a 2500 m radius, a saved position 3100 m from
                // endLatLng shows the toast and no dialog opens.
                if (isEndOpen == 1) {
                    LatLng locationLatLng = new LatLng(Double.valueOf(MySharedPreferences.getLocationLat()), Double.valueOf(MySharedPreferences.getLocationLon()));
                    float distance = (float) TencentLocationUtils.distanceBetween(locationLatLng.latitude,
                            locationLatLng.longitude, endLatLng.latitude, endLatLng.longitude);
                    if (distance > endDistance) {
                        toast("未到达卸车地点范围");
                        return;
                    }
                }

                new CommomDialog(this, R.style.CommomDialog, "确定到达吗？", (dialog, confirm) -> {
                    if (confirm) {
                        // Only the order number, end time and two county codes are copied into the
                        // bean handed to UnloadVehiclerDialog under "Bundle_Translate_Order".
                        TranslateOrder.ListBean translateOrder=new TranslateOrder.ListBean();
                        translateOrder.setOrderNumber(translateOrderDetail.getOrderNumber());
                        translateOrder.setEndTime(translateOrderDetail.getEndTime());
                        translateOrder.setStartCountyCode(translateOrderDetail.getStartCountyCode());
                        translateOrder.setEndCountyCode(translateOrderDetail.getEndCountyCode());
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("Bundle_Translate_Order", translateOrder);
                        GlobalUtil.startActivity(this, UnloadVehiclerDialog.class, bundle1);
                    }
                    dialog.dismiss();
                }).setTitle("提示").setPositiveButton("确定").setNegativeButton("取消").show();
                break;
        }
    }

    /**
     * Anchor (0.5, 1) places the bottom centre of the loading icon on the point, so the pin tip
     * marks the location.
     */
    private void addMarkersToMap(LatLng latLng) {
        //在地图上添加Marker，并显示
        marker = mTencentMap.addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.img_load)).anchor(0.5f, 1));
    }

    private void addMarkersToMap1(LatLng latLng) {
        //在地图上添加Marker，并显示
        marker = mTencentMap.addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.img_unload)).anchor(0.5f, 1));
    }

    /**
     * Inserting "50" after '#' turns "#26b637" into "#5026b637", the same green as ARGB with alpha
     * 0x50 (80 of 255). This gives a translucent fill inside an opaque green outline. The radius
     * is cast from long to int.
     */
    public void drawCircle(LatLng point) {
        //构建圆
        StringBuilder color = new StringBuilder("#26b637");
        color.insert(1, "50");//插入透明度
        if (startCircle != null) {
            startCircle = null;
        }
        CircleOptions circleOptions = new CircleOptions()
                .center(point)
                .radius((int) startDistance)
                .fillColor(Color.parseColor(color.toString()))
                .strokeColor(Color.parseColor("#26b637"))
                .strokeWidth(5);
        //在地图上显示圆
        startCircle = mTencentMap.addCircle(circleOptions);
    }

    /**
     * The same drawing as drawCircle, using the unloading radius and storing the result in
     * endCircle.
     */
    public void drawCircle1(LatLng point) {
        //构建圆
        StringBuilder color = new StringBuilder("#26b637");
        color.insert(1, "50");//插入透明度
        if (endCircle != null) {
            endCircle = null;
        }
        CircleOptions circleOptions = new CircleOptions()
                .center(point)
                .radius((int) endDistance)
                .fillColor(Color.parseColor(color.toString()))
                .strokeColor(Color.parseColor("#26b637"))
                .strokeWidth(5);
        endCircle = mTencentMap.addCircle(circleOptions);
    }

    /**
     * ACTION_CALL dials at once. Without the CALL_PHONE permission, this method only requests it
     * and returns without placing the call.
     */
    @SuppressLint("MissingPermission")
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        //检查是否获取该权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 99);
            return;
        } else {
            //拨打电话
            startActivity(intent);
        }
    }

    //返回键事件
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            // Only the first key-down of a back press is handled and consumed. Repeats and key-up
            // events go to the default handling.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {

                if (System.currentTimeMillis() - exitTime > 2000) {  // 判断距离上次是否超过两秒
                    toast("再按一次退出驾驶模式");
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    //加载弹框
    private void showMapPopupView(double lat, double lng, String addr) {
        // The field is cleared first, so every call builds a new popup bound to the given
        // coordinates and address.
        mMapPpupView = null;
        if (mMapPpupView == null) {
            // The soft keyboard is neither opened nor allowed to move the popup, and the show and
            // dismiss callbacks do nothing.
            mMapPpupView = (MapPopupView) new XPopup.Builder(this)
                    .autoOpenSoftInput(false)
                    .moveUpToKeyboard(false)
                    .setPopupCallback(
                            new SimpleCallback() {
                                @Override
                                public void onShow() {
                                }

                                @Override
                                public void onDismiss() {
                                }
                            }
                    )
                    .asCustom(new MapPopupView(this, screenControl, lat, lng, addr));

        }
        mMapPpupView.show();
    }

    //选择地图回调
    private MapPopupView.IButtonControl screenControl = new MapPopupView.IButtonControl() {
        @Override
        public void baidu(double endGeoLat, double endGeoLng, String addr) {
            // The dismiss check guards the case where no popup has been built yet.
            NavigationUtil.goToBaiduMap(ReflectionUtils.getActivity(), endGeoLat, endGeoLng, addr);

            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }

        @Override
        public void gaode(double endGeoLat, double endGeoLng, String addr) {
            NavigationUtil.goToGaodeMap(ReflectionUtils.getActivity(), endGeoLat, endGeoLng, addr);

            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }

        @Override
        public void tencent(double endGeoLat, double endGeoLng, String addr) {
            NavigationUtil.goToTencentMap(ReflectionUtils.getActivity(), endGeoLat, endGeoLng, addr);

            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }

        @Override
        public void cancel() {
            // Cancel closes the popup without starting any navigation.
            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }
    };
}
