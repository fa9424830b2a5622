package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;

/**
 * 扫一扫. Callers start it for a result (request codes 1, REQUEST_CODE_SCAN_ORDER,
 * REQUEST_CODE_SCAN_TWO) and read the code as an HmsScan under "SCAN_RESULT". This device has no
 * camera scanner, so the code is typed in and handed back with RESULT_OK on confirm; going back
 * returns RESULT_CANCELED.
 */
public class DefinedActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_defined;
    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.title)).setText("扫一扫");
        findViewById(R.id.black).setOnClickListener(view -> finish());
        EditText scanText = findViewById(R.id.scanText);
        findViewById(R.id.scanConfirm).setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("SCAN_RESULT", new HmsScan(scanText.getText().toString().trim()));
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
