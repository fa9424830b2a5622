/*
 * Drives the loading confirmation for a waybill as a tall bottom sheet. onCreate takes the order
 * from the intent, applies its own limits (price unit, fence, camera-only), starts three
 * presenters, builds an OrderPlaceMap at the loading point and then asks OrderStatusPresenter for
 * the latest limits, which onGetOrderStatusSuccess applies over the order's. Photos flow from
 * camera or gallery through onActivityResult, an STS request and PhotoUpload into picList.
 * submitLoad validates photos, weight, confirmation, current location and fence distance, then
 * converts the weight and calls loadTranslateOrder with a time-and-address watermark.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.Constants;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.MapContainer;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.OrderStatus;
import com.zalbetro.ntocc.driver.service.bean2.ProgressPic;
import com.zalbetro.ntocc.driver.service.bean2.StsBean;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.service.contract2.OrderStatusContract;
import com.zalbetro.ntocc.driver.service.contract2.StsContract;
import com.zalbetro.ntocc.driver.service.contract2.TranslateOrderContract;
import com.zalbetro.ntocc.driver.service.presenter2.OrderStatusPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.StsPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.TranslateOrderPresenter;
import com.zalbetro.ntocc.driver.ui.activity.TranslateCheckActivity;
import com.zalbetro.ntocc.driver.ui.activity.UploadCameraSActivity;
import com.zalbetro.ntocc.driver.ui.adapter.GridImageNetProgressAdapter;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.PhotoUpload;
import com.zalbetro.ntocc.driver.utils.Util;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Activity shown as a bottom dialog to confirm the loading of a waybill (status 2). Expects a
 * TranslateOrder.ListBean under "Bundle_Translate_Order". The driver takes or picks loading
 * photos, which are uploaded to OSS under Constants.OrderUploadPuth, may enter the loaded weight
 * (when the order asks for it) and a remark; the current location is shown on the map and sent
 * with the request. After a successful load it posts the order refresh event (10012) and closes.
 */
