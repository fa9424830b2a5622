/*
 * Shows each message row with its title, detail and formatted push time; the bean's own flags
 * decide whether the detail and the unread dot are visible. Tapping the row toggles nothing
 * itself. It reports the row index, the message and whether the detail should close (0) or open
 * (1) to the host's IButtonControl, and only hides the unread dot locally.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.MsgList;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class MyMessageAdapter extends HelperRecyclerViewAdapter<MsgList.ListBean> {

    private Context context;
    private IButtonControl iButtonControl;

    public MyMessageAdapter(Context context, IButtonControl iButtonControl) {
        super(context, R.layout.adapter_my_message_item);

        this.context = context;
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder helper, final int position, final MsgList.ListBean msg) {

        helper.setText(R.id.title, msg.getTitle());
        helper.setText(R.id.msgDetail, msg.getDetail());
        // The push time is turned into a string by concatenation before DateUtil.timedate1 formats
        // it.
        helper.setText(R.id.time, DateUtil.timedate1("" + msg.getPushTime()));

        if (msg.isOpen()) {
            helper.getView(R.id.msgDetail).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.msgDetail).setVisibility(View.GONE);
        }

        helper.setOnClickListener(R.id.ll, v -> {
            // The direction comes from the detail view's visibility at click time, which mirrors
            // msg.isOpen() as of the last bind. The detail view itself only changes once the bean
            // is updated and the row is bound again.
            if (helper.getView(R.id.msgDetail).getVisibility() == View.VISIBLE) {
                iButtonControl.getPosition(position, msg, 0); //收起详情
            } else {
                iButtonControl.getPosition(position, msg, 1); //展示详情
            }

            // The dot is hidden at once, but the next bind shows it again unless getIsRead no
            // longer returns 0.
            helper.getView(R.id.unRead).setVisibility(View.GONE);
        });

        // Visibility is set in both branches because recycled rows would otherwise keep the
        // previous message's dot.
        if (msg.getIsRead() == 0) {
            helper.getView(R.id.unRead).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.unRead).setVisibility(View.GONE);
        }


    }

    public interface IButtonControl {
        void getPosition(int position, MsgList.ListBean msg, int open);
    }

    private class ButtonListen implements View.OnClickListener {

        int position;
        int open;
        MsgList.ListBean mMsg;

        public ButtonListen(MsgList.ListBean msg, int position, int open) {
            super();
            this.position = position;
            this.mMsg = msg;
        }

        @Override
        public void onClick(View v) {
            iButtonControl.getPosition(position, mMsg, open);
        }

    }
}
