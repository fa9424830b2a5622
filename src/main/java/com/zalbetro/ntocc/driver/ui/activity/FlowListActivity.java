/*
 * Shows a paged, filterable list of fund flow records and opens FlowDetailActivity for a tapped
 * record. Filter choices live in the activity's fields, and getData sends them with page and count
 * to FlowListPresenter. Results arrive in onGetFlowListSuccess, which replaces the list on page 1
 * and appends otherwise, or in onError, which steps a raised page back. Pull-to-refresh resets
 * page to 1 and load-more increments it, both after delayMillis. The filter popup's callbacks
 * rewrite the filter fields, restart at page 1 and close the popup.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.FlowList;
import com.zalbetro.ntocc.driver.service.contract2.FlowListContract;
import com.zalbetro.ntocc.driver.service.presenter2.FlowListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.WalletDetailAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.WallectDetailPopupView;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

/**
 * 交易明细列表
 */
public class FlowListActivity extends BaseMvpActivity implements FlowListContract.View {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.flowNoOrder)
    LinearLayout flowNoOrder;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;

    // 钱包详细明细列表
    private WalletDetailAdapter walletDetailAdapter = null;
    // 钱包筛选窗口
    private WallectDetailPopupView popupView = null;
    // 明细列表请求
    private FlowListPresenter flowListPresenter = null;

    // 筛选参数
    /**
     * 交易流水号
     */
    String flowNumber = null;
    /**
     * 源账户或目标账户
     */
    String srcNumber = null;
    /**
     * 开始时间戳
     */
    Integer startTime = null;
    /**
     * 结束时间戳
     */
    Integer endTime = null;
    /**
     * 交易类型
     */
    Integer chargeTypes = null;
    /**
     * 方向，1：进帐；2：出账
     */
    Integer direction = null;
    /**
     * 是否已冻结
     */
    Integer isFreeze = null;

    /**
     * 页数
     */
    int page = 1;
    /**
     * 每页数量，默认为10
     */
    int count = 10;

    @Override
    protected void initEventAndData() {
        title.setText("交易明细");

        // The presenter is attached and initialised, and the adapter built, before the first
        // request, since onGetFlowListSuccess writes straight into walletDetailAdapter.
        flowListPresenter = new FlowListPresenter(this);
        flowListPresenter.attachView(this);
        flowListPresenter.initData();
        // 初始化适配器
        initAdapter();
        // Forces the first request to fetch the first page, so its result replaces rather than
        // appends.
        page = 1;
        getData();
    }

    /**
     * 请求数据
     */
    final void getData() {
        // Every call sends the current filter fields as they stand, nulls included, along with
        // page and count.
        flowListPresenter.getFlowList(MySharedPreferences.getToken(), "2",
                flowNumber, srcNumber, startTime, endTime,
                chargeTypes, direction, isFreeze, page, count);
    }

    @OnClick({R.id.back, R.id.screen})
    public void onViewClicked(View view) {
        // Only the back and filter views are wired to this handler, so other ids fall through with
        // no effect.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.screen:
                showScreenPopupView();
                break;
        }
    }

    // 初始化适配器
    private void initAdapter() {
        LinearLayoutManager mRecyclerManage = new LinearLayoutManager(this);
        // 设置自动测量
        mRecyclerManage.setAutoMeasureEnabled(true);

        mRecyclerManage.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(mRecyclerManage);
        // The custom header is what pull-to-refresh shows while the list is pulled down.
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(this));
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setLoadingMoreEnabled(true); // 允许加载更多
        xRecyclerView.setPullRefreshEnabled(true); // 允许下拉刷新

        walletDetailAdapter = new WalletDetailAdapter(this);
        xRecyclerView.setAdapter(walletDetailAdapter);

        /**
         * item点击事件
         */
        walletDetailAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<FlowList.ListBean>) (view, bean, i) -> {
            // The flow number travels under the key FlowDetailActivity reads; that screen finishes
            // at once if it gets null.
            Bundle mBundle = new Bundle();
            mBundle.putString("Bundle_Flow_Number", bean.getFlowNumber());
            GlobalUtil.startActivity(this, FlowDetailActivity.class, mBundle);
        });

        // 设置加载监听
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // new Handler() binds to the looper of the thread running this listener, so the
                // delayed task runs on the UI thread.
                new Handler().postDelayed(() -> {
                    // Refresh restarts at page 1, so the response replaces the adapter's content.
                    page = 1;
                    getData();
                    // unbind sets xRecyclerView to null, and the delayed task may run after that;
                    // refreshComplete runs right after the request is sent, not when the response
                    // arrives.
                    if (null != xRecyclerView) {
                        xRecyclerView.refreshComplete();
                    }
                }, delayMillis);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // page is raised before the request; if it fails, onError lowers it again so
                    // the next load-more asks for the same page.
                    page++;
                    getData();
                    if (null != xRecyclerView) {
                        xRecyclerView.loadMoreComplete();
                    }
                }, delayMillis);
            }
        });
    }

    /**
     * 筛选按钮点击
     */
    private void showScreenPopupView() {
        // The popup is built once, on the first tap, anchored below llTitle, and that same
        // instance is shown on later taps.
        if (popupView == null) {
            popupView = (WallectDetailPopupView) new XPopup.Builder(this)
                    // 依附于标题栏显示
                    .atView(llTitle)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                        // Both callback methods are empty, so showing or dismissing the popup
                        // changes no state here.
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onDismiss() {
                        }
                    })
                    // 使用自定义的筛选弹窗
                    .asCustom(new WallectDetailPopupView(this, screenControl));
        }
        popupView.show();
    }

    /**
     * 筛选弹层回调实例
     */
    private WallectDetailPopupView.IButtonControl screenControl = new WallectDetailPopupView.IButtonControl() {

        /**
         * 筛选事件
         * @param type 收支类型，1~10 对应交易类型与方向；null不限制
         * @param freeze 资金状态；null不限制
         * @param time 1今天；2最近30天；3上个月；4最近90天
         * @param number 流水号
         * @param startDate 开始时间
         * @param endDate 结束时间
         */
        @Override
        public void screen(Integer type, Integer freeze, int time, String number, String startDate, String endDate) {
            // 收支类型
            if (type == null) {
                // A null type lifts both the charge type and direction restrictions.
                chargeTypes = null;
                direction = null;
            } else if (type == 1) {
                // Each type maps to a charge type and a direction; for example type 6 gives
                // chargeTypes 3 and direction 2. Types 3 and 4 set no direction, and a type
                // outside 1 to 10 matches nothing and keeps the previous values.
                chargeTypes = 1;
                direction = 1;
            } else if (type == 2) {
                chargeTypes = 1;
                direction = 2;
            } else if (type == 3) {
                chargeTypes = 2;
                direction = null;
            } else if (type == 4) {
                chargeTypes = 6;
                direction = null;
            } else if (type == 5) {
                chargeTypes = 3;
                direction = 1;
            } else if (type == 6) {
                chargeTypes = 3;
                direction = 2;
            } else if (type == 7) {
                chargeTypes = 4;
                direction = 1;
            } else if (type == 8) {
                chargeTypes = 4;
                direction = 2;
            } else if (type == 9) {
                chargeTypes = 5;
                direction = 1;
            } else if (type == 10) {
                chargeTypes = 5;
                direction = 2;
            }

            // 状态
            isFreeze = freeze;
            // 业务流水号
            flowNumber = number;
            // 时间
            if (startDate != null) {
                // The date text goes through DateUtil.toTimeS and Integer.parseInt; text that does
                // not parse as an int throws NumberFormatException here.
                startTime = Integer.parseInt(DateUtil.toTimeS(startDate));
            } else {
                startTime = null;
            }
            if (endDate != null) {
                endTime = Integer.parseInt(DateUtil.toTimeS(endDate));
            } else {
                endTime = null;
            }
            // 关闭筛选选项
            if (popupView != null) {
                popupView.dismiss();
            }

            // The quick range only applies when neither date was entered; if just one was entered,
            // the other bound stays null.
            if (startTime == null && endTime == null) {
                Integer nowTime = Integer.parseInt(DateUtil.toTimeS(DateUtil.getTime2()));
                // 今天
                if (time == 1) {
                    startTime = nowTime;
                    // 86399 is one second short of the 86400 seconds in a day, so the range ends
                    // on the last second of the 24 hours starting at nowTime.
                    endTime = nowTime + 86399;
                }
                // 最近30天
                else if (time == 2) {
                    // The start moves back 30 days via DateUtil.getOldDate, while the end is still
                    // today's end as in the branch above.
                    startTime = Integer.parseInt(DateUtil.toTimeS(DateUtil.getOldDate(-30)));
                    endTime = nowTime + 86399;
                }
                // 上个月
                else if (time == 3) {
                    // Appending "-01" to the month from getLastMonth gives its first day; adding
                    // 86399 to the last day's timestamp covers that whole final day.
                    startTime = Integer.parseInt(DateUtil.toTimeS(DateUtil.getLastMonth() + "-01"));
                    endTime = Integer.parseInt(DateUtil.toTimeS(DateUtil.getLastMonthLastDay())) + 86399;
                }
                // 最近90天
                else if (time == 4) {
                    startTime = Integer.parseInt(DateUtil.toTimeS(DateUtil.getOldDate(-90)));// 获取90天前日期
                    endTime = nowTime + 86399;
                }
            }

            logD("startTime:" + startTime + "endTime:" + endTime);

            // Any new filter restarts at page 1, so the filtered result replaces the list instead
            // of being appended to old pages.
            page = 1;
            getData();

            // 关闭筛选选项
            if (popupView != null) {
                popupView.dismiss();
            }

        }

        /**
         * 重置筛选事件
         */
        @Override
        public void remake() {
            // 重置筛选参数
            chargeTypes = null;
            // Only the fields the popup sets are cleared; srcNumber is not touched here.
            direction = null;
            isFreeze = null;
            flowNumber = null;
            startTime = null;
            endTime = null;

            page = 1;
            getData();
            // 关闭筛选选项
            if (popupView != null) {
                popupView.dismiss();
            }
        }
    };

    @Override
    public void onGetFlowListSuccess(FlowList flowList) {
        // Page 1 replaces the adapter content and shows the empty placeholder only when the list
        // is empty; later pages append, and an empty later page only shows a toast.
        if (page == 1) {
            if (flowList.getList().isEmpty()) {
                flowNoOrder.setVisibility(View.VISIBLE);
            } else {
                flowNoOrder.setVisibility(View.GONE);
            }
            walletDetailAdapter.setListAll(flowList.getList());
        } else {
            if (flowList.getList().isEmpty()) {
                toast("无更多数据");
            } else {
                walletDetailAdapter.addItemsToLast(flowList.getList());
            }
        }
    }

    @Override
    public void onError() {
        // Undoes the increment from onLoadMore; a failure on page 1 leaves page at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter's items are cleared after the base class has torn the activity down.
        walletDetailAdapter.clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_detail;
    }
}
