/*
 * Shows an agreement prompt with two tappable titles in its text plus agree and refuse buttons,
 * and reports each choice to a single OnCloseListener as an int code. Only the three-argument
 * constructor sets that listener and turns off back-button cancel; with the other constructors
 * every tap except refuse does nothing.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbetro.ntocc.driver.R;

public class LoginAgreementDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView content;
    private TextView agree;
    private TextView refuse;
    private OnCloseListener listener;

    public LoginAgreementDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public LoginAgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public LoginAgreementDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_agreement);
        // Outside taps never close it, whichever constructor was used.
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void setOnKeyListener(@Nullable DialogInterface.OnKeyListener onKeyListener) {
        super.setOnKeyListener(onKeyListener);
    }

    private void initView() {
        content = findViewById(R.id.content);
        agree = findViewById(R.id.agree);
        refuse = findViewById(R.id.refuse);
        agree.setOnClickListener(this);
        refuse.setOnClickListener(this);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The span ranges below are char offsets into this 24-char string: 11–17 and 18–24 cover
        // the two bracketed titles, so any edit to the text means moving every offset.
        spannableString.append("请您阅读并同意以下协议《用户协议》和《隐私政策》");
        ClickableSpan userClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Code 3 marks the first title and code 4 the second; the dialog stays open, and
                // the listener decides what to show.
                if (listener != null) listener.onClick(LoginAgreementDialog.this, 3);
            }
        };
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onClick(LoginAgreementDialog.this, 4);
            }
        };
        spannableString.setSpan(userClickableSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickableSpan, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(spannableString);
        // The blue colour ranges end at 16 and 23, one char before the clickable ranges end.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2068F6")), 11, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2068F6")), 18, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refuse:
                // Refuse reports code 2 and then closes the dialog, while agree below only reports
                // code 1 and leaves closing to the listener.
                if (listener != null) listener.onClick(this, 2);
                dismiss();
                break;
            case R.id.agree:
                if (listener != null) listener.onClick(this, 1);
                break;
            default:
                break;
        }
    }

    public interface OnCloseListener {
        /**
         * Called for every choice; position carries the choice code, not a list position.
         */
        void onClick(Dialog dialog, int position);
    }
}
