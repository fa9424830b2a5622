/*
 * Shows a paged list of the driver's past complaints or suggestions, chosen by a state value, with
 * pull-to-refresh and load-more. initEventAndData registers with EventBus, reads state from the
 * arguments, attaches the presenter, builds the list and requests the first page. getData maps
 * state to a request type and asks the presenter for one page of count rows, and the answer comes
 * back in onGetComplainSuggestListSuccess, which fills the adapter and toggles the empty
 * placeholder. eventData resets to page 1 with a new state and reloads; onDestroyView unregisters
 * from EventBus and cancels the progress dialog.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.ComplainSuggestList;
import com.zalbetro.ntocc.driver.service.contract.EventCallBack;
import com.zalbetro.ntocc.driver.service.contract2.ComplainSuggestListContract;
import com.zalbetro.ntocc.driver.service.presenter.EventBusJsonTools;
import com.zalbetro.ntocc.driver.service.presenter2.ComplainSuggestListPresenter;
import com.zalbetro.ntocc.driver.ui.activity.ComplainSuggestDetailActivity;
import com.zalbetro.ntocc.driver.ui.adapter.ComplainSuggestHistoryAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ComplainSuggestHistoryFragment extends BaseMvpFragment implements EventCallBack, ComplainSuggestListContract.View {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    /**
     * Page numbers start at 1: load-more increments this, while refresh and eventData reset it to
     * 1.
     */
    int page = 1;
    private int count = 20;
    /**
     * The -1 default is not 0, so getData treats it as the suggestion list.
     */
    private int state = -1;
    private int type = -1;
    ComplainSuggestHistoryAdapter complainSuggestHistoryAdapter = null;
    @BindView(R.id.noDataComplainSuggest)
    LinearLayout noDataComplainSuggest;
    @BindView(R.id.noText)
    TextView noText;
    private ComplainSuggestListPresenter complainSuggestListPresenter = null;

    /**
     * 实例化
     */
    public static ComplainSuggestHistoryFragment newInstance(int state) {
        // state is put in both the field and the arguments; initEventAndData rereads the
        // arguments, so the value survives when the system recreates the fragment without calling
        // newInstance.
        ComplainSuggestHistoryFragment fragment = new ComplainSuggestHistoryFragment();
        fragment.state = state;
        Bundle args = new Bundle();
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complain_suggest_hestory;
    }

    @Override
    protected void initEventAndData() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // The current field value is the fallback when the arguments have no "state" key.
            state = getArguments().getInt("state", state);
        }
        complainSuggestListPresenter = new ComplainSuggestListPresenter(getContext());
        // The view is attached before getData issues a request so the result has a view to report
        // to.
        complainSuggestListPresenter.attachView(this);
        complainSuggestListPresenter.initData();
        initAdapter();
        getData();
    }

    //获取投诉建议列表
    final void getData() {
        // For example, state 0 gives type 1 and the no-complaints text, while state 1 or -1 gives
        // type 2 and the no-suggestions text.
        if (state == 0) {
            type = 1;
            noText.setText("暂无历史投诉");
        } else {
            type = 2;
            noText.setText("暂无历史建议");
        }
        complainSuggestListPresenter.getComplainSuggestList(MySharedPreferences.getToken(), "2", type, page, count);
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        // Unlike the vehicle list, load-more is on here because this list is fetched in pages of
        // count rows.
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);

        complainSuggestHistoryAdapter = new ComplainSuggestHistoryAdapter(getActivity());
        xRecyclerView.setAdapter(complainSuggestHistoryAdapter);

        // Tapping a row opens the detail activity with the row's bean as a Serializable extra
        // under "Bundle_Complain_Suggest_History".
        complainSuggestHistoryAdapter.setOnItemClickListener((view, bean, i) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("Bundle_Complain_Suggest_History", bean);
            GlobalUtil.startActivity(getActivity(), ComplainSuggestDetailActivity.class, bundle);
        });


        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload waits for the inherited delayMillis.
                new Handler().postDelayed(() -> {
                    // unbind sets noText to null, so this check skips the reload if the views were
                    // released during the delay.
                    if (noText == null) return;
                    page = 1;
                    getData();
                    if (xRecyclerView != null) {
                        // Refresh is marked finished as soon as the request is issued, not when
                        // its result arrives.
                        xRecyclerView.refreshComplete();
                    }
                }, delayMillis);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    if (noText == null) return;
                    // page moves forward before the request and is not moved back, so after page 2
                    // comes back empty the next load-more asks for page 3.
                    page++;
                    getData();
                    if (xRecyclerView != null) {
                        xRecyclerView.loadMoreComplete();
                    }
                }, delayMillis);
            }
        });
    }


    /**
     * Errors are ignored, so a failed request leaves the list and placeholder as they were.
     */
    @Override
    public void onError(String msg) {

    }

    /**
     * 获取投诉/建议列表成功回调
     *
     * @param response 返回的列表结果
     */
    @Override
    public void onGetComplainSuggestListSuccess(ComplainSuggestList response) {
        // Only the first page decides the placeholder: an empty list shows it, any rows hide it.
        if (page == 1) {
            if (response.getList().isEmpty())
                noDataComplainSuggest.setVisibility(View.VISIBLE);
            else
                noDataComplainSuggest.setVisibility(View.GONE);
            complainSuggestHistoryAdapter.setListAll(response.getList());
        } else {
            if (response.getList().isEmpty()) {
                // On later pages an empty result only shows a toast, and the adapter is left
                // unchanged.
                toast("无更多数据");
            } else {
                complainSuggestHistoryAdapter.setListAll(response.getList());
            }
        }
    }

    /**
     * 接收EventBus消息并交给EventBusJsonTools解析
     *
     * @param event 消息事件
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        String msg = event.getMsg();

        // The raw message text is passed on with this fragment as the EventCallBack.
        new EventBusJsonTools().setEventData(this, msg);
    }


    @Override
    public void eventData(int code, String msg) {
        // Starting again from page 1 with code as the new state means code 0 shows complaints and
        // any other code shows suggestions.
        page = 1;
        state = code;
        getData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Any progress dialog still showing is closed along with the view.
        KProgressHUDDialogUtils.cancel();
    }
}
