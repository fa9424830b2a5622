/*
 * Runs a vehicle certification form split into five panels, A to E, over three header steps.
 * Clicks go through onViewClicked, and each Next or Submit copies and checks the panel's fields
 * into the shared car object and saves it as a JSON draft before switching panels with showStep. A
 * picture goes through a chain of calls: showCamera records picSlot, onActivityResult reads the
 * file and requests STS credentials, onGetStsSuccess uploads it, and onPicUploaded stores the URL
 * for that slot and starts OCR. Leaving panel B waits for checkCarStatusSuccess, and submit calls
 * autoAuthCar or autoAuthCarRe depending on whether vehicleId is set.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.Constants;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean.OcrDriving;
import com.zalbetro.ntocc.driver.service.bean.VehicleAttribute;
import com.zalbetro.ntocc.driver.service.bean2.CarType;
import com.zalbetro.ntocc.driver.service.bean2.JsonAutoAuthCar;
import com.zalbetro.ntocc.driver.service.bean2.OcrDriver;
import com.zalbetro.ntocc.driver.service.bean2.OcrIdCard;
import com.zalbetro.ntocc.driver.service.bean2.OcrService;
import com.zalbetro.ntocc.driver.service.bean2.StsBean;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthCarContract;
import com.zalbetro.ntocc.driver.service.contract2.CarTypeContract;
import com.zalbetro.ntocc.driver.service.contract2.CheckCarStatusContract;
import com.zalbetro.ntocc.driver.service.contract2.OcrPicContract;
import com.zalbetro.ntocc.driver.service.contract2.StsContract;
import com.zalbetro.ntocc.driver.service.presenter2.AutoAuthCarPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.CarTypePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.CheckCarStatusPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.OcrPicPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.StsPresenter;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.CarColorPopupView;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.PickDialog;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.PickDialogListener;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.PhotoUpload;
import com.zalbetro.ntocc.driver.utils.MyUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 车辆认证. Step 1 is the driving licence (A: its three pictures, B: the vehicle), step 2 the road
 * transport permit (C), step 3 an optional trailer (D: its licence pictures, E: its data). C either
 * submits or goes on to the trailer. Pictures go to OSS under Constants.CarAuthUploadPuth; the form
 * is kept as a JsonAutoAuthCar draft in SPAutoAuthSaveCar. The extra SPAutoAuthCarRe holds the
 * vehicle id of a vehicle being certified again (PUT).
 */
