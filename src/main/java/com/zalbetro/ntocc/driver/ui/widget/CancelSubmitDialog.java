/*
 * Collects a cancel reason and optional photos for one order and submits them through
 * CancelSubmitPresenter. Photos come from the camera activity or the system picker.
 * onActivityResult turns the result into a File, upload asks StsPresenter for upload credentials,
 * and onGetStsSuccess hands them to PhotoUpload.uploadToGrid, which works on picList and the grid
 * adapter. On submit, PhotoUpload.uploadedPics builds the files argument from picList, and a null
 * result stops the request. Success posts a refresh message on EventBus and closes the activity;
 * errors from either presenter show as toasts.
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
import com.zalbetro.ntocc.driver.service.contract2.CancelSubmitContract;
import com.zalbetro.ntocc.driver.service.contract2.StsContract;
import com.zalbetro.ntocc.driver.service.presenter2.CancelSubmitPresenter;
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
 * Activity shown as a bottom dialog to apply for cancelling a waybill. Expects the order number
 * under "Bundle_Order_Number". The driver gives a reason and may add photos, uploaded to OSS under
 * Constants.OrderCancelPuth; the request then waits for review. On success it posts the order
 * refresh event (10012) and closes.
 */
public class CancelSubmitDialog extends Activity implements CancelSubmitContract.View, StsContract.View {
    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.reason)
    EditText reason;
    @BindView(R.id.submit)
    TextView submit;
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
    @BindView(R.id.llTip)
    LinearLayout llTip;

    /**
     * Request codes passed to PhotoUpload.readResult so it can tell a camera result from a picker
     * result.
     */
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_FILE = 102;

    /**
     * Created only after the order number check passes; onDestroy relies on that.
     */
    CancelSubmitPresenter cancelSubmitPresenter = null;
    StsPresenter stsPresenter = null;
    String orderNumber = null;

    private GridImageNetProgressAdapter adapter;
    /**
     * Shared by the adapter and PhotoUpload: uploadToGrid adds photos to it, and submit reads from
     * it.
     */
    private List<ProgressPic> picList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.dialog_cancel_submit);
        ButterKnife.bind(this);
        // Pins the window to the bottom at full screen width and the height of its content.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);

        orderNumber = getIntent().getStringExtra("Bundle_Order_Number");
        // Without an order number nothing can be submitted, so the activity closes before any
        // presenter is made.
        if (orderNumber == null) {
            Toast.makeText(this, "获取数据错误!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        cancelSubmitPresenter = new CancelSubmitPresenter(this);
        cancelSubmitPresenter.attachView(this);
        cancelSubmitPresenter.initData();

        stsPresenter = new StsPresenter(this);
        stsPresenter.attachView(this);
        stsPresenter.initData();

        dialog_title.setText("申请取消运单");
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter's callback reopens the camera/file choice panel.
        adapter = new GridImageNetProgressAdapter(this, () -> chooseView.setVisibility(View.VISIBLE));
        adapter.setList(picList);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.dialog_cancel, R.id.submit, R.id.camera, R.id.file, R.id.cancelChoose})
    public void onClickMethod(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                finish();
                break;
            case R.id.camera:
                // Each choice hides the panel first; the photo comes back in onActivityResult.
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
                String text = reason.getText().toString().trim();
                // A reason is required; photos are optional.
                if (text.isEmpty()) {
                    Toast.makeText(this, "请填写取消原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                // When this returns null, submission stops here and no request is sent.
                String files = PhotoUpload.uploadedPics(this, picList);
                if (files == null) {
                    return;
                }
                // The token is read from preferences and sent along with the order number, the
                // trimmed reason and the files string.
                cancelSubmitPresenter.cancelSubmit(MySharedPreferences.getToken(), "2", orderNumber, text, files);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A timestamped name is supplied for the image file, and the last argument is the message
        // shown if reading fails. A null File means there is nothing to upload.
        File f = PhotoUpload.readResult(this, requestCode, resultCode, data, REQUEST_CAMERA, REQUEST_FILE,
                System.currentTimeMillis() + ".jpg", "图片读取失败");
        if (f != null) {
            upload(f);
        }
    }

    private void upload(File f) {
        // The OSS object path is the cancel folder constant followed by the local file name.
        String ossPath = Constants.OrderCancelPuth + f.getName();
        stsPresenter.getSts("2", MySharedPreferences.getToken(), "1", f, f.getAbsolutePath(), ossPath);
    }

    @Override
    public void onGetStsSuccess(StsBean bean, File file, String filePath, String fileName) {
        // Runs once for each photo, after its credentials arrive; the uploaded photo ends up in
        // picList and the grid.
        PhotoUpload.uploadToGrid(this, bean, fileName, filePath, picList, adapter);
    }

    @Override
    public void onCancelSubmitSuccess() {
        Toast.makeText(this, "申请已提交，等待审核", Toast.LENGTH_SHORT).show();
        // 通知运单列表刷新
        JSONObject object = new JSONObject();
        // The message is a JSON string with msg set to the refresh constant and data set to 1,
        // wrapped in a MessageEvent.
        object.put("msg", Constants.Even_Refresh_Order);
        object.put("data", 1);
        EventBus.getDefault().post(new MessageEvent(object.toJSONString()));
        finish();
    }

    @Override
    public void onCancelSubmitError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        // Both presenters are created together, so checking one is enough; when the order number
        // was missing, neither exists.
        if (cancelSubmitPresenter != null) {
            cancelSubmitPresenter.onStop();
            stsPresenter.onStop();
        }
    }
}
