/*
 * Lets the driver pick one of their vehicles for another screen. It loads the vehicle list once
 * when created and shows it with refresh and load-more turned off. Tapping a row with data returns
 * that vehicle under the extra Bundle_Choose_Car with result code 10088, and the screen then
 * closes. Load errors appear as a toast.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthCarListContract;
import com.zalbetro.ntocc.driver.service.presenter2.AutoAuthCarListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.AuthCarListChooseAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.List;

/**
 * 车辆选择列表
 */

public class AuthCarListChooseActivity extends BaseMvpActivity implements  AutoAuthCarListContract.View  {

    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    AuthCarListChooseAdapter authCarListChooseAdapter = null;
    AutoAuthCarListPresenter autoAuthCarListPresenter = null;
    int page = 1, count = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_car_list_choose;
    }

    @Override
    protected void initEventAndData() {
        // The list is requested only here, with no reload on resume and no pull-refresh, so it
        // shows what the first reply held.
        title.setText("选择车辆");
        autoAuthCarListPresenter = new AutoAuthCarListPresenter(this);
        autoAuthCarListPresenter.attachView(this);
        autoAuthCarListPresenter.initData();
        // The adapter is created before the request, so setListAll has a target whenever the reply
        // arrives.
        initAdapter();
        page = 1;
        // Uses the same "2" and stored token as AuthCarListActivity.
        autoAuthCarListPresenter.getAutoAuthCarList("2", MySharedPreferences.getToken(), null);
    }

    @Override
    public void onError(String e) {
        toast(e);
    }

    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setAutoMeasureEnabled(true);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(mLayoutManager);
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(this));
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setLoadingMoreEnabled(false);
        // Pull-to-refresh is disabled, unlike the main vehicle list.
        xRecyclerView.setPullRefreshEnabled(false);
        authCarListChooseAdapter = new AuthCarListChooseAdapter(this);
        xRecyclerView.setAdapter(authCarListChooseAdapter);
        authCarListChooseAdapter.setOnItemClickListener((view, data, position) -> {
            if (data != null) {
                Intent intent = new Intent();
                // The whole AutoAuthCarList item goes in as an extra, so it must be a type that
                // Intent extras accept.
                intent.putExtra("Bundle_Choose_Car", data);
                // The result code is 10088 rather than RESULT_OK, so callers must compare against
                // 10088.
                setResult(10088, intent);
            }
            // The screen finishes even when data is null, and then no result has been set here.
            finish();
        });
    }


    @OnClick(R.id.black)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black://返回
                finish();
                break;
        }
    }
    @Override
    public void onGetAutoAuthCarListSuccess(List<AutoAuthCarList> aunoAuthCarList) {
        // A null reply is ignored and the current rows stay. An empty list clears them.
        if (aunoAuthCarList == null) return;
        authCarListChooseAdapter.setListAll(aunoAuthCarList);
    }
}
