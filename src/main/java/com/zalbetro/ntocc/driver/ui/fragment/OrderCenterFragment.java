/*
 * Shows the driver's waybills as a paged, pull-to-refresh list for one status tab, and sends each
 * row's buttons to accept, reject, load or unload, navigation, phone, edit, photo, guide and
 * cancel flows. initEventAndData registers with EventBus, reads the tab state from the arguments,
 * builds the adapter and attaches four presenters. getData turns state and the filter fields into
 * a list request, and onGetTranslateOrderListSuccess replaces or appends adapter rows depending on
 * page. Success callbacks and bus events reset page to 1 and reload. onDestroy unregisters and
 * stops and detaches the same four presenters, so initEventAndData must have run before it.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.TestService;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.CancelSubmit;
import com.zalbetro.ntocc.driver.service.bean2.Guide;
import com.zalbetro.ntocc.driver.service.bean2.OrderScreen;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.service.contract.EventCallBack;
import com.zalbetro.ntocc.driver.service.contract2.CancelSubmitDetailContract;
import com.zalbetro.ntocc.driver.service.contract2.GetGuideContract;
import com.zalbetro.ntocc.driver.service.contract2.TranslateOrderContract;
import com.zalbetro.ntocc.driver.service.contract2.TranslateOrderListContract;
import com.zalbetro.ntocc.driver.service.presenter.EventBusJsonTools;
import com.zalbetro.ntocc.driver.service.presenter2.CancelSubmitDetailPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.GetGuidePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.TranslateOrderListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.TranslateOrderPresenter;
import com.zalbetro.ntocc.driver.ui.activity.DefinedActivity;
import com.zalbetro.ntocc.driver.ui.activity.LoadPicActivity;
import com.zalbetro.ntocc.driver.ui.activity.OrderCenterDetailsActivity;
import com.zalbetro.ntocc.driver.ui.activity.WebModuleAvtivity;
import com.zalbetro.ntocc.driver.ui.adapter.TranslateOrderAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MapPopupView;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.RefusePopupView;
import com.zalbetro.ntocc.driver.ui.widget.CancelFailReasonDialog;
import com.zalbetro.ntocc.driver.ui.widget.CancelSubmitDialog;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.ui.widget.LoadingVehicleDialog;
import com.zalbetro.ntocc.driver.ui.widget.OrderEditDialog;
import com.zalbetro.ntocc.driver.ui.widget.PermissionDialog;
import com.zalbetro.ntocc.driver.ui.widget.TranslateDialog;
import com.zalbetro.ntocc.driver.ui.widget.UnloadVehiclerDialog;
import com.zalbetro.ntocc.driver.utils.DynamicPermissionUtils;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.NavigationUtil;
import com.zalbetro.ntocc.driver.utils.SettingUtils;
import com.zalbetro.ntocc.driver.utils.SnackBarUtil;
import com.zalbetro.ntocc.driver.utils.Util;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 运单中心
 */
