/*
 * A screen with three exits: black and backMain close it, and checkMoment opens MyMomentActivity
 * through GlobalUtil and then closes it.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;

public class SubmitMomentSuccessActivity extends BaseMvpActivity {

    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.backMain)
    TextView backMain;
    @BindView(R.id.checkMoment)
    TextView checkMoment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_moment_success;
    }


    @Override
    protected void initEventAndData() {
        title.setText("查看动态");
    }

    @OnClick({R.id.black, R.id.backMain, R.id.checkMoment})
    public void onViewClicked(View view) {
        // black falls through to backMain, so both simply finish. checkMoment finishes after
        // starting MyMomentActivity, so this screen is not left on the back stack.
        switch (view.getId()) {
            case R.id.black://返回
            case R.id.backMain://返回
                finish();
                break;
            case R.id.checkMoment://查看动态
                GlobalUtil.startActivity(SubmitMomentSuccessActivity.this,MyMomentActivity.class);
                finish();
                break;
        }
    }
}
