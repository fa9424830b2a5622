/*
 * Drives the smart cargo-matching screen. It first fetches the driver's saved routes, and only
 * when at least one route exists does it fetch a paged list of cargo offers; offers whose plan end
 * time has passed are dropped, and the rest are shown with countdown timers. getData is the single
 * entry point for reloads: it reads the stored location, toggles the no-network view and requests
 * the route list, and that callback then issues the cargo request with the current page. When no
 * route exists, an inline form lets the driver pick a start, an end and up to three via areas
 * through a bottom wheel dialog that chains province, city and area lookups. The status field
 * records which slot the next confirmed pick fills. An EventBus message triggers a loading-order
 * lookup that shows or hides a shortcut to the current order and mirrors its details into shared
 * preferences.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.TestService;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.base.MyLayoutManager;
import com.zalbetro.ntocc.driver.service.bean.Area;
import com.zalbetro.ntocc.driver.service.bean.BulkWaybill;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.LoadingOrder;
import com.zalbetro.ntocc.driver.service.bean2.SmartProduct;
import com.zalbetro.ntocc.driver.service.bean2.WayDetail;
import com.zalbetro.ntocc.driver.service.bean2.WayList;
import com.zalbetro.ntocc.driver.service.bean2.WayRouteBean;
import com.zalbetro.ntocc.driver.service.contract.EventCallBack;
import com.zalbetro.ntocc.driver.service.contract2.AreaContract;
import com.zalbetro.ntocc.driver.service.contract2.LoadingOrderContract;
import com.zalbetro.ntocc.driver.service.contract2.SmartProductListContract;
import com.zalbetro.ntocc.driver.service.contract2.WayAddEditContract;
import com.zalbetro.ntocc.driver.service.contract2.WayListContract;
import com.zalbetro.ntocc.driver.service.presenter.EventBusJsonTools;
import com.zalbetro.ntocc.driver.service.presenter2.AreaPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.LoadingOrderPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.SmartProductListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.WayAddEditPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.WayListPresenter;
import com.zalbetro.ntocc.driver.ui.activity.MessageCenterActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyOfferActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyWayActivity;
import com.zalbetro.ntocc.driver.ui.activity.OrderCenterDetailsActivity;
import com.zalbetro.ntocc.driver.ui.activity.ProductDetailActivity;
import com.zalbetro.ntocc.driver.ui.adapter.MyWayAddAdapter;
import com.zalbetro.ntocc.driver.ui.adapter.timeAdapter;
import com.zalbetro.ntocc.driver.ui.views.BottomDialog;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.ui.views.wheelview.WheelView;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.DynamicPermissionUtils;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.NetworkUtil;
import com.zalbetro.ntocc.driver.utils.SettingUtils;
import com.zalbetro.ntocc.driver.utils.Util;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for five presenters at once, so every presenter callback lands on the same
 * shared fields. EventCallBack lets EventBusJsonTools pass parsed bus messages into eventData.
 */
