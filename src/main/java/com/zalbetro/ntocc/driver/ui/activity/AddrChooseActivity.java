/*
 * Shows the user's saved delivery addresses so one can be picked and handed back to the caller.
 * The presenter is attached in initEventAndData, and each onResume reloads the list, so changes
 * made in AddAddrActivity appear on return. onGetAddrListSuccess switches between the list and the
 * empty-state view and fills AddressChooseAdapter. Tapping a row returns that address as the
 * result and closes the screen, while a row's edit button and both add buttons open
 * AddAddrActivity.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.AddrList;
import com.zalbetro.ntocc.driver.service.contract2.AddrListContract;
import com.zalbetro.ntocc.driver.service.presenter2.AddrListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.AddressChooseAdapter;
import com.zalbetro.ntocc.driver.ui.adapter.AddressManageAdapter;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

/**
 * 选择收货地址
 */

public class AddrChooseActivity extends BaseMvpActivity implements AddrListContract.View {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.add1)
    TextView add1;
    @BindView(R.id.noAddrData)
    LinearLayout noAddrData;
    @BindView(R.id.rlList)
    RelativeLayout rlList;

    private AddressChooseAdapter mAddressChooseAdapter = null;
    private AddrListPresenter addrListPresenter = null;
    AddrList.ListBean mAddr = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_addr_manage;
    }

    @Override
    protected void initEventAndData() {
        title.setText("选择收货地址");
        // Read from the launching intent under the same key used when returning a choice; it is
        // null when the caller sent none.
        mAddr = (AddrList.ListBean) getIntent().getSerializableExtra("Bundle_Choose_Addr");
        addrListPresenter = new AddrListPresenter(this);
        addrListPresenter.attachView(this);
        addrListPresenter.initData();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from AddAddrActivity.
        getData();
    }

    private void getData() {
        // Only the token and the fixed "2" argument are sent; the whole list arrives in one
        // response, since paging is disabled below.
        addrListPresenter.getAddrList(MySharedPreferences.getToken(), "2");
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        mAddressChooseAdapter = new AddressChooseAdapter(this, addrControl);
        xRecyclerView.setAdapter(mAddressChooseAdapter);
        // Tapping a row returns it in the result intent under Bundle_Choose_Addr with result code
        // 5223; a null row skips setResult but still closes the screen, so the caller gets the
        // default canceled result.
        mAddressChooseAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<AddrList.ListBean>) (view, data, position) -> {
            if (data != null) {
                Intent mIntent = new Intent();
                mIntent.putExtra("Bundle_Choose_Addr", data);
                setResult(5223, mIntent);
            }
            finish();
        });
    }

    /**
     * Called by the adapter for row buttons; type 11006 opens AddAddrActivity with the address id
     * under AddrEditId and the bean under AddrBean, and other types are ignored.
     */
    private AddressManageAdapter.IButtonControl addrControl = (type, bean) -> {
        if (type == 11006) {
            Bundle bundle = new Bundle();
            bundle.putInt("AddrEditId", bean.getId());
            bundle.putSerializable("AddrBean", bean);
            GlobalUtil.startActivity(AddrChooseActivity.this, AddAddrActivity.class, bundle);
        }
    };

    @OnClick({R.id.black, R.id.add, R.id.add1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                this.finish();
                break;
            // add and add1 do the same thing: open AddAddrActivity with no extras.
            case R.id.add: {
                GlobalUtil.startActivity(AddrChooseActivity.this, AddAddrActivity.class);
                break;
            }
            case R.id.add1: {
                GlobalUtil.startActivity(AddrChooseActivity.this, AddAddrActivity.class);
                break;
            }
        }
    }

    @Override
    public void onError(String msg) {
        toast(msg);
    }

    /**
     * 查询地址列表返回
     *
     * @param addrList 地址列表信息
     */
    @Override
    public void onGetAddrListSuccess(AddrList addrList) {
        // Exactly one of the empty-state view and the list container is visible after each load.
        if (addrList.getList().size() > 0) {
            noAddrData.setVisibility(View.GONE);
            rlList.setVisibility(View.VISIBLE);
        } else {
            noAddrData.setVisibility(View.VISIBLE);
            rlList.setVisibility(View.GONE);
        }
        mAddressChooseAdapter.setListAll(addrList.getList());
        mAddressChooseAdapter.notifyDataSetChanged();
    }
}
