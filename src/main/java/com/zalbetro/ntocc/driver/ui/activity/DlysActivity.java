/*
 * Shows a screen with a fixed title text, using layout activity_dlys, and closes it when the black
 * view is tapped.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;

public class DlysActivity extends BaseMvpActivity {
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void initEventAndData() {
        title.setText("道路运输证号位置示例");
    }


    @OnClick(R.id.black)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dlys;
    }

}