public class LoadingVehicleDialog extends Activity implements TranslateOrderContract.View,
        StsContract.View, OrderStatusContract.View {
    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.otherText)
    EditText otherText;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.momentCheckBox)
    CheckBox momentCheckBox;
    @BindView(R.id.loadView)
    LinearLayout loadView;
    @BindView(R.id.chooseView)
    LinearLayout chooseView;
    @BindView(R.id.camera)
    TextView camera;
    @BindView(R.id.file)
    TextView file;
    @BindView(R.id.cancelChoose)
    TextView cancelChoose;
    @BindView(R.id.llToTranslateCheck)
    LinearLayout llToTranslateCheck;
    @BindView(R.id.tvToTranslateCheck)
    TextView tvToTranslateCheck;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.imageTest)
    ImageView imageTest;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.mapContainer)
    MapContainer mapContainer;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.edtChangeWeight)
    EditText edtChangeWeight;
    @BindView(R.id.tvChangeWeightUnit)
    TextView tvChangeWeightUnit;
    @BindView(R.id.llChangeWeight)
    LinearLayout llChangeWeight;
    @BindView(R.id.llTip)
    LinearLayout llTip;

    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_FILE = 102;

    TranslateOrderPresenter translateOrderPresenter = null;
    StsPresenter stsPresenter = null;
    OrderStatusPresenter orderStatusPresenter = null;
    /**
     * Stays null, along with the presenters and placeMap, when onCreate closes early; onDestroy
     * checks for that.
     */
    TranslateOrder.ListBean translateOrder = null;

    private GridImageNetProgressAdapter adapter;
    private List<ProgressPic> picList = new ArrayList<>();

    /**
     * submitLoad reads its mLat, mLng and mAddress at submit time and rejects the submit while
     * either coordinate is empty.
     */
    private OrderPlaceMap placeMap;

    //装货围栏：1 开启，半径单位米
    private int isStartFence = 0;
    /**
     * Starts at 0, is overwritten from the order in initView and may be overwritten again by the
     * status reply; submitLoad uses whatever value is current.
     */
    private long startFenceRadius = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.dialog_loading_vehicle);
        ButterKnife.bind(this);
        // 底部弹出，全宽，高度为屏幕的 85%
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Example: a 2000 px tall screen gives 1700 px, cast down to int.
        p.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        getWindow().setAttributes(p);

        translateOrder = (TranslateOrder.ListBean) getIntent().getSerializableExtra("Bundle_Translate_Order");
        // Finishes before any presenter, grid or map is created, so onDestroy must cope with all
        // of them being null.
        if (translateOrder == null) {
            Toast.makeText(this, "获取数据错误!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        translateOrderPresenter = new TranslateOrderPresenter(this);
        translateOrderPresenter.attachView(this);
        translateOrderPresenter.initData();

        stsPresenter = new StsPresenter(this);
        stsPresenter.attachView(this);
        stsPresenter.initData();

        orderStatusPresenter = new OrderStatusPresenter(this);
        orderStatusPresenter.attachView(this);
        orderStatusPresenter.initData();

        // initView must run before OrderPlaceMap is built, because it copies the order's fence
        // flag and radius into the fields passed to the constructor; if the map were built first
        // it would get 0 for both.
        initView();
        // Built with the order's start coordinates, the loading icon, and the fence flag and
        // radius set by initView.
        placeMap = new OrderPlaceMap(this, mMapView, mapContainer, scrollView, translateOrder.getStartLat(),
                translateOrder.getStartLng(), R.mipmap.img_load, isStartFence == 1, startFenceRadius);
        // 运单的最新限制（是否填装货量、是否只能拍照、围栏）
        orderStatusPresenter.getOrderStatus(translateOrder.getOrderNumber(), MySharedPreferences.getToken(), "2");
    }

    private void initView() {
        dialog_title.setText("确认装货");
        tv_content.setText("请在装货地点拍摄清晰的装货照片，提交后不可修改！");
        submit.setText("确认装货");
        tvChangeWeightUnit.setText(getUnit(translateOrder.getPriceUnit()));
        isStartFence = translateOrder.getIsStartFence();
        startFenceRadius = translateOrder.getStartFenceRadius();
        setOnlyCapture(translateOrder.getIsLoadFileOnlyCapture());

        // Four columns here; scrolling is off in both the manager and the RecyclerView, so the
        // grid shows all rows instead of scrolling on its own.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new GridImageNetProgressAdapter(this, () -> chooseView.setVisibility(View.VISIBLE));
        adapter.setList(picList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 1 只能现场拍照，不能从相册选择
     */
    private void setOnlyCapture(Integer onlyCapture) {
        // A null or any value other than 1 allows the gallery: the file button shows and the
        // camera-only tip hides.
        if (onlyCapture != null && onlyCapture == 1) {
            file.setVisibility(View.GONE);
            llTip.setVisibility(View.VISIBLE);
        } else {
            file.setVisibility(View.VISIBLE);
            llTip.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the order's price unit to the label beside the weight field, e.g. 4 gives 吨; an unknown
     * code gives an empty label rather than failing.
     */
    private String getUnit(int priceUnit) {
        //priceUnit 结费单位：1箱 2件 3车 4吨 5立方米
        switch (priceUnit) {
            case 1:
                return "箱";
            case 2:
                return "件";
            case 3:
                return "车";
            case 4:
                return "吨";
            case 5:
                return "立方米";
        }
        return "";
    }

    /**
     * dialog_cancel and cancel close without saving; llToTranslateCheck opens
     * TranslateCheckActivity without finishing this sheet.
     */
    @OnClick({R.id.dialog_cancel, R.id.cancel, R.id.submit, R.id.camera, R.id.file, R.id.cancelChoose, R.id.llToTranslateCheck})
    public void onClickMethod(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
            case R.id.cancel:
                finish();
                break;
            case R.id.camera:
                chooseView.setVisibility(View.GONE);
                startActivityForResult(new Intent(this, UploadCameraSActivity.class), REQUEST_CAMERA);
                break;
            case R.id.file:
                chooseView.setVisibility(View.GONE);
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_FILE);
                break;
            case R.id.cancelChoose:
                chooseView.setVisibility(View.GONE);
                break;
            case R.id.llToTranslateCheck:
                GlobalUtil.startActivity(this, TranslateCheckActivity.class);
                break;
            case R.id.submit:
                submitLoad();
                break;
        }
    }

    /**
     * Checks stop at the first failure, in this order: photos, uploaded URLs, weight, confirm box,
     * location, fence; only then is the weight converted and the request sent.
     */
    private void submitLoad() {
        if (picList.isEmpty()) {
            Toast.makeText(this, "请上传装货照片", Toast.LENGTH_SHORT).show();
            return;
        }
        String urls = PhotoUpload.uploadedPics(this, picList);
        if (urls == null) {
            return;
        }
        String weight = edtChangeWeight.getText().toString().trim();
        // The weight is required only while its row is visible, which depends on the status reply;
        // a lone "." counts as empty, since it is not a number.
        if (llChangeWeight.getVisibility() == View.VISIBLE && (weight.isEmpty() || weight.equals("."))) {
            Toast.makeText(this, "请填写装货量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!momentCheckBox.isChecked()) {
            Toast.makeText(this, "请确认装货信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // Location must be known before the fence check, which parses these strings as doubles.
        if (TextUtils.isEmpty(placeMap.mLat) || TextUtils.isEmpty(placeMap.mLng)) {
            Toast.makeText(this, "未获取到当前位置，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // 开启装货围栏时须在围栏半径内
        if (isStartFence == 1 && translateOrder.getStartLat() != null && translateOrder.getStartLng() != null) {
            // distanceBetween gives metres, matching the radius: with a 500 m fence, standing 620
            // m away blocks the submit and 480 m passes. With the fence off or a missing start
            // coordinate no distance check is made.
            double distance = TencentLocationUtils.distanceBetween(Double.valueOf(placeMap.mLat), Double.valueOf(placeMap.mLng),
                    translateOrder.getStartLat(), translateOrder.getStartLng());
            if (distance > startFenceRadius) {
                Toast.makeText(this, "未到达装车地点范围", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // 吨按千分之一、立方米按十亿分之一存储，其余单位取整
        Long qty = null;
        // An empty weight sends qty as null; for units other than tonnes and cubic metres the
        // value is truncated, e.g. 12.7 becomes 12.
        if (!weight.isEmpty()) {
            if (translateOrder.getPriceUnit() == 4) {
                qty = Util.formatDouble3(weight, "1000");
            } else if (translateOrder.getPriceUnit() == 5) {
                qty = Util.formatDouble3(weight, "1000000000");
            } else {
                qty = (long) Double.parseDouble(weight);
            }
        }
        // 水印文字：时间 + 地点
        String watermarkWord = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date())
                + " " + (placeMap.mAddress == null ? "" : placeMap.mAddress);
        // The watermark is the current minute as yyyy-MM-dd HH:mm plus the address, or the time
        // and a trailing space when no address is known. Longitude is passed before latitude here.
        translateOrderPresenter.loadTranslateOrder(translateOrder.getOrderNumber(), MySharedPreferences.getToken(), "2",
                urls, otherText.getText().toString(), watermarkWord, placeMap.mLng, placeMap.mLat, qty);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null file from readResult starts an upload, so a cancelled pick or unreadable
        // image ends here.
        File f = PhotoUpload.readResult(this, requestCode, resultCode, data, REQUEST_CAMERA, REQUEST_FILE,
                System.currentTimeMillis() + ".jpg", "图片读取失败");
        if (f != null) {
            upload(f);
        }
    }

    /**
     * 先取 STS 凭证，成功后在 onGetStsSuccess 中上传
     */
    private void upload(File f) {
        // The OSS key is Constants.OrderUploadPuth followed by the local file name.
        String ossPath = Constants.OrderUploadPuth + f.getName();
        stsPresenter.getSts("2", MySharedPreferences.getToken(), "1", f, f.getAbsolutePath(), ossPath);
    }

    @Override
    public void onGetStsSuccess(StsBean bean, File file, String filePath, String fileName) {
        // PhotoUpload receives the credentials with the path and name from the callback, plus
        // picList and the adapter that displays it.
        PhotoUpload.uploadToGrid(this, bean, fileName, filePath, picList, adapter);
    }

    @Override
    public void onGetOrderStatusSuccess(OrderStatus bean) {
        // The status reply overrides the order's values: a null isLoadQty hides the weight row,
        // while a null fence or capture flag keeps what initView set.
        if (bean.getIsLoadQty() != null && bean.getIsLoadQty() == 1) {
            llChangeWeight.setVisibility(View.VISIBLE);
        } else {
            llChangeWeight.setVisibility(View.GONE);
        }
        if (bean.getIsStartFence() != null) {
            // The radius is copied only together with the flag.
            isStartFence = bean.getIsStartFence();
            startFenceRadius = bean.getStartFenceRadius();
        }
        if (bean.getIsLoadFileOnlyCapture() != null) {
            setOnlyCapture(bean.getIsLoadFileOnlyCapture());
        }
    }

    @Override
    public void onLoadSuccess() {
        // Posts a JSON string with msg Constants.Even_Refresh_Order and data 1 through EventBus,
        // then closes; errors go to onError and keep the sheet open.
        Toast.makeText(this, "装货成功", Toast.LENGTH_SHORT).show();
        // 通知运单列表刷新
        JSONObject object = new JSONObject();
        object.put("msg", Constants.Even_Refresh_Order);
        object.put("data", 1);
        EventBus.getDefault().post(new MessageEvent(object.toJSONString()));
        finish();
    }

    /**
     * Remaining contract callbacks; this screen issues only loadTranslateOrder, getSts and
     * getOrderStatus, so they have nothing to do.
     */
    @Override
    public void onUnLoadSuccess() {

    }

    @Override
    public void onEditOrderQtySuccess() {

    }

    @Override
    public void onOrderSuccess() {

    }

    @Override
    public void onRefuseSuccess() {

    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is told of resume and pause here and destroyed in onDestroy, following the
        // activity's lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        // placeMap and the presenters are null after an early finish in onCreate; the three
        // presenters are created together, so checking one covers all.
        if (placeMap != null) {
            placeMap.stop();
        }
        if (translateOrderPresenter != null) {
            translateOrderPresenter.onStop();
            stsPresenter.onStop();
            orderStatusPresenter.onStop();
        }
        // mMapView comes from view binding, which runs before the early return, so the map is
        // destroyed even when the order was missing.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }
}
