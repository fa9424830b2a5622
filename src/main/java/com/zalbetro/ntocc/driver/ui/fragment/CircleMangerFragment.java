/*
 * Hosts two child fragments, CircleMomentFragment and CircleVideoFragment, under a tab header, and
 * gates every tab and search click on the driver's verification status. initEventAndData builds
 * the fragments and two tab entries, hands them to the CommonTabLayout with frameLayout as the
 * container, then creates and attaches GetUserPresenter. Each onResume asks that presenter for the
 * user, and onGetUserInfoSuccess turns the reply into isAuth. onViewClicked reads isAuth: at 0 it
 * shows AuthNotDialog instead of acting, otherwise it restyles the header, switches the tab or
 * opens search.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.service.bean.TabEntity;
import com.zalbetro.ntocc.driver.service.bean2.UserInfo;
import com.zalbetro.ntocc.driver.service.contract2.GetUserContract;
import com.zalbetro.ntocc.driver.service.presenter2.GetUserPresenter;
import com.zalbetro.ntocc.driver.ui.activity.AuthDriverActivity;
import com.zalbetro.ntocc.driver.ui.activity.SearchMomentActivity;
import com.zalbetro.ntocc.driver.ui.widget.AuthNotDialog;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.ArrayList;

public class CircleMangerFragment extends BaseMvpFragment implements GetUserContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab1Text)
    TextView tab1Text;
    @BindView(R.id.tab1Line)
    View tab1Line;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2Text)
    TextView tab2Text;
    @BindView(R.id.tab2Line)
    View tab2Line;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Static, so every instance of this fragment shares one list; it is cleared before each fill,
     * so it ends up with exactly two entries.
     */
    private static ArrayList<CustomTabEntity> mTabEntities  = new ArrayList<>();

    GetUserPresenter getUserPresenter = null;
    /**
     * Stays 0 until a user reply reports driver status 10, so any click made before the first
     * reply arrives shows the dialog.
     */
    private int isAuth = 0;

    public static CircleMangerFragment newInstance() {
        return new CircleMangerFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_manger;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserPresenter is only assigned in initEventAndData, so that must have run before
        // this. Fetching on every resume means a status change made while the fragment was paused
        // takes effect when it returns.
        getUserPresenter.getUser("2", MySharedPreferences.getToken());
    }

    @Override
    protected void initEventAndData() {
        initFragment();

        // Without this clear, the shared static list would keep the entries added by an earlier
        // instance, and a second init would pass four tabs for two fragments.
        mTabEntities.clear();
        mTabEntities.add(new TabEntity("1", R.mipmap.circle_main_selected, R.mipmap.circle_main_unselected));
        mTabEntities.add(new TabEntity("2", R.mipmap.circle_main_selected, R.mipmap.circle_main_unselected));
        // Tab entries and mFragments line up by index: 0 is the moment fragment and 1 is the video
        // fragment. The setCurrentTab calls below depend on that order.
        mTabLayout.setTabData(mTabEntities, getActivity(), R.id.frameLayout, mFragments);

        getUserPresenter = new GetUserPresenter(getActivity());
        getUserPresenter.attachView(this);
        getUserPresenter.initData();
    }

    private void initFragment() {
        // Cleared so that a repeated init replaces the two fragments instead of adding another
        // pair.
        mFragments.clear();
        mFragments.add(CircleMomentFragment.newInstance());
        mFragments.add(CircleVideoFragment.newInstance());
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                // In the dialog callback, position 1 opens AuthDriverActivity and then dismisses,
                // and position 2 only dismisses. Any other position leaves the dialog showing. The
                // tab2 and search branches use the same gate.
                if (isAuth==0){
                    new AuthNotDialog(getActivity(), R.style.CommomDialog, (dialog, position) -> {
                        if (position == 1) {
                            GlobalUtil.startActivity(getActivity(), AuthDriverActivity.class);
                            dialog.dismiss();
                        } else if (position == 2) {
                            dialog.dismiss();
                        }
                    }).show();
                }else {
                    // The selected tab gets a visible underline and 18sp text, and the other tab
                    // drops to 16sp with no underline.
                    tab1Line.setVisibility(View.VISIBLE);
                    tab1Text.setTextSize(18);
                    tab1Text.setTextColor(getResources().getColor(R.color.text_333));
                    tab2Line.setVisibility(View.GONE);
                    tab2Text.setTextSize(16);
                    tab2Text.setTextColor(getResources().getColor(R.color.text_666));
                    search.setImageDrawable(getResources().getDrawable(R.mipmap.circle_search_gray));
                    mTabLayout.setCurrentTab(0);
                    //停止播放视频
                    CircleVideoFragment.stopVideo();
                }
                break;
            case R.id.tab2:
                if (isAuth==0){
                    new AuthNotDialog(getActivity(), R.style.CommomDialog, (dialog, position) -> {
                        if (position == 1) {
                            GlobalUtil.startActivity(getActivity(), AuthDriverActivity.class);
                            dialog.dismiss();
                        } else if (position == 2) {
                            dialog.dismiss();
                        }
                    }).show();
                }else {
                    tab2Line.setVisibility(View.VISIBLE);
                    tab2Text.setTextSize(18);
                    // Unlike tab 1, both labels and the search icon turn white while tab 2 is
                    // selected.
                    tab2Text.setTextColor(getResources().getColor(R.color.white));
                    tab1Line.setVisibility(View.GONE);
                    tab1Text.setTextSize(16);
                    tab1Text.setTextColor(getResources().getColor(R.color.white));
                    search.setImageDrawable(getResources().getDrawable(R.mipmap.circle_search_white));
                    mTabLayout.setCurrentTab(1);
                }
                break;
            case R.id.search:
                if (isAuth==0){
                    new AuthNotDialog(getActivity(), R.style.CommomDialog, (dialog, position) -> {
                        if (position == 1) {
                            GlobalUtil.startActivity(getActivity(), AuthDriverActivity.class);
                            dialog.dismiss();
                        } else if (position == 2) {
                            dialog.dismiss();
                        }
                    }).show();
                }else {
                    GlobalUtil.startActivity(getActivity(), SearchMomentActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onGetUserInfoSuccess(UserInfo userInfo) {
        // Only status 10 counts as verified. Any other value sets isAuth back to 0, so a status
        // that changes away from 10 locks the clicks again on the next resume.
        if (userInfo.getDriverStatus() == 10) {
            isAuth = 1;
        } else {
            isAuth = 0;
        }
    }
}
