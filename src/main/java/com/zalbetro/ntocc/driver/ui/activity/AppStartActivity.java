/*
 * Splash screen that counts down three seconds and then routes the user. If a token is stored, it
 * asks RefreshTokenPresenter for a new token pair and opens MainActivity when that succeeds.
 * Otherwise it opens LoginActivity after a one-second delay. Tapping skip cancels the countdown
 * and routes early. skipCode is shared by the timer, the skip click, the delayed reset and
 * onError, and it keeps one skip in flight at a time. The presenter is created in onCreate, so it
 * exists before any routing calls refreshToken.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.Constants;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.LoginToken;
import com.zalbetro.ntocc.driver.service.contract2.RefreshTokenContract;
import com.zalbetro.ntocc.driver.service.presenter2.RefreshTokenPresenter;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.List;

public class AppStartActivity extends BaseMvpActivity implements RefreshTokenContract.View{


    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.skip)
    LinearLayout skip;
    Handler handler=new Handler();
    private final long SPLASH_LENGTH=5000L;
    private final long SPLASH_SHORT=1000L;
    private RefreshTokenPresenter refreshTokenPresenter=null;

    /**
     * Set back to 0 two seconds after a skip, or when the refresh fails, so the user can try
     * again.
     */
    int skipCode=0;//0代表未点击跳过 1代表点击跳过 防止多次触发跳过事件
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the launcher starts this activity on top of an existing task, it finishes at once
        // so the running task shows instead of a second splash.
        if (!isTaskRoot()) {
            Intent intent=getIntent();
            String action=intent.getAction();
            if(intent.hasCategory(Intent.CATEGORY_LAUNCHER)&&Intent.ACTION_MAIN.equals(action)){
                finish();
                return;
            }

        }
        refreshTokenPresenter=new RefreshTokenPresenter(this);
        refreshTokenPresenter.attachView(this);
        refreshTokenPresenter.initData();

        // Example: getFirstLoginState() is false and the stored token is empty. Preferences are
        // wiped, tracked activities are removed and login opens. onCreate still returns normally
        // afterwards.
        if(!MySharedPreferences.getFirstLoginState()&&"".equals(MySharedPreferences.getToken())){
            MySharedPreferences.clear();
            AppManager.getInstance().removeAllActivity();
            GlobalUtil.startActivity(this,LoginActivity.class);
        }

    }

    @Override
    protected void initEventAndData() {

        // Calls the private no-argument startActivity(), which only starts the countdown; it is
        // not Context.startActivity(Intent).
        startActivity();

    }




    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * ACPLIB权限申请
     */
    private void initAcp(){
        //申请权限
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.CALL_PHONE
                        ).build()
                ,
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // The same countdown starts once every requested permission is granted;
                        // any denial closes the splash.
                        startActivity();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        finish();
                    }
                });
    }

    private void startActivity(){
        timer.start();

    }


    /**
     * Runs 3000 ms in 1000 ms steps. The label shows whole seconds by integer division, so 2990 ms
     * remaining shows as 2.
     */
    private CountDownTimer timer = new CountDownTimer(3000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Any failure while updating the label is swallowed so that a tick cannot crash the
            // splash.
            try{
                time.setText("" + millisUntilFinished / 1000);
            }catch (Exception e){

            }

        }

        @Override
        public void onFinish() {

            // The timer routes only if skip has not already done so. A non-empty token is enough
            // to attempt a refresh. Both other branches open login.
            if(skipCode==0){
                try{
                    if(!"".equals(MySharedPreferences.getToken())){
                        noFistAppStart();
                    }else if(MySharedPreferences.getFirstLoginState()){
                        fistAppStart2();
                    }else {
                        fistAppStart2();
                    }
                }catch (Exception e){

                }

            }

        }
    };


    @OnClick(R.id.skip)
    public void onViewClicked() {

        if(skipCode==0){
            skipCode=1;
            timer.cancel();
            // Unlike the timer path, skipping requires both the token and the refresh token to be
            // non-empty before it refreshes.
            if(!"".equals(MySharedPreferences.getToken()) &&!"".equals(MySharedPreferences.getRefreshToken())){
                noFistAppStart();
            }else if(MySharedPreferences.getFirstLoginState()){
                fistAppStart2();
            }else {
                fistAppStart2();
            }
            // Re-enables skip after 2000 ms in case the refresh has not navigated away by then.
            handler.postDelayed(()->skipCode=0,2000);
        }

    }

    //首次启动
    private void fistAppStart(){
        handler.postDelayed(() -> {
            Intent intent=new Intent(AppStartActivity.this,WebGuideAvtivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            startActivity(intent);
            finish();
        },0);

    }

    private void fistAppStart2(){
        // Waits SPLASH_SHORT (1000 ms) before opening login and finishing. REORDER_TO_FRONT brings
        // an existing LoginActivity forward instead of stacking another.
        handler.postDelayed(() -> {
            Intent intent=new Intent(AppStartActivity.this,LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            startActivity(intent);
            finish();
        },SPLASH_SHORT);

    }

    //非首次启动
    private void noFistAppStart(){

        // The result returns through onRefreshTokenSuccess or onError.
        refreshTokenPresenter.refreshToken(MySharedPreferences.getToken(),"2", Constants.app2, "1",MySharedPreferences.getRefreshToken(), Constants.client);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from routing after the activity is gone.
        timer.cancel();
    }

    @Override
    public void onError(String s) {
        // A failed refresh only re-enables skip; the splash stays open and does not navigate.
        skipCode=0;

    }

    @Override
    public void onRefreshTokenSuccess(LoginToken s) {
        // The refreshed pair is saved to preferences before MainActivity is opened and the splash
        // finishes.
        MySharedPreferences.put("SP_user_token",s.getToken());
        MySharedPreferences.put("SP_user_refresh_token",s.getRefreshToken());

        handler.postDelayed(() -> {
            GlobalUtil.startActivity(this,MainActivity.class);
            AppStartActivity.this.finish();
        },0);
    }
}
