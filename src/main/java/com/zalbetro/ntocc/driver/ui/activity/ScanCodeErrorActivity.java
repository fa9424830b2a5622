/*
 * Shows a scan error message, passed in the intent under Bundle_Scan_Code_Error, in the content
 * view, and closes the screen when the black view is tapped.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;

public class ScanCodeErrorActivity extends BaseMvpActivity {

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code_error;
    }

    @Override
    protected void initEventAndData() {
        // Without that extra, the content view keeps whatever text the layout gives it.
        String str = getIntent().getStringExtra("Bundle_Scan_Code_Error");
        if (str != null) {
            content.setText(str);
        }
    }


    @OnClick(R.id.black)
    public void onViewClicked() {
        finish();
    }
}
