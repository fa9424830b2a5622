/*
 * Lists the user's saved delivery addresses for editing, adding and deleting. Two presenters are
 * attached to the same activity, one loading the list and one deleting an address. getData runs on
 * every resume and again after each successful delete, so the screen redraws from a fresh
 * response. The last loaded AddrList is kept in mAddrList because the long-click delete looks up
 * the address id in it by row position. Row edit buttons and the add buttons open AddAddrActivity.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Context;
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
import com.zalbetro.ntocc.driver.service.contract2.AddrDelContract;
import com.zalbetro.ntocc.driver.service.contract2.AddrListContract;
import com.zalbetro.ntocc.driver.service.presenter2.AddrDelPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.AddrListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.AddressManageAdapter;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

/**
 * 收货地址
 */

public class AddrManageActivity extends BaseMvpActivity implements AddrListContract.View, AddrDelContract.View {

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

    private AddressManageAdapter mAddressManageAdapter = null;
    private AddrListPresenter addrListPresenter = null;
    /**
     * Handles deletion; its success callback triggers a reload of the list.
     */
    AddrDelPresenter addrDelPresenter=null;
    /**
     * Set to this activity in initEventAndData and used to build the delete dialog inside the
     * anonymous listener.
     */
    Context context=null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addr_manage;
    }

    @Override
    protected void initEventAndData() {
        title.setText("收货地址");
        context=this;
        addrListPresenter = new AddrListPresenter(this);
        addrListPresenter.attachView(this);
        addrListPresenter.initData();
        addrDelPresenter = new AddrDelPresenter(this);
        addrDelPresenter.attachView(this);
        addrDelPresenter.initData();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        addrListPresenter.getAddrList(MySharedPreferences.getToken(), "2");
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        mAddressManageAdapter = new AddressManageAdapter(this, orderControl);
        xRecyclerView.setAdapter(mAddressManageAdapter);
        mAddressManageAdapter.setOnItemLongClickListener(new BaseRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, Object o, int position) {
                // Long-pressing a row asks for confirmation; only a confirmed dialog sends the
                // delete, and the dialog is dismissed either way.
                new CommomDialog(context, R.style.CommomDialog, "确定删除吗？", (dialog, confirm) -> {
                    if (confirm) {
                        // The id comes from mAddrList at the clicked position, so mAddrList must
                        // hold the same list the adapter was last given.
                        addrDelPresenter.delAddr(mAddrList.getList().get(position).getId(),
                                MySharedPreferences.getToken(), "2");
                    }
                    dialog.dismiss();
                }).setTitle("提示").setPositiveButton("删除").setNegativeButton("取消").show();

            }
        });
    }

    /**
     * Called by the adapter for row buttons; type 11006 opens AddAddrActivity with the address id
     * under AddrEditId and the bean under AddrBean, and other types are ignored.
     */
    private AddressManageAdapter.IButtonControl orderControl = (type, bean) -> {
        if (type == 11006) {
            Bundle bundle = new Bundle();
            bundle.putInt("AddrEditId", bean.getId());
            bundle.putSerializable("AddrBean", bean);
            GlobalUtil.startActivity(AddrManageActivity.this, AddAddrActivity.class, bundle);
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
                GlobalUtil.startActivity(AddrManageActivity.this, AddAddrActivity.class);
                break;
            }
            case R.id.add1: {
                GlobalUtil.startActivity(AddrManageActivity.this, AddAddrActivity.class);
                break;
            }
        }
    }

    @Override
    public void onError(String msg) {
        toast(msg);
    }

    /**
     * Starts as an empty AddrList and is replaced by each successful load; the long-click delete
     * reads from it.
     */
    AddrList mAddrList=new AddrList();
    /**
     * 查询地址列表接口返回
     *
     * @param addrList 地址列表信息
     */
    @Override
    public void onGetAddrListSuccess(AddrList addrList) {
        // Stored before the adapter update so delete lookups match the rows now shown.
        mAddrList=addrList;
        if (addrList.getList().size() > 0) {
            noAddrData.setVisibility(View.GONE);
            rlList.setVisibility(View.VISIBLE);
        } else {
            noAddrData.setVisibility(View.VISIBLE);
            rlList.setVisibility(View.GONE);
        }
        mAddressManageAdapter.setListAll(addrList.getList());
        mAddressManageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelAddrSuccess() {
        toast("删除成功");
        // The list is reloaded from the server rather than edited locally, so the deleted row
        // disappears only once the new response arrives.
        getData();
    }
}
