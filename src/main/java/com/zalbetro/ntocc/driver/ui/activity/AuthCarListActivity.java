/*
 * Shows the driver's vehicles and lets them open a vehicle's details, re-certify it, make it the
 * default, delete it or add a new one. One presenter loads the list and the other sets the default
 * vehicle or deletes one. getData reloads the list on every onResume, on pull-to-refresh, after a
 * default or delete succeeds, and on event 10016 with value 1. Each reply lands in
 * onGetAutoAuthCarListSuccess, which stores it in autoAuthCarList, switches between the list and
 * the empty view, and fills the adapter. The click handlers look up rows by position in that
 * stored list, so they act on the latest reply. The EventBus registration made in initEventAndData
 * is undone in onDestroy.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;
import com.zalbetro.ntocc.driver.service.contract.EventCallBack;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthCarDefaultDelContract;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthCarListContract;
import com.zalbetro.ntocc.driver.service.presenter.EventBusJsonTools;
import com.zalbetro.ntocc.driver.service.presenter2.AutoAuthCarDefaultDelPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.AutoAuthCarListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.AuthCarListAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 车辆列表
 */
public class AuthCarListActivity extends BaseMvpActivity implements AutoAuthCarListContract.View, AutoAuthCarDefaultDelContract.View, EventCallBack {

