/*
 * Runs the three-step driver certification form, collecting ID card, driving licence and optional
 * qualification certificate pictures, typed fields and validity dates into one JsonAutoAuthDriver.
 * A picture goes camera or file → STS credentials → OSS upload → OCR request, and its URL is
 * stored on that object. Each Next button validates its step and saves the draft; step A moves to
 * B only after the server accepts the ID number. Step C or its skip first requests a face token,
 * and the submission is sent only when that token arrives. All callbacks share the driver object,
 * picType and withQc.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.Constants;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.Area;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean.OcrDriving;
import com.zalbetro.ntocc.driver.service.bean.VehicleAttribute;
import com.zalbetro.ntocc.driver.service.bean2.FaceToken;
import com.zalbetro.ntocc.driver.service.bean2.JsonAutoAuthDriver;
import com.zalbetro.ntocc.driver.service.bean2.OcrDriver;
import com.zalbetro.ntocc.driver.service.bean2.OcrIdCard;
import com.zalbetro.ntocc.driver.service.bean2.OcrService;
import com.zalbetro.ntocc.driver.service.bean2.StsBean;
import com.zalbetro.ntocc.driver.service.contract2.AreaContract;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthDriverContract;
import com.zalbetro.ntocc.driver.service.contract2.CheckCarStatusContract;
import com.zalbetro.ntocc.driver.service.contract2.FaceTokenContract;
import com.zalbetro.ntocc.driver.service.contract2.OcrPicContract;
import com.zalbetro.ntocc.driver.service.contract2.StsContract;
import com.zalbetro.ntocc.driver.service.presenter2.AreaPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.AutoAuthDriverPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.CheckCarStatusPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.FaceTokenPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.OcrPicPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.StsPresenter;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.PickDialog;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.PickDialogListener;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.PhotoUpload;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 司机认证 in three steps: A the ID card, B the driving licence, C the qualification certificate
 * (which may be skipped). Photos go to OSS under Constants.DriverAuthUploadPuth and are read by OCR;
 * what is typed is kept as a JsonAutoAuthDriver draft in SPAutoAuthSaveDriver. The extra
 * SPAutoAuthDriverRe=1 sends the form again (PUT) instead of first time (POST).
 */
