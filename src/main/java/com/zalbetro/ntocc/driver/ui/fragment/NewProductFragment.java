/*
 * Shows a driver a paged list of freight offers that have not yet expired, which can be filtered
 * by loading and unloading region, vehicle filters and sort order, alongside banners for location,
 * GPS, authentication and any current loading order. initEventAndData creates five presenters and
 * attaches this fragment to each, and the on*Success methods implement their view contracts and
 * receive their results. The fields page, mSort, mType, mCarType and the six start/end region ids
 * are shared query state that getData reads on every call, so each filter change sets them, resets
 * page to 1 and then calls getData. Region picking is a small state machine: api records which
 * level's list was last loaded, status records how deep the user has chosen, and nowArea holds the
 * chosen region, which submit copies into either the start ids or the end ids. EventBus messages
 * go through EventBusJsonTools, which calls back into eventData.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hx.permissionsetting.PermSetting;

import com.flyco.tablayout.CommonTabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.TestService;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.base.LetterBar;
import com.zalbetro.ntocc.driver.base.RecyclerViewNoBugLinearLayoutManager;
import com.zalbetro.ntocc.driver.service.bean.Area;
import com.zalbetro.ntocc.driver.service.bean.BulkWaybill;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;
import com.zalbetro.ntocc.driver.service.bean2.LoadingOrder;
import com.zalbetro.ntocc.driver.service.bean2.NewProduct;
import com.zalbetro.ntocc.driver.service.bean2.UserInfo;
import com.zalbetro.ntocc.driver.service.contract.EventCallBack;
import com.zalbetro.ntocc.driver.service.contract2.AreaContract;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthCarListContract;
import com.zalbetro.ntocc.driver.service.contract2.GetUserContract;
import com.zalbetro.ntocc.driver.service.contract2.LoadingOrderContract;
import com.zalbetro.ntocc.driver.service.contract2.NewProductListContract;
import com.zalbetro.ntocc.driver.service.presenter.EventBusJsonTools;
import com.zalbetro.ntocc.driver.service.presenter2.AreaPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.AutoAuthCarListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.GetUserPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.LoadingOrderPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.NewProductListPresenter;
import com.zalbetro.ntocc.driver.ui.activity.AuthCarActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthDriverActivity;
import com.zalbetro.ntocc.driver.ui.activity.ChooseAddrActivity;
import com.zalbetro.ntocc.driver.ui.activity.DefinedActivity;
import com.zalbetro.ntocc.driver.ui.activity.MessageCenterActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyOfferActivity;
import com.zalbetro.ntocc.driver.ui.activity.OrderCenterDetailsActivity;
import com.zalbetro.ntocc.driver.ui.activity.ProductDetailActivity;
import com.zalbetro.ntocc.driver.ui.activity.ProductMapActivity;
import com.zalbetro.ntocc.driver.ui.adapter.ChooseAddressDialogAdapter;
import com.zalbetro.ntocc.driver.ui.adapter.timeAdapter2;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MainScreenPopupView;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MainTypePopupView;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialogNew;
import com.zalbetro.ntocc.driver.ui.widget.PermissionDialog;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.DynamicPermissionUtils;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.NetworkUtil;
import com.zalbetro.ntocc.driver.utils.SettingUtils;
import com.zalbetro.ntocc.driver.utils.SnackBarUtil;
import com.zalbetro.ntocc.driver.utils.Util;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * One instance acts as the view for the area, product-list, user, loading-order and car-list
 * presenters and also as the EventCallBack target, so every result and event updates the same
 * fields and views.
 */
public class NewProductFragment extends BaseMvpFragment implements AreaContract.View, NewProductListContract.View, EventCallBack, GetUserContract.View, LoadingOrderContract.View, AutoAuthCarListContract.View {

    /**
     * Takes no arguments because all state is built in initEventAndData, so no Bundle is needed.
     */
    public static NewProductFragment newInstance() {
        return new NewProductFragment();
    }

