/*
 * Shows a driver's submitted certification record in one of three sections, picked by an intent
 * extra: identity and driver documents, vehicle documents, or service licences. initEventAndData
 * hides all three sections and sets up two presenters. It then asks the detail presenter for only
 * the chosen record and colours the step indicators up to that step; any other value closes the
 * page. Each success callback stores its record in a field, fills the text views and loads the
 * remote images with Glide, and every image request carries the same fixed Referer header. The
 * vehicle callback also requests the vehicle-type list, whose result turns the stored numeric type
 * into a display name, and tapping an image row opens a full-screen preview of that image's URL.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.VehicleAttribute;
import com.zalbetro.ntocc.driver.service.bean2.CarDetail;
import com.zalbetro.ntocc.driver.service.bean2.CarType;
import com.zalbetro.ntocc.driver.service.bean2.DriverDetail;
import com.zalbetro.ntocc.driver.service.bean2.ServiceDetail;
import com.zalbetro.ntocc.driver.service.contract2.AuthDetailContract;
import com.zalbetro.ntocc.driver.service.contract2.CarTypeContract;
import com.zalbetro.ntocc.driver.service.presenter2.AuthDetailPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.CarTypePresenter;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/*
* 认证信息查看页面
* */
public class AuthArchiveCheckActivity extends BaseMvpActivity implements AuthDetailContract.View, CarTypeContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_archive_check;
    }

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.idCardNo)
    TextView idCardNo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.idCardAImg)
    GlideImageView idCardAImg;
    @BindView(R.id.idCardBImg)
    GlideImageView idCardBImg;
    @BindView(R.id.driveCardImg)
    GlideImageView driveCardImg;
    @BindView(R.id.driverCarPhotoImg)
    GlideImageView driverCarPhotoImg;
    @BindView(R.id.llArchiveA)
    LinearLayout llArchiveA;
    @BindView(R.id.llArchiveB)
    LinearLayout llArchiveB;
    @BindView(R.id.llArchiveC)
    LinearLayout llArchiveC;
    @BindView(R.id.llIdCardA)
    LinearLayout llIdCardA;
    @BindView(R.id.llIdCardB)
    LinearLayout llIdCardB;
    @BindView(R.id.llDriveCard)
    LinearLayout llDriveCard;
    @BindView(R.id.llDriverCarPhoto)
    LinearLayout llDriverCarPhoto;


    //车辆信息
    @BindView(R.id.carNo)
    TextView carNo;
    @BindView(R.id.carOwner)
    TextView carOwner;
    @BindView(R.id.carVin)
    TextView carVin;
    @BindView(R.id.carTypeText)
    TextView carTypeText;
    @BindView(R.id.carCardAImg)
    GlideImageView carCardAImg;
    @BindView(R.id.carCardBImg)
    GlideImageView carCardBImg;
    @BindView(R.id.carCardCImg)
    GlideImageView carCardCImg;
    @BindView(R.id.llCarCardA)
    LinearLayout llCarCardA;
    @BindView(R.id.llCarCardB)
    LinearLayout llCarCardB;
    @BindView(R.id.llCarCardC)
    LinearLayout llCarCardC;
    @BindView(R.id.llCarType)
    LinearLayout llCarType;

    //服务证信息
    @BindView(R.id.licenceAImg)
    GlideImageView licenceAImg;
    @BindView(R.id.licenceBImg)
    GlideImageView licenceBImg;
    @BindView(R.id.llLicenceA)
    LinearLayout llLicenceA;
    @BindView(R.id.llLicenceB)
    LinearLayout llLicenceB;


    @BindView(R.id.stepBLine)
    View stepBLine;
    @BindView(R.id.stepCLine)
    View stepCLine;
    @BindView(R.id.stepBNo)
    TextView stepBNo;
    @BindView(R.id.stepCNo)
    TextView stepCNo;
    @BindView(R.id.stepBText)
    TextView stepBText;
    @BindView(R.id.stepCText)
    TextView stepCText;

    /**
     * Read from the "SPAuthArchiveCheck" extra and stays -1 when the extra is absent, which makes
     * initEventAndData close the page.
     */
    int state = -1;//1、2、3分别表示身份证/行驶证/道路运输证
    //Presenter对象
    private AuthDetailPresenter authDetailPresenter = null;
    private CarTypePresenter carTypePresenter = null;

    //获取到的实体
    DriverDetail mDriverDetail = null;
    CarDetail mCarDetail = null;
    ServiceDetail mServiceDetail = null;

    @BindView(R.id.carTrailerNumber)
    TextView carTrailerNumber;

    @BindView(R.id.llTrailerUrl)
    LinearLayout llTrailerUrl;
    @BindView(R.id.trailerCardAImg)
    GlideImageView trailerCardAImg;
    @BindView(R.id.trailerCardBImg)
    GlideImageView trailerCardBImg;
    @BindView(R.id.llTrailer)
    LinearLayout llTrailer;


    @Override
    protected void initEventAndData() {
        title.setText("认证查看");
        // All sections start hidden so that only the one matching state is made visible below.
        llArchiveA.setVisibility(View.GONE);
        llArchiveB.setVisibility(View.GONE);
        llArchiveC.setVisibility(View.GONE);
        authDetailPresenter = new AuthDetailPresenter(this);
        // The view is attached before any request is issued, so the presenter has a target for its
        // callbacks.
        authDetailPresenter.attachView(this);
        authDetailPresenter.initData();

        // Set up now but first used in onGetCarSuccess, once the vehicle record has arrived.
        carTypePresenter = new CarTypePresenter(this);
        carTypePresenter.attachView(this);
        carTypePresenter.initData();

        // Example: a value of 2 requests the vehicle record, shows llArchiveB and marks step B in
        // theme blue.
        state = getIntent().getIntExtra("SPAuthArchiveCheck", -1);
        if (state == 1) {
            // All three requests pass "2" together with the token saved in MySharedPreferences.
            authDetailPresenter.getDriver("2", MySharedPreferences.getToken());
            llArchiveA.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            authDetailPresenter.getCar("2", MySharedPreferences.getToken());
            llArchiveB.setVisibility(View.VISIBLE);
            // The line, dot and label of step B turn theme blue; state 3 also colours step C, so
            // the indicator shows progress up to the chosen section.
            stepBLine.setBackground(getResources().getDrawable(R.color.theme_blue));
            stepBNo.setBackground(getResources().getDrawable(R.drawable.shape_blue_point));
            stepBText.setTextColor(getResources().getColor(R.color.theme_blue));
        } else if (state == 3) {
            authDetailPresenter.getService("2", MySharedPreferences.getToken());
            llArchiveC.setVisibility(View.VISIBLE);
            stepBLine.setBackground(getResources().getDrawable(R.color.theme_blue));
            stepBNo.setBackground(getResources().getDrawable(R.drawable.shape_blue_point));
            stepBText.setTextColor(getResources().getColor(R.color.theme_blue));

            stepCLine.setBackground(getResources().getDrawable(R.color.theme_blue));
            stepCNo.setBackground(getResources().getDrawable(R.drawable.shape_blue_point));
            stepCText.setTextColor(getResources().getColor(R.color.theme_blue));
        } else {
            // Any value other than 1, 2 or 3, including the default -1, closes the page without
            // sending a request.
            finish();
        }
    }

    /**
     * Failures leave the page as it is: no message is shown and no request is retried.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onError(String msg) {

    }

    @OnClick(R.id.goBack)
    public void onViewClicked() {
        // The back button only closes this activity.
        finish();
    }

    @Override
    public void onGetDriverSuccess(DriverDetail baseBean) {
        // Kept for onViewClicked so that a tapped row can preview the same URL.
        mDriverDetail = baseBean;
        //身份证徽面URL
        if (baseBean.getIdEmblemUrl() != null) {
            // GlideUrl with LazyHeaders attaches the Referer header to the download; a null URL
            // leaves the image view untouched, and a failed load shows app_error.
            Glide.with(this).load(new GlideUrl(baseBean.getIdEmblemUrl(), new LazyHeaders.Builder()
                    .addHeader("Referer", "oBVg4Rhn35TQh6Pm")
                    .build())).error(R.drawable.app_error).into(idCardAImg);
        }
//      身份证人面URL
        if (baseBean.getIdFaceUrl() != null) {
            Glide.with(this).load(new GlideUrl(baseBean.getIdFaceUrl(), new LazyHeaders.Builder()
                    .addHeader("Referer", "oBVg4Rhn35TQh6Pm")
                    .build())).error(R.drawable.app_error).into(idCardBImg);
        }
//        驾驶证URL
        if (baseBean.getDlUrl() != null) {
            Glide.with(this).load(new GlideUrl(baseBean.getDlUrl(), new LazyHeaders.Builder()
                    .addHeader("Referer", "oBVg4Rhn35TQh6Pm")
                    .build())).error(R.drawable.app_error).into(driveCardImg);
        }
//        驾驶人与车合照
        if (baseBean.getVehiclePersonUrl() != null) {
            Glide.with(this).load(new GlideUrl(baseBean.getVehiclePersonUrl(), new LazyHeaders.Builder()
                    .addHeader("Referer", "oBVg4Rhn35TQh6Pm")
                    .build())).error(R.drawable.app_error).into(driverCarPhotoImg);
        }
//        姓名
        name.setText(baseBean.getRealName());
//        身份证号码
        idCardNo.setText(baseBean.getIdNumber());
    }

    @Override
    public void onGetCarSuccess(CarDetail carDetail) {
        // Must be stored before getCarType is sent, because onGetCarTypeSuccess reads the vehicle
        // type from this field.
        mCarDetail = carDetail;
        // Passes the token, "1", null and the numbers 1 and 1000 to the vehicle-type request.
        carTypePresenter.getCarType(MySharedPreferences.getToken(), "1", null, 1, 1000);

        // The three licence pages are loaded all together or not at all: if any of the three URLs
        // is null, none is loaded.
        if (carDetail.getDriving2Url() != null && carDetail.getDriving3Url() != null && carDetail.getDriving4Url() != null) {
            //行驶证正页URL
            Glide.with(this).load(new GlideUrl(carDetail.getDriving2Url(), new LazyHeaders.Builder()
                    .addHeader("Referer", "oBVg4Rhn35TQh6Pm")
                    .build())).error(R.drawable.app_error).into(carCardAImg);
            //行驶证副页URL
            Glide.with(this).load(new GlideUrl(carDetail.getDriving3Url(), new LazyHeaders.Builder()
                    .addHeader("Referer", "oBVg4Rhn35TQh6Pm")
                    .build())).error(R.drawable.app_error).into(carCardBImg);
            // Third licence page, shown in carCardCImg.
            Glide.with(this).load(new GlideUrl(carDetail.getDriving4Url(), new LazyHeaders.Builder()
                    .addHeader("Referer", "oBVg4Rhn35TQh6Pm")
                    .build())).error(R.drawable.app_error).into(carCardCImg);
        }

        //车牌号
        carNo.setText(carDetail.getPlateNumber());
        //车主
        carOwner.setText(carDetail.getOwner());
        //vin码
        carVin.setText(carDetail.getVin());

        // The trailer row is made visible only when a trailer plate exists; otherwise it keeps the
        // visibility set by the layout.
        if (carDetail.getTrailerPlateNumber() != null) {
            llTrailer.setVisibility(View.VISIBLE);
            carTrailerNumber.setText(carDetail.getTrailerPlateNumber());
        }

        // Both trailer URLs must be non-null and non-empty; the null checks come first so that
        // isEmpty is never called on null.
        if (carDetail.getTrailerDriving2Url() != null && carDetail.getTrailerDriving3Url() != null && !carDetail.getTrailerDriving2Url().isEmpty() && !carDetail.getTrailerDriving3Url().isEmpty()) {
            llTrailerUrl.setVisibility(View.VISIBLE);
            //        挂车行驶证正页
            Glide.with(this).load(new GlideUrl(carDetail.getTrailerDriving2Url(), new LazyHeaders.Builder()
                    .addHeader("Referer", "oBVg4Rhn35TQh6Pm")
                    .build())).error(R.drawable.app_error).into(trailerCardAImg);
//        挂车行驶证副页
            Glide.with(this).load(new GlideUrl(carDetail.getTrailerDriving3Url(), new LazyHeaders.Builder()
                    .addHeader("Referer", "oBVg4Rhn35TQh6Pm")
                    .build())).error(R.drawable.app_error).into(trailerCardBImg);
        }

    }

    /**
     * The two licences are loaded independently, so a record with only one non-empty URL still
     * shows that one image.
     */
    @Override
    public void onGetServiceSuccess(ServiceDetail baseBean) {
        mServiceDetail = baseBean;
        if (baseBean.getRtpUrl() != null && !baseBean.getRtpUrl().isEmpty()) {
            //普货许可证
            Glide.with(this).load(new GlideUrl(baseBean.getRtpUrl(), new LazyHeaders.Builder()
                    .addHeader("Referer", "oBVg4Rhn35TQh6Pm")
                    .build())).error(R.drawable.app_error).into(licenceAImg);
        }

        if (baseBean.getQcUrl() != null && !baseBean.getQcUrl().isEmpty()) {
            //专线许可证
            Glide.with(this).load(new GlideUrl(baseBean.getQcUrl(), new LazyHeaders.Builder()
                    .addHeader("Referer", "oBVg4Rhn35TQh6Pm")
                    .build())).error(R.drawable.app_error).into(licenceBImg);
        }
    }

    /**
     * One handler serves every image row and maps each row id to the matching URL in the stored
     * records.
     */
    @OnClick({R.id.llIdCardA, R.id.llIdCardB, R.id.llDriveCard, R.id.llDriverCarPhoto
            , R.id.llCarCardC, R.id.llCarCardA, R.id.llCarCardB, R.id.llLicenceA, R.id.llLicenceB, R.id.llTrailerCardA, R.id.llTrailerCardB})
    public void onViewClicked(View view) {
        // Returns only when no record has arrived yet; once any record is stored, the switch runs.
        if (mDriverDetail == null && mCarDetail == null && mServiceDetail == null) {
            return;
        }
        // Each case reads from the record of its own section: driver rows, vehicle and trailer
        // rows, or licence rows.
        switch (view.getId()) {
            //            身份证徽面URL
            case R.id.llIdCardA:
                showImage(mDriverDetail.getIdEmblemUrl());
                break;
            //            身份证人面URL
            case R.id.llIdCardB:
                showImage(mDriverDetail.getIdFaceUrl());
                break;
            //            驾驶证URL
            case R.id.llDriveCard:
                showImage(mDriverDetail.getDlUrl());
                break;
            //            驾驶人与车合照
            case R.id.llDriverCarPhoto:
                showImage(mDriverDetail.getVehiclePersonUrl());
                break;
            //            车辆信息-行驶证正页
            case R.id.llCarCardA:
                showImage(mCarDetail.getDriving2Url());
                break;
            //            车辆信息-行驶证副页
            case R.id.llCarCardB:
                showImage(mCarDetail.getDriving3Url());
                break;
            case R.id.llCarCardC:
                showImage(mCarDetail.getDriving4Url());
                break;
            //            车辆信息-挂车行驶证正页
            case R.id.llTrailerCardA:
                showImage(mCarDetail.getTrailerDriving2Url());
                break;
            //            车辆信息 - 挂车行驶证副页
            case R.id.llTrailerCardB:
                showImage(mCarDetail.getTrailerDriving3Url());
                break;
            //            服务证信息 - 普通货运许可证
            case R.id.llLicenceA:
                showImage(mServiceDetail.getRtpUrl());
                break;
            //            服务证信息 - 专线运输许可证
            case R.id.llLicenceB:
                showImage(mServiceDetail.getQcUrl());
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the single URL in a one-element list and opens PictureSelector's external preview at
     * index 0 with the picture_Sina_style theme.
     */
    private void showImage(String url) {
        List<LocalMedia> localMedias = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia(url, 1L, 1, "");
        localMedias.add(localMedia);
        PictureSelector.create(this)
                .themeStyle(R.style.picture_Sina_style)
                .openExternalPreview(0, localMedias);
    }

    @Override
    public void onGetCarTypeSuccess(CarType carType) {
        // The type id comes from the vehicle record stored in onGetCarSuccess; when it is null the
        // label is left unchanged.
        Integer vehicleType = mCarDetail.getVehicleType();
        if (vehicleType != null) {
            try {
                // Scans the whole list without breaking, so the last item whose id matches wins;
                // example: type 5 against items with ids 3 and 5 shows the second item's name.
                for (int i = 0; i < carType.getList().size(); i++) {
                    // intValue unboxes the stored Integer before comparing it with the item id.
                    if (vehicleType.intValue() == carType.getList().get(i).getId()) {
                        carTypeText.setText(carType.getList().get(i).getName());
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /*
     * 读取车辆类型
     * */
    private List<VehicleAttribute> initDataVehicleLoadType() {
        //载货类型
        String loadType = MyUtils.readAssert(this, "vehicle_type");
        // The asset text read above is parsed as a JSON array of VehicleAttribute objects.
        List<VehicleAttribute> vehicleLoadTypes = JSON.parseArray(loadType, VehicleAttribute.class);
        List<VehicleAttribute> list = new ArrayList<>();
        // The loop copies entries into a new list in their original order.
        for (VehicleAttribute vehicleLoadType : vehicleLoadTypes) {
            // Only entries whose status equals 1 are kept.
            if (vehicleLoadType.getStatus() == 1) {
                list.add(vehicleLoadType);
            }
        }
        // The result may be empty if no entry has status 1.
        return list;
    }
}
