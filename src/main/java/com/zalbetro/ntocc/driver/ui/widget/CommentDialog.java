/*
 * Collects one comment in a dialog at the bottom of the screen. onCreate sets up the window and
 * wires the send button, and show focuses the input. A send passes the trimmed text to the
 * listener, clears the input and dismisses. Because the same dialog can be shown again, the
 * cleared input starts empty the next time.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbetro.ntocc.driver.R;

/**
 * Comment input pinned to the bottom of the screen with the keyboard up. Send hands the trimmed
 * text to OnTextSendListener, then clears the field and closes; empty text is not sent.
 */
public class CommentDialog extends Dialog {
    private EditText etInput;
    private TextView tvSend;
    private OnTextSendListener mOnTextSendListener;

    public CommentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * May be set any time before send is tapped. With no listener the text is dropped, but the
     * dialog still clears and closes.
     */
    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        setCanceledOnTouchOutside(true);
        // 底部全宽，弹出时打开软键盘
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        // ALWAYS_VISIBLE raises the keyboard when the window appears, and ADJUST_RESIZE shrinks
        // the window so the input stays above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        etInput = findViewById(R.id.etInput);
        tvSend = findViewById(R.id.tvSend);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = etInput.getText().toString().trim();
                if (msg.isEmpty()) {
                    Toast.makeText(getContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onTextSend(msg);
                }
                etInput.setText("");
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Dialog runs onCreate inside the first show, so etInput only exists after super.show();
        // requesting focus before that would hit a null field.
        super.show();
        etInput.requestFocus();
    }

    public interface OnTextSendListener {
        void onTextSend(String txt);
    }
}
