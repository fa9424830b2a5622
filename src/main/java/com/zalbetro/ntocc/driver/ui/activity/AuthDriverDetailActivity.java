/*
 * Shows a driver's saved authentication details read-only and opens the stored document images in
 * a full-screen preview. initEventAndData sets the title, creates and attaches the presenter, and
 * requests the details with the literal "2" and the saved token. The presenter answers through
 * onGetDriverSuccess, which fills the text and keeps the result, or onError, which shows a toast.
 * Image taps do nothing until that result is kept.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthDriverDetail;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthDriverDetailContract;
import com.zalbetro.ntocc.driver.service.presenter2.AutoAuthDriverDetailPresenter;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class AuthDriverDetailActivity extends BaseMvpActivity implements AutoAuthDriverDetailContract.View {

    /**
     * Tap target for the image at getQcUrl; it is hidden when that URL is null.
     */
    @BindView(R.id.llCyzgCard)
    LinearLayout llCyzgCard;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.black)
    ImageView black;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.driverCardNo)
    TextView driverCardNo;
    @BindView(R.id.archiveNo)
    TextView archiveNo;
    @BindView(R.id.cyzgCardAddr)
    TextView cyzgCardAddr;
    @BindView(R.id.cyzgCardNo)
    TextView cyzgCardNo;
    @BindView(R.id.idCardStartTime)
    TextView idCardStartTime;
    @BindView(R.id.idCardEndTime)
    TextView idCardEndTime;
    @BindView(R.id.dlCardStartTime)
    TextView dlCardStartTime;
    @BindView(R.id.dlCardEndTime)
    TextView dlCardEndTime;
    @BindView(R.id.qcCardStartTime)
    TextView qcCardStartTime;
    @BindView(R.id.qcCardEndTime)
    TextView qcCardEndTime;
    @BindView(R.id.llCyzg)
    LinearLayout llCyzg;


    /**
     * Created and attached in initEventAndData before the request is made.
     */
    private AutoAuthDriverDetailPresenter autoAuthDriverDetailPresenter = null;
    /**
     * Null until onGetDriverSuccess runs; onViewClicked checks it before any preview.
     */
    private AutoAuthDriverDetail mAutoAuthDriverDetail = null;


    @Override
    protected void initEventAndData() {
        title.setText("实名认证");
        autoAuthDriverDetailPresenter = new AutoAuthDriverDetailPresenter(this);
        autoAuthDriverDetailPresenter.attachView(this);
        autoAuthDriverDetailPresenter.initData();
        autoAuthDriverDetailPresenter.getAutoAuthDriverDetail("2", MySharedPreferences.getToken());
    }


    /**
     * llIdCardA, llIdCardB, llDriverCardA and llDriverCardB have no fields. They are bound only
     * for clicks, and each maps to one image URL in the switch.
     */
    @OnClick({R.id.black, R.id.llCyzgCard, R.id.llIdCardA, R.id.llIdCardB, R.id.llDriverCardA, R.id.llDriverCardB})
    public void onViewClicked(View view) {
        // Image previews need the loaded details
        if (view.getId() != R.id.black && mAutoAuthDriverDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.llIdCardA:
                showImage(mAutoAuthDriverDetail.getIdCardFaceUrl());
                break;
            case R.id.llIdCardB:
                showImage(mAutoAuthDriverDetail.getIdCardNationalEmblemUrl());
                break;
            case R.id.llDriverCardA:
                showImage(mAutoAuthDriverDetail.getDlUrl());
                break;
            case R.id.llDriverCardB:
                showImage(mAutoAuthDriverDetail.getDlBackUrl());
                break;
            case R.id.llCyzgCard:
                showImage(mAutoAuthDriverDetail.getQcUrl());
                break;
        }
    }

    @Override
    public void onGetDriverSuccess(AutoAuthDriverDetail mAutoAuthDriverDetail) {
        this.mAutoAuthDriverDetail = mAutoAuthDriverDetail;
        name.setText(mAutoAuthDriverDetail.getRealName());
        driverCardNo.setText(mAutoAuthDriverDetail.getIdNumber());
        archiveNo.setText(mAutoAuthDriverDetail.getDlFileNumber());
        cyzgCardAddr.setText(mAutoAuthDriverDetail.getQcProvioceName());
        cyzgCardNo.setText(mAutoAuthDriverDetail.getQcNumber());
        // Only the Qc row is hidden on a null URL. The other image rows stay visible and rely on
        // showImage to ignore the tap.
        if (mAutoAuthDriverDetail.getQcUrl() == null) {
            llCyzgCard.setVisibility(View.GONE);
        }
        // Appending "" turns the date value into a string for DateUtil.timedate5.
        idCardStartTime.setText(DateUtil.timedate5(mAutoAuthDriverDetail.getIdStartDate() + ""));
        // An end date whose string form is longer than ten characters shows the fixed label
        // instead: 1234567890 has ten characters and is formatted, while 12345678901 has eleven
        // and is replaced.
        if (String.valueOf(mAutoAuthDriverDetail.getIdEndDate()).length()>10){
            idCardEndTime.setText("长期有效");
        }else {
            idCardEndTime.setText(DateUtil.timedate5(mAutoAuthDriverDetail.getIdEndDate() + ""));
        }
        dlCardStartTime.setText(DateUtil.timedate5(mAutoAuthDriverDetail.getDlStartDate() + ""));
        // Same ten-character rule for the Dl end date.
        if (String.valueOf(mAutoAuthDriverDetail.getDlEndDate()).length()>10){
            dlCardEndTime.setText("长期有效");
        }else {
            dlCardEndTime.setText(DateUtil.timedate5(mAutoAuthDriverDetail.getDlEndDate() + ""));
        }
        qcCardStartTime.setText(DateUtil.timedate5(mAutoAuthDriverDetail.getQcStartDate() + ""));
        // The Qc end date has no such check and is always formatted.
        qcCardEndTime.setText(DateUtil.timedate5(mAutoAuthDriverDetail.getQcEndDate() + ""));
    }

    @Override
    public void onError(String s) {
        // The presenter's message is shown as is; the fields keep whatever text they had.
        toast(s);
    }


    /**
     * Returns before opening anything on a null URL. Otherwise it wraps the URL in a one-item list
     * and opens PictureSelector's external preview at index 0, using the picture_Sina_style theme.
     */
    private void showImage(String url) {
        if (url == null) {
            return;
        }
        List<LocalMedia> selectList = new ArrayList<>();
        selectList.add(new LocalMedia(url, 1L, 1, ""));
        PictureSelector.create(this).themeStyle(R.style.picture_Sina_style).openExternalPreview(0, selectList);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound by @BindView and @OnClick above.
        return R.layout.activity_auth_driver_detail;
    }
}
