/*
 * Shows a credit score and its level, fetched through ScorePresenter. initEventAndData attaches
 * the presenter, initialises it and requests the score with the stored token and "2". The
 * presenter reports back through onGetScoreSuccess, which fills the text and starts a ring
 * animation. The right title, labelled as details, opens CreditDetailActivity.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.ScoreDetail;
import com.zalbetro.ntocc.driver.service.contract2.ScoreContract;
import com.zalbetro.ntocc.driver.service.presenter2.ScorePresenter;
import com.zalbetro.ntocc.driver.ui.views.RingProgressBar;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.Util;

public class CreditCenterActivity extends BaseMvpActivity implements ScoreContract.View {
    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.creditPoint)
    TextView creditPoint;
    @BindView(R.id.creditLevel)
    TextView creditLevel;
    @BindView(R.id.myProgress)
    RingProgressBar myProgress;

    private ScorePresenter scorePresenter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_center;
    }

    @Override
    protected void initEventAndData() {
        rightTitle.setText("明细");
        scorePresenter = new ScorePresenter(this);
        scorePresenter.attachView(this);
        scorePresenter.initData();
        scorePresenter.getScore(MySharedPreferences.getToken(), "2");
    }

    @OnClick({R.id.black, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.right_title:
                GlobalUtil.startActivity(this, CreditDetailActivity.class);
                break;
            default:
        }
    }

    @Override
    public void onGetScoreSuccess(ScoreDetail score) {
        if (score.getScore() == null) {
            creditPoint.setText("0");
        } else {
            creditPoint.setText("" + Util.toDoubleNo00((double) ((double) score.getScore() / 100.0)));

            //信用等级：
            if (score.getScore() >= 9000) {
                creditLevel.setText("信用极好");
            } else if (score.getScore() > 8000) {
                creditLevel.setText("信用优秀");
            } else if (score.getScore() > 7000) {
                creditLevel.setText("信用良好");
            } else if (score.getScore() > 3000) {
                creditLevel.setText("信用一般");
            } else {
                creditLevel.setText("信用过低");
            }
            //动画
            beginAnim(myProgress, (double) ((double) score.getScore() / 100.0));
        }
    }

    @Override
    public void onError() {

    }

    /**
     * 开始动画
     */
    public void beginAnim(final View view, final Double score) {
        // Runs on a new thread that raises the ring's progress by one every 20 ms, from 0 up to
        // the score. For 85.0 that is 86 steps, about 1.7 seconds. An interrupted sleep is printed
        // and the loop carries on.
        new Thread() {
            @Override
            public void run() {
                super.run();
                for (int i = 0; i <= score; i++) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    myProgress.setProgress(i);
                }
            }
        }.start();
    }
}
