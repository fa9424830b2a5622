/*
 * Shows the driver's fleet affiliations whose status is anything other than "10", with per-row
 * actions. Setup mirrors MyFleetActivity: two presenters are attached and the list is built.
 * getData then requests page 1 with up to 1000 entries on every resume, pull-to-refresh,
 * successful resubmission or successful deletion. Because both screens send the same request and
 * filter on "10" in opposite directions, each shows the entries the other omits. Row actions
 * return through buttonControl, and onError shows its message as a toast.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.MyFleetList;
import com.zalbetro.ntocc.driver.service.contract2.MyFleetListContract;
import com.zalbetro.ntocc.driver.service.contract2.RelyFleetContract;
import com.zalbetro.ntocc.driver.service.presenter2.MyFleetListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.RelyFleetPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.MyFleetCheckAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.ui.widget.CopyButtonLibrary;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

//挂靠审核进度
public class MyFleetCheckActivity extends BaseMvpActivity implements RelyFleetContract.View, MyFleetListContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.rlList)
    RelativeLayout rlList;
    private MyFleetCheckAdapter myFleetCheckAdapter = null;
    /**
     * 司机“挂靠”
     */
    private RelyFleetPresenter relyFleetPresenter = null;
    private MyFleetListPresenter myFleetListPresenter = null;
    /**
     * Only ever reset to 1; load-more is disabled, so no later page is requested.
     */
    int page = 1;
    private int count = 1000;

    /**
     * Maps adapter button types to actions: 1 resubmits the affiliation, 2 and 3 both delete it, 4
     * copies the fleet code, and any other type does nothing. The presenter calls need
     * relyFleetPresenter, which initEventAndData creates before initAdapter passes this callback
     * on.
     */
    private MyFleetCheckAdapter.IButtonControl buttonControl = (type, bean) -> {
        if (type == 1) {
            relyFleetPresenter.reRelyFleet(MySharedPreferences.getToken(), "2", bean.getFleetId(), bean
                    .getVehicleId());
        } else if (type == 2) {
            relyFleetPresenter.delFleet(MySharedPreferences.getToken(), "2", bean.getFleetId(), bean
                    .getVehicleId());
        } else if (type == 3) {
            relyFleetPresenter.delFleet(MySharedPreferences.getToken(), "2", bean.getFleetId(), bean
                    .getVehicleId());
        } else if(type==4){
            String fleetCode = bean.getFleetCode();
            // A new CopyButtonLibrary is created for each tap with that row's fleet code and
            // started through init.
            new CopyButtonLibrary(this, fleetCode).init();
        }
    };
    List<MyFleetList.ListBean> mMyFleetList = new ArrayList<>();

    @Override protected void initEventAndData() {
        title.setText("审核进度");
        // Both presenters are created before initAdapter; getData dereferences
        // myFleetListPresenter, so it must exist before the first reload.
        relyFleetPresenter = new RelyFleetPresenter(this);
        relyFleetPresenter.attachView(this);
        relyFleetPresenter.initData();
        myFleetListPresenter = new MyFleetListPresenter(this);
        myFleetListPresenter.attachView(this);
        myFleetListPresenter.initData();
        initAdapter();
    }

    final void getData() {
        myFleetListPresenter.getMyFleetList(MySharedPreferences.getToken(), "2", page, count);
    }

    @Override protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground so status changes appear without a
        // pull-to-refresh.
        getData();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(this));
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(true);
        myFleetCheckAdapter = new MyFleetCheckAdapter(this, buttonControl);
        xRecyclerView.setAdapter(myFleetCheckAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After delayMillis, this resets to page 1 and reloads; refreshComplete runs right
                // after getData returns, and the null check covers bindings cleared before the
                // task runs.
                new Handler().postDelayed(() -> {
                    page = 1;
                    getData();
                    if (xRecyclerView != null) {
                        xRecyclerView.refreshComplete();
                    }
                }, delayMillis);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_my_fleet_check;
    }

    /**
     * Only the back button is wired here; it closes the screen.
     */
    @OnClick(R.id.black) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reached after a type 1 resubmission succeeds; the reload from page 1 redraws the list with
     * the entry's current status.
     */
    @Override public void onRelyFleetSuccess() {
        toast("提交成功");
        page = 1;
        getData();
    }

    /**
     * Follows a successful type 2 or type 3 deletion and reloads from page 1 to redraw the list.
     */
    @Override public void onDelFleetSuccess() {
        toast("删除成功");
        page = 1;
        getData();
    }

    /**
     * Example: statuses "10", "20", "30" yield the "20" and "30" rows. If every entry is "10", or
     * the response is empty, the empty view is shown and the adapter receives an empty list,
     * clearing older rows.
     */
    @Override public void onGetMyFleetListSuccess(MyFleetList myFleetList) {
        mMyFleetList = new ArrayList<>();
        if (myFleetList.getList().size() > 0) {
            // 只保留挂靠状态不为 "10" 的记录
            for (int i = 0; i < myFleetList.getList().size(); i++) {
                if (!myFleetList.getList().get(i).getAffiliationStatus().equals("10")) {
                    mMyFleetList.add(myFleetList.getList().get(i));
                }
            }
            if (mMyFleetList != null && mMyFleetList.size() > 0) {
                noData.setVisibility(View.GONE);
                rlList.setVisibility(View.VISIBLE);
            } else {
                noData.setVisibility(View.VISIBLE);
                rlList.setVisibility(View.GONE);
            }
        } else {
            noData.setVisibility(View.VISIBLE);
            rlList.setVisibility(View.GONE);
        }
        myFleetCheckAdapter.setListAll(mMyFleetList);
        myFleetCheckAdapter.notifyDataSetChanged();
    }

    @Override public void onError(String str) {
        // Presenter failures are shown to the driver as a toast carrying the given message.
        toast(str);
    }
}
