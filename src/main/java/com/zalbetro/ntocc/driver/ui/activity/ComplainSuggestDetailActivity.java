/*
 * Shows the details of one complaint or suggestion record passed in the launching intent.
 * initEventAndData reads the record and sets up the image grid and reply list adapters. It then
 * fills the labels according to the record's type and whether a reply exists. The adapters must
 * exist before the branches below call setListAll on them. Tapping an image in the grid can open
 * an external preview through PictureSelector, chosen by the media type.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.ComplainSuggestList;
import com.zalbetro.ntocc.driver.service.bean2.ProgressBean;
import com.zalbetro.ntocc.driver.ui.adapter.ComplainImageAdapter;
import com.zalbetro.ntocc.driver.ui.adapter.ProgressAdapter;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉建议详情
 */
public class ComplainSuggestDetailActivity extends BaseMvpActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.rvImage)
    XRecyclerView rvImage;
    @BindView(R.id.rvReply)
    XRecyclerView rvReply;
    @BindView(R.id.replyStatus)
    TextView replyStatus;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.orderTitle)
    TextView orderTitle;
    @BindView(R.id.llPic)
    LinearLayout llPic;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.llReply)
    LinearLayout llReply;
    @BindView(R.id.llRvReply)
    LinearLayout llRvReply;

    private ComplainImageAdapter complainImageAdapter = null;
    private ProgressAdapter progressAdapter = null;
    private ComplainSuggestList.ListBean complainSuggest = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain_suggest_detail;
    }

    @Override
    protected void initEventAndData() {
        // The record arrives as a Serializable extra under this key; a missing or null extra
        // closes the activity at once, before any view is filled.
        complainSuggest = (ComplainSuggestList.ListBean) getIntent().getSerializableExtra("Bundle_Complain_Suggest_History");
        if (complainSuggest == null) {
            finish();
            return;
        }

        initAdapter();
        initProgressAdapter();

        // Type 1 is laid out as a complaint with a waybill number and attached pictures; any other
        // type is laid out as a suggestion, reusing the same rows with relabeled captions.
        if (complainSuggest.getType() == 1) {
            title.setText("投诉详情");
            // A missing waybill number hides the whole order row rather than showing an empty
            // value.
            if (complainSuggest.getWaybillNumber() == null) {
                llOrder.setVisibility(View.GONE);
            } else {
                orderNo.setText(complainSuggest.getWaybillNumber());
            }

            // Collects up to three picture URLs and skips null ones. For example, with only the
            // first and third set, the grid gets two entries in that order; with none set, the
            // picture section is hidden.
            List<String> list = new ArrayList<>();
            if (complainSuggest.getSubmitUrl1() != null) {
                list.add(complainSuggest.getSubmitUrl1());
            }
            if (complainSuggest.getSubmitUrl2() != null) {
                list.add(complainSuggest.getSubmitUrl2());
            }
            if (complainSuggest.getSubmitUrl3() != null) {
                list.add(complainSuggest.getSubmitUrl3());
            }
            if (list.size() == 0) {
                llPic.setVisibility(View.GONE);
            } else {
                complainImageAdapter.setListAll(list);
            }
        } else {
            title.setText("建议详情");
            text.setText("建议内容");
            orderTitle.setText("问题类型");
            // Problem types 1 to 4 map to fixed captions shown in the orderNo field; any other
            // value, such as 0, hides the row.
            if (complainSuggest.getProblemType() == 1) {
                orderNo.setText("功能优化");
            } else if (complainSuggest.getProblemType() == 2) {
                orderNo.setText("页面优化");
            } else if (complainSuggest.getProblemType() == 3) {
                orderNo.setText("用户体验");
            } else if (complainSuggest.getProblemType() == 4) {
                orderNo.setText("其它");
            } else {
                llOrder.setVisibility(View.GONE);
            }
            // Suggestions never show pictures, whatever URLs the record carries.
            llPic.setVisibility(View.GONE);
        }

        // A null reply message means no reply yet: the status text turns red and the reply list is
        // hidden. Otherwise the status is emptied and the list gets a single entry built from the
        // reply message and reply time.
        if (complainSuggest.getReplyMessage() == null) {
            replyStatus.setText("等待平台回复");
            replyStatus.setTextColor(getResources().getColor(R.color.text_red_1));
            llRvReply.setVisibility(View.GONE);
        } else {
            replyStatus.setText("");
            llRvReply.setVisibility(View.VISIBLE);
            List<ProgressBean> list = new ArrayList<>();
            ProgressBean progressBean = new ProgressBean();
            progressBean.setDesc(complainSuggest.getReplyMessage());
            // The reply time is turned into a string before DateUtil.timedate1 formats it for
            // display.
            progressBean.setTime(DateUtil.timedate1(complainSuggest.getReplyTime() + ""));
            list.add(progressBean);
            progressAdapter.setListAll(list);
        }

        content.setText(complainSuggest.getDescription());
    }

    /**
     * Bound to the back image and the orderNo text; only the back image does something, closing
     * the screen, while a tap on orderNo falls to the empty default.
     */
    @OnClick({R.id.black, R.id.orderNo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            default:
        }
    }

    /**
     * Sets up the reply list as a vertical list with pull-to-refresh and load-more turned off, so
     * it shows only what setListAll supplies.
     */
    private void initProgressAdapter() {
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        rvReply.setLayoutManager(ms);
        rvReply.setLayoutManager(ms);
        rvReply.setLoadingMoreEnabled(false);
        rvReply.setPullRefreshEnabled(false);
        progressAdapter = new ProgressAdapter(this);
        rvReply.setAdapter(progressAdapter);
    }

    /**
     * Sets up the picture grid as three vertical staggered columns, also without refresh or
     * load-more, and wires taps to previews.
     */
    private void initAdapter() {
        StaggeredGridLayoutManager ms = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        ms.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        rvImage.setLayoutManager(ms);
        rvImage.setLoadingMoreEnabled(false);
        rvImage.setPullRefreshEnabled(false);
        complainImageAdapter = new ComplainImageAdapter(this);
        rvImage.setAdapter(complainImageAdapter);
        complainImageAdapter.setOnItemClickListener((view1, s, postion) -> {
            // Taps are ignored while the adapter has no media; otherwise the tapped position
            // indexes the adapter's media list.
            if (complainImageAdapter.getLocalMedia().size() > 0) {
                LocalMedia media = (LocalMedia) complainImageAdapter.getLocalMedia().get(postion);
                // The media type chooses the viewer: images open a swipeable preview starting at
                // the tapped position across all media, videos and audio play by path, and any
                // other type does nothing.
                switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(this)
                                .themeStyle(R.style.picture_Sina_style)
                                .openExternalPreview(postion, complainImageAdapter.getLocalMedia());
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });
    }
}
