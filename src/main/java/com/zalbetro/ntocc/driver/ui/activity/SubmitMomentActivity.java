/*
 * Collects a moment's text, media and options and sends them through AddMomentPresenter. A picked
 * file goes from onActivityResult to an STS credential request. onGetStsSuccess then adds its tile
 * at 0% and starts the OSS upload, whose callback either marks the tile done or removes it.
 * picList and urls are parallel lists, and each add and remove shown here changes both at the same
 * index. isVideo and the adapter's select limit decide whether more media may join. submit sends
 * nothing until every tile has reached 100.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zalbetro.ntocc.driver.Constants;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.ProgressPic;
import com.zalbetro.ntocc.driver.service.bean2.StsBean;
import com.zalbetro.ntocc.driver.service.bean2.TopicList;
import com.zalbetro.ntocc.driver.service.contract2.AddMomentContract;
import com.zalbetro.ntocc.driver.service.contract2.StsContract;
import com.zalbetro.ntocc.driver.service.presenter2.AddMomentPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.StsPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.GridImageNetProgressAdapter;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MomentCameraPopupView;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MomentVisiblePopupView;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.PhotoUpload;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态: text with up to nine pictures or one video, an optional topic, public or private, and
 * optionally the current city. Media go to OSS (Constants.MomentPicPuth / MomentVideoPuth) as they
 * are picked; publishing sends the moment and opens SubmitMomentSuccessActivity.
 */