public class AuthDriverActivity extends BaseMvpActivity implements AutoAuthDriverContract.View, OcrPicContract.View,
        StsContract.View, CheckCarStatusContract.View, FaceTokenContract.View, AreaContract.View {

    /**
     * Clicking black finishes the activity without saving anything beyond the last draft.
     */
    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iDCardImgA)
    GlideImageView iDCardImgA;
    @BindView(R.id.iDCardImgB)
    GlideImageView iDCardImgB;
    @BindView(R.id.driveCardImgA)
    GlideImageView driveCardImgA;
    @BindView(R.id.driveCardImgB)
    GlideImageView driveCardImgB;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.driverCardNo)
    EditText driverCardNo;
    @BindView(R.id.idCardAddr)
    EditText idCardAddr;
    @BindView(R.id.driverCardArchiveNo)
    EditText driverCardArchiveNo;
    @BindView(R.id.cyzgCardAddr)
    TextView cyzgCardAddr;
    @BindView(R.id.llcyzgCardAddr)
    LinearLayout llcyzgCardAddr;
    @BindView(R.id.cyzgCardNo)
    EditText cyzgCardNo;
    @BindView(R.id.NextA)
    Button NextA;
    @BindView(R.id.NextB)
    Button NextB;
    @BindView(R.id.NextC)
    Button NextC;
    @BindView(R.id.ReturnB)
    Button ReturnB;
    @BindView(R.id.ReturnC)
    Button ReturnC;
    @BindView(R.id.llA)
    LinearLayout llA;
    @BindView(R.id.llB)
    LinearLayout llB;
    @BindView(R.id.llC)
    LinearLayout llC;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.translateContract)
    TextView translateContract;
    @BindView(R.id.llUseHistory)
    LinearLayout llUseHistory;
    @BindView(R.id.useHistory)
    TextView useHistory;
    @BindView(R.id.showView)
    LinearLayout showView;
    @BindView(R.id.llQcImg)
    RelativeLayout llQcImg;
    @BindView(R.id.qcImg)
    GlideImageView qcImg;
    @BindView(R.id.llSkip)
    LinearLayout llSkip;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvDlStartTime)
    TextView tvDlStartTime;
    @BindView(R.id.tvDlEndTime)
    TextView tvDlEndTime;
    @BindView(R.id.tvQcStartTime)
    TextView tvQcStartTime;
    @BindView(R.id.tvQcEndTime)
    TextView tvQcEndTime;
    @BindView(R.id.llIdCardTimeShow)
    LinearLayout llIdCardTimeShow;
    @BindView(R.id.llIdCardLong)
    LinearLayout llIdCardLong;
    @BindView(R.id.imgIdCardLong)
    ImageView imgIdCardLong;
    @BindView(R.id.llDlCardTimeShow)
    LinearLayout llDlCardTimeShow;
    @BindView(R.id.llDlCardLong)
    LinearLayout llDlCardLong;
    @BindView(R.id.imgDlCardLong)
    ImageView imgDlCardLong;
    @BindView(R.id.topView)
    View topView;

    /**
     * The detail screens show an end date longer than ten digits as 长期有效, so a card valid for
     * life is sent with this end date.
     */
    private static final long LONG_TERM = 4102415999000L;

    /**
     * Request codes passed both to PhotoUpload.showCamera and PhotoUpload.readResult, so a result
     * can be matched to the camera or the file picker.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_FILE = 2;

    /**
     * The presenters stay null until initEventAndData creates them; no click handler can run
     * before then.
     */
    private AutoAuthDriverPresenter autoAuthDriverPresenter = null;
    private OcrPicPresenter ocrPicPresenter = null;
    private StsPresenter stsPresenter = null;
    private CheckCarStatusPresenter checkCarStatusPresenter = null;
    private FaceTokenPresenter faceTokenPresenter = null;
    private AreaPresenter areaPresenter = null;

    /**
     * The form as typed so far; it is also the draft saved under SPAutoAuthSaveDriver.
     */
    private JsonAutoAuthDriver driver = new JsonAutoAuthDriver();
    /**
     * 1 when re-certifying (SPAutoAuthDriverRe), which sends the form with PUT.
     */
    private int isRe = 0;
    /**
     * false when step C was skipped, so no qualification is sent.
     */
    private boolean withQc = true;
    /**
     * The CameraPopupView type of the picture being taken: 1/2 ID card, 3/4 driving licence, 8
     * qualification certificate.
     */
    private int picType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_driver;
    }

    /**
     * Runs once the layout is bound. It reads the re-certify flag, wires every presenter and opens
     * on step A.
     */
    @Override
    protected void initEventAndData() {
        title.setText("司机认证");
        // A missing extra gives 0, so the form goes out with POST.
        isRe = getIntent().getIntExtra("SPAutoAuthDriverRe", 0);

        // Each of the six presenters is built with this activity and attached as its view, so its
        // replies arrive in the callbacks below.
        autoAuthDriverPresenter = new AutoAuthDriverPresenter(this);
        autoAuthDriverPresenter.attachView(this);
        autoAuthDriverPresenter.initData();
        ocrPicPresenter = new OcrPicPresenter(this);
        ocrPicPresenter.attachView(this);
        ocrPicPresenter.initData();
        stsPresenter = new StsPresenter(this);
        stsPresenter.attachView(this);
        stsPresenter.initData();
        checkCarStatusPresenter = new CheckCarStatusPresenter(this);
        checkCarStatusPresenter.attachView(this);
        checkCarStatusPresenter.initData();
        faceTokenPresenter = new FaceTokenPresenter(this);
        faceTokenPresenter.attachView(this);
        faceTokenPresenter.initData();
        areaPresenter = new AreaPresenter(this);
        areaPresenter.attachView(this);
        areaPresenter.initData();

        // A draft from an earlier attempt is offered, not filled in unasked.
        showView.setVisibility(MySharedPreferences.getAutoAuthSaveDriver() == null ? View.GONE : View.VISIBLE);
        useHistory.setText("使用上次填写的认证信息");
        // Step A is always the first panel shown, even when a draft exists.
        showStep(llA);
    }

    /**
     * One handler for every clickable view; the view id picks the action.
     */
    @OnClick({R.id.black, R.id.iDCardImgA, R.id.iDCardImgB, R.id.driveCardImgA, R.id.driveCardImgB, R.id.llcyzgCardAddr, R.id.NextA, R.id.NextB, R.id.NextC, R.id.ReturnB, R.id.ReturnC, R.id.translateContract, R.id.llUseHistory, R.id.qcImg, R.id.llSkip, R.id.llIdCardLong, R.id.llDlCardLong, R.id.llStartTime, R.id.llEndTime, R.id.llDlStartTime, R.id.llDlEndTime, R.id.llQcStartTime, R.id.llQcEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.iDCardImgA:
                showCamera(1);
                break;
            case R.id.iDCardImgB:
                showCamera(2);
                break;
            case R.id.driveCardImgA:
                showCamera(3);
                break;
            case R.id.driveCardImgB:
                showCamera(4);
                break;
            case R.id.qcImg:
                showCamera(8);
                break;
            case R.id.llcyzgCardAddr:
                areaPresenter.province();
                break;
            case R.id.NextA:
                // checkA copies the edit texts into driver before validating, so the saved draft
                // holds what was typed even when the status check later fails.
                if (checkA()) {
                    saveDraft();
                    // The ID number may already be certified or under review on another account.
                    checkCarStatusPresenter.checkDriverStatus(MySharedPreferences.getToken(), "2", driver.getDriverCardNo());
                }
                break;
            case R.id.NextB:
                if (checkB()) {
                    saveDraft();
                    showStep(llC);
                }
                break;
            case R.id.ReturnB:
                showStep(llA);
                break;
            case R.id.ReturnC:
                showStep(llB);
                break;
            case R.id.NextC:
                // Both checks must pass; checkC runs first, so its toast wins when both fail.
                if (checkC() && checkAgree()) {
                    withQc = true;
                    saveDraft();
                    // The submission happens in onGetFaceTokenSuccess, using the withQc value set
                    // just above.
                    faceTokenPresenter.getFaceToken("2", MySharedPreferences.getToken(), driver.getName(), driver.getDriverCardNo(), null);
                }
                break;
            case R.id.llSkip:
                // Drivers without a qualification certificate submit steps A and B only.
                if (checkAgree()) {
                    // checkC is not run here, so step C may be empty or half filled; withQc false
                    // later drops its fields from the submission.
                    withQc = false;
                    saveDraft();
                    faceTokenPresenter.getFaceToken("2", MySharedPreferences.getToken(), driver.getName(), driver.getDriverCardNo(), null);
                }
                break;
            case R.id.translateContract:
                Bundle bundle = new Bundle();
                bundle.putString("Bundle_WEB_Number", "agreement_transport_driver");
                bundle.putInt("Bundle_WEB_State", 5);
                GlobalUtil.startActivity(this, WebLocalActivity.class, bundle);
                break;
            case R.id.llUseHistory:
                // Replaces the whole form object with the saved draft. The row is only shown when
                // a draft existed at start.
                driver = new Gson().fromJson(MySharedPreferences.getAutoAuthSaveDriver(), JsonAutoAuthDriver.class);
                showDraft();
                showView.setVisibility(View.GONE);
                break;
            case R.id.llIdCardLong:
                // Toggles between long term and 0. Unticking leaves the end date unchosen, so
                // checkA fails until a date is picked again.
                driver.setEndDate(driver.getEndDate() == LONG_TERM ? 0 : LONG_TERM);
                showLongTerm();
                break;
            case R.id.llDlCardLong:
                driver.setDlEndDate(driver.getDlEndDate() == LONG_TERM ? 0 : LONG_TERM);
                showLongTerm();
                break;
            case R.id.llStartTime:
            case R.id.llEndTime:
            case R.id.llDlStartTime:
            case R.id.llDlEndTime:
            case R.id.llQcStartTime:
            case R.id.llQcEndTime:
                // All six date rows share one picker; pickDate tells start from end by the id.
                pickDate(view.getId());
                break;
        }
    }

    /**
     * Shows one of the three step panels and hides the others.
     */
    private void showStep(LinearLayout step) {
        // Comparing by reference works because only the three bound panels are ever passed.
        llA.setVisibility(step == llA ? View.VISIBLE : View.GONE);
        llB.setVisibility(step == llB ? View.VISIBLE : View.GONE);
        llC.setVisibility(step == llC ? View.VISIBLE : View.GONE);
    }

    /**
     * Validates step A in a fixed order and toasts only the first problem, returning false. The ID
     * number must be exactly 18 characters after trimming, so 17 or 19 fail. Both dates must be
     * non-zero; a long-term end date counts as set.
     */
    private boolean checkA() {
        driver.setName(name.getText().toString().trim());
        driver.setDriverCardNo(driverCardNo.getText().toString().trim());
        driver.setIdCardAddr(idCardAddr.getText().toString().trim());
        // Picture URLs are null until an upload for that side has finished.
        if (driver.getiDCardAStr() == null) {
            toast("请上传身份证人像面");
        } else if (driver.getiDCardBStr() == null) {
            toast("请上传身份证国徽面");
        } else if (driver.getName().isEmpty()) {
            toast("请输入姓名");
        } else if (driver.getDriverCardNo().length() != 18) {
            toast("请输入18位身份证号");
        } else if (driver.getIdCardAddr().isEmpty()) {
            toast("请输入身份证地址");
        } else if (driver.getStartDate() == 0 || driver.getEndDate() == 0) {
            toast("请选择身份证有效期");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Same pattern as checkA for the driving licence: copy the archive number, then report the
     * first missing item.
     */
    private boolean checkB() {
        driver.setDriverCardArchiveNo(driverCardArchiveNo.getText().toString().trim());
        if (driver.getDriverCardAStr() == null) {
            toast("请上传驾驶证主页");
        } else if (driver.getDriverCardBStr() == null) {
            toast("请上传驾驶证副页");
        } else if (driver.getDriverCardArchiveNo().isEmpty()) {
            toast("请输入驾驶证档案编号");
        } else if (driver.getDlStartDate() == 0 || driver.getDlEndDate() == 0) {
            toast("请选择驾驶证有效期");
        } else {
            return true;
        }
        return false;
    }

    /**
     * The province is checked through its value, set only by the province picker. Typed text alone
     * is not enough.
     */
    private boolean checkC() {
        driver.setCyzgCardNo(cyzgCardNo.getText().toString().trim());
        if (driver.getQcCardStr() == null) {
            toast("请上传从业资格证");
        } else if (driver.getCyzgCardAddrValue() == null) {
            toast("请选择从业资格证发证省份");
        } else if (driver.getCyzgCardNo().isEmpty()) {
            toast("请输入从业资格证号");
        } else if (driver.getQcStartDate() == 0 || driver.getQcEndDate() == 0) {
            toast("请选择从业资格证有效期");
        } else {
            return true;
        }
        return false;
    }

    /**
     * The contract box is required both for submitting step C and for skipping it.
     */
    private boolean checkAgree() {
        if (!checkbox.isChecked()) {
            toast("请阅读并同意委托运输合同");
            return false;
        }
        return true;
    }

    /**
     * The draft is the Gson JSON of the whole form, pictures and dates included, and overwrites
     * the previous one.
     */
    private void saveDraft() {
        MySharedPreferences.put("SPAutoAuthSaveDriver", new Gson().toJson(driver));
    }

    /**
     * Fills every view from the draft in driver.
     */
    private void showDraft() {
        // The edit texts are filled first; the checks read from them again, so restored values
        // survive the next Next click.
        name.setText(driver.getName());
        driverCardNo.setText(driver.getDriverCardNo());
        idCardAddr.setText(driver.getIdCardAddr());
        driverCardArchiveNo.setText(driver.getDriverCardArchiveNo());
        cyzgCardAddr.setText(driver.getCyzgCardAddr());
        cyzgCardNo.setText(driver.getCyzgCardNo());
        showPic(iDCardImgA, driver.getiDCardAStr());
        showPic(iDCardImgB, driver.getiDCardBStr());
        showPic(driveCardImgA, driver.getDriverCardAStr());
        showPic(driveCardImgB, driver.getDriverCardBStr());
        showPic(qcImg, driver.getQcCardStr());
        // End dates for the ID card and driving licence are not set here because showLongTerm
        // below shows or blanks them.
        showDate(tvStartTime, driver.getStartDate());
        showDate(tvDlStartTime, driver.getDlStartDate());
        showDate(tvQcStartTime, driver.getQcStartDate());
        showDate(tvQcEndTime, driver.getQcEndDate());
        showLongTerm();
    }

    /**
     * A long-term card hides its end date row and ticks its box.
     */
    private void showLongTerm() {
        // Only the exact LONG_TERM value counts as long term; any picked date shows normally.
        boolean idLong = driver.getEndDate() == LONG_TERM;
        imgIdCardLong.setImageResource(idLong ? R.mipmap.checked : R.mipmap.check);
        llIdCardTimeShow.setVisibility(idLong ? View.GONE : View.VISIBLE);
        // Passing 0 blanks the end date text while the card is long term.
        showDate(tvEndTime, idLong ? 0 : driver.getEndDate());
        boolean dlLong = driver.getDlEndDate() == LONG_TERM;
        imgDlCardLong.setImageResource(dlLong ? R.mipmap.checked : R.mipmap.check);
        llDlCardTimeShow.setVisibility(dlLong ? View.GONE : View.VISIBLE);
        showDate(tvDlEndTime, dlLong ? 0 : driver.getDlEndDate());
    }

    /**
     * A null URL leaves the view as it is, so empty draft slots keep their placeholder.
     */
    private void showPic(ImageView imageView, String url) {
        if (url != null) {
            Glide.with(this).load(url).into(imageView);
        }
    }

    /**
     * Dates are kept in seconds; 0 means not chosen.
     */
    private void showDate(TextView textView, long time) {
        // The seconds value is passed to DateUtil as a decimal string; the empty text for 0 is
        // what the checks treat as not chosen.
        textView.setText(time == 0 ? "" : DateUtil.timedate5(time + ""));
    }

    /**
     * Start dates are picked up to today, end dates from today on.
     */
    private void pickDate(final int id) {
        // Start rows allow 1950-01-01 up to now; end rows allow now up to 2099-12-31. An end date
        // before today cannot be picked. Calendar months are zero-based, so 0 is January and 11 is
        // December.
        boolean isStart = id == R.id.llStartTime || id == R.id.llDlStartTime || id == R.id.llQcStartTime;
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        if (isStart) {
            startDate.set(1950, 0, 1);
        } else {
            endDate.set(2099, 11, 31);
        }
        // The picker returns a Date in milliseconds. Dividing by 1000 stores seconds, for example
        // 1700000000000 ms becomes 1700000000. The setType array shows only year, month and day,
        // so the hour, minute and second labels never appear.
        new TimePickerBuilder(this, (Date date, View v) -> {
            long time = date.getTime() / 1000;
            if (id == R.id.llStartTime) {
                driver.setStartDate(time);
                showDate(tvStartTime, time);
            } else if (id == R.id.llEndTime) {
                driver.setEndDate(time);
                showDate(tvEndTime, time);
            } else if (id == R.id.llDlStartTime) {
                driver.setDlStartDate(time);
                showDate(tvDlStartTime, time);
            } else if (id == R.id.llDlEndTime) {
                driver.setDlEndDate(time);
                showDate(tvDlEndTime, time);
            } else if (id == R.id.llQcStartTime) {
                driver.setQcStartDate(time);
                showDate(tvQcStartTime, time);
            } else {
                driver.setQcEndDate(time);
                showDate(tvQcEndTime, time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * picType is stored because the camera result and the upload callback read it later to know
     * which slot the picture belongs to.
     */
    private void showCamera(int type) {
        picType = type;
        PhotoUpload.showCamera(this, type, REQUEST_CAMERA, REQUEST_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent, such as a cancelled pick, is ignored and picType keeps its
        // value.
        if (data == null) {
            return;
        }
        // The local copy is named after picType, so each slot reuses its own file name.
        File file = PhotoUpload.readResult(this, requestCode, resultCode, data, REQUEST_CAMERA, REQUEST_FILE,
                "auth_driver_" + picType + ".jpg", "读取图片失败");
        if (file != null) {
            // The object key is the upload prefix, the user id, and the current milliseconds, for
            // example prefix + 42 + "/" + 1700000000000 + ".jpg". Two uploads therefore never
            // share a key unless they start in the same millisecond.
            String ossPath = Constants.DriverAuthUploadPuth + MySharedPreferences.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
            // The STS request carries the file, its path and the object key; the upload itself
            // starts in onGetStsSuccess.
            stsPresenter.getSts("2", MySharedPreferences.getToken(), "1", file, file.getPath(), ossPath);
        }
    }

    @Override
    public void onGetStsSuccess(StsBean bean, File file, String filePath, String fileName) {
        // picType is copied now because another picture could be chosen while this upload runs,
        // and the callback must still fill the slot that started it.
        final int type = picType;
        // The lambda runs when the upload ends. Only a success stores the URL; a failure just
        // toasts and leaves the slot empty.
        PhotoUpload.upload(this, bean, fileName, filePath, uploaded -> {
            if (uploaded) {
                onPicUploaded(type, PhotoUpload.ossUrl(bean, fileName));
            } else {
                toast("上传失败");
            }
        });
    }

    /**
     * Stores the uploaded URL on the form, shows it and, for the four card sides, asks for OCR
     * with side face or back. Type 8 is stored and shown without OCR, and any other type does
     * nothing.
     */
    private void onPicUploaded(int type, String url) {
        switch (type) {
            case 1:
                driver.setiDCardAStr(url);
                showPic(iDCardImgA, url);
                ocrPicPresenter.ocrIdCard(MySharedPreferences.getToken(), "2", url, "face");
                break;
            case 2:
                driver.setiDCardBStr(url);
                showPic(iDCardImgB, url);
                ocrPicPresenter.ocrIdCard(MySharedPreferences.getToken(), "2", url, "back");
                break;
            case 3:
                driver.setDriverCardAStr(url);
                showPic(driveCardImgA, url);
                ocrPicPresenter.ocrDriverCard(MySharedPreferences.getToken(), "2", url, "face");
                break;
            case 4:
                driver.setDriverCardBStr(url);
                showPic(driveCardImgB, url);
                ocrPicPresenter.ocrDriverCard(MySharedPreferences.getToken(), "2", url, "back");
                break;
            case 8:
                driver.setQcCardStr(url);
                showPic(qcImg, url);
                break;
        }
    }

    // The OCR replies carry no recognised fields, so the driver types them; a reply only means the
    // picture was readable.
    @Override
    public void onOcrIdCardSuccess(OcrIdCard bean) {
    }

    @Override
    public void onOcrDriverCardSuccess(OcrDriver bean) {
    }

    @Override
    public void onOcrDrivingSuccess(OcrDriving bean) {
    }

    @Override
    public void onOcrDrivingTrailerSuccess(OcrDriving bean) {
    }

    @Override
    public void onOcrServiceSuccess(OcrService bean) {
    }

    /**
     * The ID number passed the server check, so step B opens. Nothing is shown here on failure,
     * which arrives through onError.
     */
    @Override
    public void checkDriverStatusSuccess() {
        showStep(llB);
    }

    /**
     * This screen only calls checkDriverStatus, so the car status reply has nothing to do.
     */
    @Override
    public void checkCarStatusSuccess() {

    }

    @Override
    public void onProvinceSuccess(List<Area> areaList) {
        // The names are built in the same order as areaList, so a picked position indexes both
        // lists.
        ArrayList<String> names = new ArrayList<>();
        for (Area area : areaList) {
            names.add(area.getName());
        }
        PickDialog pickDialog = new PickDialog(this, "选择发证省份", new PickDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onItemClick(int pos, VehicleAttribute vehicleAttributes) {
            }

            @Override
            public void onListItemClick(int pos, String string) {
                // For example, picking position 2 stores areaList.get(2)'s value as the province
                // id and its name as the shown text.
                driver.setCyzgCardAddrValue(areaList.get(pos).getValue());
                driver.setCyzgCardAddr(string);
                cyzgCardAddr.setText(string);
            }
        });
        // The list views are made when the dialog is first shown.
        pickDialog.show();
        pickDialog.initListViewData(names);
    }

    /**
     * Only province() is requested from this screen, so city and area replies are not used.
     */
    @Override
    public void onCitySuccess(List<Area> areaList) {

    }

    @Override
    public void onAreaSuccess(List<Area> areaList) {

    }

    /**
     * The face token is the verificationToken of the submission; the form goes out once it is
     * there.
     */
    @Override
    public void onGetFaceTokenSuccess(FaceToken face) {
        // When step C was skipped, the qualification fields go out as null or 0, even if the draft
        // still holds earlier values.
        String qcNumber = withQc ? driver.getCyzgCardNo() : null;
        String qcUrl = withQc ? driver.getQcCardStr() : null;
        Integer qcProvinceId = withQc ? driver.getCyzgCardAddrValue() : null;
        long qcStartDate = withQc ? driver.getQcStartDate() : 0;
        long qcEndDate = withQc ? driver.getQcEndDate() : 0;
        // Both branches send the same arguments; only the presenter method differs.
        if (isRe == 1) {
            autoAuthDriverPresenter.autoAuthDriverRe("2", MySharedPreferences.getToken(),
                    driver.getiDCardBStr(), driver.getiDCardAStr(), driver.getDriverCardAStr(), driver.getDriverCardBStr(),
                    driver.getName(), driver.getDriverCardNo(), qcProvinceId, qcNumber, qcUrl,
                    face.getVerificationToken(), driver.getDriverCardArchiveNo(), driver.getIdCardAddr(),
                    driver.getNationality(), driver.getGender(), driver.getBirthDate(), driver.getStartDate(),
                    driver.getEndDate(), driver.getIssue(), driver.getDlVehicleType(), driver.getDlGender(),
                    driver.getDlAddress(), driver.getDlIssueDate(), driver.getDlEndDate(), driver.getDlStartDate(),
                    driver.getDlIssueUnit(), driver.getDlRecord(), qcStartDate, qcEndDate);
        } else {
            autoAuthDriverPresenter.autoAuthDriver("2", MySharedPreferences.getToken(),
                    driver.getiDCardBStr(), driver.getiDCardAStr(), driver.getDriverCardAStr(), driver.getDriverCardBStr(),
                    driver.getName(), driver.getDriverCardNo(), qcProvinceId, qcNumber, qcUrl,
                    face.getVerificationToken(), driver.getDriverCardArchiveNo(), driver.getIdCardAddr(),
                    driver.getNationality(), driver.getGender(), driver.getBirthDate(), driver.getStartDate(),
                    driver.getEndDate(), driver.getIssue(), driver.getDlVehicleType(), driver.getDlGender(),
                    driver.getDlAddress(), driver.getDlIssueDate(), driver.getDlEndDate(), driver.getDlStartDate(),
                    driver.getDlIssueUnit(), driver.getDlRecord(), qcStartDate, qcEndDate);
        }
    }

    /**
     * The form was accepted. The refresh event is posted before finish, so listening screens
     * reload while this one closes.
     */
    @Override
    public void autoAuthDriverSuccess() {
        toast("提交成功，请等待审核");
        // The status screens reload on event 10011 with value 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msg", Constants.Even_Refresh_Auth_Driver);
        jsonObject.put("data", 1);
        EventBus.getDefault().post(new MessageEvent(jsonObject.toJSONString()));
        finish();
    }

    /**
     * Shared by all six presenters. It only toasts, so the current step, picType and withQc stay
     * as they were and the user can retry.
     */
    @Override
    public void onError(String msg) {
        toast(msg);
    }
}
