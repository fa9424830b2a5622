/*
 * Collects a complaint form and sends it once the text is filled in and every photo has finished
 * uploading. The waybill number arrives through EventBus in eventData. Photos come from the camera
 * activity or the album via showCamera and onActivityResult, which asks for STS credentials before
 * onGetStsSuccess adds a 0% tile and starts the upload. picList, shown by the grid adapter, and
 * urls hold the same photos at the same indexes: they grow together, shrink together on a failed
 * upload, and both empty in onAddSuccess, which also resets the form.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zalbetro.ntocc.driver.Constants;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.ProgressPic;
import com.zalbetro.ntocc.driver.service.bean2.StsBean;
import com.zalbetro.ntocc.driver.service.contract.EventCallBack;
import com.zalbetro.ntocc.driver.service.contract2.AddComplainSuggestContract;
import com.zalbetro.ntocc.driver.service.contract2.StsContract;
import com.zalbetro.ntocc.driver.service.presenter.EventBusJsonTools;
import com.zalbetro.ntocc.driver.service.presenter2.AddComplainSuggestPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.StsPresenter;
import com.zalbetro.ntocc.driver.ui.activity.OrderChooseActivity;
import com.zalbetro.ntocc.driver.ui.activity.UploadCameraSActivity;
import com.zalbetro.ntocc.driver.ui.adapter.GridImageNetProgressAdapter;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MomentCameraPopupView;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.PhotoUpload;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 投诉: a complaint about a waybill (picked in OrderChooseActivity, which answers with EventBus
 * code 11008), its text and up to three photos uploaded under Constants.SuggestUploadPuth. Sent as
 * ticket type 1.
 */
