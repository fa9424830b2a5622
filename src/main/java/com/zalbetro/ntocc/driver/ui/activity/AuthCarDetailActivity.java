/*
 * Shows a read-only vehicle certification record. It reads a vehicle id from the launching intent,
 * loads the vehicle-type catalogue, then loads the vehicle detail and fills the bound text views.
 * The two presenter requests are chained: the detail request is sent only from onGetCarTypeSuccess
 * or the no-argument onError. So carTypeList is set, or left null, before onGetCarSuccess turns
 * type ids into names. Plate colour and energy labels come from JSON asset lists filtered by
 * status. Once the detail is stored, tapping a document row opens its image URL in the picture
 * selector's full-screen preview.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.VehicleAttribute;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarDetail;
import com.zalbetro.ntocc.driver.service.bean2.CarType;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthCarDetailContract;
import com.zalbetro.ntocc.driver.service.contract2.CarTypeContract;
import com.zalbetro.ntocc.driver.service.presenter2.AutoAuthCarDetailPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.CarTypePresenter;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for both the detail presenter and the car-type presenter, so the callbacks
 * below may come from either request.
 */
public class AuthCarDetailActivity extends BaseMvpActivity implements AutoAuthCarDetailContract.View, CarTypeContract.View {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.carNo)
    TextView carNo;
    @BindView(R.id.carTypeText)
    TextView carTypeText;
    @BindView(R.id.carOwner)
    TextView carOwner;
    @BindView(R.id.carVin)
    TextView carVin;
    @BindView(R.id.carTotalWeight)
    TextView carTotalWeight;
    @BindView(R.id.carCheckWeight)
    TextView carCheckWeight;
    @BindView(R.id.carPullWeight)
    TextView carPullWeight;
    @BindView(R.id.carTrailerNumber)
    TextView carTrailerNumber;
    @BindView(R.id.llTrailer)
    LinearLayout llTrailer;
    @BindView(R.id.dlysCardNo)
    TextView dlysCardNo;
    @BindView(R.id.carColorText)
    TextView carColorText;
    @BindView(R.id.energyTypeText)
    TextView energyTypeText;
    @BindView(R.id.carTypeTextTrailer)
    TextView carTypeTextTrailer;
    @BindView(R.id.carCheckWeightTrailer)
    TextView carCheckWeightTrailer;
    @BindView(R.id.carLongTrailer)
    TextView carLongTrailer;
    @BindView(R.id.carWidthTrailer)
    TextView carWidthTrailer;
    @BindView(R.id.carHeightTrailer)
    TextView carHeightTrailer;
    @BindView(R.id.carColorTextTrailer)
    TextView carColorTextTrailer;
    @BindView(R.id.llDlys)
    LinearLayout llDlys;
    @BindView(R.id.llDlysCard)
    LinearLayout llDlysCard;
    @BindView(R.id.rtpCardStartTime)
    TextView rtpCardStartTime;
    @BindView(R.id.rtpCardEndTime)
    TextView rtpCardEndTime;
    @BindView(R.id.black)
    ImageView black;


    /**
     * Read from the intent extra and passed unchanged with every detail request.
     */
    private String vehicleId = null;
    private AutoAuthCarDetailPresenter autoAuthCarDetailPresenter = null;
    /**
     * Catalogue from the type request; it stays null when that request fails, and
     * initDataVehicleLoadType then returns an empty list.
     */
    private List<CarType.ListBean> carTypeList = null;
    private CarTypePresenter carTypePresenter = null;
    /**
     * Null until onGetCarSuccess runs; onViewClicked checks it before reading any image URL.
     */
    private AutoAuthCarDetail mAutoAuthCarDetail = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_car_detail;
    }

    @Override
    protected void initEventAndData() {
        title.setText("车辆认证");
        // A missing extra toasts and finishes, and the early return means no presenter is created
        // and no request is sent.
        vehicleId = getIntent().getStringExtra("SPAutoAuthCarDetail");
        if (vehicleId == null) {
            toast("获取数据错误!");
            finish();
            return;
        }
        // Only the type request starts here; the detail request waits for that result so type
        // names can be resolved.
        carTypePresenter = new CarTypePresenter(this);
        carTypePresenter.attachView(this);
        carTypePresenter.initData();
        carTypePresenter.getCarType(MySharedPreferences.getToken(), "1", null, 1, 1000);
        // The detail presenter is attached now, but its request is made later from
        // onGetCarTypeSuccess or onError.
        autoAuthCarDetailPresenter = new AutoAuthCarDetailPresenter(this);
        autoAuthCarDetailPresenter.attachView(this);
        autoAuthCarDetailPresenter.initData();

    }

    @OnClick({R.id.black, R.id.llDrivingCardA, R.id.llDrivingCardB, R.id.llDrivingCardC, R.id.llDrivingCardATrailer, R.id.llDrivingCardBTrailer, R.id.llDlysCard})
    public void onViewClicked(View view) {
        // Until the detail arrives, every row except the back icon is ignored, because each case
        // below reads a URL from mAutoAuthCarDetail.
        if (mAutoAuthCarDetail == null && view.getId() != R.id.black) {
            return;
        }
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.llDrivingCardA:
                showImage(mAutoAuthCarDetail.getDriving2Url());
                break;
            case R.id.llDrivingCardB:
                showImage(mAutoAuthCarDetail.getDriving3Url());
                break;
            case R.id.llDrivingCardC:
                showImage(mAutoAuthCarDetail.getDriving4Url());
                break;
            case R.id.llDrivingCardATrailer:
                showImage(mAutoAuthCarDetail.getTrailerDriving2Url());
                break;
            case R.id.llDrivingCardBTrailer:
                showImage(mAutoAuthCarDetail.getTrailerDriving3Url());
                break;
            case R.id.llDlysCard:
                showImage(mAutoAuthCarDetail.getRtpUrl());
                break;
        }
    }


    @Override
    public void onGetCarSuccess(AutoAuthCarDetail data) {

        mAutoAuthCarDetail = data;
        carNo.setText(data.getPlateNumber());
        // The lookup loops never break, so when several entries share an id the last one's label
        // wins. When nothing matches, the view keeps its layout text. For example, type id 7
        // against catalogue ids 3 and 7 shows the label of entry 7.
        List<VehicleAttribute> list = initDataVehicleLoadType();
        int i;
        for (i = 0; i < list.size(); i++) {
            if (data.getVehicleType().intValue() == list.get(i).getValue()) {
                carTypeText.setText(list.get(i).getLabel());
            }
        }

        carOwner.setText(data.getOwner());
        carVin.setText(data.getVin());
        // Weights are shown by string concatenation with a unit suffix, so a gross mass of 18000
        // displays as 18000kg.
        carTotalWeight.setText(data.getGrossMass() + "kg");
        carCheckWeight.setText(data.getApprovedLoad() + "kg");
        carPullWeight.setText(data.getTractionMass() + "kg");

        // The colour list and the type list are reused for the trailer lookups further down.
        List<VehicleAttribute> list2 = initDataColorType();
        for (i = 0; i < list2.size(); i++) {
            if (data.getPlateColor().intValue() == list2.get(i).getValue()) {
                carColorText.setText(list2.get(i).getLabel());
            }
        }

        List<VehicleAttribute> list3 = initDataEnergyType();
        for (i = 0; i < list3.size(); i++) {
            if (data.getEnergyType().intValue() == list3.get(i).getValue()) {
                energyTypeText.setText(list3.get(i).getLabel());
            }
        }
        dlysCardNo.setText(data.getRtpNumber());
        // Each date is appended to an empty string so that DateUtil.timedate5 receives it as a
        // String.
        rtpCardStartTime.setText(DateUtil.timedate5(data.getRtpStartDate() + ""));
        rtpCardEndTime.setText(DateUtil.timedate5(data.getRtpEndDate() + ""));
        // Hides the permit row when no image URL exists, so its preview click cannot be reached.
        if (data.getRtpUrl() == null)
            llDlysCard.setVisibility(View.GONE);
        String trailer = data.getTrailerPlateNumber();
        // The whole trailer block is hidden for a null or empty trailer plate, and filled only
        // otherwise.
        if (trailer == null || trailer.isEmpty()) {
            llTrailer.setVisibility(View.GONE);
        } else {
            llTrailer.setVisibility(View.VISIBLE);
            carTrailerNumber.setText(data.getTrailerPlateNumber());
            // Trailer type and colour are null-checked, unlike the tractor's fields; when absent,
            // the lookup is skipped and the view keeps its layout text.
            if (data.getTrailerVehicleType() != null) {
                for (i = 0; i < list.size(); i++) {
                    if (data.getTrailerVehicleType().intValue() == list.get(i).getValue()) {
                        carTypeTextTrailer.setText(list.get(i).getLabel());
                    }
                }
            }
            carCheckWeightTrailer.setText(data.getTrailerApprovedLoad() + "kg");
            // Trailer dimensions get a mm suffix in the same way the weights get kg.
            carLongTrailer.setText(data.getTrailerLength() + "mm");
            carWidthTrailer.setText(data.getTrailerWidth() + "mm");
            carHeightTrailer.setText(data.getTrailerHeight() + "mm");
            if (data.getTrailerPlateColor() != null) {
                for (i = 0; i < list2.size(); i++) {
                    if (data.getTrailerPlateColor().intValue() == list2.get(i).getValue()) {
                        carColorTextTrailer.setText(list2.get(i).getLabel());
                    }
                }
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Shows the presenter's message as-is.
        toast(msg);
    }

    @Override
    public void onError() {
        toast("获取数据错误!");
        // Without the type list the type names stay blank, but the detail itself still loads.
        autoAuthCarDetailPresenter.getAutoAuthCarDetail("2", MySharedPreferences.getToken(), vehicleId);
    }

    @Override
    public void onGetCarTypeSuccess(CarType data) {
        // The list is stored before the detail request goes out, so onGetCarSuccess can map type
        // ids to names.
        carTypeList = data.getList();
        autoAuthCarDetailPresenter.getAutoAuthCarDetail("2", MySharedPreferences.getToken(), vehicleId);
    }

    /**
     * Turns each catalogue entry into a VehicleAttribute, with the name as label, the id as value
     * and the trailer flag copied over. It returns an empty list while carTypeList is null.
     */
    private List<VehicleAttribute> initDataVehicleLoadType() {
        List<VehicleAttribute> list = new ArrayList<>();
        if (carTypeList != null) {
            for (int i = 0; i < carTypeList.size(); i++) {
                VehicleAttribute label = new VehicleAttribute();
                label.setLabel(carTypeList.get(i).getName());
                label.setValue(carTypeList.get(i).getId());
                label.setIsTrailer(carTypeList.get(i).getIsTrailer());
                list.add(label);
            }
        }
        return list;
    }

    /**
     * Reads the energy_type asset, parses it as a JSON array, and keeps only entries whose status
     * is 1. The list is rebuilt on every call.
     */
    private List<VehicleAttribute> initDataEnergyType() {
        String data = MyUtils.readAssert(this, "energy_type");
        List<VehicleAttribute> array = JSON.parseArray(data, VehicleAttribute.class);
        List<VehicleAttribute> list = new ArrayList<>();
        for (VehicleAttribute item : array) {
            if (item.getStatus() == 1) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Same filtering as initDataEnergyType, applied to the license_type asset that supplies the
     * plate-colour labels.
     */
    private List<VehicleAttribute> initDataColorType() {
        String data = MyUtils.readAssert(this, "license_type");
        List<VehicleAttribute> array = JSON.parseArray(data, VehicleAttribute.class);
        List<VehicleAttribute> list = new ArrayList<>();
        for (VehicleAttribute item : array) {
            if (item.getStatus() == 1) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Wraps the URL in a single LocalMedia with fixed placeholder arguments and opens the external
     * preview at index 0, the only item.
     */
    private void showImage(String url) {
        List<LocalMedia> list = new ArrayList<>();
        list.add(new LocalMedia(url, 1L, 1, ""));
        PictureSelector.create(this)
                .themeStyle(R.style.picture_Sina_style)// xml设置主题
                .openExternalPreview(0, list);
    }
}