public class AuthCarActivity extends BaseMvpActivity implements AutoAuthCarContract.View, OcrPicContract.View,
        StsContract.View, CheckCarStatusContract.View, CarTypeContract.View {

    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.drivingCardImgA)
    GlideImageView drivingCardImgA;
    @BindView(R.id.llDrivingCardA)
    RelativeLayout llDrivingCardA;
    @BindView(R.id.drivingCardImgB)
    GlideImageView drivingCardImgB;
    @BindView(R.id.llDrivingCardB)
    RelativeLayout llDrivingCardB;
    @BindView(R.id.drivingCardImgC)
    GlideImageView drivingCardImgC;
    @BindView(R.id.llDrivingCardC)
    RelativeLayout llDrivingCardC;
    @BindView(R.id.carNo)
    EditText carNo;
    @BindView(R.id.carTypeText)
    TextView carTypeText;
    @BindView(R.id.llCarType)
    LinearLayout llCarType;
    @BindView(R.id.carOwner)
    EditText carOwner;
    @BindView(R.id.carVin)
    EditText carVin;
    @BindView(R.id.carColorText)
    TextView carColorText;
    @BindView(R.id.llCarColor)
    LinearLayout llCarColor;
    @BindView(R.id.carTotalWeight)
    EditText carTotalWeight;
    @BindView(R.id.carCheckWeight)
    EditText carCheckWeight;
    @BindView(R.id.carPullWeight)
    EditText carPullWeight;
    @BindView(R.id.dlysCardNo)
    EditText dlysCardNo;
    @BindView(R.id.energyTypeText)
    TextView energyTypeText;
    @BindView(R.id.llEnergyType)
    LinearLayout llEnergyType;
    @BindView(R.id.drivingCardImgATrailer)
    GlideImageView drivingCardImgATrailer;
    @BindView(R.id.llDrivingCardATrailer)
    RelativeLayout llDrivingCardATrailer;
    @BindView(R.id.drivingCardImgBTrailer)
    GlideImageView drivingCardImgBTrailer;
    @BindView(R.id.llDrivingCardBTrailer)
    RelativeLayout llDrivingCardBTrailer;
    @BindView(R.id.carTrailerNumber)
    EditText carTrailerNumber;
    @BindView(R.id.carTypeTextTrailer)
    TextView carTypeTextTrailer;
    @BindView(R.id.llCarTypeTrailer)
    LinearLayout llCarTypeTrailer;
    @BindView(R.id.carCheckWeightTrailer)
    EditText carCheckWeightTrailer;
    @BindView(R.id.carLongTrailer)
    EditText carLongTrailer;
    @BindView(R.id.carWidthTrailer)
    EditText carWidthTrailer;
    @BindView(R.id.carHeightTrailer)
    EditText carHeightTrailer;
    @BindView(R.id.carColorTextTrailer)
    TextView carColorTextTrailer;
    @BindView(R.id.llCarColorTrailer)
    LinearLayout llCarColorTrailer;
    @BindView(R.id.llA)
    LinearLayout llA;
    @BindView(R.id.llB)
    LinearLayout llB;
    @BindView(R.id.llC)
    LinearLayout llC;
    @BindView(R.id.llD)
    LinearLayout llD;
    @BindView(R.id.llE)
    LinearLayout llE;
    @BindView(R.id.SubmitC)
    Button SubmitC;
    @BindView(R.id.NextC)
    Button NextC;
    @BindView(R.id.step1)
    TextView step1;
    @BindView(R.id.stepText1)
    TextView stepText1;
    @BindView(R.id.step2)
    TextView step2;
    @BindView(R.id.stepText2)
    TextView stepText2;
    @BindView(R.id.step3)
    TextView step3;
    @BindView(R.id.stepText3)
    TextView stepText3;
    @BindView(R.id.llStep3)
    LinearLayout llStep3;
    @BindView(R.id.dlysContent)
    TextView dlysContent;
    @BindView(R.id.llUseHistory)
    LinearLayout llUseHistory;
    @BindView(R.id.useHistory)
    TextView useHistory;
    @BindView(R.id.showView)
    LinearLayout showView;
    @BindView(R.id.llDlysImg)
    RelativeLayout llDlysImg;
    @BindView(R.id.llDlys)
    LinearLayout llDlys;
    @BindView(R.id.dlysImg)
    GlideImageView dlysImg;
    @BindView(R.id.llSkip)
    LinearLayout llSkip;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.topView)
    View topView;

    /**
     * Request codes that onActivityResult uses to tell a photo result from a car type result; the
     * two photo codes are handed to PhotoUpload for both the launch and the read.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_FILE = 2;
    /**
     * Reply of SelectVehicleLoadTypeActivity; only resultCode 1002 under this code is treated as a
     * chosen type.
     */
    private static final int REQUEST_CAR_TYPE = 3;

    /**
     * Every presenter is created and attached in initEventAndData, so no click or callback path
     * may use one before that method has run.
     */
    private AutoAuthCarPresenter autoAuthCarPresenter = null;
    private OcrPicPresenter ocrPicPresenter = null;
    private StsPresenter stsPresenter = null;
    private CheckCarStatusPresenter checkCarStatusPresenter = null;
    private CarTypePresenter carTypePresenter = null;

    /**
     * The form as typed so far; it is also the draft saved under SPAutoAuthSaveCar.
     */
    private JsonAutoAuthCar car = new JsonAutoAuthCar();
    /**
     * Vehicle id from SPAutoAuthCarRe when a certified vehicle is sent again, else null.
     */
    private String vehicleId = null;
    /**
     * The trailer types (isTrailer 1) for the trailer type picker.
     */
    private List<VehicleAttribute> trailerTypeList = new ArrayList<>();
    /**
     * The click id of the picture slot being filled.
     */
    private int picSlot = 0;
    /**
     * Keeps the open colour popup so that its own ok and cancel callbacks can dismiss it; it is
     * assigned before show is called.
     */
    private BasePopupView popupView = null;

    @Override
    protected int getLayoutId() {
        // This one layout holds all five panels; showStep only toggles their visibility.
        return R.layout.activity_auth_car;
    }

    @Override
    protected void initEventAndData() {
        title.setText("车辆认证");
        // Read before anything else so that submit later knows whether to send a new certification
        // or a repeat one.
        vehicleId = getIntent().getStringExtra("SPAutoAuthCarRe");

        autoAuthCarPresenter = new AutoAuthCarPresenter(this);
        autoAuthCarPresenter.attachView(this);
        autoAuthCarPresenter.initData();
        ocrPicPresenter = new OcrPicPresenter(this);
        ocrPicPresenter.attachView(this);
        ocrPicPresenter.initData();
        stsPresenter = new StsPresenter(this);
        stsPresenter.attachView(this);
        stsPresenter.initData();
        checkCarStatusPresenter = new CheckCarStatusPresenter(this);
        checkCarStatusPresenter.attachView(this);
        checkCarStatusPresenter.initData();
        carTypePresenter = new CarTypePresenter(this);
        carTypePresenter.attachView(this);
        carTypePresenter.initData();
        // The reply arrives in onGetCarTypeSuccess and fills trailerTypeList; until it comes, the
        // trailer type picker shows an empty list.
        carTypePresenter.getCarType(MySharedPreferences.getToken(), "1", null, 1, 1000);

        // The offer to reuse a draft appears only when a draft has been saved by an earlier run.
        showView.setVisibility(MySharedPreferences.getAutoAuthSaveCar() == null ? View.GONE : View.VISIBLE);
        useHistory.setText("使用上次填写的车辆信息");
        // The step 3 header stays hidden until NextC chooses the trailer path.
        llStep3.setVisibility(View.GONE);
        showStep(llA);
    }

    @OnClick({R.id.black, R.id.llDrivingCardA, R.id.llDrivingCardB, R.id.llDrivingCardC, R.id.llCarType, R.id.llCarColor, R.id.llEnergyType, R.id.llDrivingCardATrailer, R.id.llDrivingCardBTrailer, R.id.llCarTypeTrailer, R.id.llCarColorTrailer, R.id.SubmitC, R.id.NextC, R.id.dlysContent, R.id.llUseHistory, R.id.llDlysImg, R.id.llSkip, R.id.NextA, R.id.ReturnB, R.id.NextB, R.id.ReturnC, R.id.ReturnD, R.id.NextD, R.id.ReturnE, R.id.SubmitE, R.id.llStartTime, R.id.llEndTime})
    public void onViewClicked(View view) {
        // Next and Submit buttons validate and save the draft before moving on, while Return
        // buttons only switch panels and save nothing.
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.llDrivingCardA:
            case R.id.llDrivingCardATrailer:
                // The tractor's and the trailer's A slots share one camera type; picSlot keeps the
                // view id so the uploaded URL lands in the right field.
                showCamera(view.getId(), 5);
                break;
            case R.id.llDrivingCardB:
            case R.id.llDrivingCardBTrailer:
                showCamera(view.getId(), 6);
                break;
            case R.id.llDrivingCardC:
                showCamera(view.getId(), 7);
                break;
            case R.id.llDlysImg:
                showCamera(view.getId(), 9);
                break;
            case R.id.llCarType:
                // The answer is handled under REQUEST_CAR_TYPE in onActivityResult, which sets
                // both the type value and its label.
                startActivityForResult(new Intent(this, SelectVehicleLoadTypeActivity.class), REQUEST_CAR_TYPE);
                break;
            case R.id.llCarTypeTrailer:
                pickTrailerType();
                break;
            case R.id.llCarColor:
                pickColor(false);
                break;
            case R.id.llCarColorTrailer:
                pickColor(true);
                break;
            case R.id.llEnergyType:
                pickEnergyType();
                break;
            case R.id.dlysContent:
                GlobalUtil.startActivity(this, DlysActivity.class);
                break;
            case R.id.llUseHistory:
                // Replaces the whole car object with the saved draft, so values picked in this
                // session before the tap are dropped; showDraft then fills the views from it.
                car = new Gson().fromJson(MySharedPreferences.getAutoAuthSaveCar(), JsonAutoAuthCar.class);
                showDraft();
                showView.setVisibility(View.GONE);
                break;
            case R.id.llStartTime:
            case R.id.llEndTime:
                pickDate(view.getId());
                break;
            case R.id.NextA:
                // Only the A and B pictures are required here, and the C picture may stay empty.
                // The check uses the stored URLs, which are set only after an upload succeeds, so
                // a picture still uploading blocks this step.
                if (car.getDrivingCardAStr() == null) {
                    toast("请上传行驶证主页");
                } else if (car.getDrivingCardBStr() == null) {
                    toast("请上传行驶证副页");
                } else {
                    saveDraft();
                    showStep(llB);
                }
                break;
            case R.id.ReturnB:
                showStep(llA);
                break;
            case R.id.NextB:
                // Moving to C does not happen here but in checkCarStatusSuccess; if the status
                // check fails, onError shows its message and the form stays on B.
                if (checkB()) {
                    saveDraft();
                    // The plate may already be certified or under review elsewhere.
                    checkCarStatusPresenter.checkCarStatus(MySharedPreferences.getToken(), "2", car.getmCarNo(),
                            car.getmCarVin(), car.getmCarOwner(), car.getmCarType());
                }
                break;
            case R.id.ReturnC:
                showStep(llB);
                break;
            case R.id.SubmitC:
                if (checkC()) {
                    saveDraft();
                    // Passing false clears the trailer fields before sending.
                    submit(false);
                }
                break;
            case R.id.llSkip:
                // A vehicle without a road transport permit is sent with the licence data only.
                car.setDlysCardNo(null);
                car.setDlysCardStr(null);
                // Zero is the value that showDate and checkC treat as no date chosen.
                car.setRtpStartDate(0);
                car.setRtpEndDate(0);
                saveDraft();
                submit(false);
                break;
            case R.id.NextC:
                if (checkC()) {
                    saveDraft();
                    // This is the only place that shows the step 3 header, and nothing later in
                    // the flow hides it again, not even ReturnD.
                    llStep3.setVisibility(View.VISIBLE);
                    showStep(llD);
                }
                break;
            case R.id.ReturnD:
                showStep(llC);
                break;
            case R.id.NextD:
                if (car.getDrivingCardAStrTrailer() == null) {
                    toast("请上传挂车行驶证主页");
                } else if (car.getDrivingCardBStrTrailer() == null) {
                    toast("请上传挂车行驶证副页");
                } else {
                    saveDraft();
                    showStep(llE);
                }
                break;
            case R.id.ReturnE:
                showStep(llD);
                break;
            case R.id.SubmitE:
                if (checkE()) {
                    saveDraft();
                    // Passing true keeps the trailer fields typed in D and E.
                    submit(true);
                }
                break;
        }
    }

    /**
     * Shows one panel and marks its step in the header: A and B are step 1, C step 2, D and E
     * step 3.
     */
    private void showStep(LinearLayout panel) {
        // Panels are compared by reference, so exactly the one passed in is shown.
        llA.setVisibility(panel == llA ? View.VISIBLE : View.GONE);
        llB.setVisibility(panel == llB ? View.VISIBLE : View.GONE);
        llC.setVisibility(panel == llC ? View.VISIBLE : View.GONE);
        llD.setVisibility(panel == llD ? View.VISIBLE : View.GONE);
        llE.setVisibility(panel == llE ? View.VISIBLE : View.GONE);
        // Example: llD gives step 3, so step 3 turns blue and steps 1 and 2 turn grey.
        int step = panel == llA || panel == llB ? 1 : panel == llC ? 2 : 3;
        markStep(step1, stepText1, step == 1);
        markStep(step2, stepText2, step == 2);
        markStep(step3, stepText3, step == 3);
    }

    private void markStep(TextView step, TextView stepText, boolean current) {
        // The current step uses the theme colour and every other step uses the grey text colour.
        int color = getResources().getColor(current ? R.color.theme_blue : R.color.text_999);
        step.setTextColor(color);
        stepText.setTextColor(color);
    }

    private boolean checkB() {
        // The typed fields are copied into car before any check, so a failed check still leaves
        // the trimmed text in car, though the draft is saved only after the check passes.
        car.setmCarNo(carNo.getText().toString().trim());
        car.setmCarOwner(carOwner.getText().toString().trim());
        car.setmCarVin(carVin.getText().toString().trim());
        car.setGrossMass(carTotalWeight.getText().toString().trim());
        car.setApprovedLoad(carCheckWeight.getText().toString().trim());
        car.setTractionMass(carPullWeight.getText().toString().trim());
        // Only the first failing rule is reported, in this order. The type must differ from -1,
        // and the colour and energy type must not be null, since these are set only by their
        // pickers. Traction mass may be left empty.
        if (car.getmCarNo().isEmpty()) {
            toast("请输入车牌号");
        } else if (car.getmCarType() == -1) {
            toast("请选择车辆类型");
        } else if (car.getmCarOwner().isEmpty()) {
            toast("请输入所有人");
        } else if (car.getmCarVin().isEmpty()) {
            toast("请输入车辆识别代号");
        } else if (car.getCarColor() == null) {
            toast("请选择车牌颜色");
        } else if (car.getGrossMass().isEmpty()) {
            toast("请输入总质量");
        } else if (car.getApprovedLoad().isEmpty()) {
            toast("请输入核定载质量");
        } else if (car.getEnergyType() == null) {
            toast("请选择能源类型");
        } else {
            return true;
        }
        return false;
    }

    private boolean checkC() {
        // The permit number, its uploaded picture and both validity dates are all required; a date
        // still at 0 counts as missing.
        car.setDlysCardNo(dlysCardNo.getText().toString().trim());
        if (car.getDlysCardNo().isEmpty()) {
            toast("请输入道路运输证号");
        } else if (car.getDlysCardStr() == null) {
            toast("请上传道路运输证");
        } else if (car.getRtpStartDate() == 0 || car.getRtpEndDate() == 0) {
            toast("请选择道路运输证有效期");
        } else {
            return true;
        }
        return false;
    }

    private boolean checkE() {
        // Trailer length, width and height are copied but may stay empty; only the plate, type,
        // approved load and plate colour are checked.
        car.setmCarNoTrailer(carTrailerNumber.getText().toString().trim());
        car.setTrailerApprovedLoad(carCheckWeightTrailer.getText().toString().trim());
        car.setTrailerLength(carLongTrailer.getText().toString().trim());
        car.setTrailerWidth(carWidthTrailer.getText().toString().trim());
        car.setTrailerHeight(carHeightTrailer.getText().toString().trim());
        if (car.getmCarNoTrailer().isEmpty()) {
            toast("请输入挂车车牌号");
        } else if (car.getTrailerVehicleType() == null) {
            toast("请选择挂车类型");
        } else if (car.getTrailerApprovedLoad().isEmpty()) {
            toast("请输入挂车核定载质量");
        } else if (car.getTrailerPlateColor() == null) {
            toast("请选择挂车车牌颜色");
        } else {
            return true;
        }
        return false;
    }

    private void saveDraft() {
        // Serialises the whole car, including picture URLs and dates in seconds, and overwrites
        // any earlier draft.
        MySharedPreferences.put("SPAutoAuthSaveCar", new Gson().toJson(car));
    }

    /**
     * Fills every view from the draft in car.
     */
    private void showDraft() {
        // Text fields and labels come from the stored label fields, such as getmCarTypeText,
        // because the values alone cannot be shown.
        carNo.setText(car.getmCarNo());
        carTypeText.setText(car.getmCarTypeText());
        carOwner.setText(car.getmCarOwner());
        carVin.setText(car.getmCarVin());
        carColorText.setText(car.getCarColorText());
        carTotalWeight.setText(car.getGrossMass());
        carCheckWeight.setText(car.getApprovedLoad());
        carPullWeight.setText(car.getTractionMass());
        energyTypeText.setText(car.getEnergyTypeText());
        dlysCardNo.setText(car.getDlysCardNo());
        carTrailerNumber.setText(car.getmCarNoTrailer());
        carTypeTextTrailer.setText(car.getTrailerVehicleTypeText());
        carCheckWeightTrailer.setText(car.getTrailerApprovedLoad());
        carLongTrailer.setText(car.getTrailerLength());
        carWidthTrailer.setText(car.getTrailerWidth());
        carHeightTrailer.setText(car.getTrailerHeight());
        carColorTextTrailer.setText(car.getTrailerPlateColorText());
        // A null picture URL leaves the image view unchanged, and a date of 0 shows an empty text.
        showPic(drivingCardImgA, car.getDrivingCardAStr());
        showPic(drivingCardImgB, car.getDrivingCardBStr());
        showPic(drivingCardImgC, car.getDrivingCardCStr());
        showPic(drivingCardImgATrailer, car.getDrivingCardAStrTrailer());
        showPic(drivingCardImgBTrailer, car.getDrivingCardBStrTrailer());
        showPic(dlysImg, car.getDlysCardStr());
        showDate(tvStartTime, car.getRtpStartDate());
        showDate(tvEndTime, car.getRtpEndDate());
    }

    private void showPic(ImageView imageView, String url) {
        // A null URL means the slot was never uploaded, so nothing is loaded.
        if (url != null) {
            Glide.with(this).load(url).into(imageView);
        }
    }

    /**
     * Dates are kept in seconds; 0 means not chosen.
     */
    private void showDate(TextView textView, long time) {
        // Zero gives an empty text; any other value is turned into a string and formatted by
        // DateUtil.timedate5.
        textView.setText(time == 0 ? "" : DateUtil.timedate5(time + ""));
    }

    /**
     * Text fields hold whole numbers; an empty one is sent as nothing.
     */
    private Integer toInt(String text) {
        // Examples: "12" becomes 12 and "" becomes null. Text that is not a whole number, such as
        // "12.5", makes Integer.valueOf throw NumberFormatException.
        return text == null || text.isEmpty() ? null : Integer.valueOf(text);
    }

    /**
     * Sends the form; without a trailer every trailer field goes out empty.
     */
    private void submit(boolean withTrailer) {
        // The trailer fields are cleared on car itself, after the caller has already saved the
        // draft, so the saved draft still holds them.
        if (!withTrailer) {
            car.setmCarNoTrailer(null);
            car.setDrivingCardAStrTrailer(null);
            car.setDrivingCardBStrTrailer(null);
            car.setTrailerPlateColor(null);
            car.setTrailerVehicleType(null);
            car.setTrailerApprovedLoad(null);
            car.setTrailerLength(null);
            car.setTrailerWidth(null);
            car.setTrailerHeight(null);
        }
        // Both calls pass the same arguments in the same order, except that the repeat call also
        // passes vehicleId. Gross mass, approved load, traction mass and the trailer load and size
        // go as Integer through toInt, and every other field goes as stored.
        if (vehicleId != null) {
            autoAuthCarPresenter.autoAuthCarRe("2", MySharedPreferences.getToken(), vehicleId,
                    car.getDrivingCardAStr(), car.getDrivingCardBStr(), car.getDrivingCardCStr(), car.getmCarNo(),
                    car.getmCarType(), car.getmCarOwner(), car.getmCarVin(), car.getCarColor(), car.getEnergyType(),
                    toInt(car.getGrossMass()), toInt(car.getApprovedLoad()), toInt(car.getTractionMass()),
                    car.getLength(), car.getWeight(), car.getHeight(), car.getmCarNoTrailer(), car.getUseCharacter(),
                    car.getEngineNumber(), car.getDlysCardNo(), car.getDlysCardStr(), car.getAddress(), car.getIssueDate(),
                    car.getModel(), car.getRegisterDate(), car.getInspectionRecord(), car.getUnladenMass(), car.getFileNumber(),
                    car.getTrailerPlateColor(), car.getTrailerVehicleType(), toInt(car.getTrailerApprovedLoad()),
                    toInt(car.getTrailerLength()), toInt(car.getTrailerWidth()), toInt(car.getTrailerHeight()),
                    car.getDrivingCardAStrTrailer(), car.getDrivingCardBStrTrailer(), car.getTrailerAddress(),
                    car.getTrailerEngineNumber(), car.getTrailerIssueDate(), car.getTrailerModel(), car.getTrailerRegisterDate(),
                    car.getTrailerUseCharacter(), car.getTrailerInspectionRecord(), car.getTrailerUnladenMass(),
                    car.getTrailerFileNumber(), car.getTrailerTractionMass(), car.getTrailerApprovedPassengerCapacity(),
                    car.getTrailerEnergyType(), car.getTrailerGrossMass(), car.getTrailerOwner(), car.getTrailerVin(),
                    car.getRtpStartDate(), car.getRtpEndDate());
        } else {
            autoAuthCarPresenter.autoAuthCar("2", MySharedPreferences.getToken(),
                    car.getDrivingCardAStr(), car.getDrivingCardBStr(), car.getDrivingCardCStr(), car.getmCarNo(),
                    car.getmCarType(), car.getmCarOwner(), car.getmCarVin(), car.getCarColor(), car.getEnergyType(),
                    toInt(car.getGrossMass()), toInt(car.getApprovedLoad()), toInt(car.getTractionMass()),
                    car.getLength(), car.getWeight(), car.getHeight(), car.getmCarNoTrailer(), car.getUseCharacter(),
                    car.getEngineNumber(), car.getDlysCardNo(), car.getDlysCardStr(), car.getAddress(), car.getIssueDate(),
                    car.getModel(), car.getRegisterDate(), car.getInspectionRecord(), car.getUnladenMass(), car.getFileNumber(),
                    car.getTrailerPlateColor(), car.getTrailerVehicleType(), toInt(car.getTrailerApprovedLoad()),
                    toInt(car.getTrailerLength()), toInt(car.getTrailerWidth()), toInt(car.getTrailerHeight()),
                    car.getDrivingCardAStrTrailer(), car.getDrivingCardBStrTrailer(), car.getTrailerAddress(),
                    car.getTrailerEngineNumber(), car.getTrailerIssueDate(), car.getTrailerModel(), car.getTrailerRegisterDate(),
                    car.getTrailerUseCharacter(), car.getTrailerInspectionRecord(), car.getTrailerUnladenMass(),
                    car.getTrailerFileNumber(), car.getTrailerTractionMass(), car.getTrailerApprovedPassengerCapacity(),
                    car.getTrailerEnergyType(), car.getTrailerGrossMass(), car.getTrailerOwner(), car.getTrailerVin(),
                    car.getRtpStartDate(), car.getRtpEndDate());
        }
    }

    /**
     * Plate colours are named in the license_type asset.
     */
    private void pickColor(final boolean trailer) {
        // The current colour and the plate text typed so far are handed to the popup as its
        // starting state.
        Integer current = trailer ? car.getTrailerPlateColor() : car.getCarColor();
        String number = trailer ? carTrailerNumber.getText().toString() : carNo.getText().toString();
        popupView = new XPopup.Builder(this).asCustom(new CarColorPopupView(this, new CarColorPopupView.IButtonControl() {
            @Override
            public void ok(Integer colorType) {
                popupView.dismiss();
                // A null colour means nothing was chosen, so car and the views stay as they were.
                if (colorType == null) {
                    return;
                }
                String label = null;
                // Scans the list for the label of the chosen value; the label stays null if no
                // entry matches, and if several match, the last one wins.
                for (VehicleAttribute attribute : MyUtils.getDataVehicleType(AuthCarActivity.this, "license_type")) {
                    if (attribute.getValue() == colorType) {
                        label = attribute.getLabel();
                    }
                }
                // The trailer flag decides whether the value and label go to the trailer fields or
                // to the tractor's.
                if (trailer) {
                    car.setTrailerPlateColor(colorType);
                    car.setTrailerPlateColorText(label);
                    carColorTextTrailer.setText(label);
                } else {
                    car.setCarColor(colorType);
                    car.setCarColorText(label);
                    carColorText.setText(label);
                }
            }

            @Override
            public void cancel() {
                popupView.dismiss();
            }
        }, current, number)).show();
    }

    /**
     * Energy types are listed in the energy_type asset.
     */
    private void pickEnergyType() {
        showPickDialog("选择能源类型", MyUtils.getDataVehicleType(this, "energy_type"), (pos, attribute) -> {
            // The value is what gets sent, and the label is kept in car so that the draft can show
            // it again.
            car.setEnergyType(attribute.getValue());
            car.setEnergyTypeText(attribute.getLabel());
            energyTypeText.setText(attribute.getLabel());
        });
    }

    private void pickTrailerType() {
        // Uses the list built by onGetCarTypeSuccess, so it is empty if that reply has not
        // arrived.
        showPickDialog("选择挂车类型", trailerTypeList, (pos, attribute) -> {
            car.setTrailerVehicleType(attribute.getValue());
            car.setTrailerVehicleTypeText(attribute.getLabel());
            carTypeTextTrailer.setText(attribute.getLabel());
        });
    }

    /**
     * Lets each picker supply only its own way of storing the chosen entry while sharing one
     * dialog setup.
     */
    private interface OnPicked {
        void onPicked(int pos, VehicleAttribute attribute);
    }

    /**
     * Cancel and string item clicks are ignored; only a VehicleAttribute click reaches the
     * picker's callback.
     */
    private void showPickDialog(String title, List<VehicleAttribute> list, final OnPicked onPicked) {
        PickDialog pickDialog = new PickDialog(this, title, new PickDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onItemClick(int pos, VehicleAttribute vehicleAttributes) {
                onPicked.onPicked(pos, vehicleAttributes);
            }

            @Override
            public void onListItemClick(int pos, String string) {
            }
        });
        // The list views are made when the dialog is first shown.
        pickDialog.show();
        pickDialog.initListViewDataYears(list);
    }

    /**
     * The permit's start date is picked up to today, its end date from today on.
     */
    private void pickDate(final int id) {
        // Both limits start at the current moment. A start date ranges from 1990-01-01 to today
        // and an end date from today to 2099-12-31, because Calendar months count from 0.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        if (id == R.id.llStartTime) {
            startDate.set(1990, 0, 1);
        } else {
            endDate.set(2099, 11, 31);
        }
        new TimePickerBuilder(this, (Date date, View v) -> {
            // The picker gives milliseconds and car keeps seconds; for example, 86,400,000 ms is
            // stored as 86,400. No check relates the end date to the start date.
            long time = date.getTime() / 1000;
            if (id == R.id.llStartTime) {
                car.setRtpStartDate(time);
                showDate(tvStartTime, time);
            } else {
                car.setRtpEndDate(time);
                showDate(tvEndTime, time);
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

    private void showCamera(int slot, int type) {
        // Each tap overwrites picSlot, and onGetStsSuccess reads it when the credentials arrive,
        // so the upload goes to the slot tapped last.
        picSlot = slot;
        PhotoUpload.showCamera(this, type, REQUEST_CAMERA, REQUEST_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent, such as a cancelled pick, changes nothing.
        if (data == null) {
            return;
        }
        // SelectVehicleLoadTypeActivity answers 1002 with the chosen type.
        if (requestCode == REQUEST_CAR_TYPE && resultCode == 1002) {
            // Stores the type value that checkB requires and the label kept for the draft.
            VehicleAttribute attribute = (VehicleAttribute) data.getSerializableExtra("vehicleAttribute");
            car.setmCarType(attribute.getValue());
            car.setmCarTypeText(attribute.getLabel());
            carTypeText.setText(attribute.getLabel());
            return;
        }
        // Any other request is treated as a photo. The local file name is built from the slot's
        // view id, so each slot reuses its own file name.
        File file = PhotoUpload.readResult(this, requestCode, resultCode, data, REQUEST_CAMERA, REQUEST_FILE,
                "auth_car_" + picSlot + ".jpg", "读取图片失败");
        if (file != null) {
            // The OSS key is the upload prefix, the user id, a slash and the current milliseconds,
            // so each upload gets a new key; it is passed on as the fileName of the STS reply.
            String ossPath = Constants.CarAuthUploadPuth + MySharedPreferences.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
            stsPresenter.getSts("2", MySharedPreferences.getToken(), "1", file, file.getPath(), ossPath);
        }
    }

    @Override
    public void onGetStsSuccess(StsBean bean, File file, String filePath, String fileName) {
        // Copied into a final local so that the asynchronous upload callback uses the slot current
        // at the time the credentials arrived.
        final int slot = picSlot;
        PhotoUpload.upload(this, bean, fileName, filePath, uploaded -> {
            if (uploaded) {
                // The stored value is the public OSS URL built from the credentials and the key,
                // not the local path.
                onPicUploaded(slot, PhotoUpload.ossUrl(bean, fileName));
            } else {
                toast("上传失败");
            }
        });
    }

    private void onPicUploaded(int slot, String url) {
        // Each slot stores its URL in its own field and shows it. The C picture gets no OCR, and
        // the trailer slots pass 1 where the tractor slots pass 0.
        switch (slot) {
            case R.id.llDrivingCardA:
                car.setDrivingCardAStr(url);
                showPic(drivingCardImgA, url);
                ocrPicPresenter.ocrDriving(MySharedPreferences.getToken(), "2", url, "face", 0);
                break;
            case R.id.llDrivingCardB:
                car.setDrivingCardBStr(url);
                showPic(drivingCardImgB, url);
                ocrPicPresenter.ocrDriving(MySharedPreferences.getToken(), "2", url, "back", 0);
                break;
            case R.id.llDrivingCardC:
                car.setDrivingCardCStr(url);
                showPic(drivingCardImgC, url);
                break;
            case R.id.llDrivingCardATrailer:
                car.setDrivingCardAStrTrailer(url);
                showPic(drivingCardImgATrailer, url);
                ocrPicPresenter.ocrDriving(MySharedPreferences.getToken(), "2", url, "face", 1);
                break;
            case R.id.llDrivingCardBTrailer:
                car.setDrivingCardBStrTrailer(url);
                showPic(drivingCardImgBTrailer, url);
                ocrPicPresenter.ocrDriving(MySharedPreferences.getToken(), "2", url, "back", 1);
                break;
            case R.id.llDlysImg:
                car.setDlysCardStr(url);
                showPic(dlysImg, url);
                ocrPicPresenter.ocrService(MySharedPreferences.getToken(), "2", url);
                break;
        }
    }

    // The OCR replies carry no recognised fields, so the driver types them; a reply only means the
    // picture was readable.
    @Override
    public void onOcrDrivingSuccess(OcrDriving bean) {
    }

    @Override
    public void onOcrDrivingTrailerSuccess(OcrDriving bean) {
    }

    @Override
    public void onOcrServiceSuccess(OcrService bean) {
    }

    @Override
    public void onOcrIdCardSuccess(OcrIdCard bean) {
    }

    @Override
    public void onOcrDriverCardSuccess(OcrDriver bean) {
    }

    @Override
    public void checkCarStatusSuccess() {
        // Panel C can only be reached from B through this callback.
        showStep(llC);
    }

    @Override
    public void checkDriverStatusSuccess() {

    }

    @Override
    public void onGetCarTypeSuccess(CarType carType) {
        // The list is cleared first so that a repeated reply does not add duplicates. Only entries
        // with isTrailer 1 are kept, with the id as value and the name as label.
        trailerTypeList.clear();
        for (CarType.ListBean bean : carType.getList()) {
            if (bean.getIsTrailer() == 1) {
                VehicleAttribute attribute = new VehicleAttribute();
                attribute.setLabel(bean.getName());
                attribute.setValue(bean.getId());
                attribute.setIsTrailer(bean.getIsTrailer());
                trailerTypeList.add(attribute);
            }
        }
    }

    @Override
    public void autoAuthCarSuccess() {
        // The saved draft is left in place, so the reuse offer appears again on the next visit.
        toast("提交成功，请等待审核");
        // The vehicle lists reload on event 10016 with value 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msg", Constants.Even_Refresh_Auth_Car);
        jsonObject.put("data", 1);
        EventBus.getDefault().post(new MessageEvent(jsonObject.toJSONString()));
        // The screen closes only after the refresh event has been posted.
        finish();
    }

    @Override
    public void onError(String msg) {
        // Failures from any of the presenters show their message and leave the current panel and
        // the car object unchanged.
        toast(msg);
    }

    @Override
    public void onError() {

    }
}