public class OrderCenterFragment extends BaseMvpFragment implements TranslateOrderListContract.View,
        TranslateOrderContract.View, EventCallBack, CancelSubmitDetailContract.View, GetGuideContract.View {
    @BindView(R.id.conduct_bulk_receipt_recyclerView)
    XRecyclerView conduct_bulk_receipt_recyclerView;
    @BindView(R.id.no_order)
    LinearLayout no_order;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * The adapter and the four presenters stay null until initEventAndData assigns them, and
     * onDestroy stops and detaches each presenter.
     */
    TranslateOrderAdapter translateOrderAdapter = null;
    TranslateOrderListPresenter translateOrderListPresenter = null;
    TranslateOrderPresenter translateOrderPresenter = null;
    CancelSubmitDetailPresenter cancelSubmitDetailPresenter = null;
    GetGuidePresenter getGuidePresenter = null;
    private RefusePopupView popupView1 = null;
    /**
     * One-based page index for the list request. Refreshes reset it to 1 and load-more increments
     * it, and onGetTranslateOrderListSuccess checks page == 1 to choose between replacing and
     * appending rows.
     */
    int page = 1;
    /**
     * Page size sent with every request. It is also compared with the returned total to switch
     * load-more on or off.
     */
    private int pageCount = 20;
    /**
     * The order number and time bounds start as null and change only through eventData type 10019.
     * Every list request passes them unchanged.
     */
    private String mOrderNo = null;
    private Integer mStartTime = null;
    private Integer mEndTime = null;
    /**
     * Recomputed from state at the start of each getData call.
     */
    private String mOrderStatus = null;
    /**
     * Set by operationRejection and read when the reason popup submits, so the popup acts on the
     * order whose reject button was pressed last. onRefuseSuccess clears it.
     */
    private String refuseOrderNo = null;

    /**
     * Tab index. It selects the status filter in getData, limits which 10017 events reload this
     * fragment, and only tab 0 updates the stored location order number.
     */
    private int state = 0;

    /**
     * The adapter calls this with an action code and the row's bean. 12001 goes to
     * operationWaybill, 12002 to operationRejection, 12006 to the camera flow, 12008 and 12009 to
     * guide requests of type 1 and 2, and 12010 to the cancel-detail request. Any other code does
     * nothing.
     */
    private TranslateOrderAdapter.IButtonControl orderControl = (code, bean) -> {
        if (code == 12001)

            operationWaybill(bean);
        else if (code == 12006){
            // The camera permission is requested first. On grant, DefinedActivity is started from
            // the host activity with request code 1, so the result is delivered to the activity
            // rather than to this fragment.
            DynamicPermissionUtils.requestPermissions(OrderCenterFragment.this.getActivity(),
                    new String[]{Manifest.permission.CAMERA}, 1, new DynamicPermissionUtils.OnPermissionListener() {
                                             @Override
                                             public void onPermissionGranted() {
                                             Intent intent = new Intent(getActivity(), DefinedActivity.class);
                                             OrderCenterFragment.this.getActivity().startActivityForResult(intent, 1);
                                             }

                                             @Override
                                             public void onPermissionDenied() {
                                                 // When the camera permission is refused,
                                                 // PermissionDialog opens with dialog type 3.
                                                 Bundle bundle = new Bundle();
                                                 bundle.putInt("Bundle_Dialog_Type", 3);
                                                 GlobalUtil.startActivity(getActivity(),
                                                         PermissionDialog.class, bundle);
                                             }
                                         });
        } else if (code == 12002)
            operationRejection(bean);
        else if (code == 12003) { //导航
            // With GPS off, PermissionDialog type 2 opens and navigation stops. Otherwise the
            // chooser receives the end coordinates and an address that joins the province, city
            // and county names with no separator.
            if (!SettingUtils.checkGpsIsOpen(getActivity())) {
                Bundle bundle = new Bundle();
                bundle.putInt("Bundle_Dialog_Type", 2);
                GlobalUtil.startActivity(getActivity(), PermissionDialog.class, bundle);
                return;
            }
            showMapPopupView(bean.getEndLat(), bean.getEndLng(), bean.getEndProvinceName() + bean.getEndCityName() + bean.getEndCountyName());
        }
        else if (code == 12004) { //拨打电话
            // The number is dialled only if the user confirms and the start phone is not empty.
            // The dialog is dismissed in every case.
            new CommomDialog(getContext(), R.style.CommomDialog,
                    "拨打该电话吗？",
                    (dialog, confirm) -> {
                        if (confirm){
                            if (!TextUtils.isEmpty(bean.getStartPhone())) {
                                callPhone(bean.getStartPhone());
                            } else {
                                Toast.makeText(getContext(), "未获取到手机号！", Toast.LENGTH_SHORT).show();
                            }
                        }
                        dialog.dismiss();
                    }).setTitle("提示").setPositiveButton("拨打").setNegativeButton("取消").show();
        }
        else if (code == 12005) { //修改运单
            Bundle bundle = new Bundle();
            // The whole row bean is passed to the edit dialog as a Serializable.
            bundle.putSerializable("Bundle_Translate_Order", bean);
            GlobalUtil.startActivity(getActivity(), OrderEditDialog.class, bundle);
        }
        else if (code == 12007) { //装货图片
            Bundle bundle = new Bundle();
            bundle.putString("Bundle_Order_File_Number", bean.getOrderNumber());
            bundle.putString("Bundle_Order_File_Type", "load");
            GlobalUtil.startActivity(getActivity(), LoadPicActivity.class, bundle);
        }
        else if (code == 12008) { //装货指引
            // Type 1 makes onGetGuideSuccess open the load URL; type 2 on the next branch opens
            // the unload URL.
            getGuidePresenter.getGuide(bean.getOrderNumber(), MySharedPreferences.getToken(), "2", 1);

        } else if (code == 12009) { //卸货指引
            getGuidePresenter.getGuide(bean.getOrderNumber(), MySharedPreferences.getToken(), "2", 2);
        } else if (code == 12010) { //取消订单
            // onGetCancelSubmitDetailSuccess receives the answer and chooses between a
            // pending-review toast, the failure reason dialog and a new cancel dialog.
            cancelSubmitDetailPresenter.getCancelSubmitDetail(MySharedPreferences.getToken(), "2", bean.getOrderNumber());
        }
    };

    /**
     * Coarse and fine location. Both must be granted before the load or unload dialog opens
     * directly; otherwise requestPermissions asks for them.
     */
    private final String basicPerms[] = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private int launchMode = -1;  //0 申请权限

    public OrderCenterFragment() {

    }

    /**
     * The state is stored both in the field and in the arguments. initEventAndData reads it back
     * from the arguments, using the field as the default, so a fragment rebuilt from its arguments
     * keeps its tab.
     */
    public static OrderCenterFragment newInstance(int state) {
        OrderCenterFragment instance = new OrderCenterFragment();
        instance.state = state;
        Bundle args = new Bundle();
        args.putInt("state", state);
        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private boolean isVisible = false;
    /**
     * Records the visibility hint. onResume and event 10012 reload only while it is true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bulk_conduct_receipt;
    }

    @Override
    protected void initEventAndData() {
        // Balanced by the unregister in onDestroy. Without it, onEventMainThread would receive no
        // MessageEvent.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            state = getArguments().getInt("state", state);
        }

        // The adapter is set up before the presenters so the list can take rows as soon as the
        // first response arrives.
        initAdapter();
        translateOrderListPresenter = new TranslateOrderListPresenter(getActivity());
        translateOrderListPresenter.attachView(this);
        translateOrderListPresenter.initData();

        translateOrderPresenter = new TranslateOrderPresenter(getActivity());
        translateOrderPresenter.attachView(this);
        translateOrderPresenter.initData();

        cancelSubmitDetailPresenter = new CancelSubmitDetailPresenter(getActivity());
        cancelSubmitDetailPresenter.attachView(this);
        cancelSubmitDetailPresenter.initData();

        getGuidePresenter = new GetGuidePresenter(getActivity());
        getGuidePresenter.attachView(this);
        getGuidePresenter.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume while visible, which replaces the list rather than
        // appending to it.
        if(isVisible) {
            page = 1;
            getData();
        }
     }

    /**
     * Maps the tab to a status filter. 0 gives null, 1 to 3 give "1" to "3", and 4 gives
     * "4,6,7,9". Any other state leaves the previous mOrderStatus in place.
     */
    final void getData() {
        if(state==0)
            mOrderStatus  = null;
        else if(state== 1)
            mOrderStatus  = "1";
        else if(state==2)
            mOrderStatus  = "2";
        else if(state==3)
            mOrderStatus  = "3";
        else if(state==4)
            mOrderStatus  = "4,6,7,9";

        translateOrderListPresenter.translateOrderList(MySharedPreferences.getToken(), "2",
                mOrderNo, mStartTime, mEndTime, mOrderStatus, page, pageCount);
    }


    /**
     * 初始化列表adapter
     */
    private void initAdapter() {
        // Vertical list. Pull-to-refresh and load-more both start enabled, and each list result
        // then turns load-more on or off.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        conduct_bulk_receipt_recyclerView.setLayoutManager(manager);
        conduct_bulk_receipt_recyclerView.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        conduct_bulk_receipt_recyclerView.setLoadingMoreProgressStyle(0);
        conduct_bulk_receipt_recyclerView.setLoadingMoreEnabled(true);
        conduct_bulk_receipt_recyclerView.setPullRefreshEnabled(true);

        translateOrderAdapter = new TranslateOrderAdapter(getActivity(), orderControl);
        conduct_bulk_receipt_recyclerView.setAdapter(translateOrderAdapter);

        // Tapping a row opens the details screen with only that row's order number.
        translateOrderAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<TranslateOrder.ListBean>) (itemView, data,
                                                                                                                            position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("Bundle_Order_Number", data.getOrderNumber());
            GlobalUtil.startActivity(getActivity(), OrderCenterDetailsActivity.class, bundle);
        });

        // Both gestures act after delayMillis. The indicator is stopped as soon as the request is
        // issued, not when the response arrives. For example, a refresh followed by two load-mores
        // requests page 3 with size 20.
        conduct_bulk_receipt_recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    page = 1;
                    getData();

                    conduct_bulk_receipt_recyclerView.refreshComplete();
                }, delayMillis);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    page++;
                    getData();

                    conduct_bulk_receipt_recyclerView.loadMoreComplete();
                }, delayMillis);
            }
        });
    }

    @Override
    public void onGetTranslateOrderListSuccess(TranslateOrder order) {
        // A total under pageCount switches off load-more. Otherwise it is switched back on, so a
        // later larger result re-enables it.
        if (order.getTotal() < pageCount){
            conduct_bulk_receipt_recyclerView.setLoadingMoreEnabled(false);
        }else {
            conduct_bulk_receipt_recyclerView.setLoadingMoreEnabled(true);
        }
        // Page 1 means a refresh or reload, so the adapter contents are replaced. Later pages are
        // appended.
        if (page == 1) {
            // refresh
            if (order.getList().isEmpty()) {
                // An empty first page shows the no_order placeholder. setListAll below still runs
                // with the empty list, so the old rows are cleared.
                no_order.setVisibility(View.VISIBLE);
            } else {
                no_order.setVisibility(View.GONE);

                // On tab 0, only the first row is checked. If its status is 3, its order number is
                // stored under SPLocationOrderNo; otherwise TestService is stopped if it is
                // running.
                if(state==0) {
                    if (order.getList().get(0).getOrderStatus() == 3) { //运输中的，记录定位用的运单号
                        MySharedPreferences.put("SPLocationOrderNo", order.getList().get(0).getOrderNumber());
                    } else {
                        if (Util.isWorked(getActivity(), "TestService")) {  //停止后台服务
                            getActivity().stopService(new Intent(getActivity(), TestService.class));
                        }
                    }
                }
            }

            translateOrderAdapter.setListAll(order.getList());
            translateOrderAdapter.notifyDataSetChanged();
        } else {
            // load more
            if (order.getList().isEmpty()) {
                // An empty later page only shows a toast. Appending the empty list leaves the rows
                // as they are.
                toast("无更多数据");
            }
            translateOrderAdapter.addItemsToLast(order.getList());
        }
    }

    // 拒单按钮
    private void operationRejection(TranslateOrder.ListBean bean) {
        MySharedPreferences.getLocationLon(); //经度
        MySharedPreferences.getLocationLat(); //纬度
        MySharedPreferences.getLocationAddr(); //地址
        // Remembers which order is being rejected. The reason is entered in the popup, and the
        // request is sent from screenControl1.
        refuseOrderNo = bean.getOrderNumber();
        showRefusePopupView();
    }

    /**
     * Returns true when GPS is already on. Otherwise it shows a dialog that cannot be cancelled
     * and returns false; the dialog's positive button opens the location settings with
     * MainActivity.GPS_REQUEST_CODE.
     */
    private boolean openGPSSet() {
        if (!SettingUtils.checkGpsIsOpen(getActivity())) {
            new AlertDialog.Builder(getActivity()).setTitle("未开启GPS")
                    .setMessage("监测到您未开启GPS，为获取您的定位信息，需要您手动开启GPS，否则不能接单！").setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    }).setPositiveButton("前去开启", (dialog, which) -> {
                startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), MainActivity.GPS_REQUEST_CODE);
                dialog.dismiss();
            }).setCancelable(false).show();
            return false;

        }
        return true;
    }

    // 运单操作按钮
    private void operationWaybill(TranslateOrder.ListBean bean) {
        MySharedPreferences.getLocationLon(); //经度
        MySharedPreferences.getLocationLat(); //纬度
        MySharedPreferences.getLocationAddr(); //地址

        // Status 1 asks for confirmation before accepting. Statuses 2 and 3 check GPS and then
        // location permission before opening the loading or unloading dialog. Any other status
        // does nothing.
        int orderStatus = bean.getOrderStatus();
        if (orderStatus == 1) { //未接单
            // Only which == 1 sends the accept request. onOrderSuccess then reloads page 1.
            new TranslateDialog(getActivity(), R.style.CommomDialog, (dialog1, which) -> {
                //which为按钮状态 1为确认
                if (which == 1) {
                    //接单
                    translateOrderPresenter.orderTranslateOrder(bean.getOrderNumber(), MySharedPreferences.getToken(), "2");
                }
            }).show();
        } else if (orderStatus == 2) { //已接单
            if (!SettingUtils.checkGpsIsOpen(getActivity())) {
                Bundle bundle = new Bundle();
                bundle.putInt("Bundle_Dialog_Type", 2);
                GlobalUtil.startActivity(getActivity(), PermissionDialog.class, bundle);
                return;
            }
            // If permissions are missing, requestPermissions opens the same dialog once they are
            // granted.
            if (EasyPermissions.hasPermissions(getActivity(), basicPerms)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("Bundle_Translate_Order", bean);
                GlobalUtil.startActivity(getActivity(), LoadingVehicleDialog.class, bundle);
            } else {
                requestPermissions(bean);
            }
        } else if (orderStatus == 3) { //运输中
            if (!SettingUtils.checkGpsIsOpen(getActivity())) {
                Bundle bundle = new Bundle();
                bundle.putInt("Bundle_Dialog_Type", 2);
                GlobalUtil.startActivity(getActivity(), PermissionDialog.class, bundle);
                return;
            }
            if (EasyPermissions.hasPermissions(getActivity(), basicPerms)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("Bundle_Translate_Order", bean);
                GlobalUtil.startActivity(getActivity(), UnloadVehiclerDialog.class, bundle);
            } else {
                requestPermissions(bean);
            }
        }
    }

    /**
     * 获取gps、后台定位位置信息权限
     */
    public void requestPermissions(TranslateOrder.ListBean translateOrder) {
        // Shows an explanation snackbar before the system prompt appears.
        SnackBarUtil.show(getActivity(), rl, 0,
                "位置服务权限使用说明：", "为您提供最新货源、运输追踪等功能。");
        // A one-element array lets the anonymous listener change the guard. Whichever callback
        // runs first sets it to 1, so any later granted or denied callback on this listener is
        // ignored.
        int[] count = {0}; //防止重复执行
        DynamicPermissionUtils.requestPermissions(getActivity(), basicPerms, 1, new DynamicPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (count[0] == 0) {
                    count[0] = 1;
                    //权限申请成功
                    Log.d("lxb", "onPermissionGranted: ");
                    //安卓10起后台定位需单独申请
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Asked through the activity with request code 101, so that result goes to
                        // the activity's callback.
                        ActivityCompat.requestPermissions(getActivity(), new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 101);
                    } else {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
                    }

                    // The dialog that matches the order status opens right away, without waiting
                    // for the code 101 result.
                    if (translateOrder.getOrderStatus() == 2) { //已接单
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Bundle_Translate_Order", translateOrder);
                        GlobalUtil.startActivity(getActivity(), LoadingVehicleDialog.class, bundle);
                    } else if (translateOrder.getOrderStatus() == 3) {  //运输中
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Bundle_Translate_Order", translateOrder);
                        GlobalUtil.startActivity(getActivity(), UnloadVehiclerDialog.class, bundle);
                    }
                }
            }

            @Override
            public void onPermissionDenied() {
                if (count[0] == 0) {
                    count[0] = 1;
                    //权限申请失败
                    Log.d("lxb", "onPermissionDenied: ");
                    // PermissionDialog type 1 opens only when neither location permission shows a
                    // rationale. Otherwise the denial is only logged.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        //已经禁止提示了
                        Bundle bundle = new Bundle();
                        bundle.putInt("Bundle_Dialog_Type", 1);
                        GlobalUtil.startActivity(getActivity(), PermissionDialog.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes every result on to DynamicPermissionUtils, the helper whose OnPermissionListener
        // callbacks this class registers.
        DynamicPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * ACTION_CALL needs CALL_PHONE. Without it, the permission is requested and the call is made
     * in the granted callback, and the early return keeps it from being made twice. With the
     * permission, the call is made at once.
     */
    private void callPhone(String phone) {
        Intent localIntent = new Intent(Intent.ACTION_CALL);
        localIntent.setData(Uri.parse("tel:" + phone));
        //检查电话权限
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            DynamicPermissionUtils.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CALL_PHONE}, 1, new DynamicPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            startActivity(localIntent);
                        }

                        @Override
                        public void onPermissionDenied() {
                            Toast.makeText(getContext(), "未获取拨打电话权限！", Toast.LENGTH_SHORT).show();
                        }
                    });
            return;
        }
        startActivity(localIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery before the presenters are released, then stops and detaches each
        // presenter created in initEventAndData.
        EventBus.getDefault().unregister(this);
        translateOrderListPresenter.onStop();
        translateOrderListPresenter.detachView();
        translateOrderPresenter.onStop();
        translateOrderPresenter.detachView();
        cancelSubmitDetailPresenter.onStop();
        cancelSubmitDetailPresenter.detachView();
        getGuidePresenter.onStop();
        getGuidePresenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 拒单弹窗（输入拒单理由）
    private void showRefusePopupView() {
        // The reject popup is built once and reused. It reads refuseOrderNo only when submitted,
        // so reuse still targets the current order.
        if (null == popupView1) {
            popupView1 = (RefusePopupView) new XPopup.Builder(getActivity())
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
                    .asCustom(new RefusePopupView(getActivity(), screenControl1));
        }
        popupView1.show();
    }
    // 拒单理由弹窗
    private RefusePopupView.IButtonControl screenControl1 = new RefusePopupView.IButtonControl() {
        @Override
        public void screen(String refuse) {
            translateOrderPresenter.refuseTranslateOrder(refuseOrderNo, MySharedPreferences.getToken(), "2", refuse);
            if (popupView1 != null)
                popupView1.dismiss();
        }
        @Override
        public void remake() {
            if (popupView1 != null) {
                popupView1.dismiss();
            }
        }
    };

    // 接单成功回调
    @Override
    public void onOrderSuccess() {
        // Accepting changes the order's status, so the list reloads from page 1.
        toast("接单成功");
        page = 1;
        getData();
    }
    // 取消订单成功回调
    @Override
    public void onRefuseSuccess() {
        toast("取消成功");
        // Clears the stored order so the next rejection starts from a fresh selection.
        refuseOrderNo = null;
        page = 1;
        getData();
    }

    /**
     * Both error callbacks show nothing to the user.
     */
    @Override
    public void onError(String code) {
    }
    @Override
    public void onError() {
    }
    // 装货成功回调
    @Override
    public void onLoadSuccess() {

    }
    // 卸货成功回调
    @Override
    public void onUnLoadSuccess() {
    }
    // 修改载货量成功回调
    @Override
    public void onEditOrderQtySuccess() {

    }

    /**
     * Type 1 selects the load URL and any other type the unload URL. An empty URL opens nothing.
     */
    @Override
    public void onGetGuideSuccess(Guide guide, int type) {
        String loadUrl;
        if (type == 1)
            loadUrl = guide.getLoadUrl();
        else
            loadUrl = guide.getUnloadUrl();

        if(!TextUtils.isEmpty(loadUrl)){
            Bundle bundle = new Bundle();
            bundle.putString("Bundle_WEB_URL", loadUrl);
            GlobalUtil.startActivity(getActivity(), WebModuleAvtivity.class, bundle);
        }
    }

    /**
     * A null detail means no cancel request exists, so the cancel dialog opens with the order
     * number. Status 2 shows a pending toast and status 11 shows the failure reason; other
     * statuses do nothing, and any exception in these steps is caught and dropped.
     */
    @Override
    public void onGetCancelSubmitDetailSuccess(CancelSubmit cancelSubmit, String orderNo) {
        try {
            if (cancelSubmit != null) {
                if (cancelSubmit.getStatus() == 2) {  // 待审核
                    toast("申请取消待审核");
                } else if (cancelSubmit.getStatus() == 11) { // 展示取消失败原因
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Bundle_Cancel_Submit_Detail", cancelSubmit);
                    GlobalUtil.startActivity(getActivity(), CancelFailReasonDialog.class, bundle);
                }
            } else { //没有申请记录
                Bundle bundle = new Bundle();
                bundle.putString("Bundle_Order_Number", orderNo);
                GlobalUtil.startActivity(getActivity(), CancelSubmitDialog.class, bundle);
            }
        }catch (Exception e){

        }
    }

    /**
     * Each navigation choice passes the coordinates and address to NavigationUtil and then
     * dismisses the popup. cancel only dismisses it.
     */
    private MapPopupView.IButtonControl screenControl = new MapPopupView.IButtonControl() {
        @Override
        public void baidu(double lat, double lng, String address) {
            NavigationUtil.goToBaiduMap(getActivity(), lat, lng, address);
            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }
        @Override
        public void gaode(double lat, double lng, String address) {
            NavigationUtil.goToGaodeMap(getActivity(), lat, lng, address);
            if (mMapPpupView != null) {
                mMapPpupView.dismiss();
            }
        }
        @Override
        public void tencent(double lat, double lng, String address) {
            NavigationUtil.goToTencentMap(getActivity(), lat, lng, address);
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

    MapPopupView mMapPpupView = null;
    /**
     * A new popup is built on each call because MapPopupView takes the destination in its
     * constructor.
     */
    private void showMapPopupView(double lat, double lng, String address) {
        mMapPpupView = null;
        if (null == mMapPpupView) {
            mMapPpupView = (MapPopupView) new XPopup.Builder(getActivity())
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
                    .asCustom(new MapPopupView(getActivity(), screenControl, lat, lng, address));
        }
        mMapPpupView.show();
    }

    /**
     * Hands the raw message and this EventCallBack to EventBusJsonTools. eventData receives the
     * parsed type and data.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        String msg = event.getMsg();
        EventBusJsonTools ejt = new EventBusJsonTools();
        ejt.setEventData(this, msg);
    }

    @Override
    public void eventData(int type, String data) {
        // 10012 reloads only when data is 1 and the tab is visible. 10017 reloads only the tab
        // whose state equals data, so "2" refreshes just tab 2. Integer.parseInt throws on data
        // that is not a number.
        if(type == 10012 && Integer.parseInt(data)==1 && isVisible) {
            page = 1;
            getData();
        }else if (type == 10017 && state==Integer.parseInt(data)){ //运单数据刷新
            page = 1;
            getData();
        }else if (type == 10019){ //筛选条件
            OrderScreen screen = new OrderScreen();
            // Type 10019 carries an OrderScreen JSON. Its order number and time bounds replace the
            // filter fields, and the list reloads from page 1.
            screen = new Gson().fromJson(data, OrderScreen.class);
            mOrderNo = screen.getmOrderNo();
            mStartTime = screen.getmStartTime();
            mEndTime = screen.getmEndTime();
            page = 1;
            getData();
        }
    }
}
