/*
 * Shows one transport order to a driver and lets the driver act on it. The order number comes from
 * the launching intent, and each onResume asks the detail presenter for that order. The success
 * callback fills the text panels, then draws start and end markers, optional fence circles and
 * load and unload markers on the embedded Tencent map. When the order has a load time, the same
 * pass asks the trajectory presenter for recorded positions, and that callback fills a progress
 * list and draws the route polyline. Button taps go through onClickMethod to confirmation dialogs,
 * the order presenter (accept, refuse) or separate load and arrival screens, and all but back wait
 * until a detail bean is stored. The activity is also the map's location source, passing device
 * fixes from the Tencent location manager to the map's location layer.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.base.MapContainer;
import com.zalbetro.ntocc.driver.service.bean2.MapTrajectory2;
import com.zalbetro.ntocc.driver.service.bean2.ProgressBean;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrderDetail;
import com.zalbetro.ntocc.driver.service.contract2.MapTrajectoryContract;
import com.zalbetro.ntocc.driver.service.contract2.MyOrderContract;
import com.zalbetro.ntocc.driver.service.contract2.MyOrderDetailContract;
import com.zalbetro.ntocc.driver.service.presenter2.MapTrajectoryPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.MyOrderDetailPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.MyOrderPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.BulkGridImageAdapter;
import com.zalbetro.ntocc.driver.ui.adapter.BulkTrajectoryAdapter;
import com.zalbetro.ntocc.driver.ui.adapter.ProgressAdapter;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MapPopupView;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.RefusePopupView;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.ui.widget.CopyButtonLibrary;
import com.zalbetro.ntocc.driver.ui.widget.FullyGridLayoutManager;
import com.zalbetro.ntocc.driver.ui.widget.ItemOffsetDecoration;
import com.zalbetro.ntocc.driver.ui.widget.LoadingOwnVehicleDialog;
import com.zalbetro.ntocc.driver.ui.widget.UnloadOwnVehiclerDialog;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.NavigationUtil;
import com.zalbetro.ntocc.driver.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the three presenter view contracts so each presenter reports back to this screen,
 * plus the Tencent location listener and the map LocationSource, so one object both receives fixes
 * and hands them to the map.
 */
