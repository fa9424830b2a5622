/*
 * Shows the user page. initEventAndData creates six presenters, attaches each one and sets up the
 * module grid. getData fires every request, on resume and whenever the hidden page is shown again.
 * Each presenter reports back through one callback that fills its part of the page and sometimes
 * writes the user into MySharedPreferences. The presenters are created once and are only stopped
 * and detached in onDestroy. Clicks go through onViewClicked, which opens screens, signs in or
 * toggles the balance; onDestroy releases each presenter.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.Constants;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.service.bean2.IsAllMsgRead;
import com.zalbetro.ntocc.driver.service.bean2.IsCircleMsgRead;
import com.zalbetro.ntocc.driver.service.bean2.ModuleList;
import com.zalbetro.ntocc.driver.service.bean2.PointCheckHistory;
import com.zalbetro.ntocc.driver.service.bean2.PointDetail;
import com.zalbetro.ntocc.driver.service.bean2.UserInfo;
import com.zalbetro.ntocc.driver.service.bean2.Wallet;
import com.zalbetro.ntocc.driver.service.contract2.GetUserContract;
import com.zalbetro.ntocc.driver.service.contract2.IsAllMsgReadContract;
import com.zalbetro.ntocc.driver.service.contract2.IsCircleMsgReadContract;
import com.zalbetro.ntocc.driver.service.contract2.ModuleListContract;
import com.zalbetro.ntocc.driver.service.contract2.PointContract;
import com.zalbetro.ntocc.driver.service.contract2.WalletContract;
import com.zalbetro.ntocc.driver.service.presenter2.GetUserPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.IsAllMsgReadPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.IsCircleMsgReadPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.ModuleListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.PointPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.WalletPresenter;
import com.zalbetro.ntocc.driver.ui.activity.AuthActivity;
import com.zalbetro.ntocc.driver.ui.activity.CircleMessageActivity;
import com.zalbetro.ntocc.driver.ui.activity.CreditCenterActivity;
import com.zalbetro.ntocc.driver.ui.activity.DefinedActivity;
import com.zalbetro.ntocc.driver.ui.activity.HaihuaListActivity;
import com.zalbetro.ntocc.driver.ui.activity.MessageCenterActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyFleetActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyMomentActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyOrderMangerActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyWalletActivity;
import com.zalbetro.ntocc.driver.ui.activity.SystemSettingsActivity;
import com.zalbetro.ntocc.driver.ui.activity.ThirdActivity;
import com.zalbetro.ntocc.driver.ui.activity.UserEditorActivity;
import com.zalbetro.ntocc.driver.ui.activity.WebGuideAvtivity;
import com.zalbetro.ntocc.driver.ui.activity.WebModuleAvtivity;
import com.zalbetro.ntocc.driver.ui.adapter.ModuleAdapter;
import com.zalbetro.ntocc.driver.ui.widget.PermissionDialog;
import com.zalbetro.ntocc.driver.utils.DynamicPermissionUtils;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.Util;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.Calendar;
import java.util.List;

/**
 * 我的: the user's head, name and certification, wallet balance (with the eye to hide it), daily
 * sign-in, unread marks for messages and circle messages, the entries to the user's screens, and
 * the server's module menu.
 */