public class SmartProductFragment extends BaseMvpFragment implements SmartProductListContract.View, WayListContract.View, WayAddEditContract.View, AreaContract.View, LoadingOrderContract.View, EventCallBack {
    @BindView(R.id.addWay)
    LinearLayout addWay;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.startAddr)
    TextView startAddr;
    @BindView(R.id.startDel)
    TextView startDel;
    @BindView(R.id.endAddr)
    TextView endAddr;
    @BindView(R.id.endDel)
    TextView endDel;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.routeAcount)
    TextView routeAcount;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.addWayView)
    LinearLayout addWayView;
    @BindView(R.id.conduct_bulk_receipt_recyclerView)
    XRecyclerView conduct_bulk_receipt_recyclerView;

    @BindView(R.id.haveSmartList)
    RelativeLayout haveSmartList;
    @BindView(R.id.noNet)
    LinearLayout noNet;
    @BindView(R.id.noOrderSmart)
    LinearLayout noOrderSmart;
    @BindView(R.id.llLoadingOrder)
    LinearLayout llLoadingOrder;

    /**
     * Built over smartProductList itself, so a new page appears by mutating that list and calling
     * notifyDataSetChanged.
     */
    timeAdapter timeAdapter = null;
    List<SmartProduct.ListBean> smartProductList = new ArrayList<>();

    SmartProductListPresenter smartProductListPresenter = null;
    private WayListPresenter wayListPresenter = null;
    private LoadingOrderPresenter loadingOrderPresenter = null;

    /**
     * These filters are passed unchanged into getSmartProductList and are never assigned in this
     * class, so every cargo request carries null for them.
     */
    Integer mType = null;
    Integer mStartAreaId = null;
    Integer mEndAreaId = null;
    Integer mCarType = null;
    Integer mStartTime = null;
    Integer mEndTime = null;
    /**
     * Refreshed by every getData call from the stored location, falling back to 0 when either
     * stored value is missing.
     */
    Double lat = null;
    Double lng = null;
    int mSort = 1;
    /**
     * Page numbers start at 1: refresh paths reset page to 1, and load-more increments it. Page 1
     * replaces the list contents, later pages append, and each request asks for pageCount (20)
     * items.
     */
    int page = 1;
    private int pageCount = 20;
    /**
     * Non-null only while llLoadingOrder is visible; the shortcut click opens order details only
     * when it is set.
     */
    private String orderNumber = null;

    private MyWayAddAdapter myWayAddAdapter = null;
    private MyWayAddAdapter.IButtonControl wayControl;
    private WayAddEditPresenter wayAddEditPresenter = null;

    /**
     * Holds the chosen via areas plus a trailing placeholder (isAdd true) while fewer than three
     * are chosen; the adapter renders this list directly.
     */
    List<WayRouteBean> routeList = new ArrayList<WayRouteBean>();

    public SmartProductFragment() {
        // Tapping the placeholder sets status 0, so the dialog's OK appends a via area, and
        // reloads provinces so the wheels start from the top. Tapping a chosen area removes it
        // only at position 0; taps on later items do nothing. After a removal, initAdd recounts
        // and restores the placeholder.
        wayControl = (position, item) -> {
            if (item.isAdd()) {
                status = 0;
                areaPresenter.province();
                bottomDialog.show();
            } else {
                if (position == 0) {
                    routeList.remove(item);
                    initAdd();
                    myWayAddAdapter.setListAll(routeList);
                    myWayAddAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    public static SmartProductFragment newInstance() {
        SmartProductFragment fragment = new SmartProductFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_product;
    }

    @Override
    protected void initEventAndData() {
        // Paired with the unregister in onDestroy; while registered, bus messages reach
        // onEventMainThread.
        EventBus.getDefault().register(this);

        title.setText("智能配货");
        smartProductListPresenter = new SmartProductListPresenter(getContext());
        smartProductListPresenter.attachView(this);
        smartProductListPresenter.initData();

        wayListPresenter = new WayListPresenter(getContext());
        wayListPresenter.attachView(this);
        wayListPresenter.initData();

        initAdapter();

        wayAddEditPresenter = new WayAddEditPresenter(getContext());
        wayAddEditPresenter.attachView(this);
        wayAddEditPresenter.initData();

        areaPresenter = new AreaPresenter(getContext());
        areaPresenter.attachView(this);
        areaPresenter.initData();
        // Requested up front so the wheels can be filled before the dialog first opens.
        areaPresenter.province();

        loadingOrderPresenter = new LoadingOrderPresenter(getActivity());
        loadingOrderPresenter.attachView(this);
        loadingOrderPresenter.initData();

        // Creates the wheel views and bottomDialog that the area callbacks, wayControl and the
        // address clicks all use.
        init();
        initWayAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads from the first page; the line below issues a
        // further route-list request in addition to the one in getData.
        page = 1;
        getData();

        wayListPresenter.getWayList(MySharedPreferences.getToken(), "2");
    }

    final void getData() {
        // The stored coordinates are strings, and both must be present. If either is missing, both
        // lat and lng become 0.
        if (MySharedPreferences.getLocationLat() != null && MySharedPreferences.getLocationLon() != null) {
            lng = Double.valueOf(MySharedPreferences.getLocationLon());
            lat = Double.valueOf(MySharedPreferences.getLocationLat());
        } else {
            lng = 0d;
            lat = 0d;
        }

        // The no-network view replaces the list only on a first-page load. While paging, the list
        // stays visible whatever the network state, so loading page 3 offline keeps the current
        // items on screen.
        if (NetworkUtil.getNetState(getActivity()) == 1 || page != 1) {
            noNet.setVisibility(View.GONE);
            conduct_bulk_receipt_recyclerView.setVisibility(View.VISIBLE);
        } else {
            noNet.setVisibility(View.VISIBLE);
            conduct_bulk_receipt_recyclerView.setVisibility(View.GONE);
            noOrderSmart.setVisibility(View.GONE);
        }
        // The cargo request is not made here. onGetWayListSuccess issues it once the route count
        // is known, using the page, lat and lng just set.
        wayListPresenter.getWayList(MySharedPreferences.getToken(), "2");
    }

    private void initWayAdapter() {

        // 设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        conduct_bulk_receipt_recyclerView.setLayoutManager(manager);
        conduct_bulk_receipt_recyclerView.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        conduct_bulk_receipt_recyclerView.setLoadingMoreProgressStyle(0);
        conduct_bulk_receipt_recyclerView.setLoadingMoreEnabled(true);
        conduct_bulk_receipt_recyclerView.setPullRefreshEnabled(true);


        timeAdapter = new timeAdapter(getActivity(), smartProductList);
        conduct_bulk_receipt_recyclerView.setAdapter(timeAdapter);
        // Taps on items whose plan end time is not later than the current DateUtil time are
        // ignored. Otherwise the plan number is passed to the detail screen under
        // "Bundle_Prodect_Number".
        timeAdapter.setOnItemClickListener(position -> {
            // 只打开未过期的货源
            if (smartProductList.get(position).getPlanEndTime() > Integer.parseInt(DateUtil.getTime())) {
                Bundle bundle = new Bundle();
                bundle.putString("Bundle_Prodect_Number", smartProductList.get(position).getPlanNumber());
                GlobalUtil.startActivity(getActivity(), ProductDetailActivity.class, bundle);
            }
        });

        conduct_bulk_receipt_recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {

                // The reload runs after delayMillis and is skipped when the bound view noNet has
                // been cleared.
                new Handler().postDelayed(() -> {
                    if (noNet == null) return;
                    page = 1;
                    getData();
                    // Called right after the request is sent, so the refresh header closes before
                    // the response arrives.
                    conduct_bulk_receipt_recyclerView.refreshComplete();
                }, delayMillis);

            }

            @Override
            public void onLoadMore() {

                new Handler().postDelayed(() -> {
                    if (noNet == null) return;
                    // The page advances before the request; if that page comes back empty, a toast
                    // is shown but page stays advanced.
                    page++;
                    getData();
                    conduct_bulk_receipt_recyclerView.loadMoreComplete();
                }, delayMillis);

            }
        });

    }

    private void operationWaybill(BulkWaybill dwb) {
        String locationLon = MySharedPreferences.getLocationLon();
        String locationLat = MySharedPreferences.getLocationLat();
        String locationAddr = MySharedPreferences.getLocationAddr();
    }

    @Override
    public void onGetWayListSuccess(WayList body) {
        try {
            // With zero routes, the add-route form and the empty hint are shown and the form is
            // reset. The cargo request is skipped, so the list keeps whatever it showed before.
            if (body.getTotal() <= 0) {
                addWayView.setVisibility(View.VISIBLE);
                noOrderSmart.setVisibility(View.VISIBLE);
                resetWay();
            } else {
                addWayView.setVisibility(View.GONE);
                smartProductListPresenter.getSmartProductList(MySharedPreferences.getToken(), "2", mType, mStartAreaId, mEndAreaId, mStartTime, mEndTime, page, pageCount, lat, lng, mSort);
            }
        } catch (Exception e) {
            ;
        }

    }

    private void resetWay() {
        // Puts the form back to its unselected state: both endpoint ids become -1, which the save
        // click checks for; status and selectAreaId are cleared; routeList is rebuilt as a lone
        // placeholder.
        startAreaId = -1;
        startAddr.setText("添加");
        startDel.setText("+");
        endAreaId = -1;
        endAddr.setText("添加");
        endDel.setText("+");

        status = -1;
        selectAreaId = -1;

        routeAcount.setText("(0/3)");


        routeList.clear();

        WayRouteBean bean = new WayRouteBean();
        bean.setName("添加");
        bean.setAdd(true);
        routeList.add(bean);
        if (myWayAddAdapter != null) {
            myWayAddAdapter.setListAll(routeList);
            myWayAddAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetWayDetailSuccess(WayDetail body) {

    }

    @Override
    public void onGetSmartProductSuccess(SmartProduct body) {
        try {
            // Keeps only items whose plan end time is later than the current DateUtil time. A page
            // whose items have all expired counts as empty even if the server returned 20 items.
            List<SmartProduct.ListBean> result = new ArrayList<>();
            for (int i = 0; i < body.getList().size(); i++) {
                if (body.getList().get(i).getPlanEndTime() > Integer.parseInt(DateUtil.getTime())) {
                    result.add(body.getList().get(i));
                }
            }
            // On page 1, an empty filtered result only shows the empty hint and leaves
            // smartProductList with its previous contents; a non-empty result replaces them.
            if (page == 1) {
                Log.d("SmartProduct", "onGetSmartProductSuccess: " + smartProductList.toString());

                if (result.isEmpty()){
                    noOrderSmart.setVisibility(View.VISIBLE);
                }else {
                    noOrderSmart.setVisibility(View.GONE);
                    smartProductList.clear();
                    smartProductList.addAll(result);

                }
            } else {
                // Later pages append. An empty page shows the "无更多数据" toast and adds nothing.
                if (result.isEmpty()){
                    toast("无更多数据");
                }else {
                    smartProductList.addAll(result);
                }
            }
            Log.d("SmartProduct", "onGetSmartProductSuccess111: " + smartProductList.toString());

            timeAdapter.notifyDataSetChanged();
            // Gives the adapter the current wall-clock time in milliseconds as the base for its
            // countdowns.
            timeAdapter.setGetTime(System.currentTimeMillis());//可以动态刷新显示时间
        } catch (Exception e) {
            ;
        }


    }

    @OnClick({R.id.msg, R.id.addWay, R.id.llStartAddr, R.id.llEndAddr, R.id.myOffer, R.id.refresh, R.id.save, R.id.llLoadingOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg://消息
                GlobalUtil.startActivity(getActivity(), MessageCenterActivity.class);
                break;
            case R.id.llStartAddr:
                // status 9 makes the next confirmed dialog pick the start area; status 10 below
                // makes it the end area.
                status = 9;
                areaPresenter.province();
                bottomDialog.show();
                break;
            case R.id.llEndAddr:
                status = 10;
                areaPresenter.province();
                bottomDialog.show();
                break;
            case R.id.addWay:
                GlobalUtil.startActivity(getActivity(), MyWayActivity.class);
                break;
            case R.id.refresh:
                page = 1;
                getData();
                break;
            case R.id.myOffer:
                GlobalUtil.startActivity(getActivity(), MyOfferActivity.class);
                break;
            case R.id.save:
                // Both endpoints must have an id other than -1. Placeholders are then removed from
                // routeList itself, not from a copy, and the ids of the first three items are
                // parsed, each only when that item has a name. For example, [A id "12", B id "34",
                // placeholder] gives id1=12, id2=34, id3=null.
                if ("" != startAddr.getText().toString() && startAreaId != -1) {
                    if ("" != endAddr.getText().toString() && endAreaId != -1) {

                        Integer id1 = null;
                        Integer id2 = null;
                        Integer id3 = null;
                        if (routeList.size() > 0) {

                            for (int i = 0; i < routeList.size(); i++) {
                                if (routeList.get(i).isAdd()) {
                                    routeList.remove(i);
                                }
                            }

                            if (routeList.size() > 0) {
                                id1 = routeList.get(0).getName() != null ? Integer.parseInt(routeList.get(0).getId()) : null;

                                if (routeList.size() > 1) {
                                    id2 = routeList.get(1).getName() != null ? Integer.parseInt(routeList.get(1).getId()) : null;
                                    id3 = routeList.size() > 2 ? routeList.get(2).getName() != null ? Integer.parseInt(routeList.get(2).getId()) : null : null;
                                }
                            }

                        }
                        // Via areas that were not chosen are sent as null; the route form hides
                        // only when onAddWaySuccess runs.
                        wayAddEditPresenter.addWay(MySharedPreferences.getToken(), "2", startAreaId, endAreaId, id1, id2, id3);
                    } else {
                        toast("请选择目的地");
                    }
                } else {
                    toast("请选择始发地");
                }
                break;
            case R.id.llLoadingOrder:
                // Without a known loading order, the click does nothing.
                if (orderNumber != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Bundle_Order_Number", orderNumber);
                    GlobalUtil.startActivity(getActivity(), OrderCenterDetailsActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);


        if (timeAdapter != null) {
            // Stops the countdown timers the adapter runs for its items.
            timeAdapter.cancelAllTimers();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void callPhone(String phoneNum) {
        // Without the CALL_PHONE permission, this requests it with request code 1 and dials only
        // in the granted callback. The return stops an immediate dial, and a denial shows a toast.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        // 没有拨号权限时先申请，获得后再拨打
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            DynamicPermissionUtils.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CALL_PHONE}, 1, new DynamicPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            startActivity(intent);
                        }

                        @Override
                        public void onPermissionDenied() {
                            toast("未获取拨打电话权限！");
                        }
                    });
            return;
        }


        startActivity(intent);
    }


    private boolean openGPSSet() {
        // Returns true when GPS is on. Otherwise it shows a dialog that cannot be dismissed by
        // back and returns false at once; the settings screen result comes back under
        // MainActivity.GPS_REQUEST_CODE.
        if (!SettingUtils.checkGpsIsOpen(getActivity())) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("未开启GPS")
                    .setMessage("监测到您未开启GPS，为获取您的定位信息，需要您手动开启GPS，否则不能接单！")
                    .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss()).setPositiveButton("前去开启", (dialogInterface, i) -> {
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), MainActivity.GPS_REQUEST_CODE);
                dialogInterface.dismiss();
            })
                    .setCancelable(false)
                    .show();
            return false;
        }
        return true;
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // The event carries a JSON string; EventBusJsonTools parses it and calls eventData on this
        // fragment with a key and a value.
        String json = event.getMsg();
        EventBusJsonTools jsons = new EventBusJsonTools();
        jsons.setEventData(this, json);
    }

    @Override
    public void eventData(int key, String value) {
        // Only key 10014 with value 1 is acted on: after 500 ms it reloads the first page and
        // fetches the loading order. A non-numeric value makes parseInt throw.
        if (key == 10014) {
            if (Integer.parseInt(value) == 1) {
                new Handler().postDelayed(() -> {
                    page = 1;
                    getData();
                    loadingOrderPresenter.getLoadingOrder(MySharedPreferences.getToken(), "2");
                }, 500);

            }
        }
    }

    /**
     * The latest responses for each wheel level; a wheel index maps into these lists to find the
     * area value.
     */
    List<Area> addressListProvince = null;
    List<Area> addressListCity = null;
    List<Area> addressListArea = null;
    /*地区联动-地区控制器*/
    AreaPresenter areaPresenter = null;
    private BottomDialog bottomDialog;
    private WheelView wvProvince;
    private WheelView wvCity;
    private WheelView wvArea;

    /**
     * -1 means not chosen yet; the save click refuses to submit while either endpoint is -1.
     */
    int startAreaId = -1;//始发地
    int endAreaId = -1;//目的地

    /**
     * status 9 means the start area, 10 the end area, 0 a via area, and -1 means none since the
     * last reset.
     */
    int status = -1;//获取省市地区状态
    /**
     * The value of the area currently selected in the third wheel, or -1 when the area list was
     * empty; with -1, the OK button only closes the dialog.
     */
    int selectAreaId = -1;

    @Override
    public void onError() {

    }

    @Override
    public void onError(String errorEntity) {

    }

    @Override
    public void onProvinceSuccess(List<Area> body) {
        // The first province seeds the city request, whose first city seeds the area request. So
        // each province load chains three lookups and ends with selectAreaId set to the first
        // area. The list must contain at least one province.
        addressListProvince = body;
        List<String> array = new ArrayList<>();
        for (int i = 0; i < body.size(); i++) {
            array.add(body.get(i).getName());
        }

        areaPresenter.city(body.get(0).getValue());
        wvProvince.setItems(array, 0);
    }

    @Override
    public void onCitySuccess(List<Area> body) {
        // A null response is ignored, leaving the previous city list and wheel items in place.
        if (body != null) {
            addressListCity = body;
            List<String> array = new ArrayList<>();
            for (int i = 0; i < body.size(); i++) {
                array.add(body.get(i).getName());
            }
            areaPresenter.area(body.get(0).getValue());
            wvCity.setItems(array, 0);

        }

    }

    @Override
    public void onAreaSuccess(List<Area> body) {
        if (body != null) {
            addressListArea = body;
            List<String> array = new ArrayList<>();
            for (int i = 0; i < body.size(); i++) {
                array.add(body.get(i).getName());
            }
            // An empty area list throws inside the try, so selectAreaId is reset to -1 and OK adds
            // nothing.
            try {

                selectAreaId = body.get(0).getValue();
                wvArea.setItems(array, 0);
            } catch (Exception e) {
                selectAreaId = -1;
            }
        }

    }


    private void init() {
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_date_time, null);

        wvProvince = mView.findViewById(R.id.wvProvince);
        wvCity = mView.findViewById(R.id.wvCity);
        wvArea = mView.findViewById(R.id.wvArea);

        // Scrolling a wheel re-requests the level below it, which resets the lower wheels to index
        // 0 and moves selectAreaId to the new first area.
        wvProvince.setOnItemSelectedListener((index, item) -> {
            if (addressListProvince != null && addressListProvince.size() > 0) {
                areaPresenter.city(addressListProvince.get(index).getValue());
            }
        });
        wvCity.setOnItemSelectedListener((index, item) -> {
            if (addressListCity != null && addressListCity.size() > 0) {
                areaPresenter.area(addressListCity.get(index).getValue());
            }
        });
        wvArea.setOnItemSelectedListener((index, item) -> {
            if (addressListArea != null && addressListArea.size() > 0) {
                selectAreaId = addressListArea.get(index).getValue();
            }
        });

        TextView tv_ok = mView.findViewById(R.id.tv_ok);
        TextView tv_cancel = mView.findViewById(R.id.tv_cancel);
        // The dialog closes before the check, so with selectAreaId at -1 it closes with no change.
        tv_ok.setOnClickListener(v -> {
            bottomDialog.dismiss();
            if (selectAreaId == -1) {
                return;
            }
            wvProvince.getSelectedPosition();
            String selectProvince = (String) wvProvince.getSelectedItem();
            String selectCity = (String) wvCity.getSelectedItem();
            String selectArea = (String) wvArea.getSelectedItem();
            // Only the city and area names are joined, without the province; for example, city
            // "X市" and area "Y区" give "X市Y区".
            String Address = selectCity + selectArea;

            if (status == 9) {
                startAreaId = selectAreaId;
                startAddr.setText(Address);
                startDel.setText("");
            } else if (status == 10) {
                endAreaId = selectAreaId;
                endAddr.setText(Address);
                endDel.setText("");
            } else if (status == 0) {
                WayRouteBean wayRouteBean = new WayRouteBean();
                wayRouteBean.setName(Address);
                wayRouteBean.setId(selectAreaId + "");
                wayRouteBean.setAdd(false);

                routeList.add(wayRouteBean);
                // Appending the third via area makes the count read (3/3) and drops the
                // placeholder, so no further via areas can be added.
                initAdd();

                myWayAddAdapter.setListAll(routeList);
                myWayAddAdapter.notifyDataSetChanged();

            }

            if (routeList.size() > 0) {

                myWayAddAdapter.setListAll(routeList);
                myWayAddAdapter.notifyDataSetChanged();
            }
        });
        tv_cancel.setOnClickListener(v -> {
            bottomDialog.dismiss();
        });

        // Keeps a dialog that is already showing instead of replacing its content.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomDialog(getActivity(), R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(mView);
    }

    private void initAdapter() {

        // 设置布局管理器
        MyLayoutManager manager = new MyLayoutManager();
        manager.setAutoMeasureEnabled(true);
        xRecyclerView.setLayoutManager(manager);


        myWayAddAdapter = new MyWayAddAdapter(getActivity(), wayControl);
        xRecyclerView.setAdapter(myWayAddAdapter);
        // The placeholder is seeded only when routeList is still empty.
        if (routeList.size() == 0) {
            WayRouteBean bean = new WayRouteBean();
            bean.setName("添加");
            bean.setAdd(true);
            routeList.add(bean);
            myWayAddAdapter.setListAll(routeList);
            myWayAddAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Strips the placeholder, updates the count label, then re-appends the placeholder while fewer
     * than three areas are chosen, so the count never includes the placeholder.
     */
    private void initAdd() {
        if (routeList.size() > 0) {
            for (int i = 0; i < routeList.size(); i++) {
                if (routeList.get(i).isAdd()) {
                    routeList.remove(i);
                }
            }
        }
        routeAcount.setText("(" + routeList.size() + "/3)");
        if (routeList.size() < 3) {
            WayRouteBean bean = new WayRouteBean();
            bean.setName("添加");
            bean.setAdd(true);
            routeList.add(bean);
        }

    }

    @Override
    public void onAddWaySuccess() {
        toast("添加成功");
        // Hides the form without reloading the cargo list; the next getData picks up the new
        // route.
        addWayView.setVisibility(View.GONE);
    }

    @Override
    public void onEditWaySuccess() {

    }


    @Override
    public void onGetLoadingOrderSuccess(LoadingOrder body) {
        // Each end is the province name joined with the city name.
        String start = body.getStartProvinceName() + body.getStartCityName();
        String end = body.getEndProvinceName() + body.getEndCityName();

        MySharedPreferences.put("SPLocationStartArea", start);
        MySharedPreferences.put("SPLocationEndArea", end);
        MySharedPreferences.put("SPLocationCarNo", body.getPlateNumber());
        MySharedPreferences.put("SPLocationOrderNo", body.getNumber());
        // A null or empty order number hides the shortcut and clears orderNumber.
        if (body.getNumber() != null && !"".equals(body.getNumber())) {

            orderNumber = body.getNumber();
            llLoadingOrder.setVisibility(View.VISIBLE);
        } else {
            orderNumber = null;
            llLoadingOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetNoLoadingOrderSuccess() {
        // Clears the same four preference keys that onGetLoadingOrderSuccess writes, setting each
        // to an empty string.
        MySharedPreferences.put("SPLocationOrderNo", "");
        MySharedPreferences.put("SPLocationCarNo", "");
        MySharedPreferences.put("SPLocationStartArea", "");
        MySharedPreferences.put("SPLocationEndArea", "");
        orderNumber = null;
        llLoadingOrder.setVisibility(View.GONE);

        // Stops TestService only when Util reports a running service under the name "TestService".
        if (Util.isWorked(getActivity(), "TestService")) {
            getActivity().stopService(new Intent(getActivity(),
                    TestService.class));
        }
    }
}
