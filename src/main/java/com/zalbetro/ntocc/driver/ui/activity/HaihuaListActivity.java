/*
 * Shows the list of queue entries, loaded through HaihuaListPresenter with the stored token. A
 * pull-to-refresh gesture requests it again. Tapping an entry builds a navigation URL from the
 * entry and the stored user data, then opens it in WebModuleAvtivity. The list callback switches
 * between the list and an empty-data view. AutoAuthCarListPresenter is also attached, and its
 * callback records the plate of the default car in mCar.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;
import com.zalbetro.ntocc.driver.service.bean2.HaihuaList;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthCarListContract;
import com.zalbetro.ntocc.driver.service.contract2.HaihuaListContract;
import com.zalbetro.ntocc.driver.service.presenter2.AutoAuthCarListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.HaihuaListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.HaihuaListAdapter;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class HaihuaListActivity extends BaseMvpActivity implements HaihuaListContract.View, AutoAuthCarListContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.rlList)
    RelativeLayout rlList;

    private HaihuaListAdapter haihuaListAdapter = null;
    HaihuaListPresenter haihuaListPresenter = null;
    AutoAuthCarListPresenter autoAuthCarListPresenter = null;

    /**
     * Plate number of the car flagged as default in the last car-list result. It is null when that
     * result is null or empty.
     */
    String mCar = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_haihua_list;
    }

    @Override
    protected void initEventAndData() {
        title.setText("海化排队");
        haihuaListPresenter = new HaihuaListPresenter(this);
        haihuaListPresenter.attachView(this);
        haihuaListPresenter.initData();
        // The initial list request is sent before initAdapter runs, so the adapter must exist
        // before the presenter's success callback fills it.
        haihuaListPresenter.getHaihuaList(MySharedPreferences.getToken(), "2");

        autoAuthCarListPresenter = new AutoAuthCarListPresenter(this);
        autoAuthCarListPresenter.attachView(this);
        autoAuthCarListPresenter.initData();
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        // Only pull-to-refresh is enabled; onLoadMore is empty because loading more pages is
        // turned off.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(true);
        haihuaListAdapter = new HaihuaListAdapter(this);
        xRecyclerView.setAdapter(haihuaListAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The new request is sent after delayMillis, and the refresh spinner is closed
                // right after sending, not when the response arrives. The null check covers the
                // view being cleared while the delay runs.
                new Handler().postDelayed(() -> {
                    haihuaListPresenter.getHaihuaList(MySharedPreferences.getToken(), "2");
                    if (xRecyclerView != null) {
                        xRecyclerView.refreshComplete();
                    }
                }, delayMillis);
            }

            @Override
            public void onLoadMore() {
            }
        });
        final HaihuaListActivity activity = this;
        haihuaListAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<HaihuaList.ListBean>) (view, bean, position) -> {
            String url = "";
             // Base URL plus the stored phone as num and the URL-encoded plate as car. name is
             // appended only when a real name is stored.
             String url1 = bean.getNavAndroidUrl() + "&num=" + MySharedPreferences.getCellPhone() + "&car=" + java.net.URLEncoder.encode(bean.getPlateNumber());

            if (!TextUtils.isEmpty(MySharedPreferences.getRealName()))
                url = url1 + "&name=" + java.net.URLEncoder.encode(MySharedPreferences.getRealName());
            else url=url1;
            String urle = "";
            // Entries with vehicleQueueStatus 120 open the URL as it is. Any other status adds a
            // WGS84 destination taken from the entry's area latitude, longitude and encoded area
            // name.
            if (bean.getVehicleQueueStatus() == 120) {
                Bundle bundle = new Bundle();
                bundle.putString("Bundle_WEB_URL", url);
                GlobalUtil.startActivity(activity, WebModuleAvtivity.class, bundle);
            } else {
                urle = url + "&coord=wgs84&destb=" + bean.getAreaLat() + "&destl=" + bean.getAreaLng() + "&destname=" + java.net.URLEncoder.encode(bean.getAreaName());
                logD(urle);
                Bundle bundle = new Bundle();
                bundle.putString("Bundle_WEB_URL", urle);
                GlobalUtil.startActivity(activity, WebModuleAvtivity.class, bundle);
            }

        });
    }

    @Override
    public void onGetHaihuaListSuccess(HaihuaList haihuaList) {
        // A null result or an empty list hides the list and shows the no-data view. Otherwise the
        // adapter's contents are fully replaced.
        if (haihuaList == null || haihuaList.getList().size() <= 0) {
            noData.setVisibility(View.VISIBLE);
            rlList.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            rlList.setVisibility(View.VISIBLE);
            haihuaListAdapter.setListAll(haihuaList.getList());
        }

    }

    @Override
    public void onGetAutoAuthCarListSuccess(List<AutoAuthCarList> autoAuthCarList) {
        // If more than one car has isDefault 1, the last one in the list wins. A non-empty list
        // with no default leaves mCar at its previous value.
        if (autoAuthCarList == null) mCar = null;
        else if (autoAuthCarList.size() > 0) {
            for (int i = 0; i < autoAuthCarList.size(); i++) {
                if (autoAuthCarList.get(i).getIsDefault() == 1) mCar = autoAuthCarList.get(i).getPlateNumber();
            }
        } else mCar = null;
    }


    @Override
    public void onError(String error) {

    }

    @OnClick(R.id.black)
    public void onViewClicked() {
        HaihuaListActivity.this.finish();
    }
}
