/*
 * Lists the driver's vehicles and lets the driver open a vehicle, add one, delete one, set one as
 * the default or start re-certification. DriverCarPresenter fetches vehicles and reports them
 * through onDriverCarListSuccess or onDriverCarSuccess. AutoAuthCarDefaultDelPresenter deletes a
 * vehicle or sets the default, and both of its success callbacks reload the list through getData.
 * The list is reloaded in onResume and on pull-to-refresh. autoAuthCarList keeps the latest
 * response because the row click handlers look vehicles up in it by position.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthCarDefaultDelContract;
import com.zalbetro.ntocc.driver.service.contract2.DriverCarContract;
import com.zalbetro.ntocc.driver.service.presenter2.AutoAuthCarDefaultDelPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.DriverCarPresenter;
import com.zalbetro.ntocc.driver.ui.activity.AuthCarActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthCarDetailActivity;
import com.zalbetro.ntocc.driver.ui.adapter.AuthCarListAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialogNew;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.List;

public class DriverCarListFragment extends BaseMvpFragment implements DriverCarContract.View, AutoAuthCarDefaultDelContract.View {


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
    @BindView(R.id.llAddCar)
    LinearLayout llAddCar;

    AuthCarListAdapter authCarListAdapter = null;
    DriverCarPresenter driverCarPresenter = null;
    AutoAuthCarDefaultDelPresenter autoAuthCarDefaultDelPresenter = null;
    /**
     * Null until the first response arrives; click handlers read it by adapter position, so it has
     * to match the rows the adapter shows.
     */
    List<AutoAuthCarList> autoAuthCarList = null;
    int page = 1;
    int count = 1000;
    Context context = null;

    /**
     * 实例化
     */
    public static DriverCarListFragment newInstance() {
        return new DriverCarListFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_car_list;
    }

    @Override
    protected void initEventAndData() {
        // Both presenters are attached here, before any request can be made from getData or the
        // row buttons.
        driverCarPresenter = new DriverCarPresenter(getContext());
        driverCarPresenter.attachView(this);
        driverCarPresenter.initData();

        autoAuthCarDefaultDelPresenter = new AutoAuthCarDefaultDelPresenter(getContext());
        autoAuthCarDefaultDelPresenter.attachView(this);
        autoAuthCarDefaultDelPresenter.initData();

        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the list when the driver comes back from the add, detail
        // or re-certification screens.
        getData();
    }

    // 获取车辆列表
    final void getData() {
        // Passes null where authCarListControl passes a vehicle id for the 13002 button.
        driverCarPresenter.getDriverCarList("2", MySharedPreferences.getToken(), 1, null);
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        xRecyclerView.setLoadingMoreProgressStyle(0);
        // Load-more is turned off, which matches the empty onLoadMore below.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(true);

        // authCarListControl is a field initialiser, so it is already set when the adapter
        // receives it here.
        authCarListAdapter = new AuthCarListAdapter(getActivity(), authCarListControl);
        xRecyclerView.setAdapter(authCarListAdapter);

        authCarListAdapter.setOnItemClickListener((view, bean, i) -> {
            // Vehicles whose status is "11" do not open; any other status opens
            // AuthCarDetailActivity with the vehicle id under "SPAutoAuthCarDetail".
            if (!autoAuthCarList.get(i).getVehicleStatus().equals("11")) {
                Bundle bundle = new Bundle();
                bundle.putString("SPAutoAuthCarDetail", autoAuthCarList.get(i).getVehicleId());
                GlobalUtil.startActivity(getActivity(), AuthCarDetailActivity.class, bundle);
            }
        });

        authCarListAdapter.setOnItemLongClickListener((view, bean, i) -> {
            // A long press asks for confirmation first; only a confirm sends deleteCar, whose
            // success reloads the list, and the dialog is closed either way.
            new CommomDialog(getActivity(), R.style.CommomDialog, "删除车辆后，会解绑该车辆挂靠的车队", (dialog, confirm) -> {
                if (confirm) {
                    autoAuthCarDefaultDelPresenter.deleteCar("2", MySharedPreferences.getToken(), autoAuthCarList.get(i).getVehicleId());
                }
                dialog.dismiss();
            }).setTitle("提示").setPositiveButton("确定").setNegativeButton("取消").show();

        });

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    page = 1;
                    getData();
                    if (xRecyclerView != null) {
                        // Refresh is marked finished right after the request is issued, not when
                        // the list arrives.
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
     * Errors are ignored, so a failed load or delete leaves the screen as it was.
     */
    @Override
    public void onError(String msg) {
    }

    /**
     * 设置默认车辆成功回调
     */
    @Override
    public void setCarDefaultSuccess() {
        // After a new default is set, the list is reloaded so the rows show the change.
        getData();
    }

    /**
     * 删除车辆成功回调
     */
    @Override
    public void deleteCarSuccess() {
        // After a delete, the list is reloaded so the removed vehicle disappears.
        getData();
    }

    /**
     * 获取车辆列表成功回调
     *
     * @param response 返回车辆结果
     */
    @Override
    public void onDriverCarListSuccess(List<AutoAuthCarList> response) {
        try {
            autoAuthCarList = response;
            // A null response shows the placeholder and hides the list and the add bar, but the
            // adapter keeps its previous rows.
            if (autoAuthCarList == null) {
                no_data.setVisibility(View.VISIBLE);
                xRecyclerView.setVisibility(View.GONE);
                llAddCar.setVisibility(View.GONE);
            } else {
                // A non-empty list shows the rows and the add bar, and an empty one shows the
                // placeholder; in both cases the list is passed to the adapter.
                if (autoAuthCarList.size() > 0) {
                    no_data.setVisibility(View.GONE);
                    xRecyclerView.setVisibility(View.VISIBLE);
                    llAddCar.setVisibility(View.VISIBLE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                    llAddCar.setVisibility(View.GONE);
                }
                authCarListAdapter.setListAll(autoAuthCarList);
            }
        } catch (Exception e) {

        }

    }

    /**
     * 获取车辆详情成功回调
     *
     * @param response 返回车辆结果
     */
    @Override
    public void onDriverCarSuccess(List<AutoAuthCarList> response) {
        // Only the first vehicle is used, and an empty list makes get(0) throw. Status "10" asks
        // before re-certifying, and answering no reloads the list; any other status goes straight
        // to AuthCarActivity.
        if (response.get(0).getVehicleStatus().equals("10")) {
            new CommomDialogNew(getActivity(), R.style.CommomDialog, "车辆（" + response.get(0).getPlateNumber() + "）已认证通过，是否继续重新认证", (dialog, confirm) -> {
                if (confirm) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SPAutoAuthCarRe", response.get(0).getVehicleId());
                    GlobalUtil.startActivity(getActivity(), AuthCarActivity.class, bundle);
                } else {
                    getData();
                }
                dialog.dismiss();
            }).setTitle("提示").setPositiveButton("是").setNegativeButton("否").show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("SPAutoAuthCarRe", response.get(0).getVehicleId());

            GlobalUtil.startActivity(getActivity(), AuthCarActivity.class, bundle);
        }
    }

    /**
     * 点击事件
     *
     * @param view 点击的组件
     */
    @OnClick({R.id.AddCar, R.id.add})
    public void onViewClicked(View view) {
        // Both ids open AuthCarActivity without the "SPAutoAuthCarRe" extra that the
        // re-certification paths add.
        switch (view.getId()) {
            case R.id.AddCar:
            case R.id.add:
                GlobalUtil.startActivity(getActivity(), AuthCarActivity.class);
                break;
        }
    }

    /**
     * 列表按钮回调：13002 获取车辆信息以重新认证，13003 设为默认车辆
     */
    private AuthCarListAdapter.IButtonControl authCarListControl = (enumType, bean) -> {
        // Codes other than 13002 and 13003 are ignored.
        if (enumType == 13002) {
            driverCarPresenter.getDriverCarList("2", MySharedPreferences.getToken(), 1, bean.getVehicleId());
        } else if (enumType == 13003) {
            autoAuthCarDefaultDelPresenter.setCarDefault("2", MySharedPreferences.getToken(), bean.getVehicleId());
        }
    };
}
