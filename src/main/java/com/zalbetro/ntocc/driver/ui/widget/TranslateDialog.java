/*
 * Builds a two-button confirm dialog from the dialog_translate layout and reports which button was
 * pressed through OnCloseListener. Which constructor is used picks the mode: passing content text
 * gives the contract view, leaving it out gives the plain confirmation. onCreate then fills in the
 * texts and wires both buttons to onClick.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalbetro.ntocc.driver.R;

/**
 * Confirmation dialog before taking a waybill or a plan. With a content text it shows the
 * transport contract to agree to; without one it only asks for confirmation. The listener gets
 * action 1 for confirm and 2 for cancel; the dialog closes itself either way.
 */
public class TranslateDialog extends Dialog implements View.OnClickListener {
    private TextView titleTxt;
    private TextView contentTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private String content;
    private OnCloseListener listener;

    /**
     * Leaves content null, so initView shows the plain confirmation.
     */
    public TranslateDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    public TranslateDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_translate);
        // Touches outside the dialog do not close it; the listener is called only from the two
        // buttons.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        titleTxt = findViewById(R.id.title);
        contentTxt = findViewById(R.id.content);
        submitTxt = findViewById(R.id.submit);
        cancelTxt = findViewById(R.id.cancel);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        // 有合同内容时展示合同，否则只做接单确认
        if (!TextUtils.isEmpty(content)) {
            titleTxt.setText("委托运输合同");
            contentTxt.setText(content);
            submitTxt.setText("同意并提交");
        } else {
            titleTxt.setText("接单确认");
            contentTxt.setText("确定接单吗？");
            submitTxt.setText("确认接单");
        }
    }

    /**
     * The listener runs before dismiss, while the dialog is still showing. With no listener,
     * either button just closes the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                if (listener != null)
                    listener.onClick(this, 1);
                dismiss();
                break;
            case R.id.cancel:
                if (listener != null)
                    listener.onClick(this, 2);
                dismiss();
                break;
        }
    }

    /**
     * action: 1 确认，2 取消
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, int action);
    }
}
