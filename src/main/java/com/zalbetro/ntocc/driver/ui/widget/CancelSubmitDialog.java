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
import com.zalbetro.ntocc.driver.service.OssService;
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

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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

    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_FILE = 102;

    CancelSubmitPresenter cancelSubmitPresenter = null;
    StsPresenter stsPresenter = null;
    String orderNumber = null;

    private GridImageNetProgressAdapter adapter;
    private List<ProgressPic> picList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.dialog_cancel_submit);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);

        orderNumber = getIntent().getStringExtra("Bundle_Order_Number");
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
                if (text.isEmpty()) {
                    Toast.makeText(this, "请填写取消原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                StringBuilder files = new StringBuilder();
                for (int i = 0; i < picList.size(); i++) {
                    if (picList.get(i).getProgress() < 100) {
                        Toast.makeText(this, "图片上传中，请稍候", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (i > 0) {
                        files.append(",");
                    }
                    files.append(picList.get(i).getPic());
                }
                cancelSubmitPresenter.cancelSubmit(MySharedPreferences.getToken(), "2", orderNumber, text, files.toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        try {
            // 拍照页以 17 返回 JPEG 数据，相册返回图片 Uri
            if (requestCode == REQUEST_CAMERA && resultCode == 17) {
                byte[] bytes = data.getByteArrayExtra("bitmap");
                if (bytes != null) {
                    File f = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
                    FileOutputStream out = new FileOutputStream(f);
                    out.write(bytes);
                    out.close();
                    upload(f);
                }
            } else if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data.getData() != null) {
                File f = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
                InputStream in = getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(f);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                in.close();
                out.close();
                upload(f);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void upload(File f) {
        String ossPath = Constants.OrderCancelPuth + f.getName();
        stsPresenter.getSts("2", MySharedPreferences.getToken(), "1", f, f.getAbsolutePath(), ossPath);
    }

    @Override
    public void onGetStsSuccess(StsBean bean, File file, String filePath, String fileName) {
        ProgressPic pic = new ProgressPic();
        pic.setPic(fileName);
        pic.setProgress(0);
        picList.add(pic);
        adapter.notifyDataSetChanged();
        // OSS 上传是同步调用，放到子线程
        new Thread(() -> {
            OssService ossService = new OssService(getApplicationContext(), bean.getAccessKeyId(),
                    bean.getAccessKeySecret(), bean.getEndpoint(), bean.getBucketName(), bean.getSecurityToken());
            ossService.initOSSClient();
            boolean success = ossService.beginuploadList(getApplicationContext(), fileName, filePath);
            runOnUiThread(() -> {
                if (success) {
                    pic.setProgress(100);
                } else {
                    picList.remove(pic);
                    Toast.makeText(CancelSubmitDialog.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    @Override
    public void onCancelSubmitSuccess() {
        Toast.makeText(this, "申请已提交，等待审核", Toast.LENGTH_SHORT).show();
        // 通知运单列表刷新
        JSONObject object = new JSONObject();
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

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        if (cancelSubmitPresenter != null) {
            cancelSubmitPresenter.onStop();
            stsPresenter.onStop();
        }
    }
}