public class UserFragment extends BaseMvpFragment implements GetUserContract.View, WalletContract.View, PointContract.View,
        IsAllMsgReadContract.View, IsCircleMsgReadContract.View, ModuleListContract.View {

    @BindView(R.id.user_head)
    GlideImageView user_head;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_autograph)
    TextView user_autograph;
    @BindView(R.id.driverAuth)
    ImageView driverAuth;//未认证
    @BindView(R.id.driverAuthed)
    ImageView driverAuthed;//已认证
    @BindView(R.id.sign)
    ImageView sign;//签到
    @BindView(R.id.signed)
    ImageView signed;//已签到
    @BindView(R.id.myWallet)
    ImageView myWallet;
    @BindView(R.id.llMyWallet)
    LinearLayout llMyWallet;
    @BindView(R.id.llAuth)
    LinearLayout llAuth;
    @BindView(R.id.llScan)
    LinearLayout llScan;
    @BindView(R.id.llMsg)
    LinearLayout llMsg;
    @BindView(R.id.llCreditCenter)
    LinearLayout llCreditCenter;
    @BindView(R.id.llSetting)
    LinearLayout llSetting;
    @BindView(R.id.lastLogin)
    TextView lastLogin;
    @BindView(R.id.myMoney)
    TextView myMoney;
    @BindView(R.id.myMoneyHide)
    TextView myMoneyHide;
    @BindView(R.id.eyes)
    ImageView eyes;
    @BindView(R.id.rv_menu)
    XRecyclerView rvMenu;
    @BindView(R.id.unReadCircleMsg)
    View unReadCircleMsg;
    @BindView(R.id.unReadMsg)
    View unReadMsg;

    /**
     * The six presenters are null until initEventAndData; getData and onDestroy dereference them
     * without checks.
     */
    GetUserPresenter getUserPresenter = null;
    WalletPresenter walletPresenter = null;
    PointPresenter pointPresenter = null;
    IsAllMsgReadPresenter isAllMsgReadPresenter = null;
    IsCircleMsgReadPresenter isCircleMsgReadPresenter = null;
    ModuleListPresenter moduleListPresenter = null;

    /**
     * Created in initAdapter; onGetModuleListSuccess writes into it, so the adapter has to exist
     * before a module list arrives.
     */
    private ModuleAdapter moduleAdapter = null;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initEventAndData() {
        // Each presenter is attached before its initData, and all six are ready before getData can
        // call them from onResume.
        getUserPresenter = new GetUserPresenter(getActivity());
        getUserPresenter.attachView(this);
        getUserPresenter.initData();

        walletPresenter = new WalletPresenter(getActivity());
        walletPresenter.attachView(this);
        walletPresenter.initData();

        pointPresenter = new PointPresenter(getActivity());
        pointPresenter.attachView(this);
        pointPresenter.initData();

        isAllMsgReadPresenter = new IsAllMsgReadPresenter(getActivity());
        isAllMsgReadPresenter.attachView(this);
        isAllMsgReadPresenter.initData();

        isCircleMsgReadPresenter = new IsCircleMsgReadPresenter(getActivity());
        isCircleMsgReadPresenter.attachView(this);
        isCircleMsgReadPresenter.initData();

        moduleListPresenter = new ModuleListPresenter(getActivity());
        moduleListPresenter.attachView(this);
        moduleListPresenter.initData();

        initAdapter();
    }

    private void initAdapter() {
        // Four columns, with pull-to-refresh and load-more turned off: the menu is the whole
        // server list, refreshed only by getData.
        rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvMenu.setPullRefreshEnabled(false);
        rvMenu.setLoadingMoreEnabled(false);
        moduleAdapter = new ModuleAdapter(getActivity());
        rvMenu.setAdapter(moduleAdapter);
        // The cast picks the ModuleList item type for the lambda, so openModule gets the item
        // itself instead of a position.
        moduleAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<ModuleList>) (view, item, position) -> openModule(item));
    }

    /**
     * A module opens its url: a web address in WebModuleAvtivity (the module page with the app's
     * JS bridge), "haihua" the port queue list.
     */
    private void openModule(ModuleList item) {
        // The comparison is written constant-first, so a module with a null url takes the web
        // branch instead of throwing.
        if ("haihua".equals(item.getUrl())) {
            GlobalUtil.startActivity(getActivity(), HaihuaListActivity.class);
        } else {
            Bundle bundle = new Bundle();
            // The web screen reads its address from the Bundle_WEB_URL key.
            bundle.putString("Bundle_WEB_URL", item.getUrl());
            GlobalUtil.startActivity(getActivity(), WebModuleAvtivity.class, bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each return, so the page shows what the screens opened from here changed.
        if (!isHidden()) {
            getData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tab bar shows and hides this page; each time it is shown again it reloads.
        if (!hidden) {
            getData();
        }
    }

    private void getData() {
        String token = MySharedPreferences.getToken();
        // The last login time comes from the preferences rather than the server, so it is set
        // before any request goes out.
        lastLogin.setText("上次登录：" + MySharedPreferences.getLastLoginTime());
        // The six requests are independent and may answer in any order; each callback touches only
        // its own views.
        getUserPresenter.getUser("2", token);
        walletPresenter.getWallet(token, "2");
        isAllMsgReadPresenter.getIsAllMsgRead(token, "2");
        isCircleMsgReadPresenter.getIsCircleMsgRead(token, "2");
        moduleListPresenter.getModuleList(token, "2", Constants.client);
        pointPresenter.getPoint(token, "2");
        // 今日签到记录: from 00:00:00 to 23:59:59 of today, in seconds
        Calendar calendar = Calendar.getInstance();
        // The milliseconds are not reset, but the division by 1000 truncates them away. For
        // example, midnight plus 500 ms still gives the midnight second.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        int startTime = (int) (calendar.getTimeInMillis() / 1000);
        // The end bound is start + 86399 seconds (82800 + 3540 + 59), which is the last second of
        // the same day.
        pointPresenter.pointCheckHistory(token, "2", startTime, startTime + 23 * 60 * 60 + 59 * 60 + 59, 1, 1);
    }

    @OnClick({R.id.user_head, R.id.driverAuth, R.id.driverAuthed, R.id.sign, R.id.signed, R.id.myWallet, R.id.llMyWallet,
            R.id.llAuth, R.id.llScan, R.id.llMsg, R.id.llCreditCenter, R.id.llSetting, R.id.eyes, R.id.update_user_info,
            R.id.llGuide, R.id.llFleet, R.id.llMyMoment, R.id.llMomentMsg, R.id.llMyOrder, R.id.llCustomer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_head:
            case R.id.update_user_info:
                // Both the head and the edit entry open the same editor, and the page shows the
                // changes after onResume reloads.
                GlobalUtil.startActivity(getActivity(), UserEditorActivity.class);
                break;
            case R.id.driverAuth:
            case R.id.driverAuthed:
            case R.id.llAuth:
                GlobalUtil.startActivity(getActivity(), AuthActivity.class);
                break;
            case R.id.sign:
                // Only the sign view starts a sign-in; onPointCheckSuccess then swaps it for
                // signed, so a second tap shows the toast instead of signing in again.
                pointPresenter.pointCheck(MySharedPreferences.getToken(), "2");
                break;
            case R.id.signed:
                toast("今日已签到");
                break;
            case R.id.myWallet:
            case R.id.llMyWallet:
                GlobalUtil.startActivity(getActivity(), MyWalletActivity.class);
                break;
            case R.id.eyes:
                // Exactly one of myMoney and myMoneyHide is visible, as in MyWalletActivity.
                if (myMoneyHide.getVisibility() == View.VISIBLE) {
                    eyes.setImageResource(R.mipmap.eye_open);
                    myMoneyHide.setVisibility(View.GONE);
                    myMoney.setVisibility(View.VISIBLE);
                } else {
                    eyes.setImageResource(R.mipmap.eye_close);
                    myMoneyHide.setVisibility(View.VISIBLE);
                    myMoney.setVisibility(View.GONE);
                }
                break;
            case R.id.llScan:
                // As the order hall's scan: started on the activity, whose onActivityResult
                // takes request code 1.
                DynamicPermissionUtils.requestPermissions(getActivity(), new String[]{
                                Manifest.permission.CAMERA
                        }, 1,
                        new DynamicPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent(getActivity(), DefinedActivity.class);
                                getActivity().startActivityForResult(intent, 1);
                            }

                            @Override
                            public void onPermissionDenied() {
                                Bundle bundle = new Bundle();
                                // Dialog type 3 is what PermissionDialog is given after the camera
                                // is refused.
                                bundle.putInt("Bundle_Dialog_Type", 3);
                                GlobalUtil.startActivity(getActivity(), PermissionDialog.class, bundle);
                            }
                        });
                break;
            case R.id.llMsg:
                GlobalUtil.startActivity(getActivity(), MessageCenterActivity.class);
                break;
            case R.id.llMomentMsg:
                GlobalUtil.startActivity(getActivity(), CircleMessageActivity.class);
                break;
            case R.id.llCreditCenter:
                GlobalUtil.startActivity(getActivity(), CreditCenterActivity.class);
                break;
            case R.id.llSetting:
                GlobalUtil.startActivity(getActivity(), SystemSettingsActivity.class);
                break;
            case R.id.llGuide:
                GlobalUtil.startActivity(getActivity(), WebGuideAvtivity.class);
                break;
            case R.id.llFleet:
                GlobalUtil.startActivity(getActivity(), MyFleetActivity.class);
                break;
            case R.id.llMyMoment:
                GlobalUtil.startActivity(getActivity(), MyMomentActivity.class);
                break;
            case R.id.llMyOrder:
                GlobalUtil.startActivity(getActivity(), MyOrderMangerActivity.class);
                break;
            case R.id.llCustomer:
                ((MainActivity) getActivity()).openCustomerService();
                break;
        }
    }

    @Override
    public void onGetUserInfoSuccess(UserInfo userInfo) {
        // Kept for the screens that read the user from the preferences (LoginOffActivity,
        // HaihuaListActivity, MyMomentActivity …).
        MySharedPreferences.put("SP_user_userId", userInfo.getUserId());
        MySharedPreferences.put("SP_user_headUrl", TextUtils.isEmpty(userInfo.getHeadUrl()) ? "" : userInfo.getHeadUrl());
        MySharedPreferences.put("SP_user_nickName", TextUtils.isEmpty(userInfo.getNickname()) ? "" : userInfo.getNickname());
        MySharedPreferences.put("SP_user_realName", TextUtils.isEmpty(userInfo.getRealName()) ? "" : userInfo.getRealName());
        MySharedPreferences.put("SP_user_cellPhone", TextUtils.isEmpty(userInfo.getCellphone()) ? "" : userInfo.getCellphone());
        MySharedPreferences.put("SP_user_idNumber", TextUtils.isEmpty(userInfo.getIdNumber()) ? "" : userInfo.getIdNumber());

        // The head is loaded from the preferences value written just above, so the put must come
        // first. An empty url leaves the shipper_header placeholder in place.
        user_head.placeholder(R.mipmap.shipper_header).loadCircle(MySharedPreferences.getHeadUrl());
        // The name falls back to the real name when the nickname is empty.
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            user_name.setText(userInfo.getNickname());
        } else {
            user_name.setText(userInfo.getRealName());
        }
        // The phone number is shown with its middle digits hidden by
        // ThirdActivity.hideMiddleDigits.
        user_autograph.setText(ThirdActivity.hideMiddleDigits(userInfo.getCellphone()));
        // Driver status 10 is certified, as the circle tab reads it.
        if (userInfo.getDriverStatus() == 10) {
            driverAuthed.setVisibility(View.VISIBLE);
            driverAuth.setVisibility(View.GONE);
        } else {
            driverAuth.setVisibility(View.VISIBLE);
            driverAuthed.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetWalletSuccess(Wallet wallet) {
        // Zero is shown as "0.00" directly, without going through the division.
        if (wallet.getAmt() == 0) {
            myMoney.setText("0.00");
        } else {
            myMoney.setText("" + Util.toDouble00(Double.parseDouble("" + wallet.getAmt()) / 100));
        }
    }

    @Override
    public void onGetPointSuccess(PointDetail bean) {
        // 积分余额, beside the sign-in mark
        ((TextView) getView().findViewById(R.id.myPoint)).setText(bean.getPoint() + "积分");
    }

    @Override
    public void onPointCheckSuccess() {
        toast("签到成功");
        // The marks are swapped before the server is asked again, and the point balance is
        // reloaded because the sign-in changed it.
        sign.setVisibility(View.GONE);
        signed.setVisibility(View.VISIBLE);
        pointPresenter.getPoint(MySharedPreferences.getToken(), "2");
    }

    @Override
    public void onGetPointCheckHistorySuccess(PointCheckHistory bean) {
        // A sign-in record for today means today's sign-in is done.
        if (bean.getTotal() > 0) {
            sign.setVisibility(View.GONE);
            signed.setVisibility(View.VISIBLE);
        } else {
            signed.setVisibility(View.GONE);
            sign.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetIsAllMsgReadSuccess(IsAllMsgRead read) {
        // isUnread 1: some message is unread.
        unReadMsg.setVisibility(Integer.valueOf(1).equals(read.getIsUnread()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetIsCircleMsgReadSuccess(IsCircleMsgRead read) {
        // isAllRead 1: every circle message is read.
        unReadCircleMsg.setVisibility(Integer.valueOf(1).equals(read.getIsAllRead()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onGetModuleListSuccess(List<ModuleList> datas) {
        // Each load replaces the whole menu with the server's list.
        moduleAdapter.setListAll(datas);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each presenter is stopped and then detached, pair by pair; this is the only place they
        // are released.
        getUserPresenter.onStop();
        getUserPresenter.detachView();
        walletPresenter.onStop();
        walletPresenter.detachView();
        pointPresenter.onStop();
        pointPresenter.detachView();
        isAllMsgReadPresenter.onStop();
        isAllMsgReadPresenter.detachView();
        isCircleMsgReadPresenter.onStop();
        isCircleMsgReadPresenter.detachView();
        moduleListPresenter.onStop();
        moduleListPresenter.detachView();
    }
}
