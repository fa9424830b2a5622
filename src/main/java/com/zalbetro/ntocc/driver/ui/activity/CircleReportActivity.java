/*
 * Lets the user file a report against the object whose number arrives in the intent. Seven preset
 * rows each send their own fixed reason text straight to the presenter. The eighth row swaps the
 * choice panel for a free-text panel, whose submit button sends the trimmed text instead. Every
 * report carries the stored token, the fixed type "2", objectNumber and the intent's type. Success
 * shows a toast and closes the screen, and errors are shown as toasts.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.contract2.CircleReportContract;
import com.zalbetro.ntocc.driver.service.presenter2.CircleReportPresenter;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

public class CircleReportActivity extends BaseMvpActivity implements CircleReportContract.View {

    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.llReport1)
    LinearLayout llReport1;
    @BindView(R.id.llReport2)
    LinearLayout llReport2;
    @BindView(R.id.llReport3)
    LinearLayout llReport3;
    @BindView(R.id.llReport4)
    LinearLayout llReport4;
    @BindView(R.id.llReport5)
    LinearLayout llReport5;
    @BindView(R.id.llReport6)
    LinearLayout llReport6;
    @BindView(R.id.llReport7)
    LinearLayout llReport7;
    @BindView(R.id.llReport8)
    LinearLayout llReport8;
    @BindView(R.id.llReportChoose)
    LinearLayout llReportChoose;
    @BindView(R.id.detail)
    EditText detail;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.llReportSubmit)
    LinearLayout llReportSubmit;
    /**
     * type falls back to 1 when the intent has no Bundle_Circle_Report_Type extra; objectNumber
     * comes only from the Bundle_Circle_Report extra.
     */
    Integer type = 1;
    String objectNumber = null;
    private CircleReportPresenter circleReportPresenter = null;

    @Override
    protected void initEventAndData() {
        objectNumber = getIntent().getStringExtra("Bundle_Circle_Report");
        type = getIntent().getIntExtra("Bundle_Circle_Report_Type", 1);
        // Without an object number there is nothing to report against, so the screen warns the
        // user and closes.
        if (objectNumber == null) {
            toast("获取数据错误!");
            finish();
        }
        circleReportPresenter = new CircleReportPresenter(this);
        circleReportPresenter.attachView(this);
        circleReportPresenter.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_report;
    }

    @OnClick({R.id.black, R.id.llReport1, R.id.llReport2, R.id.llReport3, R.id.llReport4, R.id.llReport5,
            R.id.llReport6, R.id.llReport7, R.id.llReport8, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.llReport1:
                toReport("头像或个人资料作假");
                break;

            case R.id.llReport2:
                toReport("骚扰广告");
                break;

            case R.id.llReport3:
                toReport("诈骗/托");
                break;

            case R.id.llReport4:
                toReport("色情低俗");
                break;

            case R.id.llReport5:
                toReport("恶意引流");
                break;

            case R.id.llReport6:
                toReport("骚扰/不文明语言");
                break;

            case R.id.llReport7:
                toReport("政治敏感");
                break;

            case R.id.llReport8:
                toNext();
                break;

            case R.id.submit:
                // Because the text is trimmed, input made only of spaces counts as empty and is
                // refused with a prompt; the same trimmed text is what gets sent.
                if (detail.getText().toString().trim().length() > 0) {
                    circleReportPresenter.circleReport(MySharedPreferences.getToken(), "2",
                            objectNumber, detail.getText().toString().trim(), type);
                } else {
                    toast("请填写举报原因");
                }
                break;
            default:
                break;
        }
    }

    /**
     * This only switches panels; nothing is sent until submit is pressed with text.
     */
    private void toNext() {
        llReportChoose.setVisibility(View.GONE);
        llReportSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * message becomes the report reason. For example, tapping llReport2 sends its preset text with
     * the same token, type "2", objectNumber and type that the free-text path uses.
     */
    private void toReport(String message) {
        circleReportPresenter.circleReport(MySharedPreferences.getToken(), "2", objectNumber, message, type);
    }

    @Override
    public void onCircleReportSuccess() {
        toast("举报成功");
        finish();
    }

    @Override
    public void onError(String message) {
        toast(message);
    }
}
