/*
 * Lists the driver's waybills fetched through TranslateOrderListPresenter and lets the user pick
 * one. Picking posts the order number on the default EventBus as a JSON string with msg 11008,
 * then closes the screen. initEventAndData creates and attaches the presenter before building the
 * adapter. getData, run from onResume, depends on that presenter, and the success callback depends
 * on the adapter and the noData view.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.service.contract2.TranslateOrderListContract;
import com.zalbetro.ntocc.driver.service.presenter2.TranslateOrderListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.OrderChooseAdapter;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;

public class OrderChooseActivity extends BaseMvpActivity implements TranslateOrderListContract.View {

    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.noData)
    LinearLayout noData;
    private OrderChooseAdapter orderChooseAdapter = null;
    private TranslateOrderListPresenter translateOrderListPresenter = null;
    String mOrder=null;

    @Override
    protected void initEventAndData() {
        title.setText("选择运单");
        // Must exist before getData runs; onResume calls it without a null check.
        translateOrderListPresenter = new TranslateOrderListPresenter(this);
        translateOrderListPresenter.attachView(this);
        translateOrderListPresenter.initData();
        initAdapter();
    }

    @Override
    public void onError() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // Refetches each time the activity resumes, sending the stored token, a fixed "2", four
        // nulls, and 1 and 100 as the last two arguments. The result arrives in
        // onGetTranslateOrderListSuccess.
        translateOrderListPresenter.translateOrderList(MySharedPreferences.getToken(), "2", null, null, null, null, 1, 100);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh and load-more are both turned off, so the onResume fetch is the only way
        // the list updates.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        orderChooseAdapter =new OrderChooseAdapter(this);
        xRecyclerView.setAdapter(orderChooseAdapter);
        // For a non-null item, subscribers receive a string like
        // {"msg":11008,"data":"<orderNumber>"}. A null item posts nothing, yet finish still runs,
        // so any tap closes the screen.
        orderChooseAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<TranslateOrder.ListBean>) (view, item, position) -> {
            if (item!=null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msg", 11008);
                jsonObject.put("data",item.getOrderNumber());
                EventBus.getDefault().post(new MessageEvent(jsonObject.toJSONString()));
            }
            finish();
        });
    }

    @OnClick(R.id.black)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_choose;
    }


    @Override
    public void onGetTranslateOrderListSuccess(TranslateOrder translateOrder) {
        // getList must be non-null here. The empty-state layout is shown only when the list has
        // zero rows; otherwise it is hidden.
        orderChooseAdapter.setListAll(translateOrder.getList());
        if (translateOrder.getList().size()>0) {
            noData.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }
    }
}
