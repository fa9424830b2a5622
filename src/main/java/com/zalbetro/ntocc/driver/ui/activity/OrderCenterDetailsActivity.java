/*
 * Shows one transport order to the driver and carries its lifecycle actions: accept, refuse, load,
 * unload, scan, change quantity, request cancel, evaluate and navigate. Each resume fetches the
 * order detail and its warnings. The detail callback stores the order, rebuilds the
 * status-dependent views, then redraws the map markers, fences and recorded track. Seven
 * presenters report back through the contract View callbacks implemented here, and most click
 * handlers read the stored translateOrderDetail, so they expect a detail to have arrived already.
 * The map's own location layer is fed by Tencent location updates, relayed through activate and
 * onLocationChanged.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.ml.scan.HmsScan;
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
import com.zalbetro.ntocc.driver.service.bean2.CancelSubmit;
import com.zalbetro.ntocc.driver.service.bean2.Guide;
import com.zalbetro.ntocc.driver.service.bean2.MapTrajectory2;
import com.zalbetro.ntocc.driver.service.bean2.ProgressBean;
import com.zalbetro.ntocc.driver.service.bean2.ScanCodeBean;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrderDetail;
import com.zalbetro.ntocc.driver.service.contract2.CancelSubmitDetailContract;
import com.zalbetro.ntocc.driver.service.contract2.GetGuideContract;
import com.zalbetro.ntocc.driver.service.contract2.MapTrajectoryContract;
import com.zalbetro.ntocc.driver.service.contract2.OrderWarnListContract;
import com.zalbetro.ntocc.driver.service.contract2.ScanCodeContract;
import com.zalbetro.ntocc.driver.service.contract2.TranslateOrderContract;
import com.zalbetro.ntocc.driver.service.contract2.TranslateOrderDetailContract;
import com.zalbetro.ntocc.driver.service.presenter2.CancelSubmitDetailPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.GetGuidePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.MapTrajectoryPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.OrderWarnListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.ScanCodePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.TranslateOrderDetailPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.TranslateOrderPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.BulkGridImageAdapter;
import com.zalbetro.ntocc.driver.ui.adapter.BulkTrajectoryAdapter;
import com.zalbetro.ntocc.driver.ui.adapter.ProgressAdapter;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MapPopupView;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.RefusePopupView;
import com.zalbetro.ntocc.driver.ui.widget.CancelFailReasonDialog;
import com.zalbetro.ntocc.driver.ui.widget.CancelSubmitDialog;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.ui.widget.CopyButtonLibrary;
import com.zalbetro.ntocc.driver.ui.widget.FullyGridLayoutManager;
import com.zalbetro.ntocc.driver.ui.widget.ItemOffsetDecoration;
import com.zalbetro.ntocc.driver.ui.widget.LoadingVehicleDialog;
import com.zalbetro.ntocc.driver.ui.widget.OrderEditDialog;
import com.zalbetro.ntocc.driver.ui.widget.PermissionDialog;
import com.zalbetro.ntocc.driver.ui.widget.TranslateDialog;
import com.zalbetro.ntocc.driver.ui.widget.UnloadVehiclerDialog;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.DynamicPermissionUtils;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.thirdUtils.WXLoginUtil;
import com.zalbetro.ntocc.driver.utils.NavigationUtil;
import com.zalbetro.ntocc.driver.utils.SettingUtils;
import com.zalbetro.ntocc.driver.utils.SnackBarUtil;
import com.zalbetro.ntocc.driver.utils.Util;
import com.zalbetro.ntocc.driver.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import pub.devrel.easypermissions.EasyPermissions;

public class OrderCenterDetailsActivity extends BaseMvpActivity implements TranslateOrderDetailContract.View, TranslateOrderContract.View, ScanCodeContract.View,
        MapTrajectoryContract.View, CancelSubmitDetailContract.View, OrderWarnListContract.View, GetGuideContract.View, TencentLocationListener, LocationSource {
    /**
     * Request code for the scan screen that the scan-load and scan-unload buttons open.
     * onActivityResult acts only on results carrying this code and a RESULT_OK outcome.
     */
    public static final int REQUEST_CODE_SCAN_ORDER = 2;

    IWXAPI api;

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.bulk_waybillStateText)
    TextView bulk_waybillStateText;
    @BindView(R.id.bulk_waybillState)
    TextView bulk_waybillState;
    @BindView(R.id.bulk_blNumber)
    TextView bulk_blNumber;
    @BindView(R.id.bulk_CargoName)
    TextView bulk_CargoName;
    @BindView(R.id.bulk_CargoL)
    TextView bulk_CargoL;
    @BindView(R.id.bulk_money)
    TextView bulk_money;
    @BindView(R.id.bulk_start_land)
    TextView bulk_start_land;
    @BindView(R.id.bulk_startTime)
    TextView bulk_startTime;
    @BindView(R.id.bulk_startContact)
    TextView bulk_startContact;
    @BindView(R.id.bulk_end_land)
    TextView bulk_end_land;
    @BindView(R.id.bulk_endTime)
    TextView bulk_endTime;
    @BindView(R.id.bulk_endContact)
    TextView bulk_endContact;
    @BindView(R.id.bulk_Description)
    TextView bulk_Description;
    @BindView(R.id.bulk_container_reajectory)
    RecyclerView bulk_container_reajectory;
    @BindView(R.id.bulk_Loading_RecyclerView)
    RecyclerView bulk_Loading_RecyclerView;
    @BindView(R.id.bulk_Delivery_RecyclerView)
    RecyclerView bulk_Delivery_RecyclerView;
    @BindView(R.id.bulkZc)
    LinearLayout bulkZc;
    @BindView(R.id.bz)
    LinearLayout bz;
    @BindView(R.id.bulkDd)
    LinearLayout bulkDd;
    @BindView(R.id.bulkLoading)
    TextView bulkLoading;
    @BindView(R.id.bulkScanLoading)
    TextView bulkScanLoading;
    @BindView(R.id.bulkComplete)
    TextView bulkComplete;
    @BindView(R.id.bulkScanComplete)
    TextView bulkScanComplete;
    @BindView(R.id.llStatusTimeA)
    LinearLayout llStatusTimeA;
    @BindView(R.id.llStatusTimeB)
    LinearLayout llStatusTimeB;
    @BindView(R.id.llStatusTimeC)
    LinearLayout llStatusTimeC;
    @BindView(R.id.llStatusTimeD)
    LinearLayout llStatusTimeD;
    @BindView(R.id.llStatusTimeE)
    LinearLayout llStatusTimeE;
    @BindView(R.id.llStatusTimeF)
    LinearLayout llStatusTimeF;
    @BindView(R.id.llStatusTimeG)
    LinearLayout llStatusTimeG;
    @BindView(R.id.statusTimeA)
    TextView statusTimeA;
    @BindView(R.id.statusTimeB)
    TextView statusTimeB;
    @BindView(R.id.statusTimeC)
    TextView statusTimeC;
    @BindView(R.id.statusTimeD)
    TextView statusTimeD;
    @BindView(R.id.statusTimeE)
    TextView statusTimeE;
    @BindView(R.id.statusTimeF)
    TextView statusTimeF;
    @BindView(R.id.statusTimeG)
    TextView statusTimeG;
    @BindView(R.id.llA)
    LinearLayout llA;
    @BindView(R.id.llB)
    LinearLayout llB;
    @BindView(R.id.llC)
    LinearLayout llC;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.llNote)
    LinearLayout llNote;
    @BindView(R.id.tvCancelReason)
    TextView tvCancelReason;
    @BindView(R.id.llCancelReason)
    LinearLayout llCancelReason;
    @BindView(R.id.tvLoadInfo)
    TextView tvLoadInfo;
    @BindView(R.id.llLoadInfo)
    LinearLayout llLoadInfo;
    @BindView(R.id.tvUnloadInfo)
    TextView tvUnloadInfo;
    @BindView(R.id.llUnloadInfo)
    LinearLayout llUnloadInfo;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.btnEvaluate)
    Button btnEvaluate;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.ratingbar_text)
    RatingBar ratingbarText;
    @BindView(R.id.starText)
    TextView starText;
    @BindView(R.id.tvEvaluateText)
    TextView tvEvaluateText;
    @BindView(R.id.llEvaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.llLoadUnload)
    LinearLayout llLoadUnload;
    @BindView(R.id.llScanFail)
    LinearLayout llScanFail;
    @BindView(R.id.tvLoadText)
    TextView tvLoadText;
    @BindView(R.id.tvLoadFile)
    TextView tvLoadFile;
    @BindView(R.id.llLoadFile)
    LinearLayout llLoadFile;
    @BindView(R.id.tvUnloadFile)
    TextView tvUnloadFile;
    @BindView(R.id.llUnloadFile)
    LinearLayout llUnloadFile;
    @BindView(R.id.bottomView)
    View bottomView;
    @BindView(R.id.llGuide)
    LinearLayout llGuide;
    @BindView(R.id.btnLoadGuide)
    LinearLayout btnLoadGuide;
    @BindView(R.id.guideView)
    View guideView;
    @BindView(R.id.btnUnLoadGuide)
    LinearLayout btnUnLoadGuide;
    @BindView(R.id.toDriving)
    ImageView toDriving;
    @BindView(R.id.toLoading)
    TextView toLoading;
    @BindView(R.id.toUnLoading)
    TextView toUnLoading;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.editC)
    TextView editC;
    @BindView(R.id.llCustomer)
    LinearLayout llCustomer;
    @BindView(R.id.llOpenCustomer)
    LinearLayout llOpenCustomer;
    @BindView(R.id.imgCloseCustomer)
    ImageView imgCloseCustomer;
    @BindView(R.id.llCancelReview)
    LinearLayout llCancelReview;
    @BindView(R.id.cancelView)
    View cancelView;
    @BindView(R.id.tvCancelReviewStatus)
    TextView tvCancelReviewStatus;
    @BindView(R.id.tvCancelReviewReason)
    TextView tvCancelReviewReason;
    @BindView(R.id.llOrderWarning)
    LinearLayout llOrderWarning;
    @BindView(R.id.tvOrderWarning)
    TextView tvOrderWarning;
    @BindView(R.id.startAddr)
    TextView startAddr;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endAddr)
    TextView endAddr;
    @BindView(R.id.cargoName)
    TextView cargoName;
    @BindView(R.id.cargoL)
    TextView cargoL;
    @BindView(R.id.mapContainer)
    MapContainer mapContainer;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.llDelayReason)
    LinearLayout llDelayReason;
    @BindView(R.id.tvDelayReason)
    TextView tvDelayReason;


    private TencentMap mTencentMap;
    private TencentLocationRequest mTencentLocationRequest;
    /**
     * One Location object reused for every fix. onLocationChanged overwrites its coordinates,
     * accuracy and bearing, then hands the same instance to the map's listener. It is created in
     * mapTrajectory, so fixes are only relayed after the first detail has loaded.
     */
    private Location location;
    private TencentLocationManager mLocationManager;
    /**
     * Set by the map in activate and cleared in deactivate. onLocationChanged forwards fixes only
     * while this is non-null, so updates that arrive before activation or after deactivation are
     * dropped.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;

    private int initialY;

    /**
     * The adapters are built in initProgressAdapter and initAdapter during initEventAndData. They
     * must exist before the first detail callback, because showView writes the load and unload
     * image lists straight into the two grid adapters and onMapTrajectorySuccess fills
     * progressAdapter.
     */
    BulkTrajectoryAdapter mBulkTrajectoryAdapter = null;
    BulkGridImageAdapter mBulkGridImageAdapter = null;
    BulkGridImageAdapter mBulkGridDeliveryImageAdapter = null;
    ProgressAdapter progressAdapter = null;

    /**
     * Each presenter is constructed, attached and initialised in initEventAndData and answers
     * through this activity's View callbacks. The map-trajectory, order-detail and order
     * presenters are stopped and detached in onDestroy.
     */
    MapTrajectoryPresenter mapTrajectoryPresenter = null;
    TranslateOrderDetailPresenter translateOrderDetailPresenter = null;
    TranslateOrderPresenter translateOrderPresenter = null;
    ScanCodePresenter scanCodePresenter = null;
    CancelSubmitDetailPresenter cancelSubmitDetailPresenter = null;
    OrderWarnListPresenter orderWarnListPresenter = null;
    GetGuidePresenter getGuidePresenter = null;

    /**
     * Latest order detail, assigned at the top of onGetTranslateOrderDetailSuccess before any view
     * is built. getStateText, showTime, the map drawing, the popup menus and most click handlers
     * read this field rather than a parameter, so they depend on a detail having been fetched.
     */
    TranslateOrderDetail translateOrderDetail = null;
    /**
     * Order key read from the launching intent under "Bundle_Order_Number". Every fetch in getData
     * uses it, and a null value makes initEventAndData close the screen.
     */
    String orderNumber = null;

    private PopupWindow mPopupWindow;
    private View mPopupView;

    private int star = 5;

    /**
     * Created on the first refuse request and reused after that. Its button callback reads the
     * order number from translateOrderDetail at click time, so a cached instance still refuses the
     * current order.
     */
    private RefusePopupView popupView = null;

    /**
     * Fence state for the start point: 1 means a fence is drawn. The radius starts at 2500 and is
     * replaced by the order's own radius in mapTrajectory just before drawCircle reads it.
     */
    int isStartOpen = 0;
    long startDistance = 2500;

    /**
     * Same pair for the end point, read by drawCircle1. endDistance is overwritten from the order
     * only when isEndOpen is 1.
     */
    int isEndOpen = 0;
    long endDistance = 2500;

    /**
     * Cancel-request record returned by the cancel-submit detail call, which is only requested
     * while the order status is 3. A null value means no request exists; the more menu then offers
     * a cancel entry, and onGetCancelSubmitDetailSuccess stores null too.
     */
    CancelSubmit mCancelSubmit = null;

    /**
     * Coarse and fine location. Both must be granted before the load or unload dialog opens
     * directly; otherwise requestPermissions asks for this same pair.
     */
    private final String[] basicPerms = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private int launchMode = -1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the scroll view to the map container so the two can work together. It reads bound
        // view fields, which is why it follows super.onCreate.
        mapContainer.setScrollView(scrollView);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_center_details;
    }


    @Override
    protected void initEventAndData() {
        // initMap comes first so that mTencentMap is set before any detail callback tries to add
        // markers, fences or the track.
        initMap();
        mapTrajectoryPresenter = new MapTrajectoryPresenter(this);
        // Every presenter follows the same order: construct, attachView, initData. attachView
        // registers this activity as the target for its results, so a presenter used before that
        // call would have nowhere to report.
        mapTrajectoryPresenter.attachView(this);
        mapTrajectoryPresenter.initData();

        translateOrderDetailPresenter = new TranslateOrderDetailPresenter(this);
        translateOrderDetailPresenter.attachView(this);
        translateOrderDetailPresenter.initData();

        translateOrderPresenter = new TranslateOrderPresenter(this);
        translateOrderPresenter.attachView(this);
        translateOrderPresenter.initData();

        scanCodePresenter = new ScanCodePresenter(this);
        scanCodePresenter.attachView(this);
        scanCodePresenter.initData();

        cancelSubmitDetailPresenter = new CancelSubmitDetailPresenter(this);
        cancelSubmitDetailPresenter.attachView(this);
        cancelSubmitDetailPresenter.initData();

        orderWarnListPresenter = new OrderWarnListPresenter(this);
        orderWarnListPresenter.attachView(this);
        orderWarnListPresenter.initData();

        getGuidePresenter = new GetGuidePresenter(this);
        getGuidePresenter.attachView(this);
        getGuidePresenter.initData();

        orderNumber = getIntent().getStringExtra("Bundle_Order_Number");
        // Without an order number nothing can be fetched, so the screen closes. The return also
        // skips the adapter and listener setup below, which run only for a valid order.
        if (orderNumber == null) {
            toast("获取数据错误!");
            finish();
            return;
        }
        initProgressAdapter();
        initAdapter();

        // 联系客服: the panel's open button starts the WeChat customer-service chat
        api = WXLoginUtil.api;
        // The listener gets this activity. Its WeChat client comes from WXLoginUtil.api, copied
        // into api just before.
        llOpenCustomer.setOnClickListener(new CustomerServiceClickListener(this));

        imgCloseCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only hides the panel. onResume makes it visible again on the next
                // resume.
                llCustomer.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches on every resume. After any screen or dialog started from here returns (load,
        // unload, quantity edit, evaluation, cancel request), the page shows the server's new
        // state without a dedicated result callback.
        getData();
        // The customer-service panel is shown again on each resume, even if the driver closed it
        // earlier.
        llCustomer.setVisibility(View.VISIBLE);
        // The MapView lifecycle calls here and in onStart, onPause and onStop are each wrapped in
        // try, so an exception thrown by the map view does not end the activity.
        try {
            mMapView.onResume();
        } catch (Exception e) {

        }
    }

    private void getData() {
        // Both requests pass the stored token and the same literal "2" that every presenter call
        // in this class uses. The detail comes back in onGetTranslateOrderDetailSuccess and the
        // warnings in onGetOrderWarnListSuccess; the two are independent and may arrive in either
        // order.
        translateOrderDetailPresenter.translateOrderDetail(orderNumber, MySharedPreferences.getToken(), "2");
        orderWarnListPresenter.getOrderWarnList(MySharedPreferences.getToken(), "2", orderNumber);
    }

    private void initProgressAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling is turned off so the outer NestedScrollView drives scrolling while this
        // list sits inside it.
        xRecyclerView.setNestedScrollingEnabled(false);
        xRecyclerView.setLayoutManager(linearLayoutManager);

        xRecyclerView.setLayoutManager(linearLayoutManager);
        progressAdapter = new ProgressAdapter(this);
        xRecyclerView.setAdapter(progressAdapter);
    }

    private void initMap() {
        //显示当前地图
        mTencentMap = mMapView.getMap();

    }

    /**
     * Runs after every detail load. It restarts location updates, clears and redraws the order
     * markers and fences, then asks for the recorded track between the load time and the unload
     * time, the finish time or now. It returns before the track request while the order has no
     * load time.
     */
    private void mapTrajectory() {
        try {
            // The provider string only labels the reused Location. The real coordinates are copied
            // in by onLocationChanged.
            location = new Location("LongPressLocationProvider");
            mLocationManager = TencentLocationManager.getInstance(this);
            mTencentLocationRequest = TencentLocationRequest.create();
            // Updates are requested every 2000 milliseconds, with GPS and direction allowed. The
            // same request object is reused by activate when the map starts its location layer.
            mTencentLocationRequest.setInterval(2000);
            mTencentLocationRequest.setRequestLevel(3);
            mTencentLocationRequest.setLocMode(10);
            mTencentLocationRequest.setAllowGPS(true);
            mTencentLocationRequest.setAllowDirection(true);
            // This registers for updates without a looper argument; activate registers again with
            // the current looper. The whole setup is inside try, so a location failure still lets
            // the markers and track below be drawn.
            mLocationManager.requestLocationUpdates(mTencentLocationRequest, (OrderCenterDetailsActivity.this));


            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle().strokeWidth(0)
                    .myLocationType(0);
            // Applies the location style, then makes this activity the map's LocationSource. The
            // map then calls activate, which is how fixes reach the blue dot.
            mTencentMap.setMyLocationStyle(myLocationStyle);
            mTencentMap.setLocationSource(this);//设置定位资源。如果不设置此定位资源则定位按钮不可点击。
            mTencentMap.setMyLocationEnabled(true); //设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        isStartOpen = translateOrderDetail.getIsStartFence();

        // Markers from the previous detail load are removed and the list emptied first. This
        // method runs on every resume, and without the clean-up each refresh would stack another
        // set of markers on the map.
        for (Marker m : orderMarkers) {
            m.remove();
        }
        orderMarkers.clear();
        //起点坐标
        startLatLng = new LatLng(translateOrderDetail.getStartLat(), translateOrderDetail.getStartLng());
        addMarkersToMap(startLatLng);
        if (isStartOpen == 1) {
            // The fence radius is taken from the order only when the fence is on. drawCircle then
            // removes any earlier start circle and draws the new one.
            startDistance = translateOrderDetail.getStartFenceRadius();
            drawCircle(startLatLng);
        }

        isEndOpen = translateOrderDetail.getIsEndFence();
        //终点坐标
        endLatLng = new LatLng(translateOrderDetail.getEndLat(), translateOrderDetail.getEndLng());
        addMarkersToMap1(endLatLng);

        if (isEndOpen == 1) {
            endDistance = translateOrderDetail.getEndFenceRadius();
            drawCircle1(endLatLng);
        }

        //装车
        if (translateOrderDetail.getLoadLat() != 0d && translateOrderDetail.getLoadLng() != 0d) {
            LatLng latLngLoad = new LatLng(translateOrderDetail.getLoadLat(), translateOrderDetail.getLoadLng());
            addMarkersToMapLoad(latLngLoad);
        }
        //卸车
        if (translateOrderDetail.getUnloadLat() != 0d && translateOrderDetail.getUnloadLng() != 0d) {
            LatLng latLngUnload = new LatLng(translateOrderDetail.getUnloadLat(), translateOrderDetail.getUnloadLng());
            addMarkersToMapUnload(latLngUnload);
        }

        //根据开始结束时间获取轨迹数据
        String orderNo = translateOrderDetail.getOrderNumber();
        // The load time becomes a string. A value of 0 turns into "0" and ends the method here, so
        // an order that has not been loaded shows its markers and fences but requests no track.
        String startTime = translateOrderDetail.getLoadTime() + "";
        String endTime;
        if (TextUtils.isEmpty(startTime) || "0".equals(startTime)) {
            return;
        }

        // The end of the track window falls back in order. First the unload time, then the finish
        // time, then DateUtil.getTime(). Example: an order loaded but not yet unloaded or finished
        // has its track requested up to the current time.
        endTime = translateOrderDetail.getUnloadTime() + "";
        if (TextUtils.isEmpty(endTime) || "0".equals(endTime)) {
            endTime = translateOrderDetail.getFinishTime() + "";
            if (TextUtils.isEmpty(endTime) || "0".equals(endTime)) {
                endTime = DateUtil.getTime();
            }
        }
        // A missing order number is sent as an empty string rather than null.
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = "";
        }
        final int tips = 3;

        // The window bounds go as strings, together with the order number and the constant tips.
        // The result arrives in onMapTrajectorySuccess, or in onMapTrajectoryError, which does
        // nothing.
        mapTrajectoryPresenter.mapTrajectory(MySharedPreferences.getToken(), "2", startTime, endTime, tips, orderNo, "2");
    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Only fixes reporting ERROR_OK are relayed, and only after the map has called activate.
        // Failed fixes leave the blue dot where it was.
        if (i == TencentLocation.ERROR_OK && locationChangedListener != null) {
            //定位成功
            location.setLatitude(tencentLocation.getLatitude());
            location.setLongitude(tencentLocation.getLongitude());
            //精度
            location.setAccuracy(tencentLocation.getAccuracy());
            try {
                // Reading the direction is wrapped in try. If it throws, the bearing keeps its
                // previous value and the fix is still delivered.
                double d = tencentLocation.getDirection();
                float f = (float) d;
                location.setBearing(f);
            } catch (Exception e) {

            }

            //设置定位数据
            locationChangedListener.onLocationChanged(location);
        }
    }


    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        //激活定位
        locationChangedListener = onLocationChangedListener;
        //SDK启动地图定位之后，onLocationChanged将会被回调
        int error = mLocationManager.requestLocationUpdates(mTencentLocationRequest, OrderCenterDetailsActivity.this, Looper.myLooper());

        // The code returned by requestLocationUpdates selects one of three toasts. Any other
        // value, including success, shows nothing.
        switch (error) {
            case 1:
                Toast.makeText(OrderCenterDetailsActivity.this, "设备缺少使用腾讯定位服务需要的基本条件", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(OrderCenterDetailsActivity.this, "manifest 中配置的 key 不正确", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(OrderCenterDetailsActivity.this, "自动加载libtencentloc.so失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void deactivate() {
        //停止定位
        mLocationManager.removeUpdates(OrderCenterDetailsActivity.this);
        // After this, a later activate depends on mapTrajectory having rebuilt the manager and
        // request. mapTrajectory does that on each detail load.
        mLocationManager = null;
        mTencentLocationRequest = null;
        locationChangedListener = null;
    }

    @Override
    public void onGetTranslateOrderDetailSuccess(TranslateOrderDetail mTranslateOrderDetail) {
        // The field is assigned before showView because getStateText and showTime read
        // translateOrderDetail rather than the parameter. mapTrajectory runs last, so the map
        // reflects the same detail as the text views.
        translateOrderDetail = mTranslateOrderDetail;
        showView(mTranslateOrderDetail);
        mapTrajectory();
    }

    @Override
    public void onGetOrderWarnListSuccess(List<String> list) {
        try {
            // A null or empty list leaves the warning panel as it was. Otherwise the entries are
            // joined with line breaks, for example ["A", "B"] becomes "A\nB". Any exception is
            // swallowed, so a bad list cannot disturb the page.
            if (list != null) {
                if (list.size() > 0) {
                    llOrderWarning.setVisibility(View.VISIBLE);
                    String sb = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            sb = list.get(0);
                        } else {
                            sb = sb + "\n" + list.get(i);
                        }
                    }
                    tvOrderWarning.setText(sb);
                }
            }

        } catch (Exception e) {

        }

    }

    @Override
    public void onStatusUpdate(String orderNumber, int status, String message) {

    }

    @SuppressLint("SetTextI18n")
    private void showView(TranslateOrderDetail mTranslateOrderDetail) {
        String bNumber = mTranslateOrderDetail.getPlanNumber();
        if (bNumber != null) {
            // Only plans whose number starts with "111" or "112" show a freight amount.
            // substring(0, 3) needs at least three characters, and a null plan number leaves
            // bulk_money untouched.
            String time = bNumber.substring(0, 3);
            if (time.equals("111") || time.equals("112")) {
                bulk_money.setVisibility(View.VISIBLE);
                long totalServicePrice = mTranslateOrderDetail.getShipperPrice() + mTranslateOrderDetail.getShipperCredit() - mTranslateOrderDetail.getTotalServicePrice();
                bulk_money.setText(Util.toDouble00(Double.parseDouble(totalServicePrice + "") / 100d) + "元");
            } else {
                bulk_money.setVisibility(View.GONE);
            }
        }


        bulk_waybillState.setText(getStateText(mTranslateOrderDetail.getOrderStatus(), bulk_waybillState));
        bulk_blNumber.setText(mTranslateOrderDetail.getOrderNumber());
        bulk_CargoName.setText(mTranslateOrderDetail.getCargoName());
        cargoName.setText(mTranslateOrderDetail.getCargoName());

        //priceUnit 结费单位：1箱 2件 3车 4吨 5立方米
        if (mTranslateOrderDetail.getPriceUnit() == 1) {
            bulk_CargoL.setText(mTranslateOrderDetail.getFinishQty() + "箱");
            cargoL.setText(mTranslateOrderDetail.getFinishQty() + "箱");
        } else if (mTranslateOrderDetail.getPriceUnit() == 2) {
            bulk_CargoL.setText(mTranslateOrderDetail.getFinishQty() + "件");
            cargoL.setText(mTranslateOrderDetail.getFinishQty() + "件");
        } else if (mTranslateOrderDetail.getPriceUnit() == 3) {
            bulk_CargoL.setText(mTranslateOrderDetail.getFinishQty() + "车");
            cargoL.setText(mTranslateOrderDetail.getFinishQty() + "车");
        } else if (mTranslateOrderDetail.getPriceUnit() == 4) {
            // For tonnes, finishQty is divided by 1000 as a double, so 12500 shows as "12.5吨".
            bulk_CargoL.setText(Double.parseDouble(mTranslateOrderDetail.getFinishQty() + "") / 1000 + "吨");
            cargoL.setText(Double.parseDouble(mTranslateOrderDetail.getFinishQty() + "") / 1000 + "吨");
        } else if (mTranslateOrderDetail.getPriceUnit() == 5) {
            // For cubic metres, finishQty is first divided by 1000000 with whole-number long
            // division, then by 1000 as a double. Example: 2500000000 becomes 2500, then "2.5立方米".
            // Anything below 1000000 in the first step is dropped. Price units outside 1 to 5
            // leave both quantity texts unchanged.
            bulk_CargoL.setText(Double.parseDouble((new Long(mTranslateOrderDetail.getFinishQty()).longValue() / 1000000) + "") / 1000 + "立方米");
            cargoL.setText(Double.parseDouble((new Long(mTranslateOrderDetail.getFinishQty()).longValue() / 1000000) + "") / 1000 + "立方米");
        }

        startAddr.setText(mTranslateOrderDetail.getStartCityName() + mTranslateOrderDetail.getStartCountyName());
        endAddr.setText(mTranslateOrderDetail.getEndCityName() + mTranslateOrderDetail.getEndCountyName());
        bulk_start_land.setText(mTranslateOrderDetail.getStartAddr());
        bulk_end_land.setText(mTranslateOrderDetail.getEndAddr());

        // A null contact or phone is shown as an empty string, so the text is never "null", only
        // the two-space separator at worst.
        bulk_startContact.setText((mTranslateOrderDetail.getStartContacter() != null ? mTranslateOrderDetail.getStartContacter() : "") + "  " + (mTranslateOrderDetail.getStartPhone() != null ? mTranslateOrderDetail.getStartPhone() : ""));
        //设置开始时间
        if (!TextUtils.isEmpty(mTranslateOrderDetail.getStartTime() + "")) {
            bulk_startTime.setText(DateUtil.timeDate(mTranslateOrderDetail.getStartTime() + ""));
            startTime.setText(DateUtil.timeDate(mTranslateOrderDetail.getStartTime() + ""));
        }

        bulk_endContact.setText((mTranslateOrderDetail.getEndContacter() != null ? mTranslateOrderDetail.getEndContacter() : "") + "  " + (mTranslateOrderDetail.getEndPhone() != null ? mTranslateOrderDetail.getEndPhone() : ""));
        //设置结束时间
        if (!TextUtils.isEmpty(mTranslateOrderDetail.getEndTime() + "")) {
            bulk_endTime.setText(DateUtil.timeDate(mTranslateOrderDetail.getEndTime() + ""));
        }

        // Each optional section (note, cancel reason, load and unload info, delay reason) is only
        // switched to visible here. When its text is empty, the section keeps whatever visibility
        // it already had.
        if (!TextUtils.isEmpty(mTranslateOrderDetail.getDescription())) {
            llNote.setVisibility(View.VISIBLE);
            tvNote.setText(mTranslateOrderDetail.getDescription());
        }

        if (!TextUtils.isEmpty(mTranslateOrderDetail.getCancelReasoon())) {
            llCancelReason.setVisibility(View.VISIBLE);
            tvCancelReason.setText(mTranslateOrderDetail.getCancelReasoon());
        }

        if (!TextUtils.isEmpty(mTranslateOrderDetail.getLoadDescription())) {
            llLoadInfo.setVisibility(View.VISIBLE);
            tvLoadInfo.setText(mTranslateOrderDetail.getLoadDescription());
        }

        if (!TextUtils.isEmpty(mTranslateOrderDetail.getUnloadDescription())) {
            llUnloadInfo.setVisibility(View.VISIBLE);
            tvUnloadInfo.setText(mTranslateOrderDetail.getUnloadDescription());
        }

        if (!TextUtils.isEmpty(mTranslateOrderDetail.getDelayReasoon())) {
            llDelayReason.setVisibility(View.VISIBLE);
            tvDelayReason.setText(mTranslateOrderDetail.getDelayReasoon());
        }

        // The first timeline row always shows the order time. The later rows are revealed by
        // showTime according to the status.
        statusTimeA.setText(DateUtil.timeDate(mTranslateOrderDetail.getBizOrderTime() + ""));
        mBulkGridImageAdapter.setListAll(mTranslateOrderDetail.getLoadUrls());
        mBulkGridDeliveryImageAdapter.setListAll(mTranslateOrderDetail.getUnloadUrls());

        // With no driver evaluation yet (0), the bottom action bar shows and the evaluation block
        // is hidden. Any other value hides the bar and shows the stored evaluation as a read-only
        // rating.
        if (mTranslateOrderDetail.getIsDriverEvaluation() == 0) {
            llBottom.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            llEvaluate.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            llEvaluate.setVisibility(View.VISIBLE);
            if (mTranslateOrderDetail.getEvaluateScore() == null) {
                ratingbarText.setRating(5);
                starText.setText("5.0");
            } else {
                // The score is stored as tenths. "45" gives a rating of 4.5 and the text "4.5",
                // and a null score shows 5 stars. Integer.parseInt requires a whole-number string,
                // so a value such as "4.5" would throw here.
                float score = Integer.parseInt(mTranslateOrderDetail.getEvaluateScore()) / 10f;
                ratingbarText.setRating(score);
                starText.setText(Double.parseDouble(mTranslateOrderDetail.getEvaluateScore()) / 10 + "");
            }

            if (mTranslateOrderDetail.getEvaluateContent() != null) {
                tvEvaluateText.setText(mTranslateOrderDetail.getEvaluateContent());
            } else {
                tvEvaluateText.setText("暂无");
            }
            ratingbarText.setIsIndicator(true);
        }
    }

    /**
     * Returns the status label and, as side effects, switches the llA, llB and llC action panels,
     * the evaluate button, the guide buttons, the more button and the timeline rows for that
     * status. Status 3 also triggers the cancel-request lookup.
     */
    private String getStateText(int status, TextView tvState) {
        switch (status) {
            case 1:
                llA.setVisibility(View.VISIBLE);
                llB.setVisibility(View.GONE);
                llC.setVisibility(View.GONE);
                btnEvaluate.setVisibility(View.GONE);
                bulk_waybillStateText.setText("货主正在等待您的接单");
                llLoadUnload.setVisibility(View.GONE);
                return "待接单";
            case 2:
                llA.setVisibility(View.GONE);
                llB.setVisibility(View.VISIBLE);
                llC.setVisibility(View.GONE);
                btnEvaluate.setVisibility(View.GONE);
                showTime(2);
                bulk_waybillStateText.setText("请前往装车地点");

                // Loading offers one of three modes. A scan-to-load order shows the scan button
                // and a "scan failed?" link. An order synced with a third party hides the load
                // button and shows only the failure link. Otherwise the plain load button shows.
                // toLoading is made visible in the first two modes only.
                if (translateOrderDetail.getIsScanLoad() == 1) {
                    bulkLoading.setVisibility(View.GONE);
                    bulkScanLoading.setVisibility(View.VISIBLE);
                    llScanFail.setVisibility(View.VISIBLE);
                    tvLoadText.setText("扫码装车失败？");
                    toLoading.setVisibility(View.VISIBLE);
                    toUnLoading.setVisibility(View.GONE);
                } else {
                    if (translateOrderDetail.getIsLoadThirdSync() == 1) {
                        bulkLoading.setVisibility(View.GONE);
                        llScanFail.setVisibility(View.VISIBLE);
                        tvLoadText.setText("装车失败？");
                        toLoading.setVisibility(View.VISIBLE);
                        toUnLoading.setVisibility(View.GONE);
                    } else {
                        bulkLoading.setVisibility(View.VISIBLE);
                        bulkScanLoading.setVisibility(View.GONE);
                        llScanFail.setVisibility(View.GONE);
                    }
                }

                // The load guide button appears when the order has guide text. The guide itself is
                // fetched on tap through getGuidePresenter with type 1.
                if (!TextUtils.isEmpty(translateOrderDetail.getLoadGuide())) {
                    llGuide.setVisibility(View.VISIBLE);
                    guideView.setVisibility(View.VISIBLE);
                    btnLoadGuide.setVisibility(View.VISIBLE);
                }

                // In status 2 the more button is always shown, and its menu then only offers
                // refusing the order.
                more.setVisibility(View.VISIBLE);

                llLoadUnload.setVisibility(View.GONE);
                return "待装车";
            case 3:
                llA.setVisibility(View.GONE);
                llB.setVisibility(View.GONE);
                llC.setVisibility(View.VISIBLE);
                btnEvaluate.setVisibility(View.GONE);
                showTime(3);
                bulk_waybillStateText.setText("装货完成后按照货主指定地点出发");

                // Unloading follows the same three modes as loading, keyed on the scan-unload and
                // unload-sync flags, and toggles toUnLoading instead of toLoading.
                if (translateOrderDetail.getIsScanUnload() == 1) {
                    bulkComplete.setVisibility(View.GONE);
                    bulkScanComplete.setVisibility(View.VISIBLE);
                    llScanFail.setVisibility(View.VISIBLE);
                    tvLoadText.setText("扫码卸车失败？");
                    toLoading.setVisibility(View.GONE);
                    toUnLoading.setVisibility(View.VISIBLE);
                } else {
                    if (translateOrderDetail.getIsUnloadThirdSync() == 1) {
                        bulkComplete.setVisibility(View.GONE);
                        llScanFail.setVisibility(View.VISIBLE);
                        tvLoadText.setText("卸车失败？");
                        toLoading.setVisibility(View.GONE);
                        toUnLoading.setVisibility(View.VISIBLE);
                    } else {
                        bulkComplete.setVisibility(View.VISIBLE);
                        bulkScanComplete.setVisibility(View.GONE);
                        llScanFail.setVisibility(View.GONE);
                    }
                }

                if (!TextUtils.isEmpty(translateOrderDetail.getLoadGuide())) {
                    llGuide.setVisibility(View.VISIBLE);
                    guideView.setVisibility(View.VISIBLE);
                    btnLoadGuide.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(translateOrderDetail.getUnloadGuide())) {
                    llGuide.setVisibility(View.VISIBLE);
                    guideView.setVisibility(View.VISIBLE);
                    btnUnLoadGuide.setVisibility(View.VISIBLE);
                }

                llUnloadFile.setVisibility(View.GONE);

                // This is the only place the cancel-request detail is requested, so mCancelSubmit
                // and the cancel-review banner are only refreshed while the order is in transport.
                cancelSubmitDetailPresenter.getCancelSubmitDetail(MySharedPreferences.getToken(), "2", orderNumber);

                return "运输中";
            case 4:
                llA.setVisibility(View.GONE);
                llB.setVisibility(View.GONE);
                llC.setVisibility(View.GONE);
                btnEvaluate.setVisibility(View.VISIBLE);
                showTime(4);
                bulk_waybillStateText.setText("已到货主指定卸货点");
                // In status 4 the unload guide appears only when the order has guide text and its
                // fleet id is 0.
                if (!TextUtils.isEmpty(translateOrderDetail.getUnloadGuide()) && translateOrderDetail.getFleetId() == 0) {
                    llGuide.setVisibility(View.VISIBLE);
                    guideView.setVisibility(View.VISIBLE);
                    btnUnLoadGuide.setVisibility(View.VISIBLE);
                }
                return "已到达";
            // Status 5 calls no showTime, so no timeline rows are revealed by this branch.
            case 5:
                llA.setVisibility(View.GONE);
                llB.setVisibility(View.GONE);
                llC.setVisibility(View.GONE);
                btnEvaluate.setVisibility(View.VISIBLE);
                bulk_waybillStateText.setText("已到货主指定卸货点");
                return "已到达";
            case 6:
                llA.setVisibility(View.GONE);
                llB.setVisibility(View.GONE);
                llC.setVisibility(View.GONE);
                btnEvaluate.setVisibility(View.VISIBLE);
                bulk_waybillStateText.setText("已到货主指定卸货点");
                showTime(6);
                return "结算中";
            case 7:
                llA.setVisibility(View.GONE);
                llB.setVisibility(View.GONE);
                llC.setVisibility(View.GONE);
                btnEvaluate.setVisibility(View.VISIBLE);
                bulk_waybillStateText.setText("已到货主指定卸货点");
                showTime(7);

                if (!TextUtils.isEmpty(translateOrderDetail.getUnloadGuide())) {
                    llGuide.setVisibility(View.VISIBLE);
                    guideView.setVisibility(View.VISIBLE);
                    btnUnLoadGuide.setVisibility(View.VISIBLE);
                }
                return "已到达";
            case 9:
                llA.setVisibility(View.GONE);
                llB.setVisibility(View.GONE);
                llC.setVisibility(View.GONE);
                btnEvaluate.setVisibility(View.VISIBLE);
                bulk_waybillStateText.setText("已到货主指定卸货点");
                showTime(9);
                return "已完成";
            // A closed order hides the bottom action bar and its spacer, and leaves the other
            // panels as they were.
            case 99:
                llBottom.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
                return "已关闭";
            // An unknown status gets an empty label and changes no views.
            default:
                return "";
        }
    }


    /**
     * The timeline rows are revealed cumulatively. Status 2 shows B; 3 shows B and C; 4 and 7 show
     * B, C and D; 6 adds F; 9 adds F and G. Row E is added for 4, 6 and 9 only when the fleet
     * confirm time is non-zero.
     */
    private void showTime(int status) {
        if (status == 2) {
            llStatusTimeB.setVisibility(View.VISIBLE);
            statusTimeB.setText(DateUtil.timedate1(translateOrderDetail.getAcceptTime() + ""));
        } else if (status == 3) {
            llStatusTimeB.setVisibility(View.VISIBLE);
            statusTimeB.setText(DateUtil.timedate1(translateOrderDetail.getAcceptTime() + ""));
            llStatusTimeC.setVisibility(View.VISIBLE);
            statusTimeC.setText(DateUtil.timedate1(translateOrderDetail.getLoadTime() + ""));
        } else if (status == 7) {
            llStatusTimeB.setVisibility(View.VISIBLE);
            statusTimeB.setText(DateUtil.timedate1(translateOrderDetail.getAcceptTime() + ""));
            llStatusTimeC.setVisibility(View.VISIBLE);
            statusTimeC.setText(DateUtil.timedate1(translateOrderDetail.getLoadTime() + ""));
            llStatusTimeD.setVisibility(View.VISIBLE);
            statusTimeD.setText(DateUtil.timedate1(translateOrderDetail.getUnloadTime() + ""));
        } else if (status == 4) {
            llStatusTimeB.setVisibility(View.VISIBLE);
            statusTimeB.setText(DateUtil.timedate1(translateOrderDetail.getAcceptTime() + ""));
            llStatusTimeC.setVisibility(View.VISIBLE);
            statusTimeC.setText(DateUtil.timedate1(translateOrderDetail.getLoadTime() + ""));
            llStatusTimeD.setVisibility(View.VISIBLE);
            statusTimeD.setText(DateUtil.timedate1(translateOrderDetail.getUnloadTime() + ""));
            if (translateOrderDetail.getFleetConfirmTime() != 0) {
                llStatusTimeE.setVisibility(View.VISIBLE);
                statusTimeE.setText(DateUtil.timedate1(translateOrderDetail.getFleetConfirmTime() + ""));
            }
        } else if (status == 6) {
            llStatusTimeB.setVisibility(View.VISIBLE);
            statusTimeB.setText(DateUtil.timedate1(translateOrderDetail.getAcceptTime() + ""));
            llStatusTimeC.setVisibility(View.VISIBLE);
            statusTimeC.setText(DateUtil.timedate1(translateOrderDetail.getLoadTime() + ""));
            llStatusTimeD.setVisibility(View.VISIBLE);
            statusTimeD.setText(DateUtil.timedate1(translateOrderDetail.getUnloadTime() + ""));
            if (translateOrderDetail.getFleetConfirmTime() != 0) {
                llStatusTimeE.setVisibility(View.VISIBLE);
                statusTimeE.setText(DateUtil.timedate1(translateOrderDetail.getFleetConfirmTime() + ""));
            }
            llStatusTimeF.setVisibility(View.VISIBLE);
            statusTimeF.setText(DateUtil.timedate1(translateOrderDetail.getConfirmTime() + ""));
        } else if (status == 9) {
            llStatusTimeB.setVisibility(View.VISIBLE);
            statusTimeB.setText(DateUtil.timedate1(translateOrderDetail.getAcceptTime() + ""));
            llStatusTimeC.setVisibility(View.VISIBLE);
            statusTimeC.setText(DateUtil.timedate1(translateOrderDetail.getLoadTime() + ""));
            llStatusTimeD.setVisibility(View.VISIBLE);
            statusTimeD.setText(DateUtil.timedate1(translateOrderDetail.getUnloadTime() + ""));
            if (translateOrderDetail.getFleetConfirmTime() != 0) {
                llStatusTimeE.setVisibility(View.VISIBLE);
                statusTimeE.setText(DateUtil.timedate1(translateOrderDetail.getFleetConfirmTime() + ""));
            }
            llStatusTimeF.setVisibility(View.VISIBLE);
            statusTimeF.setText(DateUtil.timedate1(translateOrderDetail.getConfirmTime() + ""));

            llStatusTimeG.setVisibility(View.VISIBLE);
            statusTimeG.setText(DateUtil.timedate1(translateOrderDetail.getFinishTime() + ""));
        }
    }

    private void showPopupWindow(View view) {

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.menu_up_1, null);
        //拿到view的宽高
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();

        // 创建PopupWindow对象，指定宽度和高度
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        //弹窗的X坐标
        int x = location[0];
        //弹窗的Y坐标，避免挡住原View
        int y = location[1] - popupHeight;

        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x + 40, y);

        // The only entry in this menu opens the shared refuse popup and closes the menu.
        contentView.findViewById(R.id.cancel).setOnClickListener(v -> {
            showRefusePopupView();

            popupWindow.dismiss();
        });
    }

    /**
     * Menu holding only the cancel-request entry. It opens CancelSubmitDialog for the current
     * order number.
     */
    private void showPopupWindow1(View view) {

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.menu_up_1_1, null);
        //拿到view的宽高
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();

        // 创建PopupWindow对象，指定宽度和高度
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        //弹窗的X坐标
        int x = location[0];
        //弹窗的Y坐标，避免挡住原View
        int y = location[1] - popupHeight;

        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x + 40, y);
        contentView.findViewById(R.id.cancelSubmit).setOnClickListener(v -> {
            Bundle data = new Bundle();
            data.putString("Bundle_Order_Number", translateOrderDetail.getOrderNumber());
            GlobalUtil.startActivity(this, CancelSubmitDialog.class, data);
            popupWindow.dismiss();
        });
    }

    /**
     * Menu holding only the quantity-change entry. It builds a minimal order bean with number,
     * price unit and finished quantity for OrderEditDialog.
     */
    private void showPopupWindow2(View view) {

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.menu_up_1_2, null);
        //拿到view的宽高
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();

        // 创建PopupWindow对象，指定宽度和高度
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        //弹窗的X坐标
        int x = location[0];
        //弹窗的Y坐标，避免挡住原View
        int y = location[1] - popupHeight;

        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x + 40, y);
        contentView.findViewById(R.id.changeQty).setOnClickListener(v -> {
            TranslateOrder.ListBean bean = new TranslateOrder.ListBean();
            bean.setOrderNumber(translateOrderDetail.getOrderNumber());
            bean.setPriceUnit(translateOrderDetail.getPriceUnit());
            bean.setFinishQty(translateOrderDetail.getFinishQty());
            Bundle data = new Bundle();
            data.putSerializable("Bundle_Translate_Order", bean);
            GlobalUtil.startActivity(this, OrderEditDialog.class, data);
            popupWindow.dismiss();
        });

    }

    /**
     * Menu holding both the quantity-change and cancel-request entries, with the same actions as
     * the two single-entry menus.
     */
    private void showPopupWindow3(View view) {

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.menu_up_2, null);
        //拿到view的宽高
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();

        // 创建PopupWindow对象，指定宽度和高度
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        //弹窗的X坐标
        int x = location[0];
        //弹窗的Y坐标，避免挡住原View
        int y = location[1] - popupHeight;

        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x + 40, y);
        contentView.findViewById(R.id.changeQty).setOnClickListener(v -> {
            TranslateOrder.ListBean bean = new TranslateOrder.ListBean();
            bean.setOrderNumber(translateOrderDetail.getOrderNumber());
            bean.setPriceUnit(translateOrderDetail.getPriceUnit());
            bean.setFinishQty(translateOrderDetail.getFinishQty());
            Bundle data = new Bundle();
            data.putSerializable("Bundle_Translate_Order", bean);
            GlobalUtil.startActivity(this, OrderEditDialog.class, data);
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.cancelSubmit).setOnClickListener(v -> {
            Bundle data = new Bundle();
            data.putString("Bundle_Order_Number", translateOrderDetail.getOrderNumber());
            GlobalUtil.startActivity(this, CancelSubmitDialog.class, data);
            popupWindow.dismiss();
        });
    }


    /**
     * Single handler for every bound button. Apart from back, each case reads translateOrderDetail
     * or orderNumber, so the order detail must have loaded before these buttons are used.
     */
    @OnClick({R.id.back, R.id.llStartMap, R.id.llStartPhone, R.id.bulkReceive, R.id.cancelA, R.id.cancelB, R.id.bulkLoading, R.id.bulkScanLoading, R.id.bulkComplete, R.id.bulkScanComplete, R.id.llEndMap, R.id.llEndPhone, R.id.btnEvaluate, R.id.btnLoadGuide, R.id.btnUnLoadGuide, R.id.toDriving, R.id.toLoading, R.id.toUnLoading, R.id.more, R.id.editC, R.id.tvUnloadFile, R.id.tvLoadFile, R.id.copy, R.id.tvCancelReviewReason})
    public void onClickMethod(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.llStartPhone:
                // The driver confirms first. An empty phone number shows a toast instead of
                // dialling, and the dialog is dismissed either way.
                new CommomDialog(OrderCenterDetailsActivity.this, R.style.CommomDialog, "拨打该电话吗？", (dialog, value) -> {
                    if (value) {
                        if (!TextUtils.isEmpty(translateOrderDetail.getStartPhone())) {
                            //拨打电话
                            callPhone(translateOrderDetail.getStartPhone());
                        } else {
                            Toast.makeText(OrderCenterDetailsActivity.this, "未获取到手机号！", Toast.LENGTH_SHORT).show();
                        }
                    }
                    dialog.dismiss();
                }).setTitle("提示")
                        .setPositiveButton("拨打")
                        .setNegativeButton("取消").show();
                break;
            case R.id.llEndPhone:
                new CommomDialog(OrderCenterDetailsActivity.this, R.style.CommomDialog, "拨打该电话吗？", (dialog, value) -> {
                    if (value) {
                        if (!TextUtils.isEmpty(translateOrderDetail.getEndPhone())) {
                            //拨打电话
                            callPhone(translateOrderDetail.getEndPhone());
                        } else {
                            Toast.makeText(OrderCenterDetailsActivity.this, "未获取到手机号！", Toast.LENGTH_SHORT).show();
                        }
                    }
                    dialog.dismiss();
                }).setTitle("提示")
                        .setPositiveButton("拨打")
                        .setNegativeButton("取消").show();
                break;
            case R.id.llStartMap:
                // Opens the navigation-app chooser with the start point's coordinates and address.
                // The end-map case does the same with the end point.
                showMapPopupView(translateOrderDetail.getStartLat(), translateOrderDetail.getStartLng(), translateOrderDetail.getStartAddr());
                break;
            case R.id.llEndMap:
                showMapPopupView(translateOrderDetail.getEndLat(), translateOrderDetail.getEndLng(), translateOrderDetail.getEndAddr());
                break;
            case R.id.cancelA:
            case R.id.cancelB:
                // Both cancel buttons share the refuse popup, whose confirmation sends the refusal
                // with the driver's reason.
                showRefusePopupView();
                break;
            case R.id.btnEvaluate:
                Bundle data = new Bundle();
                data.putString("Bundle_Order_Number", orderNumber);
                // The evaluation screen gets the order number from the intent and the shipper id
                // from the loaded detail.
                data.putString("Bundle_Shipper_Id", translateOrderDetail.getShipperId());
                GlobalUtil.startActivity(this, OrderEvaluateActivity.class, data);
                break;
            case R.id.btnLoadGuide:
                // The last argument selects the guide: 1 for loading, 2 for unloading.
                // onGetGuideSuccess uses the same value to pick the matching link.
                getGuidePresenter.getGuide(translateOrderDetail.getOrderNumber(), MySharedPreferences.getToken(), "2", 1);
                break;
            case R.id.btnUnLoadGuide:
                getGuidePresenter.getGuide(translateOrderDetail.getOrderNumber(), MySharedPreferences.getToken(), "2", 2);
                break;
            case R.id.more:
                // Status 2 gets the refuse menu. In status 3 the choice depends on whether
                // quantity editing is allowed (isTransportQty 1 and isExistTransportQty 0) and
                // whether a cancel request exists. Allowed with no request gives both entries;
                // allowed with a request gives quantity only; not allowed with no request gives
                // cancel only; otherwise no menu opens.
                if (translateOrderDetail.getOrderStatus() == 2) {
                    showPopupWindow(more);
                } else if (translateOrderDetail.getOrderStatus() == 3) {
                    if (translateOrderDetail.getIsTransportQty() == 1 && translateOrderDetail.getIsExistTransportQty() == 0 && mCancelSubmit == null) {
                        showPopupWindow3(more);
                    } else if (translateOrderDetail.getIsTransportQty() == 1 && translateOrderDetail.getIsExistTransportQty() == 0) {
                        showPopupWindow2(more);
                    } else if (mCancelSubmit == null) {
                        showPopupWindow1(more);
                    }
                }
                break;
            case R.id.toDriving:
                Bundle dataMap = new Bundle();
                dataMap.putString("Bundle_Order_Number", translateOrderDetail.getOrderNumber());
                GlobalUtil.startActivity(this, OrderMapActivity.class, dataMap);
                break;
            case R.id.toLoading:
                // GPS must be on before location permission is checked. If it is off,
                // PermissionDialog opens with type 2 and nothing else happens.
                if (!SettingUtils.checkGpsIsOpen(OrderCenterDetailsActivity.this)) {
                    Bundle data1 = new Bundle();
                    data1.putInt("Bundle_Dialog_Type", 2);
                    GlobalUtil.startActivity(this, PermissionDialog.class, data1);
                    return;
                }
                if (EasyPermissions.hasPermissions(OrderCenterDetailsActivity.this, basicPerms)) {
                    TranslateOrder.ListBean order = getTranslateOrder();
                    Bundle data3 = new Bundle();
                    data3.putSerializable("Bundle_Translate_Order", order);
                    GlobalUtil.startActivity(this, LoadingVehicleDialog.class, data3);
                } else {
                    // Without both location permissions, requestPermissions(2) asks for them and
                    // opens the loading dialog itself once they are granted.
                    requestPermissions(2);
                }
                break;
            case R.id.toUnLoading:
                if (!SettingUtils.checkGpsIsOpen(OrderCenterDetailsActivity.this)) {
                    Bundle data2 = new Bundle();
                    data2.putInt("Bundle_Dialog_Type", 2);
                    GlobalUtil.startActivity(this, PermissionDialog.class, data2);
                    return;
                }
                if (EasyPermissions.hasPermissions(OrderCenterDetailsActivity.this, basicPerms)) {
                    TranslateOrder.ListBean order = getTranslateOrder();
                    Bundle data3 = new Bundle();
                    data3.putSerializable("Bundle_Translate_Order", order);
                    GlobalUtil.startActivity(this, UnloadVehiclerDialog.class, data3);
                } else {
                    // The unloading path mirrors loading, passing 3 so the grant callback opens
                    // UnloadVehiclerDialog.
                    requestPermissions(3);
                }
                break;
            case R.id.editC:
                TranslateOrder.ListBean bean = new TranslateOrder.ListBean();
                bean.setOrderNumber(translateOrderDetail.getOrderNumber());
                bean.setPriceUnit(translateOrderDetail.getPriceUnit());
                bean.setFinishQty(translateOrderDetail.getFinishQty());
                Bundle data5 = new Bundle();
                data5.putSerializable("Bundle_Translate_Order", bean);
                // Quantity editing from the edit button sends the same three-field bean as the
                // popup menu entries.
                GlobalUtil.startActivity(this, OrderEditDialog.class, data5);
                break;
            case R.id.copy:
                String str = translateOrderDetail.getOrderNumber();
                CopyButtonLibrary copyBtn = new CopyButtonLibrary(this, str);
                // The copy helper receives the order number.
                copyBtn.init();
                break;
            case R.id.tvLoadFile:
                Bundle data6 = new Bundle();
                data6.putString("Bundle_Order_File_Number", translateOrderDetail.getOrderNumber());
                // The file screen is shared; the "load" and "unload" type strings select which set
                // of files it shows.
                data6.putString("Bundle_Order_File_Type", "load");
                GlobalUtil.startActivity(this, LoadPicActivity.class, data6);
                break;
            case R.id.tvUnloadFile:
                Bundle data7 = new Bundle();
                data7.putString("Bundle_Order_File_Number", translateOrderDetail.getOrderNumber());
                data7.putString("Bundle_Order_File_Type", "unload");
                GlobalUtil.startActivity(this, LoadPicActivity.class, data7);
                break;
            case R.id.tvCancelReviewReason:
                Bundle data8 = new Bundle();
                // Passes the stored cancel-request record so the dialog can show why the request
                // failed.
                data8.putSerializable("Bundle_Cancel_Submit_Detail", mCancelSubmit);
                GlobalUtil.startActivity(this, CancelFailReasonDialog.class, data8);
                break;
            // Same GPS, permission and dialog sequence as toLoading.
            case R.id.bulkLoading:
                if (!SettingUtils.checkGpsIsOpen(OrderCenterDetailsActivity.this)) {
                    Bundle data1 = new Bundle();
                    data1.putInt("Bundle_Dialog_Type", 2);
                    GlobalUtil.startActivity(this, PermissionDialog.class, data1);
                    return;
                }
                if (EasyPermissions.hasPermissions(OrderCenterDetailsActivity.this, basicPerms)) {
                    TranslateOrder.ListBean order = getTranslateOrder();
                    Bundle data3 = new Bundle();
                    data3.putSerializable("Bundle_Translate_Order", order);
                    GlobalUtil.startActivity(this, LoadingVehicleDialog.class, data3);
                } else {
                    requestPermissions(2);
                }
                break;
            // Same GPS, permission and dialog sequence as toUnLoading.
            case R.id.bulkComplete:
                if (!SettingUtils.checkGpsIsOpen(OrderCenterDetailsActivity.this)) {
                    Bundle data1 = new Bundle();
                    data1.putInt("Bundle_Dialog_Type", 2);
                    GlobalUtil.startActivity(this, PermissionDialog.class, data1);
                    return;
                }
                if (EasyPermissions.hasPermissions(OrderCenterDetailsActivity.this, basicPerms)) {
                    TranslateOrder.ListBean order = getTranslateOrder();
                    Bundle data3 = new Bundle();
                    data3.putSerializable("Bundle_Translate_Order", order);
                    GlobalUtil.startActivity(this, UnloadVehiclerDialog.class, data3);
                } else {
                    requestPermissions(3);
                }
                break;
            case R.id.bulkReceive:
                new TranslateDialog(this, R.style.CommomDialog, (dialog, confirm) -> {
                    // Only a confirm value of 1 sends the accept request; onOrderSuccess then
                    // re-fetches the page.
                    if (confirm == 1) {
                        translateOrderPresenter.orderTranslateOrder(translateOrderDetail.getOrderNumber(), MySharedPreferences.getToken(), "2");
                    }
                }).show();
                break;
            case R.id.bulkScanComplete:
            case R.id.bulkScanLoading:
                // Both scan buttons request the camera and open the same scanner for
                // REQUEST_CODE_SCAN_ORDER, so onActivityResult handles a loading scan and an
                // unloading scan alike. A refusal opens PermissionDialog with type 3.
                DynamicPermissionUtils.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1, new DynamicPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(OrderCenterDetailsActivity.this, DefinedActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SCAN_ORDER);
                    }

                    @Override
                    public void onPermissionDenied() {
                        Bundle data1 = new Bundle();
                        data1.putInt("Bundle_Dialog_Type", 3);
                        GlobalUtil.startActivity(OrderCenterDetailsActivity.this, PermissionDialog.class, data1);
                    }
                });
                break;
        }
    }


    public void requestPermissions(int i) {
        // The snackbar explaining the location use is shown before the system prompt appears.
        SnackBarUtil.show(this, scrollView, 0, "位置服务权限使用说明：", "为您提供最新货源、运输追踪等功能。");
        DynamicPermissionUtils.requestPermissions(this, basicPerms, 1, new DynamicPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                Log.d("lxb", "onPermissionGranted: ");
                // Once basic location is granted, a second request with code 101 follows. On
                // Android 10 and later it also asks for background location; earlier versions ask
                // for coarse location again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ActivityCompat.requestPermissions(OrderCenterDetailsActivity.this
                            , new String[]{
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            }, 101);
                } else {
                    ActivityCompat.requestPermissions(OrderCenterDetailsActivity.this
                            , new String[]{
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            }, 101);
                }

                // i selects the dialog to open after the grant: 2 for loading and 3 for unloading.
                // Any other value only requests the permissions.
                if (i == 2) {
                    TranslateOrder.ListBean order = getTranslateOrder();
                    Bundle data3 = new Bundle();
                    data3.putSerializable("Bundle_Translate_Order", order);
                    GlobalUtil.startActivity(OrderCenterDetailsActivity.this, LoadingVehicleDialog.class, data3);
                } else if (i == 3) {
                    TranslateOrder.ListBean order = getTranslateOrder();
                    Bundle data3 = new Bundle();
                    data3.putSerializable("Bundle_Translate_Order", order);
                    GlobalUtil.startActivity(OrderCenterDetailsActivity.this, UnloadVehiclerDialog.class, data3);
                }

            }

            @Override
            public void onPermissionDenied() {
                Log.d("lxb", "onPermissionDenied: ");

                // When both rationale checks return false after a denial, the system will not show
                // the prompt again. PermissionDialog type 1 is then opened instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(OrderCenterDetailsActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(OrderCenterDetailsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    //已经禁止提示了
                    Bundle data2 = new Bundle();
                    data2.putInt("Bundle_Dialog_Type", 1);
                    GlobalUtil.startActivity(OrderCenterDetailsActivity.this, PermissionDialog.class, data2);
                }

            }
        });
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
        // Location updates stop first, then the map view is destroyed and cleared. The steps are
        // wrapped together, so an exception partway through skips the presenter clean-up that
        // follows.
        super.onDestroy();
        try {
            if (mLocationManager != null) {
                mLocationManager.removeUpdates(OrderCenterDetailsActivity.this);
            }
            if (mMapView != null) {
                mMapView.onDestroy();
                mMapView = null;
            }

            mapTrajectoryPresenter.onStop();
            mapTrajectoryPresenter.detachView();
            translateOrderDetailPresenter.onStop();
            translateOrderDetailPresenter.detachView();
            translateOrderPresenter.onStop();
            translateOrderPresenter.detachView();
        } catch (Exception e) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each result is passed on to DynamicPermissionUtils, the helper whose requestPermissions
        // calls in this class carry the grant and deny listeners.
        DynamicPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SCAN_ORDER) {
            // The scanner returns an HmsScan under "SCAN_RESULT". Its originalValue is the raw
            // decoded text.
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                //展示解码结果
                Log.d("lxb", "onActivityResult: " + obj.originalValue);
                String text = obj.originalValue;
                // Non-empty text goes to the scan-code service. Empty text only shows a notice
                // dialog with a single confirm button.
                if (!text.isEmpty()) {
                    scanCodePresenter.scanCode(MySharedPreferences.getToken(), "2", text, null);
                } else {
                    new CommomDialog(OrderCenterDetailsActivity.this, R.style.CommomDialog, getResources().getString(R.string.scan_order_code), (dialog, confirm) -> dialog.dismiss())
                            .setTitle(getResources().getString(R.string.Tips))
                            .setPositiveButton(getResources().getString(R.string.True))
                            .HideNegativeButton(true)
                            .show();
                }
            }
        }
    }

    //弹框点击事件
    private RefusePopupView.IButtonControl screenControl1 = new RefusePopupView.IButtonControl() {
        @Override
        public void screen(String text) {
            // Sends the refusal with the text entered in the popup as its reason, then closes the
            // popup. Success arrives in onRefuseSuccess, which re-fetches the page.
            translateOrderPresenter.refuseTranslateOrder(translateOrderDetail.getOrderNumber(), MySharedPreferences.getToken(), "2", text);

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
        // The popup is built only once, and later calls reuse it.
        if (popupView == null) {
            popupView = (RefusePopupView) new XPopup.Builder(this)
                    .autoOpenSoftInput(false)
                    .moveUpToKeyboard(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    })
                    .asCustom(new RefusePopupView(this, screenControl1));
        }
        popupView.show();
    }

    /**
     * Copies the fields the load and unload dialogs need into a list bean: addresses, coordinates,
     * fences, capture rules, vehicle, driver, end time and quantity. It reads translateOrderDetail
     * at call time, so it must be called after a detail has loaded.
     */
    public TranslateOrder.ListBean getTranslateOrder() {
        TranslateOrder.ListBean order = new TranslateOrder.ListBean();
        order.setOrderNumber(translateOrderDetail.getOrderNumber());
        order.setStartCountyCode(translateOrderDetail.getStartCountyCode());
        order.setEndCountyCode(translateOrderDetail.getEndCountyCode());
        order.setStartLat(translateOrderDetail.getStartLat());
        order.setStartLng(translateOrderDetail.getStartLng());
        order.setEndLat(translateOrderDetail.getEndLat());
        order.setEndLng(translateOrderDetail.getEndLng());
        order.setStartProvinceName(translateOrderDetail.getStartProvinceName());
        order.setStartCityName(translateOrderDetail.getStartCityName());
        order.setStartCountyName(translateOrderDetail.getStartCountyName());
        order.setEndProvinceName(translateOrderDetail.getEndProvinceName());
        order.setEndCityName(translateOrderDetail.getEndCityName());
        order.setEndCountyName(translateOrderDetail.getEndCountyName());
        order.setPlateNumber(translateOrderDetail.getPlateNumber());
        order.setDriverName(translateOrderDetail.getDriverName());
        order.setEndTime(translateOrderDetail.getEndTime());
        order.setIsLoadFileOnlyCapture(translateOrderDetail.getIsLoadFileOnlyCapture());
        order.setIsUnloadFileOnlyCapture(translateOrderDetail.getIsUnloadFileOnlyCapture());
        order.setIsStartFence(translateOrderDetail.getIsStartFence());
        order.setIsEndFence(translateOrderDetail.getIsEndFence());
        order.setStartFenceRadius(translateOrderDetail.getStartFenceRadius());
        order.setEndFenceRadius(translateOrderDetail.getEndFenceRadius());
        order.setFinishQty(translateOrderDetail.getFinishQty());
        order.setPriceUnit(translateOrderDetail.getPriceUnit());
        return order;
    }


    @Override
    public void onScanCodeSuccess(ScanCodeBean scanCodeBean) {
        // Only a toType of 2 opens the returned URL in the web screen. Other types, and a null
        // result, do nothing here.
        if (scanCodeBean != null) {
            //自动识别扫码结果，toType 为 2 时跳转到H5展示
            if (scanCodeBean.getToType() == 2) {
                //跳转H5
                Bundle data = new Bundle();
                data.putString("Bundle_WEB_URL", scanCodeBean.getToUrl());
                GlobalUtil.startActivity(this, WebModuleAvtivity.class, data);
            }

        }
    }

    @Override
    public void onScanCodeFail(String text, Integer i, String message) {
        // When the service rejects the code, the scanned text itself decides: a web link opens in
        // the web screen, anything else opens the scan-error screen with the text.
        if (isUrl(text)) {
            Bundle data = new Bundle();
            data.putString("Bundle_WEB_URL", text);
            GlobalUtil.startActivity(this, WebModuleAvtivity.class, data);
        } else {
            Bundle data = new Bundle();
            data.putString("Bundle_Scan_Code_Error", text);
            GlobalUtil.startActivity(this, ScanCodeErrorActivity.class, data);
        }
    }

    public boolean isUrl(String str) {
        Pattern p = Pattern.compile("^https?://.*$");
        return p.matcher(str).matches();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onOrderSuccess() {
        // Accepting refreshes the page, so the status panels switch from the accept view to the
        // loading view.
        toast("接单成功");
        getData();
    }

    @Override
    public void onRefuseSuccess() {
        toast("取消成功");
        getData();
    }

    @Override
    public void onGetTranslateOrderDetailNoPermission() {

    }


    /**
     * Sets up the horizontal trajectory list and two three-column image grids. The grids share one
     * ItemOffsetDecoration instance and have nested scrolling off so they stay inside the outer
     * scroll view.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bulk_container_reajectory.setLayoutManager(linearLayoutManager);
        bulk_container_reajectory.setNestedScrollingEnabled(false);
        mBulkTrajectoryAdapter = new BulkTrajectoryAdapter(this);
        bulk_container_reajectory.setAdapter(mBulkTrajectoryAdapter);

        bulk_Loading_RecyclerView.setHasFixedSize(true);
        bulk_Loading_RecyclerView.setNestedScrollingEnabled(false);

        bulk_Delivery_RecyclerView.setHasFixedSize(true);
        bulk_Delivery_RecyclerView.setNestedScrollingEnabled(false);
        //设置布局管理器
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        bulk_Loading_RecyclerView.setLayoutManager(manager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.size_db_10);
        bulk_Loading_RecyclerView.addItemDecoration(itemDecoration);

        mBulkGridImageAdapter = new BulkGridImageAdapter(this);
        //设置Adapter
        bulk_Loading_RecyclerView.setAdapter(mBulkGridImageAdapter);

        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        bulk_Delivery_RecyclerView.setLayoutManager(manager1);
        //添加Divider 分割线
        bulk_Delivery_RecyclerView.addItemDecoration(itemDecoration);
        mBulkGridDeliveryImageAdapter = new BulkGridImageAdapter(this);
        //设置Adapter
        bulk_Delivery_RecyclerView.setAdapter(mBulkGridDeliveryImageAdapter);


        // Tapping a load image previews the whole load list, starting at the tapped position. The
        // list is rebuilt from translateOrderDetail on every tap, so it matches the latest detail.
        mBulkGridImageAdapter.setOnItemClickListener((v, item, position) -> {
            List<LocalMedia> selectList = new ArrayList<>();
            for (int i = 0; i < translateOrderDetail.getLoadUrls().size(); i++) {
                LocalMedia media = new LocalMedia(translateOrderDetail.getLoadUrls().get(i), 1, 1, "");
                selectList.add(media);
            }
            PictureSelector.create(this)
                    .themeStyle(R.style.picture_Sina_style)
                    .openExternalPreview(position, selectList);
        });

        mBulkGridDeliveryImageAdapter.setOnItemClickListener((v, item, position) -> {
            List<LocalMedia> selectList = new ArrayList<>();
            for (int i = 0; i < translateOrderDetail.getUnloadUrls().size(); i++) {
                LocalMedia media = new LocalMedia(translateOrderDetail.getUnloadUrls().get(i), 1, 1, "");
                selectList.add(media);
            }
            PictureSelector.create(this)
                    .themeStyle(R.style.picture_Sina_style)
                    .openExternalPreview(position, selectList);
        });
    }

    @SuppressLint("MissingPermission")
    private void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        // Without CALL_PHONE the permission is requested with code 99 and the method returns, so
        // that tap places no call; the driver has to tap again after granting.
        if (ActivityCompat.checkSelfPermission(OrderCenterDetailsActivity.this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(OrderCenterDetailsActivity.this
                    , new String[]{Manifest.permission.CALL_PHONE}, 99);
            return;
        }
        startActivity(intent);
    }


    @Override
    public void onLoadSuccess() {

    }

    @Override
    public void onUnLoadSuccess() {

    }

    @Override
    public void onGetGuideSuccess(Guide mGuide, int type) {
        String url;
        // Type 1 takes the loading link and any other type the unloading link. An empty link opens
        // nothing.
        if (type == 1) {
            url = mGuide.getLoadUrl();
        } else {
            url = mGuide.getUnloadUrl();
        }
        logD(url);
        if (!TextUtils.isEmpty(url)) {
            final Bundle data = new Bundle();
            data.putString("Bundle_WEB_URL", url);
            GlobalUtil.startActivity(this, WebModuleAvtivity.class, data);
        }
    }

    @Override
    public void onMapTrajectorySuccess(MapTrajectory2 mapTrajectory2) {
        List<MapTrajectory2.Gcj02Bean> gcj02List = mapTrajectory2.getGcj02();
        // An empty or missing point list leaves both the progress list and the map track
        // unchanged.
        if (gcj02List == null || gcj02List.size() == 0) {
            return;
        }
        xRecyclerView.setVisibility(View.VISIBLE);
        List<ProgressBean> progressBeanList = new ArrayList<>();
        // The progress list shows at most the first ten points in the order received. Example: 25
        // points give 10 rows, 6 points give 6 rows.
        if (gcj02List.size() > 10) {
            for (int i = 0; i < 10; i++) {
                ProgressBean bean = new ProgressBean();
                bean.setDesc(gcj02List.get(i).getAddr());
                bean.setTime(DateUtil.timeDate(gcj02List.get(i).getCollectTime()));
                progressBeanList.add(bean);
            }
        } else {
            for (int i = 0; i < gcj02List.size(); i++) {
                ProgressBean bean = new ProgressBean();
                bean.setDesc(gcj02List.get(i).getAddr());
                bean.setTime(DateUtil.timeDate(gcj02List.get(i).getCollectTime()));
                progressBeanList.add(bean);
            }
        }
        progressAdapter.setListAll(progressBeanList);
        // The full list is reversed after the progress rows are built, so the reversal affects
        // only the polyline's point order.
        Collections.reverse(gcj02List);

        List<LatLng> latLngList = new ArrayList<>();
        for (int i = 0; i < gcj02List.size(); i++) {
            LatLng latLng = new LatLng(gcj02List.get(i).getLat(), gcj02List.get(i).getLng());
            latLngList.add(latLng);
        }

        // A track needs at least three points. With two or fewer the method stops before drawing
        // and before the location check below.
        if (latLngList.size() <= 2) {
            return;
        }

        //动画轨迹线
        options = new PolylineOptions()
                .addAll(latLngList)
                .arrow(true)
                .arrowSpacing(10)
                .arrowTexture(BitmapDescriptorFactory.fromResource(R.drawable.arrow_wl))
                .width(20);
        // The previous track is removed first, so each refresh shows exactly one polyline.
        if (polyline != null) {
            polyline.remove();
        }
        polyline = mTencentMap.addPolyline(options);

        //判断订单状态，是否调用，轨迹图，否则，就移除，停止定位
        if (translateOrderDetail.getOrderStatus() == 1 || translateOrderDetail.getOrderStatus() == 2 || translateOrderDetail.getOrderStatus() == 3) {

        } else {
            mLocationManager.removeUpdates(OrderCenterDetailsActivity.this);
        }
    }

    @Override
    public void onMapTrajectoryError(String message) {

    }

    Circle startCircle;
    LatLng startLatLng;
    Marker marker;
    /**
     * Holds every marker added by the four marker methods, so mapTrajectory can remove the whole
     * set before redrawing.
     */
    List<Marker> orderMarkers = new ArrayList<>();
    Polyline polyline;
    PolylineOptions options;

    //起点
    private void addMarkersToMap(LatLng myLatLng) {
        //图标如果带上icon，表示在Marker中显示的icon
        marker = mTencentMap.addMarker(new MarkerOptions(myLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker1))
                .anchor(0.5f, 1f));
        // Markers are anchored at the bottom centre of their icon, so the pin's tip sits on the
        // coordinate.
        orderMarkers.add(marker);
    }

    Circle endCircle;
    LatLng endLatLng;

    //终点
    private void addMarkersToMap1(LatLng myLatLng) {
        //图标如果带上icon，表示在Marker中显示的icon
        marker = mTencentMap.addMarker(new MarkerOptions(myLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker2))
                .anchor(0.5f, 1f));
        orderMarkers.add(marker);
    }

    //装车
    private void addMarkersToMapLoad(LatLng myLatLng) {
        //图标如果带上icon，表示在Marker中显示的icon
        marker = mTencentMap.addMarker(new MarkerOptions(myLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker3))
                .anchor(0.5f, 1f));
        orderMarkers.add(marker);
    }

    //卸车
    private void addMarkersToMapUnload(LatLng myLatLng) {
        //图标如果带上icon，表示在Marker中显示的icon
        marker = mTencentMap.addMarker(new MarkerOptions(myLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker4))
                .anchor(0.5f, 1f));
        orderMarkers.add(marker);
    }

    //围栏
    public void drawCircle(LatLng mylatlng) {
        // The fill colour is built by inserting "50" after the "#", which turns "#26b637" into
        // "#5026b637". Color.parseColor reads that as alpha 0x50 over the stroke's RGB, giving a
        // translucent fill with an opaque outline.
        String black = "#26b637";
        StringBuilder builder = new StringBuilder(black);
        builder.insert(1, "50");
        // Any earlier start circle is removed before a new one is drawn, so refreshes never stack
        // fences.
        if (startCircle != null) {
            startCircle.remove();
            startCircle = null;
        }

        // 绘制圆
        startCircle = mTencentMap.addCircle(new CircleOptions()
                .center(mylatlng)
                .radius((int) startDistance)
                .fillColor(Color.parseColor(builder.toString()))
                .strokeColor(Color.parseColor("#26b637"))
                .strokeWidth(5f));
    }

    /**
     * End-point fence, built the same way as drawCircle but using endCircle and endDistance.
     */
    public void drawCircle1(LatLng mylatlng1) {
        String black = "#26b637";
        StringBuilder builder = new StringBuilder(black);
        builder.insert(1, "50");
        if (endCircle != null) {
            endCircle.remove();
            endCircle = null;
        }

        // 绘制圆
        endCircle = mTencentMap.addCircle(new CircleOptions()
                .center(mylatlng1)
                .radius((int) endDistance)
                .fillColor(Color.parseColor(builder.toString()))
                .strokeColor(Color.parseColor("#26b637"))
                .strokeWidth(5f));
    }

    @Override
    public void onEditOrderQtySuccess() {
        // A successful quantity change re-fetches the order so the quantity texts update.
        getData();
    }

    @Override
    public void onGetCancelSubmitDetailSuccess(CancelSubmit mCancelSubmit, String orderNumber) {
        try {
            this.mCancelSubmit = mCancelSubmit;
            // The more button stays visible when quantity editing is allowed or when no cancel
            // request exists, matching the cases in which the more click opens a menu.
            if ((translateOrderDetail.getIsTransportQty() == 1 && translateOrderDetail.getIsExistTransportQty() == 0) || this.mCancelSubmit == null) {
                more.setVisibility(View.VISIBLE);
            } else {
                more.setVisibility(View.GONE);
            }

            if (this.mCancelSubmit != null) {
                // A pending request (status 2) shows the review banner without the reason link. A
                // rejected one (status 11) shows it with the link that opens the rejection
                // details. Other statuses leave the banner as it was.
                if (this.mCancelSubmit.getStatus() == 2) {
                    llCancelReview.setVisibility(View.VISIBLE);
                    cancelView.setVisibility(View.VISIBLE);
                    tvCancelReviewStatus.setText("申请取消待审核");
                    tvCancelReviewReason.setVisibility(View.GONE);
                } else if (this.mCancelSubmit.getStatus() == 11) {
                    llCancelReview.setVisibility(View.VISIBLE);
                    cancelView.setVisibility(View.VISIBLE);
                    tvCancelReviewStatus.setText("申请取消未通过");
                    tvCancelReviewReason.setVisibility(View.VISIBLE);
                }
            } else {
                llCancelReview.setVisibility(View.GONE);
                cancelView.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

    }


    /**
     * 地图弹窗点击事件
     */
    MapPopupView mMapPpupView = null;
    private MapPopupView.IButtonControl screenControl = new MapPopupView.IButtonControl() {
        @Override
        public void baidu(double lat, double lng, String destination) {
            // Each navigation choice passes the activity from ReflectionUtils.getActivity()
            // together with the destination to NavigationUtil, then closes the chooser.
            NavigationUtil.goToBaiduMap(ReflectionUtils.getActivity(), lat, lng, destination);
            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }

        @Override
        public void gaode(double lat, double lng, String destination) {
            NavigationUtil.goToGaodeMap(ReflectionUtils.getActivity(), lat, lng, destination);
            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }

        @Override
        public void tencent(double lat, double lng, String destination) {
            NavigationUtil.goToTencentMap(ReflectionUtils.getActivity(), lat, lng, destination);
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

    private void showMapPopupView(double dLat, double dLng, String sAddress) {
        // The field is cleared first so a new popup is built on every call. The coordinates and
        // address are fixed when the popup is constructed, so reusing an old one would navigate to
        // the previous point.
        mMapPpupView = null;
        if (mMapPpupView == null) {
            mMapPpupView = (MapPopupView) new XPopup.Builder(this)
                    .autoOpenSoftInput(false)
                    .moveUpToKeyboard(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    })
                    .asCustom(new MapPopupView(this, screenControl, dLat, dLng, sAddress));
        }
        mMapPpupView.show();
    }

    private void showPopup() {
        //获取屏幕宽高
        Integer[] screenWH = Utils.getWidthAndHeight(getWindow());
        mPopupView = LayoutInflater.from(this).inflate(R.layout.popup_share_wx, null);
        LinearLayout share_wx = mPopupView.findViewById(R.id.share_wx);
        LinearLayout share_pyq = mPopupView.findViewById(R.id.share_pyq);
        LinearLayout cancel = mPopupView.findViewById(R.id.pop_cancel);

        share_wx.setOnClickListener(v -> mPopupWindow.dismiss());
        share_pyq.setOnClickListener(v -> mPopupWindow.dismiss());
        cancel.setOnClickListener(v -> mPopupWindow.dismiss());
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, screenWH[1] / 2);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //设置软键盘不会挡住popupwindow
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setClippingEnabled(false);
        // 设置popWindow的显示和消失动画
        mPopupWindow.setAnimationStyle(R.style.BottomAnimation);

        //在底部显示
        mPopupWindow.showAtLocation(OrderCenterDetailsActivity.this.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
        // The window is dimmed to half opacity while the sheet is open, and the dismiss listener
        // restores full opacity.
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
        updatePopupView();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole activity window's alpha (0.0 to 1.0), which is how the dimming behind
        // the sheet is done.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * 更新PopupView
     */
    private void updatePopupView() {
        // The navigation bar height is read once. The sheet's title bar is adjusted by
        // ImmersionBar, and the content gets a bottom margin of that height so it is not hidden
        // behind the bar.
        final int navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);
        if (mPopupView != null) {
            ImmersionBar.setTitleBar(this, mPopupView.findViewById(R.id.toolbar));
            final View rlContent = mPopupView.findViewById(R.id.rlContent);
            // The margin change is posted to the popup view's queue, so it runs after
            // showAtLocation has attached the view and its FrameLayout layout parameters exist.
            mPopupView.post(() -> {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rlContent.getLayoutParams();
                lp.setMargins(0, 0, 0, navigationBarHeight);
                rlContent.setLayoutParams(lp);
            });
        }
    }


}
