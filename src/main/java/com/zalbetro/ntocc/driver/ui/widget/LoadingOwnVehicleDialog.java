/*
 * Runs the photo-confirmed loading step for an own-vehicle order as a bottom sheet. onCreate reads
 * the order, starts the order and STS presenters and sets up a three-column photo grid whose
 * adapter callback reveals chooseView, with camera and gallery buttons. Each chosen image passes
 * through onActivityResult, an STS request and PhotoUpload.uploadToGrid into picList, the list the
 * adapter shows. Submit checks picList, the URL string and the confirm box before calling
 * loadMyOrder; onLoadSuccess broadcasts a refresh and closes.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.Constants;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.ProgressPic;
import com.zalbetro.ntocc.driver.service.bean2.StsBean;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.service.contract2.MyOrderContract;
import com.zalbetro.ntocc.driver.service.contract2.StsContract;
import com.zalbetro.ntocc.driver.service.presenter2.MyOrderPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.StsPresenter;
import com.zalbetro.ntocc.driver.ui.activity.UploadCameraSActivity;
import com.zalbetro.ntocc.driver.ui.adapter.GridImageNetProgressAdapter;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.PhotoUpload;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity shown as a bottom dialog to confirm the loading of a "my order" (own vehicle, status
 * 2). Expects a TranslateOrder.ListBean with at least the order number under
 * "Bundle_Translate_Order". Photos are uploaded to OSS under Constants.MyOrderUploadPuth and sent
 * with a remark through MyOrderPresenter.loadMyOrder. On success it posts the order refresh event
 * (10012) and closes.
 */
public class LoadingOwnVehicleDialog extends Activity implements MyOrderContract.View, StsContract.View {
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
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_FILE = 102;

    /**
     * Both presenters stay null when onCreate finishes early for a missing order; onDestroy relies
     * on that.
     */
    MyOrderPresenter myOrderPresenter = null;
    StsPresenter stsPresenter = null;
    TranslateOrder.ListBean translateOrder = null;

    private GridImageNetProgressAdapter adapter;
    /**
     * Shared with the adapter and with PhotoUpload: upload results land here, and submit refuses
     * while it is empty.
     */
    private List<ProgressPic> picList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.dialog_loading_own_vehicle);
        ButterKnife.bind(this);
        // Bottom gravity, full width and content height make the activity appear as a sheet at the
        // bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);

        translateOrder = (TranslateOrder.ListBean) getIntent().getSerializableExtra("Bundle_Translate_Order");
        // Without an order nothing else can be set up, so the activity closes before any presenter
        // or view is configured.
        if (translateOrder == null) {
            Toast.makeText(this, "获取数据错误!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        myOrderPresenter = new MyOrderPresenter(this);
        myOrderPresenter.attachView(this);
        myOrderPresenter.initData();

        stsPresenter = new StsPresenter(this);
        stsPresenter.attachView(this);
        stsPresenter.initData();

        dialog_title.setText("确认装车");
        tv_content.setText("请拍摄清晰的装车照片，提交后不可修改！");
        submit.setText("确认装车");
        // Scrolling is turned off in both the layout manager and the RecyclerView, so the grid
        // takes its full height and does not scroll on its own.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // The callback only reveals chooseView; the capture or pick itself starts from its camera
        // and file buttons.
        adapter = new GridImageNetProgressAdapter(this, () -> chooseView.setVisibility(View.VISIBLE));
        adapter.setList(picList);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.dialog_cancel, R.id.cancel, R.id.submit, R.id.camera, R.id.file, R.id.cancelChoose})
    public void onClickMethod(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
            case R.id.cancel:
                finish();
                break;
            case R.id.camera:
                // chooseView is hidden before the capture or pick starts, so it is gone when the
                // result comes back.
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
            case R.id.submit:
                // Checks stop at the first failure, in a fixed order: at least one photo, a
                // non-null URL string from PhotoUpload.uploadedPics, then the confirm box.
                if (picList.isEmpty()) {
                    Toast.makeText(this, "请上传装车照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                String urls = PhotoUpload.uploadedPics(this, picList);
                if (urls == null) {
                    return;
                }
                if (!momentCheckBox.isChecked()) {
                    Toast.makeText(this, "请确认装车信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                myOrderPresenter.loadMyOrder(translateOrder.getOrderNumber(), MySharedPreferences.getToken(), "2",
                        urls, otherText.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // readResult gets both request codes and a time-based file name; only a non-null file
        // starts an upload, so a cancelled or unreadable result ends here.
        File f = PhotoUpload.readResult(this, requestCode, resultCode, data, REQUEST_CAMERA, REQUEST_FILE,
                System.currentTimeMillis() + ".jpg", "图片读取失败");
        if (f != null) {
            upload(f);
        }
    }

    private void upload(File f) {
        // The OSS object key is the upload folder constant followed by the local file name.
        String ossPath = Constants.MyOrderUploadPuth + f.getName();
        stsPresenter.getSts("2", MySharedPreferences.getToken(), "1", f, f.getAbsolutePath(), ossPath);
    }

    @Override
    public void onGetStsSuccess(StsBean bean, File file, String filePath, String fileName) {
        // Runs once STS credentials arrive; the grid update happens inside PhotoUpload with the
        // same picList and adapter.
        PhotoUpload.uploadToGrid(this, bean, fileName, filePath, picList, adapter);
    }

    @Override
    public void onLoadSuccess() {
        Toast.makeText(this, "装车成功", Toast.LENGTH_SHORT).show();
        // 通知订单列表刷新
        JSONObject object = new JSONObject();
        // The event is a JSON string with msg set to Constants.Even_Refresh_Order and data 1,
        // wrapped in a MessageEvent for EventBus subscribers.
        object.put("msg", Constants.Even_Refresh_Order);
        object.put("data", 1);
        EventBus.getDefault().post(new MessageEvent(object.toJSONString()));
        finish();
    }

    /**
     * Remaining MyOrderContract.View callbacks; this screen only calls loadMyOrder, so they have
     * nothing to do.
     */
    @Override
    public void onUnLoadSuccess() {

    }

    @Override
    public void onOrderSuccess() {

    }

    @Override
    public void onRefuseSuccess() {

    }

    /**
     * Shows the presenter's message as a toast and leaves the sheet open so the user can try
     * again.
     */
    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        // The null check covers the early finish in onCreate; both presenters are created
        // together, so stsPresenter is set whenever myOrderPresenter is.
        if (myOrderPresenter != null) {
            myOrderPresenter.onStop();
            stsPresenter.onStop();
        }
    }
}
