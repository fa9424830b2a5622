/*
 * Lists the driver's bank cards so one can be picked. Tapping a row puts that card into the result
 * intent under Bundle_Choose_Bank_Card with result code 10088 and closes the screen. The rest
 * works like the card management screen: three presenters set up in initEventAndData, a list fetch
 * on each resume, switching between empty view and list, status-gated add buttons, and default and
 * unbind buttons on each row. Here getData sends the current page unchanged, so the delete and
 * default callbacks set page to 1 themselves before reloading.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.BankList;
import com.zalbetro.ntocc.driver.service.bean2.UserInfo;
import com.zalbetro.ntocc.driver.service.contract2.BankCardDelContract;
import com.zalbetro.ntocc.driver.service.contract2.BankListContract;
import com.zalbetro.ntocc.driver.service.contract2.GetUserContract;
import com.zalbetro.ntocc.driver.service.presenter2.BankCardDelPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.BankListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.GetUserPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.MyBankAdapter;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

public class MyBankCardChooseActivity extends BaseMvpActivity implements
        BankListContract.View,
        BankCardDelContract.View,
        GetUserContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.rlList)
    RelativeLayout rlList;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    private MyBankAdapter myBankAdapter = null;
    private BankListPresenter bankListPresenter = null;
    BankCardDelPresenter bankCardDelPresenter = null;
    GetUserPresenter getUserPresenter = null;
    /**
     * Only the success callbacks write page, and they set it to 1, so every request asks for page
     * 1 with up to count (100) cards.
     */
    private int page = 1;
    private int count = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initEventAndData() {
        title.setText("选择银行卡");
        // bankListPresenter must exist before onResume calls getData, and the other two presenters
        // before any button tap reaches them.
        bankListPresenter = new BankListPresenter(this);
        bankListPresenter.attachView(this);
        bankListPresenter.initData();

        bankCardDelPresenter = new BankCardDelPresenter(this);
        bankCardDelPresenter.attachView(this);
        bankCardDelPresenter.initData();

        getUserPresenter = new GetUserPresenter(this);
        getUserPresenter.attachView(this);
        getUserPresenter.initData();
        initAdapter();
    }

    private void getData(){
        bankListPresenter.getBankList(MySharedPreferences.getToken(),"2",page,count);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume lets a card just added in AddBankCardActivity appear in the
        // list to choose from.
        getData();
    }

    private void initAdapter(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation( LinearLayoutManager.VERTICAL );
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setLoadingMoreEnabled(false);
        // Refresh and load-more are off, so one request of up to count items fills the whole list.
        xRecyclerView.setPullRefreshEnabled(false);
        // Rows keep their default and unbind buttons here, wired to buttonControl, which the field
        // initializer set when the activity was constructed.
        myBankAdapter = new MyBankAdapter(this,buttonControl);
        xRecyclerView.setAdapter(myBankAdapter);
        // return the chosen card to the caller
        myBankAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<BankList.ListBean>) (view, bean, position)->{
            Intent intent = new Intent();
            // The tapped row's bean is the extra. Calling finish right after setResult delivers
            // the code 10088 and this card to the activity that started this one for a result.
            intent.putExtra("Bundle_Choose_Bank_Card",bean);
            setResult(10088,intent);
            finish();
        });
    }

    @Override
    public void onGetBankListSuccess(BankList mBankList) {
        // Stored so that onGetUserInfoSuccess can check whether any list result has arrived yet.
        this.mBankList = mBankList;
        // No cards shows no_data and hides rlList; otherwise the list is shown. The adapter gets
        // the list in both cases.
        if(mBankList.getList().size() == 0) {
            noData.setVisibility(View.VISIBLE);
            rlList.setVisibility(View.GONE);
        }else{
            noData.setVisibility(View.GONE);
            rlList.setVisibility(View.VISIBLE);
        }
        myBankAdapter.setListAll(mBankList.getList());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The three presenters attached in initEventAndData are each stopped and then detached.
        bankListPresenter.onStop();
        bankListPresenter.detachView();
        bankCardDelPresenter.onStop();
        bankCardDelPresenter.detachView();
        getUserPresenter.onStop();
        getUserPresenter.detachView();

    }

    @Override
    public void onError(String msg) {
        toast(msg);
    }

    @Override
    public void onError() {
        // This overload has no message, so it shows a fixed network-error toast.
        toast("网络异常，请稍后重试");
    }

    @OnClick({R.id.black, R.id.add, R.id.add1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.add:
            case R.id.add1:
                // Both add buttons fetch the user record first. The status check in
                // onGetUserInfoSuccess decides whether AddBankCardActivity opens.
                getUserPresenter.getUser("2",MySharedPreferences.getToken());
                break;
        }
    }

    private BankList mBankList = null;
    @Override
    public void onGetUserInfoSuccess(UserInfo userInfo) {
        // driver status: 10 verified, 2 under review, 11 review failed, otherwise not verified
        if(userInfo.getDriverStatus() == 10) {
            // A verified driver tapping add before the first list result arrives gets no response.
            // Once the list has loaded, the tap opens the add screen.
            if (mBankList == null) {
                return;
            }
            GlobalUtil.startActivity(this, AddBankCardActivity.class);
        }else if(userInfo.getDriverStatus() == 2){
            toast("当前司机正在审核中，请等待审核通过");
        }else if(userInfo.getDriverStatus() == 11){
            toast("当前司机审核失败，请重新审核");
        }else {
            // Confirming opens driver verification and finishes this screen, so no card is
            // returned to the caller.
            new CommomDialog(this, R.style.CommomDialog, "您还未进行认证，现在去认证吗？", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        GlobalUtil.startActivity(MyBankCardChooseActivity.this, AuthDriverActivity.class);
                        finish();
                        dialog.dismiss();
                    }
                }
            }).setTitle("提示").setPositiveButton("确定").setNegativeButton("取消").show();
        }
    }

    /**
     * Position code 1 from the adapter sets the card as default immediately. Any other code first
     * asks the driver to confirm unbinding that account number.
     */
    private MyBankAdapter.IButtonControl buttonControl = (position,data)->{
        if(position == 1){
            bankCardDelPresenter.defaultBankCard(MySharedPreferences.getToken(),"2", data.getAccountNumber());
        } else {
            new CommomDialog(MyBankCardChooseActivity.this, R.style.CommomDialog, "是否解绑该银行卡？", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        bankCardDelPresenter.delBankCard(MySharedPreferences.getToken(),"2", data.getAccountNumber());
                    }
                    // The dialog is dismissed after either answer.
                    dialog.dismiss();
                }
            }).setTitle("提示").setPositiveButton("确定解绑").setNegativeButton("取消").show();

        }
    };

    @Override
    public void onDelBankCardSuccess() {
        toast("删除成功");
        // getData here sends page as it stands, so page is set to 1 first to reload from the
        // start.
        page = 1;
        getData();
    }

    @Override
    public void onDefaultBankCardSuccess() {
        toast("设置默认银行卡成功");
        // The same reset to page 1 is applied before reloading after the default card changes.
        page = 1;
        getData();
    }
}
