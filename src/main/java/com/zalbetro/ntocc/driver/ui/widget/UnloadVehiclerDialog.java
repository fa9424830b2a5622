/*
 * Runs the waybill unload flow with a map and a position check. onCreate reads the order, attaches
 * three presenters and applies the order's fence and capture rules. It then builds an
 * OrderPlaceMap at the end point and asks the server for the current rules;
 * onGetOrderStatusSuccess may override the fence and the album option. Photos go from a picker to
 * onActivityResult, then upload, then onGetStsSuccess into picList. submitUnload checks the
 * inputs, the position and the fence, then sends the coordinates with a time-and-address
 * watermark.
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

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Activity shown as a bottom dialog to confirm the unloading (arrival) of a waybill (status 3).
 * Expects a TranslateOrder.ListBean under "Bundle_Translate_Order". The driver takes or picks
 * unloading photos, uploaded to OSS under Constants.OrderUploadPuth, and adds a remark; past the
 * order's end time a late reason is required. The current location is shown on the map and sent
 * with the request. After a successful unload it posts the order refresh event (10012) and closes.
 */
public class UnloadVehiclerDialog extends Activity implements TranslateOrderContract.View,
        StsContract.View, OrderStatusContract.View {
    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.otherText)
    EditText otherText;
    @BindView(R.id.lateReason)
    EditText lateReason;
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
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.mapContainer)
    MapContainer mapContainer;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.llTip)
    LinearLayout llTip;

    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_FILE = 102;

    TranslateOrderPresenter translateOrderPresenter = null;
    StsPresenter stsPresenter = null;
    OrderStatusPresenter orderStatusPresenter = null;
    TranslateOrder.ListBean translateOrder = null;

    private GridImageNetProgressAdapter adapter;
    private List<ProgressPic> picList = new ArrayList<>();

    /**
     * Owns the location updates. Its mLat, mLng and mAddress are read at submit time, and
     * onDestroy stops it.
     */
    private OrderPlaceMap placeMap;

    //卸货围栏：1 开启，半径单位米
    private int isEndFence = 0;
    /**
     * Both start at 0 (no fence). initView sets them from the order, and a status reply may
     * replace them.
     */
    private long endFenceRadius = 0;
    //超过约定到达时间
    private boolean isLate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.dialog_unload_vehicle);
        ButterKnife.bind(this);
        // 底部弹出，全宽，高度为屏幕的 85%
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        // E.g. a screen 2000 pixels tall gives a window of 1700; the cast drops any fraction.
        p.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        getWindow().setAttributes(p);

        translateOrder = (TranslateOrder.ListBean) getIntent().getSerializableExtra("Bundle_Translate_Order");
        // The return skips setup of the presenters and the map, which is why onDestroy checks both
        // for null.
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

        // initView must run before the map is built, because it sets isEndFence and
        // endFenceRadius, which decide whether the circle is drawn and how large it is.
        initView();
        // The circle is drawn once from these values; a later status reply changes only the fence
        // values that submitUnload checks.
        placeMap = new OrderPlaceMap(this, mMapView, mapContainer, scrollView, translateOrder.getEndLat(),
                translateOrder.getEndLng(), R.mipmap.img_unload, isEndFence == 1, endFenceRadius);
        // 运单的最新限制（是否只能拍照、围栏）
        orderStatusPresenter.getOrderStatus(translateOrder.getOrderNumber(), MySharedPreferences.getToken(), "2");
    }

    private void initView() {
        dialog_title.setText("确认到达");
        tv_content.setText("请在卸货地点拍摄清晰的卸货照片，提交后不可修改！");
        submit.setText("确认到达");
        // The order's fence and capture values are the starting rules; onGetOrderStatusSuccess
        // replaces them when the server sends newer ones.
        isEndFence = translateOrder.getIsEndFence();
        endFenceRadius = translateOrder.getEndFenceRadius();
        setOnlyCapture(translateOrder.getIsUnloadFileOnlyCapture());
        // endTime 为约定到达时间（秒），超过后须填写延误原因
        isLate = translateOrder.getEndTime() > 0 && System.currentTimeMillis() / 1000 > translateOrder.getEndTime();
        // endTime is in seconds and is compared with the clock in ms divided by 1000; an endTime
        // of 0 means no deadline. isLate is set only here.
        lateReason.setVisibility(isLate ? View.VISIBLE : View.GONE);

        // Four columns here, with nested scrolling off so the grid moves with scrollView.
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
        // A null value, or any value other than 1, shows the album button and hides the tip.
        if (onlyCapture != null && onlyCapture == 1) {
            file.setVisibility(View.GONE);
            llTip.setVisibility(View.VISIBLE);
        } else {
            file.setVisibility(View.VISIBLE);
            llTip.setVisibility(View.GONE);
        }
    }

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
                submitUnload();
                break;
        }
    }

    /**
     * Each check shows a toast and returns at the first failure, in this order: photos present,
     * photo URLs ready, a late reason when late, the confirm box, a known position, then the
     * fence. The request is sent only when all pass.
     */
    private void submitUnload() {
        if (picList.isEmpty()) {
            Toast.makeText(this, "请上传卸货照片", Toast.LENGTH_SHORT).show();
            return;
        }
        String urls = PhotoUpload.uploadedPics(this, picList);
        if (urls == null) {
            return;
        }
        String delayReason = lateReason.getText().toString().trim();
        if (isLate && delayReason.isEmpty()) {
            Toast.makeText(this, "请填写延误原因", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!momentCheckBox.isChecked()) {
            Toast.makeText(this, "请确认卸货信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // A position exists once the stored one or a fix has filled placeMap. Without one the
        // fence cannot be checked, so nothing is sent.
        if (TextUtils.isEmpty(placeMap.mLat) || TextUtils.isEmpty(placeMap.mLng)) {
            Toast.makeText(this, "未获取到当前位置，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // 开启卸货围栏时须在围栏半径内
        if (isEndFence == 1 && translateOrder.getEndLat() != null && translateOrder.getEndLng() != null) {
            double distance = TencentLocationUtils.distanceBetween(Double.valueOf(placeMap.mLat), Double.valueOf(placeMap.mLng),
                    translateOrder.getEndLat(), translateOrder.getEndLng());
            if (distance > endFenceRadius) {
                Toast.makeText(this, "未到达卸车地点范围", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // 水印文字：时间 + 地点
        String watermarkWord = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date())
                + " " + (placeMap.mAddress == null ? "" : placeMap.mAddress);
        // The watermark is the local time to the minute, a space, then the address; with no
        // address it ends in that space. The longitude goes before the latitude in this call, and
        // the late reason is null when on time.
        translateOrderPresenter.unloadTranslateOrder(translateOrder.getOrderNumber(), MySharedPreferences.getToken(), "2",
                urls, otherText.getText().toString(), isLate ? delayReason : null, watermarkWord, placeMap.mLng, placeMap.mLat);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // readResult returns a file named after the current time in milliseconds, or null, in
        // which case nothing is uploaded.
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
        // Same key scheme as the own-vehicle flow, but under Constants.OrderUploadPuth.
        String ossPath = Constants.OrderUploadPuth + f.getName();
        stsPresenter.getSts("2", MySharedPreferences.getToken(), "1", f, f.getAbsolutePath(), ossPath);
    }

    @Override
    public void onGetStsSuccess(StsBean bean, File file, String filePath, String fileName) {
        // Uploads with the fetched credentials and adds the picture to picList and the grid.
        PhotoUpload.uploadToGrid(this, bean, fileName, filePath, picList, adapter);
    }

    @Override
    public void onGetOrderStatusSuccess(OrderStatus bean) {
        if (bean.getIsEndFence() != null) {
            isEndFence = bean.getIsEndFence();
            endFenceRadius = bean.getEndFenceRadius();
        }
        if (bean.getIsUnloadFileOnlyCapture() != null) {
            setOnlyCapture(bean.getIsUnloadFileOnlyCapture());
        }
    }

    /**
     * Left empty: this screen only unloads, so the contract's other results are ignored.
     */
    @Override
    public void onLoadSuccess() {

    }

    @Override
    public void onUnLoadSuccess() {
        Toast.makeText(this, "卸货成功", Toast.LENGTH_SHORT).show();
        // 通知运单列表刷新
        JSONObject object = new JSONObject();
        // The event carries the JSON text {"msg": Constants.Even_Refresh_Order, "data": 1}, which
        // subscribers to MessageEvent receive.
        object.put("msg", Constants.Even_Refresh_Order);
        object.put("data", 1);
        EventBus.getDefault().post(new MessageEvent(object.toJSONString()));
        finish();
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

    /**
     * Errors show as a toast and the dialog stays open, so the driver can try again.
     */
    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must be told of the activity's resume, pause and destroy, and these
        // overrides pass each one on.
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
        // Stopping location first ends callbacks into placeMap. The null checks cover an early
        // return from onCreate, where the presenters and the map were never created.
        if (placeMap != null) {
            placeMap.stop();
        }
        if (translateOrderPresenter != null) {
            translateOrderPresenter.onStop();
            stsPresenter.onStop();
            orderStatusPresenter.onStop();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }
}
