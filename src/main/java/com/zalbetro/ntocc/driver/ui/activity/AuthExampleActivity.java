/*
 * Displays a static example screen whose only behaviour is setting the title and closing when the
 * back image is tapped.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;

public class AuthExampleActivity extends BaseMvpActivity {

    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_example;
    }

    @Override
    protected void initEventAndData() {
        this.title.setText("认证资料示例");
    }

    @OnClick(R.id.black)
    public void onClickMethod(View view) {
        // Only the back image is bound to this handler, so the id check always matches here.
        if (view.getId() == R.id.black) {
            this.finish();
        }
    }
}