public class SubmitMomentActivity extends BaseMvpActivity implements AddMomentContract.View, StsContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.llTopic)
    LinearLayout llTopic;
    @BindView(R.id.tvSaw)
    TextView tvSaw;
    @BindView(R.id.imgSaw)
    ImageView imgSaw;
    @BindView(R.id.llsaw)
    LinearLayout llsaw;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.tvDelTopic)
    TextView tvDelTopic;
    @BindView(R.id.tvTopicTips)
    TextView tvTopicTips;
    @BindView(R.id.llTopicText)
    LinearLayout llTopicText;

    /**
     * Request codes that onActivityResult tells apart; REQUEST_CAMERA and REQUEST_FILE are also
     * handed to PhotoUpload.readResult so it can tell the two sources apart.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_FILE = 2;
    private static final int REQUEST_TOPIC = 3;

    private AddMomentPresenter addMomentPresenter = null;
    private StsPresenter stsPresenter = null;
    private GridImageNetProgressAdapter adapter = null;
    private BasePopupView popupView = null;

    /**
     * The grid shows the object keys; urls holds the public address of each, in the same order.
     */
    private List<ProgressPic> picList = new ArrayList<>();
    private List<String> urls = new ArrayList<>();
    /**
     * true once a video is picked: a moment holds one video or up to nine pictures.
     */
    private boolean isVideo = false;
    /**
     * Number of the chosen topic, or null when none is chosen; it is sent with the moment as it
     * stands.
     */
    private String hashtagNumber = null;
    /**
     * 1 public, 2 only me, as MomentVisiblePopupView and VisibleMomentPresenter use them.
     */
    private int visible = 1;
    /**
     * Whether the moment carries the location; showCity() turns it off whenever no city is stored.
     */
    private boolean showCity = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_moment;
    }

    @Override
    protected void initEventAndData() {
        title.setText("发布动态");
        rightTitle.setText("发布");
        addMomentPresenter = new AddMomentPresenter(this);
        addMomentPresenter.attachView(this);
        addMomentPresenter.initData();
        stsPresenter = new StsPresenter(this);
        stsPresenter.attachView(this);
        stsPresenter.initData();

        // Three tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The first callback opens the picker popup. The second runs after a tile is deleted and
        // drops the address at that index, so urls stays aligned with picList. Once no tile is
        // left, pictures are allowed again with a limit of nine.
        adapter = new GridImageNetProgressAdapter(this, this::showCamera, index -> {
            urls.remove(index);
            if (picList.isEmpty()) {
                isVideo = false;
                adapter.setSelectMax(9);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setList(picList);
        recyclerView.setAdapter(adapter);

        // The screen starts with no topic, public visibility, and the city shown only if a stored
        // city exists.
        showTopic(null);
        showVisible();
        showCity();
    }

    @OnClick({R.id.right_title, R.id.llTopic, R.id.llsaw, R.id.llCity, R.id.tvDelTopic, R.id.black})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                submit();
                break;
            case R.id.llTopic:
                startActivityForResult(new Intent(this, ChooseTopicActivity.class), REQUEST_TOPIC);
                break;
            case R.id.llsaw:
                // The current visibility is passed in so the popup can mark it; popupView is kept
                // in a field so each choice can dismiss it.
                popupView = new XPopup.Builder(this).asCustom(new MomentVisiblePopupView(this, new MomentVisiblePopupView.IButtonControl() {
                    @Override
                    public void visible() {
                        popupView.dismiss();
                        visible = 1;
                        showVisible();
                    }

                    @Override
                    public void unVisible() {
                        popupView.dismiss();
                        visible = 2;
                        showVisible();
                    }

                    @Override
                    public void cancel() {
                        popupView.dismiss();
                    }
                }, visible)).show();
                break;
            case R.id.llCity:
                // Toggling on without a stored city falls straight back to off inside showCity().
                showCity = !showCity;
                showCity();
                break;
            case R.id.tvDelTopic:
                showTopic(null);
                break;
            case R.id.black:
                finish();
                break;
        }
    }

    private void showTopic(TopicList.ListBean topic) {
        // A null topic clears the selection: hashtagNumber becomes null and the hint shows in
        // place of the topic text.
        hashtagNumber = topic == null ? null : topic.getNumber();
        llTopicText.setVisibility(topic == null ? View.GONE : View.VISIBLE);
        tvTopicTips.setVisibility(topic == null ? View.VISIBLE : View.GONE);
        if (topic != null) {
            tvTopic.setText("#" + topic.getTitle());
        }
    }

    private void showVisible() {
        tvSaw.setText(visible == 1 ? "公开" : "仅自己可见");
        imgSaw.setImageResource(visible == 1 ? R.mipmap.blue_visiable : R.mipmap.blue_unvisiable);
    }

    /**
     * The city comes from the last location fix; without one there is nothing to show.
     */
    private void showCity() {
        String city = MySharedPreferences.getLocationCity();
        if (city == null || city.isEmpty()) {
            showCity = false;
        }
        tvCity.setText(showCity ? city : "不显示位置");
    }

    private void showCamera() {
        popupView = new XPopup.Builder(this).asCustom(new MomentCameraPopupView(this, new MomentCameraPopupView.IButtonControl() {
            @Override
            public void camera() {
                popupView.dismiss();
                // The camera screen only yields pictures, so it is refused once a video is in the
                // grid.
                if (isVideo) {
                    toast("视频动态不能再添加图片");
                    return;
                }
                startActivityForResult(new Intent(SubmitMomentActivity.this, UploadCameraSActivity.class), REQUEST_CAMERA);
            }

            @Override
            public void file() {
                popupView.dismiss();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                // A video can only start a moment, it cannot join pictures.
                intent.putExtra(Intent.EXTRA_MIME_TYPES, picList.isEmpty() ? new String[]{"image/*", "video/*"} : new String[]{"image/*"});
                startActivityForResult(intent, REQUEST_FILE);
            }

            @Override
            public void cancel() {
                popupView.dismiss();
            }
        })).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera that returns no data ends here, and nothing changes.
        if (data == null) {
            return;
        }
        // ChooseTopicActivity answers 22222 with the topic.
        if (requestCode == REQUEST_TOPIC && resultCode == 22222) {
            showTopic((TopicList.ListBean) data.getSerializableExtra("Bundle_Topic"));
            return;
        }
        // The camera screen gives a picture; the file picker may give a video.
        String type = data.getData() == null ? null : getContentResolver().getType(data.getData());
        // Only the file picker can deliver a video; camera results are always treated as pictures.
        // The name is the current time in milliseconds plus .mp4 or .jpg.
        boolean video = requestCode == REQUEST_FILE && type != null && type.startsWith("video/");
        String name = System.currentTimeMillis() + (video ? ".mp4" : ".jpg");
        // readResult turns the result into a local file under that name; a null return stops here,
        // so no tile is added and no credentials are requested.
        File file = PhotoUpload.readResult(this, requestCode, resultCode, data, REQUEST_CAMERA, REQUEST_FILE, name, "读取文件失败");
        if (file != null) {
            // The video flag and the limit of one are set as soon as the file is read, before the
            // STS reply arrives.
            if (video) {
                isVideo = true;
                adapter.setSelectMax(1);
            }
            // The object key joins the media prefix, the user id and the file name, for example
            // MomentPicPuth + "42/<millis>.jpg"; it is passed to getSts as the last argument.
            String ossPath = (video ? Constants.MomentVideoPuth : Constants.MomentPicPuth) + MySharedPreferences.getUserId() + "/" + name;
            stsPresenter.getSts("2", MySharedPreferences.getToken(), "1", file, file.getPath(), ossPath);
        }
    }

    /**
     * Runs once per picked file after the credentials arrive. The tile and its public address are
     * appended together, so index i of picList matches index i of urls.
     */
    @Override
    public void onGetStsSuccess(StsBean bean, File file, String filePath, String fileName) {
        // The tile shows at 0% until the upload is through.
        ProgressPic pic = new ProgressPic();
        pic.setPic(fileName);
        pic.setProgress(0);
        picList.add(pic);
        urls.add(PhotoUpload.ossUrl(bean, fileName));
        adapter.notifyDataSetChanged();
        // The callback finds the tile by lookup, not by the position where it was added, because
        // deletions during the upload can shift it. If the tile was already deleted, both lists
        // stay untouched.
        PhotoUpload.upload(this, bean, fileName, filePath, uploaded -> {
            int index = picList.indexOf(pic);
            if (index < 0) {
                return;
            }
            if (uploaded) {
                pic.setProgress(100);
            } else {
                toast("上传失败");
                // A failed upload removes the tile and its address at the same index. If the grid
                // is then empty, pictures are allowed again with a limit of nine.
                picList.remove(index);
                urls.remove(index);
                if (picList.isEmpty()) {
                    isVideo = false;
                    adapter.setSelectMax(9);
                }
            }
            adapter.notifyDataSetChanged();
        });
    }

    private void submit() {
        String content = edtContent.getText().toString().trim();
        // Text alone or media alone is enough; the moment is refused only when both are empty.
        if (content.isEmpty() && picList.isEmpty()) {
            toast("请输入动态内容");
            return;
        }
        // A tile below 100 is still uploading, so sending now would reference an object that is
        // not yet stored.
        for (ProgressPic pic : picList) {
            if (pic.getProgress() < 100) {
                toast("正在上传，请稍候");
                return;
            }
        }
        // Type 1 is text only, 2 pictures, 3 a video whose cover OSS cuts from its first frame.
        int type = picList.isEmpty() ? 1 : isVideo ? 3 : 2;
        // The cover is the video's own address with an OSS processing query appended, so no
        // separate cover file is uploaded.
        String coverUrl = isVideo ? urls.get(0) + "?x-oss-process=video/snapshot,t_0,f_jpg" : null;
        // Nine slots map to the nine picture parameters of addMoment, and slots past urls.size()
        // stay null. For example, two pictures send url[0] and url[1] plus seven nulls.
        String[] url = new String[9];
        for (int i = 0; i < urls.size(); i++) {
            url[i] = urls.get(i);
        }
        // When the city is hidden or no fix is stored, the moment is sent with 0 and 0 and a null
        // county code.
        double lng = 0;
        double lat = 0;
        Integer countyCode = null;
        if (showCity && MySharedPreferences.getLocationLon() != null && MySharedPreferences.getLocationLat() != null) {
            lng = Double.parseDouble(MySharedPreferences.getLocationLon());
            lat = Double.parseDouble(MySharedPreferences.getLocationLat());
            String code = MySharedPreferences.getLocationCountyCode();
            // A missing or empty county code is sent as null rather than parsed.
            countyCode = code == null || code.isEmpty() ? null : Integer.valueOf(code);
        }
        addMomentPresenter.addMoment(MySharedPreferences.getToken(), "2", content, hashtagNumber, lng, lat, countyCode,
                visible, coverUrl, url[0], url[1], url[2], url[3], url[4], url[5], url[6], url[7], url[8], type);
    }

    @Override
    public void onAddMomentSuccess() {
        // The editor is finished, so Back from the success screen does not return to the filled
        // form.
        GlobalUtil.startActivity(this, SubmitMomentSuccessActivity.class);
        finish();
    }

    @Override
    public void onAddMomentError(String msg) {

    }

    @Override
    public void onError(String msg) {

    }
}
