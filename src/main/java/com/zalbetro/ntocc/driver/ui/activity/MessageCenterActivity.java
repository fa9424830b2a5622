package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.MsgCenter;
import com.zalbetro.ntocc.driver.service.bean2.UnReadList;
import com.zalbetro.ntocc.driver.service.contract2.MsgCenterContract;
import com.zalbetro.ntocc.driver.service.contract2.UnreadListContract;
import com.zalbetro.ntocc.driver.service.presenter2.MsgCenterPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.UnreadListPresenter;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.List;

/**
 * 消息中心: the four message channels (配货 1, 运单 2, 认证 3, 其他 4) with their unread count and
 * latest message. A row opens MyMessageActivity for its channel.
 */
public class MessageCenterActivity extends BaseMvpActivity implements MsgCenterContract.View, UnreadListContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.transMsgCount)
    TextView transMsgCount;
    @BindView(R.id.transMsg)
    TextView transMsg;
    @BindView(R.id.transMsgTime)
    TextView transMsgTime;
    @BindView(R.id.llTrans)
    LinearLayout llTrans;
    @BindView(R.id.orderMsgCount)
    TextView orderMsgCount;
    @BindView(R.id.orderMsg)
    TextView orderMsg;
    @BindView(R.id.orderMsgTime)
    TextView orderMsgTime;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.certificateMsgCount)
    TextView certificateMsgCount;
    @BindView(R.id.certificateMsg)
    TextView certificateMsg;
    @BindView(R.id.certificateMsgTime)
    TextView certificateMsgTime;
    @BindView(R.id.llCertificate)
    LinearLayout llCertificate;
    @BindView(R.id.otherMsgCount)
    TextView otherMsgCount;
    @BindView(R.id.otherMsg)
    TextView otherMsg;
    @BindView(R.id.otherMsgTime)
    TextView otherMsgTime;
    @BindView(R.id.llOther)
    LinearLayout llOther;

    private MsgCenterPresenter msgCenterPresenter = null;
    private UnreadListPresenter unreadListPresenter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initEventAndData() {
        title.setText("消息中心");
        msgCenterPresenter = new MsgCenterPresenter(this);
        msgCenterPresenter.attachView(this);
        msgCenterPresenter.initData();
        unreadListPresenter = new UnreadListPresenter(this);
        unreadListPresenter.attachView(this);
        unreadListPresenter.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading a channel marks its messages read, so counts and latest rows are fetched again
        // each time the screen comes back.
        msgCenterPresenter.getMsgCenter(MySharedPreferences.getToken(), "2");
        unreadListPresenter.getUnreadList(MySharedPreferences.getToken(), "2");
    }

    @OnClick({R.id.llTrans, R.id.llOrder, R.id.llCertificate, R.id.llOther, R.id.black})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llTrans:
                toMessage("1");
                break;
            case R.id.llOrder:
                toMessage("2");
                break;
            case R.id.llCertificate:
                toMessage("3");
                break;
            case R.id.llOther:
                toMessage("4");
                break;
            case R.id.black:
                finish();
                break;
        }
    }

    /**
     * MyMessageActivity reads the channel as a String "1" to "4".
     */
    private void toMessage(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("Bundle_Msg_type", type);
        GlobalUtil.startActivity(this, MyMessageActivity.class, bundle);
    }

    @Override
    public void onGetMsgCenterSuccess(MsgCenter msgCenter) {
        if (msgCenter.getList() == null) {
            return;
        }
        for (MsgCenter.ListBean bean : msgCenter.getList()) {
            TextView msg = channelView(bean.getChannel(), transMsg, orderMsg, certificateMsg, otherMsg);
            TextView time = channelView(bean.getChannel(), transMsgTime, orderMsgTime, certificateMsgTime, otherMsgTime);
            if (msg != null) {
                msg.setText(bean.getTitle());
                time.setText(DateUtil.timedate1("" + bean.getPushTime()));
            }
        }
    }

    @Override
    public void onGetUnreadListSuccess(List<UnReadList> list) {
        // A channel missing from the list has nothing unread.
        transMsgCount.setVisibility(View.GONE);
        orderMsgCount.setVisibility(View.GONE);
        certificateMsgCount.setVisibility(View.GONE);
        otherMsgCount.setVisibility(View.GONE);
        for (UnReadList unRead : list) {
            TextView count = channelView(unRead.getChannel(), transMsgCount, orderMsgCount, certificateMsgCount, otherMsgCount);
            if (count != null && unRead.getQty() > 0) {
                count.setText(unRead.getQty() > 99 ? "99+" : String.valueOf(unRead.getQty()));
                count.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Picks the view of channel 1 to 4 from the four given in that order; another channel gets null.
     */
    private TextView channelView(int channel, TextView trans, TextView order, TextView certificate, TextView other) {
        switch (channel) {
            case 1:
                return trans;
            case 2:
                return order;
            case 3:
                return certificate;
            case 4:
                return other;
            default:
                return null;
        }
    }

    @Override
    public void onError() {

    }
}
