/*
 * Builds the driver, vehicle and service certification beans from typed fields and uploaded
 * pictures, checks the visible section and sends it. A picture slot is a click id. showCamera
 * records it in picSlot, onActivityResult turns the chosen image into a file and an OSS key and
 * remembers the slot for that key in pendingSlots, onGetStsSuccess uploads with the STS
 * credentials, and onPicUploaded stores the URL in the slot's bean field and redraws the pictures.
 * submitDriver, submitCar and submitService are hooks that a subclass replaces. Each success
 * callback ends in onAuthSuccess, which posts a refresh event and closes the screen.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.Constants;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean.VehicleAttribute;
import com.zalbetro.ntocc.driver.service.bean2.JsonAuthCar;
import com.zalbetro.ntocc.driver.service.bean2.JsonAuthDriver;
import com.zalbetro.ntocc.driver.service.bean2.JsonAuthService;
import com.zalbetro.ntocc.driver.service.bean2.StsBean;
import com.zalbetro.ntocc.driver.service.contract2.AuthContract;
import com.zalbetro.ntocc.driver.service.contract2.StsContract;
import com.zalbetro.ntocc.driver.service.presenter2.AuthPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.StsPresenter;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.PickDialog;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.PickDialogListener;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.PhotoUpload;
import com.zalbetro.ntocc.driver.utils.MyUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Legacy archive certification, one section at a time: "SPAuthArchive" 1 the driver (ID card,
 * driving licence, driver with vehicle), 2 the vehicle (driving licence pages, trailer), 3 the
 * service licences. The section's button sends it through AuthPresenter. AuthArchiveActivity runs
 * the same form as a three-step wizard.
 */
