/*
 * Loads the user's vehicles from the server and shows them as a single-choice list, then submits
 * the chosen vehicle for authorisation through LoginAuthPresenter. initEventAndData attaches the
 * presenter and requests the list; onLoginAuthCarListSuccess stores it and sets listLoaded. The
 * login_auth button then re-requests the list, shows the success layout directly when the list is
 * empty, or calls loginAuth with the selected vehicle id. list, VehicleId and listLoaded are
 * shared between the item-click listener, the button handler and the presenter callbacks.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.LoginAuthCar;
import com.zalbetro.ntocc.driver.service.contract2.LoginAuthContract;
import com.zalbetro.ntocc.driver.service.presenter2.LoginAuthPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.LoginAuthCarAdapter;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LoginAuthActivity extends BaseMvpActivity implements LoginAuthContract.View {

    @BindView(R.id.login_auth_no)
    TextView loginAuthNo;
    @BindView(R.id.login_auth)
    Button loginAuth;
    @BindView(R.id.llMoreCar)
    LinearLayout llMoreCar;
    @BindView(R.id.moreCarText)
    TextView moreCarText;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.slUnAuth)
    ScrollView slUnAuth;
    @BindView(R.id.llAuthOk)
    LinearLayout llAuthOk;
    @BindView(R.id.noMain)
    TextView noMain;
    @BindView(R.id.goMain)
    Button goMain;
    /**
     * VehicleId stays null until an item is tapped, and the login_auth branch tests for that null.
     */
    LoginAuthPresenter loginAuthPresenter = null;
    List<LoginAuthCar> list = new ArrayList<>();
    LoginAuthCarAdapter loginAuthCarAdapter = null;
    String VehicleId = null;
    /**
     * Becomes true once the vehicle list has been received from the server.
     */
    boolean listLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_auth;
    }

    @Override
    protected void initEventAndData() {
        loginAuthPresenter = new LoginAuthPresenter(this);
        // The presenter is created with this activity and attached as its view, so it can call
        // back onError, onLoginAuthCarListSuccess and onLoginAuthSuccess.
        loginAuthPresenter.attachView(this);
        loginAuthPresenter.initData();
        loginAuthPresenter.loginAuthCarList(MySharedPreferences.getToken(), "2");
        initAdapter();

    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        //适配器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        // Paging and pull-to-refresh are both off, so the list is filled only by loginAuthCarList
        // responses.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        loginAuthCarAdapter = new LoginAuthCarAdapter(this);
        xRecyclerView.setAdapter(loginAuthCarAdapter);

        // Keeps one selection at a time: every item's click flag is cleared, then item i is marked
        // and its vehicle1Id is stored. For example, with three cars, tapping position 1 leaves
        // the flags false, true, false. Position i indexes list directly, which matches the
        // adapter because both hold the same list passed to setListAll.
        loginAuthCarAdapter.setOnItemClickListener((view, m, i) -> {
            for (int j = 0; j < list.size(); j++) {
                list.get(j).setClick(false);
            }
            VehicleId = m.getVehicle1Id();
            list.get(i).setClick(true);
            loginAuthCarAdapter.notifyDataSetChanged();


        });


    }

    @OnClick({R.id.goMain, R.id.login_auth, R.id.login_auth_no, R.id.noMain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goMain:
                GlobalUtil.startActivity(this, MainActivity.class);
                finish();
                break;
            case R.id.login_auth:
                // Before the list has arrived, a tap only repeats the request and returns, so the
                // user must tap again after the response.
                if (!listLoaded) {
                    loginAuthPresenter.loginAuthCarList(MySharedPreferences.getToken(), "2");
                    return;
                }
                // An empty vehicle list skips the loginAuth request and goes straight to the
                // success layout.
                if (list.size() == 0) {
                    slUnAuth.setVisibility(View.GONE);
                    llAuthOk.setVisibility(View.VISIBLE);

                } else {
                    if (VehicleId == null) {
                        toast("请选择您最常运的车辆");
                        return;
                    }

                    loginAuthPresenter.loginAuth(MySharedPreferences.getToken(), "2", VehicleId);

                }
                break;
            case R.id.login_auth_no:
                finish();
                break;
            case R.id.noMain:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(String message) {
        toast(message);
    }

    @Override
    public void onLoginAuthCarListSuccess(List<LoginAuthCar> m_list) {
        // The field is replaced, not copied into, so the item-click listener and the button
        // handler work on this new list from now on.
        list = m_list;
        listLoaded = true;
        loginAuthCarAdapter.setListAll(list);
        if (list.size() > 0) {
            llMoreCar.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            // The message embeds the count, for example 3 for a three-car list.
            moreCarText.setText("监测到你目前含有" + list.size() + "辆车，请选择你最常运的车辆开始吧");
        } else {
            llMoreCar.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLoginAuthSuccess() {
        slUnAuth.setVisibility(View.GONE);
        llAuthOk.setVisibility(View.VISIBLE);

    }
}
