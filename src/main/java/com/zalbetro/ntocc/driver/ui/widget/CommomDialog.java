/*
 * Holds its texts and options in fields filled by chained setters, then binds them to the layout
 * once, in initView, when the dialog is first created. Changes made after the first show therefore
 * never reach the views. onClick tells the listener which of the two buttons was tapped. A
 * positive tap leaves closing to the listener; a negative tap closes the dialog after the
 * callback.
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
 * Common prompt with a title, a message and two buttons. The positive button reports
 * confirm = true, the negative one confirm = false; the listener usually dismisses the dialog, the
 * negative button also closes it. The setters return this so they can be chained before show().
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;

    private String content;
    private OnCloseListener listener;
    private String positiveName;
    private String negativeName;
    private String title;
    private boolean hideNegative = false;
    /**
     * false: 右侧高亮按钮为确认（positive）；true: 右侧高亮按钮为 negative（CommomDialogNew）
     */
    protected boolean negativeOnRight = false;

    /**
     * The content text and listener are fixed at construction. The listener may be null; then only
     * the negative button does anything, by dismissing.
     */
    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Because it takes a String, a String argument picks this overload over
     * Dialog.setTitle(CharSequence); it only stores the text for the title view in the layout.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public CommomDialog HideNegativeButton(boolean hide) {
        this.hideNegative = hide;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        // 右侧按钮为高亮按钮，左侧为普通按钮
        TextView rightTxt = findViewById(R.id.submit);
        TextView leftTxt = findViewById(R.id.cancel);
        // negativeOnRight must be set before onCreate, because the roles are assigned here only
        // once; it swaps which view reports confirm = true.
        if (negativeOnRight) {
            submitTxt = leftTxt;
            cancelTxt = rightTxt;
        } else {
            submitTxt = rightTxt;
            cancelTxt = leftTxt;
        }
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);

        contentTxt.setText(content);
        // Empty names keep the button texts from the layout.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        // Without a title, the title view is removed rather than shown empty.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        } else {
            titleTxt.setVisibility(View.GONE);
        }
        // Hiding the negative button also removes the divider beside it.
        if (hideNegative) {
            cancelTxt.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked view's identity decides the button, following the swap made in initView.
        if (v == submitTxt) {
            if (listener != null) {
                // No dismiss here; the listener receives the dialog so it can close it itself.
                listener.onClick(this, true);
            }
        } else if (v == cancelTxt) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            // Closed after the callback, so the listener runs while the dialog is still showing.
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