    /**
     * The pull-to-refresh product list. Its refresh and load-more callbacks set page and call
     * getData, and it is hidden when the network or empty-state placeholders are shown.
     */
    @BindView(R.id.conduct_bulk_receipt_recyclerView)
    XRecyclerView conduct_bulk_receipt_recyclerView;
    /**
     * Alphabet index beside the region picker list. refreshList fills it with the distinct
     * initials of the current level.
     */
    @BindView(R.id.letter_bar)
    LetterBar letter_bar;
    /**
     * Plain list inside the region picker that shows the provinces, cities or districts of the
     * level most recently loaded.
     */
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    /**
     * Level tabs of the region picker. Tapping a tab steps the selection back to that level.
     */
    @BindView(R.id.tvProvince)
    TextView tvProvince;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Banner that is visible only while orderNumber holds the number of a current loading order.
     */
    @BindView(R.id.llLoadingOrder)
    LinearLayout llLoadingOrder;
    /**
     * Region picker panel. It is opened for the start or the end region depending on addrChoose,
     * and the bottom tabs are hidden while it is open.
     */
    @BindView(R.id.llChooseAddr)
    LinearLayout llChooseAddr;
    @BindView(R.id.startAddr)
    TextView startAddr;
    @BindView(R.id.endAddr)
    TextView endAddr;
    /**
     * Row showing the region already applied for the side being edited, together with its delete
     * control.
     */
    @BindView(R.id.llAddr)
    LinearLayout llAddr;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.screen)
    RelativeLayout screen;
    @BindView(R.id.llScreen)
    LinearLayout llScreen;
    @BindView(R.id.refresh)
    TextView refresh;
    /**
     * Empty-state placeholder, shown when page 1 has no offers left after filtering.
     */
    @BindView(R.id.noOrderNew)
    LinearLayout noOrderNew;
    /**
     * Offline placeholder, shown only when a page-1 load starts without a connected network state.
     */
    @BindView(R.id.noNet)
    LinearLayout noNet;
    /**
     * Prompt to authenticate a vehicle. It is shown only for drivers whose car list comes back
     * empty.
     */
    @BindView(R.id.toAuthCar)
    LinearLayout toAuthCar;
    /**
     * Prompt to authenticate as a driver. It is shown when the user info reports isDriver other
     * than 1.
     */
    @BindView(R.id.toAuth)
    LinearLayout toAuth;
    @BindView(R.id.locationText)
    TextView locationText;
    @BindView(R.id.typeText)
    TextView typeText;
    @BindView(R.id.scan)
    LinearLayout  scan;
    @BindView(R.id.refreshAddr)
    ImageView refreshAddr;
    /**
     * GPS-off banner. onResume and event 10014 re-evaluate it, and it hides the permission banner
     * decision until GPS is on.
     */
    @BindView(R.id.llOpenGPS)
    LinearLayout llOpenGPS;
    @BindView(R.id.openGPS)
    TextView openGPS;
    @BindView(R.id.llOpenLocation)
    LinearLayout llOpenLocation;
    @BindView(R.id.openLocation)
    TextView openLocation;

    /**
     * Feeds the region picker list and receives item taps, which advance the picker by one level.
     */
    private ChooseAddressDialogAdapter chooseAddressDialogAdapter=null;
    timeAdapter2 timeAdapter=null;
    LinearLayoutManager layoutManager;
    /**
     * Backing list given to timeAdapter. onGetNewProductSuccess edits it in place and then
     * notifies the adapter, so it is cleared and refilled rather than replaced.
     */
    List<NewProduct.ListBean> newProductList = new ArrayList<>();
    AreaPresenter areaPresenter =null;
    NewProductListPresenter newProductListPresenter=null;
    GetUserPresenter getUserPresenter=null;
    private LoadingOrderPresenter loadingOrderPresenter = null;
    private AutoAuthCarListPresenter autoAuthCarListPresenter = null;
    private MainScreenPopupView popupView=null;
    private MainTypePopupView popupView1=null;
    /**
     * Province, city and district lists, one per level. The picker click handler indexes the list
     * that matches api, so each must match what is on screen.
     */
    List<Area> addressListProvince = null;
    List<Area> addressListCity = null;
    List<Area> addressListArea  = null;
    /**
     * The list most recently shown in the picker. The letter bar searches it to find a scroll
     * position.
     */
    List<Area> addressListNow = null;
    //添加地区层级标志
    int status = 0;
    //访问省市区的标志  1 代表获取省 2代表获取市 3代表获取区
    int api = 1;
    //选择 0代表出发地 1代表目的地
    public int addrChoose=0;
    //已选择的 省市区
    Area selectProvince = null;
    /**
     * Choices made so far in the current picker session. reSetAddr clears them, and the tab
     * handlers use them to go back one level.
     */
    Area selectCity = null;
    Area selectArea = null;
    //当前选中的地址
    Area nowArea = null;
    /**
     * Regions already applied as start or end. The picker shows them in llAddr when it reopens,
     * and delAddr clears them.
     */
    Area startArea = null;
    Area endArea = null;
    //全部车型
    Integer mType = null;
    //起点省市区对应Id
    Integer mStartProvinceId = null;
    /**
     * At most one of the three start ids is non-null after submit: the one that matches the depth
     * the user reached.
     */
    Integer mStartCityId = null;
    Integer mStartAreaId = null;
    //终点省市区对应Id
    Integer mEndProvinceId = null;
    Integer mEndCityId = null;
    Integer mEndAreaId = null;
    //车长
    Integer mCarType = null;
    //开始时间
    Integer mStartTime = null;
    //结束时间
    Integer mEndTime = null;

    //经纬度
    Double lat = null;
    Double lng = null;

    //获取货源的 排序方式
    int mSort = 2; // 1智能 2时间 3距离
    /**
     * One-based page index. getData sends it, and onGetNewProductSuccess treats 1 as replacing the
     * list and any other value as appending to it.
     */
    int page =1;
    /**
     * Page size sent with every product request.
     */
    private int pageCount = 20;

    /**
     * Number of the current loading order, or null. It decides whether tapping the banner opens
     * the order details.
     */
    private String orderNumber = null;

    /**
     * Location permissions that are checked together for the permission banner and requested
     * together in requestPermissions.
     */
    private final String[] basicPerms = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Holds the value returned by PermSetting.gotoPermSetting. Any value other than -1 also
     * launches the default permission settings screen.
     */
    private int launchMode = -1;

    /**
     * Defers entirely to the base fragment, which inflates the layout from getLayoutId.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    /**
     * Runs once per view setup. It wires the presenters, builds both lists and may ask whether to
     * switch from the saved manual city to the located one.
     */
    @Override
    protected void initEventAndData() {
        // Paired with unregister in onDestroy. Without it, onEventMainThread never receives
        // MessageEvent posts.
        EventBus.getDefault().register(this);
        newProductListPresenter = new NewProductListPresenter(getContext());
        newProductListPresenter.attachView(this);
        newProductListPresenter.initData();

        areaPresenter=new AreaPresenter(getContext());
        areaPresenter.attachView(this);
        areaPresenter.initData();
        // Requests the province list right away so the picker already has its first level when it
        // is first opened. The result sets api to 1.
        areaPresenter.province();

        getUserPresenter = new GetUserPresenter(getActivity());
        getUserPresenter.attachView(this);
        getUserPresenter.initData();

        autoAuthCarListPresenter = new AutoAuthCarListPresenter(getActivity());
        autoAuthCarListPresenter.attachView(this);
        autoAuthCarListPresenter.initData();

        loadingOrderPresenter = new LoadingOrderPresenter(getActivity());
        loadingOrderPresenter.attachView(this);
        loadingOrderPresenter.initData();

        // setOnClickListener marks a view clickable even when the listener is null, so taps on the
        // picker panel are consumed instead of reaching the views beneath it.
        llChooseAddr.setOnClickListener(null);

        initAdapter();

        // Asks only when a manual city is saved, a located city exists and is not empty, and the
        // two differ.
        if (MySharedPreferences.getLastLocationCity() != null && MySharedPreferences.getLocationCity() != null
                && !MySharedPreferences.getLocationCity().equals("")
                && !MySharedPreferences.getLocationCity().equals(MySharedPreferences.getLastLocationCity())){
            new CommomDialogNew(getActivity(), R.style.CommomDialog, "检测当前定位位置跟上次所选位置不一致，是否切换城市？", new CommomDialogNew.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // When the dialog reports confirm as false, the manual city is cleared from
                    // preferences, so getData then uses the located coordinates and the label
                    // shows the located city.
                    if (confirm == false) {
                        MySharedPreferences.put("SPLastLocationCity", null);
                        locationText.setText(MySharedPreferences.getLocationCity());
                    }
                    dialog.dismiss();
                }
            }).setTitle("提示").setPositiveButton("否").setNegativeButton("是").show();

        }
    }

    /**
     * Re-checks GPS and permission banners and the location label on every return to the screen,
     * then refreshes the user info, the loading order and page 1 of the offers.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The permission banner is updated only when GPS is on. With GPS off, only the GPS banner
        // is set and the permission banner keeps its previous state.
        if (!SettingUtils.checkGpsIsOpen(getActivity())) {
            llOpenGPS.setVisibility(View.VISIBLE);

        } else {
            llOpenGPS.setVisibility(View.GONE);
            if (EasyPermissions.hasPermissions(getActivity(), basicPerms)) {
                llOpenLocation.setVisibility(View.GONE);
            } else {
                llOpenLocation.setVisibility(View.VISIBLE);
            }
        }

        // Label precedence: manual city first, then located city, then the no-location text. The
        // refresh icon appears only in the last case.
        if (MySharedPreferences.getLastLocationCity() == null){
            if (MySharedPreferences.getLocationCity() ==null || MySharedPreferences.getLocationCity().equals("")){
                locationText.setText("暂无定位");
                refreshAddr.setVisibility(View.VISIBLE);
            } else {
                locationText.setText(MySharedPreferences.getLocationCity());
                refreshAddr.setVisibility(View.GONE);
            }
        } else {
            locationText.setText(MySharedPreferences.getLastLocationCity());
            refreshAddr.setVisibility(View.GONE);
        }

        // The user result may in turn request the car list, which updates the vehicle-auth prompt.
        getUserPresenter.getUser("2", MySharedPreferences.getToken());

        loadingOrderPresenter.getLoadingOrder(MySharedPreferences.getToken(), "2");

        // Resetting page before getData makes the response replace the list rather than append to
        // it.
        page = 1;
        getData();
    }

    /**
     * Builds one product-list request from the shared filter fields. On page 1 it may first swap
     * the list for the offline placeholder.
     */
    final void getData(){
        try {
            // Only page 1 shows the offline placeholder. A load-more while offline leaves the
            // current list visible.
            if (NetworkUtil.getNetState(getActivity())!=1&&page==1){
                noNet.setVisibility(View.VISIBLE);
                conduct_bulk_receipt_recyclerView.setVisibility(View.GONE);
                noOrderNew.setVisibility(View.GONE);
            } else {
                noNet.setVisibility(View.GONE);
                conduct_bulk_receipt_recyclerView.setVisibility(View.VISIBLE);
            }

            // Coordinates follow the same precedence as the label: saved manual-city coordinates
            // if a manual city exists, otherwise the located ones, otherwise null.
            if (MySharedPreferences.getLastLocationCity() == null) {
                if (MySharedPreferences.getLocationLat() == null || MySharedPreferences.getLocationLon() == null) {
                    lng = null;
                    lat = null;
                } else {
                    lng = Double.valueOf(MySharedPreferences.getLocationLon());
                    lat = Double.valueOf(MySharedPreferences.getLocationLat());
                }

            } else {
                locationText.setText(MySharedPreferences.getLastLocationCity());
                // Double.valueOf throws on a null or non-numeric string. The catch below swallows
                // it, and the request still goes out with lat/lng as they stood before.
                lng = Double.valueOf(MySharedPreferences.getLastLocationLon());
                lat = Double.valueOf(MySharedPreferences.getLastLocationLat());
                refreshAddr.setVisibility(View.GONE);
            }

        }catch (Exception e){
        }

        // The argument order matters: sort, page and size come between the vehicle filters and the
        // six region ids, and two slots are always null here.
        newProductListPresenter.getNewProductList(MySharedPreferences.getToken(), "2",mType,mCarType,null,null,page, pageCount, lat, lng, mSort, mStartProvinceId,
                mStartCityId,mStartAreaId,mEndProvinceId,mEndCityId,mEndAreaId);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        //设置RecyclerView
        RecyclerViewNoBugLinearLayoutManager manager=new RecyclerViewNoBugLinearLayoutManager(getActivity());
        // Auto-measure lets the list size itself to its content inside the fragment layout.
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        conduct_bulk_receipt_recyclerView.setLayoutManager(manager);
        // Custom header drawn during pull-to-refresh. Both pull-refresh and load-more are turned
        // on just below.
        conduct_bulk_receipt_recyclerView.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        conduct_bulk_receipt_recyclerView.setLoadingMoreProgressStyle(0);
        conduct_bulk_receipt_recyclerView.setLoadingMoreEnabled(true);
        conduct_bulk_receipt_recyclerView.setPullRefreshEnabled(true);

        // The adapter receives newProductList itself, which is why later updates change this list
        // and then call notifyDataSetChanged.
        timeAdapter = new timeAdapter2(getActivity(), newProductList);
        conduct_bulk_receipt_recyclerView.setAdapter(timeAdapter);

        timeAdapter.setOnItemClickListener(new timeAdapter2.OnItemClickListener() {
            @Override
            public void onClick(int p) {
                // Opens the detail page only while the offer's planEndTime is greater than
                // DateUtil.getTime() parsed as an int, the same test used when filtering pages. A
                // tap on an item that has since expired does nothing.
                if (newProductList.get(p).getPlanEndTime() > Integer.parseInt(DateUtil.getTime())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Bundle_Prodect_Number", newProductList.get(p).getPlanNumber());
                    GlobalUtil.startActivity(getActivity(), ProductDetailActivity.class, bundle);
                }
            }
        });

        // Both callbacks run after delayMillis on a new Handler, so the list can show its refresh
        // or loading indicator before the request starts.
        conduct_bulk_receipt_recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    // Returns without acting if the view binding has been cleared before the
                    // delayed task runs.
                    if (conduct_bulk_receipt_recyclerView == null) return;
                    page=1;
                    getData();
                    // The indicator stops as soon as the request has been issued, not when the
                    // response arrives.
                    conduct_bulk_receipt_recyclerView.refreshComplete();
                }, delayMillis);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    if (conduct_bulk_receipt_recyclerView == null) return;
                    // Incremented before getData, so getData requests the next page. For example,
                    // page 1 becomes 2, and the result is appended.
                    page++;
                    getData();
                    conduct_bulk_receipt_recyclerView.loadMoreComplete();
                }, delayMillis);
            }
        });

        //省市级列表
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        chooseAddressDialogAdapter = new ChooseAddressDialogAdapter(getActivity());
        xRecyclerView.setAdapter(chooseAddressDialogAdapter);
        // api says which level the tapped row belongs to. For example, tapping a province sets
        // status to 1 and requests its cities, and when they arrive onCitySuccess sets api to 2,
        // so the next tap is read from addressListCity.
        chooseAddressDialogAdapter.setOnItemClickListener((view, rcmEntity, position) -> {

            if (api==1){
                nowArea = addressListProvince.get(position);
                selectProvince = addressListProvince.get(position);
                tvProvince.setText(addressListProvince.get(position).getName());
                areaPresenter.city(addressListProvince.get(position).getValue());
                status = 1;
            } else if (api==2){
                nowArea = addressListCity.get(position);
                selectCity = addressListCity.get(position);
                tvCity.setText(addressListCity.get(position).getName());
                tvCity.setTextColor(getResources().getColor(R.color.theme_blue));
                areaPresenter.area(addressListCity.get(position).getValue());
                status = 2;
            } else if (api==3){
                nowArea = addressListArea.get(position);
                selectArea = addressListArea.get(position);
                tvArea.setText(addressListArea.get(position).getName());
                tvArea.setTextColor(getResources().getColor(R.color.theme_blue));
                status = 3;
            }
        });
    }

    private void operationWaybill(BulkWaybill model) {
        String lon = MySharedPreferences.getLocationLon();
        String lat= MySharedPreferences.getLocationLat();
        String receiptAddress = MySharedPreferences.getLocationAddr();
    }


    /**
     * Keeps only offers whose planEndTime is later than now. Any exception in this method is
     * caught and ignored, so the list stays as it was.
     */
    @Override
    public void onGetNewProductSuccess(NewProduct model) {
        try {
            List<NewProduct.ListBean> models = new ArrayList<>();
            for (int i = 0; i < model.getList().size(); i++) {
                if (model.getList().get(i).getPlanEndTime() > Integer.parseInt(DateUtil.getTime())) {
                    models.add(model.getList().get(i));
                }
            }

            // On page 1 with nothing left after filtering, the list is hidden rather than cleared.
            // The next online page-1 getData makes it visible again.
            if(page==1){
                if (models.isEmpty()){
                    noOrderNew.setVisibility(View.VISIBLE);
                    conduct_bulk_receipt_recyclerView.setVisibility(View.GONE);
                } else {
                    noOrderNew.setVisibility(View.GONE);
                    // Cleared only just before refilling, so a non-empty first page fully replaces
                    // earlier results.
                    newProductList.clear();
                    newProductList.addAll(models);
                }
            }else{
                // For later pages the toast is based on the filtered result. For example, a page
                // of 20 offers that have all expired still shows the no-more-data toast.
                if (models.isEmpty()) {
                    toast("无更多数据");
                }else {
                    newProductList.addAll(models);
                }
            }

            timeAdapter.notifyDataSetChanged();

            // Hands the adapter the wall-clock time, in milliseconds, at which this page was
            // applied.
            timeAdapter.setGetTime(System.currentTimeMillis());
        }catch (Exception e){
        }
    }

    /**
     * Caches identity fields in preferences for other screens. Empty values are written as "" so
     * an earlier user's values do not remain.
     */
    @Override
    public void onGetUserInfoSuccess(UserInfo model) {
        try {
            // The car list is requested only for drivers, so for other users the vehicle-auth
            // prompt keeps its previous state.
            if (model.getIsDriver() == 1) {
                toAuth.setVisibility(View.GONE);
                MySharedPreferences.put("SP_1isAuth", 1);
                autoAuthCarListPresenter.getAutoAuthCarList("2", MySharedPreferences.getToken(), null);
            } else {
                toAuth.setVisibility(View.VISIBLE);
                MySharedPreferences.put("SP_1isAuth", 0);
            }
            if (!TextUtils.isEmpty(model.getIdNumber())) {
                MySharedPreferences.put("SP_user_idNumber", model.getIdNumber());
            } else {
                MySharedPreferences.put("SP_user_idNumber", "");
            }
            if (!TextUtils.isEmpty(model.getCellphone())) {
                MySharedPreferences.put("SP_user_cellPhone", model.getCellphone());
            } else {
                MySharedPreferences.put("SP_user_cellPhone", "");
            }
            if (!TextUtils.isEmpty(model.getRealName())) {
                MySharedPreferences.put("SP_user_realName", model.getRealName());
            } else {
                MySharedPreferences.put("SP_user_realName", "");
            }
        }catch (Exception e){
        }
    }

    /**
     * A null or empty car list shows the vehicle-auth prompt, and any car at all hides it.
     */
    @Override
    public void onGetAutoAuthCarListSuccess(List<AutoAuthCarList> models) {
        try {
            if (models != null && models.size() > 0) {
                toAuthCar.setVisibility(View.GONE);
            } else {
                toAuthCar.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
        }
    }

    /**
     * One handler for every bound control, dispatched on the view id.
     */
    @OnClick({R.id.submit,R.id.tvArea, R.id.llLoadingOrder, R.id.screen,R.id.type ,R.id.tvProvince,R.id.tvCity,R.id.location,R.id.refresh,R.id.msg,R.id.scan,R.id.toAuth,R.id.toAuthCar,R.id.start,R.id.end,R.id.delAddr,R.id.myOffer,R.id.map,R.id.openGPS,R.id.openLocation,R.id.refreshAddr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Does nothing when no loading order is known, since orderNumber is null then.
            case R.id.llLoadingOrder:
                if (orderNumber != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Bundle_Order_Number", orderNumber);
                    GlobalUtil.startActivity(getActivity(), OrderCenterDetailsActivity.class, bundle);
                }
                break;
            // Applies the picker selection to whichever side addrChoose points at and reloads page
            // 1. A selection is required, so it returns early if nowArea is null.
            case R.id.submit:
                if (nowArea == null){
                    toast("请输入装货地");
                    return;
                }
                // All three ids of the side are cleared first, and then only the level matching
                // status is filled. For example, choosing a province and then a city gives status
                // 2, so only mStartCityId is set and the province id stays null.
                if (addrChoose==0){
                    mStartProvinceId = null;
                    mStartCityId = null;
                    mStartAreaId = null;
                    if (status==1){
                        mStartProvinceId = nowArea.getValue();
                        startAddr.setText(nowArea.getName());
                    } else if (status==2){
                        mStartCityId = nowArea.getValue();
                        startAddr.setText(nowArea.getName());
                    } else  if (status==3){
                        mStartAreaId = nowArea.getValue();
                        startAddr.setText(nowArea.getName());
                    }
                    startArea = nowArea;
                } else {
                    // Mirrors the start branch for the unloading side.
                    mEndProvinceId = null;
                    mEndCityId = null;
                    mEndAreaId = null;
                    if (status==1){
                        mEndProvinceId = nowArea.getValue();
                        endAddr.setText(nowArea.getName());
                    } else if (status==2){
                        mEndCityId = nowArea.getValue();
                        endAddr.setText(nowArea.getName());
                    } else  if (status==3){
                        mEndAreaId = nowArea.getValue();
                        endAddr.setText(nowArea.getName());
                    }
                    endArea = nowArea;
                }
                // Clears the picker session and reloads provinces, so the next opening starts
                // again at the province level.
                reSetAddr();
                llChooseAddr.setVisibility(View.GONE);
                showMain();
                page = 1;
                getData();
                break;
            case R.id.toAuth:
                GlobalUtil.startActivity(getActivity(), AuthDriverActivity.class);
                break;
            case R.id.toAuthCar:
                GlobalUtil.startActivity(getActivity(),AuthCarActivity.class);
                break;
            // Toggles the picker for the start side. If the picker is open for the end side, this
            // tap only breaks out without switching sides.
            case R.id.start:
                if (llChooseAddr.getVisibility()==View.VISIBLE) {
                    if (addrChoose==0){
                        llChooseAddr.setVisibility(View.GONE);
                        showMain();
                        reSetAddr();
                    }
                    break;
                }
                addrChoose=0;
                hideMain();
                llChooseAddr.setVisibility(View.VISIBLE);
                // Shows the already-applied start region so it can be deleted without choosing a
                // new one.
                if (startArea !=null){
                    llAddr.setVisibility(View.VISIBLE);
                    addr.setText(startArea.getName());
                }else{
                    llAddr.setVisibility(View.GONE);
                }
                break;
            // Mirror of the start case for the end side, using addrChoose 1.
            case R.id.end:
                if (llChooseAddr.getVisibility()==View.VISIBLE) {
                    if (addrChoose==1){
                        showMain();
                        llChooseAddr.setVisibility(View.GONE);
                        reSetAddr();
                    }
                    break;
                }
                addrChoose=1;
                hideMain();
                llChooseAddr.setVisibility(View.VISIBLE);
                if (endArea !=null){
                    llAddr.setVisibility(View.VISIBLE);
                    addr.setText(endArea.getName());
                }else{
                    llAddr.setVisibility(View.GONE);
                }
                break;
            case R.id.scan:
                String[] cameraPerms = new String[]{Manifest.permission.CAMERA};
                // The explanatory snackbar appears only while camera permission is missing, and
                // the request below is made in either case.
                if (!EasyPermissions.hasPermissions(getActivity(), cameraPerms)) {
                    SnackBarUtil.show(getActivity(), scan, 0, "相机权限使用说明", "为您提供扫码、拍照、录视频等功能。");
                }

                DynamicPermissionUtils.requestPermissions(getActivity(), new String[]{
                                Manifest.permission.CAMERA
                        }, 1,
                        new DynamicPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {

                                Intent intent = new Intent(getActivity(), DefinedActivity.class);
                                // Started from the hosting activity, so the result with request
                                // code 1 is delivered to the activity and not to this fragment.
                                getActivity().startActivityForResult(intent, 1);
                            }

                            @Override
                            public void onPermissionDenied() {
                                // On denial, a permission dialog is opened with dialog type 3.
                                Bundle bundle = new Bundle();
                                bundle.putInt("Bundle_Dialog_Type", 3);
                                GlobalUtil.startActivity(getActivity(),PermissionDialog.class,bundle);
                            }
                        });

                break;
            case R.id.myOffer:
                GlobalUtil.startActivity(getActivity(), MyOfferActivity.class);
                break;
            case R.id.map:
                GlobalUtil.startActivity(getActivity(),ProductMapActivity.class);
                break;
            // Retry control on the offline placeholder. It reloads page 1, which checks the
            // network again.
            case R.id.refresh:
                page=1;
                getData();
                break;
            case R.id.screen:
                showScreenPopupView();
                break;
            case R.id.location:
                GlobalUtil.startActivity(getActivity(), ChooseAddrActivity.class);
                break;
            case R.id.msg:
                GlobalUtil.startActivity(getActivity(), MessageCenterActivity.class);
                break;
            case R.id.type:
                showTypePopupView();
                break;
            // Going back to the province level discards the whole session and reloads provinces.
            case R.id.tvProvince:
                reSetAddr();
                break;
            // Steps back to the city level. nowArea becomes the province with status 1, so a
            // submit now would apply the province, and the cities are fetched again.
            case R.id.tvCity:
                if (selectProvince == null) {
                    return;
                }
                status = 1;
                nowArea = selectProvince;
                areaPresenter.city(selectProvince.getValue());
                tvCity.setText("选择市");
                tvArea.setText("选择区");
                selectArea = null;
                tvCity.setTextColor(getResources().getColor(R.color.text_999));
                tvArea.setTextColor(getResources().getColor(R.color.text_999));
                break;
            // Steps back to the district level. nowArea becomes the city with status 2, and the
            // districts are fetched again.
            case R.id.tvArea:
                if (selectCity == null) {
                    return;
                }
                status = 2;
                nowArea = selectCity;
                areaPresenter.area(selectCity.getValue());
                tvArea.setText("选择区");
                tvArea.setTextColor(getResources().getColor(R.color.text_999));
                break;
            // Removes the applied region for the side being edited, clears its ids and reloads
            // page 1 without it.
            case R.id.delAddr:
                llAddr.setVisibility(View.GONE);
                page = 1;
                if (addrChoose==0){
                    startAddr.setText("装货地");
                    startArea = null;
                    mStartProvinceId = null;
                    mStartCityId = null;
                    mStartAreaId = null;
                    getData();
                } else {
                    endAddr.setText("卸货地");
                    endArea = null;
                    mEndProvinceId = null;
                    mEndCityId = null;
                    mEndAreaId = null;
                    getData();
                }
                break;

            case R.id.openGPS:
                Intent intent1 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Opens the system location settings with the request code defined in
                // MainActivity.
                startActivityForResult(intent1,MainActivity.GPS_REQUEST_CODE);
                break;
            case R.id.openLocation:
            case R.id.refreshAddr:
                // If both location permissions are already held, this only refreshes the label and
                // hides the banner. Otherwise it runs the request flow with type 1.
                if (EasyPermissions.hasPermissions(getActivity(), basicPerms)) {
                    if (MySharedPreferences.getLocationCity() ==null || MySharedPreferences.getLocationCity().equals("")){
                        refreshAddr.setVisibility(View.VISIBLE);
                        locationText.setText("暂无定位");
                    } else {
                        refreshAddr.setVisibility(View.GONE);
                        locationText.setText(MySharedPreferences.getLocationCity());
                    }
                    llOpenLocation.setVisibility(View.GONE);
                } else {
                    requestPermissions(1);
                }
                break;
        }
    }

    /**
     * Requests the location permissions. type 1 refreshes the location label after a grant and
     * type 2 opens the map. It shows an explanatory snackbar first in every case.
     */
    public void requestPermissions(int type) {
        SnackBarUtil.show(getActivity(), llOpenLocation, 0, "位置服务权限使用说明：", "为您提供最新货源、运输追踪等功能。");

        // A one-element array lets the anonymous listener change a flag that a lambda or inner
        // class could not reassign, so only the first callback of either kind acts and any later
        // ones are ignored.
        int[] count = new int[1];
        count[0] = 0;
        DynamicPermissionUtils.requestPermissions(getActivity(), basicPerms, 1,
                new DynamicPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        if (count[0] == 0) {
                            count[0] = 1;

                            Log.d("NewProductFragment", "onPermissionGranted: ");

                            if (type == 1) {

                                // Unlike onResume, the label is left alone when a manual city is
                                // saved.
                                if (MySharedPreferences.getLastLocationCity() == null){
                                    if (MySharedPreferences.getLocationCity() ==null || MySharedPreferences.getLocationCity().equals("")){
                                        locationText.setText("暂无定位");
                                        refreshAddr.setVisibility(View.VISIBLE);
                                    } else {
                                        locationText.setText(MySharedPreferences.getLocationCity());
                                        refreshAddr.setVisibility(View.GONE);
                                    }
                                }


                                llOpenLocation.setVisibility(View.GONE);
                            } else if (type == 2) {
                                GlobalUtil.startActivity(getActivity(),ProductMapActivity.class);
                            }
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        if (count[0] == 0) {
                            count[0] = 1;

                            Log.d("NewProductFragment", "onPermissionDenied: ");
                            // If the system would still show a rationale, the user did not choose
                            // "don't ask again", so nothing more is done. Otherwise the user is
                            // sent to the permission settings.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)

                                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                                    ) {

                            } else {
                                // 所有选择都不再提醒，并且点击了拒绝：打开权限设置页面
                                launchMode = PermSetting.gotoPermSetting(getActivity(), 111);
                                // When gotoPermSetting returns anything other than -1, the default
                                // permission settings screen is also started with request code 111
                                // from the activity.
                                if (launchMode != -1) {
                                    Intent permSettingIntent = PermSetting.getDefaultPermSetting(getActivity());
                                    getActivity().startActivityForResult(permSettingIntent, 111);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so DynamicPermissionUtils can resolve a pending listener for this
        // request code.
        DynamicPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected int getLayoutId() {
        // The layout that contains every view bound above.
        return R.layout.fragment_new_product;
    }

    private void hideMain(){
        // Looks up the bottom tab bar in the host. This casts the host to BaseMvpActivity, so the
        // host must be one and must contain mTabLayout.
        CommonTabLayout tabLayout = (CommonTabLayout) ((BaseMvpActivity) getActivity()).findViewById(R.id.mTabLayout);
        tabLayout.setVisibility(View.GONE);
    }

    private void showMain(){
        // Counterpart of hideMain. It is called whenever the picker panel closes.
        CommonTabLayout tabLayout = (CommonTabLayout) ((BaseMvpActivity) getActivity()).findViewById(R.id.mTabLayout);
        tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Clears only the in-progress picker state. The applied start and end ids and areas are kept,
     * and province() sets api back to 1 when its result arrives.
     */
    private void reSetAddr(){
        status = 0;
        //已选择的 省市区
        selectProvince = null;
        selectCity = null;
        selectArea = null;
        //区分所选地址的层级
        nowArea = null;
        tvProvince.setText("选择省");
        tvCity.setText("选择市");
        tvArea.setText("选择区");
        tvCity.setTextColor(getResources().getColor(R.color.text_999));
        tvArea.setTextColor(getResources().getColor(R.color.text_999));
        areaPresenter.province();

    }

    /**
     * Presenter errors leave the screen as it is.
     */
    @Override
    public void onError() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in initEventAndData. The adapter's timers are cancelled here as
        // well, so they stop with the fragment.
        EventBus.getDefault().unregister(this);
        if (timeAdapter!=null){
            timeAdapter.cancelAllTimers();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onError(String inf) {

    }

    /**
     * The popup is built once on first use and then reused, anchored below llScreen, and its
     * choices come back through screenControl.
     */
    private void showScreenPopupView(){
        if (popupView==null){
            popupView = (MainScreenPopupView) new XPopup.Builder(getActivity())
                    .atView(llScreen)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onDismiss() {
                        }
                    })
                    .asCustom(new MainScreenPopupView(getActivity(),screenControl));
        }
        popupView.show();
    }

    //选择车辆类型回调
    private MainScreenPopupView.IButtonControl screenControl = new MainScreenPopupView.IButtonControl() {

        // Applies the vehicle filters from the popup: type goes to mCarType and types to mType.
        // Then page 1 is reloaded and the popup is closed.
        @Override
        public void screen(int type, Integer types) {

            if (popupView != null) {
                mCarType = type;
                mType = types;
                page = 1;
                getData();
                popupView.dismiss();
            }
        }

        // Clears both vehicle filters so the next request sends null for them.
        public void remake() {

            if (popupView != null) {
                page = 1;
                mCarType = null;
                mType = null;
                getData();
                popupView.dismiss();
            }
        }
    };

    /**
     * Built lazily and reused like the filter popup. Its choices arrive through screenControl1.
     */
    private void showTypePopupView(){
        if (popupView1==null){
            popupView1 = (MainTypePopupView) new XPopup.Builder(getActivity())
                    .atView(llScreen)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {

                        }
                        @Override
                        public void onDismiss() {

                        }
                    })
                    .asCustom(new MainTypePopupView(getActivity(),screenControl1));
        }
        popupView1.show();
    }

    /**
     * Each option sets the label, stores the sort code (1 smart, 2 time, 3 distance, as noted at
     * mSort) and reloads page 1.
     */
    private MainTypePopupView.IButtonControl screenControl1 = new MainTypePopupView.IButtonControl() {
        @Override
        public void smart() {
            typeText.setText("智能排序");
            mSort = 1;
            page = 1;
            getData();
            popupView1.dismiss();
        }

        @Override
        public void time() {
            typeText.setText("时间排序");
            mSort = 2;
            page = 1;
            getData();
            popupView1.dismiss();
        }

        @Override
        public void distance() {
            typeText.setText("距离排序");
            mSort = 3;
            page = 1;
            getData();
            popupView1.dismiss();
        }
    };

    /**
     * A null result is ignored, so api and the list keep their previous level.
     */
    @Override
    public void onProvinceSuccess(List<Area> model) {
        if (model!=null){
            api = 1;
            addressListProvince = model;
            refreshList(model);
        }
    }

    @Override
    public void onCitySuccess(List<Area> model) {
        // Switches the picker to the city level, which the next click handler reads.
        if (model!=null){
            api=2;
            addressListCity = model;
            refreshList(model);
        }
    }

    @Override
    public void onAreaSuccess(List<Area> model) {
        // Switches the picker to the district level.
        if (model!=null){
            api=3;
            addressListArea = model;
            refreshList(model);
        }
    }

    /**
     * Marks the first row of each run of equal initials to show a header and collects those
     * initials for the letter bar. For example, initials A, A, B give flags true, false, true and
     * letters [A, B]. A letter repeats if the same initial appears in separate runs.
     */
    private void refreshList(List<Area> list){
        try {
            addressListNow = list;
            List<String> models = new ArrayList<>();
            for (int i = 0; i < addressListNow.size(); i++) {

                if (i == 0) {
                    addressListNow.get(i).setInitialShow(true);
                    models.add(addressListNow.get(i).getInitial());
                } else {
                    if (addressListNow.get(i).getInitial().equals(addressListNow.get(i - 1).getInitial())) {
                        addressListNow.get(i).setInitialShow(false);
                    } else {
                        addressListNow.get(i).setInitialShow(true);
                        models.add(addressListNow.get(i).getInitial());
                    }
                }

            }

            chooseAddressDialogAdapter.setListAll(addressListNow);
            chooseAddressDialogAdapter.notifyDataSetChanged();

            // An empty list leaves the letter bar with its previous letters.
            if (models.size() > 0) {
                letter_bar.setLetters(models);
            }
            // Reset on each refresh. It reads addressListNow when tapped, so it always searches
            // the list currently shown.
            letter_bar.setOnLetterChangeListener(new LetterBar.OnLetterChangeListner() {
                @Override
                public void onLetterChoosed(String str) {
                    for (int i = 0; i < addressListNow.size(); i++) {
                        if (addressListNow.get(i).getInitial().equals(str)) {
                            // Scrolls to the first row with that initial and puts it at the top,
                            // with offset 0.
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                }

                @Override
                public void onLetterChanged(String str) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param manager 设置RecyclerView对应的manager
     * @param mRecyclerView 当前的RecyclerView
     * @param n 要跳转的位置
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n)  {
        // Three cases: at or above the first visible row, scrollToPosition; inside the visible
        // range, scroll by the child's top so that row reaches the top; below the range,
        // scrollToPosition. For example, if the first visible row is 5, the last is 12 and n is 8,
        // child index 3 is used.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    /**
     * 拨打电话
     * <p>
     * @param phoneNumber    电话号
     */
    private void callPhone(String phoneNumber) {
        // 启动电话拨号程序
        Intent dialIntent = new Intent(Intent.ACTION_CALL);
        // ACTION_CALL dials directly and needs CALL_PHONE, so the call is made only after that
        // permission is granted.
        dialIntent.setData(Uri.parse("tel:" + phoneNumber));
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            DynamicPermissionUtils.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CALL_PHONE}, 1, new DynamicPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            startActivity(dialIntent);
                        }

                        @Override
                        public void onPermissionDenied() {
                            toast("未获取拨打电话权限！");
                        }
                    });
            // Returns here so the call is not placed while the permission request is pending.
            return;
        }
        startActivity(dialIntent);
    }

    /**
     * 打开GPS设置
     *
     * @return GPS已开启时返回true
     */
    private boolean openGPSSet() {
        // Returns false at once while the dialog is still showing, so callers do not wait for the
        // user's choice. The dialog cannot be cancelled, so one of its two buttons must be
        // pressed.
        if (SettingUtils.checkGpsIsOpen(getActivity()) == false) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("未开启GPS")
                    .setMessage("监测到您未开启GPS，为获取您的定位信息，需要您手动开启GPS，否则不能接单！")
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("前去开启", (dialog, which) -> {
                        //跳转GPS设置界面
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, MainActivity.GPS_REQUEST_CODE);
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .show();
            return false;
        }
        return true;
    }

    //EventBus 接收信收
    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        // Hands the raw message to EventBusJsonTools, which calls eventData on this fragment.
        // @Subscribe with no threadMode delivers on the posting thread.
        String msg = messageEvent.getMsg();
        new EventBusJsonTools().setEventData(this, msg);
    }

    @Override
    public void eventData(int type, String msg) {
        // Only event 10014 with payload 1 is handled. Integer.parseInt throws if that payload is
        // not numeric.
        switch (type) {
            case 10014:
                if (Integer.parseInt(msg) == 1) {
                    // After 500 ms this repeats most of onResume: reload page 1, refresh the
                    // banners and label, and refresh the loading order. It does not refresh user
                    // info.
                    new Handler().postDelayed(() -> {
                        page = 1;
                        getData();
                        if (!SettingUtils.checkGpsIsOpen(getActivity())) {
                            llOpenGPS.setVisibility(View.VISIBLE);

                        } else {
                            llOpenGPS.setVisibility(View.GONE);
                            if (EasyPermissions.hasPermissions(getActivity(), basicPerms)) {
                                llOpenLocation.setVisibility(View.GONE);
                            } else {
                                llOpenLocation.setVisibility(View.VISIBLE);
                            }
                        }

                        if (MySharedPreferences.getLastLocationCity() == null){
                            if (MySharedPreferences.getLocationCity() ==null || MySharedPreferences.getLocationCity().equals("")){
                                locationText.setText("暂无定位");
                                refreshAddr.setVisibility(View.VISIBLE);
                            } else {
                                locationText.setText(MySharedPreferences.getLocationCity());
                                refreshAddr.setVisibility(View.GONE);
                            }
                        } else {
                            locationText.setText(MySharedPreferences.getLastLocationCity());
                            refreshAddr.setVisibility(View.GONE);
                        }

                        loadingOrderPresenter.getLoadingOrder(MySharedPreferences.getToken(), "2");

                    }, 500);
                }
                break;

                default:
                    break;
        }
    }

    @Override
    public void onGetLoadingOrderSuccess(LoadingOrder model) {
        // Saves the route, plate and order number for other components. Each route string is the
        // province name followed directly by the city name.
        MySharedPreferences.put("SPLocationStartArea", model.getStartProvinceName() + model.getStartCityName());
        MySharedPreferences.put("SPLocationEndArea", model.getEndProvinceName() + model.getEndCityName());
        MySharedPreferences.put("SPLocationCarNo", model.getPlateNumber());
        MySharedPreferences.put("SPLocationOrderNo", model.getNumber());
        try {
            // An order number that is null or empty is treated as no current order, which hides
            // the banner.
            if (model.getNumber() == null || "".equals(model.getNumber())) {
                orderNumber = null;
                llLoadingOrder.setVisibility(View.GONE);
            } else {
                orderNumber = model.getNumber();
                llLoadingOrder.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onGetNoLoadingOrderSuccess() {
        // Blanks the saved route, plate and order values, so readers see "" rather than the last
        // order.
        MySharedPreferences.put("SPLocationOrderNo", "");
        MySharedPreferences.put("SPLocationCarNo", "");
        MySharedPreferences.put("SPLocationStartArea", "");
        MySharedPreferences.put("SPLocationEndArea", "");
        orderNumber = null;
        try {
            llLoadingOrder.setVisibility(View.GONE);
            // Stops TestService only if Util.isWorked reports it as running under that name.
            if(Util.isWorked(getActivity(), "TestService")){
                getActivity().stopService(new Intent(getActivity(), TestService.class));
            }
        } catch (Exception e) {

        }
    }
}
