/*
 * Lists the driver's fleet affiliations whose status is "10" and lets the driver remove one.
 * initEventAndData attaches two presenters and builds the list. Every resume, pull-to-refresh,
 * successful submit or successful removal then calls getData, which requests page 1 with up to
 * 1000 entries. onGetMyFleetListSuccess keeps only entries whose affiliation status is "10",
 * switches between the empty view and the list, and hands the result to the adapter. Row button
 * taps come back through buttonControl, and the title image and add buttons open other screens.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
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
import com.zalbetro.ntocc.driver.ui.adapter.MyFleetAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

//我的挂靠
public class MyFleetActivity extends BaseMvpActivity implements RelyFleetContract.View, MyFleetListContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_title_img)
    ImageView right_title_img;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.rlList)
    RelativeLayout rlList;
    /**
     * Created in initAdapter and filled with each filtered response in onGetMyFleetListSuccess.
     */
    private MyFleetAdapter myFleetAdapter = null;
    /**
     * 司机“挂靠”
     */
    private RelyFleetPresenter relyFleetPresenter = null;
    private MyFleetListPresenter myFleetListPresenter = null;
    /**
     * This class only ever sets it to 1, and load-more is disabled, so each reload asks for the
     * first page again.
     */
    int page = 1;
    /**
     * Page size sent with every request, so one request returns at most 1000 entries and no later
     * page is fetched.
     */
    private int count = 1000;

    /**
     * Receives row button taps from the adapter. Type 1 removes the tapped entry's fleet and
     * vehicle pairing, and any other type is ignored. It relies on relyFleetPresenter, which
     * initEventAndData creates before initAdapter hands this callback to the adapter.
     */
    private MyFleetAdapter.IButtonControl buttonControl = (type, bean) -> {
        if (type == 1) {
            relyFleetPresenter.delFleet(MySharedPreferences.getToken(), "2", bean.getFleetId(), bean
                .getVehicleId());
        }
    };
    /**
     * Replaced with a new list on every response instead of being cleared in place.
     */
    List<MyFleetList.ListBean> mMyFleetList = new ArrayList<>();

    @Override protected void initEventAndData() {
        title.setText("我的挂靠");
        right_title_img.setImageDrawable(getResources().getDrawable(R.mipmap.fleet_check_icon));
        right_title_img.setVisibility(View.VISIBLE);
        // Both presenters are created here before initAdapter runs; getData dereferences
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
        // Reloads each time the screen returns to the foreground, so changes made in
        // AddFleetActivity or MyFleetCheckActivity appear without a manual refresh.
        getData();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(this));
        xRecyclerView.setLoadingMoreProgressStyle(0);
        // Paging is off: onLoadMore does nothing, and all rows come from the page-1 request.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(true);
        myFleetAdapter = new MyFleetAdapter(this, buttonControl);
        xRecyclerView.setAdapter(myFleetAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After delayMillis, this resets to page 1 and reloads. refreshComplete closes the
                // header right after getData returns, not when the response arrives. The null
                // check covers the field having been cleared by unbind before the delayed task
                // runs.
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
        return R.layout.activity_my_fleet;
    }

    /**
     * Back closes the screen, either add button opens AddFleetActivity, and the title image opens
     * MyFleetCheckActivity.
     */
    @OnClick({ R.id.black, R.id.add, R.id.add1, R.id.right_title_img }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.add:
            case R.id.add1:
                GlobalUtil.startActivity(this, AddFleetActivity.class);
                break;
            case R.id.right_title_img:
                GlobalUtil.startActivity(this, MyFleetCheckActivity.class);
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override public void onRelyFleetSuccess() {
        toast("提交成功");
        // Resets paging so the reload starts from the first page and shows the result of the
        // submission.
        page = 1;
        getData();
    }

    @Override public void onDelFleetSuccess() {
        toast("解绑成功");
        page = 1;
        getData();
    }

    /**
     * Example: a response with statuses "10", "20", "10" yields two rows and hides the empty view.
     * A response holding only "20", or no entries at all, shows the empty view instead.
     */
    @Override public void onGetMyFleetListSuccess(MyFleetList myFleetList) {
        mMyFleetList = new ArrayList<>();
        if (myFleetList.getList().size() > 0) {
            // 只保留挂靠状态为 "10" 的记录
            for (int i = 0; i < myFleetList.getList().size(); i++) {
                if (myFleetList.getList().get(i).getAffiliationStatus().equals("10")) {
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
        // The adapter is updated even when nothing passed the filter, so rows from an earlier
        // response are cleared.
        myFleetAdapter.setListAll(mMyFleetList);
        myFleetAdapter.notifyDataSetChanged();
    }

    @Override public void onError(String str) {

    }
}