    /**
     * Filled by AuthCarListActivity_ViewBinding from activity_auth_car_list. Clicks on black,
     * AddCar and add go to onViewClicked.
     */
    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.AddCar)
    Button AddCar;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.rlList)
    RelativeLayout rlList;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    /**
     * Stays null until initAdapter runs, and every reply is pushed into it.
     */
    AuthCarListAdapter authCarListAdapter = null;
    AutoAuthCarListPresenter autoAuthCarListPresenter = null;
    AutoAuthCarDefaultDelPresenter autoAuthCarDefaultDelPresenter = null;
    int page = 1, count = 1000;
    /**
     * Set to this in initEventAndData and used as the owner of the delete confirmation dialog.
     */
    Context context = null;
    /**
     * The adapter calls this for row buttons. Code 13002 opens AuthCarActivity with the vehicle ID
     * under SPAutoAuthCarRe. Code 13003 asks to make the vehicle the default, and
     * setCarDefaultSuccess then reloads. Any other code is ignored.
     */
    private AuthCarListAdapter.IButtonControl authCarListControl = (int code, AutoAuthCarList item) -> {
        if (code == 13002) {
            //重新认证车辆
            Bundle bundle = new Bundle();
            bundle.putString("SPAutoAuthCarRe", item.getVehicleId());//车辆信息ID
            GlobalUtil.startActivity(AuthCarListActivity.this, AuthCarActivity.class, bundle);
        } else if (code == 13003) {
            //设置默认车辆
            autoAuthCarDefaultDelPresenter.setCarDefault("2", MySharedPreferences.getToken(), item.getVehicleId());

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_car_list;
    }

    @Override
    protected void initEventAndData() {
        // Lets onEventMainThread receive MessageEvent posts. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        title.setText("我的车辆");
        context = this;
        // Both presenters are created and attached here because getData, the row callback and the
        // long-click dialog all call them.
        autoAuthCarListPresenter = new AutoAuthCarListPresenter(this);
        autoAuthCarListPresenter.attachView(this);
        autoAuthCarListPresenter.initData();

        //车辆删除，设置默认操作
        autoAuthCarDefaultDelPresenter = new AutoAuthCarDefaultDelPresenter(this);
        autoAuthCarDefaultDelPresenter.attachView(this);
        autoAuthCarDefaultDelPresenter.initData();
        // Runs after the presenters exist, since the adapter is handed authCarListControl, which
        // calls autoAuthCarDefaultDelPresenter.
        initAdapter();
    }

    @Override
    public void onError(String e) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means the list is current when the user returns from the add,
        // re-certify or detail screens.
        getData();
    }

    final void getData() {
        // Uses the same "2" and stored token as the default and delete calls. The reply arrives
        // through onGetAutoAuthCarListSuccess.
        autoAuthCarListPresenter.getAutoAuthCarList("2", MySharedPreferences.getToken(),null);
    }


    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setAutoMeasureEnabled(true);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(mLayoutManager);
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(this));
        xRecyclerView.setLoadingMoreProgressStyle(0);
        // Load-more is off and pull-refresh is on, so one request supplies the whole list.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(true);
        authCarListAdapter = new AuthCarListAdapter(this, authCarListControl);
        xRecyclerView.setAdapter(authCarListAdapter);
        // Looks the row up in autoAuthCarList by position rather than using data. Rows whose
        // status is "11" open nothing, and any other row opens AuthCarDetailActivity with its
        // vehicle ID.
        authCarListAdapter.setOnItemClickListener((View itemView, AutoAuthCarList data, int position) -> {
            //状态不为 11 时才可点击查看详情
            if (!autoAuthCarList.get(position).getVehicleStatus().equals("11")) {
                Bundle bundle = new Bundle();
                bundle.putString("SPAutoAuthCarDetail", autoAuthCarList.get(position).getVehicleId());
                GlobalUtil.startActivity(AuthCarListActivity.this, AuthCarDetailActivity.class, bundle);
            }
        });

        //长点击事件
        authCarListAdapter.setOnItemLongClickListener((view, data, position) -> {
            // Only rows with getIsDriver() == 1 offer deletion. Confirming calls deleteCar, and
            // deleteCarSuccess then reloads. The dialog is dismissed whether or not the user
            // confirms.
            if(autoAuthCarList.get(position).getIsDriver() == 1){
                new CommomDialog(context, R.style.CommomDialog, "删除车辆后，会解绑该车辆挂靠的车队", (dialog, confirm) -> {
                    if (confirm) {//删除
                        autoAuthCarDefaultDelPresenter.deleteCar("2", MySharedPreferences.getToken(), autoAuthCarList.get(position).getVehicleId());
                    }
                    dialog.dismiss();
                }).setTitle("提示").setPositiveButton("确定").setNegativeButton("取消").show();
            }

        });
        //设置刷新回调
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler is built on the main thread, so the delayed block runs there after
                // delayMillis.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    page = 1;
                    getData();
                    // The binding's unbind sets xRecyclerView to null, so the check skips the
                    // spinner call if that has happened before the delay ends.
                    if (xRecyclerView != null) {
                        // Stops the spinner as soon as the request is issued, not when the reply
                        // arrives.
                        xRecyclerView.refreshComplete();
                    }
                }, delayMillis);
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * AddCar and add both open AuthCarActivity without a bundle, so it starts a new vehicle
     * instead of re-certifying through SPAutoAuthCarRe.
     */
    @OnClick({R.id.AddCar, R.id.add, R.id.black})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.AddCar://添加车辆
                GlobalUtil.startActivity(this, AuthCarActivity.class);
                break;
            case R.id.add://添加车辆
                GlobalUtil.startActivity(this, AuthCarActivity.class);
                break;
            case R.id.black://返回
                finish();
                break;
        }
    }

    /**
     * Holds the latest reply. It is null before the first reply, and it can be null again after
     * one.
     */
    List<AutoAuthCarList> autoAuthCarList = null;

    @Override
    public void onGetAutoAuthCarListSuccess(List<AutoAuthCarList> autoAuthCarList) {
        // The reply is stored before the null check, so the click handlers always see exactly the
        // last reply.
        this.autoAuthCarList = autoAuthCarList;
        // A null reply shows the empty view but leaves the adapter untouched, so the old rows stay
        // inside the hidden list. An empty list also shows the empty view, but it clears the
        // adapter. A list of three cars shows the list with three rows.
        if (autoAuthCarList == null) {
            no_data.setVisibility(View.VISIBLE);
            rlList.setVisibility(View.GONE);
        } else {
            if (autoAuthCarList.size() > 0) {
                no_data.setVisibility(View.GONE);
                rlList.setVisibility(View.VISIBLE);
            } else {
                no_data.setVisibility(View.VISIBLE);
                rlList.setVisibility(View.GONE);
            }
            authCarListAdapter.setListAll(autoAuthCarList);
        }
    }

    @Override
    public void setCarDefaultSuccess() {
        // Reloads so the list reflects the new default.
        getData();
    }

    @Override
    public void deleteCarSuccess() {
        // Reloads so the deleted vehicle disappears.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //使用EventBus来触发事件
    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        String message = messageEvent.getMsg();
        //将数据统一处理
        new EventBusJsonTools().setEventData(this, message);
    }

    @Override
    public void eventData(int code, String data) {
        //收到事件 10016 且值为 1 时，延迟刷新列表
        if (code == 10016 && Integer.parseInt(data) == 1) {
            // Reloads the list 500 ms later on the main thread.
            new Handler().postDelayed(this::getData, 500);
        }
    }
}
