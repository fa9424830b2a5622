/*
 * A modal dialog that shows a fixed consent text in which two phrases are tappable links. Each
 * user choice is reported to one OnCloseListener as an integer code: 1 for submit, 2 for cancel,
 * and 3 and 4 for the two links. Layout inflation and wiring happen in onCreate through initView,
 * so the view fields stay null until the dialog is first created. The dialog dismisses itself only
 * on cancel; after the other codes, the listener decides what happens next.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalbetro.ntocc.driver.R;

public class AgreementDialog extends Dialog implements View.OnClickListener
{
    private Context mContext;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private TextView contentTxt;
    private OnCloseListener listener;
    private String content;
    private Boolean hideBoolean = false;

    public AgreementDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Constructors that take a listener also turn off back-key cancelling, so the back key no
     * longer closes the dialog; the other constructors keep the Dialog default.
     */
    public AgreementDialog(@NonNull Context context, int themeResId, AgreementDialog.OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;

        this.setCancelable(false);
    }

    public AgreementDialog(@NonNull Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public AgreementDialog(@NonNull Context context, int themeResId, String content, AgreementDialog.OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;

        this.setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        // Touches outside the window never dismiss it, whichever constructor was used.
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void setOnKeyListener(@Nullable DialogInterface.OnKeyListener onKeyListener) {
        super.setOnKeyListener(onKeyListener);
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        if(hideBoolean)
        {
            cancelTxt.setVisibility(View.GONE);
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder();

        spannableString.append("感谢您使用中车运司机APP! 在您使用时，需要连接数据网络或WLAN网络，产生的流量费用请咨询当地运营商。我们非常重视您的隐私保护和个人信息保护，在您使用中车运司机APP服务前，请您仔细阅读、充分理解《中车运用户协议》、《隐私政策》的各项条款。 您点击“同意并继续”视为您已同意上述协议的全部内容。");

        // Tapping the first linked phrase reports code 3 and tapping the second reports 4; neither
        // closes the dialog.
        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null)
                    listener.onClick(AgreementDialog.this,3);
            }
        };

        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null)
                    listener.onClick(AgreementDialog.this,4);
            }
        };

        // The link ranges are fixed character offsets into the text above, end exclusive: 100..109
        // covers 9 characters and 110..116 covers 6. They are not derived from the text, so any
        // change to the wording must be matched here.
        spannableString.setSpan(userAgreement, 100, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicy, 110, 116, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentTxt.setText(spannableString);

        // The same two ranges get the link color, so the colored phrases are exactly the ones that
        // respond to taps.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00B2FF")),100, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00B2FF")),110, 116, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the spans
        // are drawn but never fire. The builder is set again after the color spans and the
        // movement method are in place.
        contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
        contentTxt.setText(spannableString);

    }

    private void initWebView(WebView view) {
        view.getSettings().setJavaScriptEnabled(true);//设置是否开启了JavaScript 脚本支持
        view.getSettings().setSupportZoom(true);//设置是否支持缩放
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setUseWideViewPort(true);

        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Submit reports 1 and leaves the dialog open, so the listener must dismiss it if needed.
     * Cancel reports 2 and then always dismisses, even when there is no listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                if (listener != null)
                    listener.onClick(this,1);
                break;
            case R.id.cancel:
                if (listener != null)
                    listener.onClick(this,2);
                dismiss();
                break;
            default:
        }
    }

    /**
     * Implementations receive the dialog itself so they can dismiss it; position carries the
     * choice code, not a list position.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, int position);
    }
}