public class ComplainFragment extends BaseMvpFragment implements AddComplainSuggestContract.View, StsContract.View, EventCallBack {

    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.imgCount)
    TextView imgCount;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.detail)
    EditText detail;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Request codes for the camera activity and the album pick; onActivityResult hands both to
     * PhotoUpload.readResult so that a picture from either source is read.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_FILE = 2;
    /**
     * Caps the grid through setSelectMax and fixes the length of the URL array sent on submit.
     */
    private static final int MAX_PIC = 3;

    private AddComplainSuggestPresenter addComplainSuggestPresenter = null;
    private StsPresenter stsPresenter = null;
    private GridImageNetProgressAdapter adapter = null;
    private BasePopupView popupView = null;

    /**
     * The grid shows the object keys; urls holds the public address of each, in the same order.
     */
    private List<ProgressPic> picList = new ArrayList<>();
    /**
     * The adapter's delete callback removes the URL at the tapped index, keeping urls aligned with
     * picList.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Null until a waybill is chosen; a complaint sent without one passes null.
     */
    private String waybillNumber = null;

    public static ComplainFragment newInstance() {
        return new ComplainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complain;
    }

    @Override
    protected void initEventAndData() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        addComplainSuggestPresenter = new AddComplainSuggestPresenter(getActivity());
        addComplainSuggestPresenter.attachView(this);
        addComplainSuggestPresenter.initData();
        stsPresenter = new StsPresenter(getActivity());
        stsPresenter.attachView(this);
        stsPresenter.initData();

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter's add tile calls showCamera; its delete callback gives the removed index,
        // which is used to drop the matching URL and refresh the count.
        adapter = new GridImageNetProgressAdapter(getActivity(), this::showCamera, index -> {
            urls.remove(index);
            showCount();
        });
        adapter.setSelectMax(MAX_PIC);
        // The adapter shows picList; the code below changes that list and then calls
        // notifyDataSetChanged.
        adapter.setList(picList);
        recyclerView.setAdapter(adapter);
        // Starts the counter at 0/3.
        showCount();
    }

    @OnClick({R.id.llOrder, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llOrder:
                GlobalUtil.startActivity(getActivity(), OrderChooseActivity.class);
                break;
            case R.id.submit:
                // The text is trimmed first, so text made only of spaces counts as empty.
                String content = detail.getText().toString().trim();
                if (content.isEmpty()) {
                    toast("请输入投诉内容");
                    return;
                }
                // Any tile still under 100% blocks sending; failed uploads are taken out of the
                // list, so only uploads still running can block.
                for (ProgressPic pic : picList) {
                    if (pic.getProgress() < 100) {
                        toast("正在上传，请稍候");
                        return;
                    }
                }
                // Fixed at MAX_PIC slots, and unused slots stay null: with two photos, url[2] is
                // null.
                String[] url = new String[MAX_PIC];
                for (int i = 0; i < urls.size(); i++) {
                    url[i] = urls.get(i);
                }
                // A complaint is type 1 and has no problem type.
                addComplainSuggestPresenter.addComplainSuggest(MySharedPreferences.getToken(), "2", 0, 1, content,
                        url[0], url[1], url[2], waybillNumber);
                break;
        }
    }

    private void showCount() {
        // With two photos, for example, this shows 2/3.
        imgCount.setText(picList.size() + "/" + MAX_PIC);
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // With no threadMode, EventBus calls this on the posting thread; the message is handed to
        // EventBusJsonTools with this fragment passed as its EventCallBack.
        new EventBusJsonTools().setEventData(this, event.getMsg());
    }

    /**
     * OrderChooseActivity sends the chosen waybill's number with code 11008.
     */
    @Override
    public void eventData(int code, String data) {
        // Other codes are ignored; the number is both kept for submit and shown.
        if (code == Constants.Even_Order_No) {
            waybillNumber = data;
            orderNo.setText(data);
        }
    }

    private void showCamera() {
        // popupView is assigned before the popup shows, so each button can dismiss it; the camera
        // and album buttons then start their own request codes.
        popupView = new XPopup.Builder(getActivity()).asCustom(new MomentCameraPopupView(getActivity(), new MomentCameraPopupView.IButtonControl() {
            @Override
            public void camera() {
                popupView.dismiss();
                startActivityForResult(new Intent(getActivity(), UploadCameraSActivity.class), REQUEST_CAMERA);
            }

            @Override
            public void file() {
                popupView.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_FILE);
            }

            @Override
            public void cancel() {
                popupView.dismiss();
            }
        })).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One millisecond-based name serves as both the local file name and the last part of the
        // object key, e.g. 123456.jpg.
        String name = System.currentTimeMillis() + ".jpg";
        File file = PhotoUpload.readResult(getActivity(), requestCode, resultCode, data, REQUEST_CAMERA, REQUEST_FILE, name, "读取图片失败");
        if (file != null) {
            // For user id 42 this gives the SuggestUploadPuth prefix followed by 42/123456.jpg.
            String ossPath = Constants.SuggestUploadPuth + MySharedPreferences.getUserId() + "/" + name;
            stsPresenter.getSts("2", MySharedPreferences.getToken(), "1", file, file.getPath(), ossPath);
        }
    }

    @Override
    public void onGetStsSuccess(StsBean bean, File file, String filePath, String fileName) {
        // The tile shows at 0% until the upload is through.
        ProgressPic pic = new ProgressPic();
        pic.setPic(fileName);
        pic.setProgress(0);
        picList.add(pic);
        // The public URL is built before the upload starts, so urls gains its entry at the same
        // index as the new tile.
        urls.add(PhotoUpload.ossUrl(bean, fileName));
        adapter.notifyDataSetChanged();
        showCount();
        PhotoUpload.upload(getActivity(), bean, fileName, filePath, uploaded -> {
            // The upload may finish after the fragment has left its activity; then nothing is
            // touched.
            if (getActivity() == null) {
                return;
            }
            // The tile may have been deleted, or the lists cleared by onAddSuccess, while the
            // upload ran; indexOf then gives -1 and the result is dropped.
            int index = picList.indexOf(pic);
            if (index < 0) {
                return;
            }
            if (uploaded) {
                pic.setProgress(100);
            } else {
                toast("上传失败");
                // Removing at the same index from both lists keeps them aligned.
                picList.remove(index);
                urls.remove(index);
                showCount();
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onAddSuccess() {
        toast("提交成功");
        // After a successful send the whole form is reset, the waybill included, so the next
        // complaint starts empty.
        waybillNumber = null;
        orderNo.setText("");
        detail.setText("");
        picList.clear();
        urls.clear();
        adapter.notifyDataSetChanged();
        showCount();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, EventBus would keep this fragment registered and go on delivering events
        // to it after its views are gone.
        EventBus.getDefault().unregister(this);
    }
}
