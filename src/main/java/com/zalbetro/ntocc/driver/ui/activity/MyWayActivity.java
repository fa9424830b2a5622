/*
 * Lists the driver's saved routes and lets the driver add, edit and delete them. getData asks
 * wayListPresenter for the list on every resume, and onGetWayListSuccess stores the result in
 * wayList, switches between the empty placeholder and the list, and fills the adapter. A long
 * press asks for confirmation in a dialog and then has wayDelPresenter delete the route; a
 * successful delete reloads the list. An item's edit action reaches wayControl with code 11006,
 * which opens MyWayAddActivity with the route's id, while the add buttons open the same screen
 * without one.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.WayList;
import com.zalbetro.ntocc.driver.service.contract2.WayDelContract;
import com.zalbetro.ntocc.driver.service.contract2.WayListContract;
import com.zalbetro.ntocc.driver.service.presenter2.WayDelPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.WayListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.MyWayAdapter;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

public class MyWayActivity extends BaseMvpActivity implements WayListContract.View ,WayDelContract.View{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.noWayData)
    LinearLayout noWayData;
    @BindView(R.id.rlList)
    RelativeLayout rlList;
    @BindView(R.id.add)
    Button add;
    private MyWayAdapter myWayAdapter = null;
    private WayListPresenter wayListPresenter = null;
    /**
     * Sends the delete request from the long-press dialog; success is reported through
     * onDelWaySuccess.
     */
    WayDelPresenter wayDelPresenter=null;
    /**
     * Set to this in initEventAndData so that the anonymous long-press listener can build its
     * dialog.
     */
    Context context=null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_way;
    }

    @Override
    protected void initEventAndData() {
        title.setText("我的路线");
        context=this;
        wayListPresenter = new WayListPresenter(this);
        wayListPresenter.attachView(this);
        wayListPresenter.initData();
        wayDelPresenter = new WayDelPresenter(this);
        wayDelPresenter.attachView(this);
        wayDelPresenter.initData();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * The request has no paging arguments, and its result is handled by onGetWayListSuccess.
     */
    private void getData() {
        wayListPresenter.getWayList(MySharedPreferences.getToken(), "2");
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * black closes the screen; both add buttons open MyWayAddActivity with no edit id. black and
     * add1 are wired for clicks but have no field.
     */
    @OnClick({R.id.black, R.id.add,R.id.add1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.add1:
            case R.id.add:
                //添加路线
                GlobalUtil.startActivity(this,MyWayAddActivity.class);
                break;
        }
    }
    /**
     * Pull refresh and load-more are both off, so the list changes only when getData runs.
     */
    private void initAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);

        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        myWayAdapter = new MyWayAdapter(this, wayControl);
        xRecyclerView.setAdapter(myWayAdapter);

        //添加Item长按监听
        myWayAdapter.setOnItemLongClickListener(new BaseRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, Object data, int position) {

                // Asks before deleting; the listener's confirm flag is true only for the positive
                // button.
                new CommomDialog(context, R.style.CommomDialog, "确定删除吗？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // The route id is looked up in wayList by the pressed position, so
                            // wayList must be the same list last given to the adapter.
                            wayDelPresenter.delWay(wayList.getList().get(position).getId(),MySharedPreferences.getToken(), "2");
                        }
                        // Dismissed whether or not the delete was confirmed.
                        dialog.dismiss();
                    }
                }).setTitle("提示").setPositiveButton("删除").setNegativeButton("取消").show();

            }
        });
    }

    /**
     * Only code 11006 is handled: it opens MyWayAddActivity with the route id under "WayEditId".
     * Any other code is ignored.
     */
    private MyWayAdapter.IButtonControl wayControl = new MyWayAdapter.IButtonControl () {
        @Override
        public void getPosition(int code, WayList.ListBean order) {
            switch (code){
                case 11006:
                    Bundle bundle=new Bundle();
                    bundle.putInt("WayEditId",order.getId());
                    GlobalUtil.startActivity(MyWayActivity.this,MyWayAddActivity.class,bundle);
                    break;
            }
        }
    };
    /**
     * Holds the last list received; it is null until the first result arrives.
     */
    WayList wayList=null;

    @Override
    public void onGetWayListSuccess(WayList wayList) {
        this.wayList=wayList;
        // An empty list shows noWayData and hides rlList; a non-empty one does the reverse.
        if(wayList.getList().size()>0){
            noWayData.setVisibility(View.GONE);
            rlList.setVisibility(View.VISIBLE);
        }else{
            noWayData.setVisibility(View.VISIBLE);
            rlList.setVisibility(View.GONE);
        }
        // Besides filling the adapter, this keeps it on the same list that the long-press lookup
        // reads from wayList.
        myWayAdapter.setListAll(wayList.getList());
        myWayAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelWaySuccess() {
        // Shows a toast, then reloads the list so the deleted route disappears.
        toast("删除成功");
        getData();
    }
}
