/*
 * Authentication-center screen that sets its title, prepares GetUserPresenter and handles three
 * clicks. Back finishes the screen. Car authentication opens AuthCarListActivity directly. Driver
 * authentication first fetches user info with the stored token, and the reply decides which driver
 * screen opens. onError does nothing, so a failed lookup leaves the user on this screen.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.UserInfo;
import com.zalbetro.ntocc.driver.service.contract2.GetUserContract;
import com.zalbetro.ntocc.driver.service.presenter2.GetUserPresenter;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

public class AuthActivity extends BaseMvpActivity implements GetUserContract.View{


    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llDriverAuth)
    LinearLayout llDriverAuth;
    @BindView(R.id.llCarAuth)
    LinearLayout llCarAuth;


    private GetUserPresenter getUserPresenter=null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initEventAndData() {
        title.setText("认证中心");
        getUserPresenter=new GetUserPresenter(this);
        getUserPresenter.attachView(this);
        // The presenter must be attached here before any driver-auth click calls getUser.
        getUserPresenter.initData();
    }

    @OnClick({R.id.black,  R.id.llDriverAuth, R.id.llCarAuth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;

            case R.id.llDriverAuth:
                //这里会执行是否显示认证页面还是认证结果页面的判断
                getUserPresenter.getUser("2", MySharedPreferences.getToken());
                break;
            case R.id.llCarAuth:

                GlobalUtil.startActivity(this,AuthCarListActivity.class);
                break;
        }
    }

    @Override
    public void onGetUserInfoSuccess(UserInfo userInfo) {


        // Only driverStatus 1 opens the driver authentication form; any other value, such as 0 or
        // 2, opens the status screen.
        if(userInfo.getDriverStatus()==1){
            GlobalUtil.startActivity(this,AuthDriverActivity.class);
        }else {
            GlobalUtil.startActivity(this,AuthDriverStatusActivity.class);
        }
    }

    @Override
    public void onError(String s) {

    }
}