public class AuthArchiveEditActivity extends BaseMvpActivity implements AuthContract.View, StsContract.View {

    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.stepBNo)
    TextView stepBNo;
    @BindView(R.id.stepBText)
    TextView stepBText;
    @BindView(R.id.stepCNo)
    TextView stepCNo;
    @BindView(R.id.stepCText)
    TextView stepCText;
    @BindView(R.id.idCardAText)
    TextView idCardAText;
    @BindView(R.id.idCardAImg)
    GlideImageView idCardAImg;
    @BindView(R.id.llIdCardA)
    LinearLayout llIdCardA;
    @BindView(R.id.idCardBText)
    TextView idCardBText;
    @BindView(R.id.idCardBImg)
    GlideImageView idCardBImg;
    @BindView(R.id.llIdCardB)
    LinearLayout llIdCardB;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idCardNo)
    EditText idCardNo;
    @BindView(R.id.driveCardText)
    TextView driveCardText;
    @BindView(R.id.driveCardImg)
    GlideImageView driveCardImg;
    @BindView(R.id.llDriveCard)
    LinearLayout llDriveCard;
    @BindView(R.id.driverCarPhotoText)
    TextView driverCarPhotoText;
    @BindView(R.id.driverCarPhotoImg)
    GlideImageView driverCarPhotoImg;
    @BindView(R.id.llDriverCarPhoto)
    LinearLayout llDriverCarPhoto;
    @BindView(R.id.NextA)
    Button NextA;
    @BindView(R.id.SaveA)
    TextView SaveA;
    @BindView(R.id.llArchiveA)
    LinearLayout llArchiveA;
    @BindView(R.id.carCardAText)
    TextView carCardAText;
    @BindView(R.id.carCardAImg)
    GlideImageView carCardAImg;
    @BindView(R.id.llCarCardA)
    LinearLayout llCarCardA;
    @BindView(R.id.carCardBText)
    TextView carCardBText;
    @BindView(R.id.carCardBImg)
    GlideImageView carCardBImg;
    @BindView(R.id.llCarCardB)
    LinearLayout llCarCardB;
    @BindView(R.id.carCardCText)
    TextView carCardCText;
    @BindView(R.id.carCardCImg)
    GlideImageView carCardCImg;
    @BindView(R.id.llCarCardC)
    LinearLayout llCarCardC;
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
    @BindView(R.id.carTrailerNumber)
    EditText carTrailerNumber;
    @BindView(R.id.NextB)
    Button NextB;
    @BindView(R.id.SaveB)
    TextView SaveB;
    @BindView(R.id.llArchiveB)
    LinearLayout llArchiveB;
    @BindView(R.id.licenceAText)
    TextView licenceAText;
    @BindView(R.id.licenceAImg)
    GlideImageView licenceAImg;
    @BindView(R.id.llLicenceA)
    LinearLayout llLicenceA;
    @BindView(R.id.licenceBText)
    TextView licenceBText;
    @BindView(R.id.licenceBImg)
    GlideImageView licenceBImg;
    @BindView(R.id.llLicenceB)
    LinearLayout llLicenceB;
    @BindView(R.id.Submit)
    Button Submit;
    @BindView(R.id.llArchiveC)
    LinearLayout llArchiveC;
    @BindView(R.id.llTrailer)
    LinearLayout llTrailer;
    @BindView(R.id.trailerCardAText)
    TextView trailerCardAText;
    @BindView(R.id.trailerCardAImg)
    GlideImageView trailerCardAImg;
    @BindView(R.id.llTrailerCardA)
    LinearLayout llTrailerCardA;
    @BindView(R.id.trailerCardBText)
    TextView trailerCardBText;
    @BindView(R.id.trailerCardBImg)
    GlideImageView trailerCardBImg;
    @BindView(R.id.llTrailerCardB)
    LinearLayout llTrailerCardB;
    @BindView(R.id.llTrailerUrl)
    LinearLayout llTrailerUrl;
    @BindView(R.id.stepBLine)
    View stepBLine;
    @BindView(R.id.stepCLine)
    View stepCLine;

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_FILE = 2;

    private AuthPresenter authPresenter = null;
    private StsPresenter stsPresenter = null;

    /**
     * Picture URLs enter these beans in onPicUploaded, typed text in readDriver and readCar, and
     * the vehicle type in pickCarType. They are protected so AuthArchiveActivity can replace them
     * with saved drafts.
     */
    protected JsonAuthDriver authDriver = new JsonAuthDriver();
    protected JsonAuthCar authCar = new JsonAuthCar();
    protected JsonAuthService authService = new JsonAuthService();

    /**
     * The click id of the picture slot being filled.
     */
    private int picSlot = 0;

    /**
     * The picture slot of each pending upload, by its OSS path.
     */
    private final Map<String, Integer> pendingSlots = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_archive_edit;
    }

    @Override
    protected void initEventAndData() {
        title.setText("认证中心");
        authPresenter = new AuthPresenter(this);
        authPresenter.attachView(this);
        authPresenter.initData();
        stsPresenter = new StsPresenter(this);
        stsPresenter.attachView(this);
        stsPresenter.initData();
        // Any value outside 1 to 3 closes the screen before a section is shown, including the -1
        // returned when the extra is absent.
        int state = firstSection();
        if (state < 1 || state > 3) {
            finish();
            return;
        }
        // Editing sends each section on its own, so there is no draft to keep and no next step.
        SaveA.setVisibility(View.GONE);
        SaveB.setVisibility(View.GONE);
        NextA.setText("提交");
        NextB.setText("提交");
        showSection(state);
    }

    /**
     * The section to show first, from the extra "SPAuthArchive".
     */
    protected int firstSection() {
        return getIntent().getIntExtra("SPAuthArchive", -1);
    }

    /**
     * Shows section 1, 2 or 3 and lights the steps up to it, as AuthArchiveCheckActivity does.
     */
    protected void showSection(int state) {
        // Exactly one section is visible at a time. State 1 lights no step, state 2 shows
        // llArchiveB and lights step B, and state 3 shows llArchiveC and lights steps B and C.
        llArchiveA.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        llArchiveB.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        llArchiveC.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        if (state >= 2) {
            stepBLine.setBackground(getResources().getDrawable(R.color.theme_blue));
            stepBNo.setBackground(getResources().getDrawable(R.drawable.shape_blue_point));
            stepBText.setTextColor(getResources().getColor(R.color.theme_blue));
        }
        if (state == 3) {
            stepCLine.setBackground(getResources().getDrawable(R.color.theme_blue));
            stepCNo.setBackground(getResources().getDrawable(R.drawable.shape_blue_point));
            stepCText.setTextColor(getResources().getColor(R.color.theme_blue));
        }
    }

    @OnClick({R.id.black, R.id.llIdCardA, R.id.llIdCardB, R.id.llDriveCard, R.id.llDriverCarPhoto, R.id.NextA, R.id.llCarCardA, R.id.llCarCardB, R.id.llCarCardC, R.id.llCarType, R.id.NextB, R.id.llLicenceA, R.id.llLicenceB, R.id.Submit, R.id.llTrailerCardA, R.id.llTrailerCardB})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.llIdCardA:
                // The second argument is a type code handed to PhotoUpload.showCamera, and the
                // first is the click id that later picks the bean field. llCarCardA and
                // llTrailerCardA share code 5, and the two B slots share 6, but they keep separate
                // click ids and therefore separate fields.
                showCamera(view.getId(), 2);
                break;
            case R.id.llIdCardB:
                showCamera(view.getId(), 1);
                break;
            case R.id.llDriveCard:
                showCamera(view.getId(), 3);
                break;
            case R.id.llDriverCarPhoto:
                showCamera(view.getId(), 0);
                break;
            case R.id.llCarCardA:
            case R.id.llTrailerCardA:
                showCamera(view.getId(), 5);
                break;
            case R.id.llCarCardB:
            case R.id.llTrailerCardB:
                showCamera(view.getId(), 6);
                break;
            case R.id.llCarCardC:
                showCamera(view.getId(), 7);
                break;
            case R.id.llLicenceA:
                showCamera(view.getId(), 9);
                break;
            case R.id.llLicenceB:
                showCamera(view.getId(), 8);
                break;
            case R.id.llCarType:
                pickCarType();
                break;
            case R.id.NextA:
                // Each step button checks its section first. A failed check toasts the first
                // missing item, and only a full pass reaches the submit hook, which a subclass may
                // override.
                if (checkDriver()) {
                    submitDriver();
                }
                break;
            case R.id.NextB:
                if (checkCar()) {
                    submitCar();
                }
                break;
            case R.id.Submit:
                if (checkService()) {
                    submitService();
                }
                break;
        }
    }

    /**
     * Copies the typed driver fields into authDriver.
     */
    protected void readDriver() {
        authDriver.setRealName(name.getText().toString().trim());
        authDriver.setIdNumber(idCardNo.getText().toString().trim());
    }

    /**
     * Copies the typed vehicle fields into authCar.
     */
    protected void readCar() {
        authCar.setPlateNumber(carNo.getText().toString().trim());
        authCar.setOwner(carOwner.getText().toString().trim());
        authCar.setVin(carVin.getText().toString().trim());
        String trailer = carTrailerNumber.getText().toString().trim();
        // An empty trailer plate is stored as null, not as an empty string, and checkCar reads
        // that null as meaning there is no trailer.
        authCar.setTrailerPlateNumber(trailer.isEmpty() ? null : trailer);
    }

    private boolean checkDriver() {
        // readDriver runs first, so the checks see the text as it is typed now. The checks run in
        // the order pictures, name, ID number and stop at the first failure. For example, with all
        // pictures set, a name, and a 17-character ID, the toast is 请输入18位身份证号.
        readDriver();
        if (authDriver.getIdEmblemUrl() == null || authDriver.getIdFaceUrl() == null) {
            toast("请上传身份证正反面");
        } else if (authDriver.getDlUrl() == null) {
            toast("请上传驾驶证");
        } else if (authDriver.getVehiclePersonUrl() == null) {
            toast("请上传人车合照");
        } else if (authDriver.getRealName().isEmpty()) {
            toast("请输入姓名");
        } else if (authDriver.getIdNumber().length() != 18) {
            toast("请输入18位身份证号");
        } else {
            return true;
        }
        return false;
    }

    private boolean checkCar() {
        readCar();
        // All three vehicle licence pictures are required, and a vehicleType of 0 means no type
        // has been picked. The trailer pictures are required only when a trailer plate was typed:
        // with the plate empty they may be missing, and with a plate typed both must be present.
        if (authCar.getDriving2Url() == null || authCar.getDriving3Url() == null || authCar.getDriving4Url() == null) {
            toast("请上传行驶证");
        } else if (authCar.getPlateNumber().isEmpty()) {
            toast("请输入车牌号");
        } else if (authCar.getVehicleType() == 0) {
            toast("请选择车辆类型");
        } else if (authCar.getOwner().isEmpty()) {
            toast("请输入所有人");
        } else if (authCar.getVin().isEmpty()) {
            toast("请输入车辆识别代号");
        } else if (authCar.getTrailerPlateNumber() != null
                && (authCar.getTrailerDriving2Url() == null || authCar.getTrailerDriving3Url() == null)) {
            toast("请上传挂车行驶证");
        } else {
            return true;
        }
        return false;
    }

    private boolean checkService() {
        // rtpUrl is the only service field checked. qcUrl and the other service details may still
        // be null when submitService runs.
        if (authService.getRtpUrl() == null) {
            toast("请上传道路运输许可证");
            return false;
        }
        return true;
    }

    protected void submitDriver() {
        // Each driver field goes as its own argument, in the order driverAuth takes them. Fields
        // that no control here sets, such as the birth dates, are sent as the bean holds them.
        authPresenter.driverAuth("2", MySharedPreferences.getToken(), authDriver.getIdEmblemUrl(), authDriver.getIdFaceUrl(),
                authDriver.getDlUrl(), authDriver.getVehiclePersonUrl(), authDriver.getRealName(), authDriver.getIdNumber(),
                authDriver.getIdBirthday(), authDriver.getIdGender(), authDriver.getIdNation(), authDriver.getIdOrg(),
                authDriver.getIdAddr(), authDriver.getDlNationality(), authDriver.getDlGender(), authDriver.getDlBirthday(),
                authDriver.getDlClass(), authDriver.getDlArchivesNumber(), authDriver.getDlFirstIssueDate(),
                authDriver.getIdStartDate(), authDriver.getIdEndDate(), authDriver.getDlStartDate(), authDriver.getDlEndDate());
    }

    protected void submitCar() {
        // The trailer plate and both trailer pictures are passed even when they are null.
        authPresenter.carAuth("2", MySharedPreferences.getToken(), authCar.getDriving2Url(), authCar.getDriving3Url(),
                authCar.getDriving4Url(), authCar.getPlateNumber(), authCar.getVehicleType(), authCar.getOwner(),
                authCar.getApprovedLoad(), authCar.getTractionMass(), authCar.getVehicleLength(), authCar.getVehicleWidth(),
                authCar.getVehicleHeight(), authCar.getGrossMass(), authCar.getEnergyType(), authCar.getDrivingEndTime(),
                authCar.getUseCharacter(), authCar.getUnladenMass(), authCar.getVin(), authCar.getDrivingRegisterDate(),
                authCar.getEngineNumber(), authCar.getDrivingIssueDate(), authCar.getModel(), authCar.getTrailerPlateNumber(),
                authCar.getTrailerDriving2Url(), authCar.getTrailerDriving3Url());
    }

    protected void submitService() {
        authPresenter.serviceAuth("2", MySharedPreferences.getToken(), authService.getRtpUrl(), authService.getQcUrl(),
                authService.getQcNumber(), authService.getQcAddr(), authService.getQcIssueDate(), authService.getQcAgency(),
                authService.getQcNationality(), authService.getQcCategory(), authService.getQcName(),
                authService.getQcDriverClass(), authService.getQcGender(), authService.getQcBirthday(),
                authService.getQcEndDate(), authService.getRtpNumber(), authService.getRtpWord(), authService.getRtbpNumber(),
                authService.getRtpEndDate());
    }

    /**
     * Vehicle types of the archive come from the vehicle_type asset.
     */
    private void pickCarType() {
        // Cancel and plain list clicks do nothing. Only picking a vehicle type changes the bean.
        PickDialog pickDialog = new PickDialog(this, "选择车辆类型", new PickDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onItemClick(int pos, VehicleAttribute vehicleAttributes) {
                // The bean stores the item's value and the row shows its label. checkCar treats a
                // value of 0 as not picked.
                authCar.setVehicleType(vehicleAttributes.getValue());
                carTypeText.setText(vehicleAttributes.getLabel());
            }

            @Override
            public void onListItemClick(int pos, String string) {
            }
        });
        // The list views are made when the dialog is first shown.
        pickDialog.show();
        pickDialog.initListViewDataYears(MyUtils.getDataVehicleType(this, "vehicle_type"));
    }

    /**
     * Shows every picture already held in the three beans.
     */
    protected void showPics() {
        // Called after each upload and after drafts load. Each slot is drawn from its bean field,
        // so the screen follows the beans rather than what was picked last.
        showPic(idCardAImg, idCardAText, authDriver.getIdEmblemUrl());
        showPic(idCardBImg, idCardBText, authDriver.getIdFaceUrl());
        showPic(driveCardImg, driveCardText, authDriver.getDlUrl());
        showPic(driverCarPhotoImg, driverCarPhotoText, authDriver.getVehiclePersonUrl());
        showPic(carCardAImg, carCardAText, authCar.getDriving2Url());
        showPic(carCardBImg, carCardBText, authCar.getDriving3Url());
        showPic(carCardCImg, carCardCText, authCar.getDriving4Url());
        showPic(trailerCardAImg, trailerCardAText, authCar.getTrailerDriving2Url());
        showPic(trailerCardBImg, trailerCardBText, authCar.getTrailerDriving3Url());
        showPic(licenceAImg, licenceAText, authService.getRtpUrl());
        showPic(licenceBImg, licenceBText, authService.getQcUrl());
    }

    private void showPic(ImageView imageView, TextView text, String url) {
        // A null URL leaves the slot as it is, so calling this again never clears a picture. A set
        // URL loads through Glide and changes the caption to ask for a re-upload.
        if (url != null) {
            Glide.with(this).load(url).into(imageView);
            text.setText("点击重新上传");
        }
    }

    private void showCamera(int slot, int type) {
        // picSlot is overwritten on each pick, which is why onActivityResult records the slot per
        // upload before a later pick can change it.
        picSlot = slot;
        PhotoUpload.showCamera(this, type, REQUEST_CAMERA, REQUEST_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent, such as most cancellations, leaves picSlot as it was, and
        // the next pick overwrites it.
        if (data == null) {
            return;
        }
        // The local file name includes the slot id, so different slots never share a file name.
        File file = PhotoUpload.readResult(this, requestCode, resultCode, data, REQUEST_CAMERA, REQUEST_FILE,
                "auth_archive_" + picSlot + ".jpg", "读取图片失败");
        if (file != null) {
            // Vehicle pictures go under the vehicle prefix, the rest under the driver's.
            boolean carPic = picSlot == R.id.llCarCardA || picSlot == R.id.llCarCardB || picSlot == R.id.llCarCardC
                    || picSlot == R.id.llTrailerCardA || picSlot == R.id.llTrailerCardB;
            String ossPath = (carPic ? Constants.CarAuthUploadPuth : Constants.DriverAuthUploadPuth)
                    + MySharedPreferences.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
            // The OSS key doubles as the lookup key for the slot, and onGetStsSuccess removes it
            // using the fileName it receives.
            pendingSlots.put(ossPath, picSlot);
            stsPresenter.getSts("2", MySharedPreferences.getToken(), "1", file, file.getPath(), ossPath);
        }
    }

    @Override
    public void onGetStsSuccess(StsBean bean, File file, String filePath, String fileName) {
        // Using remove rather than get keeps the map from growing. When no entry matches, the slot
        // falls back to the current picSlot.
        Integer pending = pendingSlots.remove(fileName);
        final int slot = pending != null ? pending : picSlot;
        PhotoUpload.upload(this, bean, fileName, filePath, uploaded -> {
            if (uploaded) {
                // slot is fixed before the upload starts, so a later pick cannot send this URL to
                // another field.
                onPicUploaded(slot, PhotoUpload.ossUrl(bean, fileName));
            } else {
                // On failure the bean keeps the slot's previous URL, so an earlier upload still
                // counts.
                toast("上传失败");
            }
        });
    }

    private void onPicUploaded(int slot, String url) {
        // An id outside the listed slots changes no field, but showPics still redraws every
        // picture.
        switch (slot) {
            case R.id.llIdCardA:
                authDriver.setIdEmblemUrl(url);
                break;
            case R.id.llIdCardB:
                authDriver.setIdFaceUrl(url);
                break;
            case R.id.llDriveCard:
                authDriver.setDlUrl(url);
                break;
            case R.id.llDriverCarPhoto:
                authDriver.setVehiclePersonUrl(url);
                break;
            case R.id.llCarCardA:
                authCar.setDriving2Url(url);
                break;
            case R.id.llCarCardB:
                authCar.setDriving3Url(url);
                break;
            case R.id.llCarCardC:
                authCar.setDriving4Url(url);
                break;
            case R.id.llTrailerCardA:
                authCar.setTrailerDriving2Url(url);
                break;
            case R.id.llTrailerCardB:
                authCar.setTrailerDriving3Url(url);
                break;
            case R.id.llLicenceA:
                authService.setRtpUrl(url);
                break;
            case R.id.llLicenceB:
                authService.setQcUrl(url);
                break;
        }
        showPics();
    }

    /**
     * The archive result screen reloads on event 10011 with value 1.
     */
    protected void onAuthSuccess() {
        toast("提交成功，请等待审核");
        // The payload is built as a fastjson object and posted as its JSON string inside a
        // MessageEvent, before finish() closes the screen.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msg", Constants.Even_Refresh_Auth_Driver);
        jsonObject.put("data", 1);
        EventBus.getDefault().post(new MessageEvent(jsonObject.toJSONString()));
        finish();
    }

    @Override
    public void driverAuthSuccess() {
        // The three section requests all end the same way, so in edit mode one section's success
        // closes the screen.
        onAuthSuccess();
    }

    @Override
    public void carAuthSuccess() {
        onAuthSuccess();
    }

    @Override
    public void serviceAuthSuccess() {
        onAuthSuccess();
    }

    @Override
    public void onError(String msg) {
        // Request errors reach the user only as this toast. The form keeps its state, so the step
        // can be tried again.
        toast(msg);
    }
}
