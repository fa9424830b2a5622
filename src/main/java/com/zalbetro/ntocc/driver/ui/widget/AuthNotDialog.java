/*
 * A modal dialog built from the dialog_auth_not layout that reports taps on its toAuth and close
 * controls to an OnCloseListener as codes 1 and 2. The views are found and wired in onCreate, so
 * they are null before the dialog is first created. The dialog closes itself only for close; code
 * 1 leaves it open for the listener.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalbetro.ntocc.driver.R;

public class AuthNotDialog extends Dialog implements View.OnClickListener
{
    private Context mContext;
    private TextView toAuth;
    private ImageView close;
    private OnCloseListener listener;

    public AuthNotDialog(Context context) {
        super(context);
        mContext = context;
    }

    public AuthNotDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Only this constructor keeps a listener, and only it makes the dialog ignore the back key;
     * the others leave taps unreported.
     */
    public AuthNotDialog(@NonNull Context context, int themeResId, AuthNotDialog.OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auth_not);
        // Outside touches never dismiss the dialog, for any constructor.
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void setOnKeyListener(@Nullable DialogInterface.OnKeyListener onKeyListener) {
        super.setOnKeyListener(onKeyListener);
    }

    private void initView() {
        toAuth = (TextView) findViewById(R.id.toAuth);
        close = (ImageView) findViewById(R.id.close);
        toAuth.setOnClickListener(this);
        close.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Code 2 is delivered before dismiss runs, so the listener still sees a showing dialog.
        // dismiss also runs when no listener was given.
        switch (v.getId()) {
            case R.id.toAuth:
                if (listener != null)
                    listener.onClick(this,1);
                break;
            case R.id.close:
                if (listener != null)
                    listener.onClick(this,2);
                dismiss();
                break;
            default:
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, int position);
    }

}
