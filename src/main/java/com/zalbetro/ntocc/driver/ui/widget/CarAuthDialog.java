/*
 * A small dialog with two tappable views, toAuth and close, that reports which one was tapped to
 * an optional OnCloseListener. Close reports 2 and dismisses the dialog. toAuth reports 1 and
 * leaves the dialog open, so the listener has to dismiss it if needed. onCreate always blocks
 * dismissal by touching outside, and the three-argument constructor also turns off cancelling.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbetro.ntocc.driver.R;

public class CarAuthDialog extends Dialog implements View.OnClickListener {
    public interface OnCloseListener {
        /**
         * confirm is 1 for a tap on toAuth and 2 for a tap on close.
         */
        void onClick(Dialog dialog, int confirm);
    }

    private Context mContext;
    private TextView toAuth;
    private ImageView close;
    private OnCloseListener listener;

    public CarAuthDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CarAuthDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public CarAuthDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        // Only this constructor makes the dialog non-cancelable; the other two keep the default.
        this.setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_car_auth);
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void setOnKeyListener(@Nullable DialogInterface.OnKeyListener l) {
        super.setOnKeyListener(l);
    }

    /**
     * Called from onCreate after setContentView, because the views are not found before the layout
     * is set.
     */
    private void initView() {
        toAuth = findViewById(R.id.toAuth);
        close = findViewById(R.id.close);

        toAuth.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                if (listener != null) {
                    listener.onClick(this, 2);
                }
                this.dismiss();
                break;
            case R.id.toAuth:
                // With no listener, a tap on toAuth has no effect, since this branch does not
                // dismiss.
                if (listener != null) {
                    listener.onClick(this,1);
                }
                break;
        }
    }
}
