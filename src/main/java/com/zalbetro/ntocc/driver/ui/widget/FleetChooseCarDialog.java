/*
 * Lets a driver pick one of their vehicles and submit it to join a fleet whose id arrives as the
 * "Bundle_Fleet_Id" extra. On creation it attaches two presenters, requests the vehicle list and
 * builds a two-column grid. The list callback then either fills the grid or switches to an empty
 * state. Tapping a card marks it as chosen and records its vehicleId. Submit sends fleetId and
 * vehicleId through RelyFleetPresenter, whose success callback returns a result to the caller and
 * closes the dialog. mCarList, vehicleId and fleetId are the state these callbacks share.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthCarListContract;
import com.zalbetro.ntocc.driver.service.contract2.RelyFleetContract;
import com.zalbetro.ntocc.driver.service.presenter2.AutoAuthCarListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.RelyFleetPresenter;
import com.zalbetro.ntocc.driver.ui.activity.AuthCarActivity;
import com.zalbetro.ntocc.driver.ui.adapter.FleetCarAdapter;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class FleetChooseCarDialog extends Activity implements RelyFleetContract.View, AutoAuthCarListContract.View
{

    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.haveData)
    LinearLayout haveData;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.toAuth)
    TextView toAuth;
    private RelyFleetPresenter relyFleetPresenter = null;
    AutoAuthCarListPresenter autoAuthCarListPresenter = null;
    FleetCarAdapter fleetCarAdapter = null;

    /**
     * fleetId comes from the intent and is sent unchanged; vehicleId stays null until a card is
     * tapped, and while it is null submit is blocked.
     */
    private String fleetId = null;
    private String vehicleId = null;
    /**
     * Replaced by the list from the presenter callback; the item click handler indexes into it by
     * adapter position.
     */
    List<AutoAuthCarList> mCarList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.dialog_fleet_choose_car);
        ButterKnife.bind(this);
        this.fleetId = getIntent().getStringExtra("Bundle_Fleet_Id");

        // Each presenter is attached to this view before use so that its success and error
        // callbacks reach this activity.
        relyFleetPresenter = new RelyFleetPresenter(this);
        relyFleetPresenter.attachView(this);
        relyFleetPresenter.initData();

        autoAuthCarListPresenter = new AutoAuthCarListPresenter(this);
        autoAuthCarListPresenter.attachView(this);
        autoAuthCarListPresenter.initData();

        // Requests the vehicle list; the result arrives in onGetAutoAuthCarListSuccess, which
        // fills the adapter built by initAdapter.
        autoAuthCarListPresenter.getAutoAuthCarList("2", MySharedPreferences.getToken(), 1);
        //初始化Adapter
        initAdapter();

    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        xRecyclerView.setLayoutManager(gridLayoutManager);

        //取消刷新功能
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        fleetCarAdapter = new FleetCarAdapter(this);
        xRecyclerView.setAdapter(fleetCarAdapter);
        // Single selection: every item's flag is cleared, then only the tapped item's flag is set,
        // and the whole list is pushed back to the adapter; tapping the second of three cards
        // leaves the flags false, true, false.
        fleetCarAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<AutoAuthCarList>) (itemView, item, position) -> {
            vehicleId = item.getVehicleId();
            for (int i = 0; i < mCarList.size(); i++) {
                mCarList.get(i).setIsChoose(false);
            }
            mCarList.get(position).setIsChoose(true);
            fleetCarAdapter.setListAll(mCarList);
            fleetCarAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.submit, R.id.close, R.id.toAuth})
    public void onClickMethod(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // With no vehicle tapped, only a toast asking the driver to choose one is shown
                // and no request is sent.
                if (vehicleId == null) {
                    Toast.makeText(this, "请选择车辆", Toast.LENGTH_SHORT).show();
                    return;
                }
                //申请挂靠
                relyFleetPresenter.relyFleet(MySharedPreferences.getToken(), "2", fleetId, vehicleId);
                break;
            case R.id.close:
                finish();
                break;
            // Opens vehicle authentication and closes this dialog, so going back from that screen
            // does not return here.
            case R.id.toAuth:
                GlobalUtil.startActivity(this, AuthCarActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onRelyFleetSuccess() {
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        Intent bundle = new Intent();
        bundle.putExtra("backType", 1);
        // Returns result code 5225, with extra backType set to 1, to the activity that started
        // this one for a result.
        setResult(5225, bundle);
        finish();
    }

    @Override
    public void onDelFleetSuccess() {

    }

    @Override
    public void onError(String error)
    {
        // Errors from either presenter are shown as a toast, and the dialog stays open so the
        // driver can retry.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetAutoAuthCarListSuccess(List<AutoAuthCarList> autoAuthCarLists) {
        // A null list and an empty list both lead to the empty state.
        if (autoAuthCarLists == null) {
            //没有车信息
            showEmpty();
            return;
        }
        mCarList = autoAuthCarLists;
        if (mCarList.size() > 0) {
            //展示
            fleetCarAdapter.setListAll(mCarList);
            fleetCarAdapter.notifyDataSetChanged();
        } else {
            //没有车信息
            showEmpty();
        }
    }

    /**
     * Clears the title and replaces the grid container with the no-data layout.
     */
    private void showEmpty() {
        dialog_title.setText("");
        haveData.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
    }
}