public class MyOrderDetailsActivity extends BaseMvpActivity implements MyOrderDetailContract.View, MyOrderContract.View, MapTrajectoryContract.View, TencentLocationListener, LocationSource {
    MapTrajectoryPresenter mapTrajectoryPresenter = null;
    MyOrderDetailPresenter myOrderDetailPresenter = null;
    MyOrderPresenter myOrderPresenter = null;
    ProgressAdapter progressAdapter = null;
    /**
     * Latest order from the detail presenter; it stays null until the first success, and the click
     * guard, the popups and the photo preview handlers all read it.
     */
    TranslateOrderDetail translateOrderDetail = null;
    /**
     * Order key read from the intent extra; getData sends it with every detail request.
     */
    String orderNumber = null;
    @BindView(R.id.mapContainer)
    MapContainer mapContainer;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.statusTimeA)
    TextView statusTimeA;
    @BindView(R.id.llA)
    LinearLayout llA;
    @BindView(R.id.llB)
    LinearLayout llB;
    @BindView(R.id.llStatusTimeB)
    LinearLayout llStatusTimeB;
    @BindView(R.id.llStatusTimeA)
    LinearLayout llStatusTimeA;
    @BindView(R.id.statusTimeB)
    TextView statusTimeB;
    @BindView(R.id.llC)
    LinearLayout llC;
    @BindView(R.id.llStatusTimeC)
    LinearLayout llStatusTimeC;
    @BindView(R.id.statusTimeC)
    TextView statusTimeC;
    @BindView(R.id.llStatusTimeD)
    LinearLayout llStatusTimeD;
    @BindView(R.id.statusTimeD)
    TextView statusTimeD;
    @BindView(R.id.llStatusTimeE)
    LinearLayout llStatusTimeE;
    @BindView(R.id.statusTimeE)
    TextView statusTimeE;
    @BindView(R.id.llStatusTimeF)
    LinearLayout llStatusTimeF;
    @BindView(R.id.statusTimeF)
    TextView statusTimeF;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.startAddr)
    TextView startAddr;
    @BindView(R.id.cargoName)
    TextView cargoName;
    @BindView(R.id.cargoL)
    TextView cargoL;
    @BindView(R.id.endAddr)
    TextView endAddr;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.bottomView)
    View bottomView;
    @BindView(R.id.bz)
    LinearLayout bz;
    @BindView(R.id.bulkDd)
    LinearLayout bulkDd;
    @BindView(R.id.bulkZc)
    LinearLayout bulkZc;
    @BindView(R.id.bulk_money)
    TextView bulk_money;
    @BindView(R.id.bulk_start_land)
    TextView bulk_start_land;
    @BindView(R.id.bulk_end_land)
    TextView bulk_end_land;
    @BindView(R.id.bulk_waybillState)
    TextView bulk_waybillState;
    @BindView(R.id.bulk_blNumber)
    TextView bulk_blNumber;
    @BindView(R.id.bulk_container_reajectory)
    RecyclerView bulk_container_reajectory;
    @BindView(R.id.bulk_CargoName)
    TextView bulk_CargoName;
    @BindView(R.id.bulk_CargoL)
    TextView bulk_CargoL;
    @BindView(R.id.bulk_Description)
    TextView bulk_Description;
    @BindView(R.id.bulk_Loading_RecyclerView)
    RecyclerView bulk_Loading_RecyclerView;
    @BindView(R.id.bulk_Delivery_RecyclerView)
    RecyclerView bulk_Delivery_RecyclerView;
    @BindView(R.id.bulk_startContact)
    TextView bulk_startContact;
    @BindView(R.id.bulk_startTime)
    TextView bulk_startTime;
    @BindView(R.id.bulk_endContact)
    TextView bulk_endContact;
    @BindView(R.id.bulk_endTime)
    TextView bulk_endTime;
    @BindView(R.id.bulk_waybillStateText)
    TextView bulk_waybillStateText;

    /**
     * Map handle taken from the bound MapView in initMap; every marker, circle and polyline in
     * this class is added through it.
     */
    private TencentMap mTencentMap;
    Marker marker;
    /**
     * Every marker added by the four marker helpers, kept so that the next detail load can remove
     * the previous set before drawing again.
     */
    List<Marker> mapMarkers = new ArrayList<>();
    Circle startCircle;
    LatLng startLatLng;
    /**
     * Route line now on the map; a new trajectory replaces it rather than adding a second one.
     */
    Polyline polyline;
    PolylineOptions options;
    /**
     * The two grid adapters hold loading and delivery photo URLs and are filled in showView; the
     * trajectory adapter is only set up in initAdapter.
     */
    BulkTrajectoryAdapter mBulkTrajectoryAdapter = null;
    BulkGridImageAdapter mBulkGridImageAdapter = null;
    BulkGridImageAdapter mBulkGridDeliveryImageAdapter = null;
    /**
     * Created in mapTrajectory and read again by activate; deactivate sets both to null, and the
     * next detail load creates them again.
     */
    private TencentLocationRequest mTencentLocationRequest;
    private TencentLocationManager mLocationManager;
    /**
     * One android Location reused for every fix, so the map listener always receives the same
     * object with new values written into it.
     */
    private Location location;
    private OnLocationChangedListener locationChangedListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_center_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because it relies on the bound mapContainer and scrollView
        // fields already being set.
        mapContainer.setScrollView(scrollView);
    }

    @Override
    protected void initEventAndData() {
        // The map handle is fetched first because mapTrajectory and the marker and circle helpers
        // all draw through mTencentMap.
        initMap();

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Each presenter is created, attached to this view and initialised before any request;
        // onDestroy later stops and detaches all three.
        mapTrajectoryPresenter = new MapTrajectoryPresenter(this);
        mapTrajectoryPresenter.attachView(this);
        mapTrajectoryPresenter.initData();

        myOrderDetailPresenter = new MyOrderDetailPresenter(this);
        myOrderDetailPresenter.attachView(this);
        myOrderDetailPresenter.initData();
        myOrderPresenter = new MyOrderPresenter(this);
        myOrderPresenter.attachView(this);
        myOrderPresenter.initData();
        // Without the extra the screen shows an error toast and finishes, since the detail request
        // needs this order number.
        orderNumber = getIntent().getStringExtra("Bundle_Order_Number");
        if (orderNumber == null) {
            toast("获取数据错误!");
            finish();
        }
        // Adapters are built here, before onResume triggers the first fetch, so the detail
        // callback always has grid adapters to fill.
        initAdapter();
        initProgressAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than once means the order is reloaded each time the screen
        // comes back to the foreground, for example after the load or arrival screen opened from
        // onClickMethod closes.
        getData();
        // Map lifecycle calls are forwarded inside try blocks here and in onStart, onPause and
        // onStop, so an exception from the map view does not interrupt the activity callback.
        try {
            mMapView.onResume();
        } catch (Exception e) {

        }
    }

    private void getData() {
        // The result comes back asynchronously through onGetMyOrderDetailSuccess; the token is
        // read from shared preferences on each call.
        myOrderDetailPresenter.myOrderDetail(orderNumber, MySharedPreferences.getToken(), "2");
    }

    private void initProgressAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setLayoutManager(layoutManager);
        progressAdapter = new ProgressAdapter(this);
        xRecyclerView.setAdapter(progressAdapter);
        // The progress list starts empty, and the RecyclerView keeps its layout visibility until
        // onMapTrajectorySuccess fills the list and makes it visible.
        List<ProgressBean> listProgress = new ArrayList<>();
        progressAdapter.setListAll(listProgress);

    }

    private void initMap() {
        mTencentMap = mMapView.getMap();
    }

    /**
     * Redraws the order's map overlays from translateOrderDetail and, when the order has a load
     * time, requests its trajectory. It runs after showView on every successful detail load, so it
     * first clears the markers from the previous run.
     */
    private void mapTrajectory() {
        try {
            location = new Location("LongPressLocationProvider");
            mLocationManager = TencentLocationManager.getInstance(this);
            // The manager and request are built before setLocationSource and setMyLocationEnabled
            // below, because activate reads both fields when the map turns its location layer on.
            mTencentLocationRequest = TencentLocationRequest.create();

            // Fixes are requested every 2000 ms with GPS allowed.
            mTencentLocationRequest
                    .setInterval(2000)
                    .setAllowGPS(true);
            mTencentLocationRequest.setRequestLevel(3);

            mLocationManager.requestLocationUpdates(mTencentLocationRequest, this);

            // The my-location style is drawn with a stroke width of zero.
            mTencentMap.setMyLocationStyle(new MyLocationStyle().strokeWidth(0));
            mTencentMap.setLocationSource(this);
            mTencentMap.setMyLocationEnabled(true);
        } catch (Exception e) {
            // A failure while starting location is only logged, so the markers and the trajectory
            // request below still run.
            e.printStackTrace();
        }

        // Markers from the previous load are removed from the map and from the list; otherwise
        // every onResume would stack another copy.
        for (Marker m : mapMarkers) {
            m.remove();
        }
        mapMarkers.clear();
        // A start fence flag of 1 reads the radius from the order and draws a circle around the
        // start point; any other value draws the marker alone.
        isStartOpen = translateOrderDetail.getIsStartFence();
        startLatLng = new LatLng(translateOrderDetail.getStartLat(), translateOrderDetail.getStartLng());
        addMarkersToMap(startLatLng);
        if (isStartOpen == 1) {
            startDistance = translateOrderDetail.getStartFenceRadius();
            drawCircle(startLatLng);
        }

        // The end point goes through the same steps with the end flag, the end radius, the end
        // circle and a second icon.
        isEndOpen = translateOrderDetail.getIsEndFence();
        endLatLng = new LatLng(translateOrderDetail.getEndLat(), translateOrderDetail.getEndLng());
        addMarkersToMap1(endLatLng);
        if (isEndOpen == 1) {
            endDistance = translateOrderDetail.getEndFenceRadius();
            drawCircle1(endLatLng);
        }
        // Load and unload markers appear only when both coordinates are non-zero, which is how an
        // order with no recorded load or unload point is recognised.
        if (translateOrderDetail.getLoadLat() != 0 && translateOrderDetail.getLoadLng() != 0) {
            LatLng loadMap = new LatLng(translateOrderDetail.getLoadLat(), translateOrderDetail.getLoadLng());
            addMarkersToMapLoad(loadMap);
        }
        if (translateOrderDetail.getUnloadLat() != 0 && translateOrderDetail.getUnloadLng() != 0) {
            LatLng unloadMap = new LatLng(translateOrderDetail.getUnloadLat(), translateOrderDetail.getUnloadLng());
            addMarkersToMapUnload(unloadMap);
        }
        String orderNumber = translateOrderDetail.getOrderNumber();//订单编号
        // Because the load time is concatenated into a string, the emptiness check alone cannot
        // catch an unset value, so the "0" comparison does that job. An order with no load time
        // gets no trajectory request, and the progress list and route stay as they were.
        String startTime = "" + translateOrderDetail.getLoadTime();//开始时间
        if (TextUtils.isEmpty(startTime) || "0".equals(startTime)) {
            return;
        }
        // The end of the trajectory window falls back in order from the unload time to the finish
        // time and then to the current time from DateUtil. For example, a loaded order still in
        // transit uses the current time as its upper bound.
        String endTime = "" + translateOrderDetail.getUnloadTime();//结束时间
        if (TextUtils.isEmpty(endTime) || "0".equals(endTime)) {
            endTime = "" + translateOrderDetail.getFinishTime();//结束时间
            if (TextUtils.isEmpty(endTime) || "0".equals(endTime)) {
                endTime = DateUtil.getTime();
            }
        }
        if (TextUtils.isEmpty(orderNumber)) {
            orderNumber = "";
        }
        // The reply arrives in onMapTrajectorySuccess or onMapTrajectoryError.
        mapTrajectoryPresenter.mapTrajectory(MySharedPreferences.getToken(), "2", startTime, endTime, 3, orderNumber, "2");
    }

    /**
     * Copies each successful Tencent fix into the shared Location and forwards it to the map. A
     * fix with an error code, or one that arrives before activate or after deactivate while no
     * listener is held, is dropped.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if (error == TencentLocation.ERROR_OK && locationChangedListener != null) {
            this.location.setLatitude(location.getLatitude());
            this.location.setLongitude(location.getLongitude());
            this.location.setAccuracy(location.getAccuracy());
            // The direction is set in its own try block, so a failure there still lets latitude,
            // longitude and accuracy reach the map.
            try {
                this.location.setBearing((float) location.getDirection());
            } catch (Exception e) {

            }
            locationChangedListener.onLocationChanged(this.location);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    /**
     * Called with the map's listener when the location layer becomes active. It registers this
     * object for updates on the calling thread's looper and turns the three listed result codes
     * into toasts; any other code shows nothing.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.locationChangedListener = onLocationChangedListener;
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
        }
    }

    /**
     * Stops updates and clears both location objects and the listener. The null check in onDestroy
     * covers the case where this has already run, and the next mapTrajectory run creates the
     * objects again.
     */
    @Override
    public void deactivate() {
        mLocationManager.removeUpdates(this);
        mLocationManager = null;
        mTencentLocationRequest = null;
        locationChangedListener = null;
    }

    @Override
    public void onGetMyOrderDetailSuccess(TranslateOrderDetail bean) {
        // The bean is stored first because showView, mapTrajectory and every later click or popup
        // callback read translateOrderDetail.
        translateOrderDetail = bean;
        showView(bean);
        mapTrajectory();
    }

    /**
     * Fills the text panels, photo grids and status timeline from one order bean; the getStateText
     * call also switches the action panels as a side effect.
     */
    private void showView(TranslateOrderDetail bean) {
        // The shipper price is divided by 100 before display, so 12345 shows as 123.45 followed by
        // the currency label.
        bulk_money.setText((Double.parseDouble(bean.getShipperPrice() + "") / 100) + "元");
        bulk_waybillState.setText(getStateText(bean.getOrderStatus(), bulk_waybillState));
        bulk_blNumber.setText(bean.getOrderNumber());
        cargoName.setText(bean.getCargoName());
        bulk_CargoName.setText(bean.getCargoName());
        // Price unit codes 1 to 3 show the raw quantity with the box, piece or truck label. Code 4
        // divides by 1000, so 3500 shows as 3.5 with the ton label. A code outside 1 to 5 leaves
        // both quantity views unchanged.
        if (bean.getPriceUnit() == 1) {
            bulk_CargoL.setText(bean.getTransportQty() + "箱");
            cargoL.setText(bean.getTransportQty() + "箱");
        } else if (bean.getPriceUnit() == 2) {
            bulk_CargoL.setText(bean.getTransportQty() + "件");
            cargoL.setText(bean.getTransportQty() + "件");
        } else if (bean.getPriceUnit() == 3) {
            bulk_CargoL.setText(bean.getTransportQty() + "车");
            cargoL.setText(bean.getTransportQty() + "车");
        } else if (bean.getPriceUnit() == 4) {
            bulk_CargoL.setText((Double.parseDouble(bean.getTransportQty() + "") / 1000) + "吨");
            cargoL.setText((Double.parseDouble(bean.getTransportQty() + "") / 1000) + "吨");
        } else if (bean.getPriceUnit() == 5) {
            // Unit 5 first divides by 1,000,000 as a long, which truncates, and then by 1000 as a
            // double. For example, 2500000000 becomes 2500 and then 2.5 with the cubic-metre
            // label, while 2499999 becomes 2 and then 0.002.
            bulk_CargoL.setText((Double.parseDouble((new Long(bean.getTransportQty()) / 1000000) + "") / 1000) + "立方米");
            cargoL.setText((Double.parseDouble((new Long(bean.getTransportQty()) / 1000000) + "") / 1000) + "立方米");
        }
        // The header shows only city and county, while the bulk panel below adds the province in
        // front and the street address after.
        startAddr.setText(bean.getStartCityName() + bean.getStartCountyName());
        endAddr.setText(bean.getEndCityName() + bean.getEndCountyName());

        bulk_start_land.setText(bean.getStartProvinceName() + bean.getStartCityName() + bean.getStartCountyName() + bean.getStartAddr());
        bulk_end_land.setText(bean.getEndProvinceName() + bean.getEndCityName() + bean.getEndCountyName() + bean.getEndAddr());

        bulk_startContact.setText(bean.getStartContacter() + "  " + bean.getStartPhone());
        // Start and end times are written only when they are not "0"; otherwise these views keep
        // the text they already had, including text from an earlier load.
        if (!TextUtils.isEmpty("" + bean.getStartTime()) && !"0".equals("" + bean.getStartTime())) {
            bulk_startTime.setText(DateUtil.timeDate("" + bean.getStartTime()));
            startTime.setText(DateUtil.timeDate("" + bean.getStartTime()));
        }
        bulk_endContact.setText(bean.getEndContacter() + "  " + bean.getEndPhone());
        if (!TextUtils.isEmpty("" + bean.getEndTime()) && !"0".equals("" + bean.getEndTime())) {
            bulk_endTime.setText(DateUtil.timeDate("" + bean.getEndTime()));
        }
        // The URL lists go straight to the grid adapters, and the preview handlers in initAdapter
        // read the same lists again from translateOrderDetail.
        mBulkGridImageAdapter.setListAll(bean.getLoadUrls());
        mBulkGridDeliveryImageAdapter.setListAll(bean.getUnloadUrls());

        // The order time is always written. Each later stage row is made visible only when its
        // timestamp is non-zero, and no row is hidden again on refresh, so the timeline only
        // grows.
        statusTimeA.setText(DateUtil.timedate1("" + bean.getBizOrderTime()));
        if (bean.getAcceptTime() != 0) {
            llStatusTimeB.setVisibility(View.VISIBLE);
            statusTimeB.setText(DateUtil.timedate1("" + bean.getAcceptTime()));
        }
        if (bean.getLoadTime() != 0) {
            llStatusTimeC.setVisibility(View.VISIBLE);
            statusTimeC.setText(DateUtil.timedate1("" + bean.getLoadTime()));
        }
        if (bean.getUnloadTime() != 0) {
            llStatusTimeD.setVisibility(View.VISIBLE);
            statusTimeD.setText(DateUtil.timedate1("" + bean.getUnloadTime()));
        }
        if (bean.getConfirmTime() != 0) {
            llStatusTimeE.setVisibility(View.VISIBLE);
            statusTimeE.setText(DateUtil.timedate1("" + bean.getConfirmTime()));
        }
        if (bean.getFinishTime() != 0) {
            llStatusTimeF.setVisibility(View.VISIBLE);
            statusTimeF.setText(DateUtil.timedate1("" + bean.getFinishTime()));
        }
    }

    /**
     * Returns the label for a status code. As a side effect it shows exactly one of llA, llB and
     * llC for states 1 to 3, or hides the bottom action bar for states 4, 9 and 99. An unknown
     * code returns an empty string and leaves every view unchanged.
     */
    private String getStateText(int state, TextView bulk_waybillState) {
        String stateKey = "";
        switch (state) {
            case 1:
                stateKey = "待接单";
                llA.setVisibility(View.VISIBLE);
                llB.setVisibility(View.GONE);
                llC.setVisibility(View.GONE);
                bulk_waybillStateText.setText("货主正在等待您的接单");
                break;
            case 2:
                stateKey = "待装车";
                llA.setVisibility(View.GONE);
                llB.setVisibility(View.VISIBLE);
                llC.setVisibility(View.GONE);
                bulk_waybillStateText.setText("请前往装车地点");
                break;
            case 3:
                stateKey = "运输中";
                llA.setVisibility(View.GONE);
                llB.setVisibility(View.GONE);
                llC.setVisibility(View.VISIBLE);
                bulk_waybillStateText.setText("装货完成后按照货主指定地点出发");
                break;
            // States 4, 9 and 99 all hide the bottom bar, but only 4 writes a new hint, so 9 and
            // 99 keep whatever hint text was set before.
            case 4:
                stateKey = "已到达";
                llBottom.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
                bulk_waybillStateText.setText("已到货主指定卸货点");
                break;
            case 99:
                stateKey = "已关闭";
                llBottom.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
                break;
            case 9:
                stateKey = "已完成";
                llBottom.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
                break;
        }
        return stateKey;
    }

    /**
     * One handler serves all the bound buttons. Back works at any time, but every other tap is
     * ignored until a detail bean has arrived, because each of the other branches reads
     * translateOrderDetail.
     */
    @OnClick({R.id.back, R.id.bulkReceive, R.id.copy, R.id.bulkLoading, R.id.cancelA, R.id.llStartPhone, R.id.llStartMap, R.id.llEndPhone, R.id.llEndMap, R.id.bulkComplete})
    public void onClickMethod(View view) {
        if (translateOrderDetail == null && view.getId() != R.id.back) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bulkReceive: //接单
                // Accept is sent only when the user confirms, and the dialog is dismissed either
                // way; onOrderSuccess then reloads the order.
                new CommomDialog(this, R.style.CommomDialog, "确定接单吗？", (dialog, confirm) -> {
                    if (confirm) {
                        myOrderPresenter.orderMyOrder(translateOrderDetail.getOrderNumber(), MySharedPreferences.getToken(), "2");
                    }
                    dialog.dismiss();
                }).setTitle("提示").setPositiveButton("确定").setNegativeButton("取消").show();
                break;
            // Refusal goes through a popup that collects a reason before the request is sent.
            case R.id.cancelA: //拒单
            case R.id.cancelB:
                showRefusePopupView();
                break;
            case R.id.bulkLoading: //装车
                new CommomDialog(this, R.style.CommomDialog, "确定装车吗？", (dialog, confirm) -> {
                    if (confirm) {
                        // Only the order number travels in the serialized bean. The load screen
                        // opens as a separate activity, and when it closes, onResume reloads this
                        // order.
                        TranslateOrder.ListBean listBean = new TranslateOrder.ListBean();
                        listBean.setOrderNumber(translateOrderDetail.getOrderNumber());
                        Bundle args = new Bundle();
                        args.putSerializable("Bundle_Translate_Order", listBean);
                        GlobalUtil.startActivity(this, LoadingOwnVehicleDialog.class, args);
                    }
                    dialog.dismiss();
                }).setTitle("提示").setPositiveButton("确定").setNegativeButton("取消").show();
                break;
            case R.id.bulkComplete: //到达
                new CommomDialog(this, R.style.CommomDialog, "确定到达吗？", (dialog, confirm) -> {
                    if (confirm) {
                        TranslateOrder.ListBean listBean = new TranslateOrder.ListBean();
                        listBean.setOrderNumber(translateOrderDetail.getOrderNumber());
                        // The arrival screen receives the order's end time along with the number.
                        listBean.setEndTime(translateOrderDetail.getEndTime());
                        Bundle args = new Bundle();
                        args.putSerializable("Bundle_Translate_Order", listBean);
                        GlobalUtil.startActivity(this, UnloadOwnVehiclerDialog.class, args);
                    }
                    dialog.dismiss();
                }).setTitle("提示").setPositiveButton("确定").setNegativeButton("取消").show();

                break;
            case R.id.copy: //复制
                String orderNumber = translateOrderDetail.getOrderNumber();
                CopyButtonLibrary copyButtonLibrary = new CopyButtonLibrary(this, orderNumber);
                copyButtonLibrary.init();
                break;
            // Phone taps ask for confirmation and dial only when the order has a number; an empty
            // number shows a toast instead.
            case R.id.llStartPhone: //发货方电话
                new CommomDialog(this, R.style.CommomDialog, "拨打该电话吗？", (dialog, confirm) -> {
                    if (confirm) {
                        if (!TextUtils.isEmpty(translateOrderDetail.getStartPhone())) {
                            callPhone(translateOrderDetail.getStartPhone());
                        } else {
                            Toast.makeText(this, "未获取到手机号！", Toast.LENGTH_SHORT).show();
                        }
                    }
                    dialog.dismiss();
                }).setTitle("提示").setPositiveButton("拨打").setNegativeButton("取消").show();
                break;
            case R.id.llStartMap: //发货方地址
                // Map taps open the navigation chooser with that party's coordinates and street
                // address.
                showMapPopupView(translateOrderDetail.getStartLat(), translateOrderDetail.getStartLng(), translateOrderDetail.getStartAddr());
                break;
            case R.id.llEndPhone: //收货方电话
                new CommomDialog(this, R.style.CommomDialog, "拨打该电话吗？", (dialog, confirm) -> {
                    if (confirm) {
                        if (!TextUtils.isEmpty(translateOrderDetail.getEndPhone())) {
                            callPhone(translateOrderDetail.getEndPhone());
                        } else {
                            Toast.makeText(this, "未获取到手机号！", Toast.LENGTH_SHORT).show();
                        }
                    }
                    dialog.dismiss();
                }).setTitle("提示").setPositiveButton("拨打").setNegativeButton("取消").show();
                break;
            case R.id.llEndMap://收货方地址
                showMapPopupView(translateOrderDetail.getEndLat(), translateOrderDetail.getEndLng(), translateOrderDetail.getEndAddr());
                break;
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onOrderSuccess() {
        toast("接单成功");
        // Accept and refuse successes both reload the order, so the status panels and action
        // buttons switch to the new state.
        getData();
    }

    @Override
    public void onRefuseSuccess() {
        toast("拒单成功");
        getData();
    }

    @Override
    public void onLoadSuccess() {

    }

    @Override
    public void onUnLoadSuccess() {

    }

    /**
     * Sets up the horizontal trajectory strip and two three-column grids, one for loading photos
     * and one for delivery photos. Nested scrolling is turned off on each so that the outer scroll
     * view moves the page as one.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManagers = new LinearLayoutManager(this);
        layoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        bulk_container_reajectory.setLayoutManager(layoutManagers);
        bulk_container_reajectory.setNestedScrollingEnabled(false);
        mBulkTrajectoryAdapter = new BulkTrajectoryAdapter(this);
        bulk_container_reajectory.setAdapter(mBulkTrajectoryAdapter);

        bulk_Loading_RecyclerView.setHasFixedSize(true);
        bulk_Loading_RecyclerView.setNestedScrollingEnabled(false);
        bulk_Delivery_RecyclerView.setHasFixedSize(true);
        bulk_Delivery_RecyclerView.setNestedScrollingEnabled(false);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, 1, false);
        bulk_Loading_RecyclerView.setLayoutManager(manager);
        // A single offset decoration instance is added to both grids.
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(this, R.dimen.size_db_10);
        bulk_Loading_RecyclerView.addItemDecoration(itemOffsetDecoration);
        mBulkGridImageAdapter = new BulkGridImageAdapter(this);
        bulk_Loading_RecyclerView.setAdapter(mBulkGridImageAdapter);

        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 3, 1, false);
        bulk_Delivery_RecyclerView.setLayoutManager(manager1);
        bulk_Delivery_RecyclerView.addItemDecoration(itemOffsetDecoration);
        mBulkGridDeliveryImageAdapter = new BulkGridImageAdapter(this);
        bulk_Delivery_RecyclerView.setAdapter(mBulkGridDeliveryImageAdapter);
        // Tapping a photo builds a LocalMedia list from every load URL of the current order and
        // opens the external preview at the tapped position; the delivery grid below does the same
        // with the unload URLs.
        mBulkGridImageAdapter.setOnItemClickListener((view, item, position) -> {
            List<LocalMedia> list = new ArrayList<>();
            for (int i = 0; i < translateOrderDetail.getLoadUrls().size(); i++) {
                list.add(new LocalMedia(translateOrderDetail.getLoadUrls().get(i), 1, 1, ""));
            }
            PictureSelector.create(this).themeStyle(R.style.picture_Sina_style).openExternalPreview(position, list);
        });
        mBulkGridDeliveryImageAdapter.setOnItemClickListener((view, item, position) -> {
            List<LocalMedia> list = new ArrayList<>();
            for (int i = 0; i < translateOrderDetail.getUnloadUrls().size(); i++) {
                list.add(new LocalMedia(translateOrderDetail.getUnloadUrls().get(i), 1, 1, ""));
            }
            PictureSelector.create(this).themeStyle(R.style.picture_Sina_style).openExternalPreview(position, list);
        });
    }

    /**
     * A circle is drawn only right after its radius has been read from the order, so the 2500
     * defaults never reach a circle.
     */
    int isStartOpen = 0;
    long startDistance = 2500;

    int isEndOpen = 0;
    long endDistance = 2500;

    /**
     * Built on the first refusal and reused after that; its button callbacks are in
     * screenControl1.
     */
    private RefusePopupView popupView = null;
    private RefusePopupView.IButtonControl screenControl1 = new RefusePopupView.IButtonControl() {
        @Override
        public void screen(String closedReason) {
            // Sends the refusal with the entered reason and then closes the popup; onRefuseSuccess
            // reloads the order.
            myOrderPresenter.refuseMyOrder(translateOrderDetail.getOrderNumber(), MySharedPreferences.getToken(), "2", closedReason);
            if (popupView != null) {
                popupView.dismiss();
            }
        }

        @Override
        public void remake() {
            if (popupView != null) {
                popupView.dismiss();
            }
        }
    };

    private void showRefusePopupView() {
        // The popup is created once, and later calls just show the same instance again.
        if (popupView == null) {
            popupView = (RefusePopupView) new XPopup.Builder(this)
                    .autoOpenSoftInput(false)
                    .moveUpToKeyboard(false) //是否移动到软键盘上面，默认为true
                    //设置窗口显示和消失的监听
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onDismiss() {

                        }
                    }).asCustom(new RefusePopupView(this, screenControl1));
        }
        popupView.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            mMapView.onStart();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            mMapView.onPause();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            mMapView.onStop();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 定位管理器只在加载订单详情后创建
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        // The map view is destroyed and its field nulled only after location updates have been
        // removed above.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        // All three presenters are stopped and detached from this view as the activity ends.
        mapTrajectoryPresenter.onStop();
        mapTrajectoryPresenter.detachView();
        myOrderDetailPresenter.onStop();
        myOrderDetailPresenter.detachView();
        myOrderPresenter.onStop();
        myOrderPresenter.detachView();
    }

    /**
     * Dials directly with ACTION_CALL. Without the CALL_PHONE permission it asks for it and
     * returns without calling, so the call is placed only on a later tap once the permission is
     * granted.
     */
    private void callPhone(String startPhone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri uri = Uri.parse("tel:" + startPhone);
        intent.setData(uri);
        // 检查权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 99);
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onMapTrajectoryError(String msg) {

    }

    /**
     * Turns the recorded positions into the progress list and the route line; a missing or empty
     * list leaves both as they were.
     */
    @Override
    public void onMapTrajectorySuccess(MapTrajectory2 bean) {
        List<MapTrajectory2.Gcj02Bean> listGcj = bean.getGcj02();
        if (listGcj == null || listGcj.size() == 0) {
            return;
        }
        xRecyclerView.setVisibility(View.VISIBLE);
        List<ProgressBean> listProgress = new ArrayList<>();
        // The progress list takes at most the first 10 points in the order received, so a list of
        // 15 points shows indices 0 to 9.
        if (listGcj.size() > 10) {
            for (int i = 0; i < 10; i++) {
                ProgressBean progressBean = new ProgressBean();
                progressBean.setDesc(listGcj.get(i).getAddr());
                progressBean.setTime(DateUtil.timeDate(listGcj.get(i).getCollectTime()));
                listProgress.add(progressBean);
            }
        } else {
            for (int i = 0; i < listGcj.size(); i++) {
                ProgressBean progressBean = new ProgressBean();
                progressBean.setDesc(listGcj.get(i).getAddr());
                progressBean.setTime(DateUtil.timeDate(listGcj.get(i).getCollectTime()));
                listProgress.add(progressBean);
            }
        }
        progressAdapter.setListAll(listProgress);

        // The reversal happens after the progress list is built and works on the bean's own list,
        // so the polyline runs from the last received point back to the first; with 15 points it
        // starts at index 14.
        Collections.reverse(listGcj);
        List<LatLng> listLat = new ArrayList<>();
        for (int i = 0; i < listGcj.size(); i++) {
            listLat.add(new LatLng(listGcj.get(i).getLat(), listGcj.get(i).getLng()));
        }
        // Two or fewer points draw no line, and in that case any earlier polyline stays on the
        // map.
        if (listLat.size() <= 2) {
            return;
        }
        // The line is 20 wide, with arrow textures from the drawable resource placed every 10
        // units along it.
        options = new PolylineOptions().
                addAll(listLat)
                .arrow(true)
                .arrowSpacing(10)
                .arrowTexture(BitmapDescriptorFactory.fromResource(R.drawable.arrow_wl))
                .width(20);
        // The old line is removed before the new one is added, so repeated reloads do not stack
        // routes.
        if (polyline != null) {
            polyline.remove();
        }
        polyline = mTencentMap.addPolyline(options);

        // For any status other than 1, 2 or 3, location updates are stopped once the route has
        // been drawn.
        if (translateOrderDetail.getOrderStatus() != 1
                && translateOrderDetail.getOrderStatus() != 2 && translateOrderDetail.getOrderStatus() != 3) {
            mLocationManager.removeUpdates(this);
        }
    }

    /**
     * Each of the four marker helpers uses its own icon, anchors the icon's bottom centre on the
     * point with (0.5, 1), and records the marker in mapMarkers so the next load can remove it.
     */
    private void addMarkersToMap(LatLng START_LATLNG) {
        marker = mTencentMap.addMarker(new MarkerOptions(START_LATLNG)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker1))
                .anchor(0.5f, 1));
        mapMarkers.add(marker);
    }

    private void addMarkersToMap1(LatLng START_LATLNG) {
        marker = mTencentMap.addMarker(new MarkerOptions(START_LATLNG)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker2))
                .anchor(0.5f, 1));
        mapMarkers.add(marker);
    }

    private void addMarkersToMapLoad(LatLng START_LATLNG) {
        marker = mTencentMap.addMarker(new MarkerOptions(START_LATLNG)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker3))
                .anchor(0.5f, 1));
        mapMarkers.add(marker);
    }

    private void addMarkersToMapUnload(LatLng START_LATLNG) {
        marker = mTencentMap.addMarker(new MarkerOptions(START_LATLNG)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker4))
                .anchor(0.5f, 1));
        mapMarkers.add(marker);
    }

    /**
     * End fence circle and end point, the counterparts of startCircle and startLatLng.
     */
    Circle endCircle;
    LatLng endLatLng;

    /**
     * Draws the start fence with radius startDistance and replaces any earlier start circle;
     * drawCircle1 does the same for the end fence using endCircle and endDistance.
     */
    public void drawCircle(LatLng STARTLATLNG) {
        String color = "#26b637";
        String start = color;
        // Inserting "50" after the hash turns "#26b637" into "#5026b637", the same green with
        // alpha 0x50, for the fill, while the stroke keeps the opaque colour.
        start = new StringBuilder(start).insert(1, "50").toString();
        if (startCircle != null) {
            startCircle.remove();
            startCircle = null;
        }
        // The long radius is cast to int for CircleOptions.
        startCircle = mTencentMap.addCircle(new CircleOptions()
                .center(STARTLATLNG).
                        radius((int) startDistance).fillColor(Color.parseColor(start))
                .strokeColor(Color.parseColor(color))
                .strokeWidth(5));
    }

    public void drawCircle1(LatLng STARTLATLNG) {
        String color = "#26b637";
        String start = color;
        start = new StringBuilder(start).insert(1, "50").toString();
        if (endCircle != null) {
            endCircle.remove();
            endCircle = null;
        }
        endCircle = mTencentMap.addCircle(new CircleOptions()
                .center(STARTLATLNG).
                        radius((int) endDistance).fillColor(Color.parseColor(start))
                .strokeColor(Color.parseColor(color))
                .strokeWidth(5));
    }

    /**
     * Replaced on every showMapPopupView call; the callbacks below dismiss whichever instance is
     * current.
     */
    MapPopupView mMapPpupView = null;
    /**
     * Each navigation choice passes the coordinates and address to NavigationUtil for that map app
     * and then closes the popup; cancel only closes it.
     */
    private MapPopupView.IButtonControl screenControl = new MapPopupView.IButtonControl() {
        @Override
        public void baidu(double start_lat, double start_lng, String startAddr) {
            NavigationUtil.goToBaiduMap(ReflectionUtils.getActivity(), start_lat, start_lng, startAddr);
            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }

        @Override
        public void gaode(double start_lat, double start_lng, String startAddr) {
            NavigationUtil.goToGaodeMap(ReflectionUtils.getActivity(), start_lat, start_lng, startAddr);
            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }

        @Override
        public void tencent(double start_lat, double start_lng, String startAddr) {
            NavigationUtil.goToTencentMap(ReflectionUtils.getActivity(), start_lat, start_lng, startAddr);
            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }

        @Override
        public void cancel() {
            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }
    };

    /**
     * Builds a new popup on every call, because the MapPopupView constructor takes the coordinates
     * and address, so a fresh instance carries the current target.
     */
    private void showMapPopupView(double lat, double lng, String startAddr) {
        mMapPpupView = null;
        if (mMapPpupView == null) {
            mMapPpupView = (MapPopupView) new XPopup.Builder(this)
                    .autoOpenSoftInput(false)
                    .moveUpToKeyboard(false) //是否移动到软键盘上面，默认为true
                    //设置窗口显示和消失的监听
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onDismiss() {

                        }
                    }).asCustom(new MapPopupView(this, screenControl, lat, lng, startAddr));
        }
        mMapPpupView.show();
    }

    private View mPopupView;
    private PopupWindow mPopupWindow;

    /**
     * Shows a share sheet at the bottom of the window, half the window height tall, and dims the
     * window to 0.5 alpha while it is open. Each of the three options only dismisses the sheet,
     * and the dismiss listener restores full alpha.
     */
    private void showPopup() {
        Integer[] arrayOfInteger = Utils.getWidthAndHeight(getWindow());
        mPopupView = LayoutInflater.from(this).inflate(R.layout.popup_share_wx, null);

        LinearLayout share_wx = mPopupView.findViewById(R.id.share_wx);
        LinearLayout share_pyq = mPopupView.findViewById(R.id.share_pyq);
        LinearLayout share_cancel = mPopupView.findViewById(R.id.pop_cancel);

        share_wx.setOnClickListener(v -> mPopupWindow.dismiss());
        share_pyq.setOnClickListener(v -> mPopupWindow.dismiss());
        share_cancel.setOnClickListener(v -> mPopupWindow.dismiss());

        // The popup spans the full width, with its height taken from index 1 of the array returned
        // by getWidthAndHeight and halved.
        mPopupWindow = new PopupWindow(this.mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, arrayOfInteger[1] / 2);
        mPopupWindow.setOutsideTouchable(true);
        // Focusable with outside touch enabled lets a tap outside the sheet close it, and the
        // transparent background drawable is set alongside.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.BottomAnimation);

        // The sheet is shown before the dimming and the navigation bar spacing are applied.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
        updatePopupView();

    }

    private IWXAPI api;

    /**
     * Sets the alpha of the whole activity window; 0.5f dims the screen behind the share sheet and
     * 1f restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Reads the navigation bar height first, then posts a task that sets it as the bottom margin
     * of rlContent, which defers the change until after the popup's first layout. The cast
     * requires rlContent's parent to be a FrameLayout.
     */
    private void updatePopupView() {
        int bottomOffset = ImmersionBar.getNavigationBarHeight(this);
        if (mPopupView != null) {
            ImmersionBar.setTitleBar(this, mPopupView.findViewById(R.id.toolbar));
            // 给内容留出导航栏高度的底部间距，避免被系统导航栏遮挡
            View menuView = mPopupView.findViewById(R.id.rlContent);
            mPopupView.post(() -> {
                FrameLayout.LayoutParams marginLayoutParams = (FrameLayout.LayoutParams) menuView.getLayoutParams();
                marginLayoutParams.setMargins(0, 0, 0, bottomOffset);
                menuView.setLayoutParams(marginLayoutParams);
            });
        }

    }

}
