/*
 * Shows the driver's wallet balance and a pull-to-refresh list of account flow entries, backed by
 * a wallet presenter, a charge presenter and a flow-list presenter that are created in
 * initEventAndData. getData asks for the balance and the first flow page together. It runs on
 * every resume, on pull refresh, after a charge-in or charge-out success, and when an EventBus
 * message is reported back with code 10013 and value 1. Results come back through the contract
 * callbacks onGetWalletSuccess and onGetFlowListSuccess, which update the balance text and the
 * list adapter. The activity registers with EventBus in initEventAndData and unregisters in
 * onDestroy.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.pay.WXPay;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.FlowList;
import com.zalbetro.ntocc.driver.service.bean2.Wallet;
import com.zalbetro.ntocc.driver.service.contract.EventCallBack;
import com.zalbetro.ntocc.driver.service.contract2.ChargeContract;
import com.zalbetro.ntocc.driver.service.contract2.FlowListContract;
import com.zalbetro.ntocc.driver.service.contract2.WalletContract;
import com.zalbetro.ntocc.driver.service.presenter.EventBusJsonTools;
import com.zalbetro.ntocc.driver.service.presenter2.ChargePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.FlowListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.WalletPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.WalletDetailAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.ChargeInPopupView;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.ChargeOutPopupView;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.PayCodePopupView;
import com.zalbetro.ntocc.driver.ui.widget.PayCodeDialog;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.Util;
import com.zhouyou.recyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseMvpActivity implements WalletContract.View, EventCallBack
        , ChargeContract.View, FlowListContract.View {
    /**
     * Holds this instance and is assigned at the end of initEventAndData; the charge-in popup's
     * agreement link uses it to start the web page.
     */
    Activity activity;
    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.eyes)
    ImageView eyes;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.Money)
    TextView Money;
    @BindView(R.id.myMoneyHide)
    TextView myMoneyHide;
    @BindView(R.id.chargeIn)
    TextView chargeIn;
    @BindView(R.id.chargeOut)
    TextView chargeOut;
    @BindView(R.id.right_title)
    TextView right_title;
    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    /**
     * Made visible by onGetFlowListSuccess when the returned list is empty, and hidden otherwise.
     */
    @BindView(R.id.flowNoOrder)
    LinearLayout flowNoOrder;//暂无流水明细
    /**
     * The three popups are built on first use and then kept, so later shows reuse the same
     * instance.
     */
    private ChargeInPopupView popupView = null;
    private ChargeOutPopupView popupView1 = null;
    private PayCodePopupView popupView2 = null;
    private WalletPresenter walletPresenter = null;
    private ChargePresenter chargePresenter = null;
    private WalletDetailAdapter walletDetailAdapter = null;
    private FlowListPresenter flowListPresenter = null;
    private String WXAppId;
    /**
     * getData resets page to 1 and asks for count (10) rows; load-more is disabled, so only this
     * first page is ever requested.
     */
    int page=1;
    int count=10;
    /**
     * Request code for the PayCodeDialog started by the charge-out popup; onActivityResult matches
     * on it.
     */
    public static final int REQUEST_CODE_Money = 5224;
    /**
     * Charge-in popup callbacks: screen closes the popup, then asks chargePresenter to charge the
     * entered amount with the same "2" argument every presenter call here uses; success arrives in
     * onChargeInSuccess.
     */
    private ChargeInPopupView.IButtonControl screenControl = new ChargeInPopupView.IButtonControl() {
        @Override
        public void screen(int amount) {
            if (popupView != null) {
                popupView.dismiss();
            }
            chargePresenter.chargeIn(MySharedPreferences.getToken(),
                    "2", amount, "");
        }


        @Override
        public void remake() {
            // Opens the local web page under key "agreement_recharge" with state 5, started from
            // the activity field.
            Bundle bundle = new Bundle();
            bundle.putString("Bundle_WEB_Number", "agreement_recharge");
            bundle.putInt("Bundle_WEB_State", 5);
            GlobalUtil.startActivity(MyWalletActivity.this.activity, WebLocalActivity.class, bundle);
        }

    };
    /**
     * Charge-out popup callbacks: screen closes the popup and starts PayCodeDialog for a result
     * carrying the amount; remake only closes the popup.
     */
    private ChargeOutPopupView.IButtonControl screenControl1 = new ChargeOutPopupView.IButtonControl() {
        @Override
        public void screen(int money) {
            if (popupView1 != null) {
                popupView1.dismiss();
            }
            Bundle bundle = new Bundle();
            // The int amount is boxed to Integer to fit putSerializable; the dialog reads it back
            // under "Bundle_Money".
            bundle.putSerializable("Bundle_Money", money);
            GlobalUtil.startActivityForResult(MyWalletActivity.this, PayCodeDialog.class, REQUEST_CODE_Money, bundle);
        }

        @Override
        public void remake() {
            if (popupView1 != null) {
                popupView1.dismiss();
            }
        }
    };

    @Override
    protected void initEventAndData() {
        // Needed for onEventMainThread to receive MessageEvent posts; paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        title.setText("我的账户");
        right_title.setText("银行卡");
        walletPresenter = new WalletPresenter(this);
        walletPresenter.attachView(this);
        walletPresenter.initData();
        chargePresenter = new ChargePresenter(this);
        chargePresenter.attachView(this);
        chargePresenter.initData();
        flowListPresenter = new FlowListPresenter(this);
        flowListPresenter.attachView(this);
        flowListPresenter.initData();
        initAdapter();
        activity = this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Starts again from page 1, so every refresh reloads the first page of flow along with the
     * balance.
     */
    final void getData() {
        walletPresenter.getWallet(MySharedPreferences.getToken(), "2");
        page=1;
        // Only the token, the "2" argument and the paging values are set; the seven other
        // arguments are passed as null.
        flowListPresenter.getFlowList(MySharedPreferences.getToken(),
                "2", null, null, null,
                null, null, null,null,page,count);
    }

    /**
     * Routes the six bound clicks; the charge-in and charge-out buttons open CashToChooseActivity
     * and CashActivity rather than the popups.
     */
    @OnClick({R.id.black, R.id.chargeIn, R.id.chargeOut, R.id.right_title, R.id.eyes, R.id.llDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.eyes:
                // Swaps which of Money and myMoneyHide is visible; the open-eye icon is shown
                // while the real amount is visible.
                if (myMoneyHide.getVisibility() == View.VISIBLE) {
                    eyes.setImageResource(R.mipmap.eye_open);
                    myMoneyHide.setVisibility(View.GONE);
                    Money.setVisibility(View.VISIBLE);
                } else {
                    eyes.setImageResource(R.mipmap.eye_close);
                    myMoneyHide.setVisibility(View.VISIBLE);
                    Money.setVisibility(View.GONE);
                }
                break;
            case R.id.llDetail:
                GlobalUtil.startActivity(this, FlowListActivity.class);
                break;
            case R.id.chargeIn:
                GlobalUtil.startActivity(this, CashToChooseActivity.class);
                break;
            case R.id.chargeOut:
                GlobalUtil.startActivity(this, CashActivity.class);
                break;
            case R.id.right_title:
                GlobalUtil.startActivity(this, MyBankCardActivity.class);
                break;
        }
    }

    /**
     * Sets up a vertical list with a custom refresh header, pull-to-refresh on and load-more off.
     */
    private void initAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);

        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(this));
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(true);
        walletDetailAdapter = new WalletDetailAdapter(this);
        xRecyclerView.setAdapter(walletDetailAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // getData is posted after a delay, and the refresh animation is ended right after
                // the requests are sent, not when their data arrives.
                new Handler().postDelayed(() -> {
                    getData();
                    // unbind sets xRecyclerView to null, and the delayed task may run after that,
                    // so it is checked first.
                    if(xRecyclerView!=null) {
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
    public void onGetWalletSuccess(Wallet wallet) {
        if(wallet.getAmt()==0){
            Money.setText("0.00");
        }else {
            // The long amount goes through a string to become a double so that the division by 100
            // keeps its fraction.
            Money.setText("" + Util.toDouble00(Double.parseDouble("" + wallet.getAmt()) / 100));
        }
    }

    @Override
    public void onGetFlowListSuccess(FlowList flowList) {
        try {
            if(flowList.getList().isEmpty()){
                flowNoOrder.setVisibility(View.VISIBLE);
            }else {
                flowNoOrder.setVisibility(View.GONE);
            }
            walletDetailAdapter.setListAll(flowList.getList());
        }catch (Exception e){

        }
    }

    private void showChargeInPopupView() {
        // The popup is built once with no automatic soft keyboard and no move above the keyboard,
        // then shown on each call.
        if (popupView == null) {
            popupView = (ChargeInPopupView) new XPopup.Builder(this)
                    .autoOpenSoftInput(false)
                    .moveUpToKeyboard(false) // 是否移动到软键盘上面
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onDismiss() {
                        }
                    })
                    .asCustom(new ChargeInPopupView(this, screenControl));
        }
        popupView.show();
    }

    private void showChargeOutPopupView() {
        if (popupView1 == null) {
            // The balance text is read only when the popup is first built; later calls reuse that
            // instance and its text.
            popupView1 = (ChargeOutPopupView) new XPopup.Builder(this)
                    .autoOpenSoftInput(false)
                    .moveUpToKeyboard(false) // 是否移动到软键盘上面
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onDismiss() {
                        }
                    })
                    .asCustom(new ChargeOutPopupView(this, screenControl1, Money.getText().toString()));
        }
        popupView1.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_Money) {
            if (data != null) {
                String payCode = data.getStringExtra("Bundle_Money_Code");
                String json = data.getStringExtra("Bundle_My_Bank_TradeNumber");
                if (json == null) {
                    toast("提现失败");
                }
            }
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onChargeInSuccess() {
        toast("充值成功");
        getData();
    }

    @Override
    public void onChargeToSuccess() {

    }

    @Override
    public void onChargeOutSuccess() {
        // Shows a success toast, then reloads the balance and flow so they reflect the withdrawal.
        toast("提现成功");
        getData();
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        String msg = event.getMsg();
        EventBusJsonTools eventBusJsonTools = new EventBusJsonTools();
        eventBusJsonTools.setEventData(this, msg);
    }

    @Override
    public void eventData(int what, String data) {
        switch (what) {
            case 10013:
                // 10013：值为1时延时刷新钱包数据
                if (Integer.parseInt(data) == 1) {
                    // Waits 500 ms, then runs the same reload as onResume.
                    new Handler().postDelayed(MyWalletActivity.this::getData, 500);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister, EventBus would keep a reference to the destroyed activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    private void doWXPay(String data) {
        // WXPay must be initialised with the app id before doPay; error codes 1 to 3 each map to a
        // toast, while other codes, success and cancel have no effect.
        WXPay.init(getApplicationContext(), this.WXAppId);//要在支付前调用
        WXPay.getInstance().doPay(data, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errCode) {

                switch (errCode) {
                    case 1:
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
