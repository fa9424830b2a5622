/*
 * Shows the user's fleet cars in a pull-to-refresh list, or the no_data panel when there are none.
 * initEventAndData creates and attaches the presenter and builds the list, and every onResume then
 * asks for the list again through getData, so the presenter must already exist by then. The
 * presenter answers through onFleetCarSuccess, which picks between the list and the empty panel
 * and hands the cars to the adapter. Pull-to-refresh repeats the same request after delayMillis.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;
import com.zalbetro.ntocc.driver.service.contract2.FleetCarContract;
import com.zalbetro.ntocc.driver.service.presenter2.FleetCarPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.FleetCarListAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FleetCarListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FleetCarListFragment extends BaseMvpFragment implements FleetCarContract.View {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    @BindView(R.id.rlList)
    RelativeLayout rlList;

    @BindView(R.id.no_data)
    LinearLayout no_data;

    FleetCarListAdapter fleetCarListAdapter = null;
    FleetCarPresenter fleetCarPresenter = null;
    List<AutoAuthCarList> autoAuthCarList = null;
    int page = 1,
            count = 1000;

    public FleetCarListFragment() {
        // Required empty public constructor
    }

    public static FleetCarListFragment newInstance() {
        return new FleetCarListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fleet_car_list;
    }

    @Override
    protected void initEventAndData() {
        // The view is attached before initData so that the presenter's answers can reach
        // onFleetCarSuccess and onError.
        fleetCarPresenter = new FleetCarPresenter(getContext());
        fleetCarPresenter.attachView(this);
        fleetCarPresenter.initData();
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means the list is fetched again each time the user returns to
        // this screen.
        getData();
    }

    final void getData() {
        // page and count are not passed, so every call sends the same token, "2" and 0, and the
        // whole list comes back in one response.
        fleetCarPresenter.getFleetCarList("2", MySharedPreferences.getToken(), 0);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        xRecyclerView.setLoadingMoreProgressStyle(0);
        // Load-more is off, so onLoadMore never runs and the list changes only through refresh or
        // onResume.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(true);
        fleetCarListAdapter = new FleetCarListAdapter(getActivity());
        xRecyclerView.setAdapter(fleetCarListAdapter);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // refreshComplete runs right after the request is sent, not when the answer
                // arrives, so the header closes before the new data shows; the null check covers
                // views cleared while the delay was pending.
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

    @Override
    public void onFleetCarSuccess(List<AutoAuthCarList> autoAuthCarList) {
        // Any exception thrown while updating the views or the adapter is caught and dropped,
        // which leaves the screen as it was.
        try {
            this.autoAuthCarList = autoAuthCarList;
            // A null or empty list shows no_data and only a non-empty one hides it; on null the
            // adapter is not called, so it keeps its old rows, while an empty list is still handed
            // to it.
            if (this.autoAuthCarList == null) {
                no_data.setVisibility(View.VISIBLE);
            } else {
                if (this.autoAuthCarList.size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
                fleetCarListAdapter.setListAll(this.autoAuthCarList);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Errors change nothing on screen, so the last list and panel state remain.
     */
    @Override
    public void onError(String error) {

    }
}
