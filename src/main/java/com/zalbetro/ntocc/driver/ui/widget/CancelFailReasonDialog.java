/*
 * Reads a CancelSubmit from the launching intent and shows the driver's cancel reason and the
 * refusal reason in a dialog-styled activity. The activity closes when its button is tapped.
 * onCreate adds it to AppManager and onDestroy removes it, which also covers the early finish when
 * the extra is missing.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.CancelSubmit;

/**
 * Activity shown as a dialog when a cancel request of a waybill was refused (status 11): shows
 * the reason the driver gave and the reason of the refusal. Expects the CancelSubmit under
 * "Bundle_Cancel_Submit_Detail".
 */
public class CancelFailReasonDialog extends Activity {
    TextView dialog_title;
    TextView tvCancelReason;
    TextView tvReviewReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.dialog_cancel_fail_reason);
        dialog_title = findViewById(R.id.dialog_title);
        tvCancelReason = findViewById(R.id.tvCancelReason);
        tvReviewReason = findViewById(R.id.tvReviewReason);
        findViewById(R.id.submit).setOnClickListener(v -> finish());

        CancelSubmit cancelSubmit = (CancelSubmit) getIntent().getSerializableExtra("Bundle_Cancel_Submit_Detail");
        // Without the extra there is nothing to show, so the activity closes.
        if (cancelSubmit == null) {
            finish();
            return;
        }
        dialog_title.setText("申请取消未通过");
        // An empty cancel reason hides its line. The refusal line always shows, with "无" in place
        // of an empty reason.
        if (!TextUtils.isEmpty(cancelSubmit.getReason())) {
            tvCancelReason.setText("取消原因：" + cancelSubmit.getReason());
        } else {
            tvCancelReason.setVisibility(View.GONE);
        }
        tvReviewReason.setText("驳回原因：" + (TextUtils.isEmpty(cancelSubmit.getReviewReason()) ? "无" : cancelSubmit.getReviewReason()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }
}
