/*
 * Shows one status tab of the driver's orders as a paged, pull-to-refresh list, and lets the
 * driver act on each order from its row. The list presenter fetches pages and the order presenter
 * accepts or refuses orders; both are created in initEventAndData, so that method must run before
 * the first getData in onResume. Every reload goes through getData, which reads the shared page,
 * status and filter fields; full reloads reset page to 1 and load-more increments it. Results come
 * back in onGetMyOrderListSuccess, which replaces the list on page 1 and appends otherwise.
 * EventBus messages can also change the filters or trigger a reload.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.OrderScreen;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.service.contract.EventCallBack;
import com.zalbetro.ntocc.driver.service.contract2.MyOrderContract;
import com.zalbetro.ntocc.driver.service.contract2.MyOrderListContract;
import com.zalbetro.ntocc.driver.service.presenter.EventBusJsonTools;
import com.zalbetro.ntocc.driver.service.presenter2.MyOrderListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.MyOrderPresenter;
import com.zalbetro.ntocc.driver.ui.activity.MyOrderDetailsActivity;
import com.zalbetro.ntocc.driver.ui.adapter.MyOrderAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MapPopupView;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.RefusePopupView;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.ui.widget.LoadingOwnVehicleDialog;
import com.zalbetro.ntocc.driver.ui.widget.UnloadOwnVehiclerDialog;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.NavigationUtil;
import com.zalbetro.ntocc.driver.utils.SettingUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderFragment extends BaseMvpFragment implements MyOrderListContract.View, MyOrderContract.View, EventCallBack {

    /**
     * Assigned by MyOrderFragment_ViewBinding; both bound views are required, so binding fails if
     * the layout lacks either id.
     */
    @BindView(R.id.rvMyOrder)
    XRecyclerView rvMyOrder;
    @BindView(R.id.no_order)
    LinearLayout no_order;
    /**
     * Both stay null until initEventAndData, so getData must not run before it.
     */
    MyOrderAdapter myOrderAdapter = null;
    MyOrderListPresenter myOrderListPresenter = null;

    /**
     * state is written to the field and into the arguments Bundle, so a fragment the system
     * recreates with the no-arg constructor keeps its status tab.
     */
    public static MyOrderFragment newInstance(int state) {
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.state = state;
        Bundle args = new Bundle();
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    MyOrderPresenter myOrderPresenter = null;
    /**
     * Dispatches row button codes from the adapter. Every branch except the phone call first
     * checks GPS; when GPS is off, the action is dropped and the driver must tap again after
     * enabling it.
     */
    private MyOrderAdapter.IButtonControl orderControl = (int responseCode, TranslateOrder.ListBean order) -> {
        if (responseCode == 12001) {
            if (openGPSSet()) operationWaybill(order);
        } else if (responseCode == 12002) {
            if (openGPSSet()) operationRejection(order);
        } else if (responseCode == 12003) {
            if (openGPSSet()) {
                // The map popup opens only when both end coordinates are non-null, so these zero
                // defaults are never passed on.
                Double latitude = 0d, longitude = 0d;
                if (order.getEndLat() != null && order.getEndLng() != null) {
                    latitude = order.getEndLat();
                    longitude = order.getEndLng();
                    String address = order.getEndProvinceName() + order.getEndCityName() + order.getEndCountyName();
                    showMapPopupView(latitude, longitude, address);
                }
            }
        } else if (responseCode == 12004) {

            // The dialog closes on both buttons; the call is placed only after confirmation and
            // only when the start phone is non-empty.
            CommomDialog dialog = new CommomDialog(getContext(), R.style.CommomDialog, "拨打该电话吗？", (Dialog dialog1, boolean confirm) -> {
                if (confirm) {
                    if (!TextUtils.isEmpty(order.getStartPhone())) {
                        callPhone(order.getStartPhone());
                    } else {
                        Toast.makeText(getContext(), "未获取到手机号！", Toast.LENGTH_SHORT).show();
                    }
                }
                dialog1.dismiss();
            }).setTitle("提示").setPositiveButton("拨打").setNegativeButton("取消");
            dialog.show();

        }
    };


    /**
     * 拒单原因弹窗
     */
    private RefusePopupView popupView1 = null;

    /**
     * One-based page index; getData sends it as is.
     */
    int page = 1;

    /**
     * Page size sent with each request, and also the threshold that decides whether load-more
     * stays enabled.
     */
    private int pageCount = 20;

    /**
     * The order-number and time filters stay null until a 10020 event supplies them, and then
     * persist across reloads.
     */
    private String mOrderNo = null;

    private Integer mStartTime = null;

    private Integer mEndTime = null;

    /**
     * Recomputed from state on every getData call.
     */
    private String mOrderStatus = null;

    /**
     * Set when the refusal popup opens, read when a reason is submitted, and cleared after a
     * successful refusal.
     */
    private String refuseOrderNo = null;
    //订单状态
    private int state = 0;

    /**
     * Submitting a reason sends the refusal for refuseOrderNo and closes the popup; remake only
     * closes it.
     */
    private RefusePopupView.IButtonControl screenControl1 = new RefusePopupView.IButtonControl() {
        @Override
        public void screen(String context) {
            myOrderPresenter.refuseMyOrder(refuseOrderNo, MySharedPreferences.getToken(), "2", context);
            if (popupView1 != null) {
                popupView1.dismiss();
            }
        }

        @Override
        public void remake() {
            if (popupView1 != null) {
                popupView1.dismiss();
            }
        }
    };

    MapPopupView mMapPpupView = null;
    /**
     * Each navigation choice launches the chosen map app with the destination and then closes the
     * popup.
     */
    private MapPopupView.IButtonControl screenControl = new MapPopupView.IButtonControl() {
        @Override
        public void baidu(double latitude, double longitude, String EndAddrName) {
            NavigationUtil.goToBaiduMap(getActivity(), latitude, longitude, EndAddrName);
            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }

        @Override
        public void gaode(double latitude, double longitude, String EndAddrName) {
            NavigationUtil.goToGaodeMap(getActivity(), latitude, longitude, EndAddrName);
            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }

        @Override
        public void tencent(double latitude, double longitude, String EndAddrName) {
            NavigationUtil.goToTencentMap(getActivity(), latitude, longitude, EndAddrName);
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    /**
     * Reads state from the arguments, falling back to the current field value. It builds the
     * adapter before the presenters and registers for EventBus, which onDestroy undoes.
     */
    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            state = getArguments().getInt("state", state);
        }
        initAdapter();
        this.myOrderListPresenter = new MyOrderListPresenter(getActivity());
        this.myOrderListPresenter.attachView(this);
        this.myOrderListPresenter.initData();

        this.myOrderPresenter = new MyOrderPresenter(getActivity());
        this.myOrderPresenter.attachView(this);
        this.myOrderPresenter.initData();
    }

    /**
     * Reloads the first page whenever the fragment resumes, so returning from the detail or
     * loading screens shows fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getData();
    }

    /**
     * Maps state to the status filter: 0 sends null, 1 to 3 send the same digit, and 4 sends the
     * list "4,6,7,9". Any other value leaves the previous filter unchanged. For example, state 2
     * sends "2".
     */
    final void getData() {
        if (state == 0) {
            mOrderStatus = null;
        } else if (state == 1) {
            mOrderStatus = "1";
        } else if (state == 2) {
            mOrderStatus = "2";
        } else if (state == 3) {
            mOrderStatus = "3";
        } else if (state == 4) {
            mOrderStatus = "4,6,7,9";
        }
        // Sends the same constant "2" that the accept and refuse calls use.
        this.myOrderListPresenter.myOrderList(MySharedPreferences.getToken(), "2", mOrderNo, mStartTime, mEndTime, mOrderStatus, page, pageCount);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyOrder.setLayoutManager(manager);
        rvMyOrder.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        rvMyOrder.setLoadingMoreProgressStyle(0);
        rvMyOrder.setLoadingMoreEnabled(true);
        rvMyOrder.setPullRefreshEnabled(true);
        myOrderAdapter = new MyOrderAdapter(getActivity(), orderControl);
        rvMyOrder.setAdapter(myOrderAdapter);
        //点击Item
        myOrderAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<TranslateOrder.ListBean>) (view, data, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("Bundle_Order_Number", data.getOrderNumber());
            GlobalUtil.startActivity(getActivity(), MyOrderDetailsActivity.class, bundle);
        });
        rvMyOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After delayMillis it resets to page 1 and reloads. refreshComplete runs right
                // after the request is issued, not when the response arrives.
                new Handler().postDelayed(() -> {
                    page = 1;
                    getData();
                    rvMyOrder.refreshComplete();
                }, delayMillis);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request, so the first load-more after a
                // refresh asks for page 2.
                new Handler().postDelayed(() -> {
                    page++;
                    getData();
                    rvMyOrder.loadMoreComplete();
                }, delayMillis);
            }
        });
    }

    /**
     * 我的订单返回数据
     */
    @Override
    public void onGetMyOrderListSuccess(TranslateOrder order) {
        //每页显示条数少于查询条数 禁止加载更多
        if (order.getTotal() < pageCount) {
            rvMyOrder.setLoadingMoreEnabled(false);
        } else {
            rvMyOrder.setLoadingMoreEnabled(true);
        }
        if (page == 1) {
            if (order.getList().isEmpty()) {
                no_order.setVisibility(View.VISIBLE);
            } else {
                no_order.setVisibility(View.GONE);
            }
            myOrderAdapter.setListAll(order.getList());
        } else {
            if (order.getList().isEmpty()) {
                toast("无更多数据");
            }
            myOrderAdapter.addItemsToLast(order.getList());
        }
    }

    /**
     * 拒单
     */
    private void operationRejection(TranslateOrder.ListBean order) {
        MySharedPreferences.getLocationLon();
        MySharedPreferences.getLocationLat();
        MySharedPreferences.getLocationAddr();
        refuseOrderNo = order.getOrderNumber();
        showRefusePopupView();
    }

    /**
     * 判断GPS
     */
    private boolean openGPSSet() {
        if (SettingUtils.checkGpsIsOpen(getActivity())) {
            return true;
        }
        new android.app.AlertDialog.Builder(getActivity()).setTitle("未开启GPS").setMessage("监测到您未开启GPS，为获取您的定位信息，需要您手动开启GPS，否则不能接单！").setNegativeButton("取消", (DialogInterface dialog, int which) -> dialog.dismiss()).setPositiveButton("前去开启", (DialogInterface dialog, int which) -> {
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), MainActivity.GPS_REQUEST_CODE);
            dialog.dismiss();
        }).setCancelable(false).show();
        return false;
    }


    /**
     * 接单 装车 到达
     */
    private void operationWaybill(TranslateOrder.ListBean order) {
        MySharedPreferences.getLocationLon();
        MySharedPreferences.getLocationLat();
        MySharedPreferences.getLocationAddr();
        int orderStatus = order.getOrderStatus();
        //接单
        if (orderStatus == 1) {
            // The dialog message is the route, for example "startCity startCounty → endCity
            // endCounty".
            new CommomDialog(getActivity(), R.style.CommomDialog, order.getStartCityName() + " " + order.getStartCountyName() + " → " + order.getEndCityName() + " " + order.getEndCountyName(), (Dialog dialog, boolean confirm) -> {
                if (confirm) {
                    this.myOrderPresenter.orderMyOrder(order.getOrderNumber(), MySharedPreferences.getToken(), "2");
                }
                dialog.dismiss();
            }).setTitle("接单确认").setPositiveButton("确认接单").setNegativeButton("取消").show();
        } else if (orderStatus == 2) {//装车
            new CommomDialog(getActivity(), R.style.CommomDialog, "确定装车吗？", (Dialog dialog, boolean confirm) -> {
                if (confirm) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Bundle_Translate_Order", order);
                    GlobalUtil.startActivity(getActivity(), LoadingOwnVehicleDialog.class, bundle);
                }
                dialog.dismiss();
            }).setTitle("提示").setPositiveButton("确定").setNegativeButton("取消").show();
        } else if (orderStatus == 3) {//卸货
            new CommomDialog(getActivity(), R.style.CommomDialog, "确定到达吗？", (Dialog dialog, boolean confirm) -> {
                if (confirm) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Bundle_Translate_Order", order);
                    GlobalUtil.startActivity(getActivity(), UnloadOwnVehiclerDialog.class, bundle);
                }
                dialog.dismiss();
            }).setTitle("提示").setPositiveButton("确定").setNegativeButton("取消").show();
        }
    }

    /**
     * Without the CALL_PHONE permission, this only requests it with request code 99 and returns,
     * so no call is placed on that tap.
     */
    @SuppressLint("MissingPermission")
    private void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        // 检查是否获得了权限（Android6.0运行时权限）
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 99);
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onError(String msg) {

    }

    /**
     * Undoes the EventBus registration from initEventAndData, then stops and detaches both
     * presenters.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        this.myOrderListPresenter.onStop();
        this.myOrderListPresenter.detachView();

        this.myOrderPresenter.onStop();
        this.myOrderPresenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 拒单原因
     */
    private void showRefusePopupView() {
        if (popupView1 == null) {
            popupView1 = (RefusePopupView) new XPopup.Builder(getActivity()).autoOpenSoftInput(false).moveUpToKeyboard(false).setPopupCallback(new SimpleCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onDismiss() {
                }
            }).asCustom(new RefusePopupView(getActivity(), screenControl1));
        }
        popupView1.show();
    }

    @Override
    public void onUnLoadSuccess() {

    }

    @Override
    public void onLoadSuccess() {

    }

    /**
     * 接单成功
     */
    @Override
    public void onOrderSuccess() {
        toast("接单成功");
        page = 1;
        getData();
    }

    /**
     * 拒单成功
     */
    @Override
    public void onRefuseSuccess() {
        toast("拒单成功");
        refuseOrderNo = null;
        page = 1;
        getData();
    }

    /**
     * Clearing the field first means the popup is rebuilt on every call, so it always carries the
     * coordinates and address of the tapped order.
     */
    private void showMapPopupView(double latitude, double longitude, String EndAddrName) {
        mMapPpupView = null;
        if (mMapPpupView == null) {
            mMapPpupView = (MapPopupView) new XPopup.Builder(getActivity()).autoOpenSoftInput(false).moveUpToKeyboard(false).setPopupCallback(new SimpleCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onDismiss() {
                }
            }).asCustom(new MapPopupView(getActivity(), screenControl, latitude, longitude, EndAddrName));
        }
        mMapPpupView.show();
    }


    /**
     * EventBus接收
     */
    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        String message = messageEvent.getMsg();
        new EventBusJsonTools().setEventData(this, message);
    }

    /**
     * 解析后的json字符串code码 data数据
     */
    @Override
    public void eventData(int code, String data) {
        if (code == 10012 && Integer.parseInt(data) == 1) {
            new Handler().postDelayed(() -> {
            }, 500);
        }
        if (code == 10018 && state == Integer.parseInt(data)) {
            page = 1;
            getData();
        }
        if (code == 10020) {
            OrderScreen orderScreen = new OrderScreen();
            orderScreen = new Gson().fromJson(data, OrderScreen.class);
            mOrderNo = orderScreen.getmOrderNo();
            mStartTime = orderScreen.getmStartTime();
            mEndTime = orderScreen.getmEndTime();
            page = 1;
            getData();
        }
    }
}
